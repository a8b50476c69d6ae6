/*
 * Describes the start-up configuration: a service flag, an optional maintenance message, minimum
 * and latest version strings for four platforms, and privacy policy revision data. Each class is
 * annotated for Moshi codegen, which builds a separate adapter for each, and each is Serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class CdnStartConfigUrlEntity(
        val service: Boolean,
        val maintenanceMessage: String?,
        val version: VersionEntity,
        val privacyPolicy: PrivacyPolicy
) : Entity(), Serializable {

    @JsonClass(generateAdapter = true)
    class VersionEntity(
            val min: MinVersionEntity,
            val latest: LatestEntity
    ) : Entity(), Serializable {

        @JsonClass(generateAdapter = true)
        class MinVersionEntity (
                val android: String,
                val androidtv: String,
                val firetv: String,
                val ios: String
        ): Entity(), Serializable

        @JsonClass(generateAdapter = true)
        class LatestEntity (
                val android: String,
                val androidtv: String,
                val firetv: String,
                val ios: String
        ): Entity(), Serializable
    }

    /**
     * The revision numbers are plain Ints, and nothing in this class relates them to one another.
     */
    @JsonClass(generateAdapter = true)
    class PrivacyPolicy (
            val revision: Int,
            val required: Boolean,
            val lastestRequiredRevision: Int
    ): Entity(), Serializable
}
