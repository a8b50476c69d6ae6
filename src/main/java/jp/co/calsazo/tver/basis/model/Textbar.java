/*
 * Holds a message bar's style and three text variants (text, longer and shorter), read from one
 * JSON object. parseJson assigns all four, and the getters return them as stored.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * メッセージ情報
 *
 */
public class Textbar extends ApiDataModel {
    private static final String TAG = Textbar.class.getSimpleName();

    private static final String STYLE = "style";
    private static final String LONGER = "longer";
    private static final String TEXT = "text";
    private static final String SHORTER = "shorter";

    private String style;
    private String longer;
    private String text;
    private String shorter;

    public Textbar(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString gives "" for each absent key, so a bar that lacks a longer or shorter variant
        // yields empty strings rather than null.
        style = json.optString(STYLE);
        longer = json.optString(LONGER);
        text = json.optString(TEXT);
        shorter = json.optString(SHORTER);
    }

    public String getStyle() {
        return style;
    }

    public String getLonger() {
        return longer;
    }

    public String getText() {
        return text;
    }

    public String getShorter() {
        return shorter;
    }
}
