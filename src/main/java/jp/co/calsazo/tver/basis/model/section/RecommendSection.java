/*
 * My-home recommendation section; each object in the cards array becomes a Catchup, appended in
 * array order to the cards list kept by Section.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recommendation section of the my home screen. Cards are built as Catchup items.
 */
public class RecommendSection extends Section {

    private static final String TAG = RecommendSection.class.getSimpleName();

    public RecommendSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        // A non-object element makes getJSONObject throw JSONException, which escapes parseCards
        // with the earlier elements already kept.
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            cards.add(new Catchup(value));
        }
    }

    /**
     * The returned list is the section's own list, so edits through it change the section.
     */
    public List<Catchup> getCatchupCards() {
        return cards;
    }
}
