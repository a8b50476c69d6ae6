/*
 * A header block for a special-feature detail screen that shows a thumbnail, a title, a favorite
 * count and buttons for favorite, official site, X and share. At construction it reads a title
 * text color from XML attributes. Callers then fill in text, toggle groups of views and attach
 * click handlers through the setters. Each visibility property switches a button together with its
 * related label views, using GONE so hidden groups take no space, and its getter reports only the
 * button's state.
 */
package jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewSpecialfeaturedetailsTitlesBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class SpecialFeatureDetailsTitlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSpecialfeaturedetailsTitlesBinding

    //初期化処理
    init {
        // The attributes come from the SpecialFeatureDetailsTitlesView styleable, so the title
        // color can be set in XML.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SpecialFeatureDetailsTitlesView)

        binding = ViewSpecialfeaturedetailsTitlesBinding.inflate(
            LayoutInflater.from(context), this
        )

        // Index 0 is the first attribute of that styleable; when it is absent, the title falls
        // back to the white color resource.
        binding.specialTitle.setTextColor(
            typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.white)
            )
        )
        // Recycled only after the color is read, since the array cannot be used after recycling.
        typedArray.recycle()
    }

    /**
     * 見出しテキスト
     */
    var title: CharSequence?
        get() = binding.specialTitle.text
        set(value) {
            binding.specialTitle.text = value
        }

    /**
     * お気に入り数テキスト
     */
    var favoriteCountText: CharSequence?
        get() = binding.favoriteCount.text
        set(value) {
            binding.favoriteCount.text = value
        }

    /**
     * お気に入り関連のビュー
     */
    var favoriteVisible: Boolean
        get() = binding.favoriteButton.visibility == View.VISIBLE
        set(value) {
            // All three favorite views follow one flag; if they are changed elsewhere, the getter,
            // which reads only the button, will disagree with the label and count.
            binding.favoriteButton.visibility = if (value) View.VISIBLE else View.GONE
            binding.favoriteCountLabel.visibility = if (value) View.VISIBLE else View.GONE
            binding.favoriteCount.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * 公式サイト関連のビュー
     */
    var officialSiteVisible: Boolean
        get() = binding.officialSite.visibility == View.VISIBLE
        set(value) {
            binding.officialSite.visibility = if (value) View.VISIBLE else View.GONE
            binding.officialSiteLabel.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * X関連のビュー
     */
    var xVisible: Boolean
        get() = binding.x.visibility == View.VISIBLE
        set(value) {
            binding.x.visibility = if (value) View.VISIBLE else View.GONE
            binding.xLabel.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * シェア関連のビュー
     */
    var shareVisible: Boolean
        get() = binding.share.visibility == View.VISIBLE
        set(value) {
            binding.share.visibility = if (value) View.VISIBLE else View.GONE
            binding.shareLabel.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * 画像のURL
     */
    fun setThumbnail(
        url: String,
        @DrawableRes placeholderRes: Int = R.mipmap.img_episode_noimage,
        @DrawableRes errorRes: Int = R.mipmap.img_episode_noimage_medium,
    ) {
        // Both memory and disk caching are skipped, so every call fetches the URL again;
        // placeholderRes shows while loading and errorRes shows on failure, and both default to
        // no-image artwork.
        GlideApp.with(binding.thumbnail)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholderRes)
            .error(errorRes)
            .into(binding.thumbnail)
    }

    /**
     * Passing null detaches the current listener; the other click setters below behave the same
     * way for their views.
     */
    fun setOnClickThumbnailListener(onClickListener: OnClickListener?) {
        binding.thumbnail.setOnClickListener(onClickListener)
    }

    fun setOnClickFavoriteListener(onClickListener: OnClickListener?) {
        binding.favoriteButton.setOnClickListener(onClickListener)
    }

    fun setOnClickOfficialSiteListener(onClickListener: OnClickListener?) {
        binding.officialSite.setOnClickListener(onClickListener)
    }

    fun setOnClickXListener(onClickListener: OnClickListener?) {
        binding.x.setOnClickListener(onClickListener)
    }

    fun setOnClickShareListener(onClickListener: OnClickListener?) {
        binding.share.setOnClickListener(onClickListener)
    }
    /**
     * Only swaps the icon; the favorite state itself is kept by the caller, and favoriteVisible
     * decides whether the button shows.
     */
    fun setFavoriteButton(isFavorite: Boolean) {
        binding.favoriteButton.setImageResource(
            if (isFavorite){
                R.mipmap.btn_special_feature_details_fav_active
            }else {
                R.mipmap.btn_special_feature_details_fav_inactive
            }
        )

    }

}
