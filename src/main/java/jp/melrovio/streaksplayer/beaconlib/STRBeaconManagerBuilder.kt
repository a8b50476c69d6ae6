/*
 * Wires up the beacon library's dependencies and returns a BeaconManager. build makes one
 * coroutine scope and shares it with the VR API service, the VR repository and the manager. It
 * creates the opt-in repository on every call, but creates the VR repository only when the config
 * has a vr section and passes null otherwise. Each dependency comes from a protected open provide
 * method, so a subclass can replace one piece while the wiring order stays fixed. Opt-in comes
 * first because the VR repository takes it, then the VR API service and log mappers, then the
 * repository that combines them.
 */
package jp.melrovio.streaksplayer.beaconlib

import android.content.Context

import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrDvrLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrLiveLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.mapper.VrVodLogMapper
import jp.melrovio.streaksplayer.beaconlib.data.repository.OptInRepository
import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrApiDvrLogVMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrApiLiveLogVMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper.VrApiVodLogVRMapper
import jp.melrovio.streaksplayer.beaconlib.data.source.vr.service.VrApiService
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal open class STRBeaconManagerBuilder {
    open fun build(config: STRBeaconConfig, appContext: Context): BeaconManager {
        // The scope runs on Dispatchers.Default with a plain Job rather than a SupervisorJob. A
        // child coroutine that fails with an exception therefore cancels that Job, and with it
        // every other coroutine started in this shared scope.
        val coroutineScope = CoroutineScope(Dispatchers.Default + Job())
        val optInRepository = provideOptIn(config, appContext)

        // vrRepository is null exactly when config.vr is null, which is the only case in which
        // STRBeaconHandlerBuilder.build accepts a null repository.
        val vrRepository = config.vr?.let {
            provideVr(
                appContext = appContext,
                config = it,
                optInRepository = optInRepository,
                coroutineScope = coroutineScope
            )
        }

        // The manager gets the full config, the opt-in repository, the VR repository (which may be
        // null) and the same scope.
        return BeaconManager(
            config = config,
            appContext = appContext,
            externalScope = coroutineScope,
            optInRepository = optInRepository,
            vrRepository = vrRepository
        )
    }

    protected open fun provideOptIn(config: STRBeaconConfig, appContext: Context): OptInRepository {
        // The Android service is made first because the repository is constructed around it.
        val optInAndroidService = provideOptInAndroidService(config = config, appContext = appContext)
        return provideOptInRepository(
            config = config,
            appContext = appContext,
            optInAndroidService = optInAndroidService
        )
    }

    protected open fun provideOptInAndroidService(config: STRBeaconConfig, appContext: Context): OptInAndroidService {
        return OptInAndroidService(appContext = appContext)
    }

    protected open fun provideOptInRepository(
        config: STRBeaconConfig,
        appContext: Context,
        optInAndroidService: OptInAndroidService
    ): OptInRepository {
        return OptInRepository(androidService = optInAndroidService)
    }

    protected open fun provideVr(
        appContext: Context,
        config: STRBeaconVrConfig,
        optInRepository: OptInRepository,
        coroutineScope: CoroutineScope
    ): VrRepository {
        val apiService = provideVrApiService(appContext = appContext, config = config, coroutineScope = coroutineScope)
        // Each mapper is built only if a type config of that type exists, using the first match
        // that find returns. A missing type leaves its mapper null, which is why
        // provideVrRepository takes nullable mappers. For example, typeConfigs holding only VOD
        // and LIVE gives a null dvrLogMapper.
        val vodLogMapper = config.typeConfigs.find { it.type == STRBeaconType.VOD }?.let { typeConfig ->
            provideVrVodLogMapper(
                appContext = appContext,
                config = config,
                typeConfig = typeConfig
            )
        }
        val liveLogMapper = config.typeConfigs.find { it.type == STRBeaconType.LIVE }?.let { typeConfig ->
            provideVrLiveLogMapper(
                appContext = appContext,
                config = config,
                typeConfig = typeConfig
            )
        }
        val dvrLogMapper = config.typeConfigs.find { it.type == STRBeaconType.DVR }?.let { typeConfig ->
            provideVrDvrLogMapper(
                appContext = appContext,
                config = config,
                typeConfig = typeConfig
            )
        }

        return provideVrRepository(
            appContext = appContext,
            config = config,
            apiService = apiService,
            optInRepository = optInRepository,
            coroutineScope = coroutineScope,
            vodLogMapper = vodLogMapper,
            liveLogMapper = liveLogMapper,
            dvrLogMapper = dvrLogMapper
        )
    }

    protected open fun provideVrApiService(
        appContext: Context,
        config: STRBeaconVrConfig,
        coroutineScope: CoroutineScope
    ): VrApiService {
        // Because the service gets the scope made in build, any coroutines it starts in
        // externalScope share one Job with the repository and the manager.
        return VrApiService(config = config, externalScope = coroutineScope)
    }

    protected open fun provideVrVodLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): VrVodLogMapper {
        // Each mapper gets the whole vr config plus its own type config. The LIVE and DVR
        // providers below follow the same pattern with their own mapper classes.
        return VrApiVodLogVRMapper(
            config = config,
            typeConfig = typeConfig
        )
    }

    protected open fun provideVrLiveLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): VrLiveLogMapper {
        return VrApiLiveLogVMapper(
            config = config,
            typeConfig = typeConfig
        )
    }

    protected open fun provideVrDvrLogMapper(
        appContext: Context,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): VrDvrLogMapper {
        return VrApiDvrLogVMapper(
            config = config,
            typeConfig = typeConfig
        )
    }

    protected open fun provideVrRepository(
        appContext: Context,
        config: STRBeaconVrConfig,
        apiService: VrApiService,
        optInRepository: OptInRepository,
        coroutineScope: CoroutineScope,
        vodLogMapper: VrVodLogMapper?,
        liveLogMapper: VrLiveLogMapper?,
        dvrLogMapper: VrDvrLogMapper?,
    ): VrRepository {
        return VrRepository(
            config = config,
            apiService = apiService,
            optInRepository = optInRepository,
            externalScope = coroutineScope,
            vodLogMapper = vodLogMapper,
            liveLogMapper = liveLogMapper,
            dvrLogMapper = dvrLogMapper,
        )
    }
}
