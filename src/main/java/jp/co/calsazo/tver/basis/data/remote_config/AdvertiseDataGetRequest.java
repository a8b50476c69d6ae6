/*
 * Empty data request that AdvertiseDataManager pairs with each HTTP fetch of the advertising
 * settings.
 */
package jp.co.calsazo.tver.basis.data.remote_config;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class AdvertiseDataGetRequest extends DataRequest {
	private static final String TAG = AdvertiseDataGetRequest.class
			.getSimpleName();

}
