/*
 * Hilt module for the fragment component that binds SeriesEventMediator to
 * SeriesEventMediatorImpl; the provider is unscoped, so each injection request gets a new
 * instance.
 */
package jp.miveza.hamiand1.feature.home.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SeriesEventMediatorImpl
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {
    @Provides
    fun provideSeriesEventMediator(): SeriesEventMediator {
        return SeriesEventMediatorImpl()
    }
}
