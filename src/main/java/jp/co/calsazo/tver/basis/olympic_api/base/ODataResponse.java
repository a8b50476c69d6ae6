/*
 * Reads the top level of an Olympic API response. It hands the "api" object to OApiDataResponse
 * and the "result" object to OResultDataReponse, and keeps "code" as an Integer.
 */
package jp.co.calsazo.tver.basis.olympic_api.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  オリンピックAPIデータのトップレベル
 *  ( レスポンスclass のベース)
 *  "api", "code", "result" を保持する
 */
public class ODataResponse {

    // api
    private OApiDataResponse api;

    // code
    private Integer code;

    // ObjectClass gorin, videosの共通
    private OResultDataReponse result;

    // jsonオブジェクト
    public ODataResponse(JSONObject jsonObjectOlympic ) throws JSONException {

        // A null argument leaves api, code and result all null. Otherwise a missing "api" gives a
        // null api, and a missing or non-numeric "code" gives 0.
        if ( jsonObjectOlympic != null ) {
            JSONObject apiObject = jsonObjectOlympic.optJSONObject( "api");
            this.api = apiObject != null ? new OApiDataResponse( apiObject ) : null;

            this.code = jsonObjectOlympic.optInt( "code" );

            this.result = new OResultDataReponse( jsonObjectOlympic.optJSONObject( "result") );
        }

    }

    public OApiDataResponse getApi() {
        return api;
    }

    public Integer getCode() {
        return code;
    }

    public OResultDataReponse getResult() {
        return result;
    }
}
