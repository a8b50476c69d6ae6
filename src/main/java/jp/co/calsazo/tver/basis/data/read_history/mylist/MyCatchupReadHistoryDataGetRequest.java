/*
 * Marker request asking whether any my list catchup has new items; it adds no fields.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿キャッチアップの新着情報取得リクエスト
 */
public class MyCatchupReadHistoryDataGetRequest extends MyListReadHistoryDataGetRequest {
    private static final String TAG = MyCatchupReadHistoryDataGetRequest.class.getSimpleName();
}
