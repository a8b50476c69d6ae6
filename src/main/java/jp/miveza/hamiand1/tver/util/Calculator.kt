/*
 * Computes ages in whole years from a birthday and maps an age to a group number. The Calendar and
 * ICU Calendar overloads use TVer's current time, while the Date overload compares dates against
 * the device clock.
 */
package jp.miveza.hamiand1.tver.util

import java.util.Calendar
import java.util.Date
import jp.co.renmeto.sdk.TVer
import android.icu.util.Calendar as ICalendar

object Calculator {
    /**
     * Subtracts the birthday's year, month and day-plus-one from now, so a day not yet reached
     * borrows back a year. Example: now 2024-03-10, birthday 2000-03-11 gives Dec 31 of year 23,
     * so the result is 23. With a birthday of 2000-03-10 it gives Jan 1 of year 24, so the result
     * is 24.
     */
    fun calculateAge(birthday: Calendar): Int {
        val now = Calendar.getInstance().apply {
            timeInMillis = TVer.getCurrentTime() * 1000L
        }
        now.add(Calendar.YEAR, -birthday.get(Calendar.YEAR))
        now.add(Calendar.MONTH, -birthday.get(Calendar.MONTH))
        now.add(Calendar.DAY_OF_MONTH, -birthday.get(Calendar.DAY_OF_MONTH) + 1)
        return now.get(Calendar.YEAR)
    }

    fun calculateAge(birthday: ICalendar): Int {
        val now = ICalendar.getInstance().apply {
            timeInMillis = TVer.getCurrentTime() * 1000L
        }
        now.add(ICalendar.YEAR, -birthday.get(ICalendar.YEAR))
        now.add(ICalendar.MONTH, -birthday.get(ICalendar.MONTH))
        now.add(ICalendar.DAY_OF_MONTH, -birthday.get(ICalendar.DAY_OF_MONTH) + 1)
        return now.get(ICalendar.YEAR)
    }

    fun calculateAge(birthday: Date): Int {
        val birthdayCalendar = Calendar.getInstance().apply {
            time = birthday
        }
        return calculateFullAge(birthdayCalendar)
    }

    /**
     * Gap example: birthday 2000-05-20 and today 2024-05-19 have the same month with nd < bd, so
     * gap is -1 and the age is 23.
     */
    private fun calculateFullAge(birthday: Calendar): Int {
        val now = Calendar.getInstance()
        val (by, bm, bd) = birthday.run {
            Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }
        val (ny, nm, nd) = now.run {
            Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }
        val gap = if (nm > bm || (nm == bm && nd >= bd)) 0 else -1
        return ny - by + gap
    }

    /**
     * Ages under 4, including negative ones, and ages of 80 or more all fall into group 6.
     */
    fun calculateAgeGroup(age: Int): Int = when (age) {
        in 4..12 -> 1
        in 13..19 -> 2
        in 20..34 -> 3
        in 35..49 -> 4
        in 50..79 -> 5
        else -> 6
    }
}
