/*
 * Carries a program ID that OnAirAlertDataManager looks up among the stored alert program IDs,
 * matching with List.contains equality.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import jp.co.calsazo.tver.basis.base.DataRequest;

public class OnAirAlertCheckRequest extends DataRequest {
    private static final String TAG = OnAirAlertCheckRequest.class.getSimpleName();

    private String programId;

    public OnAirAlertCheckRequest(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }
}
