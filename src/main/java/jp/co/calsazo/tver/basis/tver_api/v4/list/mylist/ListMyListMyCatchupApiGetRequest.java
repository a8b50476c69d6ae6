/*
 * Requests the user's catchup list at /v4/mycatchup and, unlike the genre requests, leaves token
 * handling to the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * マイリスト / [マイリスト(配信)] を取得するAPI
 */
public class ListMyListMyCatchupApiGetRequest extends ListApiGetRequest {
    public ListMyListMyCatchupApiGetRequest() {
        super("/v4/mycatchup", 1);
    }
}
