/*
 * Implements FragmentResolver by turning each request into a call to the matching fragment's
 * factory, converting a boolean, an enum name or a string label into the type that factory
 * expects. Most methods pass their arguments straight through. One series overload attaches a
 * listener that forwards the fragment's navigation callbacks to a SeriesEventMediator. The
 * delete-resume method shows its fragment only when the given manager holds none yet. The class
 * keeps no state, so every call builds a new fragment.
 */
package jp.miveza.hamiand1.tver.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver
import jp.miveza.hamiand1.tver.ui.DebugMenuFragmentFactory
import jp.miveza.hamiand1.tver.ui.fragments.DeleteResumeFragment
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNotificationComposeFragment
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTagFragment
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment

class FragmentResolverImpl : FragmentResolver {

    override fun createHomeNewerEnderChartPagerFragment(isNewer: Boolean, genreId: String?): Fragment {
        // true maps to NEWER and false to ENDER; there is no third pager type reachable through
        // this overload.
        val type = if (isNewer) {
            V6HomeNewerEnderChartPagerFragment.PagerType.NEWER
        } else {
            V6HomeNewerEnderChartPagerFragment.PagerType.ENDER
        }
        return V6HomeNewerEnderChartPagerFragment.createInstance(type, genreId)
    }

    override fun createSeriesFragment(seriesId: String, version: Int): Fragment {
        return SeriesFragment.createInstance(seriesId, version)
    }

    override fun createSeriesFragment(
        seriesId: String,
        version: Int,
        mediator: SeriesEventMediator
    ): Fragment {
        // The listener is set on the new instance before it is returned, so every add request from
        // the series screen reaches the caller's mediator unchanged, with the same arguments.
        return SeriesFragment.createInstance(seriesId, version).apply {
            setSeriesFragmentListener(object : SeriesFragment.SeriesFragmentListener {
                override fun addSeriesFragment(seriesId: String, version: Int) {
                    mediator.addSeriesFragment(seriesId, version)
                }

                override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
                    mediator.addSpecialDetailFragment(specialMainId, id)
                }
            })
        }
    }

    override fun createTalentFragment(talentId: String): Fragment {
        return TalentFragment.createInstance(talentId)
    }

    override fun createSpecialFeatureDetailsFragment(
        mainSpecialID: String,
        id: String?
    ): Fragment {
        return SpecialFeatureDetailsFragment.createInstance(mainSpecialID, id)
    }

    override fun createHomeNotificationComposeFragment(deeplink: Int?): Fragment {
        return HomeNotificationComposeFragment.newInstance(deeplink)
    }

    override fun createSettingTopFragment(): Fragment {
        return SettingTopFragment.createInstance()
    }

    override fun createSearchTagFragment(
        tagId: String,
        tagName: String?,
        notificationFilters: List<String>,
        notificationSortKey: String?
    ): Fragment {
        return SearchTagFragment.createInstance(tagId, tagName, notificationFilters, notificationSortKey)
    }

    override fun createWebViewFragment(
        targetUrl: String,
        platformUid: String?,
        platformToken: String?,
        memberSid: String?
    ): Fragment {
        return WebViewFragment.createInstance(targetUrl, platformUid, platformToken, memberSid)
    }

    /**
     * pagerType must equal a constant name exactly, since valueOf is case-sensitive: "NEWER"
     * resolves, while "newer" or an empty string throws IllegalArgumentException to the caller.
     */
    override fun createNewerEnderChartFragment(pagerType: String, genreId: String?): Fragment {
        // Enum名から直接変換
        val type = V6HomeNewerEnderChartPagerFragment.PagerType.valueOf(pagerType)
        return V6HomeNewerEnderChartPagerFragment.createInstance(type, genreId)
    }

    override fun createRankingChartFragment(rankingId: String, apiTypeLabel: String): Fragment {
        // Only these two exact labels are accepted, for example "episodeRanking" gives
        // EPISODE_RANKING; any other label, including a different letter case, throws instead of
        // falling back to a default.
        val apiType = when (apiTypeLabel) {
            "ranking" -> V6HomeRankingChartPagerFragment.RankingApiType.RANKING
            "episodeRanking" -> V6HomeRankingChartPagerFragment.RankingApiType.EPISODE_RANKING
            else -> throw IllegalArgumentException("Unknown ApiType: $apiTypeLabel")
        }
        return V6HomeRankingChartPagerFragment.createInstance(rankingId, apiType)
    }

    override fun createSpecialChartFragment(): Fragment {
        return V6HomeSpecialChartFragment.createInstance()
    }

    /**
     * The factory's result is passed through as nullable, so callers must handle a null menu.
     */
    override fun createDebugMenu(): Fragment? {
        return DebugMenuFragmentFactory.create()
    }

    override fun showDeleteResumeFragment(fragmentManager: FragmentManager) {
        // Only fragments already attached to this manager are checked, so repeated calls while one
        // DeleteResumeFragment is present add no second copy.
        val hasFragment = fragmentManager.fragments.any { it is DeleteResumeFragment }
        if (!hasFragment) {
            DeleteResumeFragment.createInstance().show(fragmentManager, null)
        }
    }
}
