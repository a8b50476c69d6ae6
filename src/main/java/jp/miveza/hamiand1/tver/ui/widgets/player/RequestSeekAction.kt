/*
 * Handles one seek request. A next-seek-button request first runs the view's button action, and
 * then every request is emitted to the view's seek action flow.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

private suspend fun requestSeekAction(
    request: VodPlaybackControllerView.SeekRequest,
    view: VodPlaybackControllerView,
) {
    when (request) {
        is VodPlaybackControllerView.SeekRequest.RequestSendNextSeekButtonAction -> {
            view.sendNextSeekButtonAction()
        }
        else -> Unit
    }
    view.seekActionFlow.emit(request)
}
