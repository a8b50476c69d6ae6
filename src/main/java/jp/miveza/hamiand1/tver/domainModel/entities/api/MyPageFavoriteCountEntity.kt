package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * マイページお気に入り設定 件数: the number of favourite series, talents and specials.
 */
@JsonClass(generateAdapter = true)
class MyPageFavoriteCountEntity(
    val series: Int,
    val talent: Int,
    val special: Int
) : Entity(), Serializable
