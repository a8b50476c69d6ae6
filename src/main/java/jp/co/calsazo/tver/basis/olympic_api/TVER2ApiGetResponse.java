/*
 * Parses a TVER2 reply's "contents" object into a medal and a map from each broadcasts key to its
 * list of OlympicBroadcast items. parseBody reads the inherited textBody, sets the medal first and
 * then builds the map. Either field stays null when its key is missing or has the wrong JSON type,
 * and the getters return the fields as stored.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedal;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVER2ApiGetResponse extends ApiResponse {

    private final static String TAG = TVER2ApiGetResponse.class.getSimpleName();

    private static final String TVER1_CONTENTS = "contents";
    private static final String BROADCASTS = "broadcasts";
    private static final String TVER2_MEDAL = "medal";

    private OlympicMedal medal;
    private HashMap<String, List<OlympicBroadcast>> broadcasts;


    public TVER2ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {
    }

    @Override
    protected void parseBody() throws JSONException {
        // Throws JSONException when textBody is not a JSON object; a missing contents object
        // leaves both fields null.
        JSONObject content = new JSONObject(this.textBody).optJSONObject(TVER1_CONTENTS);

        if (content != null) {
            JSONObject objMedal = content.optJSONObject(TVER2_MEDAL);
            if (objMedal != null) {
                medal = new OlympicMedal(objMedal);
            }

            JSONObject arrBroadcast = content.optJSONObject(BROADCASTS);
            if (arrBroadcast != null) {
                Iterator<String> iterator = arrBroadcast.keys();
                // Created before the loop, so it is non-null but may be empty when no key holds a
                // non-empty array.
                broadcasts = new HashMap<>();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONArray arrBroadcastTimes = arrBroadcast.optJSONArray(key);
                    // Empty arrays and non-array values are dropped, e.g. {"a":[], "b":[{...}]}
                    // keeps only b.
                    if (arrBroadcastTimes != null && arrBroadcastTimes.length() > 0) {
                        broadcasts.put(key, initBroadcastItem(arrBroadcastTimes));
                    }
                }
            }
        }
    }

    /**
     * Skips non-object elements, so [{...}, null] yields a one-item list; an array holding no
     * objects gives an empty list that is still stored under its key.
     */
    private List<OlympicBroadcast> initBroadcastItem(JSONArray array) throws JSONException {

        List<OlympicBroadcast> items = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject objBroadcastTimes = array.optJSONObject(i);
            if (objBroadcastTimes != null) {
                items.add(new OlympicBroadcast(objBroadcastTimes));
            }
        }
        return items;
    }

    public OlympicMedal getMedal() {
        return medal;
    }

    public HashMap<String, List<OlympicBroadcast>> getBroadcasts() {
        return broadcasts;
    }
}
