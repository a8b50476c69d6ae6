/*
 * Handles the response of a live-episode lookup. On success, Gson parses the JSON result to get
 * the content version, SpecialLiveFragment is pushed onto the tab if needed, and VideoActivity
 * opens for the live ID with the deep-link query and entry point attached. If the response carries
 * an error, or any exception occurs while parsing or launching, the same content-not-available
 * dialog is shown instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import com.google.gson.Gson

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.extension.addDeepLinkArgument
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.live.SpecialLiveFragment
import jp.renmeto.appsdk.core.api.response.TVerAppResponse

/**
 * ライブ詳細画面に遷移
 */
internal class TransitionLiveDetailCallback(
    private val isSpecialLive: Boolean,
    private val tabFragment: TabMainActivityFragment,
    private val liveId: String,
    private val query: String,
    private val entryPoint: String,
) : (TVerAppResponse) -> Unit {
    override fun invoke(response: TVerAppResponse) {
        if (response.error != null) {
            // ライブ遷移失敗時は「コンテンツはご覧になれません」のアラートを出す
            tabFragment.showTransferErrorDialog(R.string.content_not_available)
        } else {
            try {
                val gson = Gson()
                // If the parsed JSON lacks the episode or content object, reading version throws,
                // and the catch below turns that into the error dialog.
                val episode = gson.fromJson(response.result, ApiLiveEpisodeResponseEntity::class.java)
                val version = episode.episode.content.version
                if (isSpecialLive) {
                    // Pushed before the activity starts, so the special live screen sits beneath
                    // the video screen.
                    tabFragment.addFragment(
                        SpecialLiveFragment.createInstance(),
                        IFragmentTransition.eTransition.SLIDE_RIGHT
                    )
                }
                // dispach deep link
                val intent = VideoActivity.createLiveDetailIntent(
                    tabFragment.requireContext(),
                    liveId,
                    version
                )
                intent.addDeepLinkArgument(query, entryPoint)
                tabFragment.startActivity(intent)
                // Replaces the default activity animation: the video screen slides in from the
                // bottom while the current screen fades out.
                tabFragment.activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            } catch (e: Exception) {
                e.printStackTrace()
                // エピソード取得に失敗
                tabFragment.showTransferErrorDialog(R.string.content_not_available)
            }
        }
    }
}
