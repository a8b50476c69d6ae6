/*
 * Keeps a local database of search suggestions filled from the suggest index API, and answers
 * keyword searches against it. A refresh, or a keyword search whose stored data is not available,
 * starts one API call. While that call runs, dataRefreshing is set and any further refresh or
 * search request waits in waitingRequestsQueue. The converter stores an API result and stamps its
 * time. When a notify method fires for a refresh or search request, every queued request is
 * answered from the database or failed with the same outcome. Availability is judged from the last
 * update time and a five-minute window.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.sqlite.search.SearchDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiManager;

public class SuggestDataManager extends ApiDataManager {
    private static final String TAG = "SuggestDataManager";

    private static final long SEARCH_SUGGESTS_EXPIRATION_TIME = 5 * 60 * 1000;// 5分

    private SearchDbManager searchDbManager;
    private SettingLocalStorageManager settingLocalStorageManager;

    /**
     * Set when an API call starts and cleared after a finish or error notification for a refresh
     * or keyword search request has drained the queue. This keeps two API calls from running at
     * the same time.
     */
    private boolean dataRefreshing;
    private ArrayDeque<DataRequest> waitingRequestsQueue;

    public SuggestDataManager(Context applicationContext) {
        super(false);
        if (applicationContext != null) {
            this.applicationContext = applicationContext;
            this.apiManager = new SuggestIndexApiManager(applicationContext);
            this.searchDbManager = new SearchDbManager(applicationContext);
            this.settingLocalStorageManager = SettingLocalStorageManager.getInstance(applicationContext);
            this.waitingRequestsQueue = new ArrayDeque<>();
        }
    }

    @Override
    protected boolean getByCache(ApiRequest request) {
        // 使用しない
        return false;
    }

    @Override
    protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
        // 使用しない
    }

    private boolean apiRequest(SuggestIndexApiGetRequest request) {
        // API実行の度に保存済みのサジェスト情報はすべて削除する
        settingLocalStorageManager.saveSearchSuggestsLastUpdateTime(0);
        new DeleteOldDataTask().deleteOldSearchSuggestsData();
        return super.get(request, true);
    }

    public SuggestDataAvailableCheckResponse request (SuggestDataAvailableCheckRequest request) {
        // Answers at once, without I/O, from the stored last update time and the five-minute
        // window.
        return new SuggestDataAvailableCheckResponse(SEARCH_SUGGESTS_EXPIRATION_TIME, settingLocalStorageManager.getSearchSuggestsLastUpdateTime());
    }

    public boolean request(SuggestDataRefreshRequest request) {
        // While another API call is running, this request waits and is answered when that call
        // ends. Here true means accepted, not completed.
        if (dataRefreshing) {
            waitingRequestsQueue.addLast(request);
            return true;
        }
        dataRefreshing = true;
        SuggestIndexApiGetRequest apiGetRequest = new SuggestIndexApiGetRequest();
        addRequestPair(apiGetRequest, request);
        return apiRequest(apiGetRequest);
    }

    public boolean request(SuggestDataKeywordSearchRequest request) {
        SuggestDataAvailableCheckRequest checkRequest = new SuggestDataAvailableCheckRequest();
        SuggestDataAvailableCheckResponse checkResponse = request(checkRequest);
        // データの使用が可能ならデータベースに問い合わせ
        if (checkResponse.dataIsAvailable() && dataRefreshing == false) {
            ResponseConverter converter = createConverterInstance();
            // A null response tells the converter to search the stored suggestions instead of
            // saving an API result.
            converter.convertResponse(this, request, null);
            return true;
        }
        // API取得中でないなら新たにAPIアクセス
        if (dataRefreshing) {
            waitingRequestsQueue.addLast(request);
            return true;
        }
        dataRefreshing = true;
        SuggestIndexApiGetRequest apiGetRequest = new SuggestIndexApiGetRequest();
        addRequestPair(apiGetRequest, request);
        return apiRequest(apiGetRequest);
    }

    @Override
    protected DataResponse createDataResponse(DataRequest request, ApiResponse response) {
        // 使用しない
        return null;
    }

    @Override
    protected void notifyRequestFinish(DataRequest request, DataResponse response) {
        super.notifyRequestFinish(request, response);
        if (!(request instanceof SuggestDataRefreshRequest || request instanceof SuggestDataKeywordSearchRequest)) {return;}
        while (waitingRequestsQueue.isEmpty() == false) {
            request = waitingRequestsQueue.removeFirst();

            ResponseConverter converter = createConverterInstance();
            // Every waiting request shares the outcome of the single API call. On success it is
            // converted from the newly saved database contents; on failure it is failed without a
            // new call. For example, two searches queued behind a successful refresh lead to two
            // database searches.
            if (response.isSuccess()) {
                converter.convertResponse(this, request, null);
            } else {
                notifyRequestError(request);
            }
        }
        // 再度取得処理が可能になるので待ちキューが無くなったらフラグを下す
        dataRefreshing = false;
    }

    @Override
    protected void notifyRequestError(DataRequest request) {
        super.notifyRequestError(request);
        if (!(request instanceof SuggestDataRefreshRequest || request instanceof SuggestDataKeywordSearchRequest)) {return;}
        // An API error fails every waiting request too, because they all relied on the same call.
        while (waitingRequestsQueue.isEmpty() == false) {
            request = waitingRequestsQueue.removeFirst();
            notifyRequestError(request);// 待ち無しで直で通知してクライアントに戻してしまう
        }
        // 再度取得処理が可能になるので待ちキューが無くなったらフラグを下す
        dataRefreshing = false;
    }

    @Override
    protected void notifyRequestErrorAndSessionExpire(DataRequest request) {
        super.notifyRequestErrorAndSessionExpire(request);
        if (!(request instanceof SuggestDataRefreshRequest || request instanceof SuggestDataKeywordSearchRequest)) {return;}
        // Drains the queue as for a plain error, but each waiting request gets the session-expired
        // notification.
        while (waitingRequestsQueue.isEmpty() == false) {
            request = waitingRequestsQueue.removeFirst();
            notifyRequestErrorAndSessionExpire(request);// 待ち無しで直で通知してクライアントに戻してしまう
        }
        // 再度取得処理が可能になるので待ちキューが無くなったらフラグを下す
        dataRefreshing = false;
    }

    @Override
    protected ResponseConverter createConverterInstance() {
        return new SuggestDataResponseConverter();
    }

    private class SuggestDataResponseConverter extends ResponseConverter {
        @Override
        protected DataResponse createDataResponse(DataRequest request, DataResponse response) {
            // A null response means no API result is being converted, which is the path for
            // requests answered from the database. A non-null response is expected to be the
            // suggest index API result. Any other response, or an unknown request type, gives
            // null, and ResponseConverter reports null as an error.
            if (request instanceof SuggestDataRefreshRequest) {
                // レスポンスがnull -> 保存済みデータを使用する
                if (response == null) {
                    // Queued refreshes answered after a successful call arrive here and get a
                    // response built with true.
                    return new SuggestDataRefreshResponse(true);
                }
                if (response instanceof SuggestIndexApiGetResponse) {
                    SuggestIndexApiGetResponse apiGetResponse = (SuggestIndexApiGetResponse)response;
                    if (apiGetResponse.isHttpSuccess() == false) {return new SuggestDataRefreshResponse(false);}
                    return new SuggestDataRefreshResponse(saveSuggests(apiGetResponse));
                }
                return null;
            }
            if (request instanceof SuggestDataKeywordSearchRequest) {
                // レスポンスがnull -> 保存済みデータを使用する
                if (response == null) {
                    return new SuggestDataKeywordSearchResponse(searchSuggests((SuggestDataKeywordSearchRequest)request));
                }
                if (response instanceof SuggestIndexApiGetResponse) {
                    SuggestIndexApiGetResponse apiGetResponse = (SuggestIndexApiGetResponse)response;
                    // リクエスト結果の失敗処理
                    if (apiGetResponse.isHttpSuccess() == false) {
                        // An HTTP failure comes back as a response carrying the status and error,
                        // not as null, so the caller sees the server's reason.
                        return new SuggestDataKeywordSearchResponse(apiGetResponse.getStatus(), apiGetResponse.getError());
                    }
                    // If saving fails the result is null, so the search is reported as an error
                    // instead of reading the table that was cleared before the call.
                    if (saveSuggests(apiGetResponse) == false) {
                        return null;
                    }
                    return new SuggestDataKeywordSearchResponse(searchSuggests((SuggestDataKeywordSearchRequest)request));
                }
                return null;
            }
            return null;
        }

        private boolean saveSuggests(SuggestIndexApiGetResponse response) {
            // The update time is stamped only after the insert succeeds, so the data counts as
            // fresh only once it is stored. The return value is the result of saving the time.
            if (searchDbManager.insertSuggests(response.getSuggests())) {
                return settingLocalStorageManager.saveSearchSuggestsLastUpdateTime(new Date().getTime());
            }
            return false;
        }

        /**
         * Match modes are checked in the order partial, forward, backward. A request with none of
         * them set falls back to the same keyword search as partial match.
         */
        private List<Suggest> searchSuggests(SuggestDataKeywordSearchRequest request) {
            if (request.isPartialMatch()) {return searchDbManager.searchSuggestsByKeyword(request.getKeyword());}
            if (request.isForwardMatch()) {return searchDbManager.forwardMatchSearchSuggestByKeyword(request.getKeyword());}
            if (request.isBackwardMatch()) {return searchDbManager.backwardMatchSearchSuggestByKeyword(request.getKeyword());}
            return searchDbManager.searchSuggestsByKeyword(request.getKeyword());
        }
    }

    /**
     * The task type is set before execution so that doInBackground knows which cleanup to run. An
     * unknown type does nothing and returns false. Each clear uses a new instance, because an
     * AsyncTask runs only once.
     */
    private class DeleteOldDataTask extends AsyncTask<Void, Void, Boolean> {
        private static final int TASK_TYPE_DELETE_SEARCH_SUGGESTS = 1;

        private int taskType;

        public void deleteOldSearchSuggestsData() {
            taskType = TASK_TYPE_DELETE_SEARCH_SUGGESTS;
            executeOnExecutor(THREAD_POOL_EXECUTOR, new Void[]{});
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            switch (taskType) {
                case TASK_TYPE_DELETE_SEARCH_SUGGESTS:
                    return searchDbManager.clearSearchSuggests();
                default:
                    break;
            }
            return false;
        }
    }
}
