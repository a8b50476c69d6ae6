package jp.miveza.hamiand1.tver.domainModel.entities.api

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * Number of favourite series, talents and specials.
 */
class MyPageFavoriteCountEntity(
    val series: Int,
    val talent: Int,
    val special: Int
) : Entity(), Serializable
