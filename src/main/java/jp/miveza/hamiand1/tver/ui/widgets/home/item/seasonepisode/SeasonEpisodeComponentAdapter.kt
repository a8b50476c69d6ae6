/*
 * Binds a list of home content entries into rows that show an episode title, a series title, a
 * broadcaster and date line, and a thumbnail, and passes taps on to two callbacks. The recycler
 * view takes the row count from getItemCount and inflates one row binding per view holder.
 * onBindViewHolder then fills that binding from the entry at the given position. A tap always
 * reports the position and entry to itemClickGAListener first. It then asks the optional listener
 * to add an episode screen, but only when the entry carries content.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.seasonepisode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeasonEpisodeComponentItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class SeasonEpisodeComponentAdapter(private val contentsList: List<ApiHomeComponentEntity.ContentsEntity>,
                                    private val itemClickListener: SeasonEpisodeComponentAdapterListener? = null,
                                    private val itemClickGAListener: ((Int, ApiHomeComponentEntity.ContentsEntity) -> Unit)): RecyclerView.Adapter<SeasonEpisodeComponentAdapter.SeasonEpisodeComponentViewHolder>() {

    interface SeasonEpisodeComponentAdapterListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun addSeriesFragment(seriesId: String, version: Int)
    }

    inner class SeasonEpisodeComponentViewHolder(val binding: ListItemSeasonEpisodeComponentItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonEpisodeComponentViewHolder {
        val binding: ListItemSeasonEpisodeComponentItemBinding = ListItemSeasonEpisodeComponentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SeasonEpisodeComponentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contentsList.size
    }

    override fun onBindViewHolder(holder: SeasonEpisodeComponentViewHolder, position: Int) {
        // getOrNull guards against a position past the end of the list by returning early, so the
        // holder keeps whatever it last showed instead of throwing.
        val content = contentsList.getOrNull(position) ?: return
        Timber.d("content = $content")

        val episode = content.content
        holder.binding.apply {
            // Null content writes empty strings, so a recycled row never keeps text from a
            // previous entry.
            episodeTitle.text = episode?.title ?: ""
            seriesTitle.text = episode?.seriesTitle ?: ""
            // Worked example: broadcaster "X" with a null date label gives "X " with a trailing
            // space, and if both are null the text is a single space.
            broadcaster.text = (episode?.broadcasterName ?: "") + " " +(episode?.broadcastDateLabel ?: "")

            // When content is null the URL is still built, from an empty id and version 0.
            val url = TVerApp .getEpisodeThumbnailURL(episode?.id ?: "", episode?.version ?: 0, TVerApp.ThumbnailSize.SMALL)
            image.loadGlideImage(url, null, R.mipmap.img_episode_noimage_medium)

            // The lambda captures position and content at bind time. itemClickGAListener runs on
            // every tap, while navigation happens only when content is non-null and a listener was
            // supplied.
            contentFrame.setOnClickListener {
                itemClickGAListener.invoke(position, content)
                content.content?.also {
                    itemClickListener?.addEpisodeFragment(it.id, it.version)
                }
            }
        }
    }
}
