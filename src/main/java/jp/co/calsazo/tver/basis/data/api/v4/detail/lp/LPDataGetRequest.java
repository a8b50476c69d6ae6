/*
 * Request value for the LP lookup, carrying the single ID string given at construction.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.lp;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class LPDataGetRequest extends DataRequest {

    private static final String TAG = LPDataGetRequest.class.getSimpleName();

    /** ID */
    private String id;

    /**
     * コンストラクタ
     *
     * @param id ID
     */
    public LPDataGetRequest(String id) {
        this.id = id;
    }

    /**
     * IDを取得する。
     *
     * @return ID
     */
    public String getId() {
        return id;
    }
}
