/*
 * Shows a fixed "no favorites" row and, when recommendations exist, a title header followed by one
 * row per recommended item. getItemViewType maps each position to a layout id, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills only the item rows, shifting the position
 * by EXTRA_ITEMS_COUNT to index into items. Tapping the heart icon logs events and toggles series
 * favorite registration through a new presenter, whose callbacks update data.isFavorite and the
 * icon. Tapping the row logs events and passes the id and version to the listener. update replaces
 * the whole list and redraws every row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity.Type
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteNoDataViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.RecommendTitleHeaderViewHolder
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class FavoriteNoDataAdapter(private var items: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>, val listener: BaseFavoriteEpisodesAdapter.FavoriteItemListener, private val screenName:String) : BaseFavoriteEpisodesAdapter<RecyclerView.ViewHolder>(listener) {


    /**
     * With no items only the no-data row is shown, so no header appears; otherwise, for example, 3
     * items give 5 rows: the no-data row, the header, then items 0 to 2.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty())
            1
        else items.size + EXTRA_ITEMS_COUNT
    }

    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        // Only the position decides the type, so position 1 is the header only when getItemCount
        // is above 1; the returned layout ids serve as view types and are matched again in
        // onCreateViewHolder.
        return when (position) {
            0 -> R.layout.list_item_my_page_no_favorite
            1 -> R.layout.list_item_my_page_component_title
            else -> R.layout.list_item_mypage_episode
        }
    }

    /**
     * Any view type other than the three layouts throws InvalidViewTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_my_page_component_title -> RecommendTitleHeaderViewHolder(parent)
            R.layout.list_item_my_page_no_favorite -> FavoriteNoDataViewHolder(parent)
            R.layout.list_item_mypage_episode -> MyPageEpisodeItemViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    /**
     * The no-data row has nothing to bind, and a holder of any other class only logs a warning.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FavoriteNoDataViewHolder -> Unit
            is MyPageEpisodeItemViewHolder -> {
                // Position 4 gives offset 2 and items[2]; the same offset is the index in the
                // logged event path.
                val offset = position - EXTRA_ITEMS_COUNT
                val data = items[offset]
                val id   = data.content.id
                val version = data.content.version
                val type    = data.type
                holder.title = data.content.title
                // Badge, subtitle and dates are cleared on every bind so a recycled holder shows
                // nothing left over from a watch-later style row.
                holder.badgeVisible = false
                holder.subTitle = null
                holder.broadcastingDate = null
                holder.endDate = null
                // A type that is not SERIES, EPISODE or LIVE logs a warning and passes a null
                // thumbnail URL.
                val thumbnail = when(Type.getType(data.type)) {
                    Type.SERIES -> TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                    Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                    Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                    else -> {
                        Timber.w("Unspecified content type ${data.type}.")
                        null
                    }
                }
                holder.setThumbnail(thumbnail)
                // isFavorite is nullable, and null counts as not favorited here and in the tap
                // handler.
                holder.setIcon(if(data.isFavorite == true)
                    R.mipmap.ic_32_btn_fav_active
                else
                    R.mipmap.ic_32_btn_fav_inactive
                )
                // ♡ボタンイベント
                holder.setOnIconClickListener {
                    it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
                    // Add events are sent only when favoriting; unfavoriting sends no log event.
                    if (data.isFavorite != true) {
                        TverLog.sendEvent(true, false, false, "/mypage/fav", null, "app", "fav/add","/0/recommends/$offset/$type/$id")
                        TverLog.sendTVerTagEvent(screenName, "app", "fav/add","/0/recommends/$offset/$type/$id")
                        //レポのイベントを送信
                        TverLog.sendSeriesFavoriteRegisterTapReproEvent(id)
                    }
                    // Each tap creates a fresh presenter and sets its listener before the request.
                    // The register or unregister choice reads data.isFavorite at tap time, and the
                    // success callbacks update it, so successive taps alternate.
                    ApiFavoriteSeriesRegistrationPresenter().apply {
                        setListener(object : ApiFavoriteSeriesRegistrationPresenterListener {
                            override fun onApiFavoriteSeriesRegistered() {
                                data.isFavorite = true
                                (holder as MyPageEpisodeItemViewHolder).icon = R.mipmap.ic_32_btn_fav_active
                            }

                            override fun onApiFavoriteSeriesUnregistered() {
                                data.isFavorite = false
                                (holder as MyPageEpisodeItemViewHolder).icon = R.mipmap.ic_32_btn_fav_inactive
                            }

                            // On error, isFavorite and the icon stay unchanged and the error goes
                            // to the screen's listener.
                            override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
                                listener.onApiError(error)
                            }
                        })
                        if (data.isFavorite == true) {
                            unregisterFavoriteSeries(id)
                        } else {
                            registerFavoriteSeries(id)
                        }
                    }
                }
                // アイテムタップイベント
                holder.setOnClickListener {
                    // These logs run on every tap, outside the Exclusive block that guards the
                    // navigation callback.
                    TverLog.sendEvent(true, false, false, screenName, null, "app", "click","/0/recommends/$offset/$type/$id")
                    TverLog.sendTVerTagEvent(screenName, "app", "click","/0/recommends/$offset/$type/$id")
                    TverLog.sendSeriesTapReproEvent(id)
                    Exclusive.normal().tap {
                        listener.onClickSeriesItem(id, version)
                    }
                }
            }
            else -> Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    /**
     * notifyDataSetChanged is needed because the row structure can change, for example from 1 row
     * to items plus 2 when the list stops being empty.
     */
    fun update(newItems: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>) {
        items = newItems
        notifyDataSetChanged()
    }

    companion object {
        // 先頭の「お気に入りなし」表示とレコメンドの見出しの分
        private const val EXTRA_ITEMS_COUNT = 2
    }
}
