/*
 * Defines the sort orders, each tying a key string, a label resource and a view id. The companion
 * gives the subsets offered for the favourite and watch-later lists and looks a mode up by its id.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import androidx.annotation.StringRes

import jp.miveza.hamiand1.R

enum class SortMode(val key: String, @StringRes val textResId: Int, val itemId: Int) {
  OPEN_AT("open_at", R.string.my_page_open_at_order, R.id.open_at),
  CLOSE_AT("close_at", R.string.my_page_close_at_order, R.id.close_at),
  CREATED_AT("created_at", R.string.my_page_created_at_order, R.id.created_at);

  companion object {
    fun myPageFavoriteValues(): List<SortMode> {
      return listOf(OPEN_AT,  CLOSE_AT)
    }

    fun myPageWatchLaterValues(): List<SortMode> {
      return listOf(CREATED_AT, CLOSE_AT)
    }

    /**
     * Returns null when no mode carries the id.
     */
    fun findByItemId(itemId: Int): SortMode? {
      for (v in values()) {
        if (v.itemId == itemId) {
          return v
        }
      }
      return null
    }
  }
}
