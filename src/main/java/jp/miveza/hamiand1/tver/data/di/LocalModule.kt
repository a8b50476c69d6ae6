/*
 * Hilt module that supplies local storage objects: the settings manager's own shared instance and
 * the app's preferences DataStore. Dagger caches each one as a singleton.
 */
package jp.miveza.hamiand1.tver.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager

@Module
@InstallIn(SingletonComponent::class)
object LocalModule {
	@Provides
	@Singleton
	fun provideSettingLocalStorageManager(
	): SettingLocalStorageManager {
		return SettingLocalStorageManager.getInstance()
	}

	/**
	 * dataStore is a Context extension declared as a member of TVerApplication, so it resolves
	 * only inside with(TVerApplication).
	 */
	@Provides
	@Singleton
	fun provideDataStore(@ApplicationContext context: Context):
			DataStore<Preferences> =
		with(TVerApplication) { context.dataStore }
}
