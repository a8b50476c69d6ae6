package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * マイページお気に入り設定 レスポンス
 */
@JsonClass(generateAdapter = true)
class ApiMyPageFavoriteSettingResponseEntity(
    val contents: List<MyPageFavoriteEntity>,
    val counts: MyPageFavoriteCountEntity
) : Entity(), Serializable
