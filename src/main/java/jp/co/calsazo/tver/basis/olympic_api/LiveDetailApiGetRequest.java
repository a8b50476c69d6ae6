/*
 * Builds the GET request for the datas/TVER8 path on the Olympic domain, with the query string
 * that CdnUtility.getOlympicParam makes from params. The token is ignored.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * TVer Olympic LIVE contents
 */
public class LiveDetailApiGetRequest extends ApiRequest {
    private static final String TAG = OlympicDetailApiGetRequest.class.getSimpleName();

    /**
     * GET datas/TVER8 + クエリパラメータ
     *
     * @param params
     */
    public LiveDetailApiGetRequest(HashMap<String, String> params) {
        super(CdnUtility.getOlympicDomainUrl("datas/TVER8" + CdnUtility.getOlympicParam(params)), 1, true);
    }

    /**
     * An empty override, so a token set by the caller is not added to this request.
     */
    @Override
    public void setToken(String token) {
    }

}
