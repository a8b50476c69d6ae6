/*
 * Keeps the platform uid, token and member sid in the app-private SharedPreferences file named by
 * NAME. Each getter reads the file anew and returns null when the value was never saved.
 */
package jp.renmeto.appsdk.lib

import android.content.Context
import android.content.SharedPreferences

/**
 * Stored platform info of the API client.
 */
class Preferences(context: Context) {
  private val preferences: SharedPreferences =
    context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

  val platformUid: String?
    get() = preferences.getString(KEY_PLATFORM_UID, null)

  val platformToken: String?
    get() = preferences.getString(KEY_PLATFORM_TOKEN, null)

  val memberSid: String?
    get() = preferences.getString(KEY_MEMBER_SID, null)

  /**
   * apply() updates the values in memory at once and writes to disk later; a null memberSid
   * removes the saved one.
   */
  fun setPlatformInfo(platformUid: String, platformToken: String, memberSid: String?) {
    preferences.edit()
      .putString(KEY_PLATFORM_UID, platformUid)
      .putString(KEY_PLATFORM_TOKEN, platformToken)
      .putString(KEY_MEMBER_SID, memberSid)
      .apply()
  }

  companion object {
    private const val NAME = "jp.renmeto.appsdk"
    private const val KEY_PLATFORM_UID = "platform_uid"
    private const val KEY_PLATFORM_TOKEN = "platform_token"
    private const val KEY_MEMBER_SID = "member_sid"
  }
}
