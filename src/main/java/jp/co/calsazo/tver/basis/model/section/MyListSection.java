/*
 * Parses a section whose cards are each turned into a model by TypePrefetch.parseFittedDataModel.
 * Reading of type, title and href, and creation of the list, come from Section.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.TypePrefetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListSection extends Section {

    /** ロガー */
    private static final String TAG = MyListSection.class.getSimpleName();

    public MyListSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            // getJSONObject throws for a non-object element, ending parsing at that card.
            JSONObject value = json.getJSONObject(i);
            TypePrefetch prefetch = new TypePrefetch(value);
            cards.add(prefetch.parseFittedDataModel());
        }
    }

    /**
     * Returns the same list as getCards, typed as List<Program>.
     */
    public List<Program> getProgramCards() {
        return cards;
    }
}
