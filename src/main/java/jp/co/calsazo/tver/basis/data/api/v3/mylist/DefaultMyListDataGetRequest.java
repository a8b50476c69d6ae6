/*
 * Request type for the default my-list fetch; it adds no data of its own to DataRequest.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイリスト（デフォルト）取得ＡＰＩ用リクエスト
 */
public class DefaultMyListDataGetRequest extends DataRequest {
    private static final String TAG = DefaultMyListDataGetRequest.class.getSimpleName();
}
