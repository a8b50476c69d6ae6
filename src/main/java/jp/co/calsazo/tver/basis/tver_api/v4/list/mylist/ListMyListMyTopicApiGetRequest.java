/*
 * Requests the user's topic list at /v4/mytopic and, unlike the genre requests, leaves token
 * handling to the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * マイリスト / [マイリスト(特集)] を取得するAPI
 */
public class ListMyListMyTopicApiGetRequest extends ListApiGetRequest {
    public ListMyListMyTopicApiGetRequest() {
        super("/v4/mytopic", 1);
    }
}
