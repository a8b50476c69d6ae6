/*
 * Keyword search request whose type makes SearchDataManager call the person keyword API and build
 * a PersonDataSearchResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

public class PersonDataKeywordSearchRequest extends KeywordSearchRequest {

    private static final String TAG = PersonDataKeywordSearchRequest.class.getSimpleName();

    public PersonDataKeywordSearchRequest(String keyword) {
        super(keyword);
    }
}
