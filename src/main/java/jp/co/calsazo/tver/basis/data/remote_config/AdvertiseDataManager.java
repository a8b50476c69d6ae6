/*
 * Fetches the advertising settings over HTTP and returns them as an AdvertiseDataGetResponse. Each
 * request call builds an AdvertiseJsonGetRequest, records it with the caller's
 * AdvertiseDataGetRequest through addRequestPair, and queues it on the scheduler with this object
 * as listener. Both callbacks take the pair back out with removeDataRequestPair, so each HTTP
 * request maps to the data request that caused it. A finished body is parsed and handed to the
 * inner converter. A null response or a JSON parse failure is reported through notifyRequestError
 * instead.
 */
package jp.co.calsazo.tver.basis.data.remote_config;

import android.content.Context;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;
import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

public class AdvertiseDataManager extends DataManager implements
		HttpRequestExecutor.HttpRequestExecutorListener {
	private static final String TAG = AdvertiseDataManager.class
			.getSimpleName();

	/**
	 * Created only when a non-null context is given; with a null context it stays null and any
	 * request call throws NullPointerException.
	 */
	private HttpRequestScheduler scheduler;

	// リクエストプールサイズ
	private final static int REQUEST_POOL_SIZE = 1;

	public AdvertiseDataManager(Context applicationContext) {
		if (applicationContext != null) {
			this.applicationContext = applicationContext;
			scheduler = new HttpRequestScheduler(REQUEST_POOL_SIZE);
		}
	}

	private boolean httpRequest(AdvertiseJsonGetRequest request, boolean isEnd) {
		scheduler.executeRequest(request, this);
		return true;
	}

	/**
	 * Works like the one-argument form but returns true once the request is queued; that value
	 * comes from httpRequest.
	 */
	public boolean request(AdvertiseDataGetRequest dataRequest, boolean isEnd) {
		AdvertiseJsonGetRequest request = new AdvertiseJsonGetRequest();

		// The pair is registered before queuing so that onRequestFinish can find it however soon
		// the scheduler answers.
		addRequestPair(request, dataRequest);

		return httpRequest(request, isEnd);
	}

	public void request(AdvertiseDataGetRequest dataRequest) {
		AdvertiseJsonGetRequest request = new AdvertiseJsonGetRequest();

		addRequestPair(request, dataRequest);

		scheduler.executeRequest(request, this);
	}

	@Override
	public void onRequestFinish(HttpRequest request, HttpResponse response) {
		if (response == null) {
			onRequestError(request);
			return;
		}

		// HTTP requests of any other type fall through with no notification, and their pair is
		// left in place.
		if (request instanceof AdvertiseJsonGetRequest) {
			AdvertiseJsonGetResponse jsonResponse = null;
			try {
				jsonResponse = new AdvertiseJsonGetResponse(response);
			} catch (JSONException e) {
				DebugLog.e(TAG, e.getMessage(), e);

				onRequestError(request);
				return;
			}

			// The pair is removed before conversion so it does not outlive the request; the
			// converter receives the caller's original AdvertiseDataGetRequest.
			DataRequest dataRequest = removeDataRequestPair(request);
			new AdvertiseJsonResponseConverter().convertResponse(this,
					dataRequest, jsonResponse);
		}
	}

	@Override
	public void onRequestError(HttpRequest request) {
		DataRequest dataRequest = removeDataRequestPair(request);
		notifyRequestError(dataRequest);
	}

	@Override
	public void cancelRequests() {
	}

	private class AdvertiseJsonResponseConverter extends ResponseConverter {
		@Override
		protected DataResponse createDataResponse(DataRequest request,
				DataResponse response) {
			// Both checks must hold; any other request and response combination yields null.
			if (request instanceof AdvertiseDataGetRequest
					&& response instanceof AdvertiseJsonGetResponse) {

				return new AdvertiseDataGetResponse(
						(AdvertiseJsonGetResponse) response);
			}
			return null;
		}
	}
}
