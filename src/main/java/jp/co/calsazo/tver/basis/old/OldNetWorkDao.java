/*
 * Lazily builds one shared OldNetWorkDao in getInstance, using double-checked locking. Later calls
 * return that same object whatever Context they pass.
 */
package jp.co.calsazo.tver.basis.old;

import android.content.Context;

public class OldNetWorkDao {

    private static OldNetWorkDao mInstance;

    /**
     * The Context is accepted but not stored, so the instance holds no reference to it.
     */
    private OldNetWorkDao(Context context) {
    }

    public static OldNetWorkDao getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OldNetWorkDao.class) {
                if (mInstance == null) {
                    mInstance = new OldNetWorkDao(context);
                }
            }
        }
        return mInstance;
    }
}
