/*
 * Builds a calendar view with a header row of weekday names starting on Monday, followed by
 * MAX_WEEK rows of seven CalendarDayLayout cells, all created once in init. setDate fills the
 * cells with 21 consecutive days, starting on the Monday of the week before the current one. It
 * marks today, the selected date and any date found in selectableDateList. setSelectedCalendar and
 * setDateSelectable each store their input and then redraw through setDate. Tapping a selectable
 * cell moves the highlight and passes that cell's date string to selectedCalendarListener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.calendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.miveza.hamiand1.R

/**
 * カレンダーを表示するビュー
 *
 * プロパティ
 * weeks カレンダーの一列全ての週を格納する
 * selectedCalendarListener リスナー変数
 * selectedCalendarDayLayout 選択された日付のレイアウトを格納し背景の調整をする
 * selectableDateList モデルから受け取った番組情報がある日付を格納する
 */
class CalendarCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    // 定数
    companion object {
        // 最大週数
        private const val MAX_WEEK = 3
        // 月曜日から日曜日までを格納する
        private const val WEEK_7 = 7
        // 最初の週の始点を月曜日に設定する
        private const val BEGINNING_WEEK = 2
        // 一つ前のデータを表示する為の補正定数
        private const val CORRECTION_ONE_WEEK_AGO = -7
        /**
         * These are offsets from today back to the Monday of the current week. For example,
         * Thursday uses -3.
         */
        private const val CORRECTION_MONDAY = 0
        private const val CORRECTION_TUESDAY = -1
        private const val CORRECTION_WEDNESDAY = -2
        private const val CORRECTION_THURSDAY = -3
        private const val CORRECTION_FRIDAY = -4
        private const val CORRECTION_SATURDAY = -5
        private const val CORRECTION_SUNDAY = -6

        // 表示に使用する曜日
        private const val SUNDAY = "日"
        /**
         * These match only when the header formatter, which uses the default locale, produces
         * these Japanese short names; otherwise the header keeps its default text color.
         */
        private const val SATURDAY = "土"

        // 日付の調整に使用する定数
        private const val INCREASE_DAY = 1

        // レイアウトに関しての定数
        private const val WEIGHT = 1F

        /**
         * Cell dates are formatted with this pattern before being compared with
         * selectableDateList, so entries must use the same form.
         */
        private const val ALLOW_VIEW_DATE_FORMAT = "yyyy/MM/dd"
    }

    /**
     * setDate compares only the day of month of this value with each cell.
     */
    var selectedDateCalendar: Calendar? = null
    private val weeks = ArrayList<LinearLayout>()

    // 選択されている日付のレイアウトを格納する変数
    private var selectedCalendarDayLayout: CalendarDayLayout? = null

    // 選択された日付を通知するリスナー
    var selectedCalendarListener: SelectedCalendarListener? = null

    /**
     * Holds the dates that have program data, as strings in ALLOW_VIEW_DATE_FORMAT.
     */
    private val selectableDateList: MutableList<String> = mutableListOf()

    init {
        // 縦評価のレイアウトを用意する
        orientation = VERTICAL
        // 横評価のレイアウトを用意する
        val calendarDayOfWeekLayout = LinearLayout(context)

        val day = Calendar.getInstance()
        // 曜日の調整
        day.set(Calendar.DAY_OF_WEEK, BEGINNING_WEEK)
        val dateFormat = SimpleDateFormat("E")
        // 月曜日から日曜日までの曜日を表示する
        for (i in 0 until WEEK_7) {
            val week = dateFormat.format(day.time)
            // 曜日を表示するテキストビューを作る
            val textView = AppCompatTextView(context)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.program_schedule_calendar_date_text_size)
                    .toFloat()
            )
            textView.text = week
            textView.gravity = Gravity.CENTER
            if (week == SATURDAY) {
                textView.setTextColor(resources.getColor(R.color.saturday_text_color, null))
            } else if (week == SUNDAY) {
                textView.setTextColor(resources.getColor(R.color.sunday_text_color, null))
            }

            val params = LinearLayout.LayoutParams(
                0,
                resources.getDimensionPixelSize(R.dimen.program_schedule_calendar_week_height)
            )
            params.weight = WEIGHT
            params.gravity = Gravity.CENTER_VERTICAL

            calendarDayOfWeekLayout.addView(textView, params)
            day.add(Calendar.DATE, INCREASE_DAY)
        }
        // 曜日のレイアウトを追加する
        addView(calendarDayOfWeekLayout)

        // Creates the cells once; later redraws only update them through the weeks list, indexed
        // by row.
        for (i in 0 until MAX_WEEK) {
            // 一週間のカレンダーの日付入っている文を追加する
            val weekLayout = LinearLayout(context)
            // 各カレンダーの日付のレイアウトを作る
            weeks.add(weekLayout)
            for (j in 0 until WEEK_7) {
                // 各日付のレイアウトを作る
                val calendarDayLayout = CalendarDayLayout(context)
                calendarDayLayout.gravity = Gravity.CENTER_HORIZONTAL
                // レイアウトのパラメーターを作る
                val params = LinearLayout.LayoutParams(
                    0,
                    resources.getDimensionPixelSize(R.dimen.program_schedule_calendar_week_height)
                )
                params.weight = WEIGHT
                weekLayout.addView(calendarDayLayout, params)
            }
            addView(
                weekLayout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    fun setSelectedCalendar(selectedCalendar: Calendar) {
        this.selectedDateCalendar = selectedCalendar
        // Redraws at once, and the new selection is matched against cells by day of month.
        setDate()
    }

    /**
     * 番組情報を取れる日付をカレンダーに表示させる処理
     */
    fun setDateSelectable(list: List<String>) {
        // 元々あった番組情報の日付に一新する為リストをクリアする
        selectableDateList.clear()
        selectableDateList.addAll(list)
        // Redraws so that the text colors and tap handling follow the new list.
        setDate()
    }

    /**
     * カレンダーに日付と番組情報の有無を表示させる
     */
    private fun setDate() {
        val day = Calendar.getInstance()
        // 今日の日付を取得
        val dayInt = day.get(Calendar.DATE)
        // 表示を月曜に調整するための日付の処理
        val week = SimpleDateFormat("E", Locale.JAPANESE).format(day.time)
        val sdf = SimpleDateFormat(ALLOW_VIEW_DATE_FORMAT)

        // 1週目の日付を表示するための日付調整
        when (week) {
            "月" -> day.add(Calendar.DATE, CORRECTION_MONDAY)
            "火" -> day.add(Calendar.DATE, CORRECTION_TUESDAY)
            "水" -> day.add(Calendar.DATE, CORRECTION_WEDNESDAY)
            "木" -> day.add(Calendar.DATE, CORRECTION_THURSDAY)
            "金" -> day.add(Calendar.DATE, CORRECTION_FRIDAY)
            "土" -> day.add(Calendar.DATE, CORRECTION_SATURDAY)
            "日" -> day.add(Calendar.DATE, CORRECTION_SUNDAY)
        }
        // day is now the Monday of the previous week. For example, on Thursday the 18th it moves
        // to the 15th, then to the 8th, so the grid shows the 8th through the 28th.
        day.add(Calendar.DATE, CORRECTION_ONE_WEEK_AGO)
        // カレンダー毎に色と日付を変更する
        for (i in 0 until MAX_WEEK) {
            val weekLayout = weeks[i]
            for (j in 0 until WEEK_7) {
                val calendarDayLayout = weekLayout[j] as CalendarDayLayout
                calendarDayLayout.showDate(day)

                // 今日の日付との比較
                if (dayInt.toString() == day.get(Calendar.DATE).toString()) {
                    calendarDayLayout.setNowDateColorOval()
                }
                // 番組情報を取れる日付との比較
                // true -> 番組情報の日付が存在する　false -> 存在しない
                val isSelectableDate =
                    selectableDateList.find { sdf.format(day.time) == it } != null
                // The selected cell gets the selection oval and becomes the tracked selection; its
                // text color still depends on whether its date is selectable.
                if ((selectedDateCalendar?.get(Calendar.DATE)
                        ?.toString()
                        ?: null) == day.get(Calendar.DATE).toString()
                ) {
                    calendarDayLayout.changeClickSelectDateOval(true)
                    selectedCalendarDayLayout = calendarDayLayout
                    // Runs after the oval change, so an unselectable date's grey text overrides
                    // the selected text color.
                    calendarDayLayout.changeSelectableDateTextColor(isSelectableDate, true)
                } else {
                    calendarDayLayout.changeSelectableDateTextColor(isSelectableDate, false)
                }

                // The handler is replaced on each redraw, so isSelectableDate reflects the list as
                // it was at that redraw.
                calendarDayLayout.setOnClickListener {
                    // 番組情報の取れない日付は選択不可能にする
                    if (!isSelectableDate) return@setOnClickListener

                    // 選択中だった日付が今日なら今日の背景に戻す
                    if (dayInt.toString() == selectedCalendarDayLayout?.calendarDayTextView?.text) {
                        selectedCalendarDayLayout?.changeClickSelectDateOval(false, true)
                    } else {
                        selectedCalendarDayLayout?.changeClickSelectDateOval(false)
                    }
                    calendarDayLayout.changeClickSelectDateOval(true)
                    selectedCalendarDayLayout = calendarDayLayout

                    // Passes the string that the cell stored in showDate, not a Calendar.
                    selectedCalendarListener?.setSelectedCalendar(calendarDayLayout.getShowCalendar())
                }
                // Changing day in place is fine here, because each cell keeps a formatted string
                // and the day number, not this Calendar.
                day.add(Calendar.DATE, INCREASE_DAY)
            }
        }
    }

    // 選択された日付を受け取るためのインターフェース
    interface SelectedCalendarListener {
        /**
         * Receives the date string produced by DateUtil.dateToString for the tapped cell.
         */
        fun setSelectedCalendar(calendar: String)
    }
}
