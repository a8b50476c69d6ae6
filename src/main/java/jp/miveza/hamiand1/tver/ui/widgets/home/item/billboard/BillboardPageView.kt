/*
 * Shows one billboard page: a large thumbnail for a content entity, with title, synopsis and
 * airtime lines filled according to the entity's type. The layout inflates its binding into itself
 * and sets equal start and end margins from two dimension resources. setup is the entry point for
 * binding data and can be called again on a recycled page, because every view it touches is set or
 * cleared on each call. updateMargins reapplies the margins later. onPageTransformed dims the
 * thumbnail and fades the text from a page position, where 0 leaves the page untouched and 1 or
 * more gives the strongest effect.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.BillboardPageViewBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.ITransformablePage
import jp.renmeto.appsdk.TVerApp

import kotlin.math.abs

class BillboardPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ITransformablePage {
    /**
     * Inflating with this view as parent makes the binding's views direct children of this layout.
     */
    private val binding = BillboardPageViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each side's margin is the pager offset plus the page margin, so a neighbouring page can
        // show at the edges.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.billboard_pager_offset) +
                    resources.getDimensionPixelSize(R.dimen.billboard_page_margin)
            marginEnd = marginStart
        }
    }

    /**
     * Requires layoutParams to be MarginLayoutParams, or the cast throws. Reads the margin from
     * resources again and reassigns the params only when either side differs, so an unchanged
     * margin causes no new layout request.
     */
    fun updateMargins() {
        (layoutParams as MarginLayoutParams).also { layoutParam ->
            val margin = resources.getDimensionPixelSize(R.dimen.billboard_pager_offset) +
                    resources.getDimensionPixelSize(R.dimen.billboard_page_margin)
            if (margin != layoutParam.marginStart ||
                margin != layoutParam.marginEnd) {
                // Assigning the same object back through the setter is what makes the view apply
                // the changed margins.
                layoutParams = layoutParam.apply {
                    marginStart = margin
                    marginEnd = margin
                }
            }
        }
    }

    fun setup(type: ApiContentEntity.Type?, content: ApiContentEntity) {
        binding.thumbnail.also { loadImage(it, type, content) }
        setText(type, content)
    }

    /**
     * Picks the URL getter by type, each with the entity's id and version at large size. A null or
     * unlisted type cancels any pending Glide load into the view, shows the no-image resource,
     * hides the live tag and returns before loading.
     */
    private fun loadImage(imageView: ImageView, type: ApiContentEntity.Type?, entity: ApiContentEntity) {
        val id = entity.id
        val version = entity.version
        val thumbnailURL = when (type) {
            ApiContentEntity.Type.SERIES -> TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            ApiContentEntity.Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            ApiContentEntity.Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            ApiContentEntity.Type.SPECIAL_MAIN -> TVerApp.getSpecialMainThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            ApiContentEntity.Type.SPECIAL -> TVerApp.getSpecialThumbnailURL(id, version, TVerApp.ThumbnailSize.LARGE)
            else -> {
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageResource(R.mipmap.img_episode_noimage)
                binding.liveTag.visibility = View.GONE
                return
            }
        }
        // Loads without disk caching, showing the no-image resource both while loading and on
        // failure.
        Glide.with(imageView.context)
            .load(thumbnailURL)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage)
            .into(imageView)
        // The live tag shows only for LIVE entities that are not special lives.
        binding.liveTag.visibility = if (type == ApiContentEntity.Type.LIVE && !entity.isSpecialLive) View.VISIBLE else View.GONE
    }

    /**
     * Series and special main pages show only their own title. Episode, live and special pages
     * show the series title as heading, their own title as synopsis and the airtime line. Any
     * other type leaves all three empty and hidden.
     */
    private fun setText(type: ApiContentEntity.Type?, entity: ApiContentEntity) {
        var title: String? = null
        var synopsis: String? = null
        var showAirtime = false
        when (type) {
            ApiContentEntity.Type.SERIES,
            ApiContentEntity.Type.SPECIAL_MAIN -> {
                title = entity.title
            }
            ApiContentEntity.Type.EPISODE,
            ApiContentEntity.Type.LIVE,
            ApiContentEntity.Type.SPECIAL -> {
                title = entity.seriesTitle
                synopsis = entity.title
                showAirtime = true
            }
            else -> {}
        }
        binding.title.also {
            it.text = title
            // A null or empty text hides the view instead of leaving a blank line.
            binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.synopsis.also {
            it.text = synopsis
            binding.synopsis.visibility = if (synopsis.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        if (showAirtime) {
            // With both a provider name and a label, the result is the provider, a space, then the
            // label. With no provider it is the label alone. With no label it is the provider
            // followed by a space.
            binding.airtime.text = (entity.broadcastDateLabel ?: "").let { airtime ->
                entity.productionProviderName?.let { "$it $airtime" } ?: airtime
            }
        } else {
            // Clears text left over from an earlier binding of a recycled page.
            binding.airtime.text = null
        }
        binding.airtime.visibility = if (showAirtime) View.VISIBLE else View.GONE
    }

    override fun onPageTransformed(pagePosition: Float) {
        // Offsets past one page are capped at 1, so pages further out look like an adjacent one.
        val position = abs(pagePosition).coerceAtMost(1f)
        val alpha = 1f - position
        // サムネイルは最大で60%まで暗くする
        binding.thumbnail.imageAlpha = ((1f - (1f - 0.6f) * position) * 255).toInt()
        // Text fades fully, from alpha 1 at the centre to 0 at position 1.
        binding.textContainer.alpha = alpha
    }
}
