/*
 * Requests the user's program list at /v4/myprogram and, unlike the genre requests, leaves token
 * handling to the base class.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.list.mylist;

import jp.co.calsazo.tver.basis.tver_api.v4.list.ListApiGetRequest;

/**
 * マイリスト / [マイリスト(番組)] を取得するAPI
 */
public class ListMyListMyProgramApiGetRequest extends ListApiGetRequest {
    public ListMyListMyProgramApiGetRequest() {
        super("/v4/myprogram", 1);
    }
}
