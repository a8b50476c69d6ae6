/*
 * Sealed deep-link event with three variants that share an optional target and entry point, plus a
 * helper that sends a screen-view log including the target.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event
import jp.miveza.hamiand1.tver.core.network.log.TVerLog

sealed class MyPageDeepLinkEvent(val target: String?, val entryPoint: String?) : Event {
    class Fav(target: String?, entryPoint: String?) : MyPageDeepLinkEvent(target, entryPoint)
    class Later(target: String?, entryPoint: String?) : MyPageDeepLinkEvent(target, entryPoint)
    class Resume(target: String?, entryPoint: String?) : MyPageDeepLinkEvent(target, entryPoint)

    /**
     * With target "fav" and screenName "mypage", the logged name is "mypage?fav"; a null target
     * logs screenName unchanged.
     */
    fun sendViewLogForDeeplink(screenName: String) {
        val customScreenName = if (target == null) screenName else "$screenName?$target"
        TVerLog.sendTVerTagView(customScreenName, entryPoint = entryPoint)
    }
}
