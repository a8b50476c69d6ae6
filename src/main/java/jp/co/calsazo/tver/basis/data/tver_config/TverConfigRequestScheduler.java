/*
 * Provides the single shared scheduler for config requests and limits it to one running request,
 * so any further requests queue in arrival order.
 */
package jp.co.calsazo.tver.basis.data.tver_config;

import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;

/**
 * リクエストの種類ごとにリクエストのスケジューリングを行う。
 *
 */
class TverConfigRequestScheduler extends HttpRequestScheduler {

	private static final String TAG = TverConfigRequestScheduler.class.getSimpleName();

	private static final TverConfigRequestScheduler instance = new TverConfigRequestScheduler();

	/**
	 * With a pool of one, a second config request waits until the first one finishes, fails or is
	 * cancelled.
	 */
	private static final int REQUEST_POOL_SIZE = 1;

	/**
	 * シングルトンで実装のため、コンストラクタはprivateに
	 */
	private TverConfigRequestScheduler() {
		super(REQUEST_POOL_SIZE);
	}

	public static TverConfigRequestScheduler getInstance() {
		return instance;
	}

}
