/*
 * Holds one profile record: a required id and nullable platform, member and profile fields plus a
 * creation time, all exposed to Java as plain fields without getters.
 */
package app.database

data class ProfilesEntity(
    @JvmField val id: String,
    @JvmField val platformUid: String?,
    @JvmField val platformToken: String?,
    @JvmField val platformAdUUID: String?,
    @JvmField val emailHash: String?,
    @JvmField val tverIdHash: String?,

    @JvmField val memberAdUUID: String?,
    @JvmField val memberSid: String?,

    @JvmField val profileName: String?,
    @JvmField val profileGender: Int?,
    @JvmField val profileBirthday: String?,
    @JvmField val profileZipCode: String?,
    @JvmField val profilePrefCode: Int?,
    @JvmField val profileType: Int?,
    @JvmField val profileImageNo: Int?,

    @JvmField val createdTime: Long?
)
