/*
 * Fills one episode row of a favourites list from a FavoriteItem. bind reads the item's content
 * and resume record and writes the text fields. It then calls private helpers for the card colour,
 * the progress bar, the length ribbon and the thumbnail. The helpers share only the view binding.
 * The progress and length helpers set visibility in both of their branches, so the row matches the
 * item just bound.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber
import kotlin.math.ceil

class MyPageFavoriteAllContentEpisodeViewHolder(private val binding: ListItemMyPageContentEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteItem) {
        Timber.d("MyPageFavoriteAllContentEpisodeViewHolder　bind item:$item")

        // With no content the method returns before any view is written, so the card colour, texts
        // and thumbnail are not updated.
        val content = item.content ?: run {
            Timber.e("FavoriteContent.content is null!")
            return
        }

        setBackgroundColor(item.isNew)

        binding.title.text = content.seriesTitle
        binding.subTitle.text = content.title
        binding.broadcastingDate.text = content.broadcastDateLabel
        binding.endDate.text = DateUtil.getEndAtText(content.endAt, true)

        val resume = item.resume

        // A missing resume record hides both the progress bar and the length ribbon. A present one
        // drives both from its durations.
        if (resume == null) {
            binding.resumeBar.visibility = View.GONE
            setVideoLength(null)
        } else {
            setResumeInfo(resume.lastViewedDuration, resume.contentDuration, resume.completed)
            setVideoLength(resume.contentDuration)
        }

        setThumbnail(content)
    }

    /**
     * The colour is set in both cases, so a card that was highlighted for an earlier item goes
     * back to transparent.
     */
    private fun setBackgroundColor(isNew: Boolean) {
        val context = binding.root.context
        val backgroundColor = if (isNew) {
            ContextCompat.getColor(context, R.color.my_page_new_program_background_color)
        } else {
            ContextCompat.getColor(context, R.color.transparent)
        }
        binding.contentEpisodeCell.setCardBackgroundColor(backgroundColor)
    }

    private fun setThumbnail(content: FavoriteItem.FavoriteContent) {
        val version: Int = content.version
        val url: String = TVerApp.getEpisodeThumbnailURL(
            content.id,
            version,
            TVerApp.ThumbnailSize.SMALL
        )

        binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
    }

    private fun setVideoLength(contentDuration: Long?) {
        if (contentDuration == null) {
            binding.videoLength.text = null
            binding.videoLength.visibility = View.GONE
        } else {
            // Rounds up to whole multiples of 60 before formatting: 90 gives 2, 120 gives 2 and
            // 121 gives 3.
            val duration = ceil(contentDuration / 60.0).toInt()
            binding.videoLength.text = itemView.context.getString(
                R.string.video_length_ribbon_format,
                duration,
            )
            binding.videoLength.visibility = View.VISIBLE
        }
    }

    /**
     * Sizes the indicator as a share of the bar's weightSum. Completed fills it. Otherwise the
     * share is resume over duration, capped at 1: 30 of 120 with weightSum 100 gives 25. A zero or
     * negative duration gives 0.
     */
    private fun setResumeInfo(resume: Long, contentDuration: Long, completed: Boolean) {
        val weight: Float = if (completed) {
            binding.resumeBar.weightSum * 1f
        } else if (contentDuration > 0) {
            val rate = (resume.toFloat() / contentDuration).coerceAtMost(1f)
            rate * binding.resumeBar.weightSum
        } else {
            0f
        }
        // The bar shows only when both duration and resume are positive, so an item marked
        // completed with a zero resume keeps the bar hidden.
        binding.resumeBar.visibility = if ((contentDuration > 0) && (resume > 0)) View.VISIBLE else View.GONE

        binding.resumeIndicator.apply {
            val layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = weight
            }
            // The params are assigned back so the layout picks up the new weight.
            this.layoutParams = layoutParams
        }
    }
}
