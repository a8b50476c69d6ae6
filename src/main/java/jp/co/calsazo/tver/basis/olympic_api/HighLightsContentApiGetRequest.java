/*
 * Builds the request for a single highlight item: the caller's id is appended to the "highlights/"
 * path on the Olympic domain, and no token is sent.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * TVer Olympic Highlights contents
 */
public class HighLightsContentApiGetRequest extends ApiRequest {
    private static final String TAG = HighLightsContentApiGetRequest.class.getSimpleName();

    public HighLightsContentApiGetRequest(String id) {
        // The id is joined into the path as is, so a null id becomes the text "null" in the URL.
        super(CdnUtility.getOlympicDomainUrl("highlights/" + id), 1, true);
    }

    /**
     * [param] token
     *
     * @param token
     */
    @Override
    public void setToken(String token) {

    }
}
