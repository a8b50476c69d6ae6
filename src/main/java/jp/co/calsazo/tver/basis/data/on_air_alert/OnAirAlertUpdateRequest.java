/*
 * Carries the OnAirAlert that OnAirAlertDataManager passes to the database update; the reference
 * is kept as given and returned unchanged.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.OnAirAlert;

public class OnAirAlertUpdateRequest extends DataRequest {
    private static final String TAG = OnAirAlertUpdateRequest.class.getSimpleName();

    private OnAirAlert onAirAlert;

    public OnAirAlertUpdateRequest(OnAirAlert onAirAlert) {
        this.onAirAlert = onAirAlert;
    }

    public OnAirAlert getOnAirAlert() {
        return onAirAlert;
    }
}
