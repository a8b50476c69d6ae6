/*
 * Parses its body exactly as ListOtherApiGetResponse does, turning the top-level "data" array into
 * Catchup models returned by getCatchups.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.other;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 * ListOtherRussia2018ApiGetResponse
 */
public class ListOtherRussia2018ApiGetResponse extends ListOtherApiGetResponse {

    public ListOtherRussia2018ApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }

}
