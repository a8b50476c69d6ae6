/*
 * Builds a series screen block with one tab and one swipeable page per season, each page holding
 * that season's episode list. onBind fills the pager once through SeriesPagerAdapter, gives each
 * tab a custom title view, and logs tab taps. instantiateItem looks up each season's episodes by
 * season id in the supplied map and hands them to SeasonEpisodeAdapter. That adapter can show only
 * the first five episodes and expand to the rest, picks live or on-demand labels and thumbnails
 * per episode, and opens an episode through contentScreenLauncher. Each EpisodeViewHolder owns its
 * own presenter for the watch-later pin and keeps the pin's state while a request is in flight.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeListBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeriesSeasonsPagerBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeriesSeasonsTabBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.ChildViewReferencablePagerAdapter
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * apiSeasonEpisodesList is read by season id, so each season in apiSeriesSeasons.contents gets
 * episodes only if its id is a key with a non-null value. isInLiveFrame only chooses which DVR
 * label text live episodes show.
 */
class SeasonPagerComponent(
    private val apiSeriesSeasons: ApiSeriesSeasonsResponseEntity,
    private val apiSeasonEpisodesList: Map<String?, ApiSeasonEpisodesResponseEntity?>,
    private val contentScreenLauncher: (ApiContentAndTypeEntity) -> Unit,
    private val screenName: String,
    private val isInLiveFrame : Boolean = false
) : ComponentBinder<ListItemVideoTopSeriesSeasonsPagerBinding>(
    R.layout.list_item_video_top_series_seasons_pager,
    ListItemVideoTopSeriesSeasonsPagerBinding::class
) {

    private var mTopMargin: Float = 0F

    /**
     * Set by the first onBind and never cleared, so a component instance builds its pager and tab
     * listener only once.
     */
    private var isRebind: Boolean = false

    override fun onBind(binding: ListItemVideoTopSeriesSeasonsPagerBinding) {

        // A later bind returns here, so the pager is not rebuilt and a second tab listener is not
        // added. A second listener would send every tab event twice.
        if (isRebind) {
            return
        }
        isRebind = true

        mTopMargin = binding.root.resources.getDimension(R.dimen.program_detail_season_episode_top_margin)

        // The adapter is set before setupWithViewPager, so the TabLayout creates one tab per page
        // and the loop below can fetch those tabs with getTabAt.
        binding.seasonPager.adapter = SeriesPagerAdapter()
        val adapter = binding.seasonPager.adapter
        // The limit equals the number of seasons, so every season page stays instantiated once
        // created instead of being destroyed when it goes off screen.
        binding.seasonPager.offscreenPageLimit = apiSeriesSeasons.contents.size
        binding.seasonTabLayout.setupWithViewPager(binding.seasonPager)

        // Tab titles are capped at 70% of the screen width. For example, a 1080 px wide display
        // gives a maximum of 756 px per tab.
        val tabWidthMax = 0.70 * binding.root.resources.displayMetrics.widthPixels

        // count equals apiSeriesSeasons.contents.size, the value getCount returns, so indexing
        // contents by the same index stays in range.
        val count = adapter?.count ?: 0
        run {
            (0 until count).forEach { index ->
                val seasonLayoutTabBinding = ListItemVideoTopSeriesSeasonsTabBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.seasonTabLayout,
                    false
                )
                seasonLayoutTabBinding.seasonTab.maxWidth = tabWidthMax.toInt()
                seasonLayoutTabBinding.seasonTab.text = apiSeriesSeasons.contents[index].content.title
                // A custom view replaces the default tab label so the width cap and season title
                // apply. getTabAt returning null just skips that tab.
                binding.seasonTabLayout.getTabAt(index)?.customView = seasonLayoutTabBinding.root
            }
        }

        binding.seasonTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Called on every selection, before the analytics event is sent.
                binding.seasonPager.updatePagerHeight()
                // Maps the tab position back to its season, so the label reads
                // /0/seasons/<position>/season/<id>. A null tab gives "null" in both places.
                val seasonId = tab?.position?.let { apiSeriesSeasons.contents[it].content.id }

                TverLog.sendEvent(
                    isEvent = true,
                    isEntireMeasure = true,
                    isScreen = false,
                    screenName = screenName,
                    gaType = TverLog.GAType.EVENT,
                    eventCategory = "app",
                    eventAction = "click",
                    eventLabel = "/0/seasons/${tab?.position}/season/$seasonId",
                    customDimension6 = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_シーズン" else "【タップ】エピソード詳細_シーズン"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            // Reselecting the current tab sends a non-event log with the same DVR-dependent label
            // and no category, action or label.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                TverLog.sendEvent(
                    isEvent = false,
                    isEntireMeasure = true,
                    isScreen = false,
                    screenName = screenName,
                    customDimension6 = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_シーズン" else "【タップ】エピソード詳細_シーズン"
                )
            }
        })
    }

    companion object {
        /**
         * Both the threshold and the collapsed size: a season with more than five episodes starts
         * showing only five, and shorter seasons show all of them with no toggle.
         */
        private const val EXPANDABLE_EPISODE_COUNT = 5
    }

    private inner class SeriesPagerAdapter : ChildViewReferencablePagerAdapter() {

        override fun getCount(): Int = apiSeriesSeasons.contents.size

        /**
         * instantiateItem returns the page root view itself as the key object, so a view matches
         * only its own key.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view == any

        /**
         * Each call inflates a new page, because pages are never reused. The page's episode list
         * depends on whether the season id is present in apiSeasonEpisodesList.
         */
        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            val seasonId = apiSeriesSeasons.contents[position].content.id
            val seasonEpisodes = apiSeasonEpisodesList[seasonId]
            val episodeListRecyclerViewBinding = ListItemVideoTopSeasonEpisodeListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            if (seasonEpisodes != null) {
                val listAdapter = SeasonEpisodeAdapter(seasonEpisodes.contents)

                // The read-more button appears only when the season has more than
                // EXPANDABLE_EPISODE_COUNT episodes. Otherwise it is hidden and its click listener
                // is cleared.
                if (listAdapter.switchableExpand) {
                    episodeListRecyclerViewBinding.readMore.visibility = View.VISIBLE
                    episodeListRecyclerViewBinding.readMore.setOnClickListener {
                        Exclusive.normal().tap {
                            // Flipping the state also notifies the adapter of the inserted or
                            // removed rows beyond the fifth. The icon below is then chosen from
                            // the new state.
                            listAdapter.toggleExpandState()

                            // Asks the list to lay out again after its row count changes.
                            episodeListRecyclerViewBinding.episodeRecycler.layoutManager?.requestLayout()

                            if (listAdapter.expanded) {
                                episodeListRecyclerViewBinding.readMore.setImageResource(R.mipmap.ic_24_arrow_top_double_bk)
                                // Only expanding is logged; collapsing just swaps the icon back.
                                TverLog.sendEvent(
                                    isEvent = true,
                                    isEntireMeasure = true,
                                    isScreen = false,
                                    screenName = screenName,
                                    gaType = TverLog.GAType.EVENT,
                                    eventCategory = "app",
                                    eventAction = "click",
                                    eventLabel = "/episode/more",
                                    customDimension6 = "【タップ】エピソード詳細_エピソード_もっと見る"
                                )
                            } else {
                                episodeListRecyclerViewBinding.readMore.setImageResource(R.mipmap.ic_24_arrow_down_double_bk)
                            }
                        }
                    }
                } else {
                    episodeListRecyclerViewBinding.readMore.visibility = View.GONE
                    episodeListRecyclerViewBinding.readMore.setOnClickListener(null)
                }

                episodeListRecyclerViewBinding.episodeRecycler.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = listAdapter
                }
            } else {
                // The page is still added and tracked below without an adapter, so a season with
                // no episode data shows an empty list instead of failing.
                Timber.e("seasonId:$seasonId could not be found in apiSeasonEpisodesList:$apiSeasonEpisodesList")
            }

            // mChildren maps the pager position to a weak reference to the page root. destroyItem
            // removes the same key.
            mChildren.put(position, WeakReference(episodeListRecyclerViewBinding.root))
            parent.addView(episodeListRecyclerViewBinding.root)
            // Posts a second layout request to run after the page has been added and attached.
            episodeListRecyclerViewBinding.root.post {
                episodeListRecyclerViewBinding.root.requestLayout()
            }
            return episodeListRecyclerViewBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            mChildren.remove(position)
            container.removeView(any as View)
        }

        private inner class SeasonEpisodeAdapter(private val episodes: List<ApiSeasonEpisodesResponseEntity.Episode>) : RecyclerView.Adapter<SeasonEpisodeAdapter.EpisodeViewHolder>() {

            /**
             * Initialised from switchableExpand, so long seasons start collapsed and short ones
             * are never collapsed. This field is the only state getItemCount reads.
             */
            private var collapse = switchableExpand

            val switchableExpand
                get() = episodes.size > EXPANDABLE_EPISODE_COUNT

            val expanded
                get() = !collapse

            /**
             * The collapsed count is reached only when there are more than five episodes, so
             * episodes[position] stays in range. For example, 8 episodes give 5 rows collapsed and
             * 8 expanded.
             */
            override fun getItemCount(): Int = if (collapse) EXPANDABLE_EPISODE_COUNT else episodes.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
                val binding = ListItemVideoTopSeasonEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return EpisodeViewHolder(binding)
            }

            override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
                val binding = holder.binding

                val episode = episodes[position]
                // Restores the holder's watch-later flag from this episode's isLater before the
                // rest of the row is filled. Holder state changes from earlier taps are replaced
                // here.
                holder.updateContent(episodes[position])

                binding.name.text = episode.content.title

                // Live episodes and on-demand episodes differ in their badges, time text, alarm
                // and watch-later button, and each branch yields its own thumbnail URL for the
                // shared Glide load below.
                val thumbnailUrl = if (episode.type_2 == ApiContentEntity.Type.LIVE) {
                    val currentServerTime: Long = TVer.getCurrentTime()
                    binding.dvr.text = binding.root.context.getString(
                        if (isInLiveFrame) {
                            R.string.video_dvr_label_in_live_frame
                        } else {
                            R.string.video_dvr_label
                        }
                    )
                    // A missing endAt counts as 0, which is never in the future, so such an
                    // episode is not treated as live.
                    val isContentLiving: Boolean = (episode.content.endAt ?: 0L) > currentServerTime
                    // DVR means the broadcast has ended and the current time lies strictly inside
                    // the DVR window. For example, endAt 100, dvr.startAt 120, dvr.endAt 200 and
                    // now 150 gives true; now 250 gives false.
                    val isDVR = episode.content.dvr != null &&
                            episode.content.dvr?.isDVR == true &&
                            (episode.content.endAt ?: 0L) < currentServerTime &&
                            (episode.content.dvr?.startAt ?: 0L) < currentServerTime &&
                            (episode.content.dvr?.endAt ?: 0L) > currentServerTime

                    // Checked in order: an episode still airing shows the live badge even if it
                    // also qualifies for DVR. Every branch sets all three badge views, because
                    // recycled rows carry over earlier visibility.
                    when {
                        isContentLiving -> {
                            // ライブ中挿入
                            binding.live.visibility = View.VISIBLE
                            binding.liveImg.visibility = View.GONE
                            binding.dvr.visibility = View.GONE
                        }
                        isDVR -> {
                            binding.live.visibility = View.GONE
                            binding.liveImg.visibility = View.GONE
                            binding.dvr.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.live.visibility = View.GONE
                            binding.liveImg.visibility = View.GONE
                            binding.dvr.visibility = View.GONE
                        }
                    }

                    // Shown only when a start time exists and formats. Special live episodes show
                    // only the start text. Other episodes also need onairEndAt, whose time is
                    // appended; without it the row is hidden.
                    binding.airtime.visibility = episode.content.onairStartAt?.let {
                        val startDateFormat = "M月d日(EEE)H:mm〜"
                        val startDateStr = DateUtil.formatUnixTime(startDateFormat, it) ?: return@let View.GONE
                        if (episode.content.isSpecialLive) {
                            binding.airtime.text = startDateStr
                        } else {
                            episode.content.onairEndAt?.let { endtime ->
                                val endDateFormat = " H:mm"
                                binding.airtime.text = startDateStr + DateUtil.formatUnixTime(endDateFormat, endtime)
                            } ?: return@let View.GONE
                        }
                        View.VISIBLE
                    } ?: View.GONE

                    // Live episodes never offer the watch-later pin.
                    binding.seeLater.visibility = View.GONE

                    val thumbnailUrl = TVerApp.getLiveEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )

                    // The alarm icon appears only for episodes whose startAt is still in the
                    // future. A missing startAt counts as 0 and hides it.
                    if ((episode.content.startAt ?: 0L) > currentServerTime) {
                        // アラーム設定アイコン
                        binding.alarm.visibility = View.VISIBLE
                        LocalNotificationHelper.updateView(binding.alarm, episode.content.id)
                        binding.alarm.setOnClickListener {
                            Exclusive.normal().tap {
                                LocalNotificationHelper.onClickView(binding.alarm, episode.content)
                            }
                        }
                    } else {
                        binding.alarm.visibility = View.GONE
                    }
                    thumbnailUrl
                } else {
                    binding.live.visibility = View.GONE
                    binding.liveImg.visibility = View.GONE
                    binding.dvr.visibility = View.GONE
                    // Reset first, then recomputed just below from the provider name and date
                    // label.
                    binding.airtime.visibility = View.GONE
                    binding.alarm.visibility = View.GONE

                    binding.airtime.text = StringUtil.broadcastInfoString(episode.content.productionProviderName, episode.content.broadcastDateLabel)
                    // Visible when at least one of the two values is non-empty. Both null or empty
                    // hides the row.
                    binding.airtime.visibility = if (episode.content.productionProviderName.isNullOrEmpty() && episode.content.broadcastDateLabel.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // The pin is hidden only when isNHKContent is exactly true; null counts as not
                    // NHK.
                    binding.seeLater.visibility = if (episode.content.isNHKContent == true) View.GONE else View.VISIBLE

                    TVerApp.getEpisodeThumbnailURL(
                        episode.content.id,
                        episode.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                }

                // The count is set on every row even when hidden below, so only visibility differs
                // between NHK and other content.
                binding.favoriteCount.text = NumberUtil.expressRounded(episode.favoriteCount)

                // NHKコンテンツはお気に入り数を表示しない
                if (episode.content.isNHKContent == true) {
                    binding.favoriteCount.visibility = View.GONE
                    binding.favoriteIcon.visibility = View.GONE
                } else {
                    binding.favoriteCount.visibility = View.VISIBLE
                    binding.favoriteIcon.visibility = View.VISIBLE
                }

                // With memory caching skipped and no disk cache, every bind requests the thumbnail
                // again. The placeholder shows while loading and a different no-image picture on
                // failure.
                GlideApp.with(binding.thumbnail)
                    .load(thumbnailUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(binding.thumbnail)

                // position is captured at bind time and goes into the event label alongside the
                // episode id after the episode screen is launched.
                binding.root.setOnClickListener {
                    Exclusive.normal().tap {
                        contentScreenLauncher(episode)
                        TverLog.sendEvent(
                            isEvent = true,
                            isEntireMeasure = true,
                            isScreen = false,
                            screenName = screenName,
                            gaType = TverLog.GAType.EVENT,
                            eventCategory = "app",
                            eventAction = "click",
                            eventLabel = "/0/episode/$position/episode/${episode.content.id}",
                            customDimension6 = if (DataRepository.isDVR()) "【タップ】エピソード詳細DVR_エピソード" else "【タップ】エピソード詳細_エピソード"
                        )
                    }
                }
            }

            fun toggleExpandState() {
                setCollapse(!collapse)
            }

            private fun setCollapse(value: Boolean) {
                // Seasons of five or fewer episodes ignore toggling, so the read-more button state
                // can never disagree with the row count.
                if (!switchableExpand) return
                if (collapse != value) {
                    collapse = value
                    if (collapse) {
                        // For 8 episodes, collapsing removes the 3 rows at positions 5 to 7.
                        notifyItemRangeRemoved(EXPANDABLE_EPISODE_COUNT, episodes.size - EXPANDABLE_EPISODE_COUNT)
                    } else {
                        // itemCount has already switched to episodes.size, so with 8 episodes this
                        // inserts 3 rows starting at position 5.
                        notifyItemRangeInserted(EXPANDABLE_EPISODE_COUNT, itemCount - EXPANDABLE_EPISODE_COUNT)
                    }
                }
            }

            /**
             * Each holder has its own presenter and flags, so the pin's in-flight state follows
             * the row view. That state is replaced by updateContent when the holder is bound to
             * another episode.
             */
            inner class EpisodeViewHolder(val binding: ListItemVideoTopSeasonEpisodeBinding) : RecyclerView.ViewHolder(binding.root), ApiLaterRegistrationPresenterListener {

                /**
                 * Whether the bound episode is currently saved for later. Set from episode data on
                 * bind and from presenter callbacks.
                 */
                private var isLater: Boolean = false
                /**
                 * True between a pin tap and the presenter callback. While true the pin is
                 * disabled and half transparent.
                 */
                private var registering: Boolean = false

                val laterRegistrationPresenter = ApiLaterRegistrationPresenter()

                init {
                    // The listener is set once per holder, so the episode is looked up by
                    // adapterPosition at tap time rather than captured at bind time.
                    binding.seeLater.setOnClickListener {
                        Exclusive.normal().tap {
                            // Marking the request as in flight and refreshing first disables the
                            // pin before the network call, so it cannot be tapped again until a
                            // callback arrives.
                            registering = true
                            updateLaterState()
                            // The holder listens only while its own request is pending. Each
                            // callback below detaches it again.
                            laterRegistrationPresenter.setListener(this)
                            val episodeId = episodes[adapterPosition].content.id
                            // Toggles: a saved episode is unregistered and an unsaved one
                            // registered, based on the holder's flag, not the episode list.
                            if (isLater) {
                                laterRegistrationPresenter.unregisterEpisode(episodeId)
                            } else {
                                laterRegistrationPresenter.registerEpisode(episodeId)
                            }
                        }
                    }
                }

                override fun onApiLaterRegistered() {
                    isLater = true
                    registering = false
                    laterRegistrationPresenter.setListener(null)
                    updateLaterState()
                }

                override fun onApiLaterUnregistered() {
                    isLater = false
                    registering = false
                    laterRegistrationPresenter.setListener(null)
                    updateLaterState()
                }

                /**
                 * On failure isLater is left unchanged, so the pin returns to its earlier look and
                 * becomes tappable again.
                 */
                override fun onApiLaterRegistrationError(error: ApiServiceError) {
                    registering = false
                    laterRegistrationPresenter.setListener(null)
                    updateLaterState()
                }

                fun updateContent(episode: ApiSeasonEpisodesResponseEntity.Episode) {
                    isLater = episode.isLater == true
                    updateLaterState()
                }

                private fun updateLaterState() {
                    this@SeasonEpisodeAdapter.updateLaterState(binding, isLater, registering)
                }
            }

            /**
             * Shared by all holders. The pin shows as active only when a request is not pending
             * and the episode is saved; while pending it is always inactive, disabled and drawn at
             * half opacity.
             */
            private fun updateLaterState(binding: ListItemVideoTopSeasonEpisodeBinding, isLater: Boolean, registering: Boolean) {
                binding.seeLater.isEnabled = !registering
                binding.seeLater.setImageResource(if (registering.not() && isLater) R.mipmap.ic_32_btn_pin_active else R.mipmap.ic_32_btn_pin_inactive)
                binding.seeLater.alpha = if (registering) 0.5f else 1.0f
            }
        }
    }
}
