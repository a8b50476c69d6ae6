/*
 * Reads a genre value and its accompanying text from a JSON object into two string fields exposed
 * by getters; parseJson does all the reading.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class SearchGenre extends ApiDataModel {
    private static final String TAG = SearchGenre.class.getSimpleName();
    private static final String GENRE = "genre";
    private static final String TEXT = "text";

    /** @category ResponseParams */
    private String genre;
    /** @category ResponseParams */
    private String text;

    public SearchGenre(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Each field comes from optString, so absent keys produce empty strings and non-string JSON
     * values arrive converted to their string form.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // ジャンル情報
        genre = json.optString(GENRE);
        //テキスト
        text = json.optString(TEXT);
    }

    public String getGenre() {
        return genre;
    }

    public String getText() {
        return text;
    }

}
