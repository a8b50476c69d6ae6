/*
 * Abstract view holder over a ViewBinding's root that subclasses implement to fill a program row's
 * thumbnail, titles, air and playback times, and current or live state.
 */
package jp.miveza.hamiand1.tver.ui.olympic.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class OlympicProgramViewHolder<V>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun setThumbnail(url: String)

    abstract fun setTitle(title: String)

    abstract fun setGameTitle(gameTitle: String)

    abstract fun setAirTime(dateTime: String)

    abstract fun setPlaybackTime(playbackTime: String)

    /**
     * Despite the "is" prefix, this and isLive take a flag and return nothing.
     */
    abstract fun isCurrentVideo(isCurrent: Boolean)

    abstract fun isLive(isLive: Boolean)
}
