/*
 * Wraps one SQLite event table, reached through DatabaseHelper, behind methods that count, list,
 * read, insert and delete rows. The constructor builds the helper, runs createDb and keeps one
 * readable handle in db, which every query and write goes through via openDb. Each public method
 * holds both the instance monitor and lock, so calls run one at a time. A failing SQL call closes
 * db, and the next call's openDb opens it again. Read methods return 0, an empty string or an
 * all-null array when the table is empty or the query fails.
 */
package jp.co.cylaro.interactive;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

class SendDB {

    /**
     * TAG
     */
    private static final String TAG = SendDB.class.getSimpleName();

    /**
     * DB filename
     */
    public static final String DB_NAME = "vr_interactive_tracking.db";

    /**
     * DB operation lock
     */
    private final Object lock = new Object();

    /**
     *  DB
     */
    private DatabaseHelper dbHelper = null;

    /**
     * SQLiteDatabase
     */
    private SQLiteDatabase db = null;

    /**
     * The helper must exist before createDb. The readable db opened last is the only handle the
     * query and write methods use. The catches below close it, and the next call reopens it
     * through openDb.
     */
    public SendDB(Context context) {

        // The helper must be assigned before createDb, which uses it and may replace it on
        // failure.
        dbHelper = new DatabaseHelper(context);
        createDb(context);
        db = dbHelper.getReadableDatabase();
    }  // SendDB()

    /**
     * Reopens the handle only when it is missing or closed, so one connection is reused across
     * calls.
     */
    private SQLiteDatabase openDb() {
        if (db == null || !db.isOpen()) {
            db = dbHelper.getReadableDatabase();
        }
        return db;
    }

    /**
     * DB Delete
     *
     * @param context context
     */
    public void deleteDb(Context context) {
        // Removes four files: the file named by digestDbSha512 plus ".db", the file named DB_NAME,
        // and the "-journal" file of each. A missing file is skipped.
        File file = new File(context.getDatabasePath(new Sha512(context).digestDbSha512() + ".db").getPath());
        if (file.exists()) {
            file.delete();
        }
        file = new File(context.getDatabasePath(SendDB.DB_NAME).getPath());
        if (file.exists()) {
            file.delete();
        }
        file = new File(context.getDatabasePath(new Sha512(context).digestDbSha512() + ".db").getPath() + "-journal");
        if (file.exists()) {
            file.delete();
        }
        file = new File(context.getDatabasePath(SendDB.DB_NAME).getPath() + "-journal");
        if (file.exists()) {
            file.delete();
        }
    }  // deleteDb()

