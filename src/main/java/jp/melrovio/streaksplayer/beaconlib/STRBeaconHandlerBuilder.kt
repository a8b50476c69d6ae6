/*
 * Builds a BeaconHandler that holds three lists of playback beacon controllers, one list each for
 * VOD, LIVE and DVR. When the config has a vr section, build looks up the type config for each of
 * the three types and asks the matching protected provider for a controller. Subclasses can swap
 * in their own controllers by overriding those providers. A vr section without a repository fails
 * at once, and a config with no vr section gives a handler whose three lists are all empty.
 */
package jp.melrovio.streaksplayer.beaconlib

import android.content.Context

import jp.melrovio.streaksplayer.beaconlib.data.repository.VrRepository
import jp.melrovio.streaksplayer.beaconlib.feature.controller.PbBeaconController
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrDvrBeaconController
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrLiveBeaconController
import jp.melrovio.streaksplayer.beaconlib.feature.controller.vr.VrVodBeaconController
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler

internal open class STRBeaconHandlerBuilder {
    open fun build(config: STRBeaconConfig, appContext: Context, vrRepository: VrRepository?): BeaconHandler {
        val vodControllers = mutableListOf<PbBeaconController>()
        val liveControllers = mutableListOf<PbBeaconController>()
        val dvrControllers = mutableListOf<PbBeaconController>()

        // The repository is required only when vr is configured. If it is null, checkNotNull
        // throws IllegalStateException with this message before any controller is made.
        config.vr?.let { vrConfig ->
            checkNotNull(vrRepository) { "STRBeaconBuilder: VrRepository Not Created" }
            // find takes the first type config whose type is VOD, so any later VOD entry is
            // ignored, and with no VOD entry the VOD list stays empty. The LIVE and DVR blocks
            // below follow the same rule.
            vrConfig.typeConfigs.find { it.type == STRBeaconType.VOD }?.let { typeConfig ->
                provideVrVodBeaconController(
                    appContext = appContext,
                    vrRepository = vrRepository,
                    config = vrConfig,
                    typeConfig = typeConfig
                )?.let {
                    vodControllers.add(it)
                }
            }
            vrConfig.typeConfigs.find { it.type == STRBeaconType.LIVE }?.let { typeConfig ->
                provideVrLiveController(
                    appContext = appContext,
                    vrRepository = vrRepository,
                    config = vrConfig,
                    typeConfig = typeConfig
                )?.let {
                    liveControllers.add(it)
                }
            }
            vrConfig.typeConfigs.find { it.type == STRBeaconType.DVR }?.let { typeConfig ->
                provideVrDvrController(
                    appContext = appContext,
                    vrRepository = vrRepository,
                    config = vrConfig,
                    typeConfig = typeConfig
                )?.let {
                    dvrControllers.add(it)
                }
            }
        }

        // toList passes the handler new read-only lists rather than the mutable ones filled above.
        return BeaconHandler(
            appContext = appContext,
            vodList = vodControllers.toList(),
            liveList = liveControllers.toList(),
            dvrList = dvrControllers.toList()
        )
    }

    /**
     * Only loopInterval from the type config reaches the controller. The LIVE and DVR providers
     * below are built the same way, each around its own controller class.
     */
    protected open fun provideVrVodBeaconController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PbBeaconController {
        return VrVodBeaconController(
            appContext = appContext,
            repository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }

    protected open fun provideVrLiveController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PbBeaconController {
        return VrLiveBeaconController(
            appContext = appContext,
            repository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }

    protected open fun provideVrDvrController(
        appContext: Context,
        vrRepository: VrRepository,
        config: STRBeaconVrConfig,
        typeConfig: STRBeaconVrConfig.TypeConfig
    ): PbBeaconController {
        return VrDvrBeaconController(
            appContext = appContext,
            repository = vrRepository,
            loopInterval = typeConfig.loopInterval
        )
    }
}
