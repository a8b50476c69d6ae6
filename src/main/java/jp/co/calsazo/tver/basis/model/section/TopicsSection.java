/*
 * Topics section; every object in the cards array is wrapped in a Topic and appended, in order, to
 * the cards list inherited from Section.
 */
package jp.co.calsazo.tver.basis.model.section;

import jp.co.calsazo.tver.basis.model.Topic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Topics section of the home screen. Cards are built as Topic items.
 */
public class TopicsSection extends Section {

    private static final String TAG = TopicsSection.class.getSimpleName();

    public TopicsSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        // getJSONObject throws JSONException on a non-object element, leaving only the earlier
        // topics in the list.
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            cards.add(new Topic(value));
        }
    }
}
