/*
 * Adapts a plain creation lambda into a ViewModelProvider.Factory, checking the requested class
 * against whatever the lambda returns.
 */
package jp.miveza.hamiand1.tver.core.common.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactory<VM : ViewModel>(private val create: () -> VM) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        create().let { model ->
            if (modelClass.isInstance(model)) {
                model as T
            } else {
                // A request for a class the created model is not an instance of fails here instead
                // of returning a wrongly typed model.
                throw IllegalArgumentException("Can not create ViewModel for class: $modelClass")
            }
        }
}
