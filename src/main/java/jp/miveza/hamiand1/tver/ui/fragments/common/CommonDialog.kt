/*
 * Builds a configurable Material alert dialog inside a DialogFragment. Callers set the title,
 * message, button labels, a custom layout or view and listeners through chained setters before
 * calling showDialog. onCreateDialog then builds the dialog from that state, and subclasses can
 * pick a theme, a layout, post-inflation setup and window attributes through open hooks. Labels,
 * texts and the layout ID survive recreation, but listeners and a directly passed view do not.
 * clearListeners drops listener references on view destruction, on detach and when the window
 * detaches.
 */
package jp.miveza.hamiand1.tver.ui.fragments.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An implementation of DialogFragment. Displays a customzied material dialog (MaterialAlertDialogBuilder).
 * Usage example:
 *
 * val dialog = CommonDialog()
 *      .title("Title")
 *      .message("Message.")
 *      .positiveTitle("OK")
 *      .onPositiveListener { dialog, which ->
 *          // OK tapped
 *      }
 *      .negativeTitle("Cancel")
 *      .onCancelListener {
 *          // When tapped outside of the dialog region.
 *      }
 *      .isCancelable(true)
 *      .showDialog(fragmentManager)
 */
open class CommonDialog(val dialogStyle:Int = 0) : DialogFragment() {
    companion object {
        const val TAG_LIVE_ERROR = "tag_live_error"

        const val POSITIVE_BUTTON = "mPositiveButton"
        const val NEGATIVE_BUTTON = "mNegativeButton"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val LAYOUT_ID = "layoutID"
    }

    /**
     * Defaults in init to dismissing the fragment; onPositiveListener replaces it and
     * clearListeners nulls it.
     */
    private var mOnOkClickListener: DialogInterface.OnClickListener?
    private var mPositiveButton: String? = null
    private var mNegativeButton: String? = null
    /**
     * Handed to the builder in onCreateDialog, so replacing it only has effect before the dialog
     * is created.
     */
    private var mOnDismissListener: DialogInterface.OnDismissListener?
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null
    private var mCancelOutside = false
    private var mCancelable: Boolean? = null
    /**
     * Matches the bundle key under which DialogFragment saves the dialog's own state, which
     * onActivityCreated restores.
     */
    private val mSavedDialogStateTag = "android:savedDialogState"
    private var mTitle: String? = null
    private var mMessage: String? = null
    /**
     * Zero means no layout; getLayoutId() or saved state can overwrite it when the dialog is
     * built.
     */
    private var mLayoutID = 0
    var customView: View? = null
        private set
    private var mCustomViewListener: SetupCustomViewListener? = null
    private var mOnDialogCreatedListener: OnDialogCreatedListener? = null

    init {
        mOnOkClickListener =
            DialogInterface.OnClickListener { dialog, which -> dismissAllowingStateLoss() }

        // this listener can be replaced by onDismissListener and is passed to the builder
        mOnDismissListener = DialogInterface.OnDismissListener {
            parentFragmentManager
            // Dismissing the fragment when the dialog closes by other means keeps the two in step;
            // the check skips this when the fragment is already being removed or is detached.
            if (!isRemoving && !isDetached) {
                // try to dismiss here in case system hasn't dismissed yet
                dismissAllowingStateLoss()
            }
        }
    }

