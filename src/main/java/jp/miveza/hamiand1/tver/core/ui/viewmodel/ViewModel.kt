/*
 * Exposes the internal lambda-backed factory through a public function.
 */
package jp.miveza.hamiand1.tver.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <VM : ViewModel> viewModelProviderFactoryOf(create: () -> VM): ViewModelProvider.Factory = DefaultFactory(create)
