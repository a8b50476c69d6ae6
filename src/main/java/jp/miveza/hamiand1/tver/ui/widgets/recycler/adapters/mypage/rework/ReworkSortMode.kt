/*
 * Defines the sort orders offered on the my page, each with a key string, a label resource and a
 * menu item id, which maps a menu selection back to its mode.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import jp.miveza.hamiand1.R

enum class ReworkSortMode(
    val key: String,
    val textResId: Int,
    val itemId: Int
) {
    OPEN_AT(
        key = "open_at",
        textResId = R.string.my_page_open_at_order,
        itemId = R.id.open_at
    ),
    CLOSE_AT(
        key = "close_at",
        textResId = R.string.my_page_close_at_order,
        itemId = R.id.close_at
    ),
    CREATED_AT(
        key = "created_at",
        textResId = R.string.my_page_created_at_order,
        itemId = R.id.created_at
    );

    companion object {
        fun myPageFavoriteValues() = listOf(OPEN_AT, CLOSE_AT)
        fun myPageWatchLaterValues() = listOf(CREATED_AT, CLOSE_AT)

        /**
         * Returns null when the id matches no mode.
         */
        fun findByItemId(itemId: Int) = entries.firstOrNull { it.itemId == itemId }
    }
}
