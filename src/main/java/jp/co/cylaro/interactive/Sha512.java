/*
 * Reads the tracking UUID from private shared preferences and returns its SHA-512 digest as
 * lower-case hex, or the UUID itself if the digest cannot be made.
 */
package jp.co.cylaro.interactive;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-512 digest of the stored tracking UUID, as lower-case hex. DatabaseHelper names the
 * beacon database after it.
 */
class Sha512 {

	/**
	 * Same preference file and key that VrInteractiveTracking.replaceUUID writes, so a replaced
	 * UUID changes the digest.
	 */
	private static final String UUIDPREF = "vr_interactive_tracking_uuid";
	private static final String VRPREF = "vr_interactive_tracking_pref";

	private final Context context;

	Sha512(Context context) {
		this.context = context;
	}

	String digestDbSha512() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(VRPREF, Context.MODE_PRIVATE);
		// A missing UUID is read as an empty string and digested like any other value.
		String uuid = sharedPreferences.getString(UUIDPREF, "");
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-512");
			// Encodes explicitly as UTF-8, so the digest does not depend on the platform's default
			// charset.
			byte[] bytes = digest.digest(uuid.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// b & 0xff keeps each byte unsigned and %02x pads it to two digits, giving 128 hex
				// characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// On failure the raw UUID is returned, so the database name still comes from the UUID.
			return uuid;
		}
	}
}
