/*
 * Callback contract for cast session start, and for its end with an optional episode and resume
 * time.
 */
package jp.callevex.tverplayer.cast

interface CastSessionListener {
    fun onCastSessionStarted()
    fun onCastSessionEnding(episodeId: String?, resumeTime: Int)
}
