/*
 * Builds the request for one talent's detail JSON from a CDN path and discards any token it is
 * given.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.talent;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class TalentDetailApiGetRequest extends ApiRequest {

    private static final String TAG = TalentDetailApiGetRequest.class.getSimpleName();

    public TalentDetailApiGetRequest(String talent_id) {
        // A null talent_id is formatted as the text "null", which gives "null.json".
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/talent/") + String.format("%s.json", talent_id), 1, true);
    }

    @Override
    public void setToken(String token) {

    }
}
