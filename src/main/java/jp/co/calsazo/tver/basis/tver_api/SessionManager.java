/*
 * Keeps one shared session object that gets an API access token in two asynchronous steps. First
 * it looks up the device advertising ID. Then it posts that ID, with the stored UUID and user
 * secret, to the auth endpoint and saves the returned token in local settings. Callers register a
 * listener through refreshToken, and while either step is pending, further calls only add their
 * listener. Both steps end in notifyFinish or notifyError, which give each registered listener one
 * outcome and clear the pending markers. getInstance must first be called with a non-null context,
 * since the context and storage manager come from it.
 */
package jp.co.calsazo.tver.basis.tver_api;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.data.advertising_id.AdvertisingIdManager;
import jp.co.calsazo.tver.basis.data.advertising_id.AdvertisingIdManagerListener;
import jp.co.calsazo.tver.basis.data.advertising_id.AdvertisingIdRequest;
import jp.co.calsazo.tver.basis.data.advertising_id.AdvertisingIdResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.http.HttpStatusCode;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.tver_api.v3.auth.AuthApiPostRequest;
import jp.co.calsazo.tver.basis.tver_api.v3.auth.AuthApiPostResponse;

import org.json.JSONException;

public class SessionManager implements HttpRequestExecutor.HttpRequestExecutorListener,
        AdvertisingIdManagerListener {
    private static final String TAG = SessionManager.class.getSimpleName();

    /**
     * Created eagerly; its context and storage fields stay empty until getInstance is given a
     * non-null context.
     */
    private static final SessionManager instance = new SessionManager();

    /**
     * Replaced on every getInstance call with a non-null context; used to start the advertising ID
     * lookup and to reach settings in its callback.
     */
    private Context applicationContext;
    private SettingLocalStorageManager localStorageManager;
    /**
     * Non-null while the advertising ID lookup of the current refresh is pending; takeListeners
     * resets it together with processingRequest.
     */
    private AdvertisingIdRequest processingAdvertisingIdRequest;
    /**
     * Non-null while the auth HTTP request is pending, so cancelRequests has something to cancel.
     */
    private HttpRequestExecutor processingRequest;

    // 非同期処理に伴う排他制御用
    private ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
    // SessionManagerのListener
    private Set<SessionManagerListener> sessionManagerListeners = new HashSet<>();

    /**
     * constructor
     */
    private SessionManager() {
    }

    /**
     * Return the single instance.
     * @param applicationContext
     * @return single instance
     */
    public static SessionManager getInstance(Context applicationContext) {
        // A null context returns null and leaves the instance untouched, so callers must check the
        // result.
        if (applicationContext != null) {
            instance.applicationContext = applicationContext;
            // The storage manager is bound only once, to the first non-null context given; later
            // contexts only replace applicationContext.
            if (instance.localStorageManager == null) {
                instance.localStorageManager = SettingLocalStorageManager.getInstance(applicationContext);
            }

            return instance;
        }

        return null;
    }

    /**
     * Return api access token from local storage.
     * @return api access token (nullable)
     */
    protected String getToken() {
        // Null when no token has been saved, which is what sessionExpired tests.
        return localStorageManager.getTverApiAccessToken();
    }

    /**
     * Save api access token to local strage.
     * @param token api access token
     * @return *true* if success, *false* for otherwise.
     */
    private boolean saveApiToken(String token) {
        return localStorageManager.saveTverApiAccessToken(token);
    }

    /**
     * If api access token does not exist, return true.
     * TODO check token expired ?
     * @return *true* if not exist api access token, *false* for otherwise
     */
    protected boolean sessionExpired() {
        // Only the presence of a token is checked, so any saved token counts as a live session.
        return getToken() == null;
    }

    /**
     * Start asynchronous process to refresh api access token.
     */
    protected boolean refreshToken(SessionManagerListener listener){
        // A null listener is allowed: the refresh still runs, but no one hears its outcome. The
        // set keeps a listener from being added twice.
        if (listener != null) {
            if (!sessionManagerListeners.contains(listener)) {
                mLock.writeLock().lock();
                try {
                    sessionManagerListeners.add(listener);
                } finally {
                    mLock.writeLock().unlock();
                }
            }
        }

        // TODO 同時呼びだしの制御
        if (processingAdvertisingIdRequest != null) {
            // 非同期処理中のため処理はしない
            return true;
        }

        // Returning true here means a refresh is already running, and the listener added above
        // will hear its outcome.
        if (processingRequest != null) {
            // 非同期処理中
            return true;
        }

        // The result is whatever AdvertisingIdManager.request reports for starting the lookup.
        return requestApiToken();
    }

    private boolean requestApiToken() {
        // The pending marker is set before the lookup starts, so a refreshToken call made during
        // the lookup joins this run.
        AdvertisingIdManager manager = new AdvertisingIdManager(applicationContext);
        processingAdvertisingIdRequest = new AdvertisingIdRequest();

        return manager.request(processingAdvertisingIdRequest, this);
    }

    /**
     * Starts or joins a refresh without registering a listener.
     */
    public boolean refreshToken() {
        return refreshToken(null);
    }

    /**
     * Only the auth HTTP step is cancelled; an advertising ID lookup already under way is left
     * alone.
     */
    public void cancelRequests() {
        if (processingRequest != null) {
            processingRequest.cancel(true);
        }
    }

    /**
     * Listeners are taken and cleared under the write lock, where the pending markers are also
     * reset, and are then notified outside it, so each registration hears one outcome and a
     * callback can start the next refresh.
     */
    private Set<SessionManagerListener> takeListeners() {
        mLock.writeLock().lock();
        try {
            Set<SessionManagerListener> listeners = new HashSet<>(sessionManagerListeners);
            sessionManagerListeners.clear();
            processingAdvertisingIdRequest = null;
            processingRequest = null;
            return listeners;
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * Listeners are taken from a HashSet, so the order in which they are called is not fixed.
     */
    private void notifyFinish() {
        for (SessionManagerListener listener : takeListeners()) {
            listener.onTokenRefreshFinish();
        }
    }

    private void notifyError() {
        for (SessionManagerListener listener : takeListeners()) {
            listener.onTokenRefreshError();
        }
    }

    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse response) {
        // A missing response is handled like a network error.
        if (response == null) {
            onRequestError(request);

            return;
        }

        // Responses to other request types are ignored and notify no one.
        if (request instanceof AuthApiPostRequest) {
            AuthApiPostResponse apiResponse;
            try {
                // A body that is not valid JSON ends the refresh with an error and saves nothing.
                apiResponse = new AuthApiPostResponse(response);
            } catch (JSONException e) {
                DebugLog.e(TAG, e.getMessage(), e);
                notifyError();

                return;
            }

            if (HttpStatusCode.isSuccess(apiResponse.getHttpStatus())) {
                DebugLog.d(TAG, "TverApiToken received");

                // The token is saved before listeners are told, so a listener calling getToken
                // sees the new value.
                saveApiToken(apiResponse.getToken());

                notifyFinish();
            } else {
                notifyError();
            }
        }
    }

    @Override
    public void onRequestError(HttpRequest request) {
        // Errors on other request types are ignored.
        if (request instanceof AuthApiPostRequest) {
            notifyError();
        }
    }

    @Override
    public void onRequestFinish(AdvertisingIdRequest request, AdvertisingIdResponse response) {
        // A missing lookup response is handled like a lookup error.
        if (response == null) {
            onRequestError(request);

            return;
        }

        SettingLocalStorageManager localStorageManager =
                SettingLocalStorageManager.getInstance(applicationContext);
        AdvertisingIdClient.Info info = response.getInfo();

        // When the lookup gives no info, the advertising ID parameter is passed as null.
        AuthApiPostRequest postRequest = new AuthApiPostRequest(ServerInfo.TVER_API_KEY,
                localStorageManager.getTverApiUUID(),
                localStorageManager.getTverApiUserSecret(),
                (info != null) ? info.getId() : null);

        // Stored as processingRequest so that refreshToken treats the HTTP step as pending and
        // cancelRequests can cancel it. Results come back through the HttpRequest callbacks above.
        processingRequest = new HttpRequestExecutor();
        processingRequest.setHttpRequestListener(this);
        processingRequest.executeRequest(postRequest);
    }

    @Override
    public void onRequestError(AdvertisingIdRequest request) {
        // Any lookup failure ends the refresh with an error, without trying the auth request.
        notifyError();
    }
}
