/*
 * Offers the same favorite toggle and notification switch as the bottom sheet, but in a
 * PopupWindow placed under an anchor view, and reports to an OnClickSetting listener. The
 * constructor inflates the layout, sizes the window and wires the buttons. The id, type, checked
 * state and listener are then set through chainable setters before showAtBottomOf displays it. The
 * listener defaults to the given fragment when it implements OnClickSetting. mIsChecked, not the
 * switch view, decides whether turning off needs confirmation, so setNoticeChecked or isChecked
 * must be called after the parent handles a notification change.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.PopupWindowFavoriteAndNotificationSettingBinding
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

class FavoriteSettingPopupWindow(fragment: Fragment, private val title: String) : PopupWindow() {

    companion object {
        /**
         * Width in dp; showAtBottomOf also uses it to right-align the popup with its anchor.
         */
        private const val POPUP_WIDTH = 286

        /**
         * Assumed popup height in dp when checking whether the popup fits below the anchor.
         */
        private const val POPUP_MIN_HEIGHT = 100

        /**
         * Margin in dp kept between the popup and the bottom of the screen.
         */
        private const val DEFAULT_BOTTOM = 16
    }

    private lateinit var binding: PopupWindowFavoriteAndNotificationSettingBinding

    private var mListener: FavoriteSettingFragment.OnClickSetting? = null

    /** 通知チェックの状態 */
    private var mIsChecked: Boolean = false

    private var mId: String = ""

    private var mType: String = ""

    init {
        binding = PopupWindowFavoriteAndNotificationSettingBinding.inflate(fragment.requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        contentView = binding.root

        width = fragment.requireContext().dpToPx(POPUP_WIDTH).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        // With outside touches and focus enabled, a tap outside or the back key dismisses the
        // popup.
        isOutsideTouchable = true
        isFocusable = true

        binding.apply {
            this@FavoriteSettingPopupWindow.binding.favorite.setOnClickListener { view ->
                Exclusive.normal()
                    .tap {
                        onChangeFavorite(view)
                    }
            }
            this@FavoriteSettingPopupWindow.binding.notification.setOnClickListener {
            }
            // mIsChecked is still false here, so the switch starts off until isChecked or
            // setNoticeChecked runs.
            switchIcon.isChecked = mIsChecked
            switchButton.setOnClickListener { view ->
                Exclusive.normal()
                    .tap {
                        // Checked means the user is turning notifications off, so they confirm
                        // first; unchecked reports the turn-on directly.
                        if (mIsChecked) {
                            Timber.d("notification is ON")
                            val dialog = CommonDialog()
                                .message(fragment.getString(R.string.favorite_notify_unregister_dialog_text, title))
                                .isCancelable(true)
                                .negativeTitle(fragment.getString(R.string.favorite_delete_dialog_no))
                                .positiveTitle(fragment.getString(R.string.favorite_unregister_notice_dialog_yes))
                                .onPositiveListener { _, _ ->
                                    onChangeNotification(view)
                                }
                            dialog.showDialog(fragment.childFragmentManager)
                        } else {
                            Timber.d("notification is OFF")
                            onChangeNotification(view)
                        }
                    }
            }
        }

        // Default listener; a later listener() call replaces it.
        if (fragment is FavoriteSettingFragment.OnClickSetting) {
            mListener = fragment
        }
    }

    /**
     * Unlike isChecked it is not chainable; both keep mIsChecked and the switch view in step.
     */
    fun setNoticeChecked(isChecked: Boolean) {
        mIsChecked = isChecked
        binding.switchIcon.isChecked = mIsChecked
    }

    /**
     * idのセットを行う
     */
    fun id(id: String): FavoriteSettingPopupWindow {
        mId = id
        return this
    }

    /**
     * typeのセットを行う
     */
    fun type(type: String): FavoriteSettingPopupWindow {
        mType = type
        return this
    }

    /**
     * 通知チェックの状態をセットする
     */
    fun isChecked(isChecked: Boolean): FavoriteSettingPopupWindow {
        mIsChecked = isChecked
        binding.switchIcon.isChecked = isChecked
        return this
    }

    /**
     * 設定を入れる
     */
    fun listener(listener: FavoriteSettingFragment.OnClickSetting): FavoriteSettingPopupWindow {
        mListener = listener
        return this
    }

    /**
     * 特定のviewの下にその座標を基準に表示
     */
    fun showAtBottomOf(view: View) {
        // Displayの取得
        // 下にDefault Bottomを考慮して足りない場合
        // Y座標を調節する
        val displayHeight = view.context.resources.displayMetrics.heightPixels

        // Viewの座標取得
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewY = location[1]

        // X座標をPopupWindowに合わせる + 右詰め
        val positionX = view.width - view.context.dpToPx(POPUP_WIDTH).toInt()
        // Y座標はviewの座標 + viewの高さ
        val positionY = viewY + view.height.toFloat() + view.context.dpToPx(POPUP_MIN_HEIGHT) - displayHeight + view.context.dpToPx(DEFAULT_BOTTOM)

        // Example, if dpToPx gives 572, 200 and 32 for the three constants: a 2000 px screen and a
        // 100 px anchor at y 1800 give 1800+100+200-2000+32 = 132, so the popup shifts up 132 px.
        // With the anchor at y 500 the sum is negative and the offset stays 0. positionX is the
        // anchor width minus 572, which lines up the popup's right edge with the anchor's.
        showAsDropDown(view, positionX, if (positionY > 0) (positionY * -1).toInt() else 0)
    }

    /**
     * お気に入りのON/OFF処理を行ったときの挙動を設定
     */
    private fun onChangeFavorite(view: View) {
        // Does nothing when no listener was set.
        mListener?.onClickFavorite(mId, mType)
    }

    /**
     * 通知のON/OFF処理をおこなったときの挙動を設定
     */
    private fun onChangeNotification(view: View) {
        // Sends the opposite of mIsChecked, which is the requested state; mIsChecked itself is not
        // changed here.
        mListener?.onClickNotification(!mIsChecked, mId, mType)
    }
}
