/*
 * Holds one news item's id, title, label, body, ankerText, and the Long values updatedAt and
 * openAt. Only thumbnailURL and targetURL may be null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiNewsDetailResponseEntity(
        val id: Int,
        val title: String,
        val label: String,
        val body: String,
        val thumbnailURL: String?,
        val targetURL: String?,
        val ankerText: String,
        val updatedAt: Long,
        val openAt: Long
) : Entity(), Serializable
