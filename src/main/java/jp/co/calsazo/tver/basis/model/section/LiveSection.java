/*
 * Parses a live section with its own parseJson, reading type, title, logo, a 0/1 "current" flag
 * and a "cards" array. Each card element becomes a Catchup.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveSection extends Section {

    private static final String TAG   = LiveSection.class.getSimpleName();

    private static final String TYPE  = "type";
    private static final String TITLE = "title";
    private static final String LOGO  = "logo";
    private static final String CURRENT  = "current";
    private static final String CARDS = "cards";

    protected String          logo;
    protected boolean current;

    public LiveSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {

        type = json.optString(TYPE);
        title = json.optString(TITLE);
        logo = json.optString(LOGO);
        // The list is created before the "cards" lookup, so it is empty rather than null when the
        // array is absent.
        cards = new ArrayList<Catchup>();

        // Only the integer 1 counts as current: 1 gives true, while 0, 2 or a missing key give
        // false.
        current = json.optInt(CURRENT) == 1;


        JSONArray data = json.optJSONArray(CARDS);
        if (data != null) {
            parseCards(data);
        }
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            // getJSONObject throws JSONException for a non-object element, which stops parsing at
            // that card and propagates out of parseJson.
            JSONObject value = json.getJSONObject(i);
            cards.add(new Catchup(value));
        }
    }

    public List<Catchup> getCatchupCards() {
        return cards;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isCurrent() {
        return current;
    }
}
