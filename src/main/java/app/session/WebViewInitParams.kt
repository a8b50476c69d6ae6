/*
 * Carries the start settings for a web view and turns them into one JSON object, converting each
 * Profile into a WebViewProfile and nesting its JSON under profiles. Equality and hashing cover
 * all seven constructor values, with profiles compared as lists.
 */
package app.session

import org.json.JSONArray
import org.json.JSONObject

class WebViewInitParams(
    val startView: String,
    val spaceID: String,
    val currentProfileID: String,
    val profiles: List<Profile>,
    val darkMode: Boolean?,
    val externalDeviceLoginUrl: String?,
    val settingsType: String?
) {
    fun toJson(): JSONObject {
        val obj = JSONObject()
        obj.put("start_view", startView)
        // With org.json, putting a null value drops the key, so a null settingsType or darkMode
        // leaves type or dark_mode out of the output rather than writing JSON null.
        obj.put("type", settingsType)
        obj.put("space_id", spaceID)
        obj.put("current_profile_id", currentProfileID)
        obj.put("dark_mode", darkMode)

        // An empty URL is treated like null, so the key appears only when there is text to send.
        if (externalDeviceLoginUrl != null && externalDeviceLoginUrl.isNotEmpty()) {
            obj.put("external_device_login_url", externalDeviceLoginUrl)
        }

        val profilesList = JSONArray()
        // Profiles keep their order in the array. Null platform values become empty strings
        // because WebViewProfile needs them non-null; other nullable fields pass through and may
        // later be left out as keys.
        profiles.forEach { profile ->
            val p = WebViewProfile(
                id = profile.id,
                memberSid = profile.memberSid,
                emailHash = profile.emailHash,
                tverIDHash = profile.tverIDHash,
                platformUid = profile.platformUid ?: "",
                    platformToken = profile.platformToken ?: "",
                    platformAdUUID = profile.platformAdUUID ?: "",
                profileType = profile.profileType,
                profileGender = profile.profileGender,
                profileBirthday = profile.profileBirthday,
                profileZipCode = profile.profileZipCode,
                profilePrefCode = profile.profilePrefCode
            )
            profilesList.put(p.toJson())
        }
        obj.put("profiles", profilesList)
        return obj
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewInitParams) return false
        if (startView != other.startView) return false
        if (spaceID != other.spaceID) return false
        if (currentProfileID != other.currentProfileID) return false
        // The list comparison relies on each Profile's own equals, element by element and in
        // order.
        if (profiles != other.profiles) return false
        if (darkMode != other.darkMode) return false
        if (externalDeviceLoginUrl != other.externalDeviceLoginUrl) return false
        if (settingsType != other.settingsType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startView.hashCode()
        result = 31 * result + spaceID.hashCode()
        result = 31 * result + currentProfileID.hashCode()
        result = 31 * result + profiles.hashCode()
        result = 31 * result + (darkMode?.hashCode() ?: 0)
        result = 31 * result + (externalDeviceLoginUrl?.hashCode() ?: 0)
        result = 31 * result + (settingsType?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "WebViewInitParams(startView=$startView, spaceID=$spaceID, currentProfileID=$currentProfileID, profiles=$profiles, darkMode=$darkMode, externalDeviceLoginUrl=$externalDeviceLoginUrl, settingsType=$settingsType)"
}
