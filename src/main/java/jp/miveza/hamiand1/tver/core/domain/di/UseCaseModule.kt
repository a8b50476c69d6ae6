/*
 * Hilt module that supplies the personalized-ad consent use case to ViewModel injection, wrapping
 * whatever PrivacySettingRepository binding the graph provides.
 */
package jp.miveza.hamiand1.tver.core.domain.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository
import jp.miveza.hamiand1.tver.core.domain.interactor.UpdateAcceptPersonalizedAdSettingUseCaseImpl
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase

@Module
@InstallIn(ViewModelComponent::class)
internal object UseCaseModule {
    /**
     * Unscoped, so each injection point gets a new use case instance.
     */
    @Provides
    fun provideGetCdnEpisode(
        repository: PrivacySettingRepository
    ): UpdateAcceptPersonalizedAdSettingUseCase {
        return UpdateAcceptPersonalizedAdSettingUseCaseImpl(repository)

    }

}
