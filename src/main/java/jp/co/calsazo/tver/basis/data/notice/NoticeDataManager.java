/*
 * Fetches the notice JSON for a NoticeDataGetRequest. It serves a body stored in the cache
 * database when one exists, and otherwise sends a request through the scheduler. Each HTTP request
 * is registered with addRequestPair so that the cache path or the HTTP callback can recover the
 * caller's request with removeDataRequestPair. The inner converter then turns the parsed JSON into
 * a NoticeDataGetResponse using the last read time from settings. Successful network bodies are
 * written back to the cache with an expiry two days ahead, and marking notices read only stores a
 * timestamp in settings.
 */
package jp.co.calsazo.tver.basis.data.notice;

import android.content.Context;

import java.util.Calendar;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpHeader;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;

import org.json.JSONException;

public class NoticeDataManager extends DataManager implements HttpRequestExecutor.HttpRequestExecutorListener {
    private static final String TAG = NoticeDataManager.class.getSimpleName();
    /**
     * Number of days added to the current time to set the cache expiry whenever a successful
     * network body is stored.
     */
    private static final int CACHE_AVAILABLE_DAYS = 2;
    private static final int REQUEST_POOL_SIZE = 1;

    private HttpRequestScheduler scheduler;
    private CacheDbManager cacheDbManager;
    private SettingLocalStorageManager settingLocalStorageManager;

    public NoticeDataManager(Context context) {
        // With a null context the constructor returns early and leaves scheduler, cacheDbManager
        // and settingLocalStorageManager null, so callers must pass a non-null context before
        // issuing any request.
        if (context == null) return;
        this.applicationContext = context;
        this.scheduler = new HttpRequestScheduler(REQUEST_POOL_SIZE);
        this.cacheDbManager = new CacheDbManager(context);
        this.settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
    }

    @Override
    public void cancelRequests() {
    }

    /**
     * Returns true on both paths. When the cache is allowed and holds a body, it builds a 200
     * response with dummy headers and delivers it through the converter within this call, instead
     * of waiting for a later callback.
     */
    private boolean httpRequest(NoticeJsonGetRequest request, boolean cacheIgnore) {
        // キャッシュがあればそれを返す ///////////////////////////////////////////////////
        if (!cacheIgnore) {
            String noticeJson = cacheDbManager.getNoticeJsonCache();
            if (noticeJson != null) {
                try {
                    // If the cached body fails to parse, the JSONException is logged and control
                    // falls through to a network fetch. The pair is still registered at that
                    // point, because it is removed only after parsing succeeds.
                    NoticeJsonGetResponse response = new NoticeJsonGetResponse(
                            200,
                            HttpHeader.getDummyHeaders(),
                            noticeJson);

                    // DataRequestを取り出し
                    DataRequest dataRequest = removeDataRequestPair(request);

                    // コンバーターを使用してRequest/ResponseにLocalStrageのデータを加えたResponseを作成して通知する。
                    NoticeJsonResponseConverter converter = new NoticeJsonResponseConverter();
                    converter.convertResponse(this, dataRequest, response);
                    return true;
                } catch (JSONException e) {
                    DebugLog.e(TAG, e.getMessage(), e);
                }
            }
        }
        // 無ければネットワークアクセス ///////////////////////////////////////////////////////////////
        scheduler.executeRequest(request, this);
        return true;
    }

    /**
     * When dbIgnore is true the cache lookup is skipped and a network fetch is always made. The
     * pair is registered before dispatch so that either the cache path or the callback can find
     * the caller's request.
     */
    public boolean request(NoticeDataGetRequest request, boolean dbIgnore) {
        // HTTPリクエストの作成
        NoticeJsonGetRequest noticeJsonGetRequest = new NoticeJsonGetRequest();

        // PairにそれぞれのRequestを入れておく
        addRequestPair(noticeJsonGetRequest, request);

        // HTTPリクエストを飛ばす
        return httpRequest(noticeJsonGetRequest, dbIgnore);
    }

    /**
     * Default form that still uses the cache when a body is stored.
     */
    public boolean request(NoticeDataGetRequest request) {
        return request(request, false);
    }

    /**
     * Returns the settings store's result for the save, with no network call. The saved time is
     * read later by the converter and compared with the notice list's last update time to compute
     * hasNew.
     */
    public boolean request(NoticeDataReadRequest request) {
        // 既読の時刻を保存
        return settingLocalStorageManager.saveNoticeLastReadTime(request.getLastReadTime());
    }


    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse httpResponse) {
        // A null response is treated as a failure, so onRequestError removes the pair and notifies
        // the caller of the error.
        if (httpResponse == null) {
            onRequestError(request);
            return;
        }

        // Response生成 ///////////////////////////////////////////////////////////////////////////
        if (request instanceof NoticeJsonGetRequest) {

            // Jsonからレスポンスを生成
            NoticeJsonGetResponse noticeJsonGetResponse;
            // A body that fails to parse is reported as an error, and nothing is cached in that
            // case.
            try {
                noticeJsonGetResponse = new NoticeJsonGetResponse(httpResponse);
            } catch (JSONException e) {
                DebugLog.e(TAG,e.getMessage(), e);
                onRequestError(request);
                return;
            }

            // DataRequestを取り出し
            DataRequest dataRequest = removeDataRequestPair(request);

            // コンバーターを使用してRequest/ResponseにLocalStrageのデータを加えたResponseを作成して通知する。
            NoticeJsonResponseConverter converter = new NoticeJsonResponseConverter();
            // Conversion runs for both success and error statuses, since NoticeJsonGetResponse has
            // already parsed either the body or the error according to the status.
            converter.convertResponse(this, dataRequest, noticeJsonGetResponse);

            // DBにキャッシュ保存 /////////////////////////////////////////////////////////////
            if (httpResponse.isHttpSuccess()) {
                // 有効期限時刻
                Calendar availableDate = Calendar.getInstance();
                // Only successful bodies reach this point. For example, a response received at
                // noon on the 10th is stored with an expiry of noon on the 12th.
                availableDate.add(Calendar.DAY_OF_MONTH, CACHE_AVAILABLE_DAYS);

                cacheDbManager.updateNoticeJsonCache(httpResponse.getTextBody(), availableDate.getTime());
            }
        }
    }

    @Override
    public void onRequestError(HttpRequest httpRequest) {
        // Removing the pair here means a request that failed is no longer tracked, and the caller
        // is told through notifyRequestError.
        DataRequest dataRequest = removeDataRequestPair(httpRequest);
        notifyRequestError(dataRequest);
    }

    /**
     * Builds the caller-facing response; any other pairing of request and response types yields
     * null. The last read time is read at conversion time, so a read mark saved after this only
     * affects later conversions.
     */
    private class NoticeJsonResponseConverter extends ResponseConverter {
        @Override
        protected DataResponse createDataResponse(DataRequest dataRequest, DataResponse dataResponse) {
            if (dataRequest instanceof NoticeDataGetRequest && dataResponse instanceof NoticeJsonGetResponse) {
                // 既読の時刻を取得
                long lastReadTime = settingLocalStorageManager.getNoticeLastReadTime();

                NoticeJsonGetResponse noticeJsonGetResponse = (NoticeJsonGetResponse) dataResponse;
                return new NoticeDataGetResponse(noticeJsonGetResponse, lastReadTime);
            } else {
                return null;
            }
        }
    }
}
