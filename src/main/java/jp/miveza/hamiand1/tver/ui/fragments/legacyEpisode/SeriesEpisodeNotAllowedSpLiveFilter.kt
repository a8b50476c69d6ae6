/*
 * Predicate over a SeasonEpisodesEntity.Episode that is true when checkNotAllowPlatformsSPLive
 * holds for its content at TVer.getCurrentTime(), which is read on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.entities.api.SeasonEpisodesEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

internal object SeriesEpisodeNotAllowedSpLiveFilter: (SeasonEpisodesEntity.Episode) -> Boolean {
  override fun invoke(episode: SeasonEpisodesEntity.Episode): Boolean = episode.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
}
