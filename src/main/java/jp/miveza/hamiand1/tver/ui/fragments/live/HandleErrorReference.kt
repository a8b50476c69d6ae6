/*
 * Wraps the fragment's first-error handler as a function value, so it can go wherever an
 * (ApiServiceError) -> Unit is expected.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

/** Reference to LiveDetailFragment.handleErrorResponseIfFirstError. */
private class HandleErrorReference(private val fragment: LiveDetailFragment) :
    (ApiServiceError) -> Unit {
    override fun invoke(apiError: ApiServiceError) {
        fragment.handleErrorResponseIfFirstError(apiError)
    }
}
