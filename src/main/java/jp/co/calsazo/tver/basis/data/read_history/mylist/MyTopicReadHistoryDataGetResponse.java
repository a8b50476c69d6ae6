/*
 * Answer to a topic new-items query; the manager fills it from MyListDbManager.hasNewMyTopics.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

/**
 * マイリスト＿トピックス新着情報取得レスポンス
 */
public class MyTopicReadHistoryDataGetResponse extends MyListReadHistoryDataGetResponse {
    private static final String TAG = MyTopicReadHistoryDataGetResponse.class.getSimpleName();

    public MyTopicReadHistoryDataGetResponse(boolean paramHasNew) {
        super(paramHasNew);
    }
}
