/*
 * Serializable playback-resume state for one content item.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.home

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any field is absent.
 */
@Serializable
data class Resume(
    val contentDuration: Long,    // 動画の総再生時間
    val lastViewedDuration: Long, // 最後に見た時間
    val completed: Boolean,       // 視聴完了かどうか
)
