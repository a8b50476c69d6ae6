/*
 * Shows one season's episodes as a horizontal list inside a home-style card, with tapping an
 * episode opening its content screen. onBind lays out the card and attaches a new
 * SeasonEpisodeAdapter over the episode list. When a season has more than 20 episodes, the
 * adapter's isShowAll flag decides whether it shows the first 20 plus a read-more cell or every
 * episode. Tapping read-more shows a loader and logs the click. After 300 ms it sets isShowAll and
 * notifies the RecyclerView to reveal the rest. Each episode cell picks its labels and thumbnail
 * URL by whether the episode is live, loads the image with Glide, and on tap launches the content
 * screen and sends two log events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeCommonBinding
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouItemBinding
import jp.miveza.hamiand1.databinding.ViewListItemSeasonEpisodeHorizonReadMoreBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * シーズン内エピソードリスト
 */
class SeasonEpisodeListComponent(
    private val apiSeriesSeason: ApiSeriesSeasonsResponseEntity.Season,
    private val apiSeasonEpisodes: List<ApiSeasonEpisodesResponseEntity.Episode>,
    private val contentScreenLauncher: (ApiContentAndTypeEntity) -> Unit,
    private val screenNameGetter: () -> String,
    private val isFirstElement: Boolean = false
): ComponentBinder<ListItemHomeCommonBinding>(R.layout.list_item_home_common, ListItemHomeCommonBinding::class) {

    /**
     * Calls the getter on every read, so click logs use the screen name current at click time
     * rather than at bind time.
     */
    private val screenName: String get() = screenNameGetter()

    companion object {

        // Collapse threshold: with 35 episodes only positions 0 to 19 plus a read-more cell show
        // until expanded, while with exactly 20 all of them show and no read-more cell appears.
        private const val EXPANDABLE_EPISODE_COUNT = 20

        /** 「すべて見る」ボタンが押された際のローディングアニメーション時間 */
        private const val LOADING_ANIMATION_MILLISECOND = 300L
    }

    /**
     * The ids returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private enum class AdapterViewType(val id: Int) {
        PROGRAM(0), READ_MORE(1)
    }

    override fun onBind(binding: ListItemHomeCommonBinding) {
        // Only the first component gets top padding; the else branch sets zero padding explicitly.
        if (this.isFirstElement) {
            val topMargin = binding.root.resources.getDimension(R.dimen.home_component_margin_bottom)
            binding.root.setPadding(0, topMargin.toInt(), 0, 0)
        } else {
            binding.root.setPadding(0, 0, 0, 0)
        }
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.base_color))
        binding.title.text = apiSeriesSeason.content.title
        binding.seeAll.visibility = View.GONE
        // A fresh adapter is created on each bind, so isShowAll starts false and the list is
        // collapsed again whenever the component is rebound.
        binding.recyclerView.adapter = SeasonEpisodeAdapter(apiSeasonEpisodes)
    }

    /**
     * isShowAll lives in this adapter instance and drives both getItemCount and getItemViewType.
     */
    private inner class SeasonEpisodeAdapter(private val episodes: List<ApiSeasonEpisodesResponseEntity.Episode>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /*
         * プロパティ
         */
        /** すべてのエピソードを表示しているか */
        private var isShowAll = false

        /*
         * Override
         */
        override fun getItemCount(): Int {
            // Collapsed with 35 episodes gives 21 items (20 episodes plus read-more), and expanded
            // gives 35; a 15-episode season always gives 15.
            return if (episodes.size > EXPANDABLE_EPISODE_COUNT && !isShowAll) {
                EXPANDABLE_EPISODE_COUNT + 1
            } else {
                episodes.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The read-more cell can only sit at position 20, the last slot of the collapsed list.
            return if (episodes.size > EXPANDABLE_EPISODE_COUNT && !isShowAll && position == EXPANDABLE_EPISODE_COUNT) {
                AdapterViewType.READ_MORE.id
            } else {
                AdapterViewType.PROGRAM.id
            }
        }

        /**
         * Only the two enum ids are ever produced by getItemViewType, so the else branch is not
         * reached from this adapter.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            AdapterViewType.PROGRAM.id -> {
                val binding = ListItemHomeRecommendedForYouItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                EpisodeViewHolder(binding)
            }

            AdapterViewType.READ_MORE.id -> {
                val binding = ViewListItemSeasonEpisodeHorizonReadMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ReadMoreViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // ViewHolderに応じた処理を分岐
            when (holder) {
                is EpisodeViewHolder -> {
                    val binding = holder.binding
                    // The position indexes episodes directly, which holds because the read-more
                    // cell at position 20 is bound by the other branch.
                    val episode = episodes[position]
                    val imageURL: String

                    binding.seriesTitle.text = episode.content.seriesTitle
                    binding.episodeTitle.text = episode.content.title
                    binding.episodeTitle.visibility = View.VISIBLE
                    // RecyclerView reuses holders and the live branch sets a bold typeface, so the
                    // default is restored before each bind.
                    binding.endTime.typeface = Typeface.DEFAULT

                    if (episode.type == ApiContentEntity.Type.LIVE) {
                        binding.airtime.text = DateUtil.getLiveStreamingDateText(episode.content)
                        binding.airtime.visibility =
                            if (binding.airtime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        // When the live airtime text is empty, bottom padding equal to the airtime
                        // height dimension is added in its place; otherwise padding is reset to
                        // zero for reused holders.
                        if (binding.airtime.visibility == View.GONE) {
                            val episodePaddingBottom =
                                binding.root.resources.getDimension(R.dimen.series_episode_airtime_height)
                            binding.root.setPadding(0, 0, 0, episodePaddingBottom.toInt())
                        } else {
                            binding.root.setPadding(0, 0, 0, 0)
                        }

                        val currentTime = TVer.getCurrentTime()
                        // A missing endAt counts as 0, so such an episode is never on air for any
                        // positive current time.
                        val isOnAir = (episode.content.endAt ?: 0) > currentTime
                        val dvr = episode.content.dvr
                        // Chasing needs the DVR flag true, the broadcast end already passed, and
                        // the current time strictly inside the DVR window. For example, endAt 100,
                        // DVR window 50 to 200 and now 150 gives chasing. It needs endAt < now
                        // while on-air needs endAt > now, so at most one applies, and neither
                        // applies when endAt equals now.
                        val isChasing = (dvr != null) && (dvr.isDVR == true) &&
                                ((episode.content.endAt ?: 0) < currentTime) &&
                                ((dvr.startAt ?: 0) < currentTime) && ((dvr.endAt ?: 0) > currentTime)
                        if (isChasing) {
                            binding.endTime.setText(R.string.chasing_playback_text)
                            binding.endTime.setTextColor(Color.rgb(74, 195, 112))
                            binding.endTime.typeface = Typeface.DEFAULT_BOLD
                            binding.endTime.visibility = View.VISIBLE
                        } else if (isOnAir) {
                            if (episode.content.isSpecialLive) {
                                binding.endTime.setText(R.string.special_live_label)
                            } else {
                                binding.endTime.setText(R.string.realtime_delivery_text)
                            }
                            binding.endTime.setTextColor(Color.rgb(244, 145, 59))
                            binding.endTime.typeface = Typeface.DEFAULT_BOLD
                            binding.endTime.visibility = View.VISIBLE
                        } else {
                            binding.endTime.visibility = View.GONE
                        }
                        // Live and non-live episodes take their thumbnails from different URL
                        // builders, both at the small size.
                        imageURL = TVerApp.getLiveEpisodeThumbnailURL(episode.content.id, episode.content.version,
                            TVerApp.ThumbnailSize.SMALL)
                    } else {
                        // With no endAt, the end-time text is null and the label is hidden by the
                        // next statement.
                        binding.airtime.text = StringUtil.broadcastInfoString(episode.content)
                        binding.endTime.text = episode.content.endAt?.let { endAt -> DateUtil.getEndAtText(endAt) }
                        binding.endTime.visibility =
                            if (binding.endTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                        // Resets the color because the live branch sets green or orange text on
                        // the same view.
                        binding.endTime.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.home_contents_color
                            )
                        )
                        imageURL = TVerApp.getEpisodeThumbnailURL(episode.content.id, episode.content.version,
                            TVerApp.ThumbnailSize.SMALL)
                    }

                    // Skipping both the memory and disk caches means each bind requests the image
                    // again. The placeholder shows while loading, and a different no-image
                    // drawable shows on failure.
                    GlideApp.with(binding.image)
                        .load(imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.img_episode_noimage)
                        .error(R.mipmap.img_episode_noimage_medium)
                        .into(binding.image)

                    // ビューのクリックイベントを設定
                    binding.root.setOnClickListener {
                        Exclusive.normal().tap {
                            contentScreenLauncher(episode)
                            // The label carries the adapter position and the content id, so a tap
                            // at position 3 gives "/0/episode/3/episode/" followed by that id.
                            val gaEventParameter = "/0/episode/$position/episode/${episode.content.id}"

                            TverLog.sendEvent(
                                rf = true,
                                ss = false,
                                ps = false,
                                screenName = screenName,
                                eventType = TverLog.GAType.EVENT,
                                label1 = "app",
                                label2 = "click",
                                label3 = gaEventParameter
                            )

                            // The same click is reported twice: once as an event through sendEvent
                            // and once through sendTVerTagEvent.
                            TverLog.sendTVerTagEvent(
                                screenName = screenName,
                                label1 = "app",
                                label2 = "click",
                                label3 = gaEventParameter
                            )
                        }
                    }
                }

                is ReadMoreViewHolder -> {
                    val binding = holder.binding
                    // setLoading(true) shows the loader and hides the read-more view at once, so
                    // the button can't be tapped again while the delay runs.
                    binding.readMoreView.setOnClickListener {
                        holder.setLoading(true)
                        val gaEventParameter = "/episode/more"

                        TverLog.sendEvent(
                            rf = true,
                            ss = false,
                            ps = false,
                            screenName = screenName,
                            eventType = TverLog.GAType.EVENT,
                            label1 = "app",
                            label2 = "click",
                            label3 = gaEventParameter
                        )

                        TverLog.sendTVerTagEvent(
                            screenName = screenName,
                        label1 = "app",
                        label2 = "click",
                        label3 = gaEventParameter
                    )

                    // Posting to the main looper keeps the adapter changes on the UI thread and
                    // holds the loader visible for LOADING_ANIMATION_MILLISECOND before the list
                    // grows.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // 0.3秒後にローディングを非表示にする
                        holder.setLoading(false)
                        // isShowAll must be set before the notify calls, since itemCount then
                        // returns the full size; for 35 episodes position 20 turns from read-more
                        // into an episode and 14 rows are inserted, covering positions 21 to 34.
                        isShowAll = true
                        // 21話目以降を表示にする
                        notifyItemChanged(EXPANDABLE_EPISODE_COUNT)
                        notifyItemRangeInserted(EXPANDABLE_EPISODE_COUNT + 1, itemCount - EXPANDABLE_EPISODE_COUNT - 1)
                    }, LOADING_ANIMATION_MILLISECOND)
                    }
                }
            }
        }

        /*
         * ViewHolder
         */
        inner class EpisodeViewHolder(
            val binding: ListItemHomeRecommendedForYouItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        inner class ReadMoreViewHolder(
            val binding: ViewListItemSeasonEpisodeHorizonReadMoreBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Derived from the loader's visibility rather than stored separately.
             */
            val isLoading: Boolean
                get() = binding.loading.visibility == View.VISIBLE

            /**
             * readMoreView is hidden for either argument. After expansion, position 20 is rebound
             * as an episode, so this cell no longer appears.
             */
            fun setLoading(isLoading: Boolean) {
                binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.readMoreView.visibility = View.GONE
            }
        }
    }
}
