/*
 * Shows three favorite-setting pages in a tabbed pager, driven entirely by the metas list. Each
 * entry's position sets its tab order, title, page factory, screen name suffix and click-log
 * label. The binding is created in onCreateView and read by screenName, so screenName is only
 * usable once the view exists. Tab taps are logged only when they move to a different tab, and the
 * toolbar's links back to this fragment are cleared in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPagerBinding
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar

class MyPageSettingPagerFragment : TVerBaseFragment() {

    companion object {
        fun createInstance() = MyPageSettingPagerFragment()
        const val MY_PAGE_SETTING_SCREEN_NAME_HEAD = "/mypage/fav/settings/"
    }

    private lateinit var mBinding: FragmentMyPageSettingPagerBinding
    /**
     * Built from the pager's current index, so page 1 gives "/mypage/fav/settings/talent". An
     * index outside metas yields an empty string.
     */
    override val screenName: String get() {
        return metas.getOrNull(mBinding.favoriteAndWatchLaterPager.currentItem)?.let {
            MY_PAGE_SETTING_SCREEN_NAME_HEAD + it.label
        } ?: ""
    }

    private data class PageMetaData(
        @StringRes val titleRes: Int,
        val label: String,
        val pageGetter: () -> TVerBaseFragment
    )

    /**
     * List position is the page index used by the adapter, the tab titles and the
     * "/0/tabs/i/label" log labels, so reordering entries changes all of them together.
     */
    private val metas = listOf(
        PageMetaData(R.string.my_page_setting_pager_tag_programs, "series", MyPageSettingProgramFragment.Companion::createInstance),
        PageMetaData(R.string.my_page_setting_pager_tag_casts, "talent", MyPageSettingActorFragment.Companion::createInstance),
        PageMetaData(R.string.my_page_setting_pager_tag_feature_topics, "special", MyPageSettingFeatureFragment.Companion::createInstance)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPageSettingPagerBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener(::backPressed))

        mBinding.favoriteAndWatchLaterPager.adapter = MyPagePagerAdapter()
        // With three pages, a limit of 2 keeps every page alive once created, wherever the user
        // is.
        mBinding.favoriteAndWatchLaterPager.offscreenPageLimit = 2

        mBinding.favoriteAndWatchLaterLayout.setupWithViewPager(mBinding.favoriteAndWatchLaterPager)
        // Tabs exist only after setupWithViewPager, so this loop must run after it.
        for (i in 0 until mBinding.favoriteAndWatchLaterLayout.tabCount) {
            mBinding.favoriteAndWatchLaterLayout.getTabAt(i)?.let { tab ->
                // Log only when switching to a different tab
                tab.view.setOnClickListener {
                    // isSelected is checked inside the click listener, so a tap on the already
                    // selected tab sends nothing.
                    if (!tab.isSelected) {
                        // For tab 2 the label is "/0/tabs/2/special", and the same label goes to
                        // both loggers.
                        TverLog.sendEvent(
                            dispatchCV = true,
                            dispatchAnalytics = false,
                            dispatchFirebase = false,
                            screen = screenName,
                            type = TverLog.GAType.EVENT,
                            eventCategory = "app",
                            eventAction = "click",
                            eventLabel = metas.getOrNull(i)?.label?.let {
                                "/0/tabs/$i/$it"
                            } ?: "")

                        TverLog.sendTVerTagEvent(
                            fragment = this,
                            category = "app",
                            action = "click",
                            label = metas.getOrNull(i)?.label?.let {
                                "/0/tabs/$i/$it"
                            } ?: "")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the toolbar's references to this fragment and its back handler along with the
        // view.
        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
    }

    /**
     * Left empty, so this fragment sends no screen-view log on resume.
     */
    override fun sendScreenViewLogOnResume() {
    }

    override fun onBackClickedOnErrorDialog() {
        backPressed()
    }

    /**
     * Pages live in the child fragment manager, so they follow this fragment's lifecycle. Only the
     * visible page is resumed, and the others stay started.
     */
    private inner class MyPagePagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return metas.size
        }

        override fun getPageTitle(position: Int): String {
            return getString(metas[position].titleRes)
        }

        override fun getItem(position: Int): TVerBaseFragment {
            // Each call builds a fresh fragment through the entry's factory.
            return metas[position].pageGetter()
        }

    }
}
