/*
 * First notifies mListener of a null companion ad, then passes the controller's current display
 * container to onResetCompanionAd; both calls are skipped when mListener is null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

/** LivePlaybackControllerView$mSTRPlayerListener$1$onAdEvent$resetCompanionAd$1. */
internal class ResetCompanionAdAction(private val view: LivePlaybackControllerView) : () -> Unit? {
    override fun invoke(): Unit? {
        view.mListener?.onNotifyCompanionAd(null)
        return view.mListener?.onResetCompanionAd(view.mPlayBackController?.currentDisplayContainer)
    }
}
