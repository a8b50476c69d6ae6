/*
 * Base lineup request that holds only the target date. The protected constructor means it is built
 * through its subclasses, whose class decides which lineup V4LineupDataManager fetches.
 */
package jp.co.calsazo.tver.basis.data.api.v4.lineup;

import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * ラインアップ取得リクエスト
 */
public class V4LineupDataGetRequest extends DataRequest {
    // タグ
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = V4LineupDataGetRequest.class.getSimpleName();

    // 日付
    private Date date;

    /**
     * コンストラクタ
     */
    protected V4LineupDataGetRequest() {
        super();

        // Defaults to the moment of construction, so a request with no setDate call asks for the
        // current date.
        date = new Date();
    }

    /**
     * 日付の設定
     * @param date 日付
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * 日付の取得
     * @return 日付
     */
    public Date getDate() {
        return date;
    }
}
