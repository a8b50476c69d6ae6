/*
 * Chooses the response parser for suggestion requests. A SuggestIndexApiGetRequest gets a
 * SuggestIndexApiGetResponse built from the HTTP response, and any other request type gets null.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class SuggestIndexApiManager extends ApiManager {

	// サーチサジェスト一覧マネージャ
	private static final String TAG = SuggestIndexApiManager.class.getSimpleName();

	public SuggestIndexApiManager(Context context) {
		super(context);
	}

	@Override
	protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
		ApiResponse apiResponse = null;
		if (request instanceof SuggestIndexApiGetRequest) {
			apiResponse = new SuggestIndexApiGetResponse(response);
		}
		return apiResponse;
	}

}
