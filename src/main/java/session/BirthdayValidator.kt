package session

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Birthdays are "yyyy-MM-dd" dates that exist in the calendar and are not in the future.
 */
object BirthdayValidator {
    @JvmStatic
    fun isValid(value: String?): Boolean {
        if (value == null || !Regex("^[0-9]{4}-[0-9]{2}-[0-9]{2}$").matches(value)) return false
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { isLenient = false }
        val date = try {
            format.parse(value)
        } catch (e: ParseException) {
            return false
        } ?: return false
        return !date.after(Date())
    }
}
