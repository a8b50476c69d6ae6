/*
 * Shared abstract parent for detail responses; it only passes the HTTP response to ApiResponse and
 * adds no parsing of its own.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.detail;

import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public abstract class DetailApiGetResponse extends ApiResponse {

    public DetailApiGetResponse(HttpResponse httpResponse) throws JSONException {
        super(httpResponse);
    }

}
