/*
 * Renders one billboard page: a thumbnail chosen by content type, title, synopsis and airtime
 * rows, and a live tag. The pager adapter calls updateMargins and then setup on each bind, so a
 * recycled page is reset from the new content, with each row's and the tag's visibility reassigned
 * every time. onPageTransformed receives the page's offset from the center and fades the thumbnail
 * and the text by that distance.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.V6HomeBillboardPageViewBinding
import jp.miveza.hamiand1.feature.home.widgets.viewpager.IV6HomeTransformablePage
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type.EPISODE
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type.LIVE
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type.SERIES
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type.SPECIAL
import jp.miveza.hamiand1.tver.core.network.data.tverapi.contents.ContentResponse.Type.SPECIAL_MAIN
import jp.renmeto.appsdk.TVerApp
import kotlin.math.abs

class V6HomeBillboardPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IV6HomeTransformablePage {

    /**
     * The two-argument inflate puts the layout's views directly into this ConstraintLayout.
     */
    private val binding = V6HomeBillboardPageViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // NOTE: プログラム上でMarginを設定する.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // Both sides get the pager offset plus the page margin; for example, an offset of 24px
            // and a margin of 8px give 32px on each side.
            marginStart = resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) +
                    resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)
            marginEnd = marginStart
        }
    }

    fun updateMargins() {
        // NOTE: Marginが想定と異なるとき、プログラム上でMarginを補正する.
        val marginParams = layoutParams as MarginLayoutParams
        val marginSize = resources.getDimensionPixelSize(R.dimen.v6_home_billboard_pager_offset) +
                resources.getDimensionPixelSize(R.dimen.v6_home_billboard_page_margin)
        // Reassigns only when a side differs, so an unchanged page does not request another
        // layout.
        if (marginSize != marginParams.marginStart || marginSize != marginParams.marginEnd) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = marginSize
            params.marginEnd = marginSize
            // Reassigning layoutParams is what requests the new layout; changing the fields alone
            // would not.
            layoutParams = params
        }
    }

    /**
     * Image first, then text; both read the same type, so the thumbnail and the labels match.
     */
    fun setup(type: Type?, content: ContentResponse) {
        loadImage(binding.thumbnail, type, content)
        setText(type, content)
    }

    private fun loadImage(imageView: ImageView, type: Type?, content: ContentResponse) {
        val id = content.id
        val version = content.version

        // A null or unlisted type clears any pending load, shows the no-image drawable and hides
        // the live tag.
        val url = when (type) {
            SERIES -> TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            EPISODE -> TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            LIVE -> TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            SPECIAL_MAIN -> TVerApp.getSpecialMainThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            SPECIAL -> TVerApp.getSpecialThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            else -> {
                // Without clear, a load started for earlier content on this recycled view could
                // finish later and replace the no-image drawable.
                GlideApp.with(imageView.context).clear(imageView)
                imageView.setImageResource(R.mipmap.img_v6_home_episode_noimage)
                binding.liveTag.visibility = GONE
                return
            }
        }

        // The thumbnail is not kept in Glide's disk cache, and the same no-image drawable shows
        // while loading and on failure.
        GlideApp.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_v6_home_episode_noimage)
            .error(R.mipmap.img_v6_home_episode_noimage)
            .into(imageView)

        // Set on every bind so a recycled page loses the tag; a LIVE item that is a special live
        // gets no tag.
        binding.liveTag.visibility =
            if (type == LIVE && !content.isSpecialLive()) VISIBLE else GONE
    }

    private fun setText(type: Type?, content: ContentResponse) {
        var titleText: String? = null
        var subtitleText: String? = null
        var showAirtime = false
        // SERIES and SPECIAL_MAIN show only their own title; EPISODE, LIVE and SPECIAL show the
        // series title above the item title, with an airtime row. A null or other type leaves all
        // three unset, which hides the title, synopsis and airtime.
        when (type) {
            SERIES -> titleText = content.title
            EPISODE, LIVE -> {
                showAirtime = true
                titleText = content.seriesTitle
                subtitleText = content.title
            }
            SPECIAL_MAIN -> titleText = content.title
            SPECIAL -> {
                showAirtime = true
                titleText = content.seriesTitle
                subtitleText = content.title
            }
            else -> Unit
        }

        binding.title.text = titleText
        // Null and empty are treated alike: the row is removed, not left blank.
        binding.title.visibility =
            if (titleText.isNullOrEmpty()) GONE else VISIBLE
        binding.synopsis.text = subtitleText
        binding.synopsis.visibility =
            if (subtitleText.isNullOrEmpty()) GONE else VISIBLE

        binding.airtime.apply {
            text = if (showAirtime) {
                val timeLabel = content.broadcastDateLabel ?: ""
                // The provider name and the date label are joined by a space, e.g. provider "A"
                // and label "B" give "A B"; without a provider only the label shows.
                content.productionProviderName?.let { "$it $timeLabel" } ?: timeLabel
            } else null
            visibility = if (showAirtime) VISIBLE else GONE
        }
    }

    override fun onPageTransformed(pagePosition: Float) {
        // pagePosition is 0 at the center and ±1 one page away; larger offsets are clamped so the
        // fade stops at its minimum.
        val absPos = abs(pagePosition).coerceAtMost(1f)

        // サムネイルの不透明度は 1.0 から 0.6 まで変化する
        val thumbnailAlphaRange = 1f - 0.6f
        // imageAlpha uses a 0–255 scale; absPos 0.5 gives about 0.8 × 255 = 204, and absPos 1
        // gives about 153.
        binding.thumbnail.imageAlpha = ((1f - thumbnailAlphaRange * absPos) * 255).toInt()

        // Text fades out fully one page away, e.g. alpha 0.5 at absPos 0.5.
        binding.textContainer.alpha = 1f - absPos
    }
}
