/*
 * Builds the GET request for a simul detail page. The id and ".json" are joined to the template
 * before the CDN utility expands it, and the id is also passed to DetailApiGetRequest.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.simul;

import jp.co.calsazo.tver.basis.tver_api.v4.detail.DetailApiGetRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class SimulDetailApiGetRequest extends DetailApiGetRequest {

    public SimulDetailApiGetRequest(String id) {
        super(CdnUtility.getCdnPrefCodeAppendedUrl("/c4/d1/%s/r52" + String.format("%s.json", id)), 1, true,  id);
    }

    @Override
    public void setToken(String token) {

    }
}
