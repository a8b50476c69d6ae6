/*
 * Builds the GET request for a special detail page. The CDN utility expands the "/special/"
 * template, and id "s1" appends "s1.json" to its result.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.special;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class SpecialDetailApiGetRequest extends ApiRequest {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = SpecialDetailApiGetRequest.class.getSimpleName();

    public SpecialDetailApiGetRequest(String id) {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52/special/") + String.format("%s.json", id), 1, true);
    }

    @Override
    public void setToken(String token) {

    }
}
