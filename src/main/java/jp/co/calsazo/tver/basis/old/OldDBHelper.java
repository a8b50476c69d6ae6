/*
 * Opens and migrates the SQLite file tverdatabase.db at schema version 11 through
 * SQLiteOpenHelper, with instances handed out by the synchronized getInstance. onCreate builds
 * three tables, network, my_network and subscribe_push, from the SQL constants. onUpgrade picks a
 * starting case from the stored version and lets the cases fall through, so each later step also
 * runs. Versions 1 to 3 drop a list of tables and call onCreate, versions 4 to 9 run a chain of
 * drops and re-creations, and version 10 changes nothing. For a non-null database every statement
 * goes through SQLiteInstrumentation.execSQL.
 */
package jp.co.calsazo.tver.basis.old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * SQLLite管理用ヘルパー
 * 
 */
public class OldDBHelper extends SQLiteOpenHelper {
    /**
     * データーベースバージョン<br/>
     * データーベースの構成を変更する場合、バージョンを上げる事
     */
    public static final int OLD_DB_VERSION = 11;
    /** データーベースファイル名 */
    public static final String OLD_DB_NAME = "tverdatabase.db";
    /**
     * Shared instance created on the first getInstance call; the Context given then is the one
     * passed to SQLiteOpenHelper, and contexts from later calls are ignored.
     */
    private static OldDBHelper mInstance = null;

    /**
     * Creates the network table; the trailing numbers mark each column's position counted from _id
     * at 0, so a select * on this table puts network_id at index 1 and is_bs at index 9.
     */
    private static final String SQL_NETWORK = "create table network("
            + "_id integer NOT NULL primary key autoincrement," // 0
            + "network_id integer," // 1
            + "ts_name text," // 2
            + "ts_nickname text," // 3
            + "remote_control_key_id integer," // 4
            + "area_code integer," // 5
            + "order_id integer," // 6
            + "no_past integer," // 7
            + "service_id integer," // 8
            + "is_bs integer)";// 9

    /**
     * Creates my_network, which pairs a network_id with a my_order position; OldMyNetWorkDao joins
     * it to network on network_id and sorts by my_order.
     */
    private static final String SQL_MY_NETWORK = "create table my_network("
            + "_id integer NOT NULL primary key autoincrement," // 0
            + "network_id integer, " // 1
            + "my_order integer)";// 2

    /**
     * Creates subscribe_push, which onUpgrade drops and re-creates empty for any stored version
     * from 4 to 9, so its rows do not survive those upgrades.
     */
    private static final String SQL_SUBSCRIBE_TABLE_PUSH = "create table subscribe_push("
            + "_id integer NOT NULL primary key autoincrement,"
            + "program_id text,"
            + "start_time text,"
            + "end_time text,"
            + "title text,"
            + "sub_title text,"
            + "date text,"
            + "expire text,"
            + "service text,"
            + "media text,"
            + "push_flag integer,"
            + "notify_time_flag integer)";

    /**
     * Private so instances come from getInstance; the null CursorFactory makes SQLiteOpenHelper
     * use its default cursors.
     */
    private OldDBHelper(Context context) {
        super(context, OLD_DB_NAME, null, OLD_DB_VERSION);
    }

    /**
     * シングルトン
     * 
     * @param context
     *            Context
     * @return OldDBHelper
     */
    public static synchronized OldDBHelper getInstance(Context context) {
        // The method is synchronized on the class, so two threads calling at once still end up
        // with a single helper.
        if (mInstance == null) {
            mInstance = new OldDBHelper(context);
        }
        return mInstance;
    }

