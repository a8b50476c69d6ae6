/*
 * Two callbacks: a request to go back to the top, and a notice that the back stack changed.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

interface IFragmentHasBack {
    fun requestBackToTop()
    fun onBackStackChanged()
}
