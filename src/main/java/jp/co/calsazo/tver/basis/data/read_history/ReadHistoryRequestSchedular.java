/*
 * Single scheduler for read-history HTTP requests, built eagerly when the class loads and reached
 * only through getInstance, so every ReadHistoryDataManager shares it.
 */
package jp.co.calsazo.tver.basis.data.read_history;

import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;

class ReadHistoryRequestSchedular extends HttpRequestScheduler {
    private static final String TAG = ReadHistoryRequestSchedular.class.getSimpleName();

    private static final ReadHistoryRequestSchedular instance = new ReadHistoryRequestSchedular();

    /**
     * Pool size passed to the HttpRequestScheduler constructor.
     */
    private static final int REQUEST_POOL_SIZE = 1;

    private ReadHistoryRequestSchedular() {
        super(REQUEST_POOL_SIZE);
    }

    public static ReadHistoryRequestSchedular getInstance() {
        return instance;
    }

}
