package jp.co.calsazo.tver.basis.olympic_api;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.util.CdnUtility;

/**
 * [Live TVer]今熱 [Live TVer] [Olympic]今熱
 */
public class LiveGorinSearchApiGetRequest extends ApiRequest {
    private static final String TAG = LiveGorinSearchApiGetRequest.class.getSimpleName();

    /**
     * GET lives/recent + クエリパラメータ
     *
     * @param params
     */
    public LiveGorinSearchApiGetRequest(HashMap<String, String> params) {
        // Same path as LiveSearchApiGetRequest. Only params change the query.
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
