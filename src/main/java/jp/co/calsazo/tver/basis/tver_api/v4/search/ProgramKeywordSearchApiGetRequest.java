/*
 * Builds a /v4/search/program request with the given keyword; a null or empty keyword adds no
 * keyword parameter.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

public class ProgramKeywordSearchApiGetRequest extends SearchApiGetRequest {

	private static final String TAG = ProgramKeywordSearchApiGetRequest.class.getSimpleName();

	public ProgramKeywordSearchApiGetRequest(String keyword) {
		super("/v4/search/program");
		setKeyword(keyword);
	}

}
