/*
 * Predicate over an episode talent that is true when checkNotAllowPlatformsSPLive holds for the
 * talent's content, checked against TVer.getCurrentTime(), which is read on every invocation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

internal object TalentNotAllowedSpLiveFilter: (ApiEpisodeTalentsResponseEntity.Talent) -> Boolean {
  override fun invoke(talent: ApiEpisodeTalentsResponseEntity.Talent): Boolean = talent.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
}
