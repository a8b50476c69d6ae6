/*
 * Limits how many requests run at once and routes each result back to the listener that submitted
 * it. executeRequest starts an executor when a slot is free and an equal request is not already
 * running; otherwise it queues the request together with its listener. The scheduler is the
 * listener of every executor it creates. On finish, error or cancel it frees the slot, starts the
 * oldest waiting request, and only then hands the result to the original listener.
 */
package jp.co.calsazo.tver.basis.http;

import android.util.Pair;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class HttpRequestScheduler implements HttpRequestExecutor.HttpRequestExecutorListener {

	private static final String TAG = HttpRequestScheduler.class.getSimpleName();

	private static final int DEFAULT_POOL_SIZE = 5;

	private int requestPoolSize;
	/**
	 * Keyed by the request, so the requests' equals and hashCode decide when two submissions count
	 * as the same. Each entry keeps the executor, so the request can be cancelled, and the
	 * caller's listener, so the result can be forwarded.
	 */
	private Map<HttpRequest, Pair< HttpRequestExecutor, HttpRequestExecutor.HttpRequestExecutorListener >> processingRequest;

	private Queue<Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener>> waitingQueue;


	public HttpRequestScheduler(int poolSize) {
		requestPoolSize = poolSize;
		processingRequest = new HashMap<>();
		waitingQueue = new ArrayDeque<>();
	}

	public HttpRequestScheduler() {
		this(DEFAULT_POOL_SIZE);
	}

	public void executeRequest(HttpRequest request, HttpRequestExecutor.HttpRequestExecutorListener listener) {
		// Example: with a pool of one and A running, submitting B queues it, and B starts when A
		// finishes. A request equal to one already running is queued rather than run twice.
		if (processingRequest.size() < requestPoolSize && !processingRequest.containsKey(request)) {
			HttpRequestExecutor executor = new HttpRequestExecutor();
			executor.setHttpRequestListener(this);
			executor.executeRequest(request);

			processingRequest.put(request, new Pair<>(executor, listener));
		} else {
			enqueue(new Pair<>(request, listener));
		}
	}

	public void cancelRequest(HttpRequest request) {
		if (processingRequest.containsKey(request)) {
			HttpRequestExecutor httpRequestExecutor = processingRequest.remove(request).first;
			// Cancelling frees a slot, so the next waiting request is started before the cancelled
			// executor is stopped.
			executeWaitingRequest();
			if (httpRequestExecutor != null) {
				httpRequestExecutor.cancel(true);
			}
		} else {
			// リクエストが待機中の場合の処理
			Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> waitingRequestPair = null;
			// Scans the whole queue and keeps the last matching pair, so one call removes at most
			// one queued copy.
			for (Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> pair : waitingQueue) {
				if (pair.first.equals(request)) {
					waitingRequestPair = pair;
				}
			}
			if (waitingRequestPair != null) {
				waitingQueue.remove(waitingRequestPair);
			}
		}
	}

	private void enqueue(Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> request) {
		waitingQueue.add(request);
	}

	private Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> dequeue() {
		return waitingQueue.remove();
	}

	private void executeWaitingRequest() {
		// Starts at most one waiting request per freed slot. If that request equals one still
		// running, executeRequest puts it back at the end of the queue.
		if (waitingQueue.size() > 0) {
			Pair<HttpRequest, HttpRequestExecutor.HttpRequestExecutorListener> request = dequeue();
			executeRequest(request.first, request.second);
		}
	}

	@Override
	public void onRequestFinish(HttpRequest request, HttpResponse response) {
		// The entry is removed and a waiting request started before the original listener sees the
		// result, so that listener can submit new work into an already freed slot.
		HttpRequestExecutor.HttpRequestExecutorListener listener = processingRequest.remove(request).second;
		executeWaitingRequest();
		if (listener != null) {
			listener.onRequestFinish(request, response);
		}
	}

	@Override
	public void onRequestError(HttpRequest request) {
		HttpRequestExecutor.HttpRequestExecutorListener listener = processingRequest.remove(request).second;
		executeWaitingRequest();
		if (listener != null) {
			listener.onRequestError(request);
		}
	}

}
