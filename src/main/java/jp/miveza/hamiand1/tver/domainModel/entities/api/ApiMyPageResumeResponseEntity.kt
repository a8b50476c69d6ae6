/*
 * Holds a non-null list of MyPageResume items as a Serializable Entity that Moshi can read and
 * write.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyPageResumeResponseEntity(
        val contents: List<MyPageResume>
) : Entity(), Serializable
