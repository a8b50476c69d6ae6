/*
 * Feeds the search top screen's RecyclerView with one flat list: the navigation rows come first,
 * followed by one section row for each filter content from the API. Navigation rows use a simple
 * container holder, log the tap and then run the item's own click action. Each tag section hosts a
 * nested grid built by SearchTopTagAdapter, and its taps are logged and forwarded to
 * ShowOnClickListener. The genre section also gets a second grid of hard-coded sub-genres, each
 * tied to a main genre id that is passed as the filter key. Positions are split at
 * navigations.size, so every tag lookup subtracts that offset.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchtop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ItemSearchTopTagBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.SettingTopContainerSimpleViewHolder

class SearchTopListAdapter(
    private val navigations: List<SearchTopNavigationListItem> = emptyList(),
    private val tags: List<ApiSearchFilterContent> = emptyList(),
    private val showOnClickListener: ShowOnClickListener,
    private val hasScreenName: IHasScreenName,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Example: with 5 navigation rows and 3 sections, positions 0–4 are NAVIGATION and positions
     * 5–7 are TAGS.
     */
    override fun getItemViewType(position: Int): Int =
        if (position in 0 until navigations.size) {
            Type.NAVIGATION.id
        } else {
            Type.TAGS.id
        }

    override fun getItemCount(): Int = navigations.size + tags.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            Type.NAVIGATION.id -> {
                SettingTopContainerSimpleViewHolder(parent)
            }
            Type.TAGS.id -> {
                SearchTopTagListItemViewHolder(parent)
            }
            else -> {
                // getItemViewType only ever returns the two Type ids, so any other value fails
                // fast here.
                throw IllegalArgumentException("Invalid viewType: $viewType")
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatch is by holder class rather than by view type; a holder of any other class is
        // left unbound.
        when (holder) {
            is SettingTopContainerSimpleViewHolder -> {
                bindNavigationListItem(holder, position)
            }
            is SearchTopTagListItemViewHolder -> {
                bindTagListItem(holder, position)
            }
        }
    }

    private fun bindNavigationListItem(
        holder: SettingTopContainerSimpleViewHolder,
        position: Int,
    ) {
        val item = navigations[position]
        holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.background_color))
        holder.setTitle(item.type.titleRes)
        holder.topSeparatorVisible = false
        // Only the last navigation row swaps its divider for a separator. With 5 rows, positions
        // 0–3 get a divider and position 4 gets the separator that closes the block.
        holder.bottomDividerVisible = position < navigations.size - 1
        holder.bottomSeparatorVisible = position >= navigations.size - 1
        // Both logging calls run before the row's own action, and they share the same path built
        // from the type label.
        holder.setOnClickListener {
            TVerLog.sendEvent(
                true,
                false,
                hasScreenName.screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/0/search/0/link/${item.type.label}",
            )
            hasScreenName.sendTVerTagEvent(
                "app",
                "click",
                "/0/search/0/link/${item.type.label}",
            )
            item.onClick()
        }
    }

    private fun bindTagListItem(
        holder: SearchTopTagListItemViewHolder,
        position: Int,
    ) {
        // Subtracting the navigation count gives the index into tags; position 5 with 5 navigation
        // rows reads tags[0].
        val item = tags[position - navigations.size]
        holder.setSectionTitle(item.name)
        // Inside the callback, position is the lambda's own parameter supplied by
        // SearchTopTagAdapter and shadows the adapter position, so the logged path carries the
        // tapped tag's position within the section.
        holder.setRecyclerAdapter(
            SearchTopTagAdapter(item) { position, tag ->
                TVerLog.sendEvent(
                    true,
                    false,
                    "search",
                    TVerLog.GAType.EVENT,
                    "app",
                    "click",
                    "/0/search/$position/${item.id}/${tag.id}",
                )
                hasScreenName.sendTVerTagEvent(
                    "app",
                    "click",
                    "/0/search/$position/${item.id}/${tag.id}",
                )
                showOnClickListener.addSearchTagFragment(
                    tagId = tag.id,
                    tagName = tag.name,
                )
            },
        )
        // Only the first section, which sits directly under the navigation rows, gets the top
        // margin. Every later section resets the margin to 0 because holders are reused.
        holder.setSectionTitleMarginTop(
            if (position == navigations.size) {
                holder.itemView.resources.getDimensionPixelSize(R.dimen.search_top_navigation_list_bottom_margin)
            } else {
                0
            },
        )
        holder.executePendingBindings()
        // The genre section also shows a fixed list of sub-genres
        if (item.id == "genre") {
            // The sub-genre list is fixed in code and built anew on each bind, in SubGenre
            // declaration order.
            val subGenre =
                ApiSearchFilterContent(
                    id = "sub_genre",
                    name = "サブジャンル",
                    isSelected = false,
                    tags =
                        listOf(
                            ApiSearchFilterTag(
                                id = SubGenre.ROMANCE.subGenreId,
                                name = SubGenre.ROMANCE.label,
                            ),
                            ApiSearchFilterTag(
                                id = SubGenre.MYSTERY.subGenreId,
                                name = SubGenre.MYSTERY.label,
                            ),
                            ApiSearchFilterTag(
                                id = SubGenre.DETECTIVE.subGenreId,
                                name = SubGenre.DETECTIVE.label,
                            ),
                            ApiSearchFilterTag(
                                id = SubGenre.TALK.subGenreId,
                                name = SubGenre.TALK.label,
                            ),
                            ApiSearchFilterTag(
                                id = SubGenre.MUSIC.subGenreId,
                                name = SubGenre.MUSIC.label,
                            ),
                            ApiSearchFilterTag(
                                id = SubGenre.GOURMET.subGenreId,
                                name = SubGenre.GOURMET.label,
                            ),
                        ),
                )
            // Sub-genre taps are logged through sendTVerTagEvent only.
            holder.setSubGenreRecyclerAdapter(
                SearchTopTagAdapter(subGenre) { position, tag ->
                    hasScreenName.sendTVerTagEvent(
                        "app",
                        "click",
                        "/0/search/$position/subgenre/${tag.id}",
                    )

                    // A tap only navigates when the tag id resolves to a SubGenre that has a main
                    // genre. For example, "mystery" opens the tag with filterKey "drama", while an
                    // unknown id does nothing.
                    SubGenre.getSubGenre(tag.id)?.mainGenreId?.let {
                        showOnClickListener.addSearchTagFragment(
                            tagId = tag.id,
                            filterKey = it,
                            tagName = tag.name,
                        )
                    }
                },
            )
        }
    }

    /**
     * Receives tag taps. The two-argument form handles ordinary section tags, and the filterKey
     * form handles sub-genres, where filterKey is the owning main genre id.
     */
    interface ShowOnClickListener {
        fun addSearchTagFragment(
            tagId: String,
            tagName: String,
        )

        fun addSearchTagFragment(
            tagId: String,
            filterKey: String,
            tagName: String,
        )
    }

    /**
     * The id values are the view type ints that getItemViewType returns and onCreateViewHolder
     * matches.
     */
    private enum class Type(
        val id: Int,
    ) {
        NAVIGATION(0),
        TAGS(1),
    }

    inner class SearchTopTagListItemViewHolder(
        private val binding: ItemSearchTopTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemSearchTopTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        /**
         * Starts with one span and is attached to the main tag grid at construction;
         * setRecyclerAdapter later replaces its span count with the adapter type's spanCount.
         */
        private val gridLayoutManager =
            GridLayoutManager(binding.root.context, 1).also {
                binding.searchTagRecycler.layoutManager = it
            }

        fun getSectionTitle(): CharSequence = binding.sectionTitle.text

        fun setSectionTitle(value: CharSequence) {
            binding.sectionTitle.text = value
        }

        fun setSectionTitleMarginTop(px: Int) {
            binding.sectionTitle.setMargins(top = px)
        }

        fun setRecyclerAdapter(value: SearchTopTagAdapter) {
            // The sub-genre grid is hidden and detached first because holders are recycled, and a
            // holder last bound to the genre section would otherwise keep showing sub-genres under
            // another section. For that reason this must be called before
            // setSubGenreRecyclerAdapter.
            binding.searchSubGenreTagRecycler.visibility = View.GONE
            binding.searchSubGenreTagRecycler.adapter = null
            binding.searchTagRecycler.adapter = value
            gridLayoutManager.spanCount = value.type.spanCount
        }

        fun setSubGenreRecyclerAdapter(value: SearchTopTagAdapter) {
            // The sub-genre grid gets a fresh three-column layout manager on every call.
            binding.searchSubGenreTagRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
            binding.searchSubGenreTagRecycler.visibility = View.VISIBLE
            binding.searchSubGenreTagRecycler.adapter = value
            gridLayoutManager.spanCount = value.type.spanCount
        }

        fun executePendingBindings() {
            binding.executePendingBindings()
        }
    }

    /**
     * Sub-genres shown under the genre section. mainGenreId links each one to the main genre used
     * as the filter key, and subGenreId doubles as the tag id.
     */
    private enum class SubGenre(
        val mainGenreId: String?,
        val subGenreId: String,
        val label: String,
    ) {
        ROMANCE(
            mainGenreId = "drama",
            subGenreId = "romance",
            label = "恋愛ドラマ",
        ),
        MYSTERY(
            mainGenreId = "drama",
            subGenreId = "mystery",
            label = "ミステリードラマ",
        ),
        DETECTIVE(
            mainGenreId = "drama",
            subGenreId = "detective",
            label = "刑事ドラマ",
        ),
        TALK(
            mainGenreId = "variety",
            subGenreId = "talk",
            label = "トークバラエティ",
        ),
        MUSIC(
            mainGenreId = "variety",
            subGenreId = "music",
            label = "音楽",
        ),
        GOURMET(
            mainGenreId = "variety",
            subGenreId = "gourmet",
            label = "グルメ",
        ),
        ;

        companion object {
            /**
             * Searches the entries linearly and returns null when no entry has the given id.
             */
            fun getSubGenre(subGenreId: String): SubGenre? = values().firstOrNull { it.subGenreId == subGenreId }
        }
    }
}
