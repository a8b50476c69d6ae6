/*
 * Note with a title and text, both read from the JSON passed to the constructor through parseJson.
 */
package jp.co.calsazo.tver.basis.model.top;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注記
 */
public class Note extends ApiDataModel {
    private static final String TITLE = "title";
    private static final String TEXT = "text";

    private String title;
    private String text;

    public Note(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString yields an empty string for a missing key, so title and text are never null
        // once parsed.
        title = json.optString(TITLE);
        text = json.optString(TEXT);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
