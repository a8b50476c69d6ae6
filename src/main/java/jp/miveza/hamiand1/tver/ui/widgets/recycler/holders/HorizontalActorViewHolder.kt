package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.HorizontalActorAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * A talent cell that shows a name, photo and favourite mark and reports taps. setup stores the
 * talent's id and fills the views. The click listener, registered once in init, reads the stored
 * id, so taps before the first setup do nothing. Inside Exclusive.normal().tap, each tap sends an
 * analytics event and a tag event with the same path, built from the adapter position and the id,
 * and then passes the id to the listener.
 */
class HorizontalActorViewHolder(
        private val binding: ListItemVideoTopActorBinding,
        private val hasScreenName: IHasScreenName,
        private val listener: HorizontalActorAdapter.OnTalentSelectedListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until setup runs. It is kept in a field so the single click listener always uses the
     * talent bound last, even after the holder is recycled.
     */
    private var talentId: String? = null

    constructor(
            parent: ViewGroup,
            hasScreenName: IHasScreenName,
            listener: HorizontalActorAdapter.OnTalentSelectedListener) : this(
            ListItemVideoTopActorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            hasScreenName, listener
    )

    init {
        binding.root.setOnClickListener {
            val talentId: String = talentId ?: return@setOnClickListener
            Exclusive.normal().tap {
                // With adapter position 2 and id "t1", the path is "/0/talents/2/talents/t1".
                TVerLog.sendEvent(true, false, hasScreenName.screenName, TVerLog.GAType.EVENT,
                        "app", "click", "/0/talents/$adapterPosition/talents/$talentId")
                hasScreenName.sendTVerTagEvent("app", "click",
                        "/0/talents/$adapterPosition/talents/$talentId")
                listener.onSelectTalent(talentId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setup(talent: ApiEpisodeTalentsResponseEntity.Talent) {
        talentId = talent.content.id
        binding.name.text = talent.content.name
        // The colour is set on every bind, so recycled cells always show navy text.
        binding.name.setTextColor(binding.root.context.getColor(R.color.navy))
        // GONE rather than INVISIBLE, so a non-favourite cell keeps no space for the mark.
        binding.favorite.visibility = if (talent.isFavorite) View.VISIBLE else View.GONE
        binding.photo.setTalentThumbnail(talent)
    }
}
