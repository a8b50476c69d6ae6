/*
 * Turns next-content playback events into view-model updates and republishes them through the view
 * model's _nextContentEvent. A Ready event with content switches the view model to the new episode
 * and starts loading its data. A Ready event without content becomes Finished. Errors are logged,
 * then forwarded, and other events pass through unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.domainModel.NextContentPlayEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class NextContentEventCollector(private val viewModel: LegacyStreaksEpisodeViewModel) :
  FlowCollector<NextContentPlayEvent> {
  /**
   * Each call runs to completion before it returns, because the Main-thread block is awaited.
   */
  override suspend fun emit(event: NextContentPlayEvent) {
    when (event) {
      is NextContentPlayEvent.Ready -> {
        // No next content available: playback sequence is over
        val content =
          event.nextContent.content ?: return viewModel._nextContentEvent.postValue(
            NextContentPlayEvent.Finished
          )
        // The new id and version go into savedStateHandle and the fields before resetResponses and
        // fetchInitializationData run.
        withContext(Dispatchers.Main) {
          viewModel.savedStateHandle["EPISODE_ID"] = content.content.id
          viewModel.savedStateHandle["EPISODE_VERSION"] = content.content.version
          viewModel._episodeID = content.content.id
          viewModel._version = content.content.version
          viewModel.nextContentAutoPlay = LegacyStreaksEpisodeViewModel.NextContentAutoPlay.AutoPlay
          viewModel.resetResponses()
          viewModel.fetchInitializationData()
          viewModel.currentActivePlayback = event.isActivePlayback
          viewModel._nextContentEvent.postValue(event)
        }
      }
      is NextContentPlayEvent.Error -> {
        Timber.e(event.throwable)
        viewModel._nextContentEvent.postValue(event)
      }
      else -> viewModel._nextContentEvent.postValue(event)
    }
  }
}
