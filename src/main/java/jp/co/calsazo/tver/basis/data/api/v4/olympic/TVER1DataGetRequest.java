package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * 見逃し配信Tver1
 *
 */
public class TVER1DataGetRequest extends DataRequest {
    // no data
}
