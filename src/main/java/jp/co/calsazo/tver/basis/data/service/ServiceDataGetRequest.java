package jp.co.calsazo.tver.basis.data.service;

import jp.co.calsazo.tver.basis.base.DataRequest;

/**
 * Request for the services of one type ("bs", "dttv", ...). A null type asks for every service.
 */
public class ServiceDataGetRequest extends DataRequest {
	private static final String TAG = ServiceDataGetRequest.class
			.getSimpleName();

	private String type;

	public ServiceDataGetRequest() {
		super();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
