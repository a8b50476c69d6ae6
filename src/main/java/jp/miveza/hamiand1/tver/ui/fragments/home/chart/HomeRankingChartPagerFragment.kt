/*
 * Shows a ranking screen as swipeable genre pages with a tab strip, choosing the ranking or
 * episode-ranking API from the fragment arguments. Once the view exists, the matching presenter is
 * asked for data as soon as the SDK is initialised, either right away or when SdkInitFinishedEvent
 * arrives. Its response builds a GenrePagerAdapter, jumps to the page whose id matches the
 * requested ranking id, links the tabs and, on tablets, gives them custom views. Tab listeners,
 * presenter listeners and the event subscription are all released in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.databinding.FragmentHomeRankingChartPagerBinding
import jp.miveza.hamiand1.databinding.ListItemRankingChartPagerTabBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeRankingResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeRankingPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeRankingPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeRankingPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiHomeRankingPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.FragmentReferencablePagerAdapter
import jp.miveza.hamiand1.tver.util.DeviceUtil
import timber.log.Timber

/**
 * Argument keys shared by createInstance and the lazy readers below.
 */
private const val ARG_KEY_RANKING_ID = "arg_key_ranking_id"
private const val ARG_KEY_API_TYPE = "arg_key_api_type"

class HomeRankingChartPagerFragment : TVerBaseFragment(), ApiHomeRankingPresenterListener,
    ApiEpisodeRankingPresenterListener {

    companion object {
        const val TAG = "HomeRankingChartPagerFragment"

        /**
         * rankingId is matched against each ranking's content id in setupPager to pick the first
         * page shown; with no match the pager stays on page 0.
         */
        fun createInstance(rankingId: String = "", apiType: RankingApiType): HomeRankingChartPagerFragment {
            return HomeRankingChartPagerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_RANKING_ID, rankingId)
                    putSerializable(ARG_KEY_API_TYPE, apiType)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentHomeRankingChartPagerBinding
    /**
     * Read once on first use; null when the fragment has no arguments.
     */
    private val mRankingId by lazy { arguments?.getString(ARG_KEY_RANKING_ID) }

    /**
     * Falls back to EPISODE_RANKING when the argument is missing or is not a RankingApiType.
     */
    private val mRankingApiType by lazy {
        val v = arguments?.getSerializable(ARG_KEY_API_TYPE) as? RankingApiType
        v ?: RankingApiType.EPISODE_RANKING
    }

    /**
     * The presenters live as long as the fragment, not the view, so their listeners are attached
     * in onViewCreated and detached in onDestroyView.
     */
    private val mApiHomeRankingPresenter = ApiHomeRankingPresenter()
    private val mApiEpisodeRankingPresenter = ApiEpisodeRankingPresenter()
    /**
     * Holds the event bus subscription; onDestroyView calls clear rather than dispose, so it can
     * take new subscriptions if the view is created again.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * label is the first path segment of page screen names, e.g. RANKING with content id "x" gives
     * "/ranking/x".
     */
    enum class RankingApiType(val label: String) {
        RANKING("ranking"),
        EPISODE_RANKING("episodeRanking"),
    }

    override val screenName = "/ranking"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHomeRankingChartPagerBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    /**
     * Sends nothing until a response has set a GenrePagerAdapter, because the safe cast fails on a
     * null adapter.
     */
    override fun sendScreenViewLogOnResume() {
        (mBinding.homeRankingGenrePager.adapter as? GenrePagerAdapter)?.let { adapter ->
            adapter.getPageScreenName(mBinding.homeRankingGenrePager.currentItem)?.let { screenName ->
                TVerLog.sendTVerTagView(screenName)
            }
        }
    }

    /**
     * The screen name comes from the pager's current page, while the event path uses the tapped
     * position: position 2 gives "/0/ranking_select/2/tags/" followed by that ranking's id.
     * position must be inside contents, or get throws.
     */
    private fun sendTabSelected(position: Int) {
        (mBinding.homeRankingGenrePager.adapter as? GenrePagerAdapter)?.let { adapter ->
            adapter.getPageScreenName(mBinding.homeRankingGenrePager.currentItem)?.let { screenName ->
                adapter.contents
                    .get(position).let {
                        TVerLog.sendTVerTagEvent(
                            screenName,
                            "app",
                            "click",
                            "/0/ranking_select/$position/tags/${it.content.id}"
                        )
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(object :
            CustomToolBar.OnClickBackIconListener {
            override fun onClickLeftIcon() {
                backPressed()
            }
        })
        mApiHomeRankingPresenter.setListener(this)
        mApiEpisodeRankingPresenter.setListener(this)
        // Keeps two pages on each side of the current one alive.
        mBinding.homeRankingGenrePager.offscreenPageLimit = 2
        // This first listener only logs page views; setupTabSelectedListener replaces it once data
        // has arrived.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (mBinding.homeRankingGenrePager.adapter as? GenrePagerAdapter)?.let { adapter ->
                    adapter.getPageScreenName(tab.position)?.let { screenName ->
                        TVerLog.sendTVerTagView(screenName)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        }.also { mBinding.homeRankingTabLayout.addOnTabSelectedListener(it) }

        // Subscribing and also checking isInitSdk covers both orders: SDK ready before this view,
        // or ready later.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
            }
        )
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
    }

    /**
     * The result comes back through the on...Response or on...Error callbacks below.
     */
    private fun initSdkAfterProcess() {
        when (mRankingApiType) {
            RankingApiType.RANKING -> {
                mApiHomeRankingPresenter.getHomeRanking()
            }
            RankingApiType.EPISODE_RANKING -> {
                mApiEpisodeRankingPresenter.getEpisodeRanking()
            }
        }
    }

    /**
     * Detaching the presenter listeners means responses that arrive after the view is gone reach
     * no listener and do not touch the released binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mApiHomeRankingPresenter.setListener(null)
        mApiEpisodeRankingPresenter.setListener(null)
        // The stored listener must be removed before the field is nulled, or the tab layout would
        // keep it.
        tabSelectedListener?.let { mBinding.homeRankingTabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        mBinding.homeRankingGenrePager.adapter = null
        mDisposable.clear()
    }

    /**
     * Holds whichever tab listener is currently registered so it can be removed later.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /* ********************************************************************************************
     * HomeRankingResponse
     *******************************************************************************************/
    override fun onApiHomeRankingResponse(response: ApiHomeRankingResponseEntity) {
        Timber.d("onApiHomeRankingResponse is $response")
        // The episode-ranking path below does the same two steps in the same order.
        setupPager(response.contents)
        setupTabSelectedListener()
    }

    override fun onApiHomeRankingError(error: ApiServiceError) {
        Timber.d("onApiHomeRankingError is $error")
        // The error is reported for analysis first, then shown to the user through the common
        // error handling.
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    override fun onApiEpisodeRankingResponse(response: ApiHomeRankingResponseEntity) {
        Timber.d("onApiEpisodeRankingResponse is $response")
        setupPager(response.contents)
        setupTabSelectedListener()
    }

    override fun onApiEpisodeRankingError(error: ApiServiceError) {
        Timber.d("onApiEpisodeRankingError is $error")
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * A new adapter is built for every response, replacing any earlier pages.
     */
    private fun setupPager(contents: List<ApiHomeRankingResponseEntity.Ranking>) {
        val adapter = GenrePagerAdapter(contents)
        mBinding.homeRankingGenrePager.adapter = adapter
        for ((i, ranking) in contents.withIndex()) {
            // For ids [a, b, c] and mRankingId "b", the pager opens on page 1; the first match
            // wins.
            if (ranking.content.id == mRankingId) {
                mBinding.homeRankingGenrePager.currentItem = i
                break
            }
        }
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the tablet custom views
        // must be applied after it or they would be lost.
        mBinding.homeRankingTabLayout.setupWithViewPager(mBinding.homeRankingGenrePager)
        adapter.contents.let {
            val tabletTabTitles = it.map { ranking -> ranking.content.title }
            settingTabletTab(tabletTabTitles)
        }
    }

    /**
     * Phones keep the default tabs. On tablets each tab gets a custom view whose width is capped
     * at 70% of the screen, e.g. 1600 px wide gives 1120 px.
     */
    private fun settingTabletTab(tabletTabTitles: List<String?>) {
        if (DeviceUtil.ifCurrentIsTablet(requireContext())) {
            val screenWidth = mBinding.root.resources.displayMetrics.widthPixels
            val maxTabWidth = screenWidth * 0.7

            for (i in 0 until tabletTabTitles.size) {
                val customView = ListItemRankingChartPagerTabBinding.inflate(
                    LayoutInflater.from(mBinding.root.context),
                    mBinding.homeRankingGenrePager,
                    false,
                )
                customView.seasonTab.maxWidth = maxTabWidth.toInt()
                // A null title is shown as empty text.
                customView.seasonTab.text = tabletTabTitles.getOrNull(i).orEmpty()

                // Tabs that do not exist at this index are skipped.
                mBinding.homeRankingTabLayout.getTabAt(i)?.customView = customView.root
            }
        }
    }

    /**
     * Removing the previous listener first prevents a tab selection from being logged twice.
     */
    private fun setupTabSelectedListener() {
        tabSelectedListener?.let { mBinding.homeRankingTabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (mBinding.homeRankingGenrePager.adapter as? GenrePagerAdapter)?.let {
                    // Sends the click event before the page view for the same selection.
                    sendTabSelected(tab.position)
                    it.getPageScreenName(tab.position)?.let { screenName ->
                        TVerLog.sendTVerTagView(screenName)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        }.also { mBinding.homeRankingTabLayout.addOnTabSelectedListener(it) }
    }

    /**
     * Inner class so it can use childFragmentManager and mRankingApiType; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    inner class GenrePagerAdapter(
        val contents: List<ApiHomeRankingResponseEntity.Ranking>
    ) : FragmentReferencablePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return contents.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return contents[position].content.title.orEmpty()
        }

        /**
         * Each page receives its ranking's content id as rankingType and the same API type as this
         * fragment.
         */
        override fun getItem(position: Int): Fragment {
            return HomeRankingChartFragment.createInstance(
                rankingType = contents[position].content.id,
                apiType = mRankingApiType,
            )
        }

        /**
         * Returns null when position is out of range or the id is null, and callers then skip
         * logging.
         */
        fun getPageScreenName(position: Int): String? {
            contents.getOrNull(position)?.content?.id?.let { id ->
                return "/${mRankingApiType.label}/$id"
            }
            return null
        }
    }
}
