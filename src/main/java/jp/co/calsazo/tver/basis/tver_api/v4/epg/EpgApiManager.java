/*
 * Maps finished HTTP exchanges to EPG response objects for the shared ApiManager flow.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.epg;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class EpgApiManager extends ApiManager {

    private static final String TAG = EpgApiManager.class.getSimpleName();

    public EpgApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        // Only an EpgApiGetRequest gets a parsed EpgApiGetResponse, and any other request type
        // yields null. A JSONException thrown while building the response is passed on to the
        // caller.
        if (request instanceof EpgApiGetRequest)
            return new EpgApiGetResponse(response);
        return null;
    }

}
