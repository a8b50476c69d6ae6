/*
 * Part of the live episode detail screen. It builds the fragment with its episode arguments and
 * wires the reservation and favorite buttons to the view model. It also draws each button's on or
 * off look. The click handlers only send requests through viewModel, and the favorite handler then
 * switches the favorite look and animation from the returned flag. All methods here reach views
 * through mBinding, so they may run only after that binding has been assigned.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentLiveDetailBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.player.LivePlaybackControllerView
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.view.setOnIndependentIntervalClickListener
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * Implements many listener interfaces so that this one fragment can be handed directly as the
 * callback to its adapters, modals, dialogs and the player controller.
 */
@AndroidEntryPoint
class LiveDetailFragment :
    BaseFragmentWithApiRequest<FragmentLiveDetailBinding>(
        bindingInflater = FragmentLiveDetailBinding::inflate,
    ),
    LivePlaybackControllerView.PlaybackControllerListener,
    INeedBackKeyView,
    LiveDetailMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    LiveInformationModal.OnClickItemListener,
    LiveLoginGuideDialog.DialogListener,
    AlarmPermissionDeniedListener,
    PlayerSpeedSettingFragment.Callback {
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so every method below depends on it being set first.
     */
    internal lateinit var mBinding: FragmentLiveDetailBinding

    companion object {
        /**
         * Stores the id and version in the arguments Bundle so that Android can rebuild the
         * fragment with them. Any code that reads them back must use the same two keys.
         */
        fun createInstance(
            liveEpisodeId: String,
            version: Int,
        ): LiveDetailFragment {
            val fragment = LiveDetailFragment()
            val bundle = Bundle()
            bundle.putString("LIVE_EPISODE_ID", liveEpisodeId)
            bundle.putInt("LIVE_EPISODE_VERSION", version)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setReservationButtonListener(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity) {
        val reservation = mBinding.liveDetailTopDetail.reservation
        // Each tap passes the episode captured at setup time, so the button must be set up again
        // if a different episode is shown.
        reservation.setOnIndependentIntervalClickListener {
            viewModel.requestChangeReservation(cdnLiveEpisode)
        }
    }

    /**
     * Clears only the view's standard click listener.
     */
    private fun removeReservationButtonListener() {
        mBinding.liveDetailTopDetail.reservation.setOnClickListener(null)
    }

    /**
     * The update is posted to the container's message queue, so it runs later on the UI thread
     * rather than at once. The function returns post's Boolean, not a result of the update.
     */
    internal fun updateReservationButtonView(isReserved: Boolean) =
        mBinding.liveDetailTopDetail.reservationContainer.post {
            mBinding.liveDetailTopDetail.reservation.apply {
                @ColorRes
                val colorResId: Int
                @StringRes
                val textResId: Int
                // For example, isReserved = true activates the container and shows the
                // already-reserved text in the active color. false reverses all three.
                if (isReserved) {
                    mBinding.liveDetailTopDetail.reservationContainer.isActivated = true
                    colorResId = R.color.reservation_button_active_text_color
                    textResId = R.string.program_detail_watching_already_reserved
                } else {
                    mBinding.liveDetailTopDetail.reservationContainer.isActivated = false
                    colorResId = R.color.reservation_button_inactive_text_color
                    textResId = R.string.program_detail_watching_reservation
                }
                setTextColor(context.getColor(colorResId))
                setText(textResId)
            }
        }

    private fun initFavoriteComponent(apiLiveEpisode: ApiLiveEpisodeResponseEntity) {
        val episodeId = apiLiveEpisode.episode.content.id
        val seriesId = apiLiveEpisode.series.content.id
        // Tablets lay the favorite count row out horizontally, and other devices stack it
        // vertically.
        val orientation = if (isTablet()) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        mBinding.liveDetailTopDetail.favoriteCountLayout.orientation = orientation

        val favoriteAnimationView = mBinding.liveDetailTopDetail.favoriteAnimation
        mBinding.liveDetailTopDetail.favoriteButton.setOnClickListener { v ->
            Exclusive.normal().tap {
                // Sends the same change to both logging calls. For example, isAdd = true with
                // seriesId "s1" gives action "fav/add" and label "/series/s1".
                fun sendLogAndTag(isAdd: Boolean) {
                    TVerLog.sendEvent(
                        isFirebaseEnabled = true,
                        screenName1 = screenNameForEvent,
                        category = TVerLog.GAType.EVENT,
                        screenName2 = "app",
                        action = if (isAdd) "fav/add" else "fav/remove",
                        label = "/series/$seriesId",
                    )

                    TVerLog.sendTVerTagEvent(
                        screenName2 = screenNameForEvent,
                        screenName3 = "app",
                        label1 = if (isAdd) "fav/add" else "fav/remove",
                        label2 = "/series/$seriesId",
                    )
                }

                // Logging runs from the callback with the view model's isAdded value, while the
                // returned flag alone picks which branch below runs.
                val isRegistration =
                    viewModel.requestChangeFavoriteRegistration { isAdded ->
                        sendLogAndTag(isAdded)
                    }
                // A true flag stops any running animation and shows the unregistered look. A false
                // flag gives haptic feedback and plays the favorite animation.
                if (isRegistration) {
                    if (favoriteAnimationView.isAnimating) {
                        favoriteAnimationView.cancelAnimation()
                    }
                    onUnregisteredFavorite()
                } else {
                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    favoriteAnimationView.playAnimation()
                }
            }
        }
    }

    /**
     * Shows the static favorite icon and hides the animation view, so the registered look does not
     * depend on animation progress.
     */
    internal fun onRegisteredFavorite() {
        mBinding.liveDetailTopDetail.favoriteIcon.visibility = View.VISIBLE
        mBinding.liveDetailTopDetail.favoriteAnimation.visibility = View.INVISIBLE
        mBinding.liveDetailTopDetail.favoriteButtonText.setText(R.string.registered)
        mBinding.liveDetailTopDetail.favoriteButtonText.setTextColor(
            mBinding.liveDetailTopDetail.favoriteButtonText.context.getColor(
                R.color.favorite_button_active_text_color,
            ),
        )
        mBinding.liveDetailTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_active)
    }

    /**
     * Resets the animation to its first frame before showing it. The next playAnimation call then
     * starts from the beginning instead of the last frame reached.
     */
    internal fun onUnregisteredFavorite() {
        mBinding.liveDetailTopDetail.favoriteIcon.visibility = View.INVISIBLE
        mBinding.liveDetailTopDetail.favoriteAnimation.apply {
            progress = 0f
            visibility = View.VISIBLE
        }
        mBinding.liveDetailTopDetail.favoriteButtonText.setText(R.string.register_favorite)
        mBinding.liveDetailTopDetail.favoriteButtonText.setTextColor(
            mBinding.liveDetailTopDetail.favoriteButtonText.context.getColor(
                R.color.favorite_button_inactive_text_color,
            ),
        )
        // The background, text and color are switched together with onRegisteredFavorite, so the
        // two methods must stay in step when either one changes.
        mBinding.liveDetailTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_inactive)
    }

}
