/*
 * Builds a new OlympicLiveViewModel on every call. It wires a repository that combines the network
 * sources, a local database source and local storage, and passes that repository to the screen
 * data use case.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data.RemoteConfigInteractor
import jp.miveza.hamiand1.tver.olympic.data.OlympicLiveRepository
import jp.miveza.hamiand1.tver.olympic.data.api.NetworkOlympicModule
import jp.miveza.hamiand1.tver.olympic.data.database.OlympicDatabaseModule
import jp.miveza.hamiand1.tver.olympic.data.domain.FetchOlympicLiveScreenDataUseCase
import jp.miveza.hamiand1.tver.olympic.data.preferences.OlympicLocalStorageManager
import jp.miveza.hamiand1.tver.olympic.data.source.local.LocalOlympicDataSource
import jp.miveza.hamiand1.tver.olympic.data.source.network.NetworkOlympicDataSource

internal class LiveViewModelCreator(private val fragment: OlympicLiveFragment) : () -> OlympicLiveViewModel by {
    /**
     * requireContext throws unless the fragment is attached, so this must run after attachment.
     * run(::FetchOlympicLiveScreenDataUseCase) passes the repository as the use case's constructor
     * argument.
     */
    OlympicLiveViewModel(
        screenDataUseCase = OlympicLiveRepository(
            networkDataSource = NetworkOlympicDataSource(
                olympicApi = NetworkOlympicModule.getOlympicApi(),
                olympicStaticJsonApi = NetworkOlympicModule.getOlympicStaticJsonApi(),
                olympicStreaksApi = NetworkOlympicModule.getOlympicStreaksApi(),
            ),
            localDataSource = LocalOlympicDataSource(sportsDescriptionDao = OlympicDatabaseModule.getOlympicDataBase(fragment.requireContext()).sportsDescriptionDao()),
            localStorageManager = OlympicLocalStorageManager.getInstance(fragment.requireContext()),
        ).run(::FetchOlympicLiveScreenDataUseCase),
        remoteConfigInteractor = RemoteConfigInteractor,
    )
}
