/*
 * Holds one user profile for SDK callers; login state comes from memberSid alone, and it decides
 * whether tvProfileImageURL uses the stored image or a numbered default asset under the API base
 * URL.
 */
package jp.co.renmeto.sdk.data

import config.ApiEndpoint

/**
 * The image URL is computed once at construction, so copy() with a new profileImageNo rebuilds it;
 * equals compares the Array field by reference.
 */
data class TVerSDKProfile(
    val id: String,
    val platformUid: String?,
    val platformToken: String?,
    val platformAdUUID: String?,
    val platformVRUID: String?,
    val email: String?,
    val emailHash: String?,
    val tverId: String?,
    val tverIdHash: String?,
    val memberIdHash: String?,
    val userName: String?,
    val gender: Int?,
    val zipCode: String?,
    val prefCode: Int?,
    val birthday: String?,
    val profileImageUrl: String?,
    val bouncemailOccurred: Boolean?,
    val modifiableBirthday: Boolean?,
    val mailmagazineIds: Array<String>?,
    val agreedPrivacyVersion: String?,
    val emailVerified: Boolean?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val suspended: Boolean?,
    val hasPinCode: Boolean?,
    val profileName: String?,
    val profileImageNo: Int?,
    val profileGender: Int?,
    val profileBirthday: String?,
    val profileZipCode: String?,
    val profilePrefCode: Int?,
    val profileType: Int?,
    val memberId: String?,
    val grossAudience: Int?,
    internal val memberSid: String? // 非公開にしてSDKでのみアクセス可能に
) {
    // Logged-in users with their own image keep it; everyone else gets the numbered default asset.
    val tvProfileImageURL: String? =
        "${ApiEndpoint.instance.getBaseUrl()}/assets/tv/profile_$profileImageNo.png"
        .takeIf { !isLoggedIn() || profileImageUrl == null } ?: profileImageUrl

    /**
     * Public read-only view of the module-internal memberSid.
     */
    val sessionId: String? get() = memberSid
    /**
     * Null and false both give false.
     */
    fun hasPinCode() = hasPinCode == true
    /**
     * Null and empty strings both count as logged out.
     */
    fun isLoggedIn() = !memberSid.isNullOrEmpty()
}
