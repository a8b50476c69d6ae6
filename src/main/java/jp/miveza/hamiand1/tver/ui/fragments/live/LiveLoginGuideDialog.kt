/*
 * Builds a login prompt whose arguments carry where it was opened from and an id. Each button
 * first tells the parent fragment, then, for signup or login, opens that SDK screen, and then
 * dismisses. onDismiss reports every dismissal afterwards. Whether to hide the system bars is kept
 * in a field and applied both when it is set and at each start.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.DialogLiveLoginGuideDialogBinding
import jp.miveza.hamiand1.tver.core.common.ui.extension.hideSystemUI

/**
 * Asks a user who is not logged in to sign up or log in before watching a live from its start.
 * The parent fragment hears the taps and the dismissal through DialogListener.
 */
class LiveLoginGuideDialog : DialogFragment() {

    interface DialogListener {
        fun onDismissLoginGuide()
        fun onClickSignup()
        fun onClickLogin()
        fun onClickClose()
    }

    companion object {
        private const val ARG_FROM = "from"
        private const val ARG_ID = "id"
        private const val FROM_LIVE_TOP = "liveTop"
        private const val FROM_LIVE_DETAIL = "liveDetail"

        /** From the LIVE tab's channel page */
        fun createLiveTopInstance(channelId: String?): LiveLoginGuideDialog =
            createInstance(FROM_LIVE_TOP, channelId)

        /** From a live's detail page */
        fun createLiveDetailInstance(liveId: String?): LiveLoginGuideDialog =
            createInstance(FROM_LIVE_DETAIL, liveId)

        private fun createInstance(from: String, id: String?) = LiveLoginGuideDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_FROM, from)
                putString(ARG_ID, id)
            }
        }
    }

    private var _binding: DialogLiveLoginGuideDialogBinding? = null

    /** false while the player behind is full screen: the dialog then hides the system bars too */
    private var isSystemUiVisible = true

    /**
     * Looked up on every use rather than stored. It is null when there is no parent fragment or
     * the parent does not implement DialogListener; the buttons still open the SDK screens and
     * dismiss.
     */
    private val listener: DialogListener? get() = parentFragment as? DialogListener

    fun setSystemUiVisible(visible: Boolean) {
        isSystemUiVisible = visible
        // Before the dialog exists the window is null and nothing is hidden here. onStart applies
        // the stored flag later.
        if (!visible) dialog?.window?.hideSystemUI()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLiveLoginGuideDialogBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against a binding that is already cleared; no listeners are set then.
        val binding = _binding ?: return
        val isDarkMode = resources.getBoolean(R.bool.is_dark_mode)
        binding.loginGuideSignupButton.setOnClickListener {
            listener?.onClickSignup()
            TVer.signup(requireActivity(), isDarkMode)
            // Dismissing makes onDismiss run, so a signup tap gives the parent onClickSignup and
            // then onDismissLoginGuide.
            dismiss()
        }
        binding.loginGuideLoginButton.setOnClickListener {
            listener?.onClickLogin()
            TVer.login(requireActivity(), isDarkMode)
            dismiss()
        }
        binding.loginGuideCloseButton.setOnClickListener {
            listener?.onClickClose()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isSystemUiVisible) dialog?.window?.hideSystemUI()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the button paths, so a close tap also yields
        // onClickClose followed by this.
        listener?.onDismissLoginGuide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped because the view is gone while the fragment may live on.
        _binding = null
    }
}
