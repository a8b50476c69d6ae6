/*
 * Answer to a catchup new-items query; the manager fills it from MyListDbManager.hasNewMyCatchups,
 * and callers read it through hasNew.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿キャッチアップの新着情報取得レスポンス
 */
public class MyCatchupReadHistoryDataGetResponse extends MyListReadHistoryDataGetResponse {
    private static final String TAG = MyCatchupReadHistoryDataGetResponse.class.getSimpleName();

    public MyCatchupReadHistoryDataGetResponse(boolean paramHasNew) {
        super(paramHasNew);
    }
}
