/*
 * Models one tab entry as a title and an href read from a JSON object; parseJson fills both fields
 * and the getters hand them back as read.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTab extends ApiDataModel {

    private static final String TAG = HomeTab.class.getSimpleName();
    private static final String TITLE = "title";
    private static final String HREF = "href";

    /** @category ResponseParams */
    private String title;
    /** @category ResponseParams */
    private String href;

    public HomeTab(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Missing keys do not throw here: optString falls back to an empty string for each.
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        // タイトル
        title = json.optString(TITLE);
        // ref
        href = json.optString(HREF);

    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

}
