/*
 * Lists the favorite-setting filter tags, each with a display string resource and a label for
 * logs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import androidx.annotation.StringRes
import jp.miveza.hamiand1.R

/**
 * タグ分類定義
 */
@Suppress("UNUSED")
enum class ReworkFavoriteSettingFilterType(
    @StringRes val resId: Int,
    val logLabel: String
) {
    SERIES(R.string.my_page_setting_pager_tag_programs, "series"), // 番組
    TALENT(R.string.rework_my_page_setting_pager_tag_casts, "talent"), // キャスト
    SPECIAL(R.string.my_page_setting_pager_tag_feature_topics, "special"); // 特集

    companion object {
        /**
         * Linear search by ordinal; any value outside 0 to 2, such as -1 or 3, returns null.
         */
        fun fromOrdinal(ordinal: Int): ReworkFavoriteSettingFilterType? {
            for (type in values()) {
                if (type.ordinal == ordinal) {
                    return type
                }
            }
            return null
        }
    }
}
