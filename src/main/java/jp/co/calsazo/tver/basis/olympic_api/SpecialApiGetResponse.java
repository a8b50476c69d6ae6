/*
 * Parses the special-page reply into a main Catchup and a list of lineup Catchups, both read from
 * the top level of the body rather than under "contents". Headers are ignored. A missing main
 * leaves getOlympicSpecialMain null, and a missing lineup leaves getLineups null.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TVer Olympic Top HeaderMain
 */
public class SpecialApiGetResponse extends ApiResponse {
    private static final String TAG = SpecialApiGetResponse.class.getSimpleName();

    private Catchup olympicSpecialMain; // [special]特集詳細
    private List<Catchup> lineups; // 配列

    private List<Object> persons; // 配列

    private static final String SPECIAL_MAIN = "main";
    private static final String SPECIAL_LINEUP = "lineup";
    private static final String SPECIAL_PERSION = "person";

    public SpecialApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    /**
     * [header] Nothing todo
     */
    @Override
    protected void parseHeader() {
    }

    /**
     * @throws JSONException
     */
    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException if the body is not a JSON object.
        JSONObject json = new JSONObject(textBody);

        // Main Get
        JSONObject jsonMain = json.optJSONObject(SPECIAL_MAIN);
        if (jsonMain != null) {
            this.olympicSpecialMain = new Catchup(jsonMain);
        }

        // LineUp Get
        JSONArray jsonArrayLineUp = json.optJSONArray(SPECIAL_LINEUP);
        // A missing lineup key leaves the list null; an empty array gives an empty list.
        if (jsonArrayLineUp != null) {
            this.lineups = new ArrayList<Catchup>();
            for (int i = 0; i < jsonArrayLineUp.length(); i++) {
                // Non-object entries are skipped, so [{...}, null, {...}] yields two Catchups.
                JSONObject jsonObject = jsonArrayLineUp.optJSONObject(i);
                if (jsonObject != null) {
                    this.lineups.add(new Catchup(jsonObject));
                }
            }
        }

        // Person is not parsed
    }

    /**
     * [property] get olympicspecialmain
     *
     * @return
     */
    public Catchup getOlympicSpecialMain() {
        return this.olympicSpecialMain;
    }

    /**
     * [property] get baseSpecial(lineup)
     *
     * @return
     */
    public List<Catchup> getLineups() {
        // Returns the list field itself, which may be null.
        return this.lineups;
    }
}
