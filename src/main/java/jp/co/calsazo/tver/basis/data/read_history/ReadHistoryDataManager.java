/*
 * Base for read-history data managers. Every instance takes the one shared
 * ReadHistoryRequestSchedular in its constructor, and sendRequest queues an HttpRequest on it with
 * this manager as the listener for the callbacks.
 */
package jp.co.calsazo.tver.basis.data.read_history;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;

public abstract class ReadHistoryDataManager extends DataManager implements HttpRequestExecutor.HttpRequestExecutorListener {
    private static final String TAG = ReadHistoryDataManager.class.getSimpleName();

    private HttpRequestScheduler scheduler = null;

    protected ReadHistoryDataManager() {
        scheduler = ReadHistoryRequestSchedular.getInstance();
    }

    /**
     * HTTPリクエストをセットします。
     *
     * @param request リクエスト
     */
    protected boolean sendRequest(HttpRequest request) {
        // Returns false for a null request without touching the scheduler; otherwise it returns
        // true as soon as the request is handed over, whatever its later outcome.
        boolean result = false;
        if (request == null) {
            result = false;
        } else {
            scheduler.executeRequest(request, this);
            result = true;
        }
        return result;
    }
}
