package jp.miveza.hamiand1.tver.ui.widgets.view

import android.app.DatePickerDialog
import android.content.Context
import androidx.annotation.StyleRes

/**
 * The date picker dialog, shown in the given theme.
 */
class DatePickerDialogView(
    context: Context,
    @StyleRes themeResId: Int,
    listener: OnDateSetListener?,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, themeResId, listener, year, month, dayOfMonth)
