package jp.co.calsazo.tver.basis.old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shares one handle of the old database among the old daos. Each openDatabase is paired with a
 * closeDatabase, and the handle is closed when the last user closes it.
 */
public class OldDatabaseManager {

    private static OldDatabaseManager mInstance;

    private final OldDBHelper mDatabaseHelper;

    private int mOpenCounter;

    private SQLiteDatabase mDatabase;

    private OldDatabaseManager(OldDBHelper helper) {
        mDatabaseHelper = helper;
    }

    public static synchronized void initializeInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OldDatabaseManager(OldDBHelper.getInstance(context));
        }
    }

    public static synchronized OldDatabaseManager getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException(OldDatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }
        return mInstance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        if (mOpenCounter == 1) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        mOpenCounter--;
        if (mOpenCounter == 0) {
            mDatabase.close();
        }
    }
}
