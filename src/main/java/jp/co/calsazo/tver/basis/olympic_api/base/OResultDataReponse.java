/*
 * Holds the "result" object of an Olympic response: the message and details strings, plus the
 * nested "infomation" object parsed into OInforDataResponse. The setters let callers replace each
 * value after parsing.
 */
package jp.co.calsazo.tver.basis.olympic_api.base;

import org.json.JSONException;
import org.json.JSONObject;

/**「result」以下のオブジェクト
 *
 *  "message" : メッセージ
 *  "details" : エラー発生時の詳細
 *  "infomation" : APIの実行情報
 */
public class OResultDataReponse {

    private String message;
    private String details;

    private OInforDataResponse infomation;

    /**
     * Absent keys leave their fields null. If "infomation" is present but is not an object,
     * getJSONObject throws JSONException, which ends the constructor. The argument must not be
     * null, because has is called on it first.
     */
    public OResultDataReponse( JSONObject jsonObjectResult ) throws JSONException {
        this.message = jsonObjectResult.has("message") ? jsonObjectResult.getString( "message") : null;
        this.details = jsonObjectResult.has("details") ? jsonObjectResult.getString( "details") : null;
        this.infomation = jsonObjectResult.has( "infomation" ) ?
                new OInforDataResponse( jsonObjectResult.getJSONObject( "infomation") ) : null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public OInforDataResponse getInfomation() {
        return infomation;
    }

    public void setInfomation(OInforDataResponse infomation) {
        this.infomation = infomation;
    }
}
