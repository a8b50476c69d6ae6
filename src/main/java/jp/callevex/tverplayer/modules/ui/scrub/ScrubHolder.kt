/*
 * Base for scrub preview stores, providing helpers that expand a thumbnail cue into timed frames
 * and build the URI of its sprite image.
 */
package jp.callevex.tverplayer.modules.ui.scrub

import android.net.Uri
import jp.melrovio.streaksplayer.model.STRThumbnailCue
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail

abstract class ScrubHolder {

    abstract fun addThumbnail(thumbnail: STRThumbnail)

    abstract fun getScrub(positionMs: Int): Scrub?

    abstract fun release()

    abstract fun size(): Int

    protected fun createScrubs(cue: STRThumbnailCue): List<Scrub> {
        // Example: interval 2.0 gives 2000, and startTime 30000000 gives 30000, so the frames
        // start at 30000, 32000, 34000 and so on.
        val intervalMs = (cue.interval * 1000).toInt()
        val startTimeMs = (cue.startTime / 1000).toInt()
        val list = mutableListOf<Scrub>()
        for (r in 0 until cue.rows) {
            for (c in 0 until cue.columns) {
                // Row-major numbering: in a 5-column grid, row 1, column 2 is frame 7.
                val index = r * cue.columns + c
                val start = index * intervalMs + startTimeMs
                list.add(Scrub(start, start + intervalMs))
            }
        }
        return list
    }

    protected fun getImageUri(cue: STRThumbnailCue): Uri {
        val parsedUri = Uri.parse(cue.baseUrl)
        val builder = Uri.Builder().scheme(parsedUri.scheme).authority(parsedUri.authority)
        val lastIndex = parsedUri.pathSegments.lastIndex
        for ((i, path) in parsedUri.pathSegments.withIndex()) {
            if (i == lastIndex) break
            builder.appendPath(path)
        }
        // Keeps the scheme, the authority and every path segment but the last, then appends the
        // file name as an already-encoded path. For example, the path /a/b/index.vtt with file
        // name img1.jpg becomes /a/b/img1.jpg.
        return builder.appendEncodedPath(cue.fileName.toString()).build()
    }
}
