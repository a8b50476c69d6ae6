/*
 * Picks the response parser for ping requests: a PingVideoPostApiRequest gets a
 * PingVideoPostApiResponse wrapping the HTTP response, and every other request type gets null.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.ping;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class PingApiManager extends ApiManager {

    private static final String TAG = PingApiManager.class.getSimpleName();

    public PingApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        ApiResponse apiResponse = null;
        if (request instanceof PingVideoPostApiRequest) {
            apiResponse = new PingVideoPostApiResponse(response);
        }
        return apiResponse;
    }

}
