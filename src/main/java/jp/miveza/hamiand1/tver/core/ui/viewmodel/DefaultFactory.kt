/*
 * Adapts a creation lambda into a ViewModelProvider factory. It checks each built instance against
 * the requested class and throws IllegalArgumentException on a mismatch.
 */
package jp.miveza.hamiand1.tver.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactory<VM : ViewModel>(private val create: () -> VM) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lambda runs again on every create call.
        val model = create()
        @Suppress("UNCHECKED_CAST")
        return if (modelClass.isInstance(model)) model as T
        else throw IllegalArgumentException("Can not create ViewModel for class: $modelClass")
    }
}
