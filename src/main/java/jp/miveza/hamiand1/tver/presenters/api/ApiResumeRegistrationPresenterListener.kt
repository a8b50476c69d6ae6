/*
 * Every callback has an empty default body, so implementers override only the outcomes they need.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiResumeRegistrationPresenterListener {
    fun onApiResumeRegistered() {}
    fun onApiResumeRegistrationError(error: ApiServiceError) {}
    fun onApiResumeUnregistered() {}
}
