/*
 * Service query preset to type ondemand; ServiceDataManager's dedicated overload is chosen only
 * when this class is the argument's static type.
 */
package jp.co.calsazo.tver.basis.data.service;

public class OndemandServiceDataGetRequest extends ServiceDataGetRequest {
	private static final String TAG = OndemandServiceDataGetRequest.class
			.getSimpleName();

	public OndemandServiceDataGetRequest() {
		super();

		this.setType("ondemand");
	}
}
