/*
 * Shows error dialogs in the fragment's child fragment manager and defers any request made while
 * the fragment is not resumed. Each path checks isResumed and, if false, stores a closure that
 * repeats the same call in pendingDialog. The coroutine started in init runs and clears that
 * closure whenever the fragment reaches RESUMED.
 */
package jp.miveza.hamiand1.tver.core.common.error

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.miveza.hamiand1.tver.core.common.R
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.BackToHomeEvent
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.core.common.ui.fragment.CommonErrorDialog
import jp.miveza.hamiand1.tver.core.common.ui.fragment.RetryErrorDialog
import kotlinx.coroutines.launch

class ErrorHandler(val fragment: Fragment) {
    /**
     * Holds one deferred request at a time, so a second request before resuming replaces the first
     * and only the latest is shown.
     */
    private var pendingDialog: (() -> Unit)? = null

    init {
        // Dialogs requested while the fragment was not resumed are shown once it resumes.
        fragment.lifecycleScope.launch {
            // The block runs on every entry into RESUMED, not just the first, so requests deferred
            // after a pause are also replayed.
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The closure runs while resumed, so it shows its dialog directly instead of
                // deferring again. Clearing the slot afterwards stops it showing twice.
                pendingDialog?.invoke()
                pendingDialog = null
            }
        }
    }

    fun showError(error: Error, onDismiss: (() -> Unit) = {}) {
        // An error with a null type shows nothing. Otherwise the type is used as the string
        // resource for the positive button.
        val type = error.type ?: return
        showErrorDialog(
            error.title,
            error.message,
            type,
            onDismiss
        )
    }

    /**
     * Only the error's message is used. The title always comes from core_common_err_common_title.
     */
    fun showRetryError(error: Error = Error.RetryError, onClickRetry: () -> Unit) {
        showRetryErrorDialog(
            error.message,
            onClickRetry
        )
    }

    fun showError(@StringRes resId: Int, tag: String? = null) {
        showErrorDialog(resId, tag)
    }

    private fun showErrorDialog(@StringRes resId: Int, tag: String? = null) {
        if (!fragment.isResumed) {
            // The closure captures resId and tag, so the replay shows the same dialog with the
            // same tag.
            pendingDialog = { showErrorDialog(resId, tag) }
            return
        }
        CommonDialog().message(fragment.getString(resId))
            .isCancelable(true)
            .positiveTitle(fragment.getString(R.string.core_common_close))
            .showDialog(fragment.childFragmentManager, tag)
    }

    private fun showErrorDialog(
        title: String?,
        message: String?,
        @StringRes positiveButtonId: Int,
        onDismiss: (() -> Unit) = {}
    ) {
        if (!fragment.isResumed) {
            pendingDialog = { showErrorDialog(title, message, positiveButtonId, onDismiss) }
            return
        }
        CommonErrorDialog.createInstance(
            title,
            message,
            positiveButtonId
        )
            .setOnDismissListener { onDismiss() }
            .show(fragment.childFragmentManager, null)
    }

    private fun showRetryErrorDialog(message: String?, onClickRetry: () -> Unit) {
        if (!fragment.isResumed) {
            pendingDialog = { showRetryErrorDialog(message, onClickRetry) }
            return
        }
        RetryErrorDialog
            .createInstance(
                fragment.requireContext().getString(R.string.core_common_err_common_title),
                message,
                onClickRetry
            )
            .show(fragment.childFragmentManager, null)
    }

    fun showCommonError(onDismiss: (() -> Unit) = {}) {
        showErrorDialog(onDismiss)
    }

    private fun showErrorDialog(onDismiss: (() -> Unit) = {}) {
        if (!fragment.isResumed) {
            // If deferred here, the replay comes back through this method and then through the
            // four-argument overload below.
            pendingDialog = { showErrorDialog(onDismiss) }
            return
        }
        // This is reached only while resumed, so this call shows the dialog at once.
        showErrorDialog(
            fragment.getString(R.string.core_common_err_common_title),
            fragment.getString(R.string.core_common_err_common_message),
            R.string.core_common_close,
            onDismiss
        )
    }

    fun showTransferErrorDialog(message: String) {
        if (!fragment.isResumed) {
            pendingDialog = { showTransferErrorDialog(message) }
            return
        }
        CommonDialog().message(message)
            .isCancelable(true)
            .positiveTitle(fragment.getString(R.string.core_common_transfer_close))
            .showDialog(fragment.childFragmentManager)

        // The event is published as soon as the dialog is shown, not when it is dismissed. If the
        // request was deferred, it is published only on replay.
        EventBus.publish(BackToHomeEvent())
    }

    fun showCustomErrorDialog(@StringRes resId: Int, tag: String? = null) {
        if (!fragment.isResumed) {
            pendingDialog = { showCustomErrorDialog(resId, tag) }
            return
        }
        // This matches the resource-based error dialog except for the transfer close label on the
        // button.
        CommonDialog().message(fragment.getString(resId))
            .isCancelable(true)
            .positiveTitle(fragment.getString(R.string.core_common_transfer_close))
            .showDialog(fragment.childFragmentManager, tag)
    }
}
