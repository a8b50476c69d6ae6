/*
 * Builds a /v4/search/person request with the given keyword; a null or empty keyword adds no
 * parameter.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.search;

public class PersonKeywordSearchApiGetRequest extends SearchApiGetRequest {

	private static final String TAG = PersonKeywordSearchApiGetRequest.class.getSimpleName();

	public PersonKeywordSearchApiGetRequest(String keyword) {
		super("/v4/search/person");
		setKeyword(keyword);
	}

}
