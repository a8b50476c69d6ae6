/*
 * Maps a search filter section id to a tag grid kind whose spanCount sets the number of grid
 * columns; weekday sections use seven columns, and any unrecognised id falls back to OTHER.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchtop

enum class SearchTagType(val spanCount: Int) {
    GENRE(3),
    SUB_GENRE(3),
    WEEKDAY(7),
    OTHER(3),
    ;

    companion object {
        fun getType(id: String): SearchTagType =
            when (id) {
                "genre" -> GENRE
                "sub_genre" -> SUB_GENRE
                "weekday" -> WEEKDAY
                else -> OTHER
            }
    }
}
