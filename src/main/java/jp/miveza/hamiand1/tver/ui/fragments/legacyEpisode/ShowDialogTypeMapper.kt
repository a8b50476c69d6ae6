/*
 * Maps each domain ShowDialogType to the PlayerProxy constant of the same name and passes it to
 * the wrapped collector, one emit per value.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.domain.model.ShowDialogType
import jp.callevex.tverplayer.ui.player.PlayerProxy

import kotlinx.coroutines.flow.FlowCollector

class ShowDialogTypeMapper<T>(private val collector: FlowCollector<PlayerProxy.ShowDialogType>) :
    FlowCollector<ShowDialogType> {
    override suspend fun emit(value: ShowDialogType) {
        // There is no else branch, so a new ShowDialogType constant stops this from compiling
        // until it gets a mapping.
        val type = when (value) {
            ShowDialogType.NONE -> PlayerProxy.ShowDialogType.NONE
            ShowDialogType.QUESTIONNAIRE -> PlayerProxy.ShowDialogType.QUESTIONNAIRE
            ShowDialogType.TAG_QUESTION -> PlayerProxy.ShowDialogType.TAG_QUESTION
        }
        collector.emit(type)
    }
}
