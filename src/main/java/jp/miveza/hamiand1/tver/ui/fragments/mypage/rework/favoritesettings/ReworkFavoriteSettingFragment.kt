/*
 * Shows a bottom-sheet dialog for one favorite, where the user can remove it or switch its
 * notification, and reports each choice to the parent fragment. createInstance packs title, id,
 * type and the current notification state into arguments, which the lazy properties read back when
 * the dialog is built. onCreateDialog creates the inner Dialog, whose init wires the buttons and
 * then expands the sheet. Removing the favorite and turning a notification off both wait for a
 * CommonDialog confirmation shown on childFragmentManager, while turning it on calls back at once.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkFavoriteAndNotificationSettingBinding
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

class ReworkFavoriteSettingFragment : DialogFragment() {

    companion object {
        private const val ARG_KEY_TITLE = "arg_key_title"
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_KEY_CHECKED = "arg_key_checked"
        private const val ARG_KEY_TYPE = "arg_key_type"

        /**
         * Create dialog instance
         * @param title favorite title
         * @param isChecked true -> favorite notification is active, false -> favorite notification is inactive
         * @param id favorite id
         * @param type favorite type, passed back to the parent with each result
         * @return dialog fragment
         */
        fun createInstance(title: String, id: String, isChecked: Boolean, type: String): ReworkFavoriteSettingFragment {
            // All values go into the arguments Bundle, so they are kept when the fragment is
            // recreated.
            return ReworkFavoriteSettingFragment().also {
                it.arguments = Bundle().apply {
                    putString(ARG_KEY_TITLE, title)
                    putString(ARG_KEY_ID, id)
                    putString(ARG_KEY_TYPE, type)
                    putBoolean(ARG_KEY_CHECKED, isChecked)
                }
            }
        }
    }

    /**
     * The parent fragment implements this to receive results; in onClickNotification, isChecked is
     * the state being requested, not the state the switch showed.
     */
    interface OnClickSetting{
        fun onClickFavorite(id:String,type: String)
        fun onClickNotification(isChecked: Boolean, id: String,type: String)
    }

    private val title by lazy {
        arguments?.getString(ARG_KEY_TITLE)
    }

    /**
     * False when there are no arguments, as getBoolean also returns for a missing key.
     */
    private val mIsChecked by lazy {
        arguments?.getBoolean(ARG_KEY_CHECKED) ?: false
    }
    /**
     * Empty when there are no arguments, so callbacks then receive an empty id.
     */
    private val mId by lazy {
        arguments?.getString(ARG_KEY_ID) ?: ""
    }
    /**
     * The type given to createInstance; empty when there are no arguments.
     */
    private val mType by lazy {
        arguments?.getString(ARG_KEY_TYPE) ?: ""
    }

    override fun getTheme(): Int {
        return R.style.Theme_RoundedBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        // Returns the inner Dialog class below, not the platform Dialog named in the return type.
        return Dialog(requireContext())
    }

    inner class Dialog(context: Context) : BottomSheetDialog(context, theme) {

        private val binding = FragmentReworkFavoriteAndNotificationSettingBinding.inflate(layoutInflater, null, false)



        /**
         * initializeView runs before setContentView, so the listeners and the switch's starting
         * state are set before the view is attached.
         */
        init {
            initializeView()
            setContentView(binding.root)
            behavior.also {
                // With a peek height of 0 and dragging off, the sheet is never shown half open and
                // cannot be dragged; it goes straight to STATE_EXPANDED below.
                it.peekHeight = 0
                it.isHideable = true
                it.isDraggable = false
                it.isFitToContents = true
                dismissWithAnimation = true
                it.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        /**
         * Changes only the icon; mIsChecked keeps the argument value, and the switch handler below
         * reads the icon, so this call decides which branch the next tap takes.
         */
        fun setNoticeChecked(isChecked: Boolean) {
            binding.switchIcon.isChecked = isChecked
        }

        private fun initializeView() {
            binding.switchIcon.isChecked = mIsChecked
            binding.close.setOnClickListener { v ->
                Exclusive.normal().tap {
                    cancel()
                }
            }
            binding.removeFavorite.setOnClickListener { v ->
                Exclusive.normal().tap {
                    // The favorite is removed only from the positive button; title is formatted
                    // into the message as is, even when it is null.
                    CommonDialog()
                        .message(getString(R.string.favorite_delete_dialog_text, title))
                        .isCancelable(true)
                        .negativeTitle(getString(R.string.favorite_delete_dialog_no))
                        .positiveTitle(getString(R.string.favorite_delete_dialog_yes))
                        .onPositiveListener { _, _ ->
                            onChangeFavorite(v)
                        }.showDialog(childFragmentManager)

                }
            }

            binding.switchButton.setOnClickListener { v ->
                Exclusive.normal().tap {
                    // Branches on the icon's state: ON asks for confirmation before turning off,
                    // OFF turns on with no dialog; this handler never toggles the icon itself.
                    if (binding.switchIcon.isChecked) {
                        Timber.d("notification is ON")
                        CommonDialog()
                            .message(getString(R.string.favorite_notify_unregister_dialog_text, title))
                            .isCancelable(true)
                            .negativeTitle(getString(R.string.favorite_delete_dialog_no))
                            .positiveTitle(getString(R.string.favorite_unregister_notice_dialog_yes))
                            .onPositiveListener { _, _ ->
                                onChangeNotification(true)
                            }.showDialog(childFragmentManager)
                    } else {
                        Timber.d("notification is OFF")
                        onChangeNotification(false)
                    }
                }
            }
        }

        private fun onChangeFavorite(v:View){
            // parentFragment is null when this dialog was not shown from a fragment's child
            // manager, and then the tap does nothing.
            val parentFragment = parentFragment
            if (parentFragment is OnClickSetting ) {
                parentFragment.onClickFavorite(mId,mType)
            }
        }

        private fun onChangeNotification(isChecked: Boolean){
            val parentFragment = parentFragment
            if (parentFragment is OnClickSetting ) {
                // Inverts its argument: true (currently ON) sends false, the newly requested
                // state, and false sends true.
                parentFragment.onClickNotification(!isChecked,mId,mType)
            }
        }
    }
}
