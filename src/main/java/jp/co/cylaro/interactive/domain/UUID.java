package jp.co.cylaro.interactive.domain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracking UUID the beacon library keeps in its preferences (written on the first use of the
 * library's database).
 */
public class UUID {

	private static final String UUIDPREF = "vr_interactive_tracking_uuid";
	private static final String VRPREF = "vr_interactive_tracking_pref";

	private final Context context;

	public UUID(Context context) {
		this.context = context;
	}

	/**
	 * @return the stored UUID, or null when none was stored yet
	 */
	public String load() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(VRPREF, Context.MODE_PRIVATE);
		return sharedPreferences.getString(UUIDPREF, null);
	}
}
