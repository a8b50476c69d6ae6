/*
 * Builds the request for the Olympic special page at tver/special with status=1 fixed in the
 * query. The constructor takes no arguments, and no token is sent.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * TVer Olympic Top HeaderMain
 */
public class SpecialApiGetRequest extends ApiRequest {
    private static final String TAG = SpecialApiGetRequest.class.getSimpleName();

    public SpecialApiGetRequest() {
        // The query string is fixed, so every instance requests the same URL.
        super(CdnUtility.getOlympicDomainUrl("tver/special?status=1"), 1, true);
    }

    /**
     * [param] none token
     *
     * @param token
     */
    @Override
    public void setToken(String token) {

    }
}
