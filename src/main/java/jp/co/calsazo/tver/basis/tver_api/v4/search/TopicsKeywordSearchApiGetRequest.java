/*
 * Builds a /v4/search/topics request with the given keyword, skipping the parameter when it is
 * null or empty.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

public class TopicsKeywordSearchApiGetRequest extends SearchApiGetRequest {

	private static final String TAG = TopicsKeywordSearchApiGetRequest.class.getSimpleName();

	public TopicsKeywordSearchApiGetRequest(String keyword) {
		super("/v4/search/topics");
		setKeyword(keyword);
	}

}
