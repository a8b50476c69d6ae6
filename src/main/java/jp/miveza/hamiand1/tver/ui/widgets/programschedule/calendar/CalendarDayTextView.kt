/*
 * Draws one day number in a square cell, sized in init to 50dp on tablets and 36dp otherwise.
 * showCalendar keeps the date string set by showDate. The background is either tinted with today's
 * color, tinted with the selection color or cleared to transparent. The text color is selected,
 * default or the unselectable grey.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import java.util.Calendar
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.DeviceUtil

class CalendarDayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    // 定数など
    companion object {
        private const val TEXT_VIEW_WIDTH_HEIGHT = 36
        private const val TEXT_VIEW_WIDTH_HEIGHT_TABLET = 50
        private const val TEXT_SIZE = 13F
    }

    /**
     * Empty until showDate runs; the cell hands this string to the calendar's listener.
     */
    var showCalendar = ""

    init {
        settingCalendarDayTextView()
    }

    private fun settingCalendarDayTextView() {
        val textViewSize = if (DeviceUtil.ifCurrentIsTablet(context)) {
            TEXT_VIEW_WIDTH_HEIGHT_TABLET
        } else {
            TEXT_VIEW_WIDTH_HEIGHT
        }
        // Width and height use the same dp value, so the oval background is drawn in a square.
        val textViewWidth = context.dpToPx(textViewSize).toInt()
        val textViewHeight = context.dpToPx(textViewSize).toInt()

        val params = LinearLayout.LayoutParams(textViewWidth, textViewHeight).apply {
            gravity = Gravity.CENTER
        }
        // Uses LinearLayout params, since the parent is a CalendarDayLayout.
        layoutParams = params
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.program_schedule_calendar_date_text_size)
        )
    }

    /**
     * 日付ごとに選択時の文字の色の変更
     */
    private fun changeTextColor(isSelect: Boolean) {
        if (isSelect) {
            setTextColor(context.getColor(R.color.calendar_selected_date_text_color))
        } else {
            setTextColor(context.getColor(R.color.text_default_color))
        }
    }

    /**
     * カレンダーの参照渡し先
     */
    fun showDate(calendar: Calendar) {
        showCalendar = DateUtil.dateToString(calendar)
        text = calendar.get(Calendar.DATE).toString()
    }

    /**
     * 今日の日付のレイアウトの処理
     */
    fun setNowDateColorOval() {
        val drawable = resources.getDrawable(R.drawable.calendar_date_oval, null)
        drawable.setTint(resources.getColor(R.color.now_date_oval_color, null))
        drawable.setTintMode(PorterDuff.Mode.SRC_IN)
        background = drawable
        changeTextColor(isSelect = false)
    }

    /**
     * レイアウトの色の動的変更
     */
    fun changeClickSelectDateOval(isSelect: Boolean, isNowDate: Boolean) {
        // mutate() gives this view its own drawable state, so tinting it does not change other
        // cells that use the same resource.
        val drawable = resources.getDrawable(R.drawable.calendar_date_oval, null).mutate()
        if (isSelect) {
            drawable.setTint(resources.getColor(R.color.calendar_selected_date_background_color, null))
            drawable.setTintMode(PorterDuff.Mode.SRC_IN)
            background = drawable
        } else if (!isSelect && isNowDate) {
            drawable.setTint(resources.getColor(R.color.calendar_now_date_background_color, null))
            drawable.setTintMode(PorterDuff.Mode.SRC_IN)
            background = drawable
        } else {
            background = ColorDrawable(Color.TRANSPARENT)
        }
        // The text color follows isSelect in every branch; changeSelectableDateTextColor may
        // override it afterwards.
        changeTextColor(isSelect)
    }

    /**
     * 選択可能な日付か選択不能な日付かの色の動的変更
     */
    fun changeSelectableDateTextColor(isSelectable: Boolean, isSelect: Boolean) {
        // The unselectable color applies whatever isSelect is.
        if (!isSelectable) {
            setTextColor(context.getColor(R.color.calendar_un_selectable_date_text_color))
        } else {
            changeTextColor(isSelect)
        }
    }
}
