package jp.miveza.hamiand1.tver.ui.fragments.container.iface

/**
 * Also called with false when the screen is no longer on top.
 */
interface IOnTopVisibleListener {
    /**
     * TOPに表示されていることを通知する
     * Be notified that you are at the top.
     *
     * @param isTopVisible trueならばTOP画面で動作中
     */
    fun onTopVisible(isTopVisible: Boolean)
}
