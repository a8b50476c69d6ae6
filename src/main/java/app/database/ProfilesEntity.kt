package app.database

data class ProfilesEntity(
    @JvmField var id: String,
    @JvmField var platformUid: String?,
    @JvmField var platformToken: String?,
    @JvmField var platformAdUUID: String?,
    @JvmField var emailHash: String?,
    @JvmField var tverIdHash: String?,

    @JvmField var memberAdUUID: String?,
    @JvmField var memberSid: String?,

    @JvmField var profileName: String?,
    @JvmField var profileGender: Int?,
    @JvmField var profileBirthday: String?,
    @JvmField var profileZipCode: String?,
    @JvmField var profilePrefCode: Int?,
    @JvmField var profileType: Int?,
    @JvmField var profileImageNo: Int?,

    @JvmField var createdTime: Long?
)
