/*
 * Holds the API execution details that OResultDataReponse reads from its "infomation" object,
 * keeping each of the five values as a String or null.
 */
package jp.co.calsazo.tver.basis.olympic_api.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APIの実行情報
 *  "max_execution_time" : ExecutionTime
 *  "start" : 開始タイム
 *  "end" : 終了タイム
 *  "diff" : 差分
 *  "message" : メッセージ
 */
public class OInforDataResponse {

    private String maxExecutionTime;
    private String start;
    private String end;
    private String diff;
    private String message;

    /**
     * Each field is null when its key is absent. Present keys are read with getString, and a
     * JSONException from it leaves the constructor with nothing stored after the failing key. The
     * argument must not be null, because has is called on it first.
     */
    public OInforDataResponse( JSONObject jsonObjectInfo ) throws JSONException {
        this.maxExecutionTime = jsonObjectInfo.has("max_execution_time") ? jsonObjectInfo.getString(
                "max_execution_time" ) : null;
        this.start = jsonObjectInfo.has( "start" ) ? jsonObjectInfo.getString( "start") : null;
        this.end = jsonObjectInfo.has( "end") ? jsonObjectInfo.getString( "end" ) : null;
        this.diff = jsonObjectInfo.has( "diff" ) ? jsonObjectInfo.getString( "diff" ) : null;
        this.message = jsonObjectInfo.has( "message") ? jsonObjectInfo.getString( "message" ) : null;
    }

    public String getMaxExecutionTime() {
        return maxExecutionTime;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getDiff() {
        return diff;
    }

    public String getMessage() {
        return message;
    }
}
