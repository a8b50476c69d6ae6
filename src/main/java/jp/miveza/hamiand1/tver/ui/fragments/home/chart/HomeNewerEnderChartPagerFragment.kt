/*
 * Shows a tabbed pager of genre charts for either the newer or the ender list, chosen by a
 * fragment argument. Once the SDK is initialized, whether before the view is created or later
 * through an event bus notification, it asks the matching presenter for data. The presenter's
 * response callback builds a pager adapter with one child chart fragment per genre, opens the page
 * of the genre passed in, and installs a tab listener that logs tab switches. onDestroyView
 * detaches everything attached by onViewCreated and the callbacks.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeNewerEnderChartPagerBinding
import jp.miveza.hamiand1.databinding.ListItemRankingChartPagerTabBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerEntity
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiEnderPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiEnderPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiNewerPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewerPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.home.item.newerender.INewerEnderAdapter
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.FragmentReferencablePagerAdapter
import jp.miveza.hamiand1.tver.util.DeviceUtil
import timber.log.Timber

/**
 * Implements both presenter listener interfaces, but initSdkAfterProcess requests data from only
 * the presenter that matches mPagerType.
 */
class HomeNewerEnderChartPagerFragment : TVerBaseFragment(),
    ApiNewerPresenterListener,
    ApiEnderPresenterListener {

    /**
     * Prefix for every log tag sent here, joined with a genre id, e.g. "/newer" + "/" + genreId.
     */
    override val screenName: String
        get() {
            return when (mPagerType) {
                PagerType.NEWER -> {
                    "/newer"
                }
                PagerType.ENDER -> {
                    "/ender"
                }
            }
        }

    private lateinit var mBinding: FragmentHomeNewerEnderChartPagerBinding
    /**
     * Lazy because createInstance attaches arguments after the constructor runs. Falls back to
     * NEWER when the argument is missing or not a PagerType.
     */
    private val mPagerType by lazy {
        arguments?.getSerializable(KEY_PAGER_TYPE) as? PagerType ?: PagerType.NEWER
    }
    /**
     * Kept so that the previous listener can be removed before a new one is added on each response
     * and in onDestroyView. Otherwise listeners would pile up on the tab layout.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    enum class PagerType {
        NEWER,
        ENDER
    }

    private val mApiNewerPresenter =
        ApiNewerPresenter()
    private val mApiEnderPresenter =
        ApiEnderPresenter()
    /**
     * Holds the event bus subscription. onDestroyView calls clear rather than dispose, so the
     * container can still accept a new subscription when the view is recreated.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Built from the genre id argument. Its genreId picks the first page shown, and changeTab is
     * called on every tab switch.
     */
    private val viewModel: HomeNewerEnderChartPagerViewModel by viewModels {
        viewModelProviderFactoryOf {
            HomeNewerEnderChartPagerViewModel(arguments?.getString(KEY_GENRE_TYPE))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHomeNewerEnderChartPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Links the tabs to the pager before any adapter exists. The response callbacks link them
        // again once they set an adapter.
        mBinding.homeTabLayout.setupWithViewPager(mBinding.homeGenrePager)
        mApiNewerPresenter.setListener(this)
        mApiEnderPresenter.setListener(this)
        // Covers the case where SDK init finishes after the view is created; the isInitSdk check
        // below covers the case where it has already finished.
        mDisposables.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) { initSdkAfterProcess() })
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener { backPressed() })
        mBinding.toolBar.setScreenName(this)
    }

    /**
     * Undoes what onViewCreated and the response callbacks attached: toolbar hooks, presenter
     * listeners, tab linkage and listener, the pager adapter and the event subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        mApiNewerPresenter.setListener(null)
        mApiEnderPresenter.setListener(null)
        mBinding.homeTabLayout.setupWithViewPager(null)
        tabSelectedListener?.let {
            mBinding.homeTabLayout.removeOnTabSelectedListener(it)
        }
        tabSelectedListener = null
        mBinding.homeGenrePager.adapter = null
        mDisposables.clear()
    }

    private fun initSdkAfterProcess() {
        // Each branch fires its presenter request and then yields the toolbar title as the value
        // of the when.
        val title = when (mPagerType) {
            PagerType.NEWER -> {
                mApiNewerPresenter.getNewer()
                getString(R.string.newer_list_title_text)
            }
            PagerType.ENDER -> {
                mApiEnderPresenter.getEnder()
                getString(R.string.ender_list_title_text)
            }
        }
        mBinding.toolBar.setToolBarType(title, CustomToolBar.ToolBarType.BACK)
    }

    /**
     * Links the tabs again and sets a fresh adapter, then moves to the page whose content id
     * equals the view model's genreId. For example, ids [a, b, c] with genreId b give currentItem
     * 1; with no match the pager stays on page 0. The page must be chosen before logging and
     * before the listener is built, so both start from that page. Tablet tab views come last
     * because linking the tabs to the adapter rebuilds the tabs.
     */
    override fun onApiNewerResponse(response: ApiNewerEntity) {
        Timber.d("onApiNewerResponse is $response")
        mBinding.homeTabLayout.setupWithViewPager(mBinding.homeGenrePager)
        mBinding.homeGenrePager.adapter = NewerEnderGenrePagerAdapter(PagerType.NEWER, response.contents)
        val genreId = viewModel.genreId
        for ((index, item) in response.contents.withIndex()) {
            if (item.content.id == genreId) {
                mBinding.homeGenrePager.currentItem = index
                break
            }
        }
        sendScreenViewLogOnResume()
        setupTabSelectedListener()
        settingTabletTab(response.contents.map { it.content.title })
    }

    /**
     * Reports the error and shows the common error UI; no adapter is set, so the pager stays
     * empty.
     */
    override fun onApiNewerError(error: ApiServiceError) {
        Timber.d("onApiNewerError is $error")
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * Same sequence as onApiNewerResponse, using ender contents and PagerType.ENDER.
     */
    override fun onApiEnderResponse(response: ApiEnderEntity) {
        Timber.d("onApiEnderResponse is $response")
        mBinding.homeTabLayout.setupWithViewPager(mBinding.homeGenrePager)
        mBinding.homeGenrePager.adapter = NewerEnderGenrePagerAdapter(PagerType.ENDER, response.contents)
        val genreId = viewModel.genreId
        for ((index, item) in response.contents.withIndex()) {
            if (item.content.id == genreId) {
                mBinding.homeGenrePager.currentItem = index
                break
            }
        }
        sendScreenViewLogOnResume()
        setupTabSelectedListener()
        settingTabletTab(response.contents.map { it.content.title })
    }

    override fun onApiEnderError(error: ApiServiceError) {
        Timber.d("onApiEnderError is $error")
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
    }

    /**
     * Does nothing on phones. For example, a 1000 px wide screen gives a maxWidth of 700 px. Null
     * titles become empty text, and tabs that getTabAt cannot find are skipped.
     */
    private fun settingTabletTab(titles: List<String?>) {
        if (DeviceUtil.ifCurrentIsTablet(requireContext())) {
            // On tablets each tab gets a custom view capped at 70% of the screen width
            val maxWidth = (mBinding.root.resources.displayMetrics.widthPixels * 0.7).toInt()
            for (i in 0 until titles.size) {
                val binding = ListItemRankingChartPagerTabBinding.inflate(
                    LayoutInflater.from(mBinding.root.context),
                    mBinding.homeGenrePager,
                    false
                )
                binding.seasonTab.maxWidth = maxWidth
                binding.seasonTab.text = titles[i] ?: ""
                mBinding.homeTabLayout.getTabAt(i)?.customView = binding.root
            }
        }
    }

    /**
     * Does nothing until a response has set the adapter. After that it logs the view for whichever
     * page is current.
     */
    override fun sendScreenViewLogOnResume() {
        val adapter = mBinding.homeGenrePager.adapter as? NewerEnderGenrePagerAdapter
        if (adapter != null) {
            val genre = adapter.contents[mBinding.homeGenrePager.currentItem]
            TVerLog.sendTVerTagView(screenName + "/" + genre.genreId)
        }
    }

    /**
     * Removes the previous listener and then adds a new one whose lastPosition starts at the page
     * currently shown.
     */
    private fun setupTabSelectedListener() {
        tabSelectedListener?.let {
            mBinding.homeTabLayout.removeOnTabSelectedListener(it)
        }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // Position of the tab that was selected before the current switch; onTabUnselected
            // updates it.
            private var lastPosition = mBinding.homeGenrePager.currentItem

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                val adapter = mBinding.homeGenrePager.adapter as? NewerEnderGenrePagerAdapter
                if (adapter != null) {
                    val position = tab.position
                    val selectedGenre = adapter.contents[position]
                    viewModel.changeTab(selectedGenre.genreId)
                    // The origin genre is read from the position recorded when the previous tab
                    // was unselected, since the pager may already have moved to the new tab.
                    val lastGenre = adapter.contents[lastPosition]
                    // With screenName "/newer", position 2 and a selected genre g, the label is
                    // "/0/newer_select/2/tags/g", and the first argument names the genre being
                    // left.
                    TVerLog.sendTVerTagEvent(
                        screenName + "/" + lastGenre.genreId,
                        "app",
                        "click",
                        "/0" + screenName + "_select" + "/" + position + "/tags/" + selectedGenre.genreId
                    )
                    TVerLog.sendTVerTagView(screenName + "/" + selectedGenre.genreId)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // TabLayout reports the old tab as unselected before it reports the new tab as
            // selected, so this records the origin position that onTabSelected reads.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { lastPosition = it.position }
            }
        }
        mBinding.homeTabLayout.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Uses childFragmentManager so the chart pages belong to this fragment. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. contents is public
     * so logging can map positions to genre ids.
     */
    private inner class NewerEnderGenrePagerAdapter(
        private val pagerType: PagerType,
        val contents: List<INewerEnderAdapter>
    ) : FragmentReferencablePagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return contents.size
        }

        override fun getPageTitle(position: Int): String {
            // A null genre title gives an empty tab label.
            return contents[position].genreTitle ?: ""
        }

        override fun getItem(position: Int): Fragment {
            // Creates a chart fragment for this page's genre id, with the same pager type as the
            // parent.
            return HomeNewerEnderChartFragment.createInstance(pagerType, contents[position].genreId)
        }
    }

    companion object {
        const val TAG = "HomeNewerEnderChartPagerFragment"
        private const val KEY_PAGER_TYPE = "key_page_type"
        private const val KEY_GENRE_TYPE = "key_genre_type"

        /**
         * Both values go into the arguments bundle, which the lazy mPagerType and the view model
         * factory read later; genreId may be null.
         */
        fun createInstance(pagerType: PagerType, genreId: String?): HomeNewerEnderChartPagerFragment {
            val fragment = HomeNewerEnderChartPagerFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAGER_TYPE, pagerType)
            bundle.putString(KEY_GENRE_TYPE, genreId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
