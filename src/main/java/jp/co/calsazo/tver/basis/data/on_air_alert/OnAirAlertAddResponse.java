/*
 * Holds the boolean returned by the database insert for an add request; OnAirAlertDataManager
 * builds it synchronously.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataResponse;

public class OnAirAlertAddResponse extends DataResponse {
    private static final String TAG = OnAirAlertAddResponse.class.getSimpleName();

    private boolean result;

    public OnAirAlertAddResponse(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
