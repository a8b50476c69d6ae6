/*
 * Wraps the Area that AreaDataManager resolved from the user's stored area code.
 */
package jp.co.calsazo.tver.basis.data.area;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Area;

public class MyAreaDataGetResponse extends DataResponse {

	private static final String TAG = MyAreaDataGetResponse.class.getSimpleName();
	Area myArea;

	public MyAreaDataGetResponse(Area myArea) {
		this.myArea = myArea;
	}

	public Area getMyArea() {
		return myArea;
	}

}
