/*
 * Maps each kind of HTTP request to the response class that parses its reply. createApiResponse
 * tests the request against a fixed chain of request types and builds the matching response from
 * the same HttpResponse. A request of any other type yields null. The constructor only passes the
 * Context on to ApiManager.
 */
package jp.co.calsazo.tver.basis.olympic_api;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

/**
 * APIのレスポンスマネージャー
 */
public class TVERApiManager extends ApiManager {
    // ログ用
    private static final String TAG = TVERApiManager.class.getSimpleName();

    public TVERApiManager(Context context) {
        super(context);
    }

    /**
     * リクエストの種類に対応するレスポンスクラスオブジェクトを生成する
     *
     * @param httpRequest {@link HttpRequest}
     * @param httpResponse {@link HttpResponse}
     * @return {@link ApiResponse}、対応するリクエストでなければ null
     */
    @Override
    protected ApiResponse createApiResponse(HttpRequest httpRequest, HttpResponse httpResponse)
            throws JSONException {
        // [Request]による分類わけし、
        // [Response]クラスに変換する

        if (httpRequest instanceof TVER1ApiGetRequest) {
            // The checks run top to bottom and the first match wins. A request type that extends
            // another listed type must therefore be tested before it, or it will get the other
            // type's response.
            return new TVER1ApiGetResponse(httpResponse);
        } else if (httpRequest instanceof TVER2ApiGetRequest) {
            return new TVER2ApiGetResponse(httpResponse);
        } else if (httpRequest instanceof TVER3ApiGetRequest) {
            return new TVER3ApiGetResponse(httpResponse);
        } else if (httpRequest instanceof TVER4ApiGetRequest) {
            return new TVER4ApiGetResponse(httpResponse);
        } else if (httpRequest instanceof TVER5ApiGetRequest) {
            return new TVER5ApiGetResponse(httpResponse);
        } else if (httpRequest instanceof TVER6ApiGetRequest) {
            return new TVER6ApiGetResponse(httpResponse);

        } else if( httpRequest instanceof  OlympicDetailApiGetRequest ) {
            // A JSONException thrown by any of these response constructors is not caught here and
            // leaves createApiResponse, as its throws clause allows.
            return new OlympicDetailApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  VideoLatestApiGetRequest ) {
            return new VideoLatestApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  LiveSearchApiGetRequest ) {
            return new  LiveSearchApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  LiveGorinSearchApiGetRequest ) {
            return new LiveGorinSearchApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  LiveDetailApiGetRequest ) {
            return new  LiveDetailApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  HighLightsContentApiGetRequest ) {
            return new HighLightsContentApiGetResponse( httpResponse );

        } else if( httpRequest instanceof  SpecialApiGetRequest ) {
            return new  SpecialApiGetResponse( httpResponse );

        } else {
            // Unmatched request types end up here, and so does a null request, since instanceof is
            // false for null.
            return null;
        }
    }
}
