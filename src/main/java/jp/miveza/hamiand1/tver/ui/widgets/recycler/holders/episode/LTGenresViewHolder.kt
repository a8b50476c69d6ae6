/*
 * Shows an episode's genres as tappable tags for the landscape layout. Before building tags, each
 * bind sets the top margin of the tag container. When there are no recommendations it uses a
 * dimension for the spacing below the video player; otherwise it uses the margin read from the
 * layout at construction. Tags are rebuilt on each call. Views the Flow helper still references
 * from the last bind are removed first. One tag is inflated per main genre and then per sub genre,
 * each with a generated id, and the ids are finally handed to the Flow. A tap reports the tag's
 * index within its own list and whether it is a main genre.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutGenreTagBinding
import jp.miveza.hamiand1.databinding.ListItemLandscapeGenreTagsBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.miveza.hamiand1.tver.extension.setMargins

class LTGenresViewHolder(
        private val binding: ListItemLandscapeGenreTagsBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_portrait_genre_tags
    }

    /**
     * Falls back to 0 when the container's params carry no margins. Because both branches below
     * set the margin explicitly, a recycled holder does not keep the player spacing from an
     * earlier bind.
     */
    private val defaultTopMargin =
        (binding.genreContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    constructor(parent: ViewGroup)
            : this(
        ListItemLandscapeGenreTagsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * ジャンル名リストを表示
     */
    fun setGenreListData(
        hasRecommends: Boolean,
        genres: ApiEpisodeGenresResponseEntity,
        listener: OnClickGenreTagListener
    ) {
        if (!hasRecommends) {
            // 関連動画がない場合は動画プレイヤーとの余白を設定する
            val marginTop = itemView.resources.getDimensionPixelSize(R.dimen.episode_player_top_margin)
            binding.genreContainer.setMargins(top = marginTop)
        } else {
            binding.genreContainer.setMargins(top = defaultTopMargin)
        }

        // Virtual Referenceを消去
        clearTags()

        val genreList = genres.genres
        val subGenreList = genres.subGenres
        val referenceIds = mutableListOf<Int>()

        // Indices restart at 0 for sub genres, so the listener tells the two lists apart by the
        // isMainGenre flag.
        genreList.forEachIndexed { index, genre ->
            // ジャンルタグを表示
            val id = View.generateViewId()
            // Inflated without a parent; addView then supplies the container's default layout
            // params.
            val genreBinding = LayoutGenreTagBinding.inflate(LayoutInflater.from(binding.root.context))
            genreBinding.root.id = id
            genreBinding.genreName.text = genre.name
            genreBinding.root.setOnClickListener {
                listener.onClickGenre(index, genre.id, true)
            }
            referenceIds.add(id)
            binding.genreContainer.addView(genreBinding.root)
        }
        subGenreList.forEachIndexed { index, genre ->
            // ジャンルタグを表示
            val id = View.generateViewId()
            val genreBinding = LayoutGenreTagBinding.inflate(LayoutInflater.from(binding.root.context))
            genreBinding.root.id = id
            genreBinding.genreName.text = genre.name
            genreBinding.root.setOnClickListener {
                listener.onClickGenre(index, genre.id, false)
            }
            referenceIds.add(id)
            binding.genreContainer.addView(genreBinding.root)
        }
        // Assigned after every tag is added; this array fixes the Flow's order and is what the
        // next clearTags removes.
        binding.genreFlow.referencedIds = referenceIds.toIntArray()
    }

    private fun clearTags() {
        val genreFlow = binding.genreFlow
        val genreContainer = binding.genreContainer
        genreFlow.referencedIds.forEach {
            // Only Flow-referenced children are removed, so the Flow view and other container
            // children remain.
            genreContainer.removeView(genreContainer.getViewById(it))
        }
        genreFlow.referencedIds = intArrayOf()
    }

    /**
     * A plain interface, not a fun interface, so Kotlin callers implement it with an object
     * expression instead of a lambda.
     */
    interface OnClickGenreTagListener {
        fun onClickGenre(index: Int, genreId: String, isMainGenre: Boolean)
    }
}
