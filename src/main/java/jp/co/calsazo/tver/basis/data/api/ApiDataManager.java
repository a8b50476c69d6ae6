/*
 * Bridges an ApiManager to DataManager listeners. Subclasses send an ApiRequest straight to the
 * API or, when caching is on and no refresh is asked for, try their own cache first. ApiManager
 * calls back into this object. Each callback removes the pending pair and drops the result if no
 * pair exists; otherwise it converts the result through a ResponseConverter or createDataResponse
 * and notifies listeners. HTTP 200 results are also passed to cacheApiResponse. Subclasses must
 * set apiManager and add the pair before sending, because this class only removes pairs.
 */
package jp.co.calsazo.tver.basis.data.api;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiManagerListener;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

/**
 * Api data manager.
 */
public abstract class ApiDataManager extends DataManager implements ApiManagerListener {

    private static final String TAG = ApiDataManager.class.getSimpleName();

    protected ApiManager apiManager;

    protected boolean cacheEnabled;

    protected ApiDataManager(boolean cacheEnabled) {
        super();

        this.cacheEnabled = cacheEnabled;
    }

    // Get data -------------------------------------------------------------------------------------

    protected abstract boolean getByCache(ApiRequest originalRequest);

    protected boolean getByApi(ApiRequest originalRequest) {
        return apiManager.sendRequest(originalRequest, true, this);
    }

    /**
     * Same as getByApi, except that the second sendRequest argument is false; ApiManager defines
     * what that flag changes.
     */
    protected boolean getByApiOlympic(ApiRequest originalRequest) {
        return apiManager.sendRequest(originalRequest, false, this);
    }


    /**
     * Counts from the current time, so getCacheAvailableUntil(Calendar.MINUTE, 30) called at 10:00
     * returns 10:30. A negative amount gives a time in the past.
     */
    protected Date getCacheAvailableUntil(int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    /**
     * With cacheEnabled true and updateCache false, a cache hit returns true without any network
     * call, and a miss falls through to getByApi. If either condition fails, the cache is skipped.
     * Otherwise the result is whatever sendRequest reports.
     */
    protected boolean get(ApiRequest originalRequest, boolean updateCache) {
        if (cacheEnabled && !updateCache) {
            if (getByCache(originalRequest)) {
                DebugLog.d(TAG, originalRequest.getClass().getSimpleName() + " : getByCache");
                return true;
            } else {
                DebugLog.d(TAG, originalRequest.getClass().getSimpleName() + " : getByApi");
                return getByApi(originalRequest);
            }
        }

        DebugLog.d(TAG, originalRequest.getClass().getSimpleName() + " : getByApi");
        return getByApi(originalRequest);
    }

    protected boolean getOlympic(ApiRequest originalRequest, boolean updateCache) {
        if (cacheEnabled && !updateCache) {
            if (getByCache(originalRequest)) {
                DebugLog.d(TAG,originalRequest.getClass().getSimpleName() + " : getByCache");
                return true;
            } else {
                DebugLog.d(TAG,originalRequest.getClass().getSimpleName() + " : getByApi");
                return getByApiOlympic(originalRequest);
            }
        }

        DebugLog.d(TAG,originalRequest.getClass().getSimpleName() + " : getByApi");
        return getByApiOlympic(originalRequest);
    }



    /**
     * Sends directly through ApiManager with the flag set to true and never consults the cache.
     */
    protected boolean request(ApiRequest originalRequest) {
        return apiManager.sendRequest(originalRequest, true, this);
    }

    // Converter ------------------------------------------------------------------------------------

    protected abstract ResponseConverter createConverterInstance();

    /**
     * Used only when createConverterInstance returns null. It receives the mapped request, not the
     * ApiRequest.
     */
    protected abstract DataResponse createDataResponse(DataRequest originalRequest, ApiResponse originalResponse);

    // Api response processing ----------------------------------------------------------------------

    protected abstract void cacheApiResponse(ApiRequest originalRequest, ApiResponse originalResponse);

    /**
     * For subclasses to call when their cache satisfies a request. It reports to listeners the
     * same way as a network result, but it skips cacheApiResponse, so cached data is not written
     * back.
     */
    protected void onRequestFinishByCache(ApiRequest originalRequest, ApiResponse originalResponse) {
        finishedApiRequest(originalRequest, originalResponse);
    }

    /**
     * Returns true only if a pending pair existed. When a converter exists, it is given this
     * manager and the mapped request, and this method sends no notification itself.
     */
    private boolean finishedApiRequest(ApiRequest originalRequest, ApiResponse originalResponse) {
        // Does <manager request, original request> pair exist?
        boolean isRequestFound = false;
        DataRequest dataRequest = removeDataRequestPair(originalRequest);

        // Convert the response (or create it directly) and notify listeners
        if (dataRequest != null) {
            isRequestFound = true;
            ResponseConverter converter = createConverterInstance();

            if (converter == null) {
                notifyRequestFinish(dataRequest, createDataResponse(dataRequest, originalResponse));
            } else {
                converter.convertResponse(this, dataRequest, originalResponse);
            }
        }
        return isRequestFound;
    }

    @Override
    public void onRequestFinish(ApiRequest originalRequest, ApiResponse originalResponse) {

        // Only responses of requests that were still pending are cached
        if (finishedApiRequest(originalRequest, originalResponse)) {
            // Save response to cache
            if (cacheEnabled && originalResponse.getHttpStatus() == HttpURLConnection.HTTP_OK) {
                // Runs only after listeners or the converter have been handled, and only for HTTP
                // 200. Responses to cancelled or unknown requests are never cached.
                cacheApiResponse(originalRequest, originalResponse);
            }
        }
    }

    @Override
    public void onRequestError(ApiRequest originalRequest) {
        // A missing pair means the request was cancelled or already reported, so the error is
        // ignored.
        DataRequest dataRequest = removeDataRequestPair(originalRequest);
        if (dataRequest == null) {
            return;
        }
        notifyRequestError(dataRequest);
    }

    @Override
    public void onRequestErrorAndSessionExpire(ApiRequest originalRequest) {
        // Same pairing rule as onRequestError, but listeners receive the separate session-expiry
        // callback.
        DataRequest dataRequest = removeDataRequestPair(originalRequest);
        if (dataRequest == null) {
            return;
        }
        notifyRequestErrorAndSessionExpire(dataRequest);
    }

    /**
     * Same as the other notify methods: listeners are called on a copy, so a listener may add or
     * remove listeners from inside the callback.
     */
    protected void notifyRequestErrorAndSessionExpire(DataRequest originalRequest) {
        for (final DataManagerListener listener : copyListeners()) {
            if (listener != null) {
                listener.onRequestErrorAndSessionExpire(originalRequest);
            }
        }
    }

    // Request processing ---------------------------------------------------------------------------

    @Override
    public void cancelRequests() {
        // After the pairs are cleared, any callback that still arrives finds no pair and is
        // dropped.
        apiManager.cancelRequests();
        clearDataRequestPair();
    }

    public boolean cacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Takes effect on later get and getOlympic calls, and on whether later HTTP 200 results are
     * cached.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
