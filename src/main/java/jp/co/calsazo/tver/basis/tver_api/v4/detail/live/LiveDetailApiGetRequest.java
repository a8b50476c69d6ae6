/*
 * Builds the GET request for a live detail page. Here the id and ".json" are joined to the
 * template string before the CDN utility sees it, so id "L1" gives "/c4/d1/%s/r52L1.json" as its
 * input.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.live;

import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class LiveDetailApiGetRequest extends DetailApiGetRequest {

    public LiveDetailApiGetRequest(String id) {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52" + String.format("%s.json", id)), 1, true, id);
    }

    @Override
    public void setToken(String token) {

    }
}
