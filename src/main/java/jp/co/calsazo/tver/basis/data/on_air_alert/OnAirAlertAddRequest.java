/*
 * Carries the OnAirAlert that OnAirAlertDataManager inserts into the on-air alert database; the
 * reference is stored as given, not copied.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.model.OnAirAlert;

public class OnAirAlertAddRequest extends DataRequest {
    private static final String TAG = OnAirAlertAddRequest.class.getSimpleName();

    private OnAirAlert onAirAlert;

    public OnAirAlertAddRequest(OnAirAlert onAirAlert) {
        this.onAirAlert = onAirAlert;
    }

    public OnAirAlert getOnAirAlert() {
        return onAirAlert;
    }
}
