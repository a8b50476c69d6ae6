/*
 * Handles the content-type check response for a tapped program and routes the schedule fragment
 * from it. A response without an error has its result parsed by Gson. An episode with a known
 * seriesId opens the series screen, and anything else opens the live detail screen. An error
 * response shows the content-unavailable dialog instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import com.google.gson.Gson

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.viewmodel.ProgramInformationViewModel
import jp.renmeto.appsdk.core.api.response.TVerAppResponse

import timber.log.Timber

internal class ProgramTVerResponseHandler(
    private val program: ProgramInformationViewModel,
    private val fragment: ProgramScheduleFragment
) : Function1<TVerAppResponse, Unit> {
    override fun invoke(response: TVerAppResponse) {

        if (response.error == null) {
            val entity =
                Gson().fromJson(response.result, ApiContentAndTypeEntity::class.java)
            Timber.d("episodeStatusCheckResponse:$entity")
            if (entity.type == "episode" && program.seriesId != null) {
                fragment.transitionToSeries(program.seriesId!!)
            } else{
                // Precondition: liveEpisodeId must be non-null whenever this branch runs,
                // including for an episode that lacks a seriesId, or the !! throws.
                fragment.transitionToLiveDetail(program.liveEpisodeId!!)
            }

        } else {
            fragment.showTransferErrorDialog(R.string.content_not_available)
        }
    }
}
