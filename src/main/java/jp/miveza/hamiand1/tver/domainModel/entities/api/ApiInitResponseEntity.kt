/*
 * Declares the init API response model: an outer entity that holds one privacy policy record, with
 * both classes Serializable and marked with @JsonClass for Moshi.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * 初期化APIレスポンスEntity
 *
 * @param privacyPolicy PrivacyPolicyEntity
 */
@JsonClass(generateAdapter = true)
open class ApiInitResponseEntity(
    val privacyPolicy: PrivacyPolicyEntity
) : Entity(), Serializable {

    /**
     * 現在のプライバシーポリシーのrevisionの情報
     *
     * @property revision Int
     * @property required Boolean
     * @property lastestRequiredRevision Int
     */
    @JsonClass(
        generateAdapter = true
    )
    /**
     * All three of its values are required when read from JSON, and none has a default.
     */
    class PrivacyPolicyEntity(
        val revision: Int,
        val required: Boolean,
        val lastestRequiredRevision: Int
    ) : Entity(), Serializable
}
