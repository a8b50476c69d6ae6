/*
 * Home-screen section whose cards array becomes Link items, one per JSON object, appended to the
 * inherited cards list in array order.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Link;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner of the home screen. Cards are built as Link items.
 */
public class Banner extends Section {

    private static final String TAG = Banner.class.getSimpleName();

    public Banner(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        // getJSONObject throws JSONException if an element is not an object, and that exception
        // leaves parseCards with the cards before it already added.
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            cards.add(new Link(value));
        }
    }

    /**
     * Returns the inherited list itself, so changes made through it reach this section.
     */
    public List<Link> getLinkCards() {
        return cards;
    }
}
