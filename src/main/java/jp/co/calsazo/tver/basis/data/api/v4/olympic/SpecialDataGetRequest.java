package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * Ｔｖｅｒオリンピック番組一覧
 *
 */
public class SpecialDataGetRequest extends DataRequest {
    // no data
}
