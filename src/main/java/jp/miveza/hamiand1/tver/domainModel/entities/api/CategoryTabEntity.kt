package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * One home category tab. A data class, so tab lists compare by contents.
 */
data class CategoryTabEntity(
    val id: String,
    val name: String
) : Entity(), Serializable
