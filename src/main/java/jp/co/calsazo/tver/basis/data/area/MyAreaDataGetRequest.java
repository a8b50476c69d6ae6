/*
 * Carries no parameters; it only marks a request for the user's area.
 */
package jp.co.calsazo.tver.basis.data.area;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class MyAreaDataGetRequest extends DataRequest {

	private static final String TAG = MyAreaDataGetRequest.class
			.getSimpleName();

	public MyAreaDataGetRequest() {
	}

}
