/*
 * Keyword search request whose type makes SearchDataManager call the program keyword API and build
 * a ProgramDataSearchResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

public class ProgramDataKeywordSearchRequest extends KeywordSearchRequest {
    private static final String TAG = ProgramDataKeywordSearchRequest.class.getSimpleName();

    public ProgramDataKeywordSearchRequest(String keyword) {
        super(keyword);
    }
}
