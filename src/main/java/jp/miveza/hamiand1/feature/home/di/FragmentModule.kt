package jp.miveza.hamiand1.feature.home.di

import dagger.Module
import dagger.Provides
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SeriesEventMediatorImpl
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator

@Module
object FragmentModule {
    /**
     * No scope annotation, so every injection builds a new SeriesEventMediatorImpl.
     */
    @Provides
    fun provideSeriesEventMediator(): SeriesEventMediator {
        return SeriesEventMediatorImpl()
    }
}
