/*
 * Binds a list of home contents into rows that show an episode title, a series title, a
 * broadcaster-and-date line and a small episode thumbnail. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills that row from the list entry at the given position. A tap on
 * a row first reports the position and entry through the required callback, then asks the optional
 * listener to open the episode.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.seasonepisode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSeasonEpisodeComponentItemBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * When itemClickListener is null, a tap still reaches itemClickGAListener but opens nothing.
 */
class V6HomeSeasonEpisodeComponentAdapter(
    private val contentsList: List<HomeComponent.Contents>,
    private val itemClickListener: SeasonEpisodeComponentAdapterListener? = null,
    private val itemClickGAListener: (
        position: Int,
        contentsList: HomeComponent.Contents,
    ) -> Unit,
) : RecyclerView.Adapter<V6HomeSeasonEpisodeComponentAdapter.SeasonEpisodeComponentViewHolder>() {
    interface SeasonEpisodeComponentAdapterListener {
        fun addSeriesFragment(
            seriesId: String,
            version: Int,
        )

        fun addEpisodeFragment(
            episodeId: String,
            version: Int,
        )
    }

    inner class SeasonEpisodeComponentViewHolder(
        val binding: ListItemV6HomeSeasonEpisodeComponentItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SeasonEpisodeComponentViewHolder =
        SeasonEpisodeComponentViewHolder(
            ListItemV6HomeSeasonEpisodeComponentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun getItemCount(): Int = contentsList.size

    override fun onBindViewHolder(
        holder: SeasonEpisodeComponentViewHolder,
        position: Int,
    ) {
        // getOrNull returns null for a position outside the list, so binding stops and the row
        // keeps whatever it showed before.
        val contents = contentsList.getOrNull(position) ?: return
        Timber.d("content = $contents")

        holder.binding.apply {
            val content = contents.content
            // タイトル
            episodeTitle.text = content?.title ?: ""
            // シリーズタイトル
            seriesTitle.text = content?.seriesTitle ?: ""
            // 放送局名 + 日付
            val broadCaster =
                (content?.broadcasterName ?: "") + " " + (content?.broadcastDateLabel ?: "")
            // Missing parts become empty strings, so an entry with only a date label "X" shows "
            // X" with a leading space, and one with neither shows a single space.
            broadcaster.text = broadCaster

            // The thumbnail URL is built even when content is null, falling back to version 0.
            val imgUrl =
                TVerApp.getEpisodeThumbnailURL(
                    content?.id ?: "",
                    content?.version ?: 0,
                    TVerApp.ThumbnailSize.SMALL,
                )
            // The medium noimage mipmap is passed as errorRes for loadGlideImage.
            image.loadGlideImage(
                url = imgUrl,
                listener = null,
                errorRes = R.mipmap.img_v6_home_episode_noimage_medium,
            )

            // The listener is set again on every bind and captures this position and entry, so a
            // recycled row reports the item it now shows. The analytics callback runs even when
            // content is null, but navigation needs content.
            contentFrame.setOnClickListener {
                itemClickGAListener(position, contents)
                content?.let {
                    itemClickListener?.addEpisodeFragment(
                        it.id,
                        it.version,
                    )
                }
            }
        }
    }
}
