package jp.callevex.tverplayer.modules.model

import java.io.Serializable

/**
 * @file TPPlayerのResume機能用データ
 */
data class TPPlayerResume(
        val contentDuration: Long,
        val lastViewedDuration: Long,
        val completed: Boolean
) : Serializable
