/*
 * An app bar for series screens that cross-fades between a title and a row of header buttons, and
 * keeps the settings icon showing the current profile image. The icon is set at construction if
 * the SDK is already initialised, otherwise when SdkInitFinishedEvent arrives, and it is updated
 * again on every ProfileUpdateEvent. changeTitleVisible records the requested state and starts one
 * of two animators, which share an update listener for the alphas while each has its own listener
 * for the visibilities. Caller click callbacks are wrapped in Exclusive.normal().tap, and settings
 * and notification clicks also send a tag event when screenName is set. release() disposes the
 * event-bus subscriptions and detaches the caller listeners.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutSeriesToolbarBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.Exclusive

class SeriesToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppBarLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TITLE_FADE_DURATION = 300L
    }

    /**
     * While null, clicks still reach the caller callbacks but no tag event is sent.
     */
    var screenName: IHasScreenName? = null

    private val binding = LayoutSeriesToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Holds the two event-bus subscriptions made in init until release() clears them.
     */
    private val mDisposables = CompositeDisposable()

    private val titleFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    private val titleFadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
    /**
     * Shared by both animators: at value 0.25 the title gets alpha 0.25 and the buttons get 0.75.
     */
    private val titleFadeUpdateListener = ValueAnimator.AnimatorUpdateListener {
        val value = it.animatedValue as Float
        // title と buttons は互いに alpha が補完関係になる
        binding.toolbarTitle.alpha = value
        binding.buttonsContainer.alpha = 1.0f - value
    }
    /**
     * Both views are visible while the fade runs, so the cross-fade can be seen. At the end the
     * buttons are set to GONE, so they leave the layout and take no clicks.
     */
    private val titleFadeInAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.buttonsContainer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            onFinish()
        }

        // A cancel ends in the same state as a normal end; onFinish only sets visibilities, so
        // running it more than once gives the same result.
        override fun onAnimationCancel(animator: Animator) {
            onFinish()
        }

        override fun onAnimationRepeat(animator: Animator) {
            // do nothing
        }

        private fun onFinish() {
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.buttonsContainer.visibility = View.GONE
        }
    }
    /**
     * Mirror of the fade-in listener: the title ends GONE and the buttons end VISIBLE.
     */
    private val titleFadeOutAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.buttonsContainer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            onFinish()
        }

        override fun onAnimationCancel(animator: Animator) {
            onFinish()
        }

        override fun onAnimationRepeat(animator: Animator) {
            // do nothing
        }

        private fun onFinish() {
            binding.toolbarTitle.visibility = View.GONE
            binding.buttonsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The requested state, not the state on screen: it changes as soon as an animation is asked
     * for, before the fade ends.
     */
    private var titleVisible = false

    init {
        // If the SDK is not ready yet, the icon stays as the layout has it until the
        // SdkInitFinishedEvent subscription below runs checkLoginState.
        if (TVerApplication.isInitSdk()) {
            checkLoginState()
        }

        // Read from the inflated layout, so a first changeTitleVisible call that matches the
        // layout does nothing.
        titleVisible = binding.toolbarTitle.visibility == View.VISIBLE
        titleFadeInAnimator.duration = TITLE_FADE_DURATION
        titleFadeOutAnimator.duration = TITLE_FADE_DURATION
        titleFadeInAnimator.addUpdateListener(titleFadeUpdateListener)
        titleFadeOutAnimator.addUpdateListener(titleFadeUpdateListener)
        titleFadeInAnimator.addListener(titleFadeInAnimatorListener)
        titleFadeOutAnimator.addListener(titleFadeOutAnimatorListener)
        binding.castIcon.setOnClickListener {
            screenName?.let { name ->
                name.sendTVerTagEvent("app", "cast")
            }
        }
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext, binding.castIcon)
        setBackgroundResource(R.color.background_color)

        mDisposables.addAll(
            EventBus.subscribe(ProfileUpdateEvent::class.java) {
                // Logged-in profiles without an image URL leave the icon unchanged. A logged-out
                // update resets it to the default icon.
                if (it.tVerSDKProfile.isLoggedIn()) {
                    it.tVerSDKProfile.profileImageUrl?.let(this::setUserIcon)
                } else {
                    setUserIconDefault()
                }
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) { checkLoginState() }
        )
    }

    /**
     * Sets only the text; whether the title is shown is left to changeTitleVisible.
     */
    var title: CharSequence
        get() = binding.toolbarTitle.text
        set(value) {
            binding.toolbarTitle.text = value
        }

    /**
     * After this call, screenName is null, so later clicks send no tag events, and profile and SDK
     * events no longer update the icon.
     */
    fun release() {
        mDisposables.clear()
        screenName = null
        binding.backIcon.setOnClickListener(null)
        binding.notificationIcon.setOnClickListener(null)
        binding.settingIcon.setOnClickListener(null)
    }

    /**
     * true selects the icon with the badge.
     */
    fun setHasNotification(hasNotification: Boolean) {
        binding.notificationIcon.setImageResource(
            if (hasNotification) {
                // お知らせ受信
                R.mipmap.ic_32_announce_batch_bk
            } else {
                R.mipmap.ic_32_announce_bk
            }
        )
    }

    /**
     * Back clicks send no tag event, unlike the settings and notification handlers.
     */
    fun setOnClickBackListener(listener: (View) -> Unit) {
        binding.backIcon.setOnClickListener {
            Exclusive.normal().tap {
                listener.invoke(it)
            }
        }
    }

    /**
     * The tag event is sent before the caller callback, inside the same tap block.
     */
    fun setOnClickSettingListener(listener: (View) -> Unit) {
        binding.settingIcon.setOnClickListener {
            Exclusive.normal().tap {
                screenName?.let { name ->
                    name.sendTVerTagEvent("app", "click", "/header/config")
                }

                listener.invoke(it)
            }
        }
    }

    fun setOnClickNotificationListener(listener: (View) -> Unit) {
        binding.notificationIcon.setOnClickListener {
            Exclusive.normal().tap {
                screenName?.let { name ->
                    name.sendTVerTagEvent("app", "click", "/header/notification")
                }

                listener.invoke(it)
            }
        }
    }

    /**
     * Calls with the current value return early, so a running fade is not restarted. Both
     * animators are cancelled before one starts, so only one drives the alphas at a time.
     */
    fun changeTitleVisible(titleVisible: Boolean) {
        if (titleVisible == this.titleVisible) {
            return
        }

        this.titleVisible = titleVisible
        titleFadeInAnimator.cancel()
        titleFadeOutAnimator.cancel()
        if (titleVisible) {
            titleFadeInAnimator.start()
        } else {
            titleFadeOutAnimator.start()
        }
    }

    /**
     * Logged in with no image URL gives the default icon, the same as being logged out.
     */
    private fun checkLoginState() {
        if (TVer.isLoggedIn()) {
            val profile = TVer.getCurrentProfile()
            profile.profileImageUrl?.let {
                setUserIcon(it)
            } ?: setUserIconDefault()
        } else {
            setUserIconDefault()
        }
    }

    private fun setUserIcon(url: String) {
        loadGlideImage(binding.settingIcon, url, R.mipmap.img_user_login_default)
    }
    private fun setUserIconDefault() {
        binding.settingIcon.setImageResource(R.mipmap.img_user_default)
    }
}
