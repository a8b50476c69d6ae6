/*
 * Shows one horizontal Olympic cell by writing the title and air time into the binding's text
 * views and loading the thumbnail with Glide. Only these three setters change the view. The other
 * overrides of the base holder do nothing for this cell type.
 */
package jp.miveza.hamiand1.tver.ui.olympic.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

class HomeOlympicHorizontalProgramViewHolder(
    val binding: ListItemHomeOlympicHorizontalItemBinding
): OlympicProgramViewHolder<ApiHomeComponentEntity.ContentsEntity>(binding) {
    override fun setThumbnail(url: String) {
        // Memory and disk caching are both off, so each bind fetches the image again. The same
        // no-image resource shows while loading and on failure, which includes the empty URLs the
        // adapter passes for missing or unknown content.
        Glide.with(binding.image.context).load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.image)
    }

    override fun setTitle(title: String) {
        binding.episodeTitle.text = title
    }

    override fun setAirTime(dateTime: String) {
        binding.airtime.text = dateTime
    }

    override fun setGameTitle(gameTitle: String) {

    }

    override fun setPlaybackTime(playbackTime: String) {

    }

    override fun isCurrentVideo(isCurrent: Boolean) {

    }

    override fun isLive(live: Boolean) {

    }

}
