/*
 * Serves marker data. The constructor builds a MasterDbManager from the given context, and
 * request() wraps that database's markers in a MarkerListGetResponse. importOldCheckedMarkers()
 * copies the marker codes checked in old preferences into the settings storage, guarded by an
 * imported flag.
 */
package jp.co.calsazo.tver.basis.data.marker;

import android.content.Context;

import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.co.calsazo.tver.basis.sqlite.master.MasterDbManager;

/**
 * マーカーに関するデータの管理クラス。
 */
public class MarkerDataManager extends DataManager {

    private static final String TAG = MarkerDataManager.class.getSimpleName();

    private MasterDbManager masterDbManager;

    public MarkerDataManager(Context context) {
        applicationContext = context;
        masterDbManager = new MasterDbManager(context);
    }

    @Override
    public void cancelRequests() {
    }

    public MarkerListGetResponse request(MarkerListGetRequest req) {
        return new MarkerListGetResponse(masterDbManager.getMarkers());
    }

    /**
     * The flag is set only after every code has been saved, so an exception inside the loop leaves
     * it unset and the whole import runs again on the next call.
     */
    public void importOldCheckedMarkers() {
        if (!OldTverPreferences.checkedMarkersImported(applicationContext)) {
            SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(applicationContext);
            for (String markerCode : OldTverPreferences.getCheckedMarkers(applicationContext)) {
                // Null and empty codes are skipped rather than saved.
                if (markerCode != null && markerCode.length() > 0) {
                    settingLocalStorageManager.saveProgramSelectedMarker(markerCode);
                }
            }
            OldTverPreferences.setCheckedMarkersImported(applicationContext);
        }
    }

}
