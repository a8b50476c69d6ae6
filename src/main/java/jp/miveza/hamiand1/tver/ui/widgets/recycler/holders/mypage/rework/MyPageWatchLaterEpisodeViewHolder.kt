/*
 * Fills an episode cell from a WatchLaterItem using the same layout and steps as the resume cell:
 * titles, broadcast label, end-date text, a progress bar, a video-length ribbon and a thumbnail.
 * bind passes the item's resume figures to private helpers that each set one part of the view.
 * Unlike the resume cell, bind never touches moreVert, so its visibility and click handling stay
 * as the layout defines them.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.domain.model.mypage.WatchLaterItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber
import kotlin.math.ceil
import kotlin.ranges.coerceAtMost

class MyPageWatchLaterEpisodeViewHolder(
    private val binding: ListItemMyPageContentEpisodeBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: WatchLaterItem,
    ) {
        Timber.d("MyPageWatchLaterEpisodeViewHolder　bind item:$item")

        val content = item.content

        setBackgroundColor()

        // 番組名
        binding.title.text = content.seriesTitle
        // エピソード名
        binding.subTitle.text = content.title
        // 放送日時
        binding.broadcastingDate.text = content.broadcastDateLabel
        // 配信終了日
        binding.endDate.text = DateUtil.getEndAtText(content.endAt, true)

        // The resume Longs are narrowed to Int for the ratio, while the ribbon uses the original
        // Long duration.
        setResumeInfo(
            resume = item.resume.lastViewedDuration.toInt(),
            contentDuration = item.resume.contentDuration.toInt(),
            completed = item.resume.completed,
        )

        setVideoLength(contentDuration = item.resume.contentDuration)

        setThumbnail(content)
    }

    private fun setBackgroundColor() {
        binding.contentEpisodeCell.setCardBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.transparent,
            ),
        )
    }

    private fun setThumbnail(content: WatchLaterItem.WatchLaterContent) {
        val thumbUrl = TVerApp.getEpisodeThumbnailURL(
            content.id,
            content.version,
            TVerApp.ThumbnailSize.SMALL,
        )
        binding.thumbnail.loadGlideImage(thumbUrl, R.drawable.img_program_noimage)
    }

    private fun setVideoLength(contentDuration: Long?) {
        // A null duration hides the ribbon and clears it, so stale text from a recycled cell is
        // not shown.
        contentDuration ?: run {
            binding.videoLength.text = null
            binding.videoLength.visibility = View.GONE
            return
        }

        // Rounds the duration divided by 60 upward, so 59 gives 1, 60 gives 1 and 61 gives 2.
        binding.videoLength.text = itemView.context.getString(
            R.string.video_length_ribbon_format,
            ceil(contentDuration / 60.0).toInt(),
        )
        binding.videoLength.visibility = View.VISIBLE
    }

    /**
     * The weight is the completed flag or the resume-to-duration ratio, capped at 1.
     */
    private fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
        val weight =
            if (completed) {
                1f
            } else {
                // A zero or negative duration yields 0, so the ratio is never computed for it. For
                // example, resume 45 of 180 gives 0.25.
                if (contentDuration <= 0) {
                    0f
                } else {
                    (resume.toFloat() / contentDuration).coerceAtMost(1f)
                }
            }

        // Needs both values positive, so an unwatched item (resume 0) keeps the bar hidden.
        binding.resumeBar.visibility =
            if (contentDuration > 0 && resume > 0) View.VISIBLE else View.GONE

        (binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams).apply {
            // The fraction is multiplied by weightSum so that a full fraction fills the bar, and
            // the params are set back so the new weight is laid out.
            this.weight = weight * binding.resumeBar.weightSum
        }.also {
            binding.resumeIndicator.layoutParams = it
        }
    }
}
