/*
 * Adds nothing to the parent, so its hero and data arrays are parsed exactly as in the shared list
 * response.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.service;

import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

public class ListServiceMbsApiGetResponse extends ListServiceApiGetResponse {

    public ListServiceMbsApiGetResponse(HttpResponse response) throws JSONException {
        super(response);
    }
}
