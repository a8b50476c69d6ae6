package jp.miveza.hamiand1.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state for the older screens.
 */
@SuppressWarnings("deprecation")
public class IntenetUtil {

	/** No network connection. */
	public static final int NETWORK_NONE = 0;
	/** Connected by Wi-Fi. */
	public static final int NETWORK_WIFI = 1;
	/** Connected by a mobile network. */
	public static final int NETWORK_MOBILE = 2;
	/** Connected by another kind of network. */
	public static final int NETWORK_OTHER = 3;

	/**
	 * One of NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_OTHER for the active network.
	 */
	public static int getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return NETWORK_NONE;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return NETWORK_WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return NETWORK_MOBILE;
			default:
				return NETWORK_OTHER;
		}
	}

	/**
	 * Name of the active network's kind: "WIFI", "MOBILE", another type's name, or "None".
	 */
	public static String getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "None";
		}
		return info.getTypeName();
	}
}
