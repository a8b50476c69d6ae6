/*
 * Shows an episode's genres as a row of tappable tags inside a ConstraintLayout whose Flow helper
 * arranges them. Each bind first removes the tags added by the previous bind, then inflates one
 * tag per main genre followed by one per sub genre. Each tag gets a generated id, and the ids are
 * handed to the Flow. The Flow's referenced ids are also the record of which children are tags, so
 * clearTags depends on setGenreListData assigning them at the end of every bind. A tap reports the
 * tag's index within its own list and whether it is a main genre.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutGenreTagBinding
import jp.miveza.hamiand1.databinding.ListItemPortraitGenreTagsBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity

/**
 * 番組のジャンルリスト表示用のViewHolder
 */
class GenresViewHolder(
        private val binding: ListItemPortraitGenreTagsBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_portrait_genre_tags
    }

    /**
     * attachToRoot is false so that RecyclerView can attach the inflated row itself.
     */
    constructor(parent: ViewGroup)
            : this(
        ListItemPortraitGenreTagsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * ジャンル名リストを表示
     */
    fun setGenreListData(
        genres: ApiEpisodeGenresResponseEntity,
        listener: OnClickGenreTagListener
    ) {
        // Virtual Referenceを消去
        clearTags()

        val genreList = genres.genres
        val subGenreList = genres.subGenres
        // Example: genres [A, B] and subGenres [C] give ids in the order A, B, C, and taps report
        // (0, A, true), (1, B, true) and (0, C, false), since each list counts from 0.
        val referenceIds = mutableListOf<Int>()

        genreList.forEachIndexed { index, genre ->
            // ジャンルタグを表示
            val id = View.generateViewId()
            // Inflated without a parent, so addView below assigns the container's default layout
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
        // Set after every tag is added; the Flow places tags in this array's order, main genres
        // first.
        binding.genreFlow.referencedIds = referenceIds.toIntArray()
    }

    private fun clearTags() {
        val genreFlow = binding.genreFlow
        val genreContainer = binding.genreContainer
        // Removes only the views the Flow references, so the Flow itself and any other children of
        // the container stay.
        genreFlow.referencedIds.forEach {
            genreContainer.removeView(genreContainer.getViewById(it))
        }
        // Emptied so the Flow holds no ids of views that are now detached.
        genreFlow.referencedIds = intArrayOf()
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnClickGenreTagListener {
        fun onClickGenre(index: Int, genreId: String, isMainGenre: Boolean)
    }
}
