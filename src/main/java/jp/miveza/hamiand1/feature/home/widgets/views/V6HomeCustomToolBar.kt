/*
 * A custom app bar that inflates its own layout, reads a title and an integer toolbar type from
 * XML, and shows or hides its icons according to that type. Taps on its icons are forwarded to one
 * listener set through setOnToolBarClickListener, each wrapped in V6HomeExclusive.normal().tap
 * except the cast button. The user avatar is set from the TVer profile at construction if the SDK
 * is already initialized, and later from event-bus subscriptions held in mDisposables. Owners
 * should call release() when finished with the view, since those subscriptions are only cleared
 * there.
 */
package jp.miveza.hamiand1.feature.home.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.V6HomeToolBarBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent

class V6HomeCustomToolBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * AppBarLayout; being declared above init, it is ready before init applies the type.
     */
    private val mBinding: V6HomeToolBarBinding = V6HomeToolBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the two event-bus subscriptions made in init; only release() clears them.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Every click handler reads this with ?., so taps before a listener is set, or after it is set
     * to null, do nothing.
     */
    private var mOnClickIconListener: OnClickIconListener? = null

    enum class ToolBarType {
        NONE,
        BACK, // 戻るボタン
        SERIES,
        SPECIAL,
        SERIES_NOTIFICATION_ON,
        SERIES_NOTIFICATION_OFF,
        SPECIAL_NOTIFICATION_ON,
        SPECIAL_NOTIFICATION_OFF,
        CAST_NOTIFICATION_SETTING_ON,
        CAST_NOTIFICATION_SETTING_OFF,
        CLOSE, // 終わるボタン
        COMPLETE, // 完了ボタン
        TVER_LOGO,
        TVER_NOTIFICATION_ON,
        TVER_NOTIFICATION_OFF;

        companion object {
            /**
             * Maps the XML integer to a type by declaration order, so 0 gives NONE and 14 gives
             * TVER_NOTIFICATION_OFF; any other value, such as the -1 default used in init or 15,
             * gives null.
             */
            fun getType(toolbarType: Int): ToolBarType? {
                return when (toolbarType) {
                    0 -> NONE
                    1 -> BACK
                    2 -> SERIES
                    3 -> SPECIAL
                    4 -> SERIES_NOTIFICATION_ON
                    5 -> SERIES_NOTIFICATION_OFF
                    6 -> SPECIAL_NOTIFICATION_ON
                    7 -> SPECIAL_NOTIFICATION_OFF
                    8 -> CAST_NOTIFICATION_SETTING_ON
                    9 -> CAST_NOTIFICATION_SETTING_OFF
                    10 -> CLOSE
                    11 -> COMPLETE
                    12 -> TVER_LOGO
                    13 -> TVER_NOTIFICATION_ON
                    14 -> TVER_NOTIFICATION_OFF
                    else -> null
                }
            }
        }
    }

    /**
     * Exposes the cast MediaRouteButton so callers can reach it directly.
     */
    val castIcon: MediaRouteButton
        get() {
            return mBinding.castIcon
        }

    init {

        // The TypedArray must be recycled after use, which happens below once both attributes have
        // been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.V6HomeCustomToolBar, defStyleAttr, 0)
        val title = if (a.hasValue(R.styleable.V6HomeCustomToolBar_title)) {
            a.getText(R.styleable.V6HomeCustomToolBar_title)
        } else {
            null
        }

        // Without the type attribute neither the title nor any visibility is applied, so a title
        // attribute alone has no effect. An unknown number, such as 20, still sets the title but
        // leaves every icon as the layout defines it.
        if (a.hasValue(R.styleable.V6HomeCustomToolBar_v6_home_toolbarType)) {
            val toolbarType = ToolBarType.getType(a.getInteger(R.styleable.V6HomeCustomToolBar_v6_home_toolbarType, -1))
            if (toolbarType != null) {
                setToolBarType(title, toolbarType)
            } else {
                setTitle(title)
            }
        }
        a.recycle()

        // If the SDK is not ready yet, the SdkInitFinishedEvent subscription below sets the avatar
        // later instead.
        if (TVerInitializeManager.isInitSdk()) {
            checkLoginState()
        }

        // Back and logo both report onClickLeftIcon, and the setting and user icons both report
        // onClickSettingIcon, so a listener cannot tell those pairs apart.
        mBinding.backIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickLeftIcon() } }
        mBinding.notificationIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickNotificationIcon() } }
        mBinding.settingIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickSettingIcon() } }
        mBinding.userIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickSettingIcon() } }
        mBinding.closeIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickCloseIcon() } }
        mBinding.completeBtn.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickCompleteBtn() } }
        mBinding.logoIcon.setOnClickListener { V6HomeExclusive.normal().tap { mOnClickIconListener?.onClickLeftIcon() } }
        // Unlike the other icons, the cast tap is not wrapped in V6HomeExclusive.normal().tap.
        mBinding.castIcon.setOnClickListener {  mOnClickIconListener?.onClickCastIcon() }
        // Uses the application context to connect the button to the Cast framework's route
        // selection.
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext, mBinding.castIcon)
        this.setBackgroundResource(R.color.background_color)

        // On a logged-in profile update with a null image URL the avatar is left unchanged; a
        // logged-out update falls back to checkLoginState, which shows the default image.
        mDisposables.addAll(
                EventBus.subscribe(ProfileUpdateEvent::class.java) {
                    if (it.tVerSDKProfile.isLoggedIn()) {
                        it.tVerSDKProfile.profileImageUrl?.let { url ->
                            setUserIcon(url)
                        }
                    } else {
                        checkLoginState()
                    }
                },
                EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                    checkLoginState()
                }
        )
    }

    fun setOnToolBarClickListener(onClickIconListener: OnClickIconListener?) {
        mOnClickIconListener = onClickIconListener
    }

    fun getTitle(): CharSequence? {
        return mBinding.toolbarTitle.text
    }

    fun setTitle(title: CharSequence?) {
        mBinding.toolbarTitle.text = title
    }

    /**
     * Sets the title first, then visibilities. A branch sets only the views it lists, so the
     * others keep their previous state. For example, logoIcon is only ever made visible, and
     * toolbarTitle is only touched by NONE, the TVER types and COMPLETE, so going from TVER_LOGO
     * to BACK leaves the logo shown and the title invisible.
     */
    fun setToolBarType(title: CharSequence?, toolBarType: ToolBarType = ToolBarType.NONE) {
        setTitle(title)
        when (toolBarType) {
            // NONE hides the title even though it was just set, leaving only the back icon.
            ToolBarType.NONE -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.toolbarTitle.visibility = View.GONE
                mBinding.castIcon.visibility = View.GONE
                mBinding.notificationIcon.visibility = View.GONE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.GONE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            ToolBarType.BACK -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.castIcon.visibility = View.GONE
                mBinding.notificationIcon.visibility = View.GONE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.GONE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            // The TVER types show the logo in place of the back icon; the title is INVISIBLE
            // rather than GONE, so it still takes up its space.
            ToolBarType.TVER_LOGO -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.logoIcon.visibility = View.VISIBLE
                mBinding.toolbarTitle.visibility = View.INVISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_bk)
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            // The _ON variants use the announce_batch image and the _OFF and plain variants use
            // the plain announce image; this is the only difference between them.
            ToolBarType.TVER_NOTIFICATION_ON -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.logoIcon.visibility = View.VISIBLE
                mBinding.toolbarTitle.visibility = View.INVISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_batch_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            ToolBarType.TVER_NOTIFICATION_OFF -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.logoIcon.visibility = View.VISIBLE
                mBinding.toolbarTitle.visibility = View.INVISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }

            // SERIES and SPECIAL produce exactly the same views and image as the _NOTIFICATION_OFF
            // pair below.
            ToolBarType.SERIES, ToolBarType.SPECIAL -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_bk)
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            ToolBarType.SERIES_NOTIFICATION_ON, ToolBarType.SPECIAL_NOTIFICATION_ON -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_batch_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            ToolBarType.SERIES_NOTIFICATION_OFF, ToolBarType.SPECIAL_NOTIFICATION_OFF -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            // The CAST_ types match the series layouts except that the back icon is hidden.
            ToolBarType.CAST_NOTIFICATION_SETTING_ON -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_batch_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            ToolBarType.CAST_NOTIFICATION_SETTING_OFF -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.castIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.visibility = View.VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_v6_home_32_announce_bk)
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.VISIBLE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.GONE
            }
            // CLOSE shows only the close icon.
            ToolBarType.CLOSE -> {
                mBinding.backIcon.visibility = View.GONE
                mBinding.castIcon.visibility = View.GONE
                mBinding.notificationIcon.visibility = View.GONE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.GONE
                mBinding.closeIcon.visibility = View.VISIBLE
                mBinding.completeBtn.visibility = View.GONE
            }
            // COMPLETE shows the back icon and the complete button, with the title INVISIBLE.
            ToolBarType.COMPLETE -> {
                mBinding.backIcon.visibility = View.VISIBLE
                mBinding.toolbarTitle.visibility = View.INVISIBLE
                mBinding.castIcon.visibility = View.GONE
                mBinding.notificationIcon.visibility = View.GONE
                mBinding.settingIcon.visibility = View.GONE
                mBinding.userIcon.visibility = View.GONE
                mBinding.closeIcon.visibility = View.GONE
                mBinding.completeBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clearing disposes both subscriptions; because they are only created in init, the avatar no
     * longer follows profile or SDK events afterwards.
     */
    fun release() {
        mDisposables.clear()
    }

    /**
     * Passes the login default image as placeholderRes to the loadGlideImage extension.
     */
    private fun setUserIcon(url: String) {
        mBinding.userIcon.loadGlideImage(
                url = url,
                placeholderRes = R.mipmap.img_v6_home_user_login_default
        )
    }

    private fun setUserIconDefault() {
        mBinding.userIcon.setImageResource(R.mipmap.img_v6_home_user_default)
    }

    /**
     * Sets the avatar from the current SDK state. Logged in with an image URL loads that URL;
     * logged in without one, or logged out, shows the default image.
     */
    private fun checkLoginState() {

        // The profile is fetched before the login check but is only read when TVer.isLoggedIn() is
        // true.
        val profile: TVerSDKProfile = TVer.getCurrentProfile()
        if (TVer.isLoggedIn()) {
            val url = profile.profileImageUrl
            if (url != null) {
                //画像あり
                setUserIcon(url)
            } else {
                //画像なし
                setUserIconDefault()
            }
        } else {
            setUserIconDefault()
        }
    }

    /**
     * A single implementation receives every tap, and each method is called for the icons mapped
     * to it in init.
     */
    interface OnClickIconListener {
        /**
         * 戻るボタン
         */
        fun onClickLeftIcon()

        /**
         * 通知ボタン
         */
        fun onClickNotificationIcon()

        /**
         * 設定ボタン
         */
        fun onClickSettingIcon()

        /**
         * close
         */
        fun onClickCloseIcon()

        /**
         * 完了
         */
        fun onClickCompleteBtn()

        /**
         * キャスト
         */
        fun onClickCastIcon()
    }

    /**
     * Gives no-op defaults, so an implementer only has to provide onClickLeftIcon.
     */
    interface OnClickBackIconListener : OnClickIconListener {
        override fun onClickNotificationIcon() {}
        override fun onClickSettingIcon() {}
        override fun onClickCloseIcon() {}
        override fun onClickCompleteBtn() {}
        override fun onClickCastIcon() {}
    }

    /**
     * Gives no-op defaults, so an implementer only has to provide onClickCloseIcon.
     */
    interface OnCloseIconClickListener : OnClickIconListener {
        override fun onClickLeftIcon() {}
        override fun onClickNotificationIcon() {}
        override fun onClickSettingIcon() {}
        override fun onClickCompleteBtn() {}
        override fun onClickCastIcon() {}
    }
}
