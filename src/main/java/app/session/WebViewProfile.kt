/*
 * Holds one profile's identifiers and demographic values and writes them out as a flat JSON object
 * with snake_case keys, the form WebViewInitParams nests under profiles. Equality and hashing use
 * all twelve properties.
 */
package app.session

import org.json.JSONObject

class WebViewProfile(
    val id: String,
    var memberSid: String?,
    var emailHash: String?,
    var tverIDHash: String?,
    var platformUid: String,
    var platformToken: String,
    var platformAdUUID: String,
    var profileType: Int?,
    var profileGender: Int?,
    var profileBirthday: String?,
    var profileZipCode: String?,
    var profilePrefCode: Int?
) {
    /**
     * id and the three platform values are non-null and always written; every other value is
     * nullable, and a null one leaves its key out, so the output has between four and twelve keys.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("platform_uid", platformUid)
        json.put("platform_token", platformToken)
        json.put("platform_ad_uuid", platformAdUUID)
        json.put("email_hash", emailHash)
        json.put("tver_id_hash", tverIDHash)
        json.put("profile_type", profileType)
        json.put("profile_gender", profileGender)
        json.put("profile_birthday", profileBirthday)
        json.put("profile_zip_code", profileZipCode)
        json.put("profile_pref_code", profilePrefCode)
        json.put("member_sid", memberSid)
        return json
    }

    /**
     * Compares field by field in declaration order and returns at the first difference; for the
     * optional fields null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewProfile) return false
        if (id != other.id) return false
        if (memberSid != other.memberSid) return false
        if (emailHash != other.emailHash) return false
        if (tverIDHash != other.tverIDHash) return false
        if (platformUid != other.platformUid) return false
        if (platformToken != other.platformToken) return false
        if (platformAdUUID != other.platformAdUUID) return false
        if (profileType != other.profileType) return false
        if (profileGender != other.profileGender) return false
        if (profileBirthday != other.profileBirthday) return false
        if (profileZipCode != other.profileZipCode) return false
        if (profilePrefCode != other.profilePrefCode) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with 0 for null, so objects equal
     * by equals get equal hashes; since eleven properties are var, changing one after the object
     * is stored in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (memberSid?.hashCode() ?: 0)
        result = 31 * result + (emailHash?.hashCode() ?: 0)
        result = 31 * result + (tverIDHash?.hashCode() ?: 0)
        result = 31 * result + platformUid.hashCode()
        result = 31 * result + platformToken.hashCode()
        result = 31 * result + platformAdUUID.hashCode()
        result = 31 * result + (profileType?.hashCode() ?: 0)
        result = 31 * result + (profileGender?.hashCode() ?: 0)
        result = 31 * result + (profileBirthday?.hashCode() ?: 0)
        result = 31 * result + (profileZipCode?.hashCode() ?: 0)
        result = 31 * result + (profilePrefCode?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "WebViewProfile(id=$id, memberSid=$memberSid, emailHash=$emailHash, tverIDHash=$tverIDHash, platformUid=$platformUid, platformToken=$platformToken, platformAdUUID=$platformAdUUID, profileType=$profileType, profileGender=$profileGender, profileBirthday=$profileBirthday, profileZipCode=$profileZipCode, profilePrefCode=$profilePrefCode)"
}
