/*
 * Requests program schedule data from the TVer SDK for a date text and a numeric area, using
 * either the "ota" or the "bs" type. Each request method passes the presenter itself to
 * TVerApp.callEPG. The reply comes back through the overridden parseResponse, onSuccessResponse
 * and onErrorResponse. The decoded ProgramScheduleEntity or the ApiServiceError is then forwarded
 * to listener.
 */
package jp.miveza.hamiand1.tver.presenters

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleEntity
import jp.miveza.hamiand1.tver.presenters.api.BaseApiPresenter
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * 番組表のプレゼンター
 */
class ProgramSchedulePresenter : BaseApiPresenter<ProgramScheduleEntity>() {
    /**
     * Nullable; results that arrive while it is null are dropped.
     */
    var listener: ProgramSchedulePresenterListener? = null

    fun getOTAProgramScheduleEntity(dateText: String, area: Int) {
        Timber.d("getOTAProgramScheduleEntity, dateText: $dateText ,area: $area")
        // parseCancel runs before each OTA request; the BS request below is issued without it.
        parseCancel()
        // area is sent as its decimal string, so 13 becomes "13".
        TVerApp.callEPG(dateText, area.toString(), "ota", this)
    }

    fun getBSProgramScheduleEntity(dateText: String, area: Int) {
        Timber.d("getOTAProgramScheduleEntity, dateText: $dateText ,area: $area")
        TVerApp.callEPG(dateText, area.toString(), "bs", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ProgramScheduleEntity? {
        Timber.d("parseResponse: response: $response")
        // Decodes the raw JSON body with the shared converter; the @Throws declares the
        // IOException that decoding can raise.
        return mJsonConverter.adapter(ProgramScheduleEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ProgramScheduleEntity) {
        listener?.setProgramScheduleEntity(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("parseResponse: error: $error")
        listener?.onProgramScheduleResponseError(error)
    }
}
