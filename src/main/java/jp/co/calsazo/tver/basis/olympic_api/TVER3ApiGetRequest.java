/*
 * Builds a GET request for the Olympic domain path "datas/TVER3", with the string
 * CdnUtility.getOlympicParam makes from the caller's parameter map appended.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

public class TVER3ApiGetRequest extends ApiRequest {

    private static final String TAG = TVER3ApiGetRequest.class.getSimpleName();

    public TVER3ApiGetRequest(HashMap<String,String> parameters) {
        super(CdnUtility.getOlympicDomainUrl("datas/TVER3" + CdnUtility.getOlympicParam(parameters)), 1, true);
    }

    /**
     * Empty override, so any token passed in is dropped.
     */
    @Override
    public void setToken(String token) {
    }


}
