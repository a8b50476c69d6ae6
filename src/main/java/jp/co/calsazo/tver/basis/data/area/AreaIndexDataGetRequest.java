/*
 * Carries no parameters; it only marks a request for the full area list.
 */
package jp.co.calsazo.tver.basis.data.area;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class AreaIndexDataGetRequest extends DataRequest {

	private static final String TAG = AreaIndexDataGetRequest.class.getSimpleName();

	public AreaIndexDataGetRequest() {
	}

}
