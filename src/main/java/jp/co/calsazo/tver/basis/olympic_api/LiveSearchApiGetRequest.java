/*
 * Builds the GET request for lives/recent on the Olympic domain, followed by the query string
 * CdnUtility.getOlympicParam makes from params. No token is sent.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * TVer Olympic Live contents
 */
public class LiveSearchApiGetRequest extends ApiRequest {
    private static final String TAG = LiveSearchApiGetRequest.class.getSimpleName();

    /**
     * GET lives/recent + クエリパラメータ
     *
     * @param params
     */
    public LiveSearchApiGetRequest(HashMap<String, String> params) {
        // The query string is appended straight after the path, so its leading separator must come
        // from getOlympicParam itself.
        super(CdnUtility.getOlympicDomainUrl("lives/recent" + CdnUtility.getOlympicParam(params)), 1, true);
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
