/*
 * Forwards a reservation flag to updateReservationButtonView, so the method can serve as a
 * (Boolean) -> Unit callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

/** Reference to LiveDetailFragment.updateReservationButtonView. */
private class UpdateReservationButtonLambda(private val fragment: LiveDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(isReserved: Boolean) {
        fragment.updateReservationButtonView(isReserved)
    }
}
