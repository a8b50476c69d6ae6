/*
 * Age helpers: a whole-year age from a birthday measured against TVer.getCurrentTime(), and a
 * bucket number for an age.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import java.util.Calendar
import java.util.Date
import jp.co.renmeto.sdk.TVer

object Calculator {

    fun calculateAge(birthday: java.util.Calendar): Int {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = TVer.getCurrentTime() * 1000

        // Subtracting the birthday's year, zero-based month and day minus one from now leaves the
        // age in the year field; e.g. now 2024-03-10, birthday 2000-05-20 (MONTH 4): year
        // 24-03-10, then 23-11-10, then minus 19 days 23-10-22, giving 23.
        calendar.add(java.util.Calendar.YEAR, -birthday.get(java.util.Calendar.YEAR))
        calendar.add(java.util.Calendar.MONTH, -birthday.get(java.util.Calendar.MONTH))
        calendar.add(java.util.Calendar.DATE, -(birthday.get(java.util.Calendar.DATE) - 1))

        return calendar.get(java.util.Calendar.YEAR)
    }

    fun calculateAge(birthday: android.icu.util.Calendar): Int {
        val calendar = android.icu.util.Calendar.getInstance()
        calendar.timeInMillis = TVer.getCurrentTime() * 1000

        calendar.add(android.icu.util.Calendar.YEAR, -birthday.get(android.icu.util.Calendar.YEAR))
        calendar.add(android.icu.util.Calendar.MONTH, -birthday.get(android.icu.util.Calendar.MONTH))
        calendar.add(android.icu.util.Calendar.DATE, -(birthday.get(android.icu.util.Calendar.DATE) - 1))

        return calendar.get(android.icu.util.Calendar.YEAR)
    }

    fun calculateAge(birthday: Date): Int {
        val calendar1 = Calendar.getInstance().apply {
            time = birthday
        }

        // Converts in the device default time zone, then uses the java.util.Calendar overload.
        return calculateAge(calendar1)
    }

    fun calculateAgeGroup(age: Int): Int {
        // Ages under 4, ages of 80 and over, and negative values all fall to 6.
        return when {
            age in 4..12 -> 1
            age in 13..19 -> 2
            age in 20..34 -> 3
            age in 35..49 -> 4
            age in 50..79 -> 5
            else -> 6
        }
    }
}
