package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * [API] /list/other/v/* - GET - request model
 */

public class ListOtherVDataGetRequest extends DataRequest {
}
