/*
 * Holds the boolean returned by the database update for an update request, created synchronously
 * by OnAirAlertDataManager.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class OnAirAlertUpdateResponse extends DataResponse {
    private static final String TAG = OnAirAlertUpdateResponse.class.getSimpleName();

    private boolean result;

    public OnAirAlertUpdateResponse(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
