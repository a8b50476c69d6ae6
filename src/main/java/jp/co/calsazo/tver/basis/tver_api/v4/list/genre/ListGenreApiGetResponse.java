/*
 * Parses a genre list response into Catchup items. parseBody reads textBody as JSON and wraps each
 * element of its "data" array, and headers are ignored. Each genre subclass passes the response
 * through to this class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.genre;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * [番組] ジャンルのレスポンスの基底クラスです。
 */
public class ListGenreApiGetResponse extends ApiResponse {
    /**
     * Null until parseBody runs, then a fresh list that is empty when "data" is absent.
     */
    private List<Catchup> catchups;

    public ListGenreApiGetResponse(HttpResponse response) throws JSONException {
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

        // Body text that is not valid JSON throws JSONException out of parseBody and leaves
        // catchups as an empty list.
        JSONObject bodyJson = new JSONObject(textBody);

        JSONArray array = bodyJson.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is still passed to Catchup. So [{...}, 5] yields two entries.
                Catchup catchup = new Catchup(array.optJSONObject(i));
                catchups.add(catchup);
            }
        }
    }

}
