/*
 * Builds a factory that creates MyPagePagerViewModel through ParentViewModelInitializer.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.ViewModelProvider
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf

internal object ParentViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Each call returns a new factory object.
        return viewModelProviderFactoryOf<MyPagePagerViewModel>(ParentViewModelInitializer)
    }
}
