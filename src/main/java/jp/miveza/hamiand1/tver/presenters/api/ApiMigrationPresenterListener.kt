/*
 * Receives the result of a migration call, either as a bare success signal or as a wrapped error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiMigrationPresenterListener {
    fun onApiMigrationResponse()

    fun onApiMigrationError(error: ApiServiceError)
}
