package jp.co.calsazo.tver.basis.model.section;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top (billboard) section of the home and simul detail screens. Cards are built as Catchup items.
 */
public class TopSection extends Section {

    private static final String TAG = TopSection.class.getSimpleName();

    public TopSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            cards.add(new Catchup(value));
        }
    }

    public List<Catchup> getCatchupCards() {
        return cards;
    }
}
