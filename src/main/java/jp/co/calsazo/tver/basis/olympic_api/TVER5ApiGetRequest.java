/*
 * Builds a GET request for the Olympic domain path "datas/TVER5", with no caller parameters.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class TVER5ApiGetRequest  extends ApiRequest {

    private static final String TAG = TVER5ApiGetRequest.class.getSimpleName();

    public TVER5ApiGetRequest() {
        super(CdnUtility.getOlympicDomainUrl("datas/TVER5"), 1, true);
    }
    /**
     * Empty override, so the token is ignored.
     */
    @Override
    public void setToken(String token) {

    }

}
