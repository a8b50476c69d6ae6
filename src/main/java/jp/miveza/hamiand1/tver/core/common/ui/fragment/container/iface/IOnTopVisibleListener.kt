/*
 * A single callback that is told, as a Boolean, whether the top is visible.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface

//topに行ったら(いれば)どうするかを示すIF
interface IOnTopVisibleListener {
    fun onTopVisible(isTopVisible: Boolean)
}
