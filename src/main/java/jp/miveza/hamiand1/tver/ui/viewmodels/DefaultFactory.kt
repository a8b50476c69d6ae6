/*
 * Builds ViewModels by ignoring the requested class and calling the supplied lambda, then
 * rejecting an instance of the wrong type.
 */
package jp.miveza.hamiand1.tver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactory<VM : ViewModel>(
    private val create: () -> VM
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lambda runs on each call, so each call builds a new instance.
        val model = create.invoke()
        if (!modelClass.isInstance(model)) throw IllegalArgumentException(
            "Can not create ViewModel for class: $modelClass"
        )
        return model as T
    }
}
