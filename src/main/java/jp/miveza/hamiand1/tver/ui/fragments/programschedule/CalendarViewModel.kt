/*
 * Holds the date picked in the calendar and the list of selectable dates, and both the calendar
 * dialog and its parent fragment use it. The dialog reads allowDateList only once, when it is
 * created, so initAllowDateList must be called before then; observers follow later picks through
 * selectedDateLiveData.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import java.util.TimeZone

class CalendarViewModel : ViewModel() {
    /**
     * Starts five hours before now, so 03:00 becomes 22:00 on the previous day and the default
     * date moves back across midnight. Setting the zone afterwards keeps that instant but reads
     * its fields in Tokyo time.
     */
    private val initSelectedDate = Calendar.getInstance().apply {
        timeInMillis = timeInMillis - 18_000_000 // 5 hour
        timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    }

    private val _selectedDate: MutableLiveData<Calendar> = MutableLiveData(initSelectedDate)
    private val _allowDateList: MutableList<String> = mutableListOf()

    val selectedDateLiveData: LiveData<Calendar> by this::_selectedDate
    val selectedDate: Calendar get() = _selectedDate.value ?: initSelectedDate
    val allowDateList: List<String> get() = _allowDateList

    /**
     * Replaces the contents rather than appending, so repeated calls do not pile up duplicate
     * entries.
     */
    fun initAllowDateList(list: List<String>) {
        _allowDateList.clear()
        _allowDateList.addAll(list)
    }

    fun setSelectedCalendar(calendar: Calendar) {
        _selectedDate.value = calendar
    }
}
