/*
 * Keeps a flat list of scrub preview frames built from thumbnail cues and answers position lookups
 * against it. addThumbnail compares the new thumbnail with the previous one and either rebuilds or
 * extends the frame list. It then publishes the list under the lock together with a sparse
 * start-time index. After that it downloads each new cue's sprite image and slices it into
 * per-frame bitmaps. getScrub reads the index under the same lock to narrow its search, and
 * release clears all the shared state.
 */
package jp.callevex.tverplayer.modules.ui.scrub

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.util.concurrent.locks.ReentrantLock
import jp.melrovio.streaksplayer.model.STRThumbnailCue
import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.callevex.tverplayer.modules.common.DiffResult
import jp.callevex.tverplayer.modules.common.diff
import kotlin.concurrent.withLock
import timber.log.Timber

class DefaultScrubHolder(private val context: Context) : ScrubHolder() {

    companion object {
        /**
         * Spacing of the sparse index: the start time of every 100th frame is recorded, so each
         * lookup scans at most 100 frames.
         */
        private const val INDEX_RANGE = 100
    }

    private var currentThumb: STRThumbnail? = null
    private var allScrub: List<Scrub> = emptyList()
    /**
     * Maps the startMs of frames 0, 100, 200 and so on to their list positions. It stays null
     * until a thumbnail has been added.
     */
    private var indexes: Map<Int, Int>? = null
    private val lock = ReentrantLock()
    private var size = 0

    override fun addThumbnail(thumbnail: STRThumbnail) {
        val oldThumb = currentThumb
        // With no previous thumbnail the list is rebuilt from cue 0. Otherwise the diff chooses a
        // full rebuild, an append starting at the first added cue, or ignoring the input.
        val diffResult = oldThumb?.diff(thumbnail) ?: DiffResult.NeedReplace
        val startIndex = when (diffResult) {
            DiffResult.NeedReplace -> 0
            is DiffResult.Added -> diffResult.index
            else -> {
                Timber.d("使用できないデータのため処理なし")
                return
            }
        }

        val newScrubs = ArrayList<Scrub>()
        if (startIndex > 0) newScrubs.addAll(allScrub)

        // Records, for each processed cue, the list position of its first frame, so that the
        // sliced tiles are later written to the right frames.
        val oldCues = mutableMapOf<Int, STRThumbnailCue>()
        thumbnail.allCues.subList(startIndex, thumbnail.allCues.size)
                .map { it to createScrubs(it) }
                .forEach { (cue, scrubs) ->
                    oldCues[newScrubs.size] = cue
                    newScrubs.addAll(scrubs)
                }

        // Example: 250 frames give index keys for positions 0, 100 and 200.
        val newIndexes = (0..newScrubs.lastIndex step INDEX_RANGE)
                .associate { newScrubs[it].startMs to it }

        // All four fields are replaced together, so a concurrent getScrub never pairs an index
        // with a different list.
        lock.withLock {
            indexes = newIndexes
            allScrub = newScrubs
            currentThumb = thumbnail
            size = newScrubs.size
        }

        // This runs after the lock is released, so frames are already visible and return a null
        // bitmap until their sprite has been sliced.
        for ((k, cue) in oldCues) {
            val imageUrl = getImageUri(cue)
            val original = try {
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
            } catch (e: InterruptedException) {
                Timber.e(e, "画像取得中InterruptedException発生")
                // Interruption propagates out of addThumbnail. Any other failure, or a null
                // result, skips only that cue and leaves its frames without bitmaps.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "画像取得中Exception発生")
                continue
            } ?: continue
            var first = k
            // Integer division splits the sprite evenly. For example, a 1600x900 sprite with 10
            // columns and 5 rows gives 160x180 tiles.
            val width = original.width / cue.columns
            val height = original.height / cue.rows
            for (row in 0 until cue.rows) {
                for (col in 0 until cue.columns) {
                    // Tiles are read row by row, matching the row-major frame order that
                    // createScrubs produces.
                    newScrubs[first++].bitmap = Bitmap.createBitmap(original, width * col, height * row, width, height, null, true)
                }
            }
        }
    }

    override fun getScrub(positionMs: Int): Scrub? {
        lock.withLock {
            val indexes = indexes ?: return null
            // Takes the last index entry, in insertion order, whose key is at or before
            // positionMs. A position before the first key returns null.
            val containsIndex = indexes.entries.lastOrNull { it.key <= positionMs } ?: return null
            val startIndex = containsIndex.value
            // Example: positionMs 12345 matching key 10000 at position 100 scans frames 100 to 199
            // from the end.
            val endIndex = (startIndex + INDEX_RANGE).coerceAtMost(allScrub.size)
            return allScrub.subList(startIndex, endIndex)
                    .reversed()
                    .firstOrNull { it.startMs <= positionMs }
        }
    }

    override fun release() {
        lock.withLock {
            currentThumb = null
            allScrub = emptyList()
            indexes = null
            size = 0
        }
    }

    override fun size(): Int = size
}
