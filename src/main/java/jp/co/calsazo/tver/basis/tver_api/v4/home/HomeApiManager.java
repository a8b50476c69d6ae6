/*
 * Maps a finished home request to its parsed response: a HomeApiGetRequest gets a
 * HomeApiGetResponse, and a MyHomeApiGetRequest gets a MyHomeApiGetResponse.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.home;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class HomeApiManager extends ApiManager {

    private static final String TAG = HomeApiManager.class.getSimpleName();

    public HomeApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        if (request instanceof HomeApiGetRequest)
            return new HomeApiGetResponse(response);
        else if (request instanceof MyHomeApiGetRequest)
            return new MyHomeApiGetResponse(response);
        // Any other request type gets null. A JSONException raised while building either response
        // is passed on to the caller.
        return null;
    }

}
