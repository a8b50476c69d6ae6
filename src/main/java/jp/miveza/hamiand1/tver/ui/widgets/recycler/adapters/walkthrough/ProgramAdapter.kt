/*
 * Feeds a RecyclerView an endless run of thumbnail cells by wrapping each adapter position around
 * the list of image URLs. onBindViewHolder reduces the position to a list index, and the holder
 * loads that URL with Glide. Memory and disk caches are skipped, and the no-image mipmap is used
 * when the string is empty or the load fails.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.walkthrough

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.WalkThroughProgramRankingCellBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class ProgramAdapter(private val programThumbnails: List<String>) : RecyclerView.Adapter<ProgramAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WalkThroughProgramRankingCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With an empty list the modulo below would divide by zero, so the cell is left unbound.
        if (programThumbnails.isEmpty())
            return

        // For example, with 3 URLs, position 7 gives 7 % 3 = 1, so the second thumbnail is shown.
        holder.bind(position % programThumbnails.size)
    }

    // Effectively endless so the thumbnails loop while scrolling
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    inner class ViewHolder(private val binding: WalkThroughProgramRankingCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            if (programThumbnails[position].isEmpty()) {
                binding.programThumbnail.setImageResource(R.mipmap.img_episode_noimage_medium)
            } else {
                GlideApp.with(binding.programThumbnail)
                    .load(programThumbnails[position])
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage_medium)
                    .into(binding.programThumbnail)
            }
        }
    }

}
