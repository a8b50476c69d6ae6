/*
 * Handles a click on a provider's episode in the program schedule by sending two log events and
 * then passing the program to the fragment. The index is fixed per handler, while the program and
 * provider position arrive with each click. Both values go into every event path.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.viewmodel.ProgramInformationViewModel

/**
 * The GA event always uses programId. The tag event uses liveEpisodeId, falls back to seriesId,
 * and is skipped when both are null.
 */
internal class ProviderEpisodeClickHandler(
    private val fragment: ProgramScheduleFragment,
    private val index: Int
) : Function2<ProgramInformationViewModel, Int, Unit> {

    /**
     * index is fixed at construction; providerIndex is the provider position passed with each click.
     */
    override fun invoke(
        data: ProgramInformationViewModel,
        providerIndex: Int
    ) {
        // Example: index 2, providerIndex 3, programId p1 gives "/2/providers/3/episode/p1".
        TVerLog.sendEvent(
            true,
            false,
            fragment.screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/${index}/providers/${providerIndex}/episode/${data.programId}"
        )

        (data.liveEpisodeId ?: data.seriesId)?.let { episodeId ->
            fragment.sendTVerTagEvent(
                "app",
                "click",
                "/${index}/providers/${providerIndex}/episode/${episodeId}"
            )
        }

        // Both events are sent before the fragment handles the click.
        fragment.clickedTVerTextView(data)
    }

}
