/*
 * Turns subtitles off on the player proxy for every screen mode except the two portrait-tablet
 * modes, which leave subtitles unchanged; nothing happens without a proxy.
 */
package jp.callevex.tverplayer.ui.player

internal suspend fun PlayerViewModel.changeScreenSubtitle(screenMode: PlayerProxy.ScreenMode) {
    val isTabletAny =  screenMode == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET ||
        screenMode == PlayerProxy.ScreenMode.EMBED_SCREEN_ON_PORTRAIT_TABLET
    if (isTabletAny) {
        return
    }
    tpPlayerProxy?.setEnableSubtitle(false)
}
