/*
 * Binds one live-program row in the my page lists, using the same text, thumbnail and action-icon
 * handling as the episode row but without a resume bar. It adds a label whose text and color come
 * from resources through setStimulateText and that hideStimulateText clears. Text setters hide
 * their view when the text is null or empty, so empty fields take no space. The layout id in
 * VIEW_TYPE lets an adapter match this holder to its view type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageLiveBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class MyPageLiveItemViewHolder(private val binding: ListItemMypageLiveBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflated with attachToRoot false; RecyclerView attaches the view itself.
     */
    constructor(parent: ViewGroup) : this(ListItemMypageLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    companion object {
        const val VIEW_TYPE = R.layout.list_item_mypage_live
    }

    var alpha: Float
        get() = binding.root.alpha
        set(value) { binding.root.alpha = value }

    var title: CharSequence?
        get() = binding.title.text
        set(value) { binding.title.text = value }

    var subTitle: CharSequence?
        get() = binding.subTitle.text
        set(value) {
            binding.subTitle.text = value
            // Null or empty text collapses the subtitle with GONE.
            binding.subTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var broadcastingDate: CharSequence?
        get() = binding.broadcastingDate.text
        set(value) {
            binding.broadcastingDate.text = value
            binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var badgeVisible: Boolean
        get() = binding.badge.visibility == View.VISIBLE
        set(value) { binding.badge.visibility = if (value) View.VISIBLE else View.GONE }

    fun setThumbnail(url: String?) {
        if (url == null) {
            binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
        } else {
            // A failed load shows the same placeholder that a null URL shows.
            binding.thumbnail.loadGlideImage(url = url, errorDefaultImage = R.drawable.img_program_noimage)
        }
    }

    fun setStimulateText(@StringRes res: Int, @ColorRes colorRes: Int) {
        // The color resource is resolved through the label's own context, then the label is made
        // visible.
        binding.liveLabel.setText(res)
        binding.liveLabel.setTextColor(binding.liveLabel.context.getColor(colorRes))
        binding.liveLabel.visibility = View.VISIBLE
    }

    fun hideStimulateText() {
        // Clears the text as well as hiding it, so a recycled row keeps no old label.
        binding.liveLabel.text = null
        binding.liveLabel.visibility = View.GONE
    }

    fun setIcon(@DrawableRes res: Int?) {
        if (res != null) {
            binding.buttonIcon.setImageResource(res)
            binding.buttonIcon.visibility = View.VISIBLE
        } else {
            binding.buttonIcon.visibility = View.GONE
            // Clearing the drawable keeps a hidden icon from holding the previous row's image.
            binding.buttonIcon.setImageDrawable(null)
        }
    }

    // The icon is shown only when a listener is given
    fun setOnIconClickListener(listener: View.OnClickListener?) {
        // Chosen for one-argument calls, so a null listener also hides the icon.
        setOnIconClickListener(listener, listener != null)
    }

    /**
     * By default the icon is shown even if listener is null.
     */
    fun setOnIconClickListener(listener: View.OnClickListener?, visible: Boolean = true) {
        binding.buttonIcon.setOnClickListener(listener)
        binding.buttonIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
