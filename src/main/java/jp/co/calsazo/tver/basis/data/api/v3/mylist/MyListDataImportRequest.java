/*
 * Request for the my-list import, carrying the ID of the user whose list is the source.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * マイリストインポートＡＰＩ用リクエスト
 */
public class MyListDataImportRequest extends DataRequest {
    private static final String TAG = MyListDataImportRequest.class.getSimpleName();
    private String sourceUserId;

    /**
     * The ID is stored exactly as given, with no validation.
     */
    public MyListDataImportRequest(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getSourceUserId() {
        return this.sourceUserId;
    }
}
