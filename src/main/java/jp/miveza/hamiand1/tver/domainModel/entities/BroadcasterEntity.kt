package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

/**
 * The broadcaster a column of the programme guide belongs to.
 */
class BroadcasterEntity(
    val id: String,
    val name: String
) : Entity(), Serializable
