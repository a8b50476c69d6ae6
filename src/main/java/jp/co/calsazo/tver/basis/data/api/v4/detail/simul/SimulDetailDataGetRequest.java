/*
 * Request value for the simultaneous-broadcast detail lookup, holding the href key that identifies
 * the item.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.simul;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SimulDetailDataGetRequest extends DataRequest {

    private static final String TAG = SimulDetailDataGetRequest.class.getSimpleName();

    /** hrefキー*/
    private String href;

    /**
     * コンストラクタ
     *
     * @param href hrefキー
     */
    public SimulDetailDataGetRequest(String href) {
        this.href = href;
    }

    /**
     * hrefキーを取得する。
     *
     * @return hrefキー
     */
    public String getHref() {
        return href;
    }
}