    /**
     * Create DB
     *
     * @param context context
     */
    private void createDb(Context context) {
        synchronized (lock) {
            try {
                if (dbHelper != null) {
                    // Opening and closing a writable database makes the helper create or upgrade
                    // its file before the cleanup below.
                    dbHelper.getWritableDatabase().close();
                    // Deletes the file named DB_NAME and the journal files of both names, but not
                    // the digest-named ".db" file itself.
                    File file = new File(context.getDatabasePath(SendDB.DB_NAME).getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    file = new File(context.getDatabasePath(new Sha512(context).digestDbSha512() + ".db").getPath() + "-journal");
                    if (file.exists()) {
                        file.delete();
                    }
                    file = new File(context.getDatabasePath(SendDB.DB_NAME).getPath() + "-journal");
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                deleteDb(context);
                dbHelper = null;
                dbHelper = new DatabaseHelper(context);
                dbHelper.getWritableDatabase().close();
            }
        }
    }  // createDb()

    /**
     * Get Count
     *
     * @param context context
     * @return Log Count
     */
    public synchronized int getCount(Context context) {

        synchronized (lock) {

            StringBuilder sb = new StringBuilder()
                    .append("SELECT COUNT(*) FROM ").append(DatabaseHelper.TABLE_NAME).append(";");

            Cursor cursor = null;

            int count = 0;

            try {

                // Only SQLiteException is caught, so a failure leaves count at 0.
                cursor = openDb().rawQuery(sb.toString(), null);

                // COUNT(*) always yields one row; for an empty table it reads 0.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
                cursor.close();

            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }

            return count;
        }
    }

    /**
     * getAll
     *
     * @param context context
     * @return all rows, comma separated, one per line
     */
    public synchronized String getAll(Context context) {
        synchronized (lock) {
            StringBuilder sb = new StringBuilder()
                    .append("SELECT * FROM ").append(DatabaseHelper.TABLE_NAME).append(";");

            Cursor cursor = null;
            StringBuilder buf = new StringBuilder();
            try {
                cursor = openDb().rawQuery(sb.toString(), null);
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is read as an int and columns 1 to 14 as strings, joined by
                        // commas with one line per row. A null column prints as "null", and an
                        // empty table gives "".
                        buf.append(cursor.getInt(0))
                                .append("," + cursor.getString(1))
                                .append("," + cursor.getString(2))
                                .append("," + cursor.getString(3))
                                .append("," + cursor.getString(4))
                                .append("," + cursor.getString(5))
                                .append("," + cursor.getString(6))
                                .append("," + cursor.getString(7))
                                .append("," + cursor.getString(8))
                                .append("," + cursor.getString(9))
                                .append("," + cursor.getString(10))
                                .append("," + cursor.getString(11))
                                .append("," + cursor.getString(12))
                                .append("," + cursor.getString(13))
                                .append("," + cursor.getString(14))
                                .append("\n");
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
            return buf.toString();
        }
    }

    /**
     * getDate
     *
     * @param context context
     * @param index   index
     * @return String[]
     */
    public synchronized String[] getDate(Context context, int index) {

        synchronized (lock) {

            StringBuilder sb = new StringBuilder()
                    .append("SELECT * FROM ").append(DatabaseHelper.TABLE_NAME).append(" where event_index = " + index + ";");

            Cursor cursor = null;
            // Stays all null when no row has this event_index or the query fails.
            String[] result = new String[15];
            try {
                cursor = openDb().rawQuery(sb.toString(), null);
                if (cursor.moveToFirst()) {
                    // Fills the slots out of column order: columns 1 to 9 go to slots 0 to 8, with
                    // column 2 read as an int and turned back into text, column 0 goes to slot 9,
                    // and columns 10 to 14 keep their numbers. For example, a row whose column 0
                    // is 42 yields result[9] = "42".
                    result[0] = cursor.getString(1);
                    result[1] = String.valueOf(cursor.getInt(2));
                    result[2] = cursor.getString(3);
                    result[3] = cursor.getString(4);
                    result[4] = cursor.getString(5);
                    result[5] = cursor.getString(6);
                    result[6] = cursor.getString(7);
                    result[7] = cursor.getString(8);
                    result[8] = cursor.getString(9);
                    result[9] = String.valueOf(cursor.getInt(0));
                    result[10] = cursor.getString(10);
                    result[11] = cursor.getString(11);
                    result[12] = cursor.getString(12);
                    result[13] = cursor.getString(13);
                    result[14] = cursor.getString(14);
                }
                cursor.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * getDateOffset
     *
     * @param context context
     * @param index   index
     * @return String[]
     */
    public synchronized String[] getDateOffset(Context context, int index) {
        synchronized (lock) {
            StringBuilder sb = new StringBuilder()
                    .append("SELECT * FROM ").append(DatabaseHelper.TABLE_NAME).append(" limit 1 offset " + index + ";");

            Cursor cursor = null;
            String[] result = new String[15];
            try {
                cursor = openDb().rawQuery(sb.toString(), null);
                // Uses the same column-to-slot mapping as getDate.
                if (cursor.moveToFirst()) {
                    result[0] = cursor.getString(1);
                    result[1] = String.valueOf(cursor.getInt(2));
                    result[2] = cursor.getString(3);
                    result[3] = cursor.getString(4);
                    result[4] = cursor.getString(5);
                    result[5] = cursor.getString(6);
                    result[6] = cursor.getString(7);
                    result[7] = cursor.getString(8);
                    result[8] = cursor.getString(9);
                    result[9] = String.valueOf(cursor.getInt(0));
                    result[10] = cursor.getString(10);
                    result[11] = cursor.getString(11);
                    result[12] = cursor.getString(12);
                    result[13] = cursor.getString(13);
                    result[14] = cursor.getString(14);
                }
                cursor.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * DB insert data
     *
     * @param context   context
     * @param eventName
     * @param timestamp
     * @param opt1      VR_opt1
     * @param opt2      VR_opt2
     * @param opt3      VR_opt3
     * @param opt4      VR_opt4
     * @param opt5      VR_opt5
     * @param opt6      VR_opt6
     * @param opt7      VR_opt7
     * @param opt8      VR_opt8
     * @param opt9      VR_opt9
     * @param opt14     VR_opt14
     * @param opt15     VR_opt15
     * @param mId       Monitor ID
     */
    public synchronized void insertData(
            Context context, String eventName, int timestamp,
            String opt1, String opt2, String opt3, String opt4, String opt5,
            String opt6, String opt7, String opt8, String opt9, String opt14,
            String opt15, String mId) {

        synchronized (lock) {

            try {

                // Only opt1 to opt9, opt14 and opt15 are written; columns 10 to 13 are not set by
                // this method.
                ContentValues values = new ContentValues();
                values.put(DatabaseHelper.EVENT_NAME, eventName);
                values.put(DatabaseHelper.EVENT_DATE, timestamp);
                values.put(DatabaseHelper.OPT1, opt1);
                values.put(DatabaseHelper.OPT2, opt2);
                values.put(DatabaseHelper.OPT3, opt3);
                values.put(DatabaseHelper.OPT4, opt4);
                values.put(DatabaseHelper.OPT5, opt5);
                values.put(DatabaseHelper.OPT6, opt6);
                values.put(DatabaseHelper.OPT7, opt7);
                values.put(DatabaseHelper.OPT8, opt8);
                values.put(DatabaseHelper.OPT9, opt9);
                values.put(DatabaseHelper.OPT14, opt14);
                values.put(DatabaseHelper.OPT15, opt15);
                values.put(DatabaseHelper.MONITOR_ID, mId);

                // Any exception is caught here, not only SQLiteException, and it closes the shared
                // handle.
                insert(openDb(), DatabaseHelper.TABLE_NAME, values);

            } catch (Exception e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
        }  // synchronized (lock)
    }  // insertData()

    /**
     * DB insert
     *
     * @param db            SQLiteDatabase
     * @param tableName     tableName
     * @param insertContent insertData
     */
    private void insert(final SQLiteDatabase db, final String tableName, final ContentValues insertContent) {
        // The db passed in is the shared handle, so closing it here also closes the field; openDb
        // reopens it on the next call.
        try {
            db.insert(tableName, null, insertContent);
        } catch (SQLiteException e) {
            e.printStackTrace();
            if (db != null) {
                db.close();
            }
        }
    }  // insert()

    /**
     * Get OlddataIndex
     *
     * @param context context
     * @return index
     */
    public synchronized int getOldDataIndex(Context context) {

        synchronized (lock) {

            StringBuilder sb = new StringBuilder()
                    .append("SELECT event_index FROM ").append(DatabaseHelper.TABLE_NAME).append(";");

            Cursor cursor = null;

            int index = 0;

            try {

                cursor = openDb().rawQuery(sb.toString(), null);
                // Takes event_index from the first row SQLite returns. The result is 0 both for an
                // empty table and on error, so it cannot be told apart from a row whose index is
                // 0.
                if (cursor.moveToFirst()) {
                    index = cursor.getInt(0);
                }

                cursor.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }

            return index;
        }
    }  // getOldDataIndex()

    /**
     * Get NewdataIndex
     *
     * @param context context
     * @return index
     */
    public synchronized int getNewDataIndex(Context context) {

        synchronized (lock) {

            StringBuilder sb = new StringBuilder()
                    .append("SELECT event_index FROM ").append(DatabaseHelper.TABLE_NAME).append(";");

            int index = 0;
            Cursor cursor = null;
            try {

                cursor = openDb().rawQuery(sb.toString(), null);
                // Same query as getOldDataIndex, but reads the last row returned; it is also 0
                // when the table is empty.
                if (cursor.moveToLast()) {
                    index = cursor.getInt(0);
                }
                cursor.close();

            } catch (SQLiteException e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
            return index;
        }
    }  // getNewDataIndex()

    /**
     * DB delete Data
     *
     * @param context context
     * @param index   Deletion target index
     */
    public synchronized void deleteData(Context context, int index) {
        synchronized (lock) {
            try {
                // The index is bound as a "?" argument rather than joined into the SQL text. If no
                // row matches, nothing is deleted and nothing is thrown.
                String[] whereArgs = new String[]{String.valueOf(index)};
                delete(openDb(), "event_index = ?", whereArgs);

            } catch (Exception e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
        }  // synchronized (lock)
    }  // deleteData()

    /**
     * DB allDelete Data
     *
     * @param context context
     */
    public synchronized void allDeleteData(Context context) {

        synchronized (lock) {

            try {

                // A null where clause deletes every row in the table.
                delete(openDb(), null, null);

            } catch (Exception e) {
                e.printStackTrace();
                if (db != null) {
                    db.close();
                }
            }
        }  // synchronized (lock)
    }  // allDeleteData()

    /**
     * Delete
     *
     * @param db                   SQLiteDatabase
     * @param deletionTargetString deleteData
     * @param deleteArg            deleteArgs
     */
    private void delete(final SQLiteDatabase db, final String deletionTargetString, final String[] deleteArg) {
        try {
            // Always targets DatabaseHelper.TABLE_NAME; callers choose only the where clause and
            // its arguments.
            db.delete(DatabaseHelper.TABLE_NAME, deletionTargetString, deleteArg);
        } catch (SQLiteException e) {
            e.printStackTrace();
            if (db != null) {
                db.close();
            }
        }
    }  // delete()
}
