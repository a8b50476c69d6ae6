/*
 * Request for the list-form program check, holding the Catchup list to check.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Catchup;

/**
 * マイリスト番組一覧チェックＡＰＩ用リクエスト
 */
public class MyCatchupsCheckRequest extends DataRequest {
    private static final String TAG = MyCatchupsCheckRequest.class.getSimpleName();
    private List<Catchup> catchups;

    /**
     * The list is stored by reference, so later changes to it show through getCatchups; null or
     * empty lists are accepted unchanged.
     */
    public MyCatchupsCheckRequest(List<Catchup> catchups) {
        this.catchups = catchups;
    }

    public List<Catchup> getCatchups() {
        return this.catchups;
    }
}
