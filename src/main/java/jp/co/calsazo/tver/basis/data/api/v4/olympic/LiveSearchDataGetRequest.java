/*
 * Request type with no members; all of its behaviour comes from DataRequest.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class LiveSearchDataGetRequest extends DataRequest {

}
