/*
 * Base response wrapping a list of Service models that ServiceDataManager reads from the master
 * database; the list reference is stored and returned as given.
 */
package jp.co.calsazo.tver.basis.data.service;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.Service;

public class ServiceDataGetResponse extends DataResponse {
	private static final String TAG = ServiceDataGetResponse.class
			.getSimpleName();

	private List<Service> services;

	public ServiceDataGetResponse(List<Service> services) {
		this.services = services;
	}

	public List<Service> getServices() {
		return services;
	}
}
