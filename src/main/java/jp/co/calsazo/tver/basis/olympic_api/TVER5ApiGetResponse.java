/*
 * Parses a TVER5 reply's "contents" object into a medal and a list of OlympicGameGroup built from
 * the "games_mst" array, skipping elements that are not objects. Both fields stay null when their
 * key is absent or has the wrong type.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGameGroup;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVER5ApiGetResponse extends ApiResponse {

    private final static String TAG = TVER5ApiGetResponse.class.getSimpleName();


    private static final String TVER5_CONTENTS = "contents";
    private static final String TVER5_MEDAL = "medal";
    private static final String TVER5_GAMES_MST = "games_mst";

    private List<OlympicGameGroup> gameMst;
    private OlympicMedal medal;

    public TVER5ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {

    }

    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException if textBody is not a JSON object; without contents nothing is set.
        JSONObject content = new JSONObject(this.textBody).optJSONObject(TVER5_CONTENTS);

        if (content != null) {
            JSONObject objMedal = content.optJSONObject(TVER5_MEDAL);
            if (objMedal != null) {
                medal = new OlympicMedal(objMedal);
            }

            JSONArray arrGamsMst = content.optJSONArray(TVER5_GAMES_MST);

            // An empty games_mst array gives an empty list rather than null.
            if (arrGamsMst != null) {
                gameMst = new ArrayList<>();
                for (int i = 0; i < arrGamsMst.length(); i++) {
                    JSONObject objGamsMst = arrGamsMst.optJSONObject(i);
                    if (objGamsMst != null) {
                        gameMst.add(new OlympicGameGroup(objGamsMst));
                    }
                }
            }
        }

    }

    public List<OlympicGameGroup> getGameMst() {
        return gameMst;
    }

    /**
     * Replaces the parsed list outright; getGameMst then returns whatever was set, including null.
     */
    public void setGameMst(List<OlympicGameGroup> gameMst) {
        this.gameMst = gameMst;
    }


}
