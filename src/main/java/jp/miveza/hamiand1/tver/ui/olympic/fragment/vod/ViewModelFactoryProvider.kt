/*
 * Supplies a factory from viewModelProviderFactoryOf, with ViewModelCreator passed in as the way
 * to build OlympicVodViewModel.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

private object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelProviderFactoryOf(
        ViewModelCreator
    )
}
