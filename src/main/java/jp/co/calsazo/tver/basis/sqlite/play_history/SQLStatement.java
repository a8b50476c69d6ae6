/*
 * Keeps the SQL text for the watching_catchups and watched_catchups tables used by
 * PlayHistoryDbManager; placeholder order follows the argument arrays built there.
 */
package jp.co.calsazo.tver.basis.sqlite.play_history;

class SQLStatement {
    static final String SELECT_FROM_WATCHING_CATCHUPS = "select catchup_id from watching_catchups order by created_at desc; ";
    static final String INSERT_INTO_WATCHING_CATCHUPS = "insert or replace into watching_catchups (catchup_id, created_at) values (?, ?); ";
    static final String DELETE_FROM_WATCHING_CATCHUPS = "delete from watching_catchups; ";
    /**
     * strftime('%s', …) turns both the stored ISO 8601 timestamp and the bound cutoff into Unix
     * seconds, so rows older than the cutoff are deleted whatever the exact string formatting.
     */
    static final String DELETE_OLD_WATCHING_CATCHUPS = "delete from watching_catchups where strftime('%s', created_at) < strftime('%s', ?); ";
    static final String DELETE_FROM_WATCHING_CATCHUPS_BY_CATCHUP_ID = "delete from watching_catchups where catchup_id = ?; ";

    static final String SELECT_FROM_WATCHED_CATCHUPS = "select catchup_id from watched_catchups order by watched_at desc limit ?; ";
    static final String INSERT_INTO_WATCHED_CATCHUPS = "insert or replace into watched_catchups (catchup_id, watched_at) values (?, ?); ";
    static final String DELETE_FROM_WATCHED_CATCHUPS = "delete from watched_catchups; ";
}
