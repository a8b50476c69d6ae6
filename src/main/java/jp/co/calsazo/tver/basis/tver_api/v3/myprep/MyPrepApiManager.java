/*
 * Picks the response parser for MyPrep requests: when the ApiManager base class needs a response
 * object, a MyPrepApiPostRequest gets a MyPrepApiPostResponse wrapping the HTTP response.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.myprep;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class MyPrepApiManager extends ApiManager {

    private static final String TAG = MyPrepApiManager.class.getSimpleName();

    public MyPrepApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        ApiResponse apiResponse = null;
        // Any other request type leaves the result null.
        if (request instanceof MyPrepApiPostRequest) {
            apiResponse = new MyPrepApiPostResponse(response);
        }
        return apiResponse;
    }

}
