/*
 * Response of the single-program my-list check, holding the one Catchup given at construction.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;

/**
 * マイリスト番組チェックＡＰＩ用レスポンス
 */
public class MyCatchupCheckResponse extends DataResponse {
    private static final String TAG = MyCatchupCheckResponse.class.getSimpleName();
    private Catchup catchup;

    /**
     * The Catchup is stored by reference as given, with no copy and no null check.
     */
    public MyCatchupCheckResponse(Catchup catchup) {
        this.catchup = catchup;
    }

    public Catchup getCatchup() {
        return this.catchup;
    }
}
