/*
 * Holds the alert list for a list request. OnAirAlertDataManager passes an empty list rather than
 * null when it has no database manager, and the list is stored by reference.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import java.util.List;

import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.model.OnAirAlert;

public class OnAirAlertsGetResponse extends DataResponse {
    private static final String TAG = OnAirAlertsGetResponse.class.getSimpleName();

    private List<OnAirAlert> onAirAlerts;

    public OnAirAlertsGetResponse(List<OnAirAlert> onAirAlerts) {
        this.onAirAlerts = onAirAlerts;
    }

    public List<OnAirAlert> getOnAirAlerts() {
        return onAirAlerts;
    }
}
