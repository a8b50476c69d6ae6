/*
 * Holds a network identifier paired with a channel name, serializable for transfer.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

data class NewsroomEntity(
    val networkId: String,
    val channel: String,
) : Entity(), Serializable
