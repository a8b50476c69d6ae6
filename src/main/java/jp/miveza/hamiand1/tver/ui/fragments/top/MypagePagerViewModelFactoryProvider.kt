/*
 * Yields a ViewModelProvider.Factory built from MypagePagerViewModelCreator; each invocation calls
 * viewModelProviderFactoryOf again rather than reusing an earlier factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

internal object MypagePagerViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return viewModelProviderFactoryOf(MypagePagerViewModelCreator)
    }
}
