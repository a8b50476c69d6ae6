/*
 * Shows a full-height bottom-sheet calendar where the user picks a date from the allowed dates.
 * The dialog reads the current date and the allowed date strings from a CalendarViewModel owned by
 * the parent fragment, and passes both to the calendar widget. Each new pick is written back to
 * that shared model, so the parent learns of the choice through the model, not through a return
 * value. The binding is created while the dialog is built in onCreateDialog, and the widget's
 * callback depends on it being set by then.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentCalendarBinding
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.calendar.CalendarCustomView
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive

class CalendarFragment : DialogFragment() {

    /**
     * Assigned in inflateContentView while the dialog is being built; any access before
     * onCreateDialog has run throws.
     */
    private lateinit var mBinding: FragmentCalendarBinding

    companion object {
        fun createInstance() = CalendarFragment()
    }

    interface SelectedCalendarListener {
        fun setSelectedCalendar(calendar: Calendar)
    }

    /**
     * Scoped to the parent fragment, so this fragment must be added as a child fragment; the
     * parent and this dialog then share one model instance.
     */
    private val viewModel by viewModels<CalendarViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun getTheme() : Int {
        return R.style.Theme_CalendarBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext())
    }

    /**
     * Inner so it can reach the fragment's view model and binding; it also receives date picks
     * from the calendar widget.
     */
    inner class Dialog(context: Context) : BottomSheetDialog(context, this@CalendarFragment.theme),
        CalendarCustomView.SelectedCalendarListener {

        init {
            setContentView(inflateContentView())

            behavior.apply {
                peekHeight = 0
                isHideable = true
                isDraggable = false
                // Turning off fit-to-contents while the sheet is expanded gives it the full
                // expanded height. With a peek height of zero and hiding allowed, it has no
                // collapsed resting state, and with dragging off it closes only through the
                // dismiss handlers below.
                isFitToContents = false
                setDismissWithAnimation(true)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        private fun inflateContentView(): View {
            mBinding = FragmentCalendarBinding.inflate(layoutInflater, null, false)
            val backImage = mBinding.backImage
            val calendar = mBinding.customCalendar
            calendar.selectedCalendarListener = this
            // Read once here to seed the widget and the label; later picks update the label
            // through setSelectedCalendar instead.
            val selectedDate = viewModel.selectedDate
            val allowDateList = viewModel.allowDateList
            calendar.setSelectedCalendar(selectedDate)
            calendar.setDateSelectable(allowDateList)
            val calendarFormat = SimpleDateFormat("M月d日(EEE)")
            mBinding.dateNow.text = calendarFormat.format(selectedDate.time)
            backImage.setImageResource(R.drawable.ic_close_32)
            backImage.setOnClickListener {
                Exclusive.normal().tap { this@Dialog.dismiss() }
            }
            mBinding.alphaBackgroundView.setOnClickListener {
                Exclusive.normal().tap { this@Dialog.dismiss() }
            }
            // Dimming is removed, so the layout's own alphaBackgroundView fills the space behind
            // the sheet, and tapping that view dismisses the dialog.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            return mBinding.root
        }


        /**
         * The widget reports the date as a string. A string that DateUtil cannot parse throws, so
         * the label and the model are never updated with an unparsable value. A valid pick is
         * copied into a fresh Calendar in the device's default zone before it is stored.
         */
        override fun setSelectedCalendar(calendar: String) {
            val calendarFormat = SimpleDateFormat("M月d日(EEE)")
            val date: Date = DateUtil.stringToDate(calendar) ?: throw IllegalStateException("can not parse date")
            mBinding.dateNow.text = calendarFormat.format(date)
            val calendarV2 = Calendar.getInstance()
            calendarV2.time = date
            viewModel.setSelectedCalendar(calendarV2)
        }
    }
}
