/*
 * Builds the landing page request as a plain relative path without the CDN utility: id "x" gives
 * "/v4/lp/x".
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.lp;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

public class LPApiGetRequest extends ApiRequest {
    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = LPApiGetRequest.class.getSimpleName();

    public LPApiGetRequest(String id) {
        super("/v4/lp/" + id, 1);
    }
}
