/*
 * Fills one episode row inside a filtered favourites list. The filter type passed to bind decides
 * which text goes on the title line and whether the subtitle shows. After that the row follows the
 * episode flow: card colour, dates, a progress bar and length ribbon driven by the resume record,
 * then the thumbnail. The helpers share only the view binding. They run from bind only when the
 * item has content.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredChildEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.utils.DateUtil
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber
import kotlin.math.ceil

class MyPageFavoriteFilteredChildEpisodeViewHolder(
    private val binding: ListItemMypageFavoriteFilteredChildEpisodeBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteItem, filterType: ReworkFilterType) {
        Timber.d("MyPageFavoriteFilteredChildEpisodeViewHolder　bind item:${item}")

        // Everything below runs only when content is present. A null content leaves every view as
        // it was.
        item.content?.let {

            setBackgroundColor(item.isNew)

            // タイトル表示
            // ※エピソード単位の場合
            //   上段に作品名、下段にエピソードタイトルを表示する
            // ※シリーズ単位の場合
            //   上段にエピソードタイトル、下段は表示しない
            if (filterType == ReworkFilterType.SERIES) {
                binding.title.text = it.title
                binding.subTitle.visibility = View.GONE
            } else {
                binding.title.text = it.seriesTitle
                binding.subTitle.text = it.title
                // Visibility is set back here because the series branch hides this same view, and
                // the holder may have shown a series-mode item before.
                binding.subTitle.visibility = View.VISIBLE
            }

            binding.broadcastingDate.text = it.broadcastDateLabel
            binding.endDate.text = DateUtil.getEndAtText(it.endAt, true)

            val resume = item.resume

            // A missing resume record hides the bar and clears the ribbon. A present one drives
            // both.
            if (resume == null) {
                binding.resumeBar.visibility = View.GONE
                setVideoLength(null)
            } else {
                // The durations are narrowed to Int for the progress helper, while the length
                // ribbon below still takes the Long value.
                setResumeInfo(
                    resume.lastViewedDuration.toInt(),
                    resume.contentDuration.toInt(),
                    resume.completed
                )
                setVideoLength(resume.contentDuration)
            }

            setThumbnail(it)
        }
    }

    private fun setBackgroundColor(isNew: Boolean) {
        val context = binding.root.context
        val backgroundColor = if (isNew) {
            ContextCompat.getColor(context, R.color.my_page_new_program_background_color)
        } else {
            ContextCompat.getColor(context, R.color.transparent)
        }
        // The colour is set in both cases, so a highlight from an earlier item does not carry
        // over.
        binding.favoriteFilteredEpisodeCell.setCardBackgroundColor(backgroundColor)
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
            // Rounds up to whole multiples of 60: 59 gives 1, 60 gives 1 and 61 gives 2.
            val duration = ceil(contentDuration / 60.0).toInt()
            binding.videoLength.text = itemView.context.getString(
                R.string.video_length_ribbon_format,
                duration,
            )
            binding.videoLength.visibility = View.VISIBLE
        }
    }

    /**
     * Completed fills the whole weightSum. Otherwise the weight is resume over duration, capped at
     * 1, times weightSum: 45 of 60 with weightSum 1 gives 0.75. A zero duration gives 0.
     */
    private fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
        val weight: Float = if (completed) {
            binding.resumeBar.weightSum * 1f
        } else if (contentDuration > 0) {
            val rate = (resume.toFloat() / contentDuration).coerceAtMost(1f)
            rate * binding.resumeBar.weightSum
        } else {
            0f
        }
        // Visibility here depends only on resume being positive, so a positive resume with zero
        // duration shows the bar with an empty indicator.
        binding.resumeBar.visibility = if (resume > 0) View.VISIBLE else View.GONE

        binding.resumeIndicator.apply {
            // The cast expects the indicator's params to be LinearLayout ones. They are reassigned
            // so the new weight is applied.
            val layoutParams = (this.layoutParams as LinearLayout.LayoutParams).apply {
                this.weight = weight
            }
            this.layoutParams = layoutParams
        }
    }
}
