package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * [API] /list/other/lineup/* - GET - request model
 * <p>
 * モデル の 基礎クラス
 */

public class ListOtherLineupDataGetRequest extends DataRequest {
}
