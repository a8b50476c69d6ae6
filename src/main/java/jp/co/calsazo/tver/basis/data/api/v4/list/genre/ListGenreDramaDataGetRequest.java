/*
 * Empty DataRequest subclass; it relies on the parent for all state.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.genre;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class ListGenreDramaDataGetRequest extends DataRequest {
}
