/*
 * Reports whether the requested program ID was found among the stored on-air alert program IDs, as
 * built by OnAirAlertDataManager.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class OnAirAlertCheckResponse extends DataResponse {
    private static final String TAG = OnAirAlertCheckResponse.class.getSimpleName();

    private boolean isAdded;

    public OnAirAlertCheckResponse(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public boolean isAdded() {
        return isAdded;
    }
}
