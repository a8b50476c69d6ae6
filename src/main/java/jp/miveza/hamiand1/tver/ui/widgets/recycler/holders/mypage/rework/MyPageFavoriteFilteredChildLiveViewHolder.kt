/*
 * Fills one live-stream row inside a filtered favourites list. bind chooses the title layout from
 * the filter type. It then writes the streaming date, the chase or realtime label, the live-type
 * caption and the live thumbnail. The label choice compares the content's end and its optional DVR
 * window against TVer.getCurrentTime(), read once per bind, so it reflects the moment of binding
 * only. Nothing is kept between binds beyond what the views themselves hold.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredChildLiveBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class MyPageFavoriteFilteredChildLiveViewHolder(
    private val binding: ListItemMypageFavoriteFilteredChildLiveBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FavoriteItem, filterType: ReworkFilterType) {
        Timber.d("MyPageFavoriteFilteredChildLiveViewHolder bind item:${item}")

        // With null content no view is written.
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
                // Restores the subtitle that the series branch hides on earlier binds.
                binding.subTitle.visibility = View.VISIBLE
            }

            // The on-air start, the on-air end and the special-live flag together produce the date
            // text.
            binding.broadcastingDate.text = DateUtil.getLiveStreamingDateText(
                it.onAirStartAt,
                it.onAirEndAt,
                it.isSpecialLive
            )
            setLiveLabel(it)
            setLiveTypeLabel(it.isSpecialLive)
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
        val url: String = TVerApp.getLiveEpisodeThumbnailURL(
            content.id,
            version,
            TVerApp.ThumbnailSize.SMALL
        )
        // The live thumbnail URL is requested at the small size, with the no-image drawable passed
        // alongside it.
        binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
    }

    private fun setLiveLabel(content: FavoriteItem.FavoriteContent) {
        val now = TVer.getCurrentTime()
        // Worked case: endAt 100, DVR window 90 to 200, now 150 gives chase. At now 200 the window
        // has closed, and with endAt already passed, no label shows.
        val isChase = content.dvrState?.let { dvrState ->
            dvrState.isDvr && content.endAt < now && dvrState.startAt < now && dvrState.endAt > now
        } ?: false
        val isRealtime = content.endAt > now

        // Chase is checked first and hides the realtime label. Otherwise realtime shows only while
        // endAt still lies ahead of now.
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
        // Special live items get their own caption. Every other item is captioned as realtime
        // delivery.
        val resId =
            if (isSpecialLive) R.string.special_live_label else R.string.realtime_delivery_text
        binding.liveTypeLabel.liveType.setText(resId)
    }
}
