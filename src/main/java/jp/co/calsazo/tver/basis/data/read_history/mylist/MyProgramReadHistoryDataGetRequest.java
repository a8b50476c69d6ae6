/*
 * Marker request asking whether any my list program has new items; it adds no fields.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿番組新着情報取得リクエスト
 */
public class MyProgramReadHistoryDataGetRequest extends MyListReadHistoryDataGetRequest {
    private static final String TAG = MyProgramReadHistoryDataGetRequest.class.getSimpleName();
}
