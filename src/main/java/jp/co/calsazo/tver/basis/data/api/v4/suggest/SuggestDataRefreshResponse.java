/*
 * Reports whether a suggest refresh succeeded, or, through the error constructor, a status and
 * error.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.DataError;

public class SuggestDataRefreshResponse extends DataResponse {

	private static final String TAG = SuggestDataRefreshResponse.class.getSimpleName();

	public SuggestDataRefreshResponse(boolean result) {
		this.result = result;
	}

	/**
	 * The result keeps its default of false on this path.
	 */
	public SuggestDataRefreshResponse(int status, DataError error) {
		super(status, error);
	}

	private boolean result;

	public boolean isResult() {
		return result;
	}
}
