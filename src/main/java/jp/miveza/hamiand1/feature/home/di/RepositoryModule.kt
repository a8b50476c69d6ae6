/*
 * Binds each home-feature repository interface to its Impl class in the ViewModel component,
 * passing in the matching contents API that Hilt must supply from elsewhere in the graph. The six
 * providers are independent and unscoped, so each injection gets a fresh repository wrapping the
 * injected API. Because the module is installed in ViewModelComponent, these repositories reach
 * Hilt ViewModels and the objects they depend on, such as the use cases in UseCaseModule, but
 * cannot be injected into activities or fragments directly.
 */
package jp.miveza.hamiand1.feature.home.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository
import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository
import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository
import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository
import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository
import jp.miveza.hamiand1.feature.home.repository.impl.EnderContentsRepositoryImpl
import jp.miveza.hamiand1.feature.home.repository.impl.HomeContentsRepositoryImpl
import jp.miveza.hamiand1.feature.home.repository.impl.NewerContentsRepositoryImpl
import jp.miveza.hamiand1.feature.home.repository.impl.RankingContentsRepositoryImpl
import jp.miveza.hamiand1.feature.home.repository.impl.SeriesContentsRepositoryImpl
import jp.miveza.hamiand1.feature.home.repository.impl.SpecialContentsRepositoryImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi

@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {

    /**
     * A repository added here needs its API binding in a component at or above ViewModelComponent,
     * or Hilt reports a missing binding at build time.
     */
    @Provides
    fun provideNewerContentsRepository(api: NewerContentsApi): NewerContentsRepository {
        return NewerContentsRepositoryImpl(api)
    }

    @Provides
    fun provideEnderContentsRepository(api: EnderContentsApi): EnderContentsRepository {
        return EnderContentsRepositoryImpl(api)
    }

    @Provides
    fun provideSpecialContentsRepository(api: SpecialContentsApi): SpecialContentsRepository {
        return SpecialContentsRepositoryImpl(api)
    }

    @Provides
    fun provideRankingContentsRepository(api: RankingContentsApi): RankingContentsRepository {
        return RankingContentsRepositoryImpl(api)
    }

    /**
     * Both home-load use cases in UseCaseModule ask for this type, and each of them gets its own
     * instance because the provider has no scope.
     */
    @Provides
    fun provideHomeContentsRepository(api: HomeContentsApi): HomeContentsRepository {
        return HomeContentsRepositoryImpl(api)
    }

    /**
     * Feeds GetSeriesUseCase in UseCaseModule.
     */
    @Provides
    fun provideSeriesContentsRepository(api: SeriesContentsApi): SeriesContentsRepository {
        return SeriesContentsRepositoryImpl(api)
    }
}
