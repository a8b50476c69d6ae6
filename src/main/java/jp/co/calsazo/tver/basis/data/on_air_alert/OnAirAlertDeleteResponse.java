/*
 * Holds the boolean returned by the database delete for a delete request, created synchronously by
 * OnAirAlertDataManager.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class OnAirAlertDeleteResponse extends DataResponse {
    private static final String TAG = OnAirAlertDeleteResponse.class.getSimpleName();

    private boolean result;

    public OnAirAlertDeleteResponse(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
