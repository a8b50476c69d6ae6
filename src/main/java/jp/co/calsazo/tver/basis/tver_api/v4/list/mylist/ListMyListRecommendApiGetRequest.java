/*
 * Requests recommended items at /v4/recommend and, unlike the genre requests, leaves token
 * handling to the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * マイリスト / おすすめ番組を取得するAPI
 */
public class ListMyListRecommendApiGetRequest extends ListApiGetRequest {
    /**
     * Fixed limit of 10, exposed as a public constant.
     */
    public static final int WATCHED_CATCHUP_ID_LIMIT = 10;

    public ListMyListRecommendApiGetRequest() {
        super("/v4/recommend", 1);
    }

}
