/*
 * Hilt module in the singleton component that supplies two local-storage managers, an encrypted
 * one and a settings one, each built from the application context. Both providers are @Singleton,
 * so every injection site shares one instance of each manager for the life of the process.
 */
package jp.miveza.hamiand1.tver.core.common.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManagerImpl
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManagerImpl

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    /**
     * EncryptSharedPreferencesの取得
     */
    @Singleton
    @Provides
    fun provideCommonEncryptedLocalStorageManager(@ApplicationContext context: Context): CommonEncryptedLocalStorageManager {
        // The application context is passed, so this process-wide instance holds no reference to a
        // shorter-lived screen.
        return CommonEncryptedLocalStorageManagerImpl(context)
    }

    /**
     * SharedPreferencesの取得
     */
    @Singleton
    @Provides
    fun providesCommonSettingLocalStorageManager(@ApplicationContext context: Context): CommonSettingLocalStorageManager {
        return CommonSettingLocalStorageManagerImpl(context)
    }
}
