/*
 * Mutable user profile where every field is nullable and defaults to null.
 */
package jp.co.renmeto.sdk.data

data class UserProfile(
    var userName: String? = null,
    var birthday: String? = null,
    var gender: Int? = null,
    var zipCode: String? = null,
    var prefCode: Int? = null,
    var mailmagazineIds: Array<String>? = null
)
