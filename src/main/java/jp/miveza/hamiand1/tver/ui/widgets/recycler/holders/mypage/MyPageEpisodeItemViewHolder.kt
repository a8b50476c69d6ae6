/*
 * Binds one episode row in the my page lists. Setters for text fields hide a field when it gets
 * null or empty text, the thumbnail falls back to a placeholder, and the action icon is shown or
 * hidden along with its image or listener. The resume bar is a weighted LinearLayout:
 * setResumeInfo sets the resumeIndicator weight to a fraction of the bar's weightSum. One
 * layout-change listener, attached in init to the root, the bar and the handle, then places the
 * handle at the indicator's end after each layout. So changing the weight triggers a layout, and
 * that layout moves the handle.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import timber.log.Timber
import kotlin.ranges.coerceAtMost

class MyPageEpisodeItemViewHolder(private val binding: ListItemMypageEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflated with attachToRoot false because RecyclerView adds the item view to the parent
     * itself.
     */
    constructor(parent: ViewGroup) : this(ListItemMypageEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    init {
        // One shared listener on three views means a layout change in any of them recomputes where
        // the handle sits.
        val listener = ResumeIndicatorHandleListener()
        binding.root.addOnLayoutChangeListener(listener)
        binding.resumeBar.addOnLayoutChangeListener(listener)
        binding.resumeBarHandle.addOnLayoutChangeListener(listener)
    }

    companion object {
        /**
         * The layout id serves as the adapter view type for this holder.
         */
        const val VIEW_TYPE = R.layout.list_item_mypage_episode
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
            // GONE rather than INVISIBLE, so an empty subtitle takes no space in the row.
            binding.subTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var broadcastingDate: CharSequence?
        get() = binding.broadcastingDate.text
        set(value) {
            binding.broadcastingDate.text = value
            binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var endDate: CharSequence?
        get() = binding.endDate.text
        set(value) {
            binding.endDate.text = value
            binding.endDate.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var badgeVisible: Boolean
        get() = binding.badge.visibility == View.VISIBLE
        set(value) { binding.badge.visibility = if (value) View.VISIBLE else View.GONE }

    var resumeBarVisible: Boolean
        get() = binding.resumeBar.visibility == View.VISIBLE
        set(value) {
            binding.resumeBar.visibility = if (value) View.VISIBLE else View.GONE
            // Bar and handle are toggled together so the handle never shows without its bar.
            binding.resumeBarHandle.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setThumbnail(url: String?) {
        if (url == null) {
            // A null URL shows the placeholder right away; a URL that fails to load falls back to
            // the same placeholder through errorDefaultImage.
            binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
        } else {
            binding.thumbnail.loadGlideImage(url = url, errorDefaultImage = R.drawable.img_program_noimage)
        }
    }

    fun setIcon(@DrawableRes res: Int?) {
        if (res != null) {
            binding.buttonIcon.setImageResource(res)
            binding.buttonIcon.visibility = View.VISIBLE
        } else {
            binding.buttonIcon.visibility = View.GONE
            // The drawable is cleared when hidden so a recycled row keeps no stale icon.
            binding.buttonIcon.setImageDrawable(null)
        }
    }

    // The icon is shown only when a listener is given
    fun setOnIconClickListener(listener: View.OnClickListener?) {
        // One-argument calls resolve to this overload rather than the defaulted one, so passing
        // null hides the icon.
        setOnIconClickListener(listener, listener != null)
    }

    /**
     * With the default visible = true, the icon stays shown even when listener is null.
     */
    fun setOnIconClickListener(listener: View.OnClickListener?, visible: Boolean = true) {
        binding.buttonIcon.setOnClickListener(listener)
        binding.buttonIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
        // maxWeight is both the cap on the watched fraction and the fill used for completed items.
        val maxWeight = itemView.resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)

        val calculatedWeight: Float
        @DrawableRes val handleRes: Int

        if (completed) {
            handleRes = R.mipmap.ic_16_gage_watched
            // A completed item always fills maxWeight of the bar, whatever its resume position.
            calculatedWeight = binding.resumeBar.weightSum * maxWeight
        } else {
            // e.g. resume 300 of 1200 gives a rate of 0.25, and with a weightSum of 10 the weight
            // is 2.5; a zero duration with a nonzero resume divides to infinity, which the cap
            // cuts to maxWeight.
            val rate = (resume.toFloat() / contentDuration).coerceAtMost(maxWeight)
            calculatedWeight = binding.resumeBar.weightSum * rate
            handleRes = R.mipmap.ic_16_gage_watching
        }

        resumeBarVisible = true
        binding.resumeBarHandle.setImageResource(handleRes)
        // Reassigning layoutParams requests a new layout, which fires the listener that moves the
        // handle.
        val param = binding.resumeIndicator.layoutParams as LinearLayout.LayoutParams
        param.weight = calculatedWeight
        binding.resumeIndicator.layoutParams = param
    }

    fun setResumeInfo(resume: ResumeEntity) {
        // Both durations are narrowed with toInt before the ratio is computed.
        setResumeInfo(
            resume.lastViewedDuration.toInt(),
            resume.contentDuration.toInt(),
            resume.completed
        )
    }

    // Centers the resume handle on the end of the resume indicator, in root coordinates
    private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
        /**
         * Recomputes the handle's frame after any watched view is laid out; the parameters are
         * ignored and current sizes are read instead.
         */
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val handleWidth = binding.resumeBarHandle.width
            val handleHeight = binding.resumeBarHandle.height

            var indicator: View = binding.resumeIndicator
            // Subtracting half the handle's width centers it on the indicator's right edge, e.g.
            // an indicator 200 wide and a handle 16 wide give a left of 192; the top value centers
            // it vertically.
            var handleLeft = (indicator.width - (handleWidth / 2))
            var handleTop = (indicator.height - handleHeight) / 2

            // Adds each ancestor's offset until the root is reached, converting indicator-relative
            // values to root coordinates; the loop stops early if a parent is not a View.
            while (indicator != binding.root) {
                handleLeft += indicator.left
                handleTop += indicator.top
                indicator = indicator.parent as? View ?: break
            }

            // Places the handle by setting its frame directly from the computed box.
            binding.resumeBarHandle.setLeftTopRightBottom(
                handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight
            )

            // Logs the computed position and whether the bar and the handle are visible.
            Timber.d(
                "(%d, %d) %s %s", handleLeft, handleTop,
                binding.resumeBar.visibility == View.VISIBLE,
                binding.resumeBarHandle.visibility == View.VISIBLE
            )
        }
    }
}
