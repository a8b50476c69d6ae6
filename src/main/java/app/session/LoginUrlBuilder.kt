/*
 * Copies each Profile field into the matching TVerSDKProfile field, with three changes:
 * platformVRUID is always null, memberIdHash is derived from memberID through Profile.hashWithMd5,
 * and the mailMagazineIDs list becomes an array. TVerSDK calls it to build the object handed to
 * listeners and callbacks.
 */
package app.session

import jp.co.renmeto.sdk.data.TVerSDKProfile

/**
 * Turns the SDK's own profile into the TVerSDKProfile the app reads.
 */
internal object LoginUrlBuilder {
    /**
     * A null or empty memberID gives a null memberIdHash, so an empty id is never hashed. A null
     * mailMagazineIDs stays null rather than becoming an empty array. Renamed pairs such as tverID
     * to tverId and profileImageURL to profileImageUrl are copied directly.
     */
    fun toSdkProfile(profile: Profile): TVerSDKProfile = TVerSDKProfile(
        id = profile.id,
        platformUid = profile.platformUid,
        platformToken = profile.platformToken,
        platformAdUUID = profile.platformAdUUID,
        platformVRUID = null,
        email = profile.email,
        emailHash = profile.emailHash,
        tverId = profile.tverID,
        tverIdHash = profile.tverIDHash,
        memberIdHash = profile.memberID?.takeIf { it.isNotEmpty() }?.let { Profile.hashWithMd5(it) },
        userName = profile.userName,
        gender = profile.gender,
        zipCode = profile.zipCode,
        prefCode = profile.prefCode,
        birthday = profile.birthday,
        profileImageUrl = profile.profileImageURL,
        bouncemailOccurred = profile.bounceMailOccurred,
        modifiableBirthday = profile.modifiableBirthday,
        mailmagazineIds = profile.mailMagazineIDs?.toTypedArray(),
        agreedPrivacyVersion = profile.agreementVersion,
        emailVerified = profile.emailVerified,
        createdAt = profile.createdAt,
        updatedAt = profile.updatedAt,
        suspended = profile.suspended,
        hasPinCode = profile.hasPinCode,
        profileName = profile.profileName,
        profileImageNo = profile.profileImageNo,
        profileGender = profile.profileGender,
        profileBirthday = profile.profileBirthday,
        profileZipCode = profile.profileZipCode,
        profilePrefCode = profile.profilePrefCode,
        profileType = profile.profileType,
        memberId = profile.memberID,
        grossAudience = profile.grossAudience,
        memberSid = profile.memberSid,
    )
}
