/*
 * Badge state from the API: a required new flag and a required long last viewed time, both
 * non-null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiMyBadgeResponseEntity(
        val isNew: Boolean,
        val lastViewedTime: Long
) : Entity(), Serializable
