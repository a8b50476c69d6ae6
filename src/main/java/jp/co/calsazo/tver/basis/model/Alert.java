/*
 * Holds one alert read from a JSON object: an id, display text, a link target and whether it can
 * be cancelled. The parent constructor hands the JSON to parseJson, and the getters then return
 * the values stored there.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Alert extends ApiDataModel {
    
    /** JSONキー: ID. */
    private static final String ID = "id";
    
    /** JSONキー: テキスト. */
    private static final String TEXT = "text";
    
    /** JSONキー: リンク先. */
    private static final String HREF = "href";
    
    /** JSONキー: キャンセル可能. */
    private static final String CANCELABLE = "cancelable";
    
    
    /** ID. */
    private String id;
    
    /** テキスト. */
    private String text;
    
    /** リンク先. */
    private String href;
    
    /** キャンセル可能. */
    private boolean cancelable;
    
    
    /**
     * JSONデータからのインスタンス生成.
     * @param json JSONデータ
     * @throws JSONException JSONパースエラー
     */
    public Alert(JSONObject json) throws JSONException {
        super(json);
    }


    /**
     * Runs from the ApiDataModel constructor only when the JSON is non-null; otherwise every field
     * keeps its default (null strings, false). A missing key gives an empty string for the text
     * fields and false for cancelable.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        this.id = json.optString(ID);
        this.text = json.optString(TEXT);
        this.href = json.optString(HREF);
        this.cancelable = json.optBoolean(CANCELABLE);
    }
    
    /**
     * @return id
     */
    public String getId() {
        return this.id;
    }
    
    /**
     * @return text
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * @return href
     */
    public String getHref() {
        return this.href;
    }
    
    /**
     * @return cancelable
     */
    public boolean isCancelable() {
        return this.cancelable;
    }
}
