/*
 * Shows a tabbed pager of ranking genres with one chart page per RankingContents entry, and logs
 * screen views and tab clicks. onViewCreated wires the toolbar, a tab listener and an observer on
 * the view model's uiState. Once the SDK is initialised, initSdkAfterProcess requests the ranking
 * or the episode ranking feed, chosen by the apiType argument. A Success state rebuilds the pager
 * through setupPager, then attaches the listener from setupTabSelectedListener in place of the
 * first one. onDestroyView clears the toolbar listener, the tab listener and the adapter.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeRankingChartPagerBinding
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingChartPagerTabBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeDeviceUtil
import jp.miveza.hamiand1.feature.home.widgets.viewpager.V6HomeFragmentReferencablePagerAdapter
import jp.miveza.hamiand1.feature.home.widgets.views.V6HomeCustomToolBar
import jp.miveza.hamiand1.tver.core.auth.RequireSdkInit
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.ranking.RankingContents
import jp.miveza.hamiand1.tver.core.network.log.TVerLog

@AndroidEntryPoint
@RequireSdkInit
class V6HomeRankingChartPagerFragment : Hilt_V6HomeRankingChartPagerFragment(), IHasScreenName {
    companion object {
        const val TAG = "HomeRankingChartPagerFragment"
        private const val ARG_KEY_RANKING_ID = "arg_key_ranking_id"
        private const val ARG_KEY_API_TYPE = "arg_key_api_type"

        /**
         * rankingId defaults to an empty string, and apiType is stored as a Serializable enum that
         * mRankingApiType reads back.
         */
        fun createInstance(
            rankingId: String = "",
            apiType: RankingApiType
        ) = V6HomeRankingChartPagerFragment().apply {
            arguments = bundleOf(
                ARG_KEY_RANKING_ID to rankingId,
                ARG_KEY_API_TYPE to apiType
            )
        }
    }

    /**
     * Used as the view-log name in sendScreenViewLogOnResume when no GenrePagerAdapter is set yet.
     */
    override val screenName get() = "/ranking"

    /**
     * label is the first path segment of page screen names, for example EPISODE_RANKING with
     * content id "abc" gives "/episodeRanking/abc".
     */
    enum class RankingApiType(val label: String) {
        RANKING("ranking"),
        EPISODE_RANKING("episodeRanking")
    }

    /**
     * Null when there are no arguments. setupPager compares it with each content id to pick the
     * starting page, and if nothing matches the pager stays on its default page.
     */
    private val mRankingId by lazy { arguments?.getString(ARG_KEY_RANKING_ID) }
    /**
     * Falls back to EPISODE_RANKING when the arguments are missing or the stored value is not a
     * RankingApiType.
     */
    private val mRankingApiType by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(ARG_KEY_API_TYPE) as? RankingApiType ?: RankingApiType.EPISODE_RANKING
    }

    private val viewModel: V6HomeRankingChartPagerViewModel by viewModels()

    private lateinit var mBinding: FragmentV6HomeRankingChartPagerBinding
    /**
     * Kept so the exact instance can be removed again. setupTabSelectedListener replaces it after
     * each rebuild of the pager.
     */
    private var tabSelectedListener: OnTabSelectedListener? = null
    private val errorHandler = ErrorHandler(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentV6HomeRankingChartPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolBar.setOnToolBarClickListener(object : V6HomeCustomToolBar.OnClickBackIconListener {
            override fun onClickLeftIcon() {
                backPressed()
            }
        })

        // Keeps two pages on each side of the current one alive.
        mBinding.homeRankingGenrePager.offscreenPageLimit = 2

        // This first listener passes the "ArgKey_entry_point" argument as the referrer. It stays
        // attached only until the first successful load swaps in the listener from
        // setupTabSelectedListener.
        tabSelectedListener = object : OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                val adapter = mBinding.homeRankingGenrePager.adapter
                if (adapter is GenrePagerAdapter) {
                    val screenName = adapter.getPageScreenName(tab.position)
                    if (screenName != null) {
                        val referrer = arguments?.getString("ArgKey_entry_point")
                        TVerLog.sendTVerTagView(screenName, entryPoint = referrer)
                    }
                }
            }
        }

        mBinding.homeRankingTabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is V6HomeRankingChartPagerViewModel.UiState.Success -> {
                    val result = state.result
                    val oldAdapter = mBinding.homeRankingGenrePager.adapter
                    // The List comparison is element by element, so a repeated Success with equal
                    // contents keeps the current adapter, page and tabs.
                    if (oldAdapter is GenrePagerAdapter && oldAdapter.contents == result.contents) {
                        return@observe
                    }

                    // setupPager runs while the previous listener is still attached, and the
                    // replacement listener is added only afterwards.
                    setupPager(result.contents)

                    // TabSelectListenerの再設定
                    setupTabSelectedListener()
                }

                is V6HomeRankingChartPagerViewModel.UiState.Error -> {
                    val error = state.error
                    // Only a non-null error is sent to analytics, but showError runs either way
                    // and receives the possibly null error through convertFromError.
                    if (error != null) {
                        error.sendNRErrorAnalysis(context, TAG)
                    }
                    errorHandler.showError(Error.ApiError.convertFromError(error))
                }
                else -> {}
            }
        }
        // If the SDK is not yet initialised, the fetch waits until isInitSdk emits true. A false
        // emission does nothing.
        if (TVerInitializeManager.isInitSdk()) {
            // すでにSDK初期化済み
            initSdkAfterProcess()
        } else {
            viewModel.isInitSdk.observe(viewLifecycleOwner) {
                if (it) {
                    initSdkAfterProcess()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenViewLogOnResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared last, after the toolbar and tab listeners are detached, because
        // the tab listener reads the adapter.
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        tabSelectedListener?.let { mBinding.homeRankingTabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        mBinding.homeRankingGenrePager.adapter = null
    }

    /**
     * フラグメント復帰時にスクリーンログ
     */
    fun sendScreenViewLogOnResume() {
        // 現在のpositionに基づいてログを送る
        val adapter = mBinding.homeRankingGenrePager.adapter
        // The referrer is read before the adapter check because both branches send it.
        val referrer = arguments?.getString("ArgKey_entry_point")
        // With an adapter and a valid page name, the view is logged and the entry-point key is
        // removed, so later resumes log without a referrer. Before the first load there is no
        // adapter, so "/ranking" is logged and the key is kept.
        if (adapter is GenrePagerAdapter) {
            val screenName = adapter.getPageScreenName(mBinding.homeRankingGenrePager.currentItem)
            if (screenName != null) {
                TVerLog.sendTVerTagView(screenName, entryPoint = referrer)
                // 一度ログに使用したら remove
                arguments?.remove("ArgKey_entry_point")
            }
        } else {
            TVerLog.sendTVerTagView(screenName, entryPoint = referrer)
        }
    }

    /**
     * tab押下時のイベントログ
     */
    private fun sendTabSelected(position: Int) {
        val adapter = mBinding.homeRankingGenrePager.adapter
        if (adapter is GenrePagerAdapter) {
            // The screen name comes from the current page, while the label uses the tapped
            // position. For example, position 2 with id "abc" gives
            // "/0/ranking_select/2/tags/abc". position must be inside contents, or the indexing
            // below throws.
            val screenName = adapter.getPageScreenName(mBinding.homeRankingGenrePager.currentItem)
            if (screenName != null) {
                val vimpContent = adapter.contents[position]
                TVerLog.sendTVerTagEvent(
                    screenName = screenName,
                    action = "click",
                    label = "/0/ranking_select/$position/tags/${vimpContent.content.id}",
                    category = "app"
                )
            }
        }
    }

    private fun setupPager(contents: List<RankingContents>) {
        val adapter = GenrePagerAdapter(contents)
        mBinding.homeRankingGenrePager.adapter = adapter

        // setAdapter後にcurrentItemを設定
        for ((index, rankingContents) in contents.withIndex()) {
            // The first content whose id matches mRankingId wins.
            if (rankingContents.content.id == mRankingId) {
                mBinding.homeRankingGenrePager.currentItem = index
                break
            }
        }

        // This builds the tabs from getPageTitle, so it must run before settingTabletTab, whose
        // getTabAt calls need existing tabs.
        mBinding.homeRankingTabLayout.setupWithViewPager(mBinding.homeRankingGenrePager)
        settingTabletTab(contents.map { it.content.title })
    }

    /**
     * タブレットの場合、タブの最大幅を画面幅の70%にする
     */
    private fun settingTabletTab(tabTitles: List<String?>) {
        if (V6HomeDeviceUtil.ifCurrentIsTablet(requireContext())) {
            // For example, a screen 2000 px wide gives tabs a max width of 1400 px.
            val seasonTabs = mBinding.root.resources.displayMetrics.widthPixels * 0.7
            for (position in tabTitles.indices) {
                // The pager is passed only for layout params and is not attached (false). The view
                // is then set as the tab's custom view.
                val tabItem = ListItemV6HomeRankingChartPagerTabBinding.inflate(
                    LayoutInflater.from(mBinding.root.context),
                    mBinding.homeRankingGenrePager,
                    false
                ).also {
                    it.seasonTab.maxWidth = seasonTabs.toInt()
                    // A null title becomes an empty tab label.
                    it.seasonTab.text = tabTitles.getOrNull(position) ?: ""
                }
                mBinding.homeRankingTabLayout.getTabAt(position)?.customView = tabItem.root
            }
        }
    }

    private fun setupTabSelectedListener() {
        // The previous listener is removed first, so only one listener logs each selection.
        tabSelectedListener?.let { mBinding.homeRankingTabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                val adapter = mBinding.homeRankingGenrePager.adapter
                if (adapter is GenrePagerAdapter) {
                    sendTabSelected(tab.position)
                    val screenName = adapter.getPageScreenName(tab.position)
                    if (screenName != null) {
                        // Unlike the first listener, this one sends no referrer and also sends a
                        // click event through sendTabSelected.
                        TVerLog.sendTVerTagView(screenName)
                    }
                }
            }
        }
        mBinding.homeRankingTabLayout.addOnTabSelectedListener(tabSelectedListener!!)
    }

    private fun initSdkAfterProcess() {
        // The when is exhaustive over both enum values, so every type triggers exactly one fetch.
        when (mRankingApiType) {
            RankingApiType.RANKING -> viewModel.fetchRanking()
            RankingApiType.EPISODE_RANKING -> viewModel.fetchEpisodeRanking()
        }
    }

    /**
     * An inner class, so it can use the fragment's childFragmentManager and mRankingApiType. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page fragment reaches RESUMED.
     */
    inner class GenrePagerAdapter(val contents: List<RankingContents>) : V6HomeFragmentReferencablePagerAdapter(
        childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int = contents.size
        override fun getPageTitle(position: Int) = contents[position].content.title.orEmpty()

        /**
         * Creates a new chart fragment for the page, passing that content's id and the same api
         * type.
         */
        override fun getItem(position: Int): Fragment =
            V6HomeRankingChartFragment.createInstance(contents[position].content.id, mRankingApiType)

        /**
         * Returns null for an out-of-range position or a null content id, and callers then skip
         * logging.
         */
        fun getPageScreenName(position: Int): String? =
            contents.getOrNull(position)?.content?.id?.let {
                "/${mRankingApiType.label}/$it"
            }
    }
}
