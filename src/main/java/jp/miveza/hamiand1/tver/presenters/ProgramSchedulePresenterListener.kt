/*
 * Callback pair through which ProgramSchedulePresenter hands its view either the decoded schedule
 * or the ApiServiceError from the request.
 */
package jp.miveza.hamiand1.tver.presenters

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleEntity

interface ProgramSchedulePresenterListener {
    fun setProgramScheduleEntity(programScheduleEntity: ProgramScheduleEntity)
    fun onProgramScheduleResponseError(error: ApiServiceError)
}
