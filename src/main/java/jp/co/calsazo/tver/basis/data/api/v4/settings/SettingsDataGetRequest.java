/*
 * Carries no parameters; it only marks a call to SettingsDataManager.request for the settings
 * data.
 */
package jp.co.calsazo.tver.basis.data.api.v4.settings;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class SettingsDataGetRequest extends DataRequest {

	private static final String TAG = SettingsDataGetRequest.class.getSimpleName();

	public SettingsDataGetRequest() {
	}

}
