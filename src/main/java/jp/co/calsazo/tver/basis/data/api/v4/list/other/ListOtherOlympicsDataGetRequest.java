package jp.co.calsazo.tver.basis.data.api.v4.list.other;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * [API] /list/other/ * - GET - request model
 */

public class ListOtherOlympicsDataGetRequest extends DataRequest {
}
