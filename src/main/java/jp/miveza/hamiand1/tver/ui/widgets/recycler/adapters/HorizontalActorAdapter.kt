/*
 * Binds a list of talents into horizontal actor rows; every holder gets the same screen-name
 * source and selection listener, and binding passes the talent at each position to the holder's
 * setup.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.HorizontalActorViewHolder

class HorizontalActorAdapter(
    private val actors: List<ApiEpisodeTalentsResponseEntity.Talent>,
    private val hasScreenName: IHasScreenName,
    private val listener: OnTalentSelectedListener) : RecyclerView.Adapter<HorizontalActorViewHolder>()  {

    override fun getItemCount(): Int {
        return actors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalActorViewHolder {
        return HorizontalActorViewHolder(parent, hasScreenName, listener)
    }

    override fun onBindViewHolder(holder: HorizontalActorViewHolder, position: Int) {
        holder.setup(actors[position])
    }

    /**
     * Callback that receives the id of the talent chosen in a row; each holder is given it when
     * created.
     */
    interface OnTalentSelectedListener {
        /**
         * 出演者が選択された時の処理
         */
        fun onSelectTalent(talentId: String)
    }
}
