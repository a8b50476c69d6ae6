package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ToolBarBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * App bar whose icon set is picked by ToolBarType, from the layout attribute or from
 * setToolBarType. It subscribes to EventBus when built, so owners must call release() when done.
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    enum class ToolBarType {
        NONE,
        BACK,
        SERIES,
        SPECIAL,
        SERIES_NOTIFICATION_ON,
        SERIES_NOTIFICATION_OFF,
        SPECIAL_NOTIFICATION_ON,
        SPECIAL_NOTIFICATION_OFF,
        CAST_NOTIFICATION_SETTING_ON,
        CAST_NOTIFICATION_SETTING_OFF,
        CLOSE,
        COMPLETE,
        TVER_LOGO,
        TVER_NOTIFICATION_ON,
        TVER_NOTIFICATION_OFF;

        companion object {
            /**
             * The integers are the layout attribute values, so each must stay paired with its
             * constant. Anything outside 0..14 gives null.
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

    private val mBinding = ToolBarBinding.inflate(LayoutInflater.from(context), this, true)

    private val mDisposables = CompositeDisposable()

    private var mOnClickIconListener: OnClickIconListener? = null

    var title: CharSequence?
        get() = mBinding.toolbarTitle.text
        set(title) {
            mBinding.toolbarTitle.text = title
        }

    init {
        // Attributes are read by index: 0 is the title and 1 is the type. Reordering the
        // CustomToolBar styleable changes what is read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar, defStyleAttr, 0)
        val title =
            if (a.hasValue(0)) a.getText(0) else null
        // The title is applied only when a type attribute is also present. With no type, the title
        // from XML is dropped.
        if (a.hasValue(1)) {
            val textType = ToolBarType.getType(
                a.getInteger(1, -1)
            )
            // An unknown type value sets only the title and leaves the icon visibilities from the
            // inflated layout.
            if (textType != null) {
                setToolBarType(title, textType)
            } else {
                this.title = title
            }
        }
        // Must come after the last attribute read; the TypedArray can't be used once recycled.
        a.recycle()
        // If the SDK is not ready yet, the SdkInitFinishedEvent subscription below sets the user
        // icon later.
        if (TVerApplication.isInitSdk()) {
            checkLoginState()
        }
        mBinding.backIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    // The listener is optional; with none set, the tap does nothing.
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickLeftIcon()
                }
        }
        mBinding.notificationIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickNotificationIcon()
                }
        }
        mBinding.settingIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickSettingIcon()
                }
        }
        // The user icon fires onClickSettingIcon, the same callback as settingIcon.
        mBinding.userIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickSettingIcon()
                }
        }
        mBinding.closeIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickCloseIcon()
                }
        }
        mBinding.completeBtn.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickCompleteBtn()
                }
        }
        // The logo fires onClickLeftIcon, so it acts like the back icon.
        mBinding.logoIcon.setOnClickListener {
            Exclusive.normal()
                .tap {
                    if (mOnClickIconListener == null) {
                        return@tap
                    }
                    mOnClickIconListener!!.onClickLeftIcon()
                }
        }
        // Unlike the other icons, the cast icon is not wrapped in Exclusive.normal().
        mBinding.castIcon.setOnClickListener {
            if (mOnClickIconListener == null) {
                return@setOnClickListener
            }
            mOnClickIconListener!!.onClickCastIcon()
        }
        // The application instance is passed rather than this view's context.
        CastButtonFactory.setUpMediaRouteButton(TVerApplication.getInstance(), mBinding.castIcon)
        setBackgroundResource(R.color.background_color)
        // These subscriptions live until release(). They are added only here, so after release the
        // icon no longer follows login changes.
        mDisposables.addAll(
            EventBus.subscribe(
                ProfileUpdateEvent::class.java
            ) { event ->
                if (event.tVerSDKProfile.isLoggedIn()) {
                    val profileImageUrl = event.tVerSDKProfile.profileImageUrl
                    if (profileImageUrl != null) {
                        setUserIcon(profileImageUrl)
                    }
                } else {
                    checkLoginState()
                }
            },
            EventBus.subscribe(
                SdkInitFinishedEvent::class.java
            ) { checkLoginState() }
        )
    }

    /**
     * Each branch sets every icon except logoIcon and toolbarTitle. Those two are set only by some
     * branches, so their visibility carries over from the previous type. For example, TVER_LOGO
     * followed by BACK leaves the logo showing and the title invisible.
     */
    fun setToolBarType(title: CharSequence?, toolBarType: ToolBarType = ToolBarType.NONE) {
        this.title = title
        when (toolBarType) {
            // NONE hides the title with GONE; BACK leaves the title visibility as it was.
            ToolBarType.NONE -> {
                mBinding.backIcon.visibility = VISIBLE
                mBinding.toolbarTitle.visibility = GONE
                mBinding.castIcon.visibility = GONE
                mBinding.notificationIcon.visibility = GONE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = GONE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.BACK -> {
                mBinding.backIcon.visibility = VISIBLE
                mBinding.castIcon.visibility = GONE
                mBinding.notificationIcon.visibility = GONE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = GONE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.CAST_NOTIFICATION_SETTING_ON -> {
                mBinding.backIcon.visibility = GONE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                // The NOTIFICATION_ON types use the batch variant of the announce icon, and the
                // OFF types and plain SERIES/SPECIAL/TVER_LOGO use the plain one.
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_batch_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.CAST_NOTIFICATION_SETTING_OFF -> {
                mBinding.backIcon.visibility = GONE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.SERIES, ToolBarType.SPECIAL -> {
                mBinding.backIcon.visibility = VISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_bk)
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.SERIES_NOTIFICATION_ON, ToolBarType.SPECIAL_NOTIFICATION_ON -> {
                mBinding.backIcon.visibility = VISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_batch_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.SERIES_NOTIFICATION_OFF, ToolBarType.SPECIAL_NOTIFICATION_OFF -> {
                mBinding.backIcon.visibility = VISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.CLOSE -> {
                mBinding.backIcon.visibility = GONE
                mBinding.castIcon.visibility = GONE
                mBinding.notificationIcon.visibility = GONE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = GONE
                mBinding.closeIcon.visibility = VISIBLE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.COMPLETE -> {
                mBinding.backIcon.visibility = VISIBLE
                // INVISIBLE, not GONE, so the title still takes space in the layout.
                mBinding.toolbarTitle.visibility = INVISIBLE
                mBinding.castIcon.visibility = GONE
                mBinding.notificationIcon.visibility = GONE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = GONE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = VISIBLE
            }
            ToolBarType.TVER_LOGO -> {
                mBinding.backIcon.visibility = GONE
                mBinding.logoIcon.visibility = VISIBLE
                mBinding.toolbarTitle.visibility = INVISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_bk)
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.TVER_NOTIFICATION_ON -> {
                mBinding.backIcon.visibility = GONE
                mBinding.logoIcon.visibility = VISIBLE
                mBinding.toolbarTitle.visibility = INVISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_batch_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            ToolBarType.TVER_NOTIFICATION_OFF -> {
                mBinding.backIcon.visibility = GONE
                mBinding.logoIcon.visibility = VISIBLE
                mBinding.toolbarTitle.visibility = INVISIBLE
                mBinding.castIcon.visibility = VISIBLE
                mBinding.notificationIcon.visibility = VISIBLE
                mBinding.notificationIcon.setImageResource(R.mipmap.ic_32_announce_bk)
                mBinding.settingIcon.visibility = GONE
                mBinding.userIcon.visibility = VISIBLE
                mBinding.closeIcon.visibility = GONE
                mBinding.completeBtn.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * The text color is switched by hand along with isEnabled, so both must be changed together.
     */
    fun setCompleteBtnEnabled(enabled: Boolean) {
        mBinding.completeBtn.isEnabled = enabled
        mBinding.completeBtn.setTextColor(
            if (enabled) context.getColor(R.color.toolbar_complete_button_text_color) else context.getColor(
                R.color.content_disabled
            )
        )
    }

    /**
     * clear() disposes the event subscriptions.
     */
    fun release() {
        mDisposables.clear()
    }

    /**
     * Callbacks are called on the main thread from click handlers. The left icon callback serves
     * both backIcon and logoIcon, and the setting callback serves both settingIcon and userIcon.
     */
    interface OnClickIconListener {
        fun onClickLeftIcon()
        fun onClickNotificationIcon()
        fun onClickSettingIcon()
        fun onClickCastIcon()
        fun onClickCloseIcon()
        fun onClickCompleteBtn()
    }

    /**
     * Only onClickLeftIcon is left to implement; the other callbacks do nothing.
     */
    fun interface OnClickBackIconListener : OnClickIconListener {
        override fun onClickNotificationIcon() {}
        override fun onClickSettingIcon() {}
        override fun onClickCastIcon() {}
        override fun onClickCloseIcon() {}
        override fun onClickCompleteBtn() {}
    }

    /**
     * Only onClickCloseIcon is left to implement; the other callbacks do nothing.
     */
    fun interface OnCloseIconClickListener : OnClickIconListener {
        override fun onClickLeftIcon() {}
        override fun onClickNotificationIcon() {}
        override fun onClickSettingIcon() {}
        override fun onClickCastIcon() {}
        override fun onClickCompleteBtn() {}
    }

    /**
     * Passing null removes the listener, and clicks are then ignored.
     */
    fun setOnToolBarClickListener(onClickIconListener: OnClickIconListener?) {
        mOnClickIconListener = onClickIconListener
    }

    private fun setUserIcon(url: String) {
        loadGlideImage(
            mBinding.userIcon,
            url,
            R.mipmap.img_user_login_default
        )
    }

    private fun setUserIconDefault() {
        mBinding.userIcon.setImageResource(R.mipmap.img_user_default)
    }

    /**
     * Both logged-out and logged-in without an image URL fall back to img_user_default.
     */
    private fun checkLoginState() {
        val profile = TVer.getCurrentProfile()
        if (TVer.isLoggedIn()) {
            val profileImageUrl = profile.profileImageUrl
            if (profileImageUrl != null) {
                setUserIcon(profileImageUrl)
            } else {
                setUserIconDefault()
            }
        } else {
            setUserIconDefault()
        }
    }
}
