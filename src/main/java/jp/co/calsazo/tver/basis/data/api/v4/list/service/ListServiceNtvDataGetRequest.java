package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * [API] v4/list/service/ntv/* - GET - request model
 */

public class ListServiceNtvDataGetRequest extends DataRequest {
}
