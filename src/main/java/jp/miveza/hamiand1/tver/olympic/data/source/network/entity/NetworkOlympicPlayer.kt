/*
 * Moshi-decoded player record whose @Json names map the API's snake_case keys to these camelCase
 * properties, all required non-null strings.
 */
package jp.miveza.hamiand1.tver.olympic.data.source.network.entity

import com.squareup.moshi.Json

data class NetworkOlympicPlayer(
    @Json(name = "player_code") val playerCode: String,
    @Json(name = "player_name") val playerName: String,
    @Json(name = "picture_url") val pictureUrl: String,
    @Json(name = "game_item_code") val gameItemCode: String,
    @Json(name = "game_item_name") val gameItemName: String
)
