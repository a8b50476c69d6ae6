/*
 * Answer to a new-items query, holding one flag. For the all-kinds request the manager sets it to
 * true when catchups, programs or topics report something new.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * マイリスト新着情報取得レスポンス
 * 
 */
public class MyListReadHistoryDataGetResponse extends DataResponse {
    private static final String TAG = MyListReadHistoryDataGetResponse.class.getSimpleName();
    
    private boolean hasNew;
    
    public MyListReadHistoryDataGetResponse(boolean paramHasNew) {
        hasNew = paramHasNew;
    }
    
    /**
     * 新着情報有無取得
     * 
     * @return 新着情報有無(true：あり、false：なし)
     */
    public boolean hasNew() {
        return hasNew;
    }
}
