/*
 * Holds a title and href pair taken from a JSON object; the parseJson override copies both keys
 * into fields that the getters return unchanged.
 */
package jp.co.calsazo.tver.basis.model.settings;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category ResponseParams
 *
 */
public class HomeGnavi extends ApiDataModel {
    private static final String TAG = HomeGnavi.class.getSimpleName();
    private static final String TITLE = "title";
    private static final String HREF = "href";

    /** @category ResponseParams */
    private String title;
    /** @category ResponseParams */
    private String href;

    public HomeGnavi(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * optString gives an empty string, never null, for a missing key, so a response lacking either
     * key leaves that getter returning "".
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
