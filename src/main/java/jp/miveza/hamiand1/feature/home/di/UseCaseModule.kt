/*
 * Builds the home feature's use cases in the ViewModel component from the repositories that
 * RepositoryModule provides. When a ViewModel asks for a use case, Hilt creates a repository,
 * which in turn pulls in its API. Two use cases take HomeContentsRepository and one takes
 * SeriesContentsRepository.
 */
package jp.miveza.hamiand1.feature.home.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository
import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase
import jp.miveza.hamiand1.feature.home.usecase.impl.CategoryHomeLoadUseCaseImpl
import jp.miveza.hamiand1.feature.home.usecase.impl.GetSeriesUseCaseImpl
import jp.miveza.hamiand1.feature.home.usecase.impl.HomeLoadUseCaseImpl

@Module
@InstallIn(ViewModelComponent::class)
object UseCaseModule {

    @Provides
    fun provideHomeLoadUseCase(repository: HomeContentsRepository): HomeLoadUseCase {
        return HomeLoadUseCaseImpl(repository)
    }

    /**
     * Gets a separate HomeContentsRepository instance from the one HomeLoadUseCase gets, since
     * neither provider is scoped.
     */
    @Provides
    fun provideCategoryHomeLoadUseCase(repository: HomeContentsRepository): CategoryHomeLoadUseCase {
        return CategoryHomeLoadUseCaseImpl(repository)
    }

    @Provides
    fun provideGetSeriesUseCase(repository: SeriesContentsRepository): GetSeriesUseCase {
        return GetSeriesUseCaseImpl(repository)
    }
}
