/*
 * Base for sections parsed from JSON. parseJson reads type, title and href, creates a fresh cards
 * list, then passes the "cards" array to the subclass's parseCards when one is present.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.ApiDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Section extends ApiDataModel {
    private static final String TAG = Section.class.getSimpleName();

    private static final String TYPE  = "type";
    private static final String TITLE = "title";
    private static final String HREF  = "href";
    private static final String CARDS = "cards";

    protected List cards;
    protected String type;
    protected String title;
    protected String href;

    protected Section(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        type = json.optString(TYPE);
        title = json.optString(TITLE);
        href = json.optString(HREF);

        // Created before parseCards runs, so subclasses can add to it directly. It stays empty
        // rather than null when there is no "cards" array.
        cards = new ArrayList();

        JSONArray data = json.optJSONArray(CARDS);
        if (data != null) {
            parseCards(data);
        }
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public List getCards() {
        return cards;
    }

    /**
     * Called here only with a non-null array and only after cards exists. Implementations append
     * their parsed cards to that list.
     */
    protected abstract void parseCards(JSONArray json) throws JSONException;
}
