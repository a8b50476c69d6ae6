/*
 * Tells Hilt how to build app-wide dependencies: three CoroutineScopes on the Default, IO and Main
 * dispatchers, told apart by qualifiers, plus singleton implementations for the resolvers, tablet
 * detection and advertising-ID updates. The sync-log fragment lifecycle callback is built from the
 * IO scope, the storage manager, the opt-in service and the send-sync-log use case. The last two
 * are also provided here, so Dagger builds them first.
 */
package jp.miveza.hamiand1.tver.di

import android.content.Context

import androidx.fragment.app.FragmentManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface
import jp.miveza.hamiand1.tver.domain.interactor.SendSyncLogUseCaseImpl
import jp.miveza.hamiand1.tver.domain.interactor.UpdateAdvertisingIdInfoUseCaseImpl
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback
import jp.miveza.hamiand1.tver.ui.shared.TabletDetectorImpl
import jp.miveza.hamiand1.tver.util.FragmentResolverImpl
import jp.miveza.hamiand1.tver.util.IntentResolverImpl
import jp.miveza.hamiand1.tver.util.RolloutUtil
import jp.miveza.hamiand1.tver.util.WebContentsUtil
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @DefaultScope
    @Provides
    fun providesDefaultCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @IoScope
    @Provides
    fun providesIoCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @MainScope
    @Provides
    fun providesMainCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideUpdateAdvertisingIdInfoUseCase(
        variousRepository: VariousRepository
    ): UpdateAdvertisingIdInfoUseCase {
        return UpdateAdvertisingIdInfoUseCaseImpl(variousRepository)
    }

    @Provides
    @Singleton
    fun provideIntentResolver(): IntentResolver {
        return IntentResolverImpl()
    }

    @Provides
    @Singleton
    fun provideFragmentResolver(): FragmentResolver {
        return FragmentResolverImpl()
    }

    @Provides
    @Singleton
    fun provideWebContentsUtil(): WebContentsUtilInterface {
        // WebContentsUtil is referenced without a constructor call, so this same object instance
        // is handed out under the interface type.
        return WebContentsUtil
    }

    @Provides
    @Singleton
    fun provideTabletDetector(
        @ApplicationContext
        applicationContext: Context
    ): TabletDetector {
        // The application Context lives as long as the process, which matches this singleton's
        // lifetime.
        return TabletDetectorImpl(applicationContext)
    }

    /**
     * Bound to the general FragmentManager.FragmentLifecycleCallbacks type, so consumers inject it
     * without naming its class; because the IO scope provider is unscoped, this callback gets its
     * own IO scope and keeps it for the app's life.
     */
    @Provides
    @Singleton
    fun provideTVerSyncLogFragmentLifecycleCallback(
        @IoScope coroutineScope: CoroutineScope,
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager,
        optInAndroidService: OptInAndroidService,
        sendSyncLogUseCase: SendSyncLogUseCase
    ): FragmentManager.FragmentLifecycleCallbacks {
        // The constructor takes the opt-in service before the storage manager, the reverse of this
        // method's parameter order.
        return TVerSyncLogFragmentLifecycleCallback(
            coroutineScope,
            optInAndroidService,
            commonSettingLocalStorageManager,
            sendSyncLogUseCase
        )
    }

    @Provides
    @Singleton
    fun provideOptInAndroidService(
        @ApplicationContext
        context: Context
    ): OptInAndroidService {
        return OptInAndroidService(context)
    }

    @Provides
    @Singleton
    fun provideSendSyncLogUseCase(
        @ApplicationContext
        context: Context,
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): SendSyncLogUseCase {
        return SendSyncLogUseCaseImpl(context, commonSettingLocalStorageManager)
    }

    @Provides
    @Singleton
    fun provideRolloutUtil(
        commonSettingLocalStorageManager: CommonSettingLocalStorageManager
    ): RolloutUtil {
        return RolloutUtil(commonSettingLocalStorageManager)
    }
}
