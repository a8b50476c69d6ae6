/*
 * Keeps one static Volley queue for all callers, so init must run before addRequest or cancelAll.
 * Each added request is tagged and gets a 20-second timeout, one retry and a backoff multiplier of
 * 1.0, and cancelAll drops requests by that same tag.
 */
package jp.miveza.hamiand1.tver.ui.tutorial.network;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;

public class RequestManager {
	private static RequestQueue mRequestQueue;

	private RequestManager() {
	}

	public static void init(Context context) {
		// API level 9 and above uses MyHurlStack; older levels use an HttpClientStack built on an
		// AndroidHttpClient with the app's user agent.
		mRequestQueue = Volley.newRequestQueue(context,
				Build.VERSION.SDK_INT >= 9 ? (HttpStack) new MyHurlStack() : (HttpStack) new HttpClientStack(AndroidHttpClient.newInstance(ApplicationInfo.tverUserAgent)));
	}

	public static void addRequest(Request<?> request, Object tag) {
		// A null tag leaves the request untagged, so no cancelAll call can reach it.
		if (tag != null) {
			request.setTag(tag);
		}

		// set retry policy
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

		// execute request
		mRequestQueue.add(request);
	}

	public static void cancelAll(Object tag) {
		mRequestQueue.cancelAll(tag);
	}
}
