/*
 * Lists the contents of one home component as rows showing a series title and an episode title.
 * Item count and each bound row both read apiHomeComponentEntity.contents directly, so the adapter
 * shows whatever that list holds at the moment RecyclerView asks. Rows are inflated with the
 * context given to the constructor, not the parent's context.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemHomeMyPageItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity

class HomeMyPageAdapter(
    val context: Context,
    val apiHomeComponentEntity: ApiHomeComponentEntity
) : RecyclerView.Adapter<HomeMyPageAdapter.HomeMyPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMyPageViewHolder {
        return HomeMyPageViewHolder(
            ListItemHomeMyPageItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeMyPageViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return apiHomeComponentEntity.contents.size
    }

    inner class HomeMyPageViewHolder(private val listItemHomeMyPageItemBinding: ListItemHomeMyPageItemBinding) :
        RecyclerView.ViewHolder(listItemHomeMyPageItemBinding.root) {

        fun settingView(position: Int) {
            val episodeCell = listItemHomeMyPageItemBinding.episodeCell
            val seriesTitle = listItemHomeMyPageItemBinding.seriesTitle
            val episodeTitle = listItemHomeMyPageItemBinding.episodeTitle
            // A null content sets both texts to null, which leaves the TextViews empty.
            seriesTitle.text = apiHomeComponentEntity.contents[position].content?.seriesTitle
            episodeTitle.text = apiHomeComponentEntity.contents[position].content?.title
            setClickEvent(episodeCell)
        }

        private fun setClickEvent(episodeCell: ConstraintLayout) {
            episodeCell.setOnClickListener {

            }
        }
    }
}
