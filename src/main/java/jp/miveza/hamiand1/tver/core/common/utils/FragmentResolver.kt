package jp.miveza.hamiand1.tver.core.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator

/**
 * Callers receive only Fragment, and each implementation chooses the concrete screen.
 */
interface FragmentResolver {
    fun createWebViewFragment(
        targetUrl: String,
        platformUid: String,
        platformToken: String,
        memberSid: String,
    ): Fragment

    fun createSeriesFragment(
        seriesId: String,
        version: Int,
    ): Fragment

    /**
     * Same as the two-argument overload, but it also hands a SeriesEventMediator to the series
     * screen.
     */
    fun createSeriesFragment(
        seriesId: String,
        version: Int,
        mediator: SeriesEventMediator,
    ): Fragment

    fun createRankingChartFragment(
        rankingId: String,
        apiTypeLabel: String,
    ): Fragment

    /**
     * Only tagId is required; the defaults mean no name, no filters and no sort key.
     */
    fun createSearchTagFragment(
        tagId: String,
        tagName: String? = null,
        notificationFilters: List<String> = emptyList(),
        notificationSortKey: String? = null,
    ): Fragment

    fun createSettingTopFragment(): Fragment
    fun createTalentFragment(talentId: String): Fragment

    fun createSpecialChartFragment(): Fragment

    fun createSpecialFeatureDetailsFragment(
        mainSpecialID: String,
        id: String?,
    ): Fragment

    fun createNewerEnderChartFragment(
        pagerType: String,
        genreId: String?,
    ): Fragment

    fun createHomeNewerEnderChartPagerFragment(
        isNewer: Boolean,
        genreId: String,
    ): Fragment

    fun createHomeNotificationComposeFragment(
        deeplink: Int? = null,
    ): Fragment
    /**
     * Returns nothing, so the fragment is handled through fragmentManager rather than handed back.
     */
    fun showDeleteResumeFragment(
        fragmentManager: FragmentManager,
    )
    fun createDebugMenu(): Fragment
}
