/*
 * Shows a series' seasons as a swipeable pager with one tab per season, each page listing that
 * season's episodes. onBind installs the pager adapter, links the tab layout to it and then
 * replaces each tab's view with a width-capped title. The inner adapter builds one page per season
 * from the season list and the episode map keyed by season id. Episode rows report taps to the
 * adapter, which forwards them to addEpisodeFragmentListener on this component. Pages with more
 * than EXPANDABLE_EPISODE_COUNT episodes start collapsed behind a read-more toggle.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesChartSeasonEpisodeListBinding
import jp.miveza.hamiand1.databinding.ListItemSeriesChartSeasonsPagerBinding
import jp.miveza.hamiand1.databinding.ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.widgets.adapter.ComponentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

class SeriesSeasonPagerComponent(
    private val apiSeriesSeasons: ApiSeriesSeasonsResponseEntity,
    private val apiSeasonEpisodesList: Map<String, ApiSeasonEpisodesResponseEntity>,
    private val apiErrorLauncher: (ApiServiceError) -> Unit,
    private val screenName: String
) : ComponentBinder<ListItemSeriesChartSeasonsPagerBinding>(
    R.layout.list_item_series_chart_seasons_pager,
    ListItemSeriesChartSeasonsPagerBinding::class
) {
    /**
     * Receives the episode and live-detail requests forwarded from every page. It is read when
     * each request arrives, so it may be assigned after binding, and while it is null the requests
     * are dropped.
     */
    var addEpisodeFragmentListener: AddEpisodeFragmentListener? = null

    /**
     * Guards onBind so the pager, tabs and listeners are set up only on the first call for this
     * instance; later calls return at once and leave the views as they were.
     */
    private var isRebind = false
    override fun onBind(binding: ListItemSeriesChartSeasonsPagerBinding) {
        if (isRebind) {
            return
        }
        isRebind = true
        binding.seasonPager.adapter = SeriesPagerAdapter()
        // Must run before the loop below, since linking creates one tab per adapter page and the
        // loop only decorates tabs that already exist.
        binding.seasonTabLayout.setupWithViewPager(binding.seasonPager)
        binding.seasonPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The page index serves both as the label position and to look up that season's id, so
            // pages and contents entries must stay in the same order.
            override fun onPageSelected(position: Int) {
                TverLog.sendEvent(
                    usePrefix = true,
                    wholePrefix = true,
                    appPrefix = false,
                    screenName = screenName,
                    gaType = TverLog.GAType.EVENT,
                    category = "app",
                    action = "click",
                    label = "/0/seasons/$position/season/${apiSeriesSeasons.contents[position].content.id}",
                    label2 = "【タップ】シリーズ詳細_シーズン"
                )

            }
        })

        // タブの幅に上限を設定する（画面幅の７０％）
        val maxWidth = (binding.root.resources.displayMetrics.widthPixels * 0.7)

        // シーズン表示タブ内容
        val adapter = binding.seasonPager.adapter
        // Count is zero when no adapter is set, which skips the loop; otherwise it equals the
        // number of seasons.
        val count = adapter?.count ?: 0
        for (i in 0 until count) {
            // 各タブにシーズンタイトルを表示するカスタムビューを設定する
            val seasonTabLayout = ListItemSpecialFeatureDetailsSeriesSeasonsTabBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.seasonTabLayout,
                false
            )

            // For example, on a 1080-pixel-wide screen the cap is 756 pixels, truncated from the
            // Double to an Int.
            seasonTabLayout.seasonTab.maxWidth = maxWidth.toInt()
            seasonTabLayout.seasonTab.text = apiSeriesSeasons.contents[i].content.title
            // getTabAt returns null for an index without a tab, and in that case no custom view is
            // set.
            val tabAt = binding.seasonTabLayout.getTabAt(i)
            tabAt?.customView = seasonTabLayout.root
        }
    }

    /**
     * Builds one page per season and also acts as the listener for each episode row, relaying its
     * callbacks to the component's own listener.
     */
    private inner class SeriesPagerAdapter :
        PagerAdapter(),
        SeriesSeasonEpisodeComponent.AddEpisodeFragmentListener {
        override fun getCount(): Int {
            return apiSeriesSeasons.contents.size
        }

        /**
         * instantiateItem returns the page root view itself as the key object, so comparing the
         * view with the key is enough here.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            // Looks up the episodes by the season's id. A season missing from the map yields a
            // page with an empty episode list and an error log, not a crash.
            val seasonId = apiSeriesSeasons.contents[position].content.id
            val seriesEpisodes: ApiSeasonEpisodesResponseEntity? = apiSeasonEpisodesList[seasonId]

            val binding = ListItemSeriesChartSeasonEpisodeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    if (seriesEpisodes != null) {
                        // positionOutter carries each episode's index within its season, starting
                        // at 0.
                        val components = seriesEpisodes.contents.mapIndexed { index, episode ->
                            SeriesSeasonEpisodeComponent(
                                screenName = screenName,
                                apiSeasonEpisode = episode,
                                errorLauncher = apiErrorLauncher,
                                positionOutter = index
                            ).also {
                                it.addEpisodeFragmentListener =
                                    this@SeriesPagerAdapter
                            }
                        }

                        episodeRecycler.apply {
                            layoutManager = LinearLayoutManager(episodeRecycler.context)
                            this.adapter = ComponentsAdapter(components)
                        }

                        // With the limit of 5, a season of 7 episodes starts collapsed with the
                        // toggle shown, while a season of exactly 5 starts expanded with the
                        // toggle hidden.
                        if (seriesEpisodes.contents.size > EXPANDABLE_EPISODE_COUNT) {
                            collapseEpisodeList(this)
                            readMore.visibility = View.VISIBLE
                        } else {
                            expandEpisodeList(this)
                            readMore.visibility = View.GONE
                        }

                        // The toggle's activated state records whether the list is expanded:
                        // expandEpisodeList sets it true and collapseEpisodeList sets it false, so
                        // each tap switches to the other state. Only expanding is logged.
                        readMore.setOnClickListener {
                            Exclusive.normal().tap {
                                if (!readMore.isActivated) {
                                    expandEpisodeList(this)
                                    TverLog.sendEvent(
                                        usePrefix = true,
                                        wholePrefix = false,
                                        appPrefix = false,
                                        screenName = screenName,
                                        gaType = TverLog.GAType.EVENT,
                                        category = "app",
                                        action = "view",
                                        label = "/episode/more"
                                    )
                                } else {
                                    collapseEpisodeList(this)
                                }
                            }
                        }

                        with(episodeRecycler) {
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = ComponentsAdapter(components)
                        }
                    } else {
                        Timber.e("seasonId:$seasonId could not be found in apiSeasonEpisodesList:$apiSeasonEpisodesList")
                    }
                }

            // The pager expects instantiateItem to add the view to the container itself;
            // destroyItem later removes the same view.
            parent.addView(binding.root)

            // Queues a layout request to run after the current pass, once the page has been
            // attached.
            binding.root.post {
                binding.root.requestLayout()
            }

            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * Both relays do nothing while the outer listener is null.
         */
        override fun addEpisodeFragment(episodeId: String, version: Int) {
            addEpisodeFragmentListener?.addEpisodeFragment(episodeId, version)
        }

        override fun createLiveDetailIntent(id: String, version: Int) {
            addEpisodeFragmentListener?.createLiveDetailIntent(id, version)
        }

        /**
         * エピソードリストを展開する
         */
        private fun expandEpisodeList(binding: ListItemSeriesChartSeasonEpisodeListBinding) {
            binding.readMore.isActivated = true
            // Cloning the current constraints first keeps every other constraint of the layout and
            // changes only the max height of the expandable area.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.expandableLayout)
            // MATCH_PARENT as the max height lets the area grow to show all episodes.
            constraintSet.constrainMaxHeight(binding.expandableArea.id, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.applyTo(binding.expandableLayout)
            binding.readMore.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.mipmap.ic_24_arrow_top_double_bk
                )
            )
        }

        /**
         * エピソードリストを折りたたむ
         * 高さを5アイテム分に制限する
         */
        private fun collapseEpisodeList(binding: ListItemSeriesChartSeasonEpisodeListBinding) {
            binding.readMore.isActivated = false
            // getDimension returns pixels as a Float, so the product below is computed as a Float
            // and then truncated.
            val episodeHeight = binding.root.resources.getDimension(R.dimen.season_episode_height)
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.expandableLayout)
            // For example, with a 100-pixel episode height and 12 pixels of top padding, the cap
            // is 100 × 5 + 12 = 512 pixels.
            constraintSet.constrainMaxHeight(
                binding.expandableArea.id,
                (episodeHeight * EXPANDABLE_EPISODE_COUNT + binding.episodeRecycler.paddingTop).toInt()
            )
            constraintSet.applyTo(binding.expandableLayout)
            binding.readMore.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.mipmap.ic_24_arrow_down_double_bk
                )
            )
        }
    }
    /**
     * Implemented by the host of this component to open an episode or a live detail; both calls
     * carry an id and a version.
     */
    interface AddEpisodeFragmentListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun createLiveDetailIntent(id: String, version: Int)
    }

    companion object {
        /**
         * Number of episodes shown while collapsed; a season with more than this many episodes
         * starts collapsed and shows the read-more toggle.
         */
        const val EXPANDABLE_EPISODE_COUNT = 5
    }
}
