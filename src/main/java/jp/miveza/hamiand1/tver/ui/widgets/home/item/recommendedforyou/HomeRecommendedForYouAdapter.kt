/*
 * Shows each entry of one home component's contents list as a card with a thumbnail, titles, an
 * airtime line and a tap action chosen by the entry's type. onCreateViewHolder inflates a card
 * binding, and onBindViewHolder hands the position to settingView, which reads contents[position]
 * straight from the shared entity. Because RecyclerView reuses cards, each known type's branch
 * sets the visibility of every optional view itself. On a tap the itemClickGAListener callback
 * runs first, then the listener method that opens the matching screen.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.recommendedforyou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeRecommendedForYouItemBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * isOnAirLive only changes the LIVE branch, where it hides the airtime line. itemClickGAListener
 * gets the position and the raw entry before any navigation call.
 */
class HomeRecommendedForYouAdapter(
    private val apiHomeComponentEntity: ApiHomeComponentEntity,
    private val screenName: String,
    private val homeRecommendedForYouAdapterListener: HomeRecommendedForYouAdapterListener,
    private val isOnAirLive: Boolean = false,
    private val itemClickGAListener: (position: Int, contentsEntity: ApiHomeComponentEntity.ContentsEntity) -> Unit
) :
    RecyclerView.Adapter<HomeRecommendedForYouAdapter.HomeRecommendedForYouViewHolder>() {
    /**
     * Each type branch in settingView calls one of these methods. addSpecialFutureFragment serves
     * two branches: SPECIAL_FEATURE passes (specialMainID, id) and SPECIAL_FEATURE_MAIN passes
     * (id, null).
     */
    interface HomeRecommendedForYouAdapterListener {
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addLiveDetailFragment(id: String, version: Int)
        fun addSpecialFutureFragment(specialMainID: String, id: String?)
    }

    /**
     * Holds one card's binding, so the views are not looked up again on each bind.
     */
    inner class HomeRecommendedForYouViewHolder(private val binding: ListItemHomeRecommendedForYouItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads id, version and type once, then fills the card by type. The click lambdas capture
         * these values as they were at this bind.
         */
        fun settingView(position: Int) {
            // When content is null, id falls back to "" and version to 0. These are still passed
            // to the thumbnail URL builder and to the navigation callbacks.
            val id = apiHomeComponentEntity.contents[position].content?.id ?: ""
            val version = apiHomeComponentEntity.contents[position].content?.version ?: 0
            // getType maps the raw type value to a ComponentType, and any value it does not match
            // falls to the else branch.
            val type = ApiHomeComponentEntity.getType(apiHomeComponentEntity.contents[position].type)
            when (type) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    // Nothing is kept in Glide's memory or disk cache, so each bind requests the
                    // image again. A failed load shows the no-image mipmap instead.
                    Glide.with(binding.image)
                        .load(
                            TVerApp.getSeriesThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(binding.image)
                    // Series cards use the content title as the heading and hide the episode
                    // title, airtime and special label.
                    binding.seriesTitle.text = apiHomeComponentEntity.contents[position].content?.title
                    binding.episodeTitle.visibility = View.GONE
                    binding.airtime.visibility = View.GONE
                    binding.labelSpecialImage.visibility = View.GONE
                    // The listener is replaced on every bind, so a reused card never keeps the
                    // previous item's action.
                    binding.customViewPlayMore.setOnClickListener {
                        Exclusive.normal().tap {
                            itemClickGAListener.invoke(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addSeriesFragment(id, version)
                        }
                    }
                }
                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    Glide.with(binding.image)
                        .load(
                            TVerApp.getEpisodeThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(binding.image)
                    // Episode cards put the series title on top and the episode title below it.
                    binding.seriesTitle.text = apiHomeComponentEntity.contents[position].content?.seriesTitle
                    binding.episodeTitle.visibility = View.VISIBLE
                    binding.episodeTitle.text = apiHomeComponentEntity.contents[position].content?.title
                    val informationString = apiHomeComponentEntity.contents[position].content?.broadcastDateLabel
                    // The airtime line joins the provider name and the date label with one space.
                    // Provider "P" with label "L" gives "P L", a null provider gives "L", and a
                    // provider without a label gives "P". If content is null, informationString is
                    // null too, so the text becomes "".
                    binding.airtime.text = apiHomeComponentEntity.contents[position].content?.let {
                        val productionProviderName = it.productionProviderName
                        if (productionProviderName != null) {
                            productionProviderName + (informationString?.let { " $it" } ?: "")
                        } else {
                            informationString ?: ""
                        }
                    } ?: informationString ?: ""
                    binding.airtime.visibility = View.VISIBLE
                    binding.labelSpecialImage.visibility = View.GONE
                    binding.customViewPlayMore.setOnClickListener {
                        Exclusive.normal().tap {
                            itemClickGAListener.invoke(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addEpisodeFragment(id, version)
                            // Episode taps also send a TVerLog event tagged with screenName. No
                            // other branch does this.
                            TVerLog.sendEvent(false, false, screenName)
                        }
                    }
                }
                ApiHomeComponentEntity.ComponentType.LIVE -> {
                    Glide.with(binding.image)
                        .load(
                            TVerApp.getLiveEpisodeThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(binding.image)
                    binding.seriesTitle.text = apiHomeComponentEntity.contents[position].content?.seriesTitle
                    binding.episodeTitle.visibility = View.VISIBLE
                    binding.episodeTitle.text = apiHomeComponentEntity.contents[position].content?.title
                    // When isOnAirLive is true, the airtime line is hidden for every live card.
                    // Otherwise DateUtil builds the text, and a null content sets the text to
                    // null.
                    if (!isOnAirLive) {
                        binding.airtime.text = apiHomeComponentEntity.contents[position].content?.let {
                            DateUtil.getLiveStreamingDateText(it)
                        }
                        binding.airtime.visibility = View.VISIBLE
                    } else {
                        binding.airtime.visibility = View.GONE
                    }
                    binding.labelSpecialImage.visibility = View.GONE
                    binding.customViewPlayMore.setOnClickListener {
                        Exclusive.normal().tap {
                            itemClickGAListener.invoke(position, apiHomeComponentEntity.contents[position])
                            homeRecommendedForYouAdapterListener.addLiveDetailFragment(id, version)
                        }
                    }
                }
                // Special feature cards swap the episode ordering: the content title is the
                // heading, the series title sits below it, and the special label is shown.
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE -> {
                    Glide.with(binding.image)
                        .load(
                            TVerApp.getSpecialThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(binding.image)
                    binding.seriesTitle.text = apiHomeComponentEntity.contents[position].content?.title
                    binding.episodeTitle.visibility = View.VISIBLE
                    binding.episodeTitle.text = apiHomeComponentEntity.contents[position].content?.seriesTitle
                    val informationString = apiHomeComponentEntity.contents[position].content?.broadcastDateLabel
                    // StringUtil builds the provider and date text. The fallback passes null for
                    // both parts, because a null content also makes informationString null.
                    binding.airtime.text = apiHomeComponentEntity.contents[position].content?.let {
                        val productionProviderName = it.productionProviderName
                        StringUtil.broadcastInfoString(productionProviderName, informationString)
                    } ?: StringUtil.broadcastInfoString(null, informationString)
                    binding.airtime.visibility = View.VISIBLE
                    binding.labelSpecialImage.visibility = View.VISIBLE
                    binding.customViewPlayMore.setOnClickListener {
                        Exclusive.normal().tap {
                            itemClickGAListener.invoke(position, apiHomeComponentEntity.contents[position])
                            // Navigation happens only when specialMainID is present. Without it, a
                            // tap fires only the click callback.
                            apiHomeComponentEntity.contents[position].content?.specialMainID?.let { specialMainID ->
                                homeRecommendedForYouAdapterListener.addSpecialFutureFragment(specialMainID, id)
                            }
                        }
                    }
                }
                // Main special feature cards show the title without an episode line. Their own id
                // goes in as the specialMainID, with null as the second argument.
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    Glide.with(binding.image)
                        .load(
                            TVerApp.getSpecialMainThumbnailURL(
                                id,
                                version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        )
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(binding.image)
                    binding.seriesTitle.text = apiHomeComponentEntity.contents[position].content?.title
                    binding.episodeTitle.visibility = View.GONE
                    val informationString = apiHomeComponentEntity.contents[position].content?.broadcastDateLabel
                    binding.airtime.text = apiHomeComponentEntity.contents[position].content?.let {
                        val productionProviderName = it.productionProviderName
                        StringUtil.broadcastInfoString(productionProviderName, informationString)
                    } ?: StringUtil.broadcastInfoString(null, informationString)
                    binding.airtime.visibility = View.VISIBLE
                    binding.labelSpecialImage.visibility = View.VISIBLE
                    binding.customViewPlayMore.setOnClickListener {
                        Exclusive.normal().tap {
                            itemClickGAListener.invoke(position, apiHomeComponentEntity.contents[position])
                            // The null second argument is what tells this call apart from the
                            // SPECIAL_FEATURE one above.
                            homeRecommendedForYouAdapterListener.addSpecialFutureFragment(id, null)
                        }
                    }
                }
                // Unknown or missing types leave the cell untouched
                else -> {}
            }
        }
    }

    /**
     * The binding is inflated with the parent for layout params but is not attached, since
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecommendedForYouViewHolder {
        val homeRecommendedForYouItemBinding =
            ListItemHomeRecommendedForYouItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HomeRecommendedForYouViewHolder(homeRecommendedForYouItemBinding)
    }


    /**
     * All binding work is done in settingView.
     */
    override fun onBindViewHolder(holder: HomeRecommendedForYouViewHolder, position: Int) {
        holder.settingView(position)
    }

    /**
     * The count is read from contents on each call, and settingView and the click handlers index
     * that same list by position.
     */
    override fun getItemCount() = apiHomeComponentEntity.contents.size
}
