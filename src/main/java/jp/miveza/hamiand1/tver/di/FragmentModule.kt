/*
 * Supplies fragment-level delegate implementations to Hilt; because the module is installed in
 * FragmentComponent, these bindings can be injected only into fragments and their fragment-level
 * dependencies.
 */
package jp.miveza.hamiand1.tver.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragmentDelegate
import jp.miveza.hamiand1.tver.ui.fragments.container.BaseFragmentDelegateImpl
import jp.miveza.hamiand1.tver.ui.fragments.container.TabContainerFragmentDelegateImpl

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {

    /**
     * With no scope annotation, every injection point gets a fresh delegate instance.
     */
    @Provides
    fun provideBaseFragmentDelegate(): BaseFragmentDelegate {
        return BaseFragmentDelegateImpl()
    }

    @Provides
    fun provideTabContainerFragmentDelegate(): TabContainerFragmentDelegate {
        return TabContainerFragmentDelegateImpl()
    }
}
