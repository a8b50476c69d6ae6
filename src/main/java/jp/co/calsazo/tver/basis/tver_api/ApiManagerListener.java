/*
 * Callbacks for the end of an API request: one with the response, one for a plain error, and one
 * for an error with session expiry.
 */
package jp.co.calsazo.tver.basis.tver_api;

/**
 * Listener of the api manager.
 */
public interface ApiManagerListener {
    void onRequestFinish(ApiRequest request, ApiResponse response);
    void onRequestError(ApiRequest request);
    void onRequestErrorAndSessionExpire(ApiRequest request);
}
