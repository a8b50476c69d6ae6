/*
 * A RecyclerView view holder for one program row on the my-page list. It exposes the inflated
 * binding's views as properties and setters, so an adapter can fill in text, toggle badges and
 * icons, load a thumbnail and draw a watch-progress bar. Each text setter hides its view when
 * given null or empty text. Each boolean property maps true to VISIBLE and false to GONE. The
 * resume setters show the bar and size its indicator by layout weight.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageProgramBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity

class ListItemMyPageProgramViewHolder(
        private val binding: ListItemMyPageProgramBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
            ListItemMyPageProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    var alpha: Float
        get() = binding.root.alpha
        set(value) {
            binding.root.alpha = value
        }

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var subTitle: CharSequence?
        get() = binding.subTitle.text
        set(value) {
            binding.subTitle.text = value
            // GONE rather than INVISIBLE, so an empty subtitle takes up no space in the row.
            binding.subTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var broadcastingDate: CharSequence?
        get() = binding.broadcastingDate.text
        set(value) {
            binding.broadcastingDate.text = value
            binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var likeSumText: CharSequence?
        get() = binding.likeSumTextView.text
        set(value) {
            binding.likeSumTextView.text = value
            // The text drives likeSumVisible, so a later direct write to likeSumVisible overrides
            // what the text decided.
            likeSumVisible = !value.isNullOrEmpty()
        }

    var badgeVisible: Boolean
        get() = binding.badge.visibility == View.VISIBLE
        set(value) {
            binding.badge.visibility = if (value) View.VISIBLE else View.GONE
        }

    var newEpisodeVisible: Boolean
        get() = binding.newEpisode.visibility == View.VISIBLE
        set(value) {
            binding.newEpisode.visibility = if (value) View.VISIBLE else View.GONE
        }

    var likeSumVisible: Boolean
        get() = binding.likeSumTextView.isVisible
        set(value) {
            binding.likeSumTextView.isVisible = value
        }

    var resumeBarVisible: Boolean
        get() = binding.resumeBar.isVisible
        set(value) {
            binding.resumeBar.isVisible = value
        }

    var imageOpacityViewVisible: Boolean
        get() = binding.imageOpacityView.isVisible
        set(value) {
            binding.imageOpacityView.isVisible = value
        }

    @SuppressLint("SetTextI18n")
    fun setStimulateText(@StringRes stringRes: Int, @ColorInt color: Int) {
        binding.stimulateTextView.setText(stringRes)
        binding.stimulateTextView.setTextColor(color)
        binding.stimulateTextView.visibility = View.VISIBLE
    }

    fun hideStimulateText() {
        // Clearing the text stops a recycled row from keeping the previous item's message while
        // hidden.
        binding.stimulateTextView.setText(null)
        binding.stimulateTextView.visibility = View.GONE
    }

    fun setThumbnail(url: String?) {
        if (url != null) {
            // With the memory cache skipped and DiskCacheStrategy NONE, every bind fetches the
            // image again. The placeholder shows until the load finishes.
            GlideApp.with(binding.program)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.img_program_noimage)
                    .into(binding.program)
        }
        else {
            // clear cancels any pending request on this recycled view, so an earlier load cannot
            // replace the no-image drawable later.
            GlideApp.with(binding.program).clear(binding.program)
            binding.program.setImageResource(R.drawable.img_program_noimage)
        }
    }

    fun setIcon(@DrawableRes drawableRes: Int?) {
        if (drawableRes != null) {
            binding.icon.setImageResource(drawableRes)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
            binding.icon.setImageDrawable(null)
        }
    }

    fun setOnIconClickListener(listener: View.OnClickListener?) {
        // The one-argument form shows the icon only when a listener is given. Passing null both
        // removes the click handling and hides the icon.
        setOnIconClickListener(listener, listener != null)
    }

    fun setOnIconClickListener(listener: View.OnClickListener?, visible: Boolean = true) {
        binding.icon.setOnClickListener(listener)
        binding.icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    /**
     * 視聴履歴
     */
    fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
        resumeBarVisible = true
        // A completed episode also shows the opacity overlay over the thumbnail. Otherwise the
        // overlay is hidden.
        imageOpacityViewVisible = completed
        binding.resumeIndicator.run {
            // The cast requires the indicator's parent to be a LinearLayout. Reassigning
            // layoutParams makes the new weight take effect. Example: resume 300, contentDuration
            // 1200, weightSum 100 gives a weight of 25, so the indicator fills a quarter of the
            // bar.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                // resume:contentDuration = weight:weightSum とする
                it.weight = resume.toFloat() / (contentDuration) * binding.resumeBar.weightSum
            }
        }
    }

    fun setResumeInfo(resume: ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent.Resume) {
        // Uses lastViewedDuration as the resume position.
        setResumeInfo(resume.lastViewedDuration, resume.contentDuration, resume.completed)
    }

    companion object {
        /**
         * The layout resource id doubles as the adapter's view type, which keeps it distinct from
         * other row layouts.
         */
        @LayoutRes
        const val VIEW_TYPE = R.layout.list_item_my_page_program
    }
}
