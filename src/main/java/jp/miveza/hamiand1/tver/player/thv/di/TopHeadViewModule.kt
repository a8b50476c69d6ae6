/*
 * Hilt bindings in the singleton component for the ad-URI path: a Retrofit client with kotlinx
 * JSON conversion backs the config repository, and the use case receives that repository together
 * with the encrypted and setting local storage managers. No provider carries a scope annotation,
 * so each injection point gets a freshly built instance.
 */
package jp.miveza.hamiand1.tver.player.thv.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.player.thv.api.THVApi
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepositoryImpl
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCaseImpl
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
object TopHeadViewModule {
    @Provides
    fun provideTHVApi(): THVApi =
        Retrofit.Builder()
            .baseUrl("http:_")
            .addConverterFactory(
                Json.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create()

    @Provides
    fun provideTHVConfigRepository(api: THVApi): THVConfigRepository = THVConfigRepositoryImpl(api)

    @Provides
    fun provideGetTHVAdUriUseCase(
        encryptedLocalStorageManager: CommonEncryptedLocalStorageManager,
        settingLocalStorageManager: CommonSettingLocalStorageManager,
        repository: THVConfigRepository
    ): GetTHVAdUriUseCase = GetTHVAdUriUseCaseImpl(
        configRepository = repository,
        settingLocalStorageManager = settingLocalStorageManager,
        encryptedLocalStorageManager = encryptedLocalStorageManager
    )
}
