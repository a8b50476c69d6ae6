/*
 * Takes each STRMedia that a flow emits and hands it to the view model's player, first calling
 * getDeviceMuted with the stored Context.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.content.Context

import jp.melrovio.streaksplayer.model.STRMedia

import kotlinx.coroutines.flow.FlowCollector

class MediaCollector<T>(
    private val viewModel: LegacyStreaksEpisodeViewModel,
    private val context: Context
) : FlowCollector<STRMedia> {
    override suspend fun emit(value: STRMedia) {
        // This runs for every value, even when playerProxy is null and the media is then dropped.
        viewModel.getDeviceMuted(context)
        viewModel.playerProxy?.setMedia(value)
    }
}
