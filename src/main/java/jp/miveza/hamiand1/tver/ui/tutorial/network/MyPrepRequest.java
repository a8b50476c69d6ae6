/*
 * Builds a GET URL from a base endpoint plus the access token kept in local settings, optionally
 * adds a key and value, and queues the request through RequestManager under a tag. Success and
 * failure both end by calling the listener with no arguments, so the caller learns only that the
 * call finished.
 */
package jp.miveza.hamiand1.tver.ui.tutorial.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.tutorial.TverApi;

public class MyPrepRequest {

	public static interface MyPrepResponseListener {
		public void onResponse();
	}

	public static void myPrepWithKeyAndValue(String key, String value, String tag, final MyPrepResponseListener listener) {
		// A null or empty tag falls back to "MyPrepRequest", which is then used both for error
		// logging and as the tag RequestManager.cancelAll matches.
		final String requestTag = (tag != null && tag.length() > 0) ? tag : "MyPrepRequest";

		String apiUrl = TverApi.API_MYPREP+
				SettingLocalStorageManager.getInstance(TVerApplication.getContext()).getTverApiAccessToken();

		// Key and value are appended independently and are not URL-encoded here: key "a" with
		// value "1" adds "&a=1", a key alone adds "&a", and a value alone adds "=1".
		if(key != null && key.length() > 0) {
			apiUrl += "&"+key;
		}

		if(value != null && value.length() > 0) {
			apiUrl += "="+value;
		}

		StringRequest strReq = new StringRequest(Request.Method.GET, apiUrl,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						DebugLog.d("API_MYPREP", "response success:" + response);

						if(listener != null) {
							listener.onResponse();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DebugLog.e(requestTag, "myPrep api response error", error);

				if(listener != null) {
					listener.onResponse();
				}							
			}
		});

		// Adding request to request queue
		RequestManager.addRequest(strReq, requestTag);
	}	
}
