/*
 * Handles a "good" unregistration result. On success it clears the liked flag and the
 * pending-response flag, redraws, and sends a tag event whatever the screen mode. The log event is
 * sent only in full screen. On error it clears the pending flag, redraws and shows the error
 * dialog. Registration callbacks do nothing here.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener

internal class GoodUnregisteredListener(
    private val view: VodPlaybackControllerView,
) : ApiGoodRegistrationPresenterListener {
    override fun onApiGoodRegistered() {
        // nop
    }

    override fun onApiGoodUnregistered() {
        view.mIsGoodRegistered = false
        view.mWaitForGoodApiResponse = false
        view.updateGoodStateView()
        // The flag was just set to false, so gaAction is always "like/remove".
        val gaAction = if (view.mIsGoodRegistered) "like/add" else "like/remove"
        val label = "/episode/${view.mCdnEpisode?.id}"
        view.sendTVerTagEventExcludeNHK("player", gaAction, label)
        if (view.isFullScreen) {
            TVerLog.sendEvent(!view.mIsNhk, false, view.screenName, TVerLog.GAType.EVENT, "player", "like/remove", "/episode/${view.mCdnEpisode?.id}")
        }
    }

    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        view.mWaitForGoodApiResponse = false
        view.updateGoodStateView()
        view.mControllerEventListener?.showErrorDialogForPlaybackController(error)
    }
}
