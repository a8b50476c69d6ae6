/*
 * Adapts a flow of domain ShowDialogType values into PlayerProxy.ShowDialogType values. Each
 * collect collects the source again and routes every value through ShowDialogTypeMapper to the
 * downstream collector.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.domain.model.ShowDialogType
import jp.callevex.tverplayer.ui.player.PlayerProxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowDialogTypeFlow(
    private val source: Flow<ShowDialogType>
) : Flow<PlayerProxy.ShowDialogType> {
    override suspend fun collect(collector: FlowCollector<PlayerProxy.ShowDialogType>) {
        source.collect(ShowDialogTypeMapper<ShowDialogType>(collector))
    }
}
