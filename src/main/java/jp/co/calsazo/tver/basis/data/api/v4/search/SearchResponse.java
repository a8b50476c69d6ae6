/*
 * Base for search results. The success constructor keeps the recommend list from the API, while
 * the status/error constructor leaves it null and hands status and error to DataResponse.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.DataError;

public class SearchResponse extends DataResponse {

    private static final String TAG = SearchResponse.class.getSimpleName();

    private List<Catchup> recommend;

    protected SearchResponse(List<Catchup> recommend) {
        this.recommend = recommend;
    }

    protected SearchResponse(int status, DataError error) {
        super(status, error);
    }

    public List<Catchup> getRecommend() {
        return this.recommend;
    }
}
