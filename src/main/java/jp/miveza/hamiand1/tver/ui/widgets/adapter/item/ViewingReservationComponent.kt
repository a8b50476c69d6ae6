/*
 * Drives the reservation button for one live episode. On bind it asks LocalNotificationUtil
 * whether a notification exists for the content id and styles the button to match. On tap it
 * fetches fresh episode data through a presenter, then removes or sets the local notification and
 * restyles the button. All view changes go through updateReservationButtonView, which posts them
 * to the fragment's activity.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.graphics.Color
import androidx.fragment.app.Fragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopViewingReservationBinding
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenterListener
import timber.log.Timber

class ViewingReservationComponent(
    private val content: CdnLiveEpisodeContentDataEntity,
    private val apiContent: ApiContentEntity,
    private val fragment: Fragment
) : ComponentBinder<ListItemVideoTopViewingReservationBinding>(
    R.layout.list_item_video_top_viewing_reservation,
    ListItemVideoTopViewingReservationBinding::class
) {
    override fun onBind(binding: ListItemVideoTopViewingReservationBinding) {
        // The result may arrive after onBind returns, so the button first shows the layout's
        // default look until the callback updates it.
        LocalNotificationUtil.queryLocalNotificationIsExist(content.id) {
            updateReservationButtonView(binding, it)
        }

        binding.reservation.setOnClickListener {
            // Each tap creates its own presenter. Both callbacks detach the listener before doing
            // anything else.
            val presenter = CdnLiveEpisodeContentDataPresenter()
            presenter.setListener(object : CdnLiveEpisodeContentDataPresenterListener {
                override fun onCdnEpisodeResponse(response: CdnLiveEpisodeContentDataEntity) {
                    presenter.setListener(null)

                    // A missing series title is passed on as an empty string.
                    val title = apiContent.seriesTitle ?: ""

                    // Existence is queried again when the response arrives instead of reusing the
                    // state from bind, so the toggle follows what is stored at that moment.
                    LocalNotificationUtil.queryLocalNotificationIsExist(content.id) { exist ->
                        if (exist) {
                            Timber.d("removeLocalNotification id=${content.id} version=${content.version} seriesTitle=$title")
                            // The start and end times prefer apiContent's onair values and fall
                            // back to the response's viewStatus. A missing channel id becomes an
                            // empty string. Removal gets the same arguments as setting.
                            LocalNotificationUtil.removeLocalNotification(
                                binding.reservation.context,
                                title,
                                response.id,
                                "${response.version}",
                                apiContent.onairStartAt ?: response.viewStatus.startAt,
                                apiContent.onairEndAt ?: response.viewStatus.endAt,
                                response.broadcastChannelID ?: "",
                                apiContent.isSpecialLive
                            )
                            updateReservationButtonView(binding, false)
                        } else {
                            Timber.d("setLocalNotification id=${content.id} version=${content.version} seriesTitle=$title")
                            LocalNotificationUtil.setLocalNotification(
                                binding.reservation.context,
                                title,
                                response.id,
                                "${response.version}",
                                apiContent.onairStartAt ?: response.viewStatus.startAt,
                                apiContent.onairEndAt ?: response.viewStatus.endAt,
                                response.broadcastChannelID ?: "",
                                apiContent.isSpecialLive
                            )
                            updateReservationButtonView(binding, true)
                        }
                    }
                }

                // On error nothing is stored and the button keeps its current look.
                override fun onCdnEpisodeError(error: CdnServiceError) {
                    presenter.setListener(null)
                }
            })
            // The request uses the bound content's id and version, while the notification calls
            // use the id and version from the response.
            presenter.getLiveEpisodeContentData(content.id, content.version)
        }
    }

    // Callers may be on a background thread, so the view update is posted to the UI thread.
    private fun updateReservationButtonView(
        binding: ListItemVideoTopViewingReservationBinding,
        isReservation: Boolean
    ) {
        // If the fragment has no activity, for example after it is detached, the update is dropped
        // silently.
        fragment.activity?.runOnUiThread {
            // Reserved means an activated container, #1f2b3e text and the already-reserved string.
            // Not reserved means a deactivated container, #ffffff text and the reservation string.
            if (isReservation) {
                binding.reservationContainer.isActivated = isReservation
                binding.reservation.setTextColor(
                    Color.parseColor("#1f2b3e")
                )
                binding.reservation.setText(R.string.program_detail_watching_already_reserved)
            } else {
                binding.reservationContainer.isActivated = isReservation
                binding.reservation.setTextColor(
                    Color.parseColor("#ffffff")
                )
                binding.reservation.setText(R.string.program_detail_watching_reservation)
            }
        }
    }
}
