/*
 * Works out a user's age from a birthday and maps an age to a numbered age band. The Calendar
 * overloads measure age against the SDK clock, which they treat as Unix seconds, while the Date
 * overload uses the device clock through a field-by-field comparison.
 */
package jp.miveza.hamiand1.feature.home.util

import java.util.Calendar
import java.util.Date

import jp.co.renmeto.sdk.TVer

object V6HomeCalculator {

    /**
     * 年齢算出
     */
    /** 計算スタイル③ JDK7 */
    fun calculateAge(birthday: Calendar): Int {
        // Age comes from subtracting the birthday's year, month and day−1 from now and reading the
        // remaining year. For example, today in March on the 10th and a birthday in March on the
        // 15th: after the years and months are removed the calendar sits at January 10 of year N,
        // and subtracting 14 days moves it back to December of year N−1, giving N−1.
        val today = Calendar.getInstance()
        today.timeInMillis = TVer.getCurrentTime() * 1000
        today.add(Calendar.YEAR, -birthday.get(Calendar.YEAR))
        today.add(Calendar.MONTH, -birthday.get(Calendar.MONTH))
        today.add(Calendar.DATE, -(birthday.get(Calendar.DATE) - 1))
        return today.get(Calendar.YEAR)
    }

    /** 計算スタイル② jdk7以下  */
    private fun calculateFullAge(birthday: Calendar): Int {
        // This compares against the device's current time, not the SDK time used by the public
        // Calendar overloads.
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH)
        val todayDay = today.get(Calendar.DAY_OF_MONTH)
        val birthdayYear = birthday.get(Calendar.YEAR)
        val birthdayMonth = birthday.get(Calendar.MONTH)
        val birthdayDay = birthday.get(Calendar.DAY_OF_MONTH)
        var age = todayYear - birthdayYear
        // 今年の誕生日がまだ来ていなければ1歳引く
        if (todayMonth < birthdayMonth || todayMonth == birthdayMonth && todayDay < birthdayDay) --age
        return age
    }

    /** 計算スタイル④ JDK7 + icu.Calendar */
    fun calculateAge(birthday: android.icu.util.Calendar): Int {
        // This uses the same subtraction method as the java.util.Calendar overload, applied to the
        // ICU Calendar type.
        val today = android.icu.util.Calendar.getInstance()
        today.timeInMillis = TVer.getCurrentTime() * 1000
        today.add(android.icu.util.Calendar.YEAR, -birthday.get(android.icu.util.Calendar.YEAR))
        today.add(android.icu.util.Calendar.MONTH, -birthday.get(android.icu.util.Calendar.MONTH))
        today.add(
            android.icu.util.Calendar.DATE,
            -(birthday.get(android.icu.util.Calendar.DATE) - 1)
        )
        return today.get(android.icu.util.Calendar.YEAR)
    }

    /** 計算スタイル① jdk7以下 + util.Date  */
    fun calculateAge(birthday: Date): Int {
        val birth = Calendar.getInstance()
        birth.time = birthday
        return calculateFullAge(birth)
    }

    /**
     * 年代算出
     * @param age 年齢
     */
    fun calculateAgeGroup(age: Int): Int {
        // Bounds are inclusive: 34 gives 3 and 35 gives 4. Ages under 4, 80 and over, and negative
        // values all fall to 6.
        return when (age) {
            in 4..12 -> 1
            in 13..19 -> 2
            in 20..34 -> 3
            in 35..49 -> 4
            in 50..79 -> 5
            else -> 6
        }
    }
}