    internal open fun getBuilder(): AlertDialog.Builder {
        // A dialogStyle of 0 uses the builder's default theme; any other value is passed as the
        // theme resource.
        return if(0 == dialogStyle) {
            MaterialAlertDialogBuilder(requireContext())
        } else {
            MaterialAlertDialogBuilder(requireContext(), dialogStyle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-empty labels and texts and a non-zero layout ID are stored; onCreateDialog
        // reads absent keys back as null or 0, which again means "not set".
        if (!TextUtils.isEmpty(mPositiveButton)) outState.putString(
            POSITIVE_BUTTON,
            mPositiveButton
        )
        if (!TextUtils.isEmpty(mNegativeButton)) outState.putString(
            NEGATIVE_BUTTON,
            mNegativeButton
        )
        if (!TextUtils.isEmpty(mTitle)) outState.putString(TITLE, mTitle)
        if (!TextUtils.isEmpty(mMessage)) outState.putString(MESSAGE, mMessage)
        if (0 != mLayoutID) outState.putInt(LAYOUT_ID, mLayoutID)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With showsDialog off during the super call, the base class skips its own dialog wiring;
        // it is switched back on and the same steps (content view, owner activity, restored dialog
        // state) run below instead.
        if (showsDialog) {
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
        showsDialog = true

        val view = view
        if (view != null) {
            val parent = view.parent
            if (parent != null) {
                // A dialog's content view cannot also sit inside another container, so a view that
                // already has a parent is rejected.
                throw IllegalStateException(
                    "DialogFragment can not be attached to a container view"
                )
            } else {
                dialog?.setContentView(view)
            }
        }
        if (activity != null) {
            dialog?.setOwnerActivity(requireActivity())
        }

        if (savedInstanceState != null) {
            val dialogState = savedInstanceState.getBundle(mSavedDialogStateTag)
            if (dialogState != null) {
                dialog?.onRestoreInstanceState(dialogState)
            }
        }
    }

    // override to inject custom attributes to the dialog window
    protected open fun setWindowAttr(window: Window) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = getBuilder()
            .setOnDismissListener(mOnDismissListener)
        mOnCancelListener?.let {
            builder.setOnCancelListener(it)
        }

        // Restored values overwrite any setter values; listeners and a directly set customView are
        // not saved, so a recreated instance only has the defaults from init.
        if (savedInstanceState != null) {
            mPositiveButton = savedInstanceState.getString(POSITIVE_BUTTON)
            mNegativeButton = savedInstanceState.getString(NEGATIVE_BUTTON)
            mTitle = savedInstanceState.getString(TITLE)
            mMessage = savedInstanceState.getString(MESSAGE)
            mLayoutID = savedInstanceState.getInt(LAYOUT_ID)
        }

        if (!TextUtils.isEmpty(mPositiveButton)) {
            builder.setPositiveButton(mPositiveButton, mOnOkClickListener)
        }
        if (!TextUtils.isEmpty(mNegativeButton)) {
            // The negative button only dismisses; no setter changes its action.
            builder.setNegativeButton(mNegativeButton) { _, _ ->
                dismiss()
            }
        }
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle)
        }

        if (!TextUtils.isEmpty(mMessage)) {
            builder.setMessage(mMessage)
        }
        // Subclasses choose the layout through getLayoutId(). A non-zero result overwrites
        // mLayoutID here, including a value from customLayoutID or saved state.
        getLayoutId().let { if (0 != it) mLayoutID = it }
        // Example: customLayoutID(R.layout.x) together with customView(v) inflates R.layout.x and
        // replaces v; afterView runs only on this inflated path, while setupCustomView runs on
        // both.
        if (0 != mLayoutID) {
            customView = LayoutInflater.from(context).inflate(mLayoutID, null)
            builder.setView(customView)
            afterView(customView!!)
            mCustomViewListener?.setupCustomView(customView)
        } else if (customView != null) {
            builder.setView(customView)
            mCustomViewListener?.setupCustomView(customView)
        }
        val myDialog = builder.create()
        // mCancelOutside defaults to false, so outside taps close the dialog only after
        // isCancelOutside(true).
        myDialog.setCanceledOnTouchOutside(mCancelOutside)
        // Runs right after create() and before the dialog is shown, so the listener can adjust the
        // dialog before display.
        mOnDialogCreatedListener?.onDialogCreated(myDialog)
        myDialog.window?.let {
            setWindowAttr(it)
        }
        return myDialog
    }

    override fun onDestroyView() {
        val contentView = view
        if (contentView is ViewGroup) {
            contentView.removeAllViews()
        }
        super.onDestroyView()
        clearListeners()
    }

    override fun onDetach() {
        super.onDetach()
        clearListeners()
    }

