/*
 * Parses a JSON body into two independent lists: SectionsSection models from the top-level
 * "sections" array and Tab models from the "tabs" array. parseHeader does nothing; parseBody reads
 * the inherited textBody once and fills both lists, and getSections and getTabs return them. Both
 * lists stay null until parseBody runs.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListOtherLineupApiGetResponse
 */
public class ListOtherLineupApiGetResponse extends ApiResponse {
    private static final String TAG = ListOtherLineupApiGetResponse.class.getSimpleName();

    private static final String SECTIONS = "sections"; //セクション
    private static final String TABS = "tabs"; //タブ

    /**
     * Package-private, so classes in this package can read or replace these lists directly,
     * bypassing the getters.
     */
    List<SectionsSection> sections;
    List<Tab> tabs;

    public ListOtherLineupApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {}

    @Override
    protected void parseBody() throws JSONException {
        sections = new ArrayList<>();
        JSONObject root = new JSONObject(textBody);

        // optJSONArray yields null when the key is missing or not an array, which leaves sections
        // empty.
        JSONArray sectionArray = root.optJSONArray(SECTIONS);
        if (sectionArray != null) {
            for (int i = 0; i < sectionArray.length(); i++) {
                JSONObject sectionObject = sectionArray.optJSONObject(i);
                SectionsSection sec = new SectionsSection(sectionObject);
                sections.add(sec);
            }
        }

        // Tabs come from the same root object; an absent "tabs" array gives an empty list even
        // when sections were found.
        tabs = new ArrayList<>();
        JSONArray tabArray = root.optJSONArray(TABS);
        if (tabArray != null) {
            for (int i = 0; i < tabArray.length(); i++) {
                JSONObject tabObject = tabArray.optJSONObject(i);
                Tab tab = new Tab(tabObject);
                tabs.add(tab);
            }
        }
    }

    public List<SectionsSection> getSections() {
        return sections;
    }

    public List<Tab> getTabs() {
        return tabs;
    }
}
