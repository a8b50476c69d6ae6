/*
 * Request value for the live detail lookup, holding the href path that identifies the live item to
 * fetch.
 */
package jp.co.calsazo.tver.basis.data.api.v4.detail.live;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * ライブ詳細リクエスト
 */
public class LiveDetailDataGetRequest extends DataRequest {

    private static final String TAG = LiveDetailDataGetRequest.class.getSimpleName();

    /** hrefのパス */
    private String href;

    /**
     * コンストラクタ
     *
     * @param href hrefのパス
     */
    public LiveDetailDataGetRequest(String href) {
        this.href = href;
    }

    /**
     * hrefのパスを取得する。
     *
     * @return hrefのパス
     */
    public String getHref() {
        return href;
    }
}
