/*
 * Lists the three favorite filter tabs, each with a display string resource and a lowercase label
 * for logs; declaration order sets each ordinal.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import androidx.annotation.StringRes
import jp.miveza.hamiand1.R

enum class FavoriteSettingFilterType(
    @StringRes val resId: Int,
    val logLabel: String,
) {
    SERIES(R.string.my_page_setting_pager_tag_programs, "series"),
    TALENT(R.string.my_page_setting_pager_tag_casts, "talent"),
    SPECIAL(R.string.my_page_setting_pager_tag_feature_topics, "special"),
    ;

    companion object {
        /**
         * Returns null for any ordinal outside 0 to 2, such as -1.
         */
        fun fromOrdinal(ordinal: Int): FavoriteSettingFilterType? {
            for (e in values()) {
                if (e.ordinal == ordinal) {
                    return e
                }
            }
            return null
        }
    }
}
