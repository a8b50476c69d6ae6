/*
 * Callback that receives true when collapsed and false otherwise.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

fun interface OnChangeCollapsingListener {
    fun onChangeCollapsing(collapsed: Boolean)
}
