/*
 * Maps each mylist request to its matching response parser, so the shared ApiManager code can
 * build a typed result for find, add, remove and import requests.
 */
package jp.co.calsazo.tver.basis.tver_api.v3.mylist;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class MyListApiManager extends ApiManager {
    private static final String TAG = MyListApiManager.class.getSimpleName();

    public MyListApiManager(Context applicationContext) {
        super(applicationContext);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
        // Request classes are checked in turn. Any other request yields null, so the caller must
        // handle a missing response.
        if (request instanceof MyListFindApiGetRequest) {
            return new MyListFindApiGetResponse(response);
        } else if (request instanceof MyListAddApiPostRequest) {
            return new MyListAddApiPostResponse(response);
        } else if (request instanceof MyListRemoveApiPostRequest) {
            return new MyListRemoveApiPostResponse(response);
        } else if (request instanceof MyListImportApiPostRequest) {
            return new MyListImportApiPostResponse(response);
        }

        return null;
    }
}
