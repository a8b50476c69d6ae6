/*
 * Serves on-air alert add, update, delete, list and check requests synchronously against
 * OnAirAlertDbManager, wrapping each database result in a matching response object. It also
 * migrates alerts from the older storage into the database once, guarded by a flag kept in the old
 * preferences.
 */
package jp.co.calsazo.tver.basis.data.on_air_alert;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.old.OldPushBean;
import jp.co.calsazo.tver.basis.old.OldPushDao;
import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.co.calsazo.tver.basis.sqlite.on_air_alert.OnAirAlertDbManager;

public class OnAirAlertDataManager extends DataManager {
    private static final String TAG = OnAirAlertDataManager.class.getSimpleName();

    private OnAirAlertDbManager onAirAlertDbManager;

    public OnAirAlertDataManager(Context context) {
        // With a null context the database manager stays null. Only the list request checks for
        // this and returns an empty list; the other requests and the import expect a non-null
        // context.
        if (context == null) return;
        this.applicationContext = context;
        this.onAirAlertDbManager = new OnAirAlertDbManager(context);
    }

    @Override
    public void cancelRequests() {
    }

    // リクエスト ////////////////////////////////////////////////////////////////////////////
    public OnAirAlertAddResponse request(OnAirAlertAddRequest onAirAlertAddRequest) {
        OnAirAlert onAirAlert = onAirAlertAddRequest.getOnAirAlert();
        // The insert's boolean is passed through unchanged, and no duplicate check is done here
        // before inserting.
        boolean result = onAirAlertDbManager.insertOnAirAlert(onAirAlert);

        return new OnAirAlertAddResponse(result);
    }

    public OnAirAlertUpdateResponse request(OnAirAlertUpdateRequest onAirAlertUpdateRequest) {
        OnAirAlert onAirAlert = onAirAlertUpdateRequest.getOnAirAlert();
        boolean isSuccess = onAirAlertDbManager.updateOnAirAlert(onAirAlert);
        return new OnAirAlertUpdateResponse(isSuccess);
    }

    public OnAirAlertDeleteResponse request(OnAirAlertDeleteRequest onAirAlertDeleteRequest) {
        OnAirAlert onAirAlert = onAirAlertDeleteRequest.getOnAirAlert();
        boolean result = onAirAlertDbManager.deleteOnAirAlert(onAirAlert);

        return new OnAirAlertDeleteResponse(result);
    }


    public OnAirAlertsGetResponse request(OnAirAlertsGetRequest onAirAlertsGetRequest) {
        if (onAirAlertDbManager != null) {
            List<OnAirAlert> onAirAlerts = onAirAlertDbManager.selectOnAirAlerts();
            return new OnAirAlertsGetResponse(onAirAlerts);
        } else {
            return new OnAirAlertsGetResponse(new ArrayList<OnAirAlert>());
        }
    }

    public OnAirAlertCheckResponse request(OnAirAlertCheckRequest onAirAlertCheckRequest) {
        List<String> onAirAlertProgramIds = onAirAlertDbManager.getOnAirAlertProgramIdList();
        // Loads every stored program ID and searches that list, so each check reads all alerts'
        // IDs from the database.
        boolean isAdded = onAirAlertProgramIds.contains(onAirAlertCheckRequest.getProgramId());

        return new OnAirAlertCheckResponse(isAdded);
    }

    /**
     *  旧形式の番組通知をSQLiteにインポートする。
     */
    public void importOldOnAirAlerts() {
        // 既にインポート済みの時はスルーする。
        if (OldTverPreferences.onAirAlertImported(applicationContext)) {
            return;
        }

        OldPushDao oldPushDao = OldPushDao.getInstance();
        List<OldPushBean> oldPushBeans = oldPushDao.getOldPushBeans();

        // The import creates its own database manager from applicationContext, separate from the
        // field.
        OnAirAlertDbManager onAirAlertDbManager = new OnAirAlertDbManager(applicationContext);

        for (OldPushBean oldPushBean : oldPushBeans) {
            OnAirAlert onAirAlert = oldPushBean.createOnAirAlert();

            // 問題レコードは取り込まない。
            if (onAirAlert.getProgramId() != null &&
                onAirAlert.getTitle() != null &&
                onAirAlert.getTsNickname() != null &&
                onAirAlert.getStartTime() != null) {
                // The insert result is ignored, so a failed insert does not stop the loop.
                onAirAlertDbManager.insertOnAirAlert(onAirAlert);
            }
        }

        // The flag is set after the loop whatever happened to individual records. An exception
        // before this line leaves the flag unset, so the whole import runs again on the next call.
        OldTverPreferences.setOnAirAlertsImported(applicationContext);
    }
}
