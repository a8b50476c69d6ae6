package jp.miveza.hamiand1.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process state for the older push handling.
 */
public class SystemUtils {

	/**
	 * Whether a process of the given package is running.
	 */
	public static boolean isAppAlive(Context context, String packageName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
		if (processInfos == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}
}
