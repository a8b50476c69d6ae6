/*
 * Helpers for building ViewModel factories: one wraps a lambda in DefaultFactory, the others
 * return lazily evaluated CreationExtras that carry a Hilt creation callback for an activity or a
 * fragment.
 */
package jp.miveza.hamiand1.tver.core.common.ui.viewmodel

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.lifecycle.withCreationCallback

fun <VM : ViewModel> viewModelProviderFactoryOf(create: () -> VM): ViewModelProvider.Factory {
    return DefaultFactory(create)
}

/**
 * defaultViewModelCreationExtras is read each time the returned lambda runs, not when this
 * function is called.
 */
fun <VMF : Any> ComponentActivity.viewModelCreationExtrasOf(
    callback: (VMF) -> ViewModel,
): () -> CreationExtras = {
    defaultViewModelCreationExtras.withCreationCallback(callback)
}

fun <VMF : Any> Fragment.viewModelCreationExtrasOf(
    callback: (VMF) -> ViewModel,
): () -> CreationExtras = {
    defaultViewModelCreationExtras.withCreationCallback(callback)
}
