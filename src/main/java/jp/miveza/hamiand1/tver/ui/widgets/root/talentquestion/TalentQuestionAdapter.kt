/*
 * Lays out a flat list of talents as grid rows: three per row on phones and four on tablets, with
 * each row bound to one view holder that fills up to four icon slots. The adapter keeps which
 * talents are selected in selectTalentList. Every bind reads that list, so recycled rows redraw
 * the correct check marks. Each tap changes the list and reports the change through Callback.
 */
package jp.miveza.hamiand1.tver.ui.widgets.root.talentquestion

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.ListItemQuestionTalentBinding
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail

class TalentQuestionAdapter(
    private val talentList: List<CdnTutorialRecommendDataEntity.TalentEntity>,
    private val isTablet: Boolean,
    private val callback: Callback
) :
    RecyclerView.Adapter<TalentQuestionAdapter.ViewHolder>() {

    interface Callback {
        fun onClickFavoriteAdd(talentId: String)
        fun onClickFavoriteRemove(talentId: String)
    }

    /**
     * Holds the ids of selected talents. It is shared by every holder and read on each bind. Since
     * a tap checks contains before adding, clicks never add an id twice. Changes made from outside
     * show only once a row is rebound.
     */
    val selectTalentList: ArrayList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemQuestionTalentBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Works as ceiling division, since the remainder capped at 1 adds a row for any leftover
        // talents. For example, 10 talents give 10/3 + 1 = 4 rows on a phone and 10/4 + 1 = 3 rows
        // on a tablet. An empty list gives 0.
        return if (isTablet) {
            (talentList.size / 4) + (talentList.size % 4).coerceAtMost(1)
        } else {
            (talentList.size / 3) + (talentList.size % 3).coerceAtMost(1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (isTablet) {
            // Row n starts at index n*4. For 10 talents, row 2 asks for indexes 8 to 11, and
            // getOrNull returns null for 10 and 11, so those two slots are hidden.
            val firstTalent = position * 4
            holder.updateFirstIcon(talentList.getOrNull(firstTalent))
            holder.updateSecondIcon(talentList.getOrNull(firstTalent + 1))
            holder.updateThirdIcon(talentList.getOrNull(firstTalent + 2))
            holder.updateFourthIcon(talentList.getOrNull(firstTalent + 3))

        } else {
            val first = position * 3
            holder.updateFirstIcon(talentList.getOrNull(first))
            holder.updateSecondIcon(talentList.getOrNull(first + 1))
            holder.updateThirdIcon(talentList.getOrNull(first + 2))
            // On phones the fourth slot becomes GONE and takes no space. Empty slots use INVISIBLE
            // instead, which keeps the remaining icons at the same widths as in full rows.
            holder.hideForthItem()
        }
    }

    /**
     * Declared inner so that holders can reach selectTalentList and callback.
     */
    inner class ViewHolder(private val binding: ListItemQuestionTalentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateFirstIcon(talent: CdnTutorialRecommendDataEntity.TalentEntity?) {
            updateIconInternal(
                talent,
                binding.firstTalentIconView,
                binding.talentIconNoSelectFirst,
                binding.selectImageFirst,
                binding.checkImageFirst,
                binding.talentNameFirst,
            )
        }

        fun updateSecondIcon(talent: CdnTutorialRecommendDataEntity.TalentEntity?) {
            updateIconInternal(
                talent,
                binding.secondTalentIconView,
                binding.talentIconNoSelectSecond,
                binding.selectImageSecond,
                binding.checkImageSecond,
                binding.talentNameSecond,
            )
        }

        fun updateThirdIcon(talent: CdnTutorialRecommendDataEntity.TalentEntity?) {
            updateIconInternal(
                talent,
                binding.thirdTalentIconView,
                binding.talentIconNoSelectThird,
                binding.selectImageThird,
                binding.checkImageThird,
                binding.talentNameThird,
            )
        }

        fun updateFourthIcon(talent: CdnTutorialRecommendDataEntity.TalentEntity?) {
            updateIconInternal(
                talent,
                binding.fourthTalentIconView,
                binding.talentIconNoSelectFourth,
                binding.selectImageFourth,
                binding.checkImageFourth,
                binding.talentNameFourth,
            )
        }

        fun hideForthItem() {
            binding.fourthTalentIconView.isVisible = false
        }

        private fun updateIconInternal(
            talent: CdnTutorialRecommendDataEntity.TalentEntity?,
            parent: ViewGroup,
            icon: ImageView,
            selectedView: ImageView,
            checkView: ImageView,
            nameView: TextView
        ) {
            // The listener is cleared so that a recycled slot cannot toggle the talent it showed
            // before. INVISIBLE keeps the slot's space in the row.
            if (talent == null) {
                parent.setOnClickListener(null)
                parent.isInvisible = true
                return
            }

            nameView.text = talent.content.name
            // The slot must be made visible again, because a recycled holder may have hidden it
            // for a short last row.
            parent.isVisible = true
            icon.setTalentThumbnail(talent)
            updateSelectImage(
                selectTalentList.contains(talent.content.id),
                selectedView,
                checkView,
            )

            // The lambda captures this bind's talent. The slot redraws its own overlay directly
            // and does not notify the adapter, so no rebind is needed for the change to show.
            parent.setOnClickListener {
                val isSelected: Boolean
                val talentId = talent.content.id

                if (selectTalentList.contains(talentId)) {
                    selectTalentList.remove(talentId)
                    callback.onClickFavoriteRemove(talentId)
                    isSelected = false
                } else {
                    selectTalentList.add(talentId)
                    callback.onClickFavoriteAdd(talentId)
                    isSelected = true
                }

                updateSelectImage(isSelected, selectedView, checkView)
            }
        }

        /**
         * When a talent is selected, both the overlay and the check mark are shown. When it is
         * not, both become INVISIBLE, which keeps the icon layout stable.
         */
        private fun updateSelectImage(
            isSelected: Boolean,
            selectedView: ImageView,
            checkView: ImageView,
        ) {
            if (isSelected) {
                selectedView.isVisible = true
                checkView.isVisible = true
            } else {
                checkView.isInvisible = true
                selectedView.isInvisible = true
            }
        }
    }
}
