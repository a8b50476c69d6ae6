/*
 * Adds an isShowThumbnail column to both search-history tables, running each ALTER TABLE through
 * SQLiteInstrumentation when the database is a platform SQLiteDatabase and through plain execSQL
 * otherwise.
 */
package jp.miveza.hamiand1.tver.database.base

import android.database.sqlite.SQLiteDatabase

import androidx.sqlite.db.SupportSQLiteDatabase

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

fun addShowThumbnailColumns(db: SupportSQLiteDatabase) {
    // DEFAULT(1) gives existing series rows 1.
    val ASH = "ALTER TABLE `SearchSeriesHistory` ADD COLUMN `isShowThumbnail` INTEGER NOT NULL DEFAULT(1)"
    // A platform database goes through the New Relic instrumentation
    if ((db as Any) !is SQLiteDatabase) {
        db.execSQL(ASH)
    } else {
        SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, ASH)
    }

    // Existing talent rows get 0 instead.
    val ATH = "ALTER TABLE `SearchTalentHistory` ADD COLUMN `isShowThumbnail` INTEGER NOT NULL DEFAULT(0)"
    if ((db as Any) !is SQLiteDatabase) {
        db.execSQL(ATH)
    } else {
        SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, ATH)
    }
}
