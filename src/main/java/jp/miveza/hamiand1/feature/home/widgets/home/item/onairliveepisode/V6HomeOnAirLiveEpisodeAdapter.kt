/*
 * Shows the contents of one home component as a RecyclerView list of live episodes.
 * onBindViewHolder passes the item at each position to the holder's settingView, which binds LIVE
 * items with a thumbnail, series and episode titles and a play click handler, and blanks the row
 * for any other type. A play click first reports the position and item to itemClickGAListener,
 * then asks OnAirLiveEpisodeAdapterListener to open the detail with the episode id and version.
 * The component is read on every bind and count, so its contents list has to stay in step with
 * what the adapter was last notified of.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.onairliveepisode

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeOnAirLiveEpisodeItemBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class V6HomeOnAirLiveEpisodeAdapter(
    private val apiHomeComponentEntity: HomeComponent,
    private val onAirLiveEpisodeAdapterListener: OnAirLiveEpisodeAdapterListener,
    private val itemClickGAListener: (position: Int, entity: HomeComponent.Contents) -> Unit
) : RecyclerView.Adapter<V6HomeOnAirLiveEpisodeAdapter.OnAirLiveEpisodeViewHolder>() {

    /**
     * Receives an empty id and version 0 when the tapped item carries no content.
     */
    interface OnAirLiveEpisodeAdapterListener {
        fun addLiveDetailFragment(id: String, version: Int)
    }

    class OnAirLiveEpisodeViewHolder(private val binding: ListItemV6HomeOnAirLiveEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var liveIconAnimatorSet: AnimatorSet? = null

        fun settingView(
            entity: HomeComponent.Contents,
            onClick: (entity: HomeComponent.Contents) -> Unit
        ) {
            // Only LIVE items get bound content; every other type falls through to the clearing
            // branch so a recycled holder shows nothing from its previous item.
            when (entity.type) {
                HomeComponent.ComponentType.LIVE -> {
                    onBindLive(entity, onClick)
                }

                else -> {
                    // Non-LIVE types are logged, and the row's views and click listener are
                    // cleared.
                    Timber.d("OnAirLiveEpisodeViewHolder#settingView type = ${entity.type}")
                    // Clearing the Glide request also stops a load started for an earlier LIVE
                    // item in this recycled holder from landing in the image later.
                    GlideApp.with(binding.image).clear(binding.image)
                    binding.seriesTitle.text = null
                    binding.episodeTitle.text = null
                    binding.customViewPlayMore.setOnClickListener(null)
                }
            }
        }

        private fun onBindLive(
            entity: HomeComponent.Contents,
            onClick: (entity: HomeComponent.Contents) -> Unit
        ) {
            val liveEpisodeEntity = entity.content
            // Missing content falls back to an empty id and version 0, which are still passed to
            // the thumbnail URL builder.
            val episodeId = liveEpisodeEntity?.id ?: ""
            val version = liveEpisodeEntity?.version ?: 0
            val thumbnailUrl: String = TVerApp.getLiveEpisodeThumbnailURL(
                episodeId,
                version,
                TVerApp.ThumbnailSize.SMALL
            )
            // Both the memory and disk caches are skipped, so every bind fetches the thumbnail
            // again; a failed load shows the no-image mipmap.
            GlideApp.with(binding.image)
                .load(thumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_v6_home_episode_noimage)
                .into(binding.image)
            binding.seriesTitle.text = liveEpisodeEntity?.seriesTitle
            binding.episodeTitle.text = liveEpisodeEntity?.title

            // The listener captures this bind's entity, so it is replaced on every LIVE bind and
            // removed in the non-LIVE branch.
            binding.customViewPlayMore.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    onClick(entity)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnAirLiveEpisodeViewHolder {
        val binding = ListItemV6HomeOnAirLiveEpisodeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OnAirLiveEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnAirLiveEpisodeViewHolder, position: Int) {
        // The click lambda keeps the bind-time position, which is what itemClickGAListener
        // receives and what indexes the list again.
        holder.settingView(apiHomeComponentEntity.contents[position]) { entity ->
            val episodeId = entity.content?.id ?: ""
            val episodeVersion = entity.content?.version ?: 0
            itemClickGAListener(position, apiHomeComponentEntity.contents[position])
            onAirLiveEpisodeAdapterListener.addLiveDetailFragment(episodeId, episodeVersion)
        }
    }

    override fun getItemCount(): Int {
        // Every item in the component is shown; no row limit is applied.
        return apiHomeComponentEntity.contents.size
    }
}
