/*
 * Request type for the my-list fetch; it adds no data of its own to DataRequest.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイリスト取得ＡＰＩ用リクエスト
 */
public class MyListDataGetRequest extends DataRequest {
    private static final String TAG = MyListDataGetRequest.class.getSimpleName();
}
