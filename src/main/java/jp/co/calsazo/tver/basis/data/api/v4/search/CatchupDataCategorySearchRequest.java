/*
 * Category search request for catchup data that adds one lineup flag on top of the inherited
 * genre, service and date lists.
 */
package jp.co.calsazo.tver.basis.data.api.v4.search;

import java.util.List;

public class CatchupDataCategorySearchRequest extends CategorySearchRequest {

    private static final String TAG = CatchupDataCategorySearchRequest.class.getSimpleName();
    /**
     * False by default. SearchDataManager copies it into the API request only when at least one
     * category list is non-empty.
     */
    private boolean hasLineup;

    public CatchupDataCategorySearchRequest(List<String> genres, List<String> services, List<String> dates) {
        super(genres, services, dates);
    }

    public CatchupDataCategorySearchRequest(String genre, String service, String date) {
        super(genre, service, date);
    }

    public void setHasLineup(boolean value) {
        this.hasLineup = value;
    }

    public boolean hasLineup() {
        return this.hasLineup;
    }
}
