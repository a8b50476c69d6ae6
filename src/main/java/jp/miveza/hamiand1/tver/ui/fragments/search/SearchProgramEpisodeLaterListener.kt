/*
 * Reacts to the result of adding or removing an episode from the watch-later list in the search
 * program list. On success it updates the item flag and the row icon together, then logs the same
 * action to two analytics channels. On failure it reports the error and shows the fragment's
 * common error UI.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener

/**
 * SearchFragment 内、ProgramRecyclerAdapter のエピソードで使用する、後で見る登録対応用
 * @property item ApiKeywordSearchResponseEntity.SearchContent
 * @property mProgramViewHolder ProgramViewHolder
 * @property mBaseFragment SearchFragment
 */
internal class SearchProgramEpisodeLaterListener (
    private val item: ApiKeywordSearchResponseEntity.SearchContent,
    private val mProgramViewHolder: SearchFragment.ProgramViewHolder,
    private val mBaseFragment: SearchFragment
) : ApiLaterRegistrationPresenterListener {
    override fun onApiLaterRegistered() {
        // Keeping the item flag in step with the icon means the model matches what the row shows.
        item.isLater = true
        mProgramViewHolder.setLaterIcon(true)

        // The label is "/episode/" followed by the content id, and it is the same for both
        // channels.
        TVerLog.sendEvent(true,false, "/search", TVerLog.GAType.EVENT, "app", "later/add",
            "/episode/" + item.content.id)
        TVerLog.sendTVerTagEvent("/search", "app", "later/add",
            "/episode/" + item.content.id)
    }

    /**
     * Mirrors registration: it clears the flag, switches the icon off and logs "later/remove".
     */
    override fun onApiLaterUnregistered() {
        item.isLater = false
        mProgramViewHolder.setLaterIcon(false)

        TVerLog.sendEvent(true,false, "/search", TVerLog.GAType.EVENT, "app", "later/remove",
            "/episode/" + item.content.id)
        TVerLog.sendTVerTagEvent("/search", "app", "later/remove",
            "/episode/" + item.content.id)
    }

    /**
     * The error is first sent for analysis with the row view's context, then shown to the user.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(mProgramViewHolder.itemView.context, SearchFragment.TAG)

        mBaseFragment.showCommonError(error)
    }

}
