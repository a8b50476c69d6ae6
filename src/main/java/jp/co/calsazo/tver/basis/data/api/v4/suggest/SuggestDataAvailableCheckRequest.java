/*
 * Carries no parameters; it only marks a check of whether suggest data is still valid.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SuggestDataAvailableCheckRequest extends DataRequest {

	private static final String TAG = SuggestDataAvailableCheckRequest.class.getSimpleName();

	public SuggestDataAvailableCheckRequest() {
	}

}
