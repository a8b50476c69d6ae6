/*
 * Shows the newer or ender chart as a ViewPager of genre pages with a TabLayout strip, one child
 * fragment per genre. The view model fetches the list only after SDK initialization; each Success
 * state rebuilds the adapter, jumps to the requested genre, re-sends the screen-view log,
 * reattaches the tab listener and, on tablets, restyles the tabs. Tab selection reports the genre
 * to the view model and sends click and view logs. Log paths are built from screenName plus the
 * genreId of the current adapter entry, so nothing is logged until an adapter with contents
 * exists.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeNewerEnderChartPagerBinding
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
import jp.miveza.hamiand1.tver.core.network.data.tverapi.newerender.NewerEnderContent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog

@AndroidEntryPoint
@RequireSdkInit
class V6HomeNewerEnderChartPagerFragment : Hilt_V6HomeNewerEnderChartPagerFragment(),
    IHasScreenName {

    /**
     * Chooses which list is fetched, the toolbar title and the screen-name prefix.
     */
    enum class PagerType {
        NEWER,
        ENDER,
    }

    companion object {

        private const val KEY_PAGER_TYPE = "key_page_type"
        const val KEY_GENRE_TYPE = "key_genre_type"

        const val TAG = "HomeNewerEnderChartPagerFragment"

        /**
         * The pager type and an optional genre id go into the arguments. A null genreId is stored
         * as a null value.
         */
        fun createInstance(pagerType: PagerType, genreId: String?) =
            V6HomeNewerEnderChartPagerFragment().apply {
                // PagerType is an enum and therefore Serializable, so bundleOf stores it as a
                // Serializable and mPagerType reads it back with getSerializable.
                arguments = bundleOf(KEY_PAGER_TYPE to pagerType, KEY_GENRE_TYPE to genreId)
            }
    }

    private lateinit var mBinding: FragmentV6HomeNewerEnderChartPagerBinding

    /**
     * Kept in a field so the listener can be removed before a new one is added and again in
     * onDestroyView.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val errorHandler = ErrorHandler(this@V6HomeNewerEnderChartPagerFragment)
    /**
     * Missing or unreadable arguments fall back to NEWER rather than failing.
     */
    private val mPagerType: PagerType by lazy {
        arguments?.getSerializable(KEY_PAGER_TYPE) as? PagerType ?: PagerType.NEWER
    }

    private val viewModel: V6HomeNewerEnderChartPagerViewModel by viewModels()

    override val screenName: String
        get() = when (mPagerType) {
            PagerType.NEWER -> "/newer"
            PagerType.ENDER -> "/ender"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentV6HomeNewerEnderChartPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            // Binds the tabs before any adapter exists; the tabs are filled once a Success state
            // sets the adapter.
            homeTabLayout.setupWithViewPager(homeGenrePager)
        }

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is V6HomeNewerEnderChartPagerViewModel.UiState.Success -> {
                    // An equal contents list leaves the pager, the current page and the tabs as
                    // they are, so a repeated emission does not reset the user's position.
                    if ((mBinding.homeGenrePager.adapter as? NewerEnderGenrePagerAdapter)?.contents == uiState.result.contents) {
                        return@observe
                    }

                    with(mBinding) {
                        homeTabLayout.setupWithViewPager(
                            homeGenrePager
                        )

                        homeGenrePager.adapter =
                            NewerEnderGenrePagerAdapter(uiState.type, uiState.result.contents)

                        // 指定されたジャンルがあればそのページを選択する
                        val index =
                            uiState.result.contents.indexOfFirst { it.content.id == viewModel.genreId }
                        // indexOfFirst returns -1 when no genre id matches, for example when
                        // genreId is null, and the pager then stays on its first page.
                        if (index >= 0) {
                            homeGenrePager.currentItem = index
                        }
                    }
                    // Sent here as well as in onResume because a resume before the data arrived
                    // found no adapter and logged nothing.
                    sendScreenViewLogOnResume()

                    setupTabSelectedListener()

                    // Must run after the adapter is set, because setupWithViewPager rebuilds the
                    // tabs whenever the adapter changes, which discards earlier custom views.
                    settingTabletTab(uiState.result.contents.map { it.content.title })
                }

                is V6HomeNewerEnderChartPagerViewModel.UiState.Error -> {
                    uiState.error?.let {
                        it.sendNRErrorAnalysis(context, TAG)
                    }
                    // Shown even when error is null; convertFromError then receives null.
                    errorHandler.showError(Error.ApiError.convertFromError(uiState.error))
                }

                else -> {

                }
            }
        }

        with(mBinding.toolBar) {
            setOnToolBarClickListener(object : V6HomeCustomToolBar.OnClickBackIconListener {
                override fun onClickLeftIcon() {
                    backPressed()
                }
            })
        }

        // Fetching starts only after SDK initialization. Otherwise it waits until isInitSdk
        // reports true, and then runs the fetch and toolbar setup once.
        if (TVerInitializeManager.isInitSdk()) {
            initSdkAfterProcess()
        } else {
            // Removing the observers on the first true value makes initSdkAfterProcess run once,
            // even if isInitSdk emits true again.
            viewModel.isInitSdk.observe(viewLifecycleOwner) {
                if (it == true) {
                    viewModel.isInitSdk.removeObservers(viewLifecycleOwner)
                    initSdkAfterProcess()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the listeners, the toolbar and the adapter so the binding's views no longer
        // reference the fragment or its child fragments after the view is gone.
        with(mBinding) {
            toolBar.setOnToolBarClickListener(null)
            toolBar.release()
            homeTabLayout.setupWithViewPager(null)
            tabSelectedListener?.let { mBinding.homeTabLayout.removeOnTabSelectedListener(it) }
            homeGenrePager.adapter = null
        }

        tabSelectedListener = null
    }

    /**
     * For each tab index that exists, replaces the tab's content with an inflated custom view
     * whose text is the title, or an empty string when the title is null.
     */
    private fun settingTabletTab(titleList: List<String?>) {
        // タブレットではタブの最大幅を画面幅の70%に制限する
        if (V6HomeDeviceUtil.ifCurrentIsTablet(requireContext())) {
            // On a screen 1200 px wide, tabWidth is 840.0, and the maxWidth applied to each tab is
            // 840.
            val tabWidth = mBinding.root.resources.displayMetrics.widthPixels * 0.7
            for (i in titleList.indices) {
                val seasonTab = ListItemV6HomeRankingChartPagerTabBinding.inflate(
                    LayoutInflater.from(mBinding.root.context),
                    mBinding.homeGenrePager,
                    false
                )
                seasonTab.seasonTab.maxWidth = tabWidth.toInt()
                seasonTab.seasonTab.text = titleList[i] ?: ""
                mBinding.homeTabLayout.getTabAt(i)?.customView = seasonTab.root
            }
        }
    }

    /**
     * Starts the fetch that matches the pager type and sets the back-button toolbar with the
     * matching title.
     */
    private fun initSdkAfterProcess() {
        val title = when (mPagerType) {
            PagerType.NEWER -> {
                viewModel.fetchNewer()
                getString(R.string.v6_home_newer_list_title_text)
            }

            PagerType.ENDER -> {
                viewModel.fetchEnder()
                getString(R.string.v6_home_ender_list_title_text)
            }
        }
        mBinding.toolBar.setToolBarType(title = title, V6HomeCustomToolBar.ToolBarType.BACK)
    }

    override fun onResume() {
        super.onResume()
        sendScreenViewLogOnResume()
    }

    private fun sendScreenViewLogOnResume() {
        val adapter = mBinding.homeGenrePager.adapter
        if (adapter is NewerEnderGenrePagerAdapter) {
            // With screenName "/ender", a current page at index 1 whose genreId is "g2" yields
            // "/ender/g2". The entry point is read from the arguments under a separate key.
            TVerLog.sendTVerTagView(
                "$screenName/${adapter.contents[mBinding.homeGenrePager.currentItem].genreId}",
                entryPoint = arguments?.getString("ArgKey_entry_point"),
            )
        }
    }

    private fun setupTabSelectedListener() {
        // Without this, each Success state would add another listener and every selection would be
        // reported several times.
        tabSelectedListener?.let {
            mBinding.homeTabLayout.removeOnTabSelectedListener(it)
        }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Starts at the page current when the listener is created. TabLayout calls
            // onTabUnselected for the old tab before onTabSelected for the new one, so in
            // onTabSelected this holds the tab being left.
            private var lastPosition = mBinding.homeGenrePager.currentItem

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { lastPosition = it.position }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val adapter = mBinding.homeGenrePager.adapter
                if (adapter is NewerEnderGenrePagerAdapter) {
                    adapter.contents[tab.position].let { item ->
                        viewModel.changeTab(item.genreId)

                        // The event is attributed to the page being left. Moving from index 0
                        // (genreId "a") to index 2 (genreId "c") on "/newer" sends path "/newer/a"
                        // with label "/0/newer_select/2/tags/c", and then a view of "/newer/c".
                        TVerLog.sendTVerTagEvent(
                            "$screenName/${adapter.contents[lastPosition].genreId}",
                            "app",
                            "click",
                            "/0${screenName}_select/${tab.position}/tags/${item.genreId}"
                        )

                        TVerLog.sendTVerTagView("$screenName/${item.genreId}")
                    }
                }
            }
        }

        mBinding.homeTabLayout.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Builds one chart fragment per genre through the child fragment manager. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
     */
    private inner class NewerEnderGenrePagerAdapter(
        private val pagerType: PagerType,
        val contents: List<NewerEnderContent>
    ) : V6HomeFragmentReferencablePagerAdapter(
        childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Both the page count and the tab count come from the size of contents.
         */
        override fun getCount(): Int {
            return contents.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return contents[position].genreTitle ?: ""
        }

        override fun getItem(position: Int): Fragment {
            return V6HomeNewerEnderChartFragment.createInstance(pagerType, contents[position].genreId)
        }
    }
}
