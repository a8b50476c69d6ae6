package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

/**
 * A broadcaster of the programme guide: its id keys the programme columns, its name heads them.
 */
class BroadcasterEntity(
    val id: String,
    val name: String,
) : Entity(), Serializable
