/*
 * Request value for the special detail lookup, carrying the special ID string given at
 * construction.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.special;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SpecialDetailDataGetRequest extends DataRequest {

    private static final String TAG = SpecialDetailDataGetRequest.class.getSimpleName();

    /** スペシャルID*/
    private String specialId;

    /**
     * コンストラクタ
     *
     * @param specialId スペシャルID
     */
    public SpecialDetailDataGetRequest(String specialId) {
        this.specialId = specialId;
    }

    /**
     * スペシャルIDを取得する。
     *
     * @return スペシャルID
     */
    public String getSpecialId() {
        return specialId;
    }
}
