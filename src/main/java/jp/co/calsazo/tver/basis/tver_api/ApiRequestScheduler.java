/*
 * Provides one shared HttpRequestScheduler for API calls, created eagerly in a static initializer
 * with a pool size of 5; the private constructor leaves getInstance as the only way to reach it.
 */
package jp.co.calsazo.tver.basis.tver_api;

import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;

public class ApiRequestScheduler extends HttpRequestScheduler {
    private static final String TAG = ApiRequestScheduler.class.getSimpleName();

    private static final int REQUEST_POOL_SIZE = 5;

    private static final ApiRequestScheduler instance;
    static {
        instance = new ApiRequestScheduler();
    }

    private ApiRequestScheduler() {
        super(REQUEST_POOL_SIZE);
    }
    public static ApiRequestScheduler getInstance() {
        return instance;
    }
}
