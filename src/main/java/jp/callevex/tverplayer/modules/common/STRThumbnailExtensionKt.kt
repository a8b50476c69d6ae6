/*
 * Compares this cached thumbnail set with a newly fetched one and decides whether the new set is
 * unusable, must replace the cache, or extends it from a cue index. Each outcome is logged with
 * Timber.
 */
@file:JvmName("STRThumbnailExtensionKt")

package jp.callevex.tverplayer.modules.common

import jp.melrovio.streaksplayer.model.STRThumbnailCue
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail

import timber.log.Timber

fun STRThumbnail.diff(target: STRThumbnail?): DiffResult {
    // A null or empty target yields Disable.
    return if (target != null && target.eventTimeCount > 0) {
        val count = eventTimeCount
        if (count <= 0) {
            Timber.d("[diff] キャッシュサムネイルが空のため新しい値を採用する")
            return DiffResult.NeedReplace
        }
        // １つ目のstart epochが異なる場合は別のデータとして処理する
        if (getEventTime(0) != target.getEventTime(0)) {
            Timber.d("[diff] 開始時間が異なるため異なるデータと判定する")
            return DiffResult.NeedReplace
        }
        val size = allCues.size
        val tergetSize = target.allCues.size
        // Only a target with more cues can extend the cache; otherwise Disable.
        if (size < tergetSize) {
            val headEpoch = allCues[size - 1].startTime
            // Finds the last target cue starting at or before the cache's final cue.
            val diff = target.allCues.findLast { cue: STRThumbnailCue ->
                cue.startTime <= headEpoch
            }
            val index = target.allCues.indexOf(diff)
            // Example: the match is at index 4 of 7 target cues, giving Added(5). No match, or a
            // match on the last cue, gives NeedReplace.
            if (index >= 0 && index < (tergetSize - 1)) {
                val cue = target.allCues[1 + index]
                Timber.d("[diff] 差分発見 index:${1 + index} cue:$cue")
                DiffResult.Added(1 + index)
            } else {
                Timber.d("[diff] 重複しないため異なるデータと判断する")
                DiffResult.NeedReplace
            }
        } else {
            DiffResult.Disable
        }
    } else {
        Timber.d("[diff] 新しいサムネイル群が使用不可")
        DiffResult.Disable
    }
}
