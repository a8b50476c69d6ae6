/*
 * Base for modal bottom sheets: onCreateView wraps the subclass's content in a CoordinatorLayout
 * with a BottomSheetBehavior, and onStart stretches the window to full screen over a transparent
 * background. Sheet states, back presses and taps outside go to a Callback found on the parent
 * fragment or else the activity. Hiding the sheet or tapping outside it dismisses the dialog.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.miveza.hamiand1.tver.core.common.R

/**
 * A modal shown as a bottom sheet: the content from createContentView sits in a full-screen
 * CoordinatorLayout, and a tap on that parent outside the sheet closes it.
 */
abstract class BaseModalDialogFragment : DialogFragment() {

    /**
     * Each method has an empty default, so a host overrides only the events it needs.
     */
    interface Callback {
        fun onClickOutsideModal(modal: BaseModalDialogFragment) {}
        fun onSheetCollapsed(fragment: BaseModalDialogFragment) {}
        fun onSheetExpanded(fragment: BaseModalDialogFragment) {}
        fun onSheetHidden(modal: BaseModalDialogFragment) {}
        fun onBackPressed(modal: BaseModalDialogFragment) {}
    }

    /** Share of the screen height the sheet shows when collapsed. */
    protected open val peekHeightRatio: Float = 0.7f

    protected open val baseModalCallback: Callback? by lazy {
        // Resolved once, on first use: the parent fragment if it is a Callback, else the activity;
        // null when neither is, and then events are dropped.
        parentFragment as? Callback ?: activity as? Callback
    }

    protected abstract fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is what onCreateDialog reads back through theme.
        setStyle(STYLE_NO_FRAME, R.style.Theme_RoundedBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // The callback hears the back press before the default handling cancels the
                // dialog.
                baseModalCallback?.onBackPressed(this@BaseModalDialogFragment)
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parent = CoordinatorLayout(inflater.context)
        val content = createContentView(inflater, parent)
        val behavior = BottomSheetBehavior<View>().apply {
            // This is a share of the whole screen height: with 2000 px and the default 0.7, the
            // sheet peeks at 1400 px.
            peekHeight = (resources.displayMetrics.heightPixels * peekHeightRatio).toInt()
            isHideable = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> baseModalCallback?.onSheetCollapsed(this@BaseModalDialogFragment)
                        BottomSheetBehavior.STATE_EXPANDED -> baseModalCallback?.onSheetExpanded(this@BaseModalDialogFragment)
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            baseModalCallback?.onSheetHidden(this@BaseModalDialogFragment)
                            // Allows state loss, so the dismissal does not throw if the state has
                            // already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // The behavior travels in the layout params, which is where CoordinatorLayout looks for
        // it.
        parent.addView(content, CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { this.behavior = behavior })
        setupParent(parent)
        return parent
    }

    /** The parent is the area around the sheet: a tap on it closes the modal. */
    protected open fun setupParent(parent: CoordinatorLayout) {
        parent.setOnClickListener {
            baseModalCallback?.onClickOutsideModal(this)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window is full size and transparent, so the CoordinatorLayout covers the screen
            // and taps around the sheet reach its listener.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
