/*
 * Adds no members to DataRequest; its separate type identifies this request.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class TVER6DataGetRequest extends DataRequest {
}
