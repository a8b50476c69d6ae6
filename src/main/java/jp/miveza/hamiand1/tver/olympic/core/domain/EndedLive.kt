package jp.miveza.hamiand1.tver.olympic.core.domain

import kotlinx.serialization.Serializable

/**
 * 配信終了ライブ番組
 *
 * @param liveId JSONの「liveId」キーに対応
 * @param isEnd JSONの「isEnd」キーに対応
 */
@Serializable
data class EndedLive(
    val liveId: String,
    val isEnd: Boolean
)
