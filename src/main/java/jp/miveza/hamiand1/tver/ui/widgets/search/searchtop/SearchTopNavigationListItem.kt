/*
 * Describes one navigation row on the search top screen as a fixed type plus the action run on
 * tap; the type supplies the row's title resource and a label used in click logging.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchtop

import androidx.annotation.StringRes
import jp.miveza.hamiand1.R

data class SearchTopNavigationListItem(
    val type: NavigationType,
    val onClick: () -> Unit,
) {
    /**
     * label becomes the final segment of the click path "/0/search/0/link/<label>" that
     * SearchTopListAdapter builds for both logging calls.
     */
    enum class NavigationType(
        @StringRes val titleRes: Int,
        val label: String,
    ) {
        NEWER(
            titleRes = R.string.newer_list_title_text,
            label = "newer",
        ),
        ENDER(
            titleRes = R.string.ender_list_title_text,
            label = "ender",
        ),
        RANKING(
            titleRes = R.string.ranking_list_title_text,
            label = "ranking",
        ),
        SPECIAL(
            titleRes = R.string.home_special_title,
            label = "specials",
        ),
        PROGRAM_SCHEDULE(
            titleRes = R.string.program_schedule_title,
            label = "program",
        ),
    }
}
