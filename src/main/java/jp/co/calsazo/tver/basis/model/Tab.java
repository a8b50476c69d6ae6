/*
 * Holds one tab from the API: its title and link target, both read with optString.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * タブ情報
 */
public class Tab extends ApiDataModel {
    private static final String TAG = Tab.class.getSimpleName();

    private static final String TITLE = "title";
    private static final String HREF = "href";

    private String title;
    private String href;

    public Tab(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Missing keys give empty strings, so {"title": "A"} yields an href of "".
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        title = json.optString(TITLE);
        href = json.optString(HREF);
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
