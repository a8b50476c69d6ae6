/*
 * Parses its body exactly as ListOtherApiGetResponse does, turning the top-level "data" array into
 * Catchup models from getCatchups.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 * ListOtherVApiGetResponse
 */
public class ListOtherVApiGetResponse extends ListOtherApiGetResponse {


    public ListOtherVApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

}
