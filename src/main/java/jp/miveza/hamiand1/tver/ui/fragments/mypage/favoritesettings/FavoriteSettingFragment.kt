/*
 * Shows favorite and notification settings for one item as a bottom sheet dialog fragment, built
 * from the arguments set in createInstance. The title, id, type and initial switch state are read
 * lazily from those arguments. The inner Dialog inflates the layout, wires the close,
 * remove-favorite and notification buttons, and forces the sheet open. Removing the favorite and
 * turning notifications off both go through a CommonDialog confirmation first, and the choice is
 * reported to the parent fragment only if it implements OnClickSetting. The switch is set from the
 * argument at creation and afterwards only through setNoticeChecked, so the parent must push the
 * new state back after handling a click.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentFavoriteAndNotificationSettingBinding
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

open class FavoriteSettingFragment : DialogFragment() {

    companion object {
        private const val ARG_KEY_TITLE = "arg_key_title"
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_KEY_TYPE = "arg_key_type"
        private const val ARG_KEY_CHECKED = "arg_key_checked"

        /**
         * Stores all four values in the arguments bundle so they survive the fragment being
         * recreated; the lazy properties below read them back.
         */
        fun createInstance(title: String, id: String, isChecked: Boolean, type: String) : FavoriteSettingFragment {
            val fragment = FavoriteSettingFragment()

            val arg = Bundle()
            arg.putString(ARG_KEY_TITLE, title)
            arg.putString(ARG_KEY_ID, id)
            arg.putString(ARG_KEY_TYPE, type)
            arg.putBoolean(ARG_KEY_CHECKED, isChecked)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Implemented by the hosting parent fragment; onClickNotification receives the state the user
     * asked for, not the current one.
     */
    interface OnClickSetting {
        fun onClickFavorite(id: String, type: String)
        fun onClickNotification(isChecked: Boolean, id: String, type: String)
    }

    /**
     * Null when there are no arguments or no title; it is used only in the confirmation messages.
     */
    private val title: String? by lazy {
        val arg = this.arguments
        if (arg != null) {
            arg.getString(ARG_KEY_TITLE)
        } else {
            null
        }
    }

    /** 通知チェックの状態 */
    private val mIsChecked: Boolean by lazy {
        val arg = this.arguments
        if (arg != null) {
            arg.getBoolean(ARG_KEY_CHECKED)
        } else {
            false
        }
    }

    /**
     * Empty string when the arguments or the id key are missing; it is passed unchanged to both
     * callbacks, as mType is.
     */
    private val mId: String by lazy {
        val arg = this.arguments
        if (arg != null) {
            arg.getString(ARG_KEY_ID) ?: ""
        } else {
            ""
        }
    }

    private val mType: String by lazy {
        val arg = this.arguments
        if (arg != null) {
            arg.getString(ARG_KEY_TYPE) ?: ""
        } else {
            ""
        }
    }

    /**
     * Returns the inner Dialog, so the layout and listeners are set up as the sheet is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return Dialog(requireContext())
    }

    /**
     * Also passed to the BottomSheetDialog constructor in Dialog.
     */
    override fun getTheme(): Int {
        return R.style.Theme_RoundedBottomSheetDialog
    }

    /**
     * Valid only while the dialog exists: before onCreateDialog, dialog is null and the cast
     * throws.
     */
    fun setNoticeChecked(isChecked: Boolean) {
        val dialog = dialog as Dialog
        dialog.setNoticeChecked(isChecked)
    }

    inner class Dialog(context: Context) : BottomSheetDialog(context, theme) {
        /**
         * Inflated without a parent; setContentView in init attaches it.
         */
        private val binding = FragmentFavoriteAndNotificationSettingBinding.inflate(layoutInflater, null, false)

        init {
            // Listeners and the initial switch state are set before the content view is attached.
            initializeView()
            setContentView(binding.root)

            // 画面のサイズに会わせる
            behavior.apply {
                // フラグの設定を行う
                peekHeight = 0
                // With peekHeight 0 and dragging off, the sheet has no visible collapsed height,
                // so it is shown expanded and leaves through hide or cancel.
                isHideable = true
                isDraggable = false
                isFitToContents = true
                dismissWithAnimation = true

                // 展開した状態にする
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        fun setNoticeChecked(isChecked: Boolean) {
            binding.switchIcon.isChecked = isChecked
        }

        /**
         * 画面の生成時に行う
         */
        private fun initializeView() {
            // The initial state comes from the argument; the click handlers below never flip the
            // switch themselves.
            binding.switchIcon.isChecked = mIsChecked

            binding.close.setOnClickListener {
                Exclusive.normal()
                    .tap {
                        cancel()
                    }
            }

            binding.removeFavorite.apply {
                setOnClickListener { view ->
                    Exclusive.normal()
                        .tap {
                            // Removal needs confirmation; only the positive button calls
                            // onChangeFavorite.
                            val removeDialog = CommonDialog()
                                .message(getString(R.string.favorite_delete_dialog_text, title))
                                .isCancelable(true)
                                .negativeTitle(getString(R.string.favorite_delete_dialog_no))
                                .positiveTitle(getString(R.string.favorite_delete_dialog_yes))
                                .onPositiveListener { _, _ ->
                                    onChangeFavorite(view)
                                }
                            removeDialog.showDialog(childFragmentManager)
                        }
                }
            }

            binding.switchButton.apply {
                setOnClickListener {
                    Exclusive.normal()
                        .tap {
                            // Branches on the switch's current state: if it is checked, the user
                            // confirms and onChangeNotification(true) then reports false; if it is
                            // unchecked, true is reported at once.
                            if (binding.switchIcon.isChecked) {
                                Timber.d("notification is ON")
                                val dialog = CommonDialog()
                                    .message(getString(R.string.favorite_notify_unregister_dialog_text, title))
                                    .isCancelable(true)
                                    .negativeTitle(getString(R.string.favorite_delete_dialog_no))
                                    .positiveTitle(getString(R.string.favorite_unregister_notice_dialog_yes))
                                    .onPositiveListener { _, _ ->
                                        onChangeNotification(true)
                                    }
                                dialog.showDialog(childFragmentManager)
                            } else {
                                Timber.d("notification is OFF")
                                onChangeNotification(false)
                            }
                        }
                }
            }
        }

        /**
         * お気に入りのON/OFF処理を行ったときの挙動を設定
         */
        private fun onChangeFavorite(view: View) {
            // Does nothing when there is no parent or the parent does not implement
            // OnClickSetting.
            if (parentFragment is OnClickSetting) {
                (parentFragment as OnClickSetting).onClickFavorite(mId, mType)
            }
        }

        /**
         * 通知のON/OFF処理をおこなったときの挙動を設定
         */
        private fun onChangeNotification(isChecked: Boolean) {
            // Inverts the argument: called with true (the switch was on), the parent receives
            // false, meaning notifications are requested off.
            if (parentFragment is OnClickSetting) {
                (parentFragment as OnClickSetting).onClickNotification(!isChecked, mId, mType)
            }
        }

    }
}
