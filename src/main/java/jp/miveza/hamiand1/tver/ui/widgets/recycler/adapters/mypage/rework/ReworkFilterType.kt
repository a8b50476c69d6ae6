/*
 * Lists the filter choices for a my-page list, each pairing an optional tab label resource, a
 * logging label and an optional API value.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import androidx.annotation.StringRes

import jp.miveza.hamiand1.R

enum class ReworkFilterType(@StringRes val resId: Int?, val logLabel: String, val apiValue: String?) {
    /**
     * ALL has no label resource and no API value, so callers must handle both nulls for this
     * entry.
     */
    ALL(resId = null, logLabel = "all", apiValue = null),
    SERIES(resId = R.string.my_page_setting_pager_tag_programs, logLabel = "series", apiValue = "series"),
    TALENT(resId = R.string.rework_my_page_setting_pager_tag_casts, logLabel = "talent", apiValue = "talent"),
    SPECIAL(resId = R.string.my_page_setting_pager_tag_feature_topics, logLabel = "special", apiValue = "special")
}
