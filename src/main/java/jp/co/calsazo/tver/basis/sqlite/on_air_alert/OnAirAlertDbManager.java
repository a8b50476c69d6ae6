/*
 * Stores and reads next-broadcast alert records in the on_air_alerts table through the helper
 * inherited from DbManager, using the statements in this package's SQLStatement. Each write binds
 * an OnAirAlert's fields as string arguments and returns the helper's success flag. Reads turn the
 * rows into OnAirAlert objects in three shapes: a list ordered by start_time, a map keyed by
 * program id, or a bare list of program ids.
 */
package jp.co.calsazo.tver.basis.sqlite.on_air_alert;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.sqlite.DbManager;

/**
 * 次回配信通知用のSQLite操作クラス
 */
public class OnAirAlertDbManager extends DbManager {
    private static final String TAG = OnAirAlertDbManager.class.getSimpleName();

    public OnAirAlertDbManager(Context context) {
        super(context);
    }

    public boolean insertOnAirAlert(OnAirAlert alert) {
        // Uses insert or replace, so a row that conflicts on a unique column is overwritten
        // instead of failing; the argument order must match the column list program_id, title,
        // ts_nickname, start_time, timing.
        String sql = SQLStatement.INSERT_ON_AIR_ALERT;
        String[] args = {
            alert.getProgramId(),
            alert.getTitle(),
            alert.getTsNickname(),
            alert.getStartTime(),
            Integer.toString(alert.getTiming())
        };
        return helper.execute(sql, args);
    }

    public boolean updateOnAirAlert(OnAirAlert alert) {
        String sql = SQLStatement.UPDATE_ON_AIR_ALERT;
        // program_id comes last because it binds the where clause, which follows the four set
        // columns.
        String[] args = {
            alert.getTitle(),
            alert.getTsNickname(),
            alert.getStartTime(),
            Integer.toString(alert.getTiming()),
            alert.getProgramId()
        };
        return helper.execute(sql, args);
    }

    public boolean deleteOnAirAlert(OnAirAlert alert) {
        String sql = SQLStatement.DELETE_ON_AIR_ALERT;
        String[] args = {alert.getProgramId()};
        return helper.execute(sql, args);
    }

    public List<OnAirAlert> selectOnAirAlerts() {
        String sql = SQLStatement.SELECT_ON_AIR_ALERTS;
        List<Map<String, String>> results = helper.rawQuery(sql);
        return OnAirAlert.parseRecords(results);
    }

    public Map<String, OnAirAlert> getOnAirAlertsMap() {
        Map<String, OnAirAlert> map = new HashMap<String, OnAirAlert>();
        // Rows arrive ordered by start_time, so if two share a program id the later-starting one
        // is kept; the HashMap itself keeps no order.
        for (OnAirAlert alert : selectOnAirAlerts()) {
            map.put(alert.getProgramId(), alert);
        }
        return map;
    }

    public List<String> getOnAirAlertProgramIdList() {
        String sql = SQLStatement.SELECT_PROGRAM_ID_FROM_ON_AIR_ALERTS;
        return helper.noKeyQuery(sql);
    }
}
