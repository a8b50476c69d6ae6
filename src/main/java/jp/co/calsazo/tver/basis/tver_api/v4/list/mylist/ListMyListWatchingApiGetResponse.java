/*
 * Turns the watching-list response into Catchup objects. parseBody parses textBody as JSON and
 * wraps each entry of its "data" array, and no header is read.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * マイリスト / 視聴中の配信を取得するAPI
 */
public class ListMyListWatchingApiGetResponse extends ApiResponse {
    /**
     * Null before parseBody; afterwards never null, because the list is built before the "data"
     * check.
     */
    private List<Catchup> catchups;

    public ListMyListWatchingApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

    public List<Catchup> getCatchups() {
        return catchups;
    }

    /*-- --------------------------------------------------------------------------------------*
     * Override Methods.
     * -------------------------------------------------------------------------------------- --*/
    @Override
    protected void parseHeader() {
        // Nothing to do.
    }

    @Override
    protected void parseBody() throws JSONException {
        catchups = new ArrayList<>();

        // Check.
        JSONObject json = new JSONObject(textBody);
        JSONArray dataArray = json.optJSONArray("data");
        // A missing or non-array "data", as in {}, returns with an empty list. Text that is not
        // JSON throws JSONException.
        if (dataArray == null) {
            return;
        }

        for(int i = 0; i < dataArray.length(); i++) {
            // A non-object entry becomes null and is still wrapped in a Catchup, so [{...}, 5]
            // yields two entries.
            JSONObject dataJson = dataArray.optJSONObject(i);
            Catchup catchup = new Catchup(dataJson);
            catchups.add(catchup);
        }
    }

}
