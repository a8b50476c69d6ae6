/*
 * Adds no members to DataRequest; its own type marks this request.
 */
package jp.co.calsazo.tver.basis.data.api.v4.olympic;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class VideoLatestGorinDataGetRequest extends DataRequest{
}
