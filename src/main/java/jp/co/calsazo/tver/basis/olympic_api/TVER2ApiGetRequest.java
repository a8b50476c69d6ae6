/*
 * Builds a GET request for the Olympic domain path "datas/TVER2", with no caller parameters.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class TVER2ApiGetRequest extends ApiRequest {

    private static final String TAG = TVER2ApiGetRequest.class.getSimpleName();

    /**
     * Empty override, so the token is ignored.
     */
    @Override
    public void setToken(String token) {
    }

    public TVER2ApiGetRequest() {
        super(CdnUtility.getOlympicDomainUrl("datas/TVER2"), 1, true);
    }
}
