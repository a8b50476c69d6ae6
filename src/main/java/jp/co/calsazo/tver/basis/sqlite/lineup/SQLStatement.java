/*
 * Holds the SQL text used by the lineup manager for areas, station networks and the user's
 * my_networks selection. Templates containing %s go through String.format to insert a placeholder
 * list before binding, so any literal percent sign added to them would need doubling. The other
 * statements are bound with ? arguments directly.
 */
package jp.co.calsazo.tver.basis.sqlite.lineup;

class SQLStatement {

    /**
     * Picks the area whose name is exactly BS; the caller treats anything other than a single row
     * as not found.
     */
    static final String SELECT_BS_AREA = "select * from area_masters where name = 'BS'; ";

    static final String SELECT_DEFAULT_AREA = "select * from area_masters where name = '東京'; ";

    static final String SELECT_AREA_BY_AREA_CODE = "select * from area_masters where area_code = ?; ";

    /**
     * Selects areas with is_wide = 0, in their order_id sequence.
     */
    static final String SELECT_LOCAL_AREAS = "select * from area_masters where is_wide = 0 order by order_id; ";

    /**
     * Filters network_masters down to the given ids inside a subquery aliased back to the same
     * name, so the outer column references still resolve. The left joins keep every listed network
     * even when it has no my_networks row, in which case checked comes back null, and they add the
     * area name.
     */
    static final String SELECT_DTTV_MY_NETWORKS =
            "select " +
                "network_masters.network_id as network_id, " +
                "channel, " +
                "ts_nickname, " +
                "checked, " +
                "network_masters.no_past as no_past, " +
                "name " +
            "from " +
                // AS句を担うテーブルの定義vvv
                "( " +
                    "select * from network_masters " +
                    "where network_id in (%s) " +
                ") as network_masters " +
                // LEFT joinのクエリvvv
                "left join my_networks " +
                    "on network_masters.network_id = my_networks.network_id " +
                "left join area_masters " +
                    "on network_masters.area_code = area_masters.area_code " +
            "order by " +
                "network_masters.order_id; ";

    /**
     * Same shape as the query above, but selects networks flagged is_bs = 1 instead of an id list.
     */
    static final String SELECT_BS_MY_NETWORKS =
            "select " +
                "network_masters.network_id as network_id, " +
                "channel, " +
                "ts_nickname, " +
                "checked, " +
                "network_masters.no_past as no_past, " +
                "name " +
            "from " +
                "( " +
                    "select * from network_masters " +
                    "where is_bs = 1 " +
                ") as network_masters " +
                "left join my_networks " +
                    "on network_masters.network_id = my_networks.network_id " +
                "left join area_masters " +
                    "on network_masters.area_code = area_masters.area_code " +
            "order by " +
                "network_masters.order_id; ";

    /**
     * Moves an unchecked network to the end of the order, with display_order one past the current
     * maximum over all rows. Example: with orders 0, 1, 2 and 3 present, the network gets 4. The
     * checked = 0 guard makes re-adding a checked network change nothing.
     */
    static final String ADD_CHECKED_NETWORK =
            "update my_networks " +
            "set " +
                "checked = 1, " +
                "display_order = " +
                    "( " +
                    "select max(display_order) + 1 " +
                    "from my_networks" +
                    ") " +
            "where network_id = ? " +
                "and checked = 0; ";

    /**
     * Clears the flag and order only for listed ids that are currently checked.
     */
    static final String REMOVE_UNCHECKED_NETWORKS =
            "update my_networks " +
            "set checked = 0, display_order = 0 " +
            "where checked = 1 " +
                "and network_id in (%s); ";

    static final String UPDATE_MY_NETWORK =
            "update my_networks " +
            "set checked = ?, display_order = ? " +
            "where network_id = ?; ";

    /**
     * The NOT IN counterpart: resets every checked row whose id is outside the given list.
     */
    static final String UPDATE_UNCHECKED_NETWORKS =
            "update my_networks " +
            "set checked = 0, display_order = 0 " +
            "where checked = 1 " +
                "and network_id not in (%s); ";

    /**
     * Starts from checked my_networks rows and joins master and area data onto them, ordered by
     * the user's display order.
     */
    static final String SELECT_MY_NETWORKS =
            "select " +
                "network_masters.network_id as network_id, " +
                "channel, " +
                "name, " +
                "ts_nickname, " +
                "network_masters.no_past as no_past, " +
                "checked from " +
                "( " +
                    "select * from my_networks " +
                    "where checked = 1 " +
                ") as my_networks " +
                "left join network_masters " +
                    "on my_networks.network_id = network_masters.network_id " +
                "left join area_masters " +
                    "on network_masters.area_code = area_masters.area_code " +
            "order by display_order; ";

    /**
     * Returns the id as read from network_masters, so a checked row with no matching master row
     * yields null.
     */
    static final String SELECT_CHECKED_NETWORK_ID_LIST =
            "select network_masters.network_id as network_id from my_networks " +
                "left join network_masters " +
                    "on my_networks.network_id = network_masters.network_id " +
                "where checked = 1 " +
            "order by display_order; ";

}
