/*
 * Binds a talent's details row: its thumbnail, name, kana name, a share button and a favorite
 * toggle. onBind stores the binding in mBinding so that later presenter callbacks can redraw the
 * row. A favorite tap sets mFavoriteRegistering, which disables the button, and then asks the
 * presenter to unregister or register depending on isFavorite. On success a callback flips
 * isFavorite, clears the flag and redraws. On error it clears the flag, redraws the unchanged
 * state and forwards the error to favoriteClickErrorListener. updateFavoriteStateView is the one
 * place that chooses between the disabled, registered and unregistered looks.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.View
import android.view.animation.AnimationUtils
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentDetailsBinding
import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

class TalentDetailsComponent(
    private val talentModel: TalentModel,
    private val apiTalentEntity: ApiTalentResponseEntity,
    private val shareClickListener: () -> Unit,
    private val favoriteClickErrorListener: (ApiServiceError) -> Unit,
    private val screenName: String
) : ComponentBinder<ListItemTalentDetailsBinding>(
    R.layout.list_item_talent_details,
    ListItemTalentDetailsBinding::class
) {
    /**
     * Null until onBind runs. The view-updating methods return early while it is null, so a
     * callback arriving before any bind changes only the flags.
     */
    private var mBinding: ListItemTalentDetailsBinding? = null
    /**
     * True from a favorite tap until a presenter callback runs. While it is true the button stays
     * disabled, so a second tap cannot start another request.
     */
    private var mFavoriteRegistering: Boolean = false

    private val talentRegistrationPresenter = ApiFavoriteTalentRegistrationPresenter()
    /**
     * Starts from the server's value and afterwards changes only in the success callbacks, so a
     * failed request leaves it as it was.
     */
    private var isFavorite: Boolean = apiTalentEntity.isFavorite

    override fun onBind(binding: ListItemTalentDetailsBinding) {

        mBinding = binding

        binding.talentImage.setTalentThumbnail(apiTalentEntity)
        binding.talentName.text = talentModel.name
        binding.talentKanaName.text = talentModel.nameKana
        binding.share.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "share",
                ""
            )
            // The share event goes to both the GA log and the tag log before the caller's share
            // action runs.
            TVerLog.sendTVerTagEvent(screenName, "app", "share")

            shareClickListener.invoke()
        }


        // Draws from the current flags, so a rebind during a pending request still shows the
        // button disabled.
        updateFavoriteStateView()

        binding.favoriteButton.setOnClickListener {
            Exclusive.normal().tap {
                // The tag carries the talent path; for example, id 42 with a successful register
                // sends "fav/add" with "/talents/42".
                fun sendLogAndTag(isRegister: Boolean) {
                    TVerLog.sendTVerTagEvent(
                        screenName,
                        "app",
                        if (isRegister) "fav/add" else "fav/remove",
                        "/talents/${talentModel.id}"
                    )
                }

                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        it.context, R.anim.bounce
                    )
                )

                // Set and redrawn before the request starts, so the button is already disabled
                // while the presenter works.
                mFavoriteRegistering = true

                updateFavoriteStateView()

                // Requests the opposite of the current state: a favorite talent is unregistered,
                // any other talent is registered.
                if (isFavorite) {
                    talentRegistrationPresenter.unregisterFavoriteTalent(
                        talentModel.id,
                        {
                            onApiFavoriteTalentUnregistered()
                            // Logged only inside the success callback, so a failed request sends
                            // no favorite tag.
                            sendLogAndTag(false)
                        },
                        { error -> onApiFavoriteTalentRegistrationError(error) }
                    )
                } else {
                    talentRegistrationPresenter.registerFavoriteTalent(
                        talentModel.id,
                        {
                            onApiFavoriteTalentRegistered()
                            sendLogAndTag(true)
                        },
                        { error -> onApiFavoriteTalentRegistrationError(error) }
                    )
                }
            }
        }
    }

    private fun updateFavoriteStateView() {
        val binding = this.mBinding ?: return

        // While a request is pending only the enabled state changes; the icon, text and background
        // keep the look from before the tap.
        if (mFavoriteRegistering) {
            binding.favoriteButton.isEnabled = false
        } else {
            binding.favoriteButton.isEnabled = true
            if (isFavorite) {
                onRegisteredFavorite()
            } else if (!isFavorite) {
                onUnregisteredFavorite()
            }
        }
    }

    private fun onRegisteredFavorite() {
        val binding = this.mBinding ?: return

        binding.favoriteIcon.visibility = View.VISIBLE
        binding.favoriteAnimation.visibility = View.INVISIBLE
        with(binding.favoriteButtonText) {
            setText(R.string.registered)
            setTextColor(
                context.getColor(R.color.favorite_button_active_text_color)
            )
        }
        binding.favoriteButton
            .setBackgroundResource(R.drawable.background_favorite_button_active)
    }

    private fun onUnregisteredFavorite() {
        val binding = this.mBinding ?: return

        binding.favoriteIcon.visibility = View.INVISIBLE
        with(binding.favoriteAnimation) {
            // Rewinds the animation to its start each time the unregistered look is drawn.
            progress = 0.0f
            visibility = View.VISIBLE
        }
        with(binding.favoriteButtonText) {
            setText(R.string.register_favorite)
            setTextColor(
                context.getColor(R.color.favorite_button_inactive_text_color)
            )
        }
        binding.favoriteButton
            .setBackgroundResource(R.drawable.background_favorite_button_inactive)
    }

    internal fun onApiFavoriteTalentRegistered() {
        Timber.d("onApiFavoriteTalentRegistered")

        // Updated before the redraw so updateFavoriteStateView picks the registered look.
        isFavorite = true
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    internal fun onApiFavoriteTalentUnregistered() {
        Timber.d("onApiFavoriteTalentUnregistered:")

        isFavorite = false
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    internal fun onApiFavoriteTalentRegistrationError(error: ApiServiceError) {

        Timber.d("onApiFavoriteTalentRegistrationError: $error ")

        // Clears the pending flag without touching isFavorite, so the button returns to its look
        // from before the tap; only then is the error passed to the caller.
        mFavoriteRegistering = false
        updateFavoriteStateView()
        favoriteClickErrorListener.invoke(error)
    }
}
