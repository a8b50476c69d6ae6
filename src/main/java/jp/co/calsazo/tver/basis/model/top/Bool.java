/*
 * Reduces a JSON object to one key and int value: the first name the object reports, and that
 * entry read as an int.
 */
package jp.co.calsazo.tver.basis.model.top;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class Bool extends ApiDataModel {
    private static final String KEY = "key";
    private static final String VALUE = "value";

    /** @category ResponseParams */
    private String key;
    /** @category ResponseParams */
    private int value;

    public Bool(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // Any exception is swallowed: an empty object, whose names() is null, leaves key null and
        // value 0; with {"k":"3"} optInt yields 3, and a non-numeric value yields 0.
        try {
            key = (String) json.names().get(0);
            value = json.optInt(key);
        } catch (Exception ignored) {
        }
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

}
