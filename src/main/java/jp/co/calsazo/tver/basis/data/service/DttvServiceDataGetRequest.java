/*
 * Service query preset to type dttv; ServiceDataManager's dedicated overload is chosen only when
 * this class is the argument's static type.
 */
package jp.co.calsazo.tver.basis.data.service;

public class DttvServiceDataGetRequest extends ServiceDataGetRequest {
	private static final String TAG = DttvServiceDataGetRequest.class
			.getSimpleName();

	public DttvServiceDataGetRequest() {
		super();

		this.setType("dttv");
	}
}
