/*
 * Builds the GET request for datas/tver7 on the Olympic domain, followed by the query string
 * CdnUtility.getOlympicParam makes from params. Any token is ignored.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * TVer Olympic Video Select
 */
public class OlympicDetailApiGetRequest extends ApiRequest {
    private static final String TAG = OlympicDetailApiGetRequest.class.getSimpleName();

    /**
     * GET datas/tver7 + クエリパラメータ
     *
     * @param params
     */
    public OlympicDetailApiGetRequest(HashMap<String, String> params) {
        // Path and query string are concatenated directly, with no separator added between them
        // here.
        super(CdnUtility.getOlympicDomainUrl("datas/tver7" + CdnUtility.getOlympicParam(params)), 1, true);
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
