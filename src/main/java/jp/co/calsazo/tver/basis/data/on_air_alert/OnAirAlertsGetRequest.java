/*
 * Field-less request asking OnAirAlertDataManager for every stored on-air alert.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class OnAirAlertsGetRequest extends DataRequest {
    private static final String TAG = OnAirAlertsGetRequest.class.getSimpleName();
}
