/*
 * Parses a simul detail body into an optional Alert, SimulTab tabs, Link switches from the
 * "switch" key and TopSection sections, after the program detail parent has parsed its part. Each
 * call resets all four fields and re-reads textBody, so a repeated parse replaces earlier results.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.simul;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Alert;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.co.calsazo.tver.basis.model.simul.SimulTab;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.ProgramDetailApiGetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimulDetailApiGetResponse extends ProgramDetailApiGetResponse {
    private static final String ALERT = "alert";
    private static final String TABS = "tabs";
    private static final String SWITCH = "switch";
    private static final String SECTIONS = "sections";

    private Alert alert;
    private List<SimulTab> tabs;
    private List<Link> switches;
    private List<TopSection> sections;

    public SimulDetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseBody() throws JSONException {
        super.parseBody();
        // Reset explicitly, so a body without an "alert" object yields null even if an earlier
        // parse had set one.
        this.alert = null;
        this.tabs = new ArrayList<>();
        this.switches = new ArrayList<>();
        this.sections = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(this.textBody);
        // The Alert is built only when the key holds a JSON object; a missing key or any other
        // value type leaves alert null.
        if (jsonObject.optJSONObject(ALERT) != null) {
            this.alert = new Alert(jsonObject.optJSONObject(ALERT));
        }
        JSONArray tabArray = jsonObject.optJSONArray(TABS);
        if (tabArray != null) {
            for (int i = 0; i < tabArray.length(); i++) {
                // A non-object tab entry arrives as null and is still passed to SimulTab.
                JSONObject tabObject = tabArray.optJSONObject(i);
                tabs.add(new SimulTab(tabObject));
            }
        }
        JSONArray switchArray = jsonObject.optJSONArray(SWITCH);
        if (switchArray != null) {
            for (int i = 0; i < switchArray.length(); i++) {
                JSONObject switchObject = switchArray.optJSONObject(i);
                switches.add(new Link(switchObject));
            }
        }

        JSONArray sectionArray = jsonObject.optJSONArray(SECTIONS);
        if (sectionArray != null) {
            for (int i = 0; i < sectionArray.length(); i++) {
                // getJSONObject throws on a non-object entry. Because sections are filled last,
                // the exception leaves tabs and switches complete and sections partly filled.
                JSONObject sectionObject = sectionArray.getJSONObject(i);
                sections.add(new TopSection(sectionObject));
            }
        }
    }

    /**
     * Null both before parsing and when the body has no alert object, so callers must check for
     * it.
     */
    public Alert getAlert() {
        return alert;
    }

    public List<SimulTab> getTabs() {
        return tabs;
    }

    public List<Link> getSwitches() {
        return switches;
    }

    public List<TopSection> getSections() {
        return sections;
    }
}
