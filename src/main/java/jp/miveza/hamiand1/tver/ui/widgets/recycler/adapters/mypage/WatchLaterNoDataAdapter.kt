/*
 * Feeds a pinnable list of recommended episodes to BaseMyPageRecommendAdapter, headed by a row
 * explaining watch later. It supplies the head layout, the active and inactive pin icons, and each
 * item's pin state, which is read from the item's isLater flag. Tapping an item's icon logs the
 * tap only when it removes the item, then registers or unregisters the episode through
 * ApiLaterRegistrationPresenter. The presenter callbacks write the new state back into the item
 * and redraw the holder's icon, so getIconActivity later reads the updated value.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.WhatIsWatchLaterViewHolder

class WatchLaterNoDataAdapter(
    recommends: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
    listener: BaseMyPageRecommendAdapter.MyPageRecommendListener
) : BaseMyPageRecommendAdapter<WhatIsWatchLaterViewHolder>(recommends, listener) {

    /**
     * The layout resource id doubles as the head item's view type, as the holders' VIEW_TYPE
     * constants do.
     */
    override val headItemViewType: Int
        get() = R.layout.list_item_my_page_what_is_watch_later
    override val activeIconRes: Int
        get() = R.mipmap.ic_32_btn_pin_active
    override val inactiveIconRes: Int
        get() = R.mipmap.ic_32_btn_pin_inactive

    override fun getIconActivity(index: Int): Boolean {
        // A null isLater counts as not pinned, so the item gets the inactive icon.
        return getItem(index).isLater == true
    }

    override fun onCreateHeadViewHolder(parent: ViewGroup) =
        WhatIsWatchLaterViewHolder(parent)

    override fun onClickIconButton(
        holder: MyPageEpisodeItemViewHolder,
        content: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
        index: Int,
        onError: (ApiServiceError) -> Unit
    ) {
        val contentId = content.content.id
        // The state is read once, before the request; a null state is treated as unregistered, so
        // the tap registers the episode.
        val isLater = content.isLater == true
        // Wrapped in a lambda so the event is sent only on the removal path; e.g. index 3 gives a
        // queryId of "/0/later/3/" followed by the content type and id.
        val dispatchEvent = {
            TverLog.sendEvent(
                isLogin = true,
                isToSkippableAdPlayer = false,
                isToReactApp = false,
                pageName = "/mypage/later",
                pageLabel = "app",
                event = "later/remove",
                queryId = "/0/later/$index/${content.type}/$contentId"
            )
        }
        // Only removals are logged
        if (isLater) {
            dispatchEvent()
        }
        // A new presenter is made for each tap, and its listener is attached before the request
        // starts so the result has a handler.
        val presenter = ApiLaterRegistrationPresenter()
        presenter.setListener(object : ApiLaterRegistrationPresenterListener {
            override fun onApiLaterRegistered() {
                // The item is updated only after the API reports success, so the icon never shows
                // a state the server has not confirmed.
                content.isLater = true
                holder.updateIcon(true)
            }

            override fun onApiLaterUnregistered() {
                content.isLater = false
                holder.updateIcon(false)
            }

            // Errors go to the caller's onError and leave both the item and the icon unchanged.
            override fun onApiLaterRegistrationError(error: ApiServiceError) = onError(error)
        })
        // Branches on the state captured above, so a pinned item is unpinned and any other item is
        // pinned.
        if (isLater) {
            presenter.unregisterEpisode(contentId)
        } else {
            presenter.registerEpisode(contentId)
        }
    }
}
