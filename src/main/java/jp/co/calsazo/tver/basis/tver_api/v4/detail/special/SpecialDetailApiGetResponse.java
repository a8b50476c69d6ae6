/*
 * Parses a special detail body into Catchup lists from "lineup" and "popular" and a Link list from
 * "switch", after the program detail parent class has parsed its share. Each parseBody call
 * rebuilds all three lists from the same text body, and the getters hand them out.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail.special;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.tver_api.v4.detail.ProgramDetailApiGetResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialDetailApiGetResponse extends ProgramDetailApiGetResponse {
    private static final String LINEUP = "lineup";
    private static final String POPULAR = "popular";
    private static final String SWITCH = "switch";

    private List<Catchup> lineups;
    private List<Catchup> populars;
    private List<Link> switches;

    public SpecialDetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

    @Override
    protected void parseBody() throws JSONException {
        super.parseBody();

        // New lists on each call, so parsing again replaces earlier entries. An absent or
        // non-array key leaves its list empty.
        this.lineups = new ArrayList<>();
        this.populars = new ArrayList<>();
        this.switches = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(textBody);

        JSONArray lineupArray = jsonObject.optJSONArray(LINEUP);
        if (lineupArray != null) {
            for (int i = 0; i < lineupArray.length(); i++) {
                // optJSONObject yields null for a non-object element, and that null still goes to
                // the Catchup constructor, so one entry is added per slot unless the constructor
                // throws.
                JSONObject lineupObject = lineupArray.optJSONObject(i);
                lineups.add(new Catchup(lineupObject));
            }
        }

        JSONArray popularArray = jsonObject.optJSONArray(POPULAR);
        if (popularArray != null) {
            for (int i = 0; i < popularArray.length(); i++) {
                JSONObject popularObject = popularArray.optJSONObject(i);
                populars.add(new Catchup(popularObject));
            }
        }

        // The JSON key is the singular "switch", while the field and getter use the plural.
        JSONArray switchArray = jsonObject.optJSONArray(SWITCH);
        if (switchArray != null) {
            for (int i = 0; i < switchArray.length(); i++) {
                JSONObject switchObject = switchArray.optJSONObject(i);
                switches.add(new Link(switchObject));
            }
        }
    }

    /**
     * Null before parseBody has run; empty when the body had no "lineup" array.
     */
    public List<Catchup> getLineups() {
        return lineups;
    }

    public List<Catchup> getPopulars() {
        return populars;
    }

    public List<Link> getSwitches() {
        return switches;
    }
}
