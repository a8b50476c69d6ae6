/*
 * Answer to a program new-items query; the manager fills it from MyListDbManager.hasNewMyPrograms.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿番組新着情報取得レスポンス
 */
public class MyProgramReadHistoryDataGetResponse extends MyListReadHistoryDataGetResponse {
    private static final String TAG = MyProgramReadHistoryDataGetResponse.class.getSimpleName();

    public MyProgramReadHistoryDataGetResponse(boolean paramHasNew) {
        super(paramHasNew);
    }
}
