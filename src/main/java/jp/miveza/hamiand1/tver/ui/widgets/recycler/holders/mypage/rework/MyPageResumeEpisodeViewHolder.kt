/*
 * Fills an episode cell from a MyPageResumeItem with series and episode titles, the broadcast
 * label, end-date text, a thumbnail, a video-length ribbon and a progress bar. bind reads the
 * item's content and resume data and hands them to private helpers, each of which sets one part of
 * the cell. The more-vert icon is always made visible here, and taps on it invoke the callback
 * passed with that bind.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageResumeItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber
import kotlin.math.ceil
import kotlin.ranges.coerceAtMost

class MyPageResumeEpisodeViewHolder(
    private val binding: ListItemMyPageContentEpisodeBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: MyPageResumeItem,
        onClickMoreVert: () -> Unit,
    ) {
        Timber.d("MyPageResumeEpisodeViewHolder　bind item:$item")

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

        // モアVertは表示する
        with(binding.moreVert) {
            visibility = View.VISIBLE
        }
        // Replaced on each bind, so a recycled cell calls the callback given for its current item.
        binding.moreVert.setOnClickListener {
            onClickMoreVert()
        }

        // The Long resume values are narrowed with toInt for the progress ratio, while
        // setVideoLength gets the untouched Long duration.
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

    private fun setThumbnail(content: MyPageResumeItem.MyPageResumeContent) {
        val thumbUrl = TVerApp.getEpisodeThumbnailURL(
            content.id,
            content.version,
            TVerApp.ThumbnailSize.SMALL,
        )
        binding.thumbnail.loadGlideImage(thumbUrl, R.drawable.img_program_noimage)
    }

    private fun setVideoLength(contentDuration: Long?) {
        // With no duration the ribbon is hidden and its text cleared, so a recycled cell cannot
        // show the previous item's length.
        contentDuration ?: run {
            binding.videoLength.text = null
            binding.videoLength.visibility = View.GONE
            return
        }

        // The duration is divided by 60 and rounded up, for example 61 gives ceil(1.017) = 2, 120
        // gives 2 and 0 gives 0.
        binding.videoLength.text = itemView.context.getString(
            R.string.video_length_ribbon_format,
            ceil(contentDuration / 60.0).toInt(),
        )
        binding.videoLength.visibility = View.VISIBLE
    }

    /**
     * Turns playback progress into the layout weight of the indicator inside the resume bar.
     */
    private fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
        val weight =
            if (completed) {
                1f
            } else {
                // Example: completed gives 1, resume 30 of duration 120 gives 0.25, resume 150 of
                // 120 is capped at 1, and a zero or negative duration gives 0 without dividing.
                if (contentDuration <= 0) {
                    0f
                } else {
                    (resume.toFloat() / contentDuration).coerceAtMost(1f)
                }
            }

        // Shown only when both duration and resume are positive, so a completed item with resume 0
        // hides the bar even though its weight is 1.
        binding.resumeBar.visibility =
            if (contentDuration > 0 && resume > 0) View.VISIBLE else View.GONE

        (binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams).apply {
            // The fraction is scaled by the bar's weightSum, so 0.25 with a weightSum of 100 gives
            // 25. Assigning layoutParams back afterwards makes the view lay itself out again with
            // the new weight.
            this.weight = weight * binding.resumeBar.weightSum
        }.also {
            binding.resumeIndicator.layoutParams = it
        }
    }
}
