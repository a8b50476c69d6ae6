/*
 * HTTP request aimed at ServerInfo.TVER_ADVERTISE_JSON_URL; AdvertiseDataManager creates a new one
 * for each advertising data request.
 */
package jp.co.calsazo.tver.basis.data.remote_config;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.http.HttpRequest;

class AdvertiseJsonGetRequest extends HttpRequest {
	private static final String TAG = AdvertiseJsonGetRequest.class
			.getSimpleName();

	/**
	 * コンストラクタ
	 * 
	 */
	public AdvertiseJsonGetRequest() {
		super(ServerInfo.TVER_ADVERTISE_JSON_URL, 1);
	}
}
