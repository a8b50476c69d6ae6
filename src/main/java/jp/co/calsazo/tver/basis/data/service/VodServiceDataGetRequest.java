/*
 * Service query preset to type vod; ServiceDataManager's dedicated overload is chosen only when
 * this class is the argument's static type.
 */
package jp.co.calsazo.tver.basis.data.service;

public class VodServiceDataGetRequest extends ServiceDataGetRequest {
	private static final String TAG = VodServiceDataGetRequest.class
			.getSimpleName();

	public VodServiceDataGetRequest() {
		super();

		this.setType("vod");
	}
}
