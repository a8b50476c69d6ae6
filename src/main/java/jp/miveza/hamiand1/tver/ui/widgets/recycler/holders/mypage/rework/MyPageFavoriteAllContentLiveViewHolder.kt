/*
 * Fills one live-stream row of a favourites list. bind writes the titles and a streaming date text
 * built from the on-air window. It then chooses between a chase-play label, a realtime label or
 * neither by comparing the content's end and its optional DVR window against
 * TVer.getCurrentTime(). Last it sets the live-type caption and loads the live thumbnail. Nothing
 * is kept between binds, so the labels reflect the moment of binding, not later changes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageContentLiveBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class MyPageFavoriteAllContentLiveViewHolder(
    private val binding: ListItemMyPageContentLiveBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteItem) {
        Timber.d("MyPageFavoriteAllContentLiveViewHolder bind item:$item")

        // With no content the method returns before any view is written.
        val content = item.content ?: run {
            Timber.e("FavoriteContent.content is null!")
            return
        }

        setBackgroundColor(item.isNew)
        binding.title.text = content.seriesTitle
        binding.subTitle.text = content.title
        // The date comes from the on-air start, the on-air end and the special-live flag, not from
        // the episode's broadcast label.
        binding.broadcastingDate.text = DateUtil.getLiveStreamingDateText(
            content.onAirStartAt,
            content.onAirEndAt,
            content.isSpecialLive
        )
        setLiveLabel(content)
        setLiveTypeLabel(content.isSpecialLive)

        setThumbnail(content)
    }

    private fun setBackgroundColor(isNew: Boolean) {
        val context = binding.root.context
        val backgroundColor = if (isNew) {
            ContextCompat.getColor(context, R.color.my_page_new_program_background_color)
        } else {
            ContextCompat.getColor(context, R.color.transparent)
        }
        binding.contentEpisodeCell.setCardBackgroundColor(backgroundColor)
    }

    private fun setThumbnail(content: FavoriteItem.FavoriteContent) {
        val version: Int = content.version
        // Uses the live thumbnail URL builder, not the episode one, at the small size.
        val url: String = TVerApp.getLiveEpisodeThumbnailURL(
            content.id,
            version,
            TVerApp.ThumbnailSize.SMALL
        )
        binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
    }

    private fun setLiveLabel(content: FavoriteItem.FavoriteContent) {
        // now is read once, so every comparison below uses the same instant.
        val now = TVer.getCurrentTime()
        // Chase play needs the DVR flag, the content's own end already past, and now strictly
        // inside the DVR window. A null dvrState counts as no chase.
        val isChase = content.dvrState?.let { dvrState ->
            dvrState.isDvr && content.endAt < now && dvrState.startAt < now && dvrState.endAt > now
        } ?: false
        // Chase and realtime cannot both hold, since one needs endAt before now and the other
        // after. When endAt equals now, neither label shows.
        val isRealtime = content.endAt > now

        if (isChase) {
            binding.chaseplayLabel.root.visibility = View.VISIBLE
            binding.realtimeLabel.root.visibility = View.GONE
        } else {
            if (isRealtime) {
                binding.chaseplayLabel.root.visibility = View.GONE
                binding.realtimeLabel.root.visibility = View.VISIBLE
            } else {
                binding.chaseplayLabel.root.visibility = View.GONE
                binding.realtimeLabel.root.visibility = View.GONE
            }
        }
    }

    private fun setLiveTypeLabel(isSpecialLive: Boolean) {
        val resId =
            if (isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text
        // Special live items get their own caption. Every other live item shows the realtime
        // delivery text.
        binding.liveTypeLabel.liveType.setText(resId)
    }
}
