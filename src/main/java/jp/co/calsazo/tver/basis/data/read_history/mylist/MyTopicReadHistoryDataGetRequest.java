/*
 * Marker request asking whether any my list topic has new items; it adds no fields.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿トピックス新着情報取得リクエスト
 */
public class MyTopicReadHistoryDataGetRequest extends MyListReadHistoryDataGetRequest {
    private static final String TAG = MyTopicReadHistoryDataGetRequest.class.getSimpleName();
}
