/*
 * SQL text for reading the service and marker master tables, each sorted by order_id; the typed
 * query binds the type as one argument.
 */
package jp.co.calsazo.tver.basis.sqlite.master;

class SQLStatement {
    static final String SELECT_SERVICE_MASTERS =
            "select * from service_masters order by order_id; ";
    static final String SELECT_SERVICE_MASTERS_BY_TYPE =
            "select * from service_masters where type = ? order by order_id; ";
    static final String SELECT_MARKER_MASTERS =
            "select * from marker_masters order by order_id; ";
}
