/*
 * Binds one season episode row and runs its watch-later pin: updateContent stores the episode and
 * redraws, a tap sends a register or unregister request through ApiLaterRegistrationPresenter, and
 * the presenter callbacks record the result and redraw. While a request is pending, registering
 * keeps the pin disabled, dimmed and inactive. The two register*Event methods update the row only
 * for events whose id matches the bound episode, and the caller must dispose the returned
 * Disposable.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.Exclusive

class SeasonEpisodeViewHolder(
    val binding: ListItemVideoTopSeasonEpisodeBinding,
    private val hasScreenName: IHasScreenName
) : RecyclerView.ViewHolder(binding.root), ApiLaterRegistrationPresenterListener {

    constructor(parent: ViewGroup, hasScreenName: IHasScreenName) : this(
        ListItemVideoTopSeasonEpisodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        hasScreenName
    )

    private var content: ApiSeasonEpisodesResponseEntity.Episode? = null

    private val laterRegistrationPresenter = ApiLaterRegistrationPresenter()
    private var registering = false
    /**
     * Episode bound when the tap started. The callbacks write the result into it rather than into
     * content, so the result lands on the tapped episode even if the holder is rebound before the
     * response arrives.
     */
    private var pendingEpisode: ApiSeasonEpisodesResponseEntity.Episode? = null
    private val episodeId
        get() = content?.content?.id

    private val isLater: Boolean
        get() = content?.isLater == true

    private fun setLater(isLater: Boolean) {
        content?.isLater = isLater
    }

    /**
     * Detaching the listener means this holder only hears from the presenter while it has a
     * request of its own pending.
     */
    override fun onApiLaterRegistered() {
        pendingEpisode?.isLater = true
        registering = false
        laterRegistrationPresenter.setListener(null)
        updateLaterState()
    }

    override fun onApiLaterUnregistered() {
        pendingEpisode?.isLater = false
        registering = false
        laterRegistrationPresenter.setListener(null)
        updateLaterState()
    }

    /**
     * isLater is left as it was, so the redraw shows the pin as it was before the tap.
     */
    override fun onApiLaterRegistrationError(error: ApiServiceError) {
        registering = false
        laterRegistrationPresenter.setListener(null)
        updateLaterState()
    }

    init {
        binding.seeLater.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))

            Exclusive.normal().tap {
                val episodeId = this.episodeId ?: return@tap
                // Disables the button through updateLaterState, so a second tap is blocked until a
                // callback clears the flag.
                registering = true
                pendingEpisode = content
                updateLaterState()

                laterRegistrationPresenter.setListener(this)

                // TVer ロギング
                hasScreenName.sendTVerTagEvent(
                    "app",
                    if (isLater) "later/remove" else "later/add",
                    "/episode/$episodeId"
                )

                // isLater still holds the state from before this tap, so an episode already marked
                // is removed and any other is added, matching the tag event above.
                if (isLater) {
                    laterRegistrationPresenter.unregisterEpisode(episodeId)
                } else {
                    laterRegistrationPresenter.registerEpisode(episodeId)
                }
            }
        }
    }

    /**
     * データバインド。
     */
    fun updateContent(episode: ApiSeasonEpisodesResponseEntity.Episode) {
        content = episode
        updateLaterState()
    }

    /**
     * 「あとで見る」登録イベントを購読する。
     */
    fun registerLaterEvent(): Disposable {
        // Keeps the pin in step with watch-later changes made elsewhere for the same episode.
        return EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
            if (it.episodeId == episodeId) {
                setLater(it.isLater)
                updateLaterState()
            }
        }
    }

    /**
     * 通知登録イベントを購読する。
     */
    fun registerAlarmEvent(): Disposable {
        return EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) {
            if (it.id == episodeId) {
                LocalNotificationHelper.setAlarmIcon(binding.alarm, it.isRegistered)
            }
        }
    }

    /**
     * Example: registering true gives a disabled, half-transparent, inactive pin whatever isLater
     * is; registering false with isLater true gives an enabled, opaque, active pin.
     */
    private fun updateLaterState() {
        binding.seeLater.isEnabled = !registering
        binding.seeLater.setImageResource(
            if (!registering && isLater) {
                R.mipmap.ic_32_btn_pin_active
            } else {
                R.mipmap.ic_32_btn_pin_inactive
            }
        )
        binding.seeLater.alpha = if (registering) {
            0.5f
        } else {
            1f
        }
    }
}
