/*
 * Registers Hilt bindings in the singleton component that map each contents API interface to its
 * implementation. Every provider takes the CommonSettingLocalStorageManager that Hilt supplies and
 * passes it straight into the implementation's constructor, so each implementation reads settings
 * through that dependency. No provider carries a scope annotation, so Dagger calls the matching
 * method and builds a fresh implementation every time one of these interfaces is injected.
 */
package jp.miveza.hamiand1.tver.core.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.EnderContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.HomeContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.NewerContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.RankingContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.SeriesContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.SpecialContentsApiImpl
import jp.miveza.hamiand1.tver.core.network.api.contents.impl.TalentContentsApiImpl

/**
 * Because the module is a Kotlin object, Dagger can call its providers without creating a module
 * instance. Installing it in SingletonComponent makes these bindings reachable from every Hilt
 * component below it.
 */
@Module
@InstallIn(SingletonComponent::class)
object TVerApiModule {

    /**
     * Unscoped, so two injection sites asking for NewerContentsApi receive two separate
     * NewerContentsApiImpl instances.
     */
    @Provides
    fun provideNewerContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): NewerContentsApi =
        NewerContentsApiImpl(commonSettingLocalStorageManager)

    @Provides
    fun provideEnderContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): EnderContentsApi =
        EnderContentsApiImpl(commonSettingLocalStorageManager)

    @Provides
    fun provideSpecialContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
    ): SpecialContentsApi = SpecialContentsApiImpl(commonSettingLocalStorageManager)

    @Provides
    fun provideRankingContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): RankingContentsApi =
        RankingContentsApiImpl(commonSettingLocalStorageManager)

    @Provides
    fun provideHomeContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): HomeContentsApi =
        HomeContentsApiImpl(commonSettingLocalStorageManager)

    @Provides
    fun provideSeriesContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): SeriesContentsApi =
        SeriesContentsApiImpl(commonSettingLocalStorageManager)

    /**
     * Binds TalentContentsApi. Any change to the implementation's constructor parameters must be
     * mirrored here, since the argument is passed positionally.
     */
    @Provides
    fun provideTalentsContentsApi(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): TalentContentsApi =
        TalentContentsApiImpl(commonSettingLocalStorageManager)
}
