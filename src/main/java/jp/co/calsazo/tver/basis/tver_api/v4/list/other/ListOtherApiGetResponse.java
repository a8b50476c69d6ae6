/*
 * Parses a JSON body into a list of Catchup models taken from its top-level "data" array, and is
 * the base that several response classes extend. parseHeader does nothing; parseBody fills the
 * list from the inherited textBody, and getCatchups returns it, null until parseBody has run.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListOtherApiGetResponse
 */
public class ListOtherApiGetResponse extends ApiResponse {
    private static final String TAG = ListOtherApiGetResponse.class.getSimpleName();

    private List<Catchup> catchups;

    public ListOtherApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    @Override
    protected void parseHeader() {
    }

    @Override
    protected void parseBody() throws JSONException {
        catchups = new ArrayList<>();
        JSONObject root = new JSONObject(textBody);
        JSONArray data = root.optJSONArray("data");
        // optJSONArray gives null for a missing or non-array "data", which leaves the list empty.
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                Catchup catchup = new Catchup(jsonObject);
                catchups.add(catchup);
            }
        }
    }

    public List<Catchup> getCatchups() {
        return catchups;
    }

}
