/*
 * Records viewing history in two tables: watching_catchups keyed with a creation time, and
 * watched_catchups with a watch time, both stamped with the current moment as an ISO 8601 UTC
 * string. Each save uses insert or replace and returns false without touching the database for a
 * null or empty id. The Catchup overloads only pull out the id and delegate. Saving a watching
 * entry also deletes a cached watching-list API response through CacheDbManager, and reads return
 * bare catchup ids, newest first.
 */
package jp.co.calsazo.tver.basis.sqlite.play_history;

import android.content.Context;

import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.sqlite.DbManager;
import jp.co.calsazo.tver.basis.sqlite.cache.CacheDbManager;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;

/**
 * 再生履歴のSQLite操作クラス
 */
public class PlayHistoryDbManager extends DbManager {
    private static final String TAG = PlayHistoryDbManager.class.getSimpleName();

    public PlayHistoryDbManager(Context context) {
        super(context);
    }

    public List<String> getWatchingCatchupIds() {
        String sql = SQLStatement.SELECT_FROM_WATCHING_CATCHUPS;
        return helper.noKeyQuery(sql);
    }

    /**
     * Returns true only when the row is written and the cache delete also succeeds; because of &&,
     * a failed insert skips the cache delete entirely, and a new CacheDbManager is made on the
     * application context for each call.
     */
    public boolean saveWatchingCatchup(String catchupId) {
        boolean ret = false;
        if (catchupId != null && catchupId.length() >= 1) {
            String sql = SQLStatement.INSERT_INTO_WATCHING_CATCHUPS;
            String[] args = {
                catchupId,
                DateTimeUtils.dateToISO8601UTC(new Date())
            };
            CacheDbManager cacheDbManager = new CacheDbManager(applicationContext);
            if (helper.execute(sql, args) && cacheDbManager.deleteListMyListWatchingApiCache())
                ret = true;
        }
        return ret;
    }

    public boolean saveWatchingCatchup(Catchup catchup) {
        boolean ret = false;
        if (catchup != null) {
            String catchupId = catchup.getCatchupId();
            ret = saveWatchingCatchup(catchupId);
        }
        return ret;
    }

    public boolean deleteWatchingCatchups() {
        String sql = SQLStatement.DELETE_FROM_WATCHING_CATCHUPS;
        return helper.execute(sql);
    }

    /**
     * A null date returns false; otherwise rows whose created_at is earlier than deleteDate are
     * removed, with both sides converted to epoch seconds by strftime('%s') so the comparison is
     * numeric.
     */
    public boolean deleteOldWatchingCatchups(Date deleteDate) {
        boolean ret = false;
        if (deleteDate != null) {
            String sql = SQLStatement.DELETE_OLD_WATCHING_CATCHUPS;
            String[] args = {DateTimeUtils.dateToISO8601UTC(deleteDate)};
            ret = helper.execute(sql, args);
        }
        return ret;
    }

    public boolean deleteWatchingCatchup(String catchupId) {
        boolean ret = false;
        if (catchupId != null && catchupId.length() >= 1) {
            String sql = SQLStatement.DELETE_FROM_WATCHING_CATCHUPS_BY_CATCHUP_ID;
            String[] args = {catchupId};
            ret = helper.execute(sql, args);
        }
        return ret;
    }

    public List<String> getWatchedCatchupIds(int limit) {
        String sql = SQLStatement.SELECT_FROM_WATCHED_CATCHUPS;
        // A negative limit is clamped to 0, so getWatchedCatchupIds(-3) binds "0" and returns no
        // ids; the limit is bound as text for the LIMIT placeholder.
        String[] args = {String.valueOf(Math.max(limit, 0))};
        return helper.noKeyQuery(sql, args);
    }

    public boolean saveWatchedCatchup(String catchupId) {
        boolean ret = false;
        if (catchupId != null && catchupId.length() >= 1) {
            String sql = SQLStatement.INSERT_INTO_WATCHED_CATCHUPS;
            String[] args = {
                catchupId,
                DateTimeUtils.dateToISO8601UTC(new Date())
            };
            ret = helper.execute(sql, args);
        }
        return ret;
    }

    public boolean saveWatchedCatchup(Catchup catchup) {
        boolean ret = false;
        if (catchup != null) {
            String catchupId = catchup.getCatchupId();
            ret = saveWatchedCatchup(catchupId);
        }
        return ret;
    }

    public boolean deleteWatchedCatchups() {
        String sql = SQLStatement.DELETE_FROM_WATCHED_CATCHUPS;
        return helper.execute(sql);
    }
}
