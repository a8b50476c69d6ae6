/*
 * Binds each entry of one home component's contents list into a card with a thumbnail, two title
 * lines and an air-time line, and turns a tap on the card into a navigation callback.
 * onBindViewHolder passes the position to the holder's settingView. settingView reads the entry at
 * that position, picks thumbnail source, texts and target by the entry's type, and wires the
 * play-more click. Every click first reports the position and entry through itemClickGAListener,
 * then asks the listener to open the matching detail screen. Item count, binding and click
 * handling all index the same contents list by position; the adapter itself only reads it.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouItemBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeDateUtil
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.renmeto.appsdk.TVerApp

/**
 * screenName is used only by the episode click's log event. isOnAirLive applies to every LIVE card
 * in this adapter and hides their air-time line.
 */
class V6HomeRecommendedForYouAdapter(
    private val apiHomeComponentEntity: HomeComponent,
    private val screenName: String,
    private val homeRecommendedForYouAdapterListener: HomeRecommendedForYouAdapterListener,
    private val isOnAirLive: Boolean = false,
    private val itemClickGAListener: (position: Int, item: HomeComponent.Contents) -> Unit
) : RecyclerView.Adapter<V6HomeRecommendedForYouAdapter.HomeRecommendedForYouViewHolder>() {

    /**
     * Implemented by the owner of this adapter to open detail screens. Each method gets the
     * clicked entry's id and version, except the special-feature one, which takes a parent special
     * id and an optional child id.
     */
    interface HomeRecommendedForYouAdapterListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addLiveDetailFragment(id: String, version: Int)
        /**
         * Called with (specialMainID, id) for a SPECIAL_FEATURE card and with (id, null) for a
         * SPECIAL_FEATURE_MAIN card.
         */
        fun addSpecialFutureFragment(specialMainID: String, id: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecommendedForYouViewHolder {
        // attachToParent is false because RecyclerView adds the item view to its own layout.
        val binding: ListItemV6HomeRecommendedForYouItemBinding =
            ListItemV6HomeRecommendedForYouItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeRecommendedForYouViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeRecommendedForYouViewHolder, position: Int) {
        // All binding, including the click listener, is redone on each bind, so a recycled holder
        // gets fresh values for its new position.
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        // One card per entry in the component's contents; an empty list shows no cards.
        return apiHomeComponentEntity.contents.size
    }

    inner class HomeRecommendedForYouViewHolder(private val binding: ListItemV6HomeRecommendedForYouItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each typed branch sets the visibility of episodeTitle, airtime and labelSpecialImage,
         * because a recycled holder may still show the state of a card of another type.
         */
        fun settingView(position: Int) {
            val content by lazy { apiHomeComponentEntity.contents[position].content }
            // A null content still binds: id falls back to an empty string and version to 0, and
            // these go unchanged to the thumbnail URL builder and the click callbacks.
            val id = content?.id ?: ""
            val version = content?.version ?: 0

            when(apiHomeComponentEntity.contents[position].type){
                HomeComponent.ComponentType.SERIES -> {
                    val thumbUrl = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)

                    // Memory and disk caching are both turned off, so every bind loads the
                    // thumbnail again. If loading fails, the no-image placeholder is shown.
                    GlideApp.with(binding.image)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage).into(binding.image)

                    binding.seriesTitle.text = content?.title
                    // Series cards show only the series title. The episode and air-time lines are
                    // hidden, so their texts are not set.
                    binding.episodeTitle.visibility = View.GONE
                    binding.airtime.visibility = View.GONE
                    binding.labelSpecialImage.visibility = View.GONE

                    // position is captured at bind time. The analytics listener runs before the
                    // navigation call, both inside the tap wrapper.
                    binding.customViewPlayMore.setOnClickListener {
                        V6HomeExclusive.normal().tap {
                            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addSeriesFragment(id, version)
                        }
                    }
                }

                HomeComponent.ComponentType.EPISODE -> {
                    val thumbUrl = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)

                    GlideApp.with(binding.image)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage).into(binding.image)
                    // Episode cards put the series title on top and the episode title below, the
                    // reverse of SPECIAL_FEATURE.
                    binding.seriesTitle.text = content?.seriesTitle
                    binding.episodeTitle.visibility = View.VISIBLE
                    binding.episodeTitle.text = content?.title
                    // Provider and date label are joined with a space when both exist: provider
                    // "A" and label "B" give "A B", and provider "A" with a null label gives "A".
                    // A null provider falls back to the label alone, and both null give an empty
                    // string.
                    binding.airtime.text = content?.productionProviderName?.let { item ->
                        item + (content?.broadcastDateLabel?.let { " $it" } ?: "")
                    } ?: content?.broadcastDateLabel ?: ""
                    binding.airtime.visibility = View.VISIBLE
                    binding.labelSpecialImage.visibility = View.GONE
                    binding.customViewPlayMore.setOnClickListener {
                        V6HomeExclusive.normal().tap {
                            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addEpisodeFragment(id, version)
                            // Only episode clicks also send this log event, after the navigation
                            // call.
                            TVerLog.sendEvent(false, false, screenName)
                        }
                    }
                }

                HomeComponent.ComponentType.LIVE -> {
                    val thumbUrl = TVerApp.getLiveEpisodeThumbnailURL(id, version,  TVerApp.ThumbnailSize.SMALL)

                    GlideApp.with(binding.image)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage).into(binding.image)
                    binding.seriesTitle.text = content?.seriesTitle
                    binding.episodeTitle.visibility = View.VISIBLE
                    binding.episodeTitle.text = content?.title
                    // When the adapter is built for on-air lives, no live card shows an air-time
                    // line. Otherwise the text comes from the live streaming date helper, or is
                    // null when content is null.
                    if (!isOnAirLive) {
                        binding.airtime.text = content?.let { item ->
                            V6HomeDateUtil.getLiveStreamingDateText(item)
                        }
                        binding.airtime.visibility = View.VISIBLE
                    } else {
                        binding.airtime.visibility = View.GONE
                    }
                    binding.labelSpecialImage.visibility = View.GONE
                    binding.customViewPlayMore.setOnClickListener {
                        V6HomeExclusive.normal().tap {
                            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addLiveDetailFragment(id, version)
                        }
                    }
                }

                HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                    val thumbUrl = TVerApp.getSpecialThumbnailURL(id, version , TVerApp.ThumbnailSize.SMALL)

                    GlideApp.with(binding.image)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage).into(binding.image)

                    binding.seriesTitle.text = content?.title
                    binding.episodeTitle.visibility = View.VISIBLE
                    // Titles are swapped compared with EPISODE: the feature title goes on top and
                    // the series title below.
                    binding.episodeTitle.text = content?.seriesTitle
                    binding.airtime.text = StringUtil.broadcastInfoString(
                        content?.productionProviderName,
                        content?.broadcastDateLabel
                    )
                    binding.airtime.visibility = View.VISIBLE
                    // Both special-feature types show the special label; all other typed branches
                    // hide it.
                    binding.labelSpecialImage.visibility = View.VISIBLE
                    binding.customViewPlayMore.setOnClickListener {
                        V6HomeExclusive.normal().tap {
                            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                            // Without a specialMainID the tap is still reported to
                            // itemClickGAListener but opens nothing.
                            content?.specialMainID?.let {
                                homeRecommendedForYouAdapterListener.addSpecialFutureFragment(it, id)
                            }
                        }
                    }
                }

                HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    val thumbUrl = TVerApp.getSpecialMainThumbnailURL(id, version , TVerApp.ThumbnailSize.SMALL)

                    GlideApp.with(binding.image)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage).into(binding.image)
                    binding.seriesTitle.text = content?.title
                    // The episode line is hidden, so its text is not set.
                    binding.episodeTitle.visibility = View.GONE
                    binding.airtime.text = StringUtil.broadcastInfoString(
                        content?.productionProviderName,
                        content?.broadcastDateLabel
                    )
                    binding.airtime.visibility = View.VISIBLE
                    binding.labelSpecialImage.visibility = View.VISIBLE
                    binding.customViewPlayMore.setOnClickListener {
                        V6HomeExclusive.normal().tap {
                            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                            // Here the entry's own id serves as the special main id, and no child
                            // id is passed.
                            homeRecommendedForYouAdapterListener.addSpecialFutureFragment(id, null)
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
