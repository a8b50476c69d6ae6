/*
 * Declares a DataRequest subtype with an empty body and no extra state.
 */
package jp.co.calsazo.tver.basis.data.api.v4.list.genre;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class ListGenreDocumentaryDataGetRequest extends DataRequest {
}
