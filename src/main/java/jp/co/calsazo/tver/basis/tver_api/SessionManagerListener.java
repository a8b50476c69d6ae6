/*
 * Callbacks through which SessionManager reports the outcome of one token refresh.
 */
package jp.co.calsazo.tver.basis.tver_api;

interface SessionManagerListener {
    void onTokenRefreshFinish();
    void onTokenRefreshError();
}
