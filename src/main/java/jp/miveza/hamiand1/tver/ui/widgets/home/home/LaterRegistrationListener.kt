/*
 * Receives the result of a request to add or remove a later-list entry for one id. Every callback
 * clears the adapter's in-progress flag and redraws the icon. Success first records the new state
 * in isLaterList. An error leaves that state as it was and passes the error on.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.home

import androidx.appcompat.widget.AppCompatImageView

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener

internal class LaterRegistrationListener(
    private val adapter: HomeAdapter,
    private val id: String,
    private val iconImage: AppCompatImageView
) : ApiLaterRegistrationPresenterListener {
    override fun onApiLaterRegistered() {
        adapter.mLaterRegistering = false
        adapter.isLaterList[id] = true
        adapter.updateLaterState(iconImage)
    }

    override fun onApiLaterUnregistered() {
        adapter.mLaterRegistering = false
        adapter.isLaterList[id] = false
        adapter.updateLaterState(iconImage)
    }

    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        adapter.mLaterRegistering = false
        // Because isLaterList was not changed, the icon is redrawn in its earlier state.
        adapter.updateLaterState(iconImage)
        adapter.showOnClickListener.apiLaterRegistrationError(error)
    }
}
