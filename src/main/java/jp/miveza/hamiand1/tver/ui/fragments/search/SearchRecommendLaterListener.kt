/*
 * Handles the results of adding and removing watch-later entries for items in the search screen's
 * recommendation list. Success sets the item's flag, switches the row icon and logs to two
 * channels. Failure only shows the common error.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchContent
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener

/**
 * SearchFragment 内、RecommendAdapter で使用する、後で見る登録対応用
 * @property item ApiRecommendSearchContent
 * @property holder ViewHolder
 * @property fragment SearchFragment
 */
internal class SearchRecommendLaterListener(
    private val item: ApiRecommendSearchContent,
    private val holder: RecyclerView.ViewHolder,
    private val fragment: SearchFragment
) : ApiLaterRegistrationPresenterListener {

    override fun onApiLaterRegistered() {
        item.isLater = true
        (holder as SearchFragment.ProgramViewHolder).setLaterIcon(true)

        TVerLog.sendEvent(true, false, "/search", TVerLog.GAType.EVENT, "app", "later/add",
            "/episode/" + item.content.id)
        fragment.sendTVerTagEvent("app", "later/add", "/episode/" + item.content.id)
    }

    /**
     * Mirrors registration: it clears the flag and logs "later/remove".
     */
    override fun onApiLaterUnregistered() {
        item.isLater = false
        (holder as SearchFragment.ProgramViewHolder).setLaterIcon(false)

        TVerLog.sendEvent(true, false, "/search", TVerLog.GAType.EVENT, "app", "later/remove",
            "/episode/" + item.content.id)
        fragment.sendTVerTagEvent("app", "later/remove", "/episode/" + item.content.id)
    }

    /**
     * No error analysis is sent here, unlike the program-list listener.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        fragment.showCommonError(error)
    }

}
