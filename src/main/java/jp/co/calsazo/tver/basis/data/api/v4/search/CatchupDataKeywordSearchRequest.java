/*
 * Keyword search request whose type makes SearchDataManager build a catchup keyword API call and
 * convert the reply into a CatchupDataSearchResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

public class CatchupDataKeywordSearchRequest extends KeywordSearchRequest {

    private static final String TAG = CatchupDataKeywordSearchRequest.class.getSimpleName();

    public CatchupDataKeywordSearchRequest(String keyword) {
        super(keyword);
    }
}
