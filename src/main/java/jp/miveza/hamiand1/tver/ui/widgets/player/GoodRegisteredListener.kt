/*
 * Handles a "good" registration result. On success it marks the episode liked, clears the
 * pending-response flag, redraws the button and, only in full screen, sends a tag event and a log
 * event. On error it clears the flag, redraws and shows the controller's error dialog.
 * Unregistration callbacks do nothing here.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenterListener

internal class GoodRegisteredListener(
    private val view: VodPlaybackControllerView,
) : ApiGoodRegistrationPresenterListener {
    override fun onApiGoodRegistered() {
        view.mIsGoodRegistered = true
        // The pending flag is cleared before updateGoodStateView so the redraw sees both the new
        // liked state and no outstanding request.
        view.mWaitForGoodApiResponse = false
        view.updateGoodStateView()
        if (view.isFullScreen) {
            // mIsGoodRegistered was just set to true, so gaAction is always "like/add" here.
            val gaAction = if (view.mIsGoodRegistered) "like/add" else "like/remove"
            val label = "/episode/${view.mCdnEpisode?.id}"
            view.sendTVerTagEventExcludeNHK("player", gaAction, label)
            TVerLog.sendEvent(!view.mIsNhk, false, view.screenName, TVerLog.GAType.EVENT, "player", "like/add", "/episode/${view.mCdnEpisode?.id}")
        }
    }

    override fun onApiGoodUnregistered() {
        // nop
    }

    /**
     * The liked state is left as it was, so the redraw shows the state from before the request.
     */
    override fun onApiGoodRegistrationError(error: ApiServiceError) {
        view.mWaitForGoodApiResponse = false
        view.updateGoodStateView()
        view.mControllerEventListener?.showErrorDialogForPlaybackController(error)
    }
}
