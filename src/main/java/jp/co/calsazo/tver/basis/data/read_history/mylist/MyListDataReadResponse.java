/*
 * Outcome of a mark-as-read request as one boolean. The constructor is protected, so instances
 * come from this package or from the per-kind subclasses.
 */
package jp.co.calsazo.tver.basis.data.read_history.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * マイリスト情報の既読化レスポンス
 * 
 */
public class MyListDataReadResponse extends DataResponse {
    private static final String TAG = MyListDataReadResponse.class.getSimpleName();
    
    private boolean result;
    
    protected MyListDataReadResponse(boolean paramResult) {
        result = paramResult;
    }
    
    /**
     * 実行結果取得
     * 
     * @return 実行結果(true:正常、false:異常)
     */
    public boolean isResult() {
        return result;
    }

}
