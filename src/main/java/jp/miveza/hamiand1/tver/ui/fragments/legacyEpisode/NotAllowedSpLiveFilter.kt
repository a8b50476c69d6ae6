/*
 * A singleton predicate for recommended content that returns checkNotAllowPlatformsSPLive for the
 * item's content, checked against the time from TVer.getCurrentTime().
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

internal object NotAllowedSpLiveFilter : (ApiRecommendEpisodeResponseEntity.RecommendContentEntity) -> Boolean {
    override fun invoke(it: ApiRecommendEpisodeResponseEntity.RecommendContentEntity): Boolean {
        // The time is read again on each call, so the same item can give a different result later.
        return it.content.checkNotAllowPlatformsSPLive(TVer.getCurrentTime())
    }
}
