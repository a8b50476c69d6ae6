/*
 * Service query preset to type bs; ServiceDataManager's dedicated overload is chosen only when
 * this class is the argument's static type.
 */
package jp.co.calsazo.tver.basis.data.service;

public class BsServiceDataGetRequest extends ServiceDataGetRequest {
	private static final String TAG = BsServiceDataGetRequest.class
			.getSimpleName();

	public BsServiceDataGetRequest() {
		super();

		this.setType("bs");
	}
}
