/*
 * Shows the performers of one home component in a RecyclerView, one row per entry of its contents
 * list. Each position's type is resolved through ApiHomeComponentEntity.getType: TOPIC_PERFORMERS
 * entries get a card with thumbnail, favourite heart and name, and any other entry gets an
 * invisible zero-size placeholder. A tap on a card runs, inside an Exclusive.normal().tap block,
 * the itemClickGAListener callback with the position and entry, then addTalentFragment with the
 * entry's content id.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.topicperformers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemHomeTopicPerformersItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * HomeTopicPerformersAdapter
 *
 * @param contentsEntityList : Home API のレスポンス
 */
class HomeTopicPerformersAdapter(
    contentsEntityList: ApiHomeComponentEntity,
    private val addTopPerformersListener: AddTopPerformersListener,
    private val itemClickGAListener: (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once from the constructor argument; item count and every position handed in by
     * RecyclerView index straight into this list.
     */
    private val contents: List<ApiHomeComponentEntity.ContentsEntity> = contentsEntityList.contents

    override fun getItemViewType(position: Int): Int {
        // Any other or unresolved type maps to 0, which onCreateViewHolder turns into an
        // EmptyViewHolder.
        return if (ApiHomeComponentEntity.getType(contents[position].type) == ApiHomeComponentEntity.ComponentType.TOPIC_PERFORMERS) {
            TALENT_VIEW_TYPE
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TALENT_VIEW_TYPE -> HomeTopicPerformersViewHolder(parent)
        else -> EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeTopicPerformersViewHolder) {
            holder.settingView(position)
        }
    }

    override fun getItemCount(): Int = contents.size

    private inner class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(Space(parent.context)) {
        init {
            // Zero width and height, so entries that are not performers occupy no room in the
            // list.
            itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }

    private inner class HomeTopicPerformersViewHolder(
        private val binding: ListItemHomeTopicPerformersItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ListItemHomeTopicPerformersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        fun settingView(position: Int) {
            contents[position].let { contentEntity ->
                val id = contentEntity.content?.id ?: ""
                binding.performerImage.setTalentThumbnail(contentEntity)
                // A null isFavorite counts as not favourite and hides the heart.
                binding.performerHeartImage.visibility = if (contentEntity.isFavorite == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.performerName.text = contentEntity.content?.name
                binding.performerLayout.setOnClickListener {
                    // The click listener captures this bind's position and entity; the GA callback
                    // runs before the fragment request.
                    Exclusive.normal().tap {
                        itemClickGAListener.invoke(position, contentEntity)
                        addTopPerformersListener.addTalentFragment(id)
                    }
                }
            }
        }
    }

    interface AddTopPerformersListener {
        fun addTalentFragment(talentId: String)
    }

    private companion object {
        const val TALENT_VIEW_TYPE = 1
    }
}
