/*
 * Enumerates the filter tabs, each with a string resource and a log label. fromOrdinal maps an
 * index back to its entry and returns null when no entry has that index.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import jp.miveza.hamiand1.R

enum class FilterType(val resId: Int, val logLabel: String) {
  SERIES(R.string.my_page_setting_pager_tag_programs, "series"),
  TALENT(R.string.my_page_setting_pager_tag_casts, "talent"),
  SPECIAL(R.string.my_page_setting_pager_tag_feature_topics, "special");

  companion object {
    const val ALL = "all"

    fun fromOrdinal(ordinal: Int): FilterType? {
      for (filterType in FilterType.values()) {
        if (filterType.ordinal == ordinal) {
          return filterType
        }
      }
      return null
    }
  }
}
