/*
 * Binds one episode row in a special-feature detail list, holding episode and series titles,
 * airtime, an end-time slot, a like count, a ribbon, a thumbnail and a pin icon. The end-time
 * TextView is shared by three states: a plain end time, a bold live label and a bold DVR label.
 * Each setter restyles the view fully so that a reused holder drops the previous look.
 * registerLaterEvent ties the pin icon to bus events through the current episodeId, so the adapter
 * should set episodeId on bind and owns the returned Disposable.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.disposables.Disposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsEpisodeItemBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent

@Suppress("unused")
class SpecialFeatureDetailContentsViewHolder(private val binding: ListItemSpecialFeatureDetailsEpisodeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = R.layout.list_item_special_feature_details_episode_item
    }

    constructor(parent: ViewGroup) : this(
        ListItemSpecialFeatureDetailsEpisodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Matched against each LaterRegistrationChangedEvent in registerLaterEvent; while null, no
     * event can match, so the pin icon is never refreshed from the bus.
     */
    var episodeId: String? = null

    val registerIcon get() = binding.registerIcon

    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(value) {
            binding.seriesTitle.text = value
        }

    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(value) {
            binding.episodeTitle.text = value
        }

    var episodeTitleVisible: Boolean
        get() = binding.episodeTitle.isVisible
        set(value) {
            binding.episodeTitle.isVisible = value
        }

    var airtimeText: CharSequence?
        get() = binding.airtime.text
        set(value) {
            binding.airtime.text = value
        }

    /**
     * The setter resets the color, typeface and visibility because setLabelTextLive and
     * setLabelTextDvr restyle this same view in bold and another color. An empty or null value
     * hides the view; for example, an empty string clears and hides it.
     */
    var endTimeText: CharSequence?
        get() = binding.endTime.text
        set(value) {
            binding.endTime.text = value
            binding.endTime.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.program_date_text_color
                )
            )
            binding.endTime.isVisible = !value.isNullOrEmpty()
            binding.endTime.typeface = Typeface.DEFAULT
        }

    var favoriteCount: CharSequence?
        get() = binding.numberOfLikesText.text
        set(value) {
            binding.numberOfLikesText.text = value
        }

    var ribbonText: CharSequence?
        get() = binding.ribbon.text
        set(value) {
            binding.ribbon.text = value
        }

    var tagVisible: Boolean
        get() = binding.tag.isVisible
        set(value) {
            binding.tag.isVisible = value
        }

    var airtimeVisible: Boolean
        get() = binding.airtime.isVisible
        set(value) {
            binding.airtime.isVisible = value
        }

    var endTimeVisible: Boolean
        get() = binding.endTime.isVisible
        set(value) {
            binding.endTime.isVisible = value
        }

    var favoriteCountVisible: Boolean
        get() = binding.numberOfLikesText.isVisible
        set(value) {
            binding.numberOfLikesText.isVisible = value
        }

    var registerIconVisible: Boolean
        get() = binding.registerIcon.isVisible
        set(value) {
            binding.registerIcon.isVisible = value
        }

    var ribbonVisible: Boolean
        get() = binding.ribbon.isVisible
        set(value) {
            binding.ribbon.isVisible = value
        }

    /**
     * The label is written into the end-time view and always shown, so any end-time text is
     * replaced; setting endTimeText afterward brings back the plain style.
     */
    fun setLabelTextLive(@StringRes labelTextId: Int = R.string.simultaneous_delivery_label_title) {
        binding.endTime.setText(labelTextId)
        binding.endTime.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.realtime_label_text_color
            )
        )
        binding.endTime.typeface = Typeface.DEFAULT_BOLD
        endTimeVisible = true
    }

    /**
     * This works the same way as setLabelTextLive but uses a fixed DVR string and color.
     */
    fun setLabelTextDvr() {
        binding.endTime.setText(R.string.special_feature_details_chasing_label_title)
        binding.endTime.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.dvr_label_text_color
            )
        )
        binding.endTime.typeface = Typeface.DEFAULT_BOLD
        endTimeVisible = true
    }

    // OnClick
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setOnClickRegisterListener(listener: View.OnClickListener?) {
        binding.registerIcon.setOnClickListener(listener)
    }

    /**
     * As in the selection row, caching is off, so each call refetches; a failed load shows the
     * medium no-image picture.
     */
    fun setThumbnail(thumbnailUrl: String) {
        GlideApp.with(binding.thumbnail).load(thumbnailUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.img_episode_noimage_medium)
            .placeholder(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)
    }

    fun setDefaultThumbnail() {
        binding.thumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
    }

    /**
     * Shows the active pin for true and the inactive pin for false; registerLaterEvent calls it
     * when events arrive.
     */
    fun setLaterIcon(bookmarked: Boolean) {
        binding.registerIcon.setImageResource(if (bookmarked) R.mipmap.ic_32_btn_pin_active else R.mipmap.ic_32_btn_pin_inactive)
    }


    fun setRibbonBackground(@ColorRes resId: Int, cornerRadius: Float) {
        binding.ribbon.setupBackground(resId, cornerRadius)
    }

    fun setRibbonText(@StringRes resId: Int) {
        binding.ribbon.setText(resId)
    }

    /**
     * block runs for every event, including events for other episodes, while the icon changes only
     * when the event's id equals episodeId. The default block does nothing. The returned
     * Disposable ends the subscription, so the caller must keep it and dispose of it.
     */
    fun registerLaterEvent(block: (episodeId: String, flag: Boolean) -> Unit = { _, _: Boolean -> }): Disposable {
        return EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
            if (it.episodeId == episodeId) { // just patch episodeId
                setLaterIcon(it.isLater)
            }

            block(it.episodeId, it.isLater)
        }
    }

    /**
     * The start-padding dimension is moved off the cell and onto the thumbnail as a constraint
     * start margin. The cell keeps only its end padding, and the thumbnail width is fixed from a
     * dimension resource.
     */
    fun updateMargins() {
        val paddingLeft =
            binding.cellLayout.resources.getDimensionPixelSize(R.dimen.special_feature_details_item_start_padding)
        val paddingRight =
            binding.cellLayout.resources.getDimensionPixelSize(R.dimen.special_feature_details_item_end_padding)

        // This clears any start, top and bottom padding on the cell, so the start gap comes only
        // from the thumbnail margin set below.
        binding.cellLayout.setPaddingRelative(0, 0, paddingRight, 0)

        val lp = binding.cellLayout
        with(ConstraintSet()) {
            // The set must copy the current constraints before the edits; applyTo then writes the
            // edits back, otherwise they would not reach the layout.
            clone(lp)
            setMargin(binding.thumbnail.id, ConstraintSet.START, paddingLeft)
            constrainWidth(
                binding.thumbnail.id,
                binding.thumbnail.resources.getDimensionPixelSize(R.dimen.special_feature_details_item_thumbnail_width)
            )
            applyTo(lp)
        }
    }
}
