/*
 * Tells the listener, if one is set, that the configuration was cleared.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

internal suspend fun notifyListenerOfRelease(
    view: OlympicLiveVideoControllerView,
) {
    view.listener?.onChangeConfigure(null)
}
