/*
 * Acts as one calendar cell: a LinearLayout that wraps a single CalendarDayTextView, created in
 * init, and hands every call on to it. It keeps no state of its own; the displayed date string and
 * all drawing live in the text view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import java.util.Calendar

class CalendarDayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var calendarDayTextView: CalendarDayTextView

    init {
        // Must run before any other method, because calendarDayTextView is lateinit.
        createCalendarDayTextView()
    }

    /**
     * 日付を表示するテキストビューを作成して追加する
     */
    private fun createCalendarDayTextView() {
        calendarDayTextView = CalendarDayTextView(context).apply {
            gravity = Gravity.CENTER
        }
        addView(calendarDayTextView)
    }

    /**
     * カレンダーに日付表示のための委託
     */
    fun showDate(calendar: Calendar) {
        calendarDayTextView.showDate(calendar)
    }

    /**
     * 元々の日付の背景設定用にcalendarDayTextViewに内容物の変更を委託する
     */
    fun setNowDateColorOval() {
        calendarDayTextView.setNowDateColorOval()
    }

    /**
     * 選択、非選択に関わらず日付の背景の委託
     */
    fun changeClickSelectDateOval(isSelect: Boolean) {
        // Treats the cell as not today, so deselecting through this overload clears the background
        // to transparent.
        changeClickSelectDateOval(isSelect, false)
    }

    /**
     * 選択時に選択色に変更させる委託
     */
    fun changeClickSelectDateOval(isSelect: Boolean, isNowDate: Boolean) {
        calendarDayTextView.changeClickSelectDateOval(isSelect, isNowDate)
    }

    /**
     * 選択可能な日付か選択可能ではない日付の文字色の委託
     */
    fun changeSelectableDateTextColor(isSelectable: Boolean, isSelect: Boolean) {
        calendarDayTextView.changeSelectableDateTextColor(isSelectable, isSelect)
    }

    /**
     * 表示している日付の文字列を返す委託
     */
    fun getShowCalendar() = calendarDayTextView.showCalendar
}
