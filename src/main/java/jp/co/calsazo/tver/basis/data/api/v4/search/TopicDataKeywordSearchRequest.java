/*
 * Keyword search request whose type makes SearchDataManager call the topics keyword API and build
 * a TopicDataSearchResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

public class TopicDataKeywordSearchRequest extends KeywordSearchRequest {

    private static final String TAG = TopicDataKeywordSearchRequest.class.getSimpleName();

    public TopicDataKeywordSearchRequest(String keyword) {
        super(keyword);
    }
}
