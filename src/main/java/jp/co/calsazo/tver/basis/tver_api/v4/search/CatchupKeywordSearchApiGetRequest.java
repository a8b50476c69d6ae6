/*
 * Builds a /v4/search/catchup request carrying the given keyword; a null or empty keyword leaves
 * the keyword parameter unset.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

public class CatchupKeywordSearchApiGetRequest extends SearchApiGetRequest {

	private static final String TAG = CatchupKeywordSearchApiGetRequest.class.getSimpleName();

	public CatchupKeywordSearchApiGetRequest(String keyword) {
		super("/v4/search/catchup");
		setKeyword(keyword);
	}

}
