/*
 * Holds the nine fields of a special content record; each is non-null, so every field must be
 * present in the JSON.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class CdnSpecialContentDataEntity(
    val id: String,
    val version: Int,
    val specialMainID: String,
    val title: String,
    val label: String,
    val broadcasterLabel: String,
    val copyright: String,
    val description: String,
    val contentMatchAD: String
) : Entity(), Serializable
