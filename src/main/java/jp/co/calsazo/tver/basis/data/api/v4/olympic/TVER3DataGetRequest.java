/*
 * Adds no members to DataRequest; its own type alone marks this request.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class TVER3DataGetRequest extends DataRequest {
}
