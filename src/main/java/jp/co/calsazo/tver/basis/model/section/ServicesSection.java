/*
 * Broadcaster section of the home screen; parseCards wraps each JSON object of the cards array in
 * a Service and appends it, in order, to the inherited list.
 */
package jp.co.calsazo.tver.basis.model.section;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Services (broadcasters) section of the home screen. Cards are built as Service items.
 */
public class ServicesSection extends Section {

    private static final String TAG = ServicesSection.class.getSimpleName();

    public ServicesSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        // If any element is not a JSON object, getJSONObject throws and the cards parsed so far
        // stay in the list.
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            cards.add(new Service(value));
        }
    }

    /**
     * Returns the shared cards list itself, so callers see and change the same list.
     */
    public List<Service> getServiceCards() {
        return cards;
    }
}
