/*
 * Records a like toggle for the fragment's episode twice, once through TVerLog and once as a tag
 * event, with the same action and label.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog

private class LikeToggleAction(private val fragment: EpisodeFragment, private val beforeGood: Boolean) : Function0<Unit> {
    override fun invoke() {
        // beforeGood true sends like/remove, false sends like/add; episodeID 42 gives label
        // /0/episode/42.
        TVerLog.sendEvent(true, screenName = fragment.screenName, type = TVerLog.GAType.EVENT, category = "app", action = if (beforeGood) "like/remove" else "like/add", label = "/0/episode/${fragment.episodeID}")
        fragment.sendTVerTagEvent("app", if (beforeGood) "like/remove" else "like/add", "/0/episode/${fragment.episodeID}")
    }
}