    fun clearListeners() {
        dialog?.let { iDialog ->
            val alertDialog = iDialog as androidx.appcompat.app.AlertDialog
            iDialog.setOnShowListener(null)
            iDialog.setOnCancelListener(null)
            iDialog.setOnDismissListener(null)
            iDialog.setOnShowListener(null)
            iDialog.setOnKeyListener(null)
            // Blank labels with null listeners replace the button handlers, so the dialog no
            // longer refers to this fragment's listeners.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "", null, null)
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "", null, null)
        }
        // The init defaults are dropped as well, so a dialog rebuilt after this has no positive or
        // dismiss listener unless the setters are called again.
        mOnOkClickListener = null
        mOnDismissListener = null
        mCustomViewListener = null
        mOnDialogCreatedListener = null
    }

    fun title(title: String) : CommonDialog {
        mTitle = title
        return this
    }

    fun message(message: String?) : CommonDialog {
        mMessage = message
       return this
    }

    fun positiveTitle(positiveButton: String) : CommonDialog {
        mPositiveButton = positiveButton
        return this
    }

    fun negativeTitle(negativeButton: String) : CommonDialog {
        mNegativeButton = negativeButton
        return this
    }

    fun customLayoutID(layoutID: Int) : CommonDialog {
        mLayoutID = layoutID
        return this
    }

    fun customView(customView: View) : CommonDialog {
        this.customView = customView
        return this
    }

    fun isCancelOutside(cancelOutside: Boolean) : CommonDialog {
        mCancelOutside = cancelOutside
        return this
    }

    fun isCancelable(cancelable: Boolean) : CommonDialog {
        mCancelable = cancelable
        // Also sets DialogFragment's own cancelable flag, which governs back-key and outside
        // cancelation.
        isCancelable = cancelable
        return this
    }

    fun onPositiveListener(onOkClickListener: DialogInterface.OnClickListener) : CommonDialog {
        mOnOkClickListener = onOkClickListener
        return this
    }

    fun onCancelListener(onCancelListener: DialogInterface.OnCancelListener) : CommonDialog {
        mOnCancelListener = onCancelListener
        return this
    }

    fun onDismissListener(onDismissListener: DialogInterface.OnDismissListener) : CommonDialog {
        // Keeps the default self-dismiss behavior, then calls the caller's listener.
        mOnDismissListener = DialogInterface.OnDismissListener {
            parentFragmentManager
            if (!isRemoving && !isDetached) {
                // try to dismiss here in case system hasn't dismissed yet
                dismissAllowingStateLoss()
            }
            onDismissListener.onDismiss(it)
        }
        return this
    }

    fun onCustomViewListener(listener: SetupCustomViewListener) : CommonDialog {
        mCustomViewListener = listener
        return this
    }

    fun onDialogCreatedListener(listener: OnDialogCreatedListener) : CommonDialog {
        mOnDialogCreatedListener = listener
        return this
    }

    open fun showDialog(fragmentManager: FragmentManager, tag: String? = null) {
        // The window-detach observer is registered only if a dialog already exists at call time;
        // on a first show the dialog is created after show(), so only show() takes effect.
        dialog?.let { iDialog ->
            iDialog.window?.let { window ->
                window.decorView?.let { decorView ->
                    decorView.viewTreeObserver?.let { observer ->
                        observer.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                            override fun onWindowAttached() {
                            }

                            override fun onWindowDetached() {
                                clearListeners()
                            }
                        })
                    }
                }
            }
        }

        // Without a tag, the fragment's toString() is used as the fragment tag.
        show(fragmentManager, tag ?: toString())
    }

    fun dismissAfter200ms() {
        val handler = Handler(Looper.getMainLooper())
        // Dismisses on the main thread after a fixed 200 ms delay.
        handler.postDelayed({
            dismiss()
        }, 200L)
    }

    /**
     * Subclasses return a non-zero layout resource to supply a custom view; that value takes
     * precedence over customLayoutID.
     */
    protected open fun getLayoutId(): Int {
        return 0
    }

    /**
     * Called with the freshly inflated layout, before setupCustomView, and only when a layout ID
     * is in use.
     */
    protected open fun afterView(view: View) {
    }

    // Convenience interfaces that simplify usage of this class (only allow to receive events that are useful)
    interface SetupCustomViewListener {
        fun setupCustomView(customView: View?)
    }

    interface OnDialogCreatedListener {
        fun onDialogCreated(dialog: Dialog?)
    }
}
