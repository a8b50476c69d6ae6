package jp.co.calsazo.tver.basis.data.api.v4.list.service;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * [API] v4/list/service/abc/* - GET - request model
 */

public class ListServiceAbcDataGetRequest extends DataRequest {
}
