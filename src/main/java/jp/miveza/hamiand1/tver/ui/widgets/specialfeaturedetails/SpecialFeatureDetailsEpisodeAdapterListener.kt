/*
 * Callbacks an episode adapter uses to open an episode or live detail, or to show an API error
 * screen.
 */
package jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface SpecialFeatureDetailsEpisodeAdapterListener {
    fun showEpisode(episodeId: String, version: Int, position: Int)
    fun showLiveDetail(id: String, version: Int)
    fun showErrorScreen(error: ApiServiceError)
}
