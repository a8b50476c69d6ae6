/*
 * Shows performer entries from one HomeComponent's contents in a RecyclerView. Only TALENT entries
 * get a row with a thumbnail and a name. Any other entry gets a zero-size Space placeholder, so
 * adapter positions still match list indexes. A tap on a row goes through
 * V6HomeExclusive.normal().tap. It then reports the position and entry to itemClickGAListener and
 * passes the content id to AddTopPerformersListener.addTalentFragment.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.topicperformers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeTopicPerformersItemBinding
import jp.miveza.hamiand1.feature.home.extention.setTalentThumbnail
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

class V6HomeTopicPerformersAdapter(
    contentsEntityList: HomeComponent,
    private val addTopPerformersListener: AddTopPerformersListener,
    private val itemClickGAListener: (pos: Int, contents: HomeComponent.Contents) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is read once at construction, and nothing here replaces it or notifies changes. A
     * new HomeComponent therefore needs a new adapter.
     */
    private val contents: List<HomeComponent.Contents> = contentsEntityList.contents

    private companion object{
        const val TALENT_VIEW_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any other type falls back to the base value, 0, which onCreateViewHolder sends to
        // EmptyViewHolder.
        return if (contents[position].type == HomeComponent.ComponentType.TALENT) {
            TALENT_VIEW_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TALENT_VIEW_TYPE -> HomeTopicPerformersViewHolder(parent)
            else -> EmptyViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // EmptyViewHolder needs no binding, so it has no branch.
        when (holder) {
            is HomeTopicPerformersViewHolder -> holder.settingView(position)
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    private inner class HomeTopicPerformersViewHolder(private val binding: ListItemV6HomeTopicPerformersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ListItemV6HomeTopicPerformersItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun settingView(position: Int) {
            val contentsEntity = contents[position]
            // An entry with no content still gets a listener and passes an empty string as the
            // talent id.
            val id = contentsEntity.content?.id ?: ""
            binding.performerImage.setTalentThumbnail(contentsEntity)
            binding.performerName.text = contentsEntity.content?.name
            // The click lambda captures the position and entry from bind time, not from the time
            // of the tap.
            binding.performerLayout.setOnClickListener {
                V6HomeExclusive.normal().tap {
                    itemClickGAListener.invoke(position, contentsEntity)
                    addTopPerformersListener.addTalentFragment(id)
                }
            }
        }
    }

    private inner class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(Space(parent.context)) {
        init {
            // Width and height 0 keep a non-talent entry from taking any space in the list.
            itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }

    interface AddTopPerformersListener {
        fun addTalentFragment(talentId: String)
    }
}
