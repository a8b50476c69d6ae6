/*
 * Service list that ServiceDataManager returns for an OndemandServiceDataGetRequest, filled from
 * MasterDbManager.getOndemandServices.
 */
package jp.co.calsazo.tver.basis.data.service;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Service;

public class OndemandServiceDataGetResponse extends ServiceDataGetResponse {
	private static final String TAG = OndemandServiceDataGetResponse.class
			.getSimpleName();

	public OndemandServiceDataGetResponse(List<Service> services) {
		super(services);
	}
}
