/*
 * Tells whether the child fragment manager already holds a BaseModalDialogFragment, logging the
 * first match's class name, and returns false when there is none.
 */
package jp.miveza.hamiand1.tver.util.extensions

import androidx.fragment.app.Fragment

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment

import timber.log.Timber

val Fragment.hasModalDialogFragment get() = this.childFragmentManager.fragments.any {
    if (it is BaseModalDialogFragment) {
        Timber.d("${it.javaClass.simpleName} is already displayed.")
        return@any true
    }
    return@any false
}
