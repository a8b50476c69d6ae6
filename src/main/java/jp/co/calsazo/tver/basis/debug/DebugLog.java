/*
 * Logging facade in which only the error-level methods reach android.util.Log. The verbose, debug,
 * warning and info methods have empty bodies and drop their messages.
 */
package jp.co.calsazo.tver.basis.debug;

import android.util.Log;

public class DebugLog {

    private static final String TAG = DebugLog.class.getSimpleName();

	public static void v(String tag, String msg) {
	}

	public static void v(String tag, String msg, Throwable throwable) {
	}

	public static void d(String tag, String msg) {
	}

	public static void d(String tag, String msg, Throwable throwable) {
	}

	public static void w(String tag, String msg) {
	}

	public static void w(String tag, String msg, Throwable throwable) {
	}

	public static void i(String tag, String msg) {
	}

	public static void i(String tag, String msg, Throwable throwable) {
	}

	public static void e(String tag, String msg) {
	    Log.e(safeToString(tag), safeToString(msg));
	}

	public static void e(String tag, String msg, Throwable throwable) {
	    Log.e(safeToString(tag), safeToString(msg), throwable);
	}

    /**
     * A null tag or message becomes an empty string before it is passed to Log.e.
     */
    private static String safeToString(Object object) {
        if (object == null) {
            return "";
        }
        return object.toString();
    }

}
