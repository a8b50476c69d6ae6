/*
 * Requests the user's in-progress viewing list at /v4/watching and, unlike the genre requests,
 * leaves token handling to the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * マイリスト / 視聴中の配信を取得するAPI
 */
public class ListMyListWatchingApiGetRequest extends ListApiGetRequest {
    public ListMyListWatchingApiGetRequest() {
        super("/v4/watching", 1);
    }
}
