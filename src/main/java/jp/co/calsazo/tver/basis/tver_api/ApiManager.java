/*
 * Base class for API clients that sends ApiRequests through the shared ApiRequestScheduler and
 * keeps each request's listener until the result arrives. It converts the raw HttpResponse through
 * the subclass's createApiResponse before handing it to the listener. While the SessionManager
 * reports an expired session, requests are parked and a token refresh is started with this object
 * as its listener. The refresh callbacks then either resend the parked requests or report them to
 * their listeners as session failures.
 */
package jp.co.calsazo.tver.basis.tver_api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

public abstract class ApiManager implements HttpRequestExecutor.HttpRequestExecutorListener, SessionManagerListener {

    private static final String TAG = ApiManager.class.getSimpleName();

    private ApiRequestScheduler scheduler;
    private SessionManager sessionManager;

    /**
     * Only requests sent with a non-null listener are entered here, so a request sent without one
     * gets no callback and is not caught by the duplicate check.
     */
    private Map<ApiRequest, ApiManagerListener> processingApiRequests; // 通信中のリクエスト
    private Map<ApiRequest, ApiManagerListener> suspendedApiRequests; // トークンリフレッシュ待機中のリクエスト

    protected ApiManager(Context context) {
        this.sessionManager = SessionManager.getInstance(context);
        this.scheduler = ApiRequestScheduler.getInstance();
        this.processingApiRequests = new HashMap<ApiRequest, ApiManagerListener>();
        this.suspendedApiRequests = new HashMap<ApiRequest, ApiManagerListener>();
    }

    /**
     * リクエストを送信する
     */
    public boolean sendRequest(ApiRequest apiRequest, boolean needsToken, ApiManagerListener listener) {
        if (apiRequest == null) return false;
        // Returns false for a request already waiting for its result here.
        if (this.processingApiRequests.containsKey(apiRequest)) return false;

        if (this.sessionManager.sessionExpired()) {
            // セッション期限切れの場合、リクエストを保留してトークンリフレッシュ
            this.suspendedApiRequests.put(apiRequest, listener);
            // Returns whatever refreshToken reports; the request itself is resent later by
            // onTokenRefreshFinish or failed by onTokenRefreshError.
            return this.sessionManager.refreshToken(this);
        } else {
            // リスナーと紐づけてリクエストを保持
            if (listener != null) this.processingApiRequests.put(apiRequest, listener);

            // リクエストにAPIトークンを付与
            if (apiRequest.getUrlOrigin().contains("?")) { // URLにクエリが含まれる場合
                String url = apiRequest.getUrlOrigin();
                String[] urlSplit = url.split("\\?"); // "?"はregexとみなされるためエスケープ。
                apiRequest.setUrl(urlSplit[0]);
                if (urlSplit.length > 1) {
                    Map<String, String> inputParam = ApiRequest.getQueryMap(urlSplit[1]);
                    for (Map.Entry<String, String> entry : inputParam.entrySet()) {
                        apiRequest.setParam(entry.getKey(), entry.getValue());
                    }
                }
                if (needsToken) {
                    apiRequest.setParam("token", this.sessionManager.getToken());
                }
            } else { // クエリが含まれない場合
                if (needsToken) {
                    // With no query in the URL, the token goes in through setToken, which writes
                    // the same token param.
                    apiRequest.setToken(this.sessionManager.getToken());
                }
            }
            // リクエスト実行
            this.scheduler.executeRequest(apiRequest, this);

            return true;
        }
    }

    /**
     * トークン付きでリクエストを送信する
     */
    public boolean sendRequest(ApiRequest apiRequest) {
        return sendRequest(apiRequest, true, null);
    }

    /**
     * リクエストをキャンセルする
     */
    public void cancelRequests() {
        // Parked requests are dropped. In-flight requests are cancelled at the scheduler but stay
        // in processingApiRequests, because only the finish and error callbacks remove them.
        for (ApiRequest request : this.suspendedApiRequests.keySet()) {
            this.scheduler.cancelRequest(request);
        }
        this.suspendedApiRequests.clear();
        for (ApiRequest request : this.processingApiRequests.keySet()) {
            this.scheduler.cancelRequest(request);
        }
    }

    /**
     * リクエストが完了した場合
     */
    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse response) {
        //レスポンスnullの場合はエラーを返す
        if (response == null) {
            // onRequestError reports the failure and removes the listener, so the lookup below
            // finds nothing and returns; no second callback is sent.
            this.onRequestError(request);
        }

        // リクエストに対応するリスナーを取得
        ApiManagerListener listener = this.processingApiRequests.get(request);
        if (listener == null) return;

        // ApiRequest変換
        ApiRequest apiRequest = (ApiRequest)request;

        // ApiResponse作成
        ApiResponse apiResponse = null;
        try {
            apiResponse = createApiResponse(request, response);
        } catch (JSONException e) {
            DebugLog.e(TAG, e.getMessage(), e);
        }

        // リクエスト完了
        if (apiResponse != null) {
            listener.onRequestFinish(apiRequest, apiResponse);
        } else {
            listener.onRequestError(apiRequest);
        }

        // リクエストを破棄
        this.processingApiRequests.remove(request);
    }

    /**
     * リクエストエラーの場合
     */
    @Override
    public void onRequestError(HttpRequest request) {
        if (!(request instanceof ApiRequest)) return;

        // リクエストに対応するリスナーを取得
        ApiManagerListener listener = this.processingApiRequests.get(request);
        if (listener == null) return;

        listener.onRequestError((ApiRequest)request);

        this.processingApiRequests.remove(request);
    }

    /**
     * APIトークンのリフレッシュが完了した場合
     * 保留中のリクエストを再度実行する
     */
    @Override
    public void onTokenRefreshFinish() {
        // The map is copied and cleared before resending because sendRequest may park a request
        // again if the session is still expired; putting into the map being iterated would throw
        // ConcurrentModificationException.
        Map<ApiRequest, ApiManagerListener> heldRequests = new HashMap<ApiRequest, ApiManagerListener>(suspendedApiRequests);
        suspendedApiRequests.clear();
        for (ApiRequest apiRequest : heldRequests.keySet()) {
            ApiManagerListener listener = heldRequests.get(apiRequest);
            // Requests parked with a null listener are dropped here instead of being resent.
            if (listener != null) sendRequest(apiRequest, true, listener);
        }
    }

    /**
     * APIトークンのリフレッシュが失敗した場合
     */
    @Override
    public void onTokenRefreshError() {
        Map<ApiRequest, ApiManagerListener> heldRequests = new HashMap<ApiRequest, ApiManagerListener>(suspendedApiRequests);
        suspendedApiRequests.clear();
        for (ApiRequest apiRequest : heldRequests.keySet()) {
            ApiManagerListener listener = heldRequests.get(apiRequest);
            // Uses the same copy-and-clear step as on success; each listener is told that the
            // request failed because the session expired.
            if (listener != null) listener.onRequestErrorAndSessionExpire(apiRequest);
        }
    }

    /**
     * ApiResponseを生成する
     */
    protected abstract ApiResponse createApiResponse(HttpRequest apiRequest, HttpResponse apiResponse) throws JSONException;
}
