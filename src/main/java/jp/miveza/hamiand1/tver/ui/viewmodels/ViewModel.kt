package jp.miveza.hamiand1.tver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 *  Creates a ViewModelProvider.Factory that builds the ViewModel with the given lambda.
 */
fun <VM : ViewModel> viewModelProviderFactoryOf(create: () -> VM): ViewModelProvider.Factory {
    // The lambda runs on every create call and must return an instance of the requested class.
    return DefaultFactory(create)
}
