/*
 * Shows a bottom sheet listing the sort orders that an ApiContentEntity allows, with the current
 * sort key marked. createInstance stores the key and the entity in the fragment arguments, and the
 * inner Dialog reads them back when it builds its rows. Tapping a row passes that order to the
 * parent fragment's listener and closes the sheet.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSpecialFeatureDetailsSortDialogBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails.SortTitleCustomView

class SpecialFeatureDetailsSortDialogFragment : DialogFragment(), TraceFieldInterface {
    companion object {
        private const val SORT_KEY = "sortKey"
        private const val API_CONTENT_ENTITY = "apiContentEntity"

        /**
         * The entity goes in through putSerializable. A null sortKey leaves every row unselected
         * unless an order's key is also null.
         */
        fun createInstance(
            sortKey: String?,
            apiContentEntity: ApiContentEntity
        ): SpecialFeatureDetailsSortDialogFragment {
            return SpecialFeatureDetailsSortDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(SORT_KEY, sortKey)
                    putSerializable(API_CONTENT_ENTITY, apiContentEntity)
                }
            }
        }
    }

    /**
     * Set by _nr_setTrace; nothing else in this class reads it.
     */
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    interface SpecialFeatureDetailsSortDialogListener {
        fun changeOrderSort(newOrder: ApiContentEntity.AllowOrder)
    }

    /**
     * Looked up from parentFragment on each access, so it is null when the parent doesn't
     * implement the listener, and a tap then only dismisses.
     */
    private val listener: SpecialFeatureDetailsSortDialogListener? get() = parentFragment as? SpecialFeatureDetailsSortDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return Dialog(context)
    }

    /**
     * The inner Dialog also passes this style to BottomSheetDialog.
     */
    override fun getTheme(): Int = R.style.Theme_SpecialFeatureDetailsSortBottomSheetDialog

    inner class Dialog(context: Context) : BottomSheetDialog(context, theme) {
        init {
            setContentView(inflateContentView())

            // A zero peek height with dragging turned off leaves no collapsed position; the state
            // set below opens the sheet fully.
            behavior.apply {
                peekHeight = 0
                isHideable = true
                isDraggable = false
                isFitToContents = true
            }
            setDismissWithAnimation(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun inflateContentView(): View {
            val binding = FragmentSpecialFeatureDetailsSortDialogBinding.inflate(layoutInflater, null, false)
            val allowOrder = (arguments?.getSerializable(API_CONTENT_ENTITY) as ApiContentEntity).allowOrder
            val sortKey = arguments?.getString(SORT_KEY)
            // A null allowOrder adds no rows, so only the close image is shown.
            allowOrder?.forEach { order ->
                val view = SortTitleCustomView(context).apply {
                    setOnClickListener {
                        // Reports the tapped order first, then closes the sheet.
                        listener?.changeOrderSort(order)
                        dismiss()
                    }
                    setTitle(order.name)
                    // Marks as selected each row whose key equals the passed sortKey.
                    if (sortKey == order.key) {
                        select()
                    } else {
                        unselect()
                    }
                }
                binding.sortLayout.addView(view)
            }
            binding.closeImage.setOnClickListener {
                dismiss()
            }
            return binding.root
        }
    }
}
