package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * オリンピック　動画詳細情報を取得するリクエストクラス
 *
 */
public class OlympicDetailDataGetRequest extends DataRequest {
    // no data
}
