/*
 * Request for the single-program my-list check, carrying one Catchup set at construction and read
 * back through getCatchup.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Catchup;

/**
 * マイリスト番組チェックＡＰＩ用リクエスト
 */
public class MyCatchupCheckRequest extends DataRequest {
    private static final String TAG = MyCatchupCheckRequest.class.getSimpleName();
    private Catchup catchup;

    /**
     * There is no null check, so a null Catchup is stored as is.
     */
    public MyCatchupCheckRequest(Catchup catchup) {
        this.catchup = catchup;
    }

    public Catchup getCatchup() {
        return this.catchup;
    }
}
