/*
 * Header view for a series page that wraps an inflated layout. It exposes the title, provider,
 * broadcast date and favorite count as text properties, and groups of buttons with their labels as
 * visibility flags. It also has setters for click listeners, the favorite icon and the thumbnail.
 * Every property reads back straight from the child views, so those views hold all the state.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewSeriesDetailsTopTitlesBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class SeriesDetailsTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout rather
     * than nesting them under another root.
     */
    private val binding = ViewSeriesDetailsTopTitlesBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Only the first attribute of this styleable is read, as the title color, with white as
        // the fallback; recycle returns the TypedArray and must come after the last read.
        val attr = context.obtainStyledAttributes(
            attrs, R.styleable.SpecialFeatureDetailsTitlesView
        )
        binding.seriesTitle.setTextColor(
            attr.getColor(
                0,
                ContextCompat.getColor(context, R.color.white)
            )
        )
        attr.recycle()
    }

    var title: CharSequence?
        get() {
            return binding.seriesTitle.text
        }

        set(value) {
            binding.seriesTitle.text = value
        }


    var providerName: CharSequence?
        get() {
            return binding.providerName.text
        }

        set(value) {
            binding.providerName.text = value

            // A null or empty name hides the field: on tablets it becomes INVISIBLE and keeps its
            // space, while on other devices GONE collapses it.
            val isTablet = binding.root.resources.getBoolean(R.bool.is_tablet)
            binding.providerName.visibility =
                if (!value.isNullOrEmpty()) View.VISIBLE else if (isTablet) View.INVISIBLE else View.GONE
        }


    var broadcastingDate: CharSequence?
        get() {
            return binding.broadcastingDate.text
        }

        set(value) {
            binding.broadcastingDate.text = value
            // A null or empty date removes the field from the layout.
            binding.broadcastingDate.isGone = value.isNullOrEmpty()
        }


    var favoriteCountText: CharSequence?
        get() {
            return binding.favoriteCount.text
        }

        set(value) {
            binding.favoriteCount.text = value
        }


    /**
     * The getter reflects only the button, while the setter shows or hides the button, the count
     * label and the count together; changing those views one by one can leave them out of step.
     */
    var favoriteVisible: Boolean
        get() {
            return binding.favoriteButton.isVisible
        }

        set(value) {
            binding.favoriteButton.isVisible = value
            binding.favoriteCountLabel.isVisible = value
            binding.favoriteCount.isVisible = value
        }

    /**
     * As with the other visibility flags, the button and its label are always shown or hidden
     * together.
     */
    var officialSiteVisible: Boolean
        get() {
            return binding.officialSite.isVisible
        }

        set(value) {
            binding.officialSite.isVisible = value
            binding.officialSiteLabel.isVisible = value
        }

    var xVisible: Boolean
        get() {
            return binding.x.isVisible
        }

        set(value) {
            binding.x.isVisible = value
            binding.xLabel.isVisible = value
        }

    var shareVisible: Boolean
        get() {
            return binding.share.isVisible
        }

        set(value) {
            binding.share.isVisible = value
            binding.shareLabel.isVisible = value
        }


    /**
     * Both the memory and disk caches are skipped, so every call loads url again; placeholderRes
     * shows while loading and errorRes shows if the load fails.
     */
    fun setThumbnail(
        url: String,
        @DrawableRes placeholderRes: Int = R.mipmap.img_episode_noimage,
        @DrawableRes errorRes: Int = R.mipmap.img_episode_noimage_medium
    ) {
        GlideApp.with(binding.thumbnail).load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholderRes)
            .error(errorRes).into(binding.thumbnail)
    }

    fun setOnClickFavoriteListener(listener: View.OnClickListener) {
        binding.favoriteButton.setOnClickListener(listener)
    }

    /**
     * Passing null removes the previous listener from this button.
     */
    fun setOnClickOfficialSiteListener(listener: View.OnClickListener?) {
        binding.officialSite.setOnClickListener(listener)
    }

    fun setOnClickXListener(listener: View.OnClickListener?) {
        binding.x.setOnClickListener(listener)
    }

    fun setOnClickShareListener(listener: View.OnClickListener) {
        binding.share.setOnClickListener(listener)
    }

    /**
     * Only swaps the icon; visibility and the count text are left to favoriteVisible and
     * favoriteCountText.
     */
    fun setFavoriteButton(isFavorite: Boolean) {
        binding.favoriteButton.setImageResource(
            if (isFavorite) {
                R.mipmap.btn_special_feature_details_fav_active
            } else {
                R.mipmap.btn_special_feature_details_fav_inactive
            }
        )
    }
}
