/*
 * Reads every row flagged for push from the subscribe_push table and copies each one into an
 * OldPushBean. The database comes from the shared OldDatabaseManager, which is opened at the start
 * of the read and closed again after the cursor is used up. The DAO is a lazily created singleton
 * with no state of its own.
 */
package jp.co.calsazo.tver.basis.old;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class OldPushDao {

    private static OldPushDao mInstance;

    /**
     * Double-checked locking, so only the first caller builds the instance; the class keeps no
     * other state.
     */
    public static OldPushDao getInstance() {
        if (mInstance == null) {
            synchronized (OldPushDao.class) {
                if (mInstance == null) {
                    mInstance = new OldPushDao();
                }
            }
        }
        return mInstance;
    }

    /**
     * 通知登録済みのPushTableの情報を取得する
     *
     * @return {@link OldPushBean}
     */
    public List<OldPushBean> getOldPushBeans() {
        List<OldPushBean> results = new ArrayList<>();

        Cursor cursor = null;

        // This must be balanced by the closeDatabase call below, which releases
        // OldDatabaseManager's hold on the database.
        SQLiteDatabase db = OldDatabaseManager.getInstance().openDatabase();

        // When the database is closed or read-only, no query runs and an empty list is returned.
        if (db.isOpen() && !db.isReadOnly()) {

            // Only rows with push_flag = 1 are read, which is why each bean below gets that flag
            // as a constant rather than from the cursor.
            String selection = "select * from subscribe_push where push_flag = 1";

            cursor = db.rawQuery(selection, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    OldPushBean oldPushBeans = new OldPushBean();
                    // Each column is looked up by name on every row. A column missing from the
                    // table gives index -1, and Cursor rejects that index.
                    oldPushBeans.setProgramId(cursor.getString(cursor.getColumnIndex("program_id")));
                    oldPushBeans.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    oldPushBeans.setSubTitle(cursor.getString(cursor.getColumnIndex("sub_title")));
                    oldPushBeans.setService(cursor.getString(cursor.getColumnIndex("service")));
                    oldPushBeans.setDate(cursor.getString(cursor.getColumnIndex("date")));
                    oldPushBeans.setExpire(cursor.getString(cursor.getColumnIndex("expire")));
                    oldPushBeans.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                    oldPushBeans.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                    oldPushBeans.setMedia(cursor.getString(cursor.getColumnIndex("media")));
                    oldPushBeans.setPushFlag(1);
                    oldPushBeans.setNotifyTimeFlag(cursor.getInt(cursor.getColumnIndex("notify_time_flag")));

                    results.add(oldPushBeans);
                }
                // The cursor is closed before the database so the manager does not release it
                // while rows are still being read.
                cursor.close();
            }

            OldDatabaseManager.getInstance().closeDatabase();
        }

        // The list is never null: it holds one bean per matching row, or nothing.
        return results;
    }
}
