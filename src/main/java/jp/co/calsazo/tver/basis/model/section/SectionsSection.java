package jp.co.calsazo.tver.basis.model.section;

import jp.co.calsazo.tver.basis.model.TypePrefetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Genre section (home, search, lineup). Cards can be of mixed types: each is whatever
 * parseFittedDataModel returns for its type.
 */
public class SectionsSection extends Section {

    private static final String TAG = SectionsSection.class.getSimpleName();

    public SectionsSection(JSONObject json) throws JSONException {
        super(json);
    }

    @Override
    protected void parseCards(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject value = json.getJSONObject(i);
            TypePrefetch prefetch = new TypePrefetch(value);
            cards.add(prefetch.parseFittedDataModel());
        }
    }
}
