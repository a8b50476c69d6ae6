/*
 * Pairs a date value with a text value, both read as strings from one JSON object by parseJson and
 * returned by the two getters.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class SearchDate extends ApiDataModel {
    private static final String TAG = SearchDate.class.getSimpleName();
    private static final String DATE = "date";
    private static final String TEXT = "text";

    /** @category ResponseParams */
    private String date;
    /** @category ResponseParams */
    private String text;

    public SearchDate(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Both keys are optional: a missing "date" or "text" becomes an empty string, and a numeric
     * value such as 7 is returned as the string "7".
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // 日付情報
        date = json.optString(DATE);
        //テキスト
        text = json.optString(TEXT);
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

}
