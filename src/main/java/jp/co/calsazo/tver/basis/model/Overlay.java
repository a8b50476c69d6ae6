/*
 * Keeps the four string values of an overlay item, taken from a JSON object: type, image, and
 * large and small variants. Only parseJson assigns them, and the getters only return them.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * オーバレイ情報
 *
 */
public class Overlay extends ApiDataModel {
    private static final String TAG = Overlay.class.getSimpleName();

    private static final String TYPE = "type";
    private static final String IMAGE = "image";
    private static final String LARGE = "large";
    private static final String SMALL = "small";

    private String type;
    private String image;
    private String large;
    private String small;

    public Overlay(JSONObject json) throws JSONException {
        super(json);
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getLarge() {
        return large;
    }

    public String getSmall() {
        return small;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // optString turns each missing key into "", so callers can test for emptiness instead of
        // null.
        type = json.optString(TYPE);
        image = json.optString(IMAGE);
        large = json.optString(LARGE);
        small = json.optString(SMALL);
    }

}
