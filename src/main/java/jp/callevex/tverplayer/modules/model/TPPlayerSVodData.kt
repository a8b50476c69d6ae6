package jp.callevex.tverplayer.modules.model

import java.io.Serializable

/**
 * A subscription service that also offers the episode, as the player receives it from the CDN
 * episode data.
 */
data class TPPlayerSVodData(
    val name: String,
    val url: String
) : Serializable