    /**
     * Runs when SQLiteOpenHelper opens a file with no stored version, and is also called from
     * onUpgrade for versions 1 to 3; the CREATE TABLE statements have no IF NOT EXISTS, so each
     * table must be absent when this runs.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // テーブル作成
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(SQL_NETWORK);
        } else {
            // Branch taken for any non-null database, because instanceof is true for every
            // SQLiteDatabase; the same two-way test guards every statement in this class.
            SQLiteInstrumentation.execSQL(sqLiteDatabase,
                    SQL_NETWORK);
        }

        // テーブル作成
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(SQL_MY_NETWORK);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase,
                    SQL_MY_NETWORK);
        }

        // テーブル作成
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(SQL_SUBSCRIBE_TABLE_PUSH);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase,
                    SQL_SUBSCRIBE_TABLE_PUSH);
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than OLD_DB_VERSION; newVersion
     * is not consulted, only oldVersion picks the entry case, and the cases without break chain
     * each step into the next.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,
            int newVersion) {

        // Example: a stored version of 7 starts at case 7, drops fan_zu_table, then runs the case
        // 8 and case 9 steps and ends with an empty subscribe_push; a stored version of 10 goes
        // straight to default and keeps every table.
        switch (oldVersion) {

        // Versions 1 to 3 share one path: drop every listed table, including tables that onCreate
        // does not re-create, then rebuild through onCreate.
        case 1:
        case 2:
        case 3:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                // DROP TABLE IF EXISTS does nothing when the table is absent, so these statements
                // succeed whichever of the listed tables a given file actually has.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS recent");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS recent");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS popular");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS popular");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lastminute");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS lastminute");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS topic");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS topic");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mycatchup");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS mycatchup");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS myprogram");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS myprogram");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mytopic");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS mytopic");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mylist");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS mylist");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS personmylist");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS personmylist");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS loginmylist");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS loginmylist");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS loginpersonmylist");
            } else {
                SQLiteInstrumentation
                        .execSQL(
                                sqLiteDatabase,
                                "DROP TABLE IF EXISTS loginpersonmylist");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_person");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS search_person");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_catchup");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS search_catchup");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tag");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS tag");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS record_tag");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS record_tag");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ids");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS ids");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                // play_progress is the last table dropped on this path; the contents of every
                // dropped table are discarded, not migrated.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS play_progress");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS play_progress");
            }

            // Rebuilds the three tables of the current schema once the listed ones are gone.
            onCreate(sqLiteDatabase);

            // Returns instead of falling into case 4, so the later drop and re-create steps do not
            // run again on the tables onCreate has just made.
            return;
        // Version 4 first drops ad_msg, then continues into the version 5 steps.
        case 4:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ad_msg");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS ad_msg");
            }
        // Entered directly for version 5 or by fallthrough from 4; removes play_progress and
        // record_tag, neither of which is re-created.
        case 5:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS play_progress");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS play_progress");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS record_tag");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS record_tag");
            }

        // From version 6 on, network and my_network are dropped and rebuilt empty, so stored
        // network rows and my_order positions are lost and OldMyNetWorkDao.getMyNetworksString
        // returns "" until rows are inserted again.
        case 6:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS area");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS area");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS network");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS network");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS my_network");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS my_network");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS subscribe_push");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS subscribe_push");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                // fan_zu_table is dropped here and again in case 7; the second drop does nothing
                // because of IF EXISTS.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fan_zu_table");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS fan_zu_table");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_table");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS search_table");
            }

            // テーブル再作成
            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL(SQL_NETWORK);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        SQL_NETWORK);
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL(SQL_MY_NETWORK);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        SQL_MY_NETWORK);
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL(SQL_SUBSCRIBE_TABLE_PUSH);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        SQL_SUBSCRIBE_TABLE_PUSH);
            }

        // Version 7 starts here and only needs fan_zu_table removed before the version 8 and 9
        // steps.
        case 7:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fan_zu_table");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS fan_zu_table");
            }

        // Version 8 drops five tables, some of which the version 1 to 3 path also lists; IF EXISTS
        // means the overlap raises no error.
        case 8:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS recent");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS recent");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS popular");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS popular");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lastminute");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS lastminute");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mycatchup");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS mycatchup");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_catchup");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS search_catchup");
            }

        // Every stored version from 4 to 9 ends here, dropping subscribe_push and creating it
        // again with the current column list, so its rows never survive such an upgrade.
        case 9:

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS subscribe_push");
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        "DROP TABLE IF EXISTS subscribe_push");
            }

            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL(SQL_SUBSCRIBE_TABLE_PUSH);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                        SQL_SUBSCRIBE_TABLE_PUSH);
            }
        // Version 10, and any other value not listed, lands here and leaves the schema unchanged;
        // version 11 never reaches onUpgrade because it already matches OLD_DB_VERSION.
        default:

            break;
        }
    }

}
