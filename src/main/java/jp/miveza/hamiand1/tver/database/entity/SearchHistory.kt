/*
 * Models saved search-history entries as a sealed hierarchy: every subclass carries the shared
 * keyword and search time, and its companion names its own table, so callers can match
 * exhaustively on the entry kind and choose the matching table.
 */
package jp.miveza.hamiand1.tver.database.entity

sealed class SearchHistory {
    abstract val keyWord: String
    abstract val searchTime: Long

    data class SearchKeywordHistory(
        override val keyWord: String,
        override val searchTime: Long
    ) : SearchHistory() {
        companion object {
            const val TABLE_NAME = "SearchHistory"
        }
    }

    data class SearchSeriesHistory(
        override val keyWord: String,
        val seriesId: String,
        val version: Int,
        val isShowThumbnail: Boolean = true,
        override val searchTime: Long
    ) : SearchHistory() {
        companion object {
            const val TABLE_NAME = "SearchSeriesHistory"
        }
    }

    /**
     * Talent entries default isShowThumbnail to false, while series entries default it to true.
     */
    data class SearchTalentHistory(
        override val keyWord: String,
        val talentId: String,
        val version: Int,
        val isShowThumbnail: Boolean = false,
        override val searchTime: Long
    ) : SearchHistory() {
        companion object {
            const val TABLE_NAME = "SearchTalentHistory"
        }
    }
}
