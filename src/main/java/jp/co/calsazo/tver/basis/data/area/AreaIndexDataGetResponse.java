/*
 * Wraps the area list that AreaDataManager reads from the lineup database for an index request.
 */
package jp.co.calsazo.tver.basis.data.area;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Area;

public class AreaIndexDataGetResponse extends DataResponse {

	private static final String TAG = AreaIndexDataGetResponse.class
			.getSimpleName();

	private List<Area> areas;

	public AreaIndexDataGetResponse(List<Area> areas) {
		this.areas = areas;
	}

	public List<Area> getAreas() {
		return areas;
	}
}
