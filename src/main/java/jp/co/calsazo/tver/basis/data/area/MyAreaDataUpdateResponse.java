/*
 * Reports only whether the new area code was saved to local storage.
 */
package jp.co.calsazo.tver.basis.data.area;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class MyAreaDataUpdateResponse extends DataResponse {

	private static final String TAG = MyAreaDataUpdateResponse.class.getSimpleName();

	private boolean result;

	public MyAreaDataUpdateResponse(boolean result) {
		this.result = result;
	}

	public boolean isResult() {
		return result;
	}
}
