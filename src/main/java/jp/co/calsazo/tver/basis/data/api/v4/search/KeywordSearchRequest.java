/*
 * Base for keyword searches; keeps the keyword as given, null included, for SearchDataManager to
 * pass to API request constructors.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

public class KeywordSearchRequest extends SearchRequest {

    private static final String TAG = KeywordSearchRequest.class.getSimpleName();

    private String keyword;

    protected KeywordSearchRequest(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return this.keyword;
    }
}
