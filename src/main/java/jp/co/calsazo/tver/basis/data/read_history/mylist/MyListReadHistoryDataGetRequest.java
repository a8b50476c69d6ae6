/*
 * Marker request asking whether any of the three my list kinds has new items; the per-kind get
 * requests extend it.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイリスト新着情報取得リクエスト
 * 
 */
public class MyListReadHistoryDataGetRequest extends DataRequest {
    private static final String TAG = MyListReadHistoryDataGetRequest.class.getSimpleName();
}
