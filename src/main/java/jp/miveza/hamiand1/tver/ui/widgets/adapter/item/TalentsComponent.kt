/*
 * Shows an episode's talents as a horizontal list of photos, each opening that talent's screen and
 * logging the tap. onBind attaches a LinearLayoutManager and a TalentPhotoAdapter to the recycler.
 * The adapter reads names, favorite flags and photos straight from talentsEntity.contents.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorListBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.util.Exclusive

class TalentsComponent(
    private val talentsEntity: ApiEpisodeTalentsResponseEntity,
    private val talentScreenLauncher: (talentId : String) -> Unit,
    private val screenName: String
) :
    ComponentBinder<ListItemVideoTopActorListBinding>(
        R.layout.list_item_video_top_actor_list,
        ListItemVideoTopActorListBinding::class
    ) {
    /**
     * Set on the first onBind; every later onBind returns at once without touching the view it is
     * given.
     */
    private var isRebind = false

    override fun onBind(binding: ListItemVideoTopActorListBinding) {
        if (isRebind) {
            return
        }
        isRebind = true

        binding.actorRecycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TalentPhotoAdapter()
        }
    }

    /**
     * Inner, so it reads the enclosing talentsEntity, talentScreenLauncher and screenName; its
     * item count is the size of talentsEntity.contents.
     */
    private inner class TalentPhotoAdapter :
        RecyclerView.Adapter<TalentPhotoAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemVideoTopActorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return talentsEntity.contents.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val talent = talentsEntity.contents[position]
            holder.binding.name.text = talent.content.name
            // The favorite mark shows only for talents whose isFavorite is set.
            holder.binding.favorite.visibility = if (talent.isFavorite) View.VISIBLE else View.GONE
            holder.binding.photo.run {
                setTalentThumbnail(talent)
            }
            // The listener captures position as it was when bound. The log path records tab 0, the
            // talent component, that position and the talent id, and DataRepository.isDVR() picks
            // the label.
            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    talentScreenLauncher(talent.content.id)
                    TverLog.sendEvent(
                        true, true, false, screenName, TverLog.GAType.EVENT, "app", "click",
                        // タブ位置/コンポーネント名/ポジション/コンテンツID
                        "/0/talent/${position}/talent/${talent.content.id}",
                        if (DataRepository.isDVR()) {
                            "【タップ】エピソード詳細DVR_出演者"
                        } else {
                            "【タップ】エピソード詳細_出演者"
                        }
                    )
                }
            }
        }

        /**
         * Holds the inflated item binding so onBindViewHolder can reach its views.
         */
        inner class ViewHolder(val binding: ListItemVideoTopActorBinding) : RecyclerView.ViewHolder(binding.root) {
        }
    }
}
