/*
 * Shows a bottom sheet that lets the user pick a camera or a picture as the source for a new
 * profile icon, and reports the choice to its parent fragment. The parent creates it through
 * createInstance with a profile image URL, which onCreateDialog reads back from the arguments
 * before building the inner Dialog. The Dialog inflates the layout, wires the close, camera and
 * picture buttons, and forwards taps through OnClickSetting, closing itself afterwards. Each
 * resume also sends a screen-view log.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingUserIconHalfModalBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagView

class SettingUserIconHalfModalFragment : DialogFragment(), IHasScreenName {

    /**
     * Callbacks that the parent fragment implements to receive the user's choice.
     */
    interface OnClickSetting {
        fun onClickCamera()
        fun onClickPicture()
    }

    override val screenName: String = "/config/account/photo"

    companion object {
        private const val PROFILE_IMAGE_URL = "PROFILE_IMAGE_URL"

        fun createInstance(profileUrl: String?): SettingUserIconHalfModalFragment {
            return SettingUserIconHalfModalFragment().apply {
                arguments = Bundle().apply {
                    putString(PROFILE_IMAGE_URL, profileUrl)
                }
            }
        }
    }

    private var profileImageUrl: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        profileImageUrl = arguments?.getString(PROFILE_IMAGE_URL)
        return Dialog(requireContext())
    }

    /**
     * Inner so it can reach the fragment's theme and parentFragment; theme comes from getTheme
     * below.
     */
    inner class Dialog(context: Context): BottomSheetDialog(context, theme) {
        init {
            setContentView(inflateContentView())
            behavior.apply {
                // With a peek height of zero and no dragging, the sheet is either fully expanded
                // or hidden.
                peekHeight = 0
                isHideable = true
                isDraggable = false
                isFitToContents = true
            }
            setDismissWithAnimation(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun inflateContentView(): View {
            val binding =
                FragmentSettingUserIconHalfModalBinding.inflate(layoutInflater, null, false)
            with(binding) {
                this.close.setOnClickListener { this@Dialog.cancel() }
                this.camera.setOnClickListener(this@Dialog::onChangeCamera)
                this.picture.setOnClickListener(this@Dialog::onChangePicture)
            }
            return binding.root
        }

        /**
         * Does nothing if the parent does not implement OnClickSetting, but the sheet still
         * closes.
         */
        private fun onChangeCamera(view: View) {
            (parentFragment as? OnClickSetting)?.onClickCamera()
            cancel()
        }
        private fun onChangePicture(view: View) {
            (parentFragment as? OnClickSetting)?.onClickPicture()
            cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet logs another view.
        sendTVerTagView()
    }

    override fun getTheme(): Int {
        return R.style.Theme_RoundedBottomSheetDialog
    }
}
