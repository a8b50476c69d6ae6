/*
 * Maps each search request type to the response class that parses its reply, for the inherited
 * ApiManager flow.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

public class SearchApiManager extends ApiManager {

	private static final String TAG = SearchApiManager.class.getSimpleName();

	public SearchApiManager(Context context) {
		super(context);
	}

	/* (非 Javadoc)
	 * @see jp.co.calsazo.tver.basis.tver_api.ApiManager#createApiResponse(jp.co.calsazo.tver.basis.http.HttpRequest, jp.co.calsazo.tver.basis.http.HttpResponse)
	 */
	@Override
	protected ApiResponse createApiResponse(HttpRequest request, HttpResponse response) throws JSONException {
		// リクエストクラスに応じてレスポンスクラス生成
		ApiResponse apiResponse = null;
		// Order matters: CdnCatchupCategorySearchApiGetRequest extends this class, so it also
		// matches here and gets a SearchCatchupApiGetResponse; a check for a more specific
		// subclass would have to come before this one.
		if(request instanceof CatchupCategorySearchApiGetRequest){
			apiResponse = new SearchCatchupApiGetResponse(response);
		} else if(request instanceof CatchupKeywordSearchApiGetRequest) {
			apiResponse = new SearchCatchupApiGetResponse(response);
		} else if(request instanceof ProgramKeywordSearchApiGetRequest){
			apiResponse = new SearchProgramApiGetResponse(response);
		} else if(request instanceof PersonKeywordSearchApiGetRequest){
			apiResponse = new SearchPersonApiGetResponse(response);
		} else if(request instanceof TopicsKeywordSearchApiGetRequest) {
			apiResponse = new SearchTopicsApiGetResponse(response);
		}
		// Stays null for any request that matches none of the branches above.
		return apiResponse;
	}
}
