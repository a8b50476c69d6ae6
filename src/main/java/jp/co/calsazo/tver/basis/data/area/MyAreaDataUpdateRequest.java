/*
 * Carries the Area that AreaDataManager sends to the API and then saves as the user's area.
 */
package jp.co.calsazo.tver.basis.data.area;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.Area;

public class MyAreaDataUpdateRequest extends DataRequest {

	private static final String TAG = MyAreaDataUpdateRequest.class.getSimpleName();
	private Area myArea;

	public MyAreaDataUpdateRequest(Area myArea) {
		this.myArea = myArea;
	}

	public Area getMyArea() {
		return myArea;
	}

}
