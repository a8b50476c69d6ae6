/*
 * Builds the label lists for birthday input: years counted back from TVer.getCurrentTime() with a
 * 年 suffix, and months with a 月 suffix.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import java.util.Calendar
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.util.DateUtil

/**
 * 誕生日入力
 */
internal class BirthdayItemCreator {
    companion object {
        /**
         * 現在の年から120年前までの年を表すリスト文字列を古い順に生成する
         */
        fun createYear(): List<String> {
            val calendar = DateUtil.createCalendar(TVer.getCurrentTime())

            // Milliseconds are divided by 1000 to give the seconds that formatUnixTime takes.
            var currentYearTime = calendar.timeInMillis / 1000

            val startYear = 0
            val endYear = 120
            // 0..120 yields 121 labels, from current year Y down to Y-120, each taken before
            // stepping back; reversing puts Y-120 first.
            return (startYear..endYear).map {
                val year = DateUtil.formatUnixTime("yyyy年", currentYearTime)
                calendar.add(Calendar.YEAR, -1)
                currentYearTime = calendar.timeInMillis / 1000
                year
            }.reversed()
        }

        /**
         * 月を表すリスト文字列を生成する
         */
        fun createMonth(): List<String> {
            return (1..12).map { "${it}月" }
        }
    }
}
