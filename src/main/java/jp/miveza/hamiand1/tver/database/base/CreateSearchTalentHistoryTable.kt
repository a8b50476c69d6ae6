/*
 * Creates the SearchTalentHistory table when missing, with the same instrumented-or-plain
 * execution choice as the series table.
 */
package jp.miveza.hamiand1.tver.database.base

import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

fun createSearchTalentHistoryTable(db: SupportSQLiteDatabase) {
    // Same layout as the series table, with talentId in place of seriesId.
    val sql = "CREATE TABLE IF NOT EXISTS `SearchTalentHistory` (`keyWord` TEXT NOT NULL, `version` INTEGER NOT NULL, `talentId` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyWord`))"

    // A platform database goes through the New Relic instrumentation
    if ((db as Any) !is SQLiteDatabase) {
        db.execSQL(sql)
    } else {
        SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, sql)
    }
}
