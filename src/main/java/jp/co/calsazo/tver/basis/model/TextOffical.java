/*
 * Wraps a single text value read from a JSON object. parseJson stores it, falling back to "" when
 * the text key is missing, and getText returns it.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特集情報
 *
 */
public class TextOffical extends ApiDataModel {
    private static final String TAG = TextOffical.class.getSimpleName();

    private static final String TEXT = "text";

    private String text;

    public TextOffical(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        text = json.optString(TEXT);
    }

    public String getText() {
        return text;
    }
}
