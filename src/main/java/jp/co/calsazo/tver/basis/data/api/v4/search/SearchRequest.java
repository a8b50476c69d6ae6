/*
 * Base for every search request, carrying two flags that are false until set and that
 * SearchDataManager reads. The recommend flag attaches watched catchup ids to the API request, and
 * the soon flag sets its soon flag.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SearchRequest extends DataRequest {

    private static final String TAG = SearchRequest.class.getSimpleName();

    private boolean hasRecommend;
    private boolean hasSoon;

    protected SearchRequest() {
        super();
    }

    public void setHasRecommend(boolean value) {
        this.hasRecommend = value;
    }

    public void setHasSoon(boolean value) {
        this.hasSoon = value;
    }

    public boolean hasRecommend() {
        return this.hasRecommend;
    }

    public boolean hasSoon() {
        return this.hasSoon;
    }
}
