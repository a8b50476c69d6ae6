/*
 * Response of the list-form program check, returning the Catchup list it was built with.
 */
package jp.co.calsazo.tver.basis.data.api.v3.mylist;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Catchup;

/**
 * マイリスト番組一覧チェックＡＰＩ用レスポンス
 */
public class MyCatchupsCheckResponse extends DataResponse {
    private static final String TAG = MyCatchupsCheckResponse.class.getSimpleName();
    private List<Catchup> catchups;

    /**
     * The list is kept by reference, so changes made by the caller or through getCatchups affect
     * this response.
     */
    public MyCatchupsCheckResponse(List<Catchup> catchups) {
        this.catchups = catchups;
    }

    public List<Catchup> getCatchups() {
        return this.catchups;
    }
}
