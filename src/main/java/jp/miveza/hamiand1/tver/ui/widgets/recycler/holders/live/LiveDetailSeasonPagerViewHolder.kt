/*
 * Binds one list row that shows a series' seasons as swipeable pages with matching tabs. setSeries
 * builds a pager adapter from the season list and the per-season episode map, links the tab bar to
 * the pager, picks the starting page and gives each tab a custom title view. Page changes flow
 * both ways: tab selections are reported through onPageChanged, while the caller drives the pager
 * through the setter passed to observePageChanged.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemLiveDetailSeasonPagerBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeriesSeasonsTabBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailSeasonPagerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live.LiveDetailSeasonRecyclerAdapter

class LiveDetailSeasonPagerViewHolder(private val binding: ListItemLiveDetailSeasonPagerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches holder views
     * itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemLiveDetailSeasonPagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    fun setSeries(
        apiSeriesSeasons: ApiSeriesSeasonsResponseEntity,
        seasonEpisodes: Map<String, ApiSeasonEpisodesResponseEntity>,
        itemClickListener: LiveDetailSeasonRecyclerAdapter.OnSeasonItemClickListener,
        initPosition: Int,
        onPageChanged: (page: Int) -> Unit,
        observePageChanged: (listener: (page: Int) -> Unit) -> Unit,
        hasScreenName: IHasScreenName,
        disposables: CompositeDisposable,
    ) {
        binding.seasonPager.adapter = LiveDetailSeasonPagerAdapter(
            apiSeriesSeasons,
            seasonEpisodes,
            itemClickListener,
            hasScreenName,
            disposables,
        )
        // Keeps every season page alive off screen (4 seasons gives a limit of 4), so switching
        // tabs does not rebuild pages.
        binding.seasonPager.offscreenPageLimit = apiSeriesSeasons.contents.size
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must be set
        // after this call.
        binding.seasonTabLayout.setupWithViewPager(binding.seasonPager)
        // Positions outside the season list, such as -1, leave the pager on its default first
        // page.
        if (initPosition in apiSeriesSeasons.contents.indices) {
            binding.seasonPager.currentItem = initPosition
        }

        // Each tab is limited to 70% of the screen width
        val tabWidth = binding.root.resources.displayMetrics.widthPixels * 0.7
        // The loop reads apiSeriesSeasons.contents by the adapter's count, so it expects one page
        // per season entry.
        val tabCount = binding.seasonPager.adapter?.count ?: 0
        for (tabIndex in 0 until tabCount) {
            val tabBinding =
                ListItemVideoTopSeriesSeasonsTabBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.seasonTabLayout,
                    false
                )
            // For example, a 1080-pixel-wide screen gives 756.0, so maxWidth is 756.
            tabBinding.seasonTab.maxWidth = tabWidth.toInt()
            tabBinding.seasonTab.text =
                apiSeriesSeasons.contents[tabIndex].content.title
            // If getTabAt returns null, that tab keeps its default view.
            binding.seasonTabLayout.getTabAt(tabIndex)?.customView = tabBinding.root
        }
        // Hands the pager's setter to the caller, so page changes made elsewhere move this pager.
        observePageChanged(binding.seasonPager::setCurrentItem)
        binding.seasonTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The pager height is updated before the new page is reported to the caller.
                binding.seasonPager.updatePagerHeight()
                onPageChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab only logs an event, and the action label depends on
            // DataRepository.isDVR().
            override fun onTabReselected(tab: TabLayout.Tab?) {
                TverLog.sendEvent(
                    finish = false,
                    success = true,
                    detailInfo = false,
                    hasScreenName.screenName,
                    action = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_シーズン" else "【タップ】エピソード詳細_シーズン"
                )
            }
        })
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_live_detail_season_pager
    }
}
