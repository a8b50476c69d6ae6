/*
 * Stores a service value and a text value taken from a JSON object; parseJson sets both and the
 * getters return them without further processing.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class SearchService extends ApiDataModel {
    private static final String TAG = SearchService.class.getSimpleName();
    private static final String SERVICE = "service";
    private static final String TEXT = "text";

    /** @category ResponseParams */
    private String service;
    /** @category ResponseParams */
    private String text;

    public SearchService(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * No key here is required: optString returns "" for a missing "service" or "text", so callers
     * see an empty string rather than null.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // サービス情報
        service = json.optString(SERVICE);
        //テキスト
        text = json.optString(TEXT);
    }

    public String getService() {
        return service;
    }

    public String getText() {
        return text;
    }

}
