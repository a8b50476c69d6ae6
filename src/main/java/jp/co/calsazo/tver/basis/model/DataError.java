package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <dl>
 *  <dt>エラーデータ
 *  <dd>APIリクエストエラー時の補助データとして.
 */
public class DataError extends DataModel {

    /** ログ用TAG. */
    private static final String TAG = DataError.class.getSimpleName();

    /** JSONキー: メッセージ. */
    private static final String MESSAGE = "message";


    /** エラーメッセージ. */
    private String message;


    /**
     * インスタンス生成.
     */
    public DataError(String message) {
        // Built from a message string. No JSON is involved.
        this.message = message;
    }

    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    public DataError(JSONObject json) throws JSONException {
        // Not an ApiDataModel, so the JSON is not stored and only message is read.
        this.parseJson(json);
    }

    /**
     * JSONデータを解析.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    private void parseJson(JSONObject json) throws JSONException {
        // A null JSON leaves message null. An absent key gives an empty string.
        if (json != null) {
            this.message = json.optString(MESSAGE);
        }
    }


    /**
     * @return message
     */
    public String getMessage() {
        return this.message;
    }
}
