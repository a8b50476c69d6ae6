/*
 * Backs a vertical checklist of every genre in allGenreEmphasisViewModels, each row showing a
 * tinted color dot, the title and a check icon. Selection is kept in isSelectedArray as positions
 * in that full list, seeded at construction by matching the given selected models on genreTitle.
 * Tapping a row toggles its position and swaps that row's icon in place. removeAllIsSelectedArray
 * clears the selection and rebinds all rows, and decisionGenres reads the selection back as models
 * in full-list order.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.genre

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewHolderGenreEmphasisSettingBinding
import jp.miveza.hamiand1.tver.domainModel.viewmodel.GenreEmphasisViewModel
import jp.miveza.hamiand1.tver.util.Exclusive

class GenreEmphasisSettingAdapter(
    val context: Context,
    selectedGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>,
    val allGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>
) :
    RecyclerView.Adapter<GenreEmphasisSettingAdapter.GenreEmphasisDetailsViewHolder>() {

    companion object

    /**
     * Holds positions in allGenreEmphasisViewModels, not models, so it stays meaningful only while
     * that list keeps its order.
     */
    private var isSelectedArray = ArrayList<Int>()

    init {
        // Record the index of each selected genre within the full list, matched by title
        selectedGenreEmphasisViewModels.forEach {
            // Only the first full-list entry with the same title is recorded, because of the
            // break. A selected title missing from the full list adds nothing. For example,
            // selected [B] against all [A, B, C] gives [1].
            for (i in 0 .. allGenreEmphasisViewModels.size - 1) {
                if (it.genreTitle == allGenreEmphasisViewModels[i].genreTitle) {
                    isSelectedArray.add(i)
                    break
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreEmphasisDetailsViewHolder =
        GenreEmphasisDetailsViewHolder(
            ViewHolderGenreEmphasisSettingBinding.inflate(LayoutInflater.from(context), parent, false).root
        )

    override fun onBindViewHolder(holder: GenreEmphasisDetailsViewHolder, position: Int) {
        holder.setAreaTextAndRadioButton(position)
    }

    override fun getItemCount(): Int = allGenreEmphasisViewModels.size

    fun removeAllIsSelectedArray() {
        isSelectedArray.clear()
        // A full rebind is needed because onBindViewHolder is what resets each visible row's icon
        // to inactive.
        notifyDataSetChanged()
    }

    /**
     * Walks the full list rather than isSelectedArray, so the result follows list order, not tap
     * order. Tapping positions 2 then 0 returns [all[0], all[2]]. The result is a new list, empty
     * when nothing is selected.
     */
    fun decisionGenres(): ArrayList<GenreEmphasisViewModel> {
        var genres = ArrayList<GenreEmphasisViewModel>()
        for (i in 0..allGenreEmphasisViewModels.size - 1) {
            if(isSelectedArray.contains(i)) genres.add(allGenreEmphasisViewModels[i])
        }
        return genres
    }

    inner class GenreEmphasisDetailsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun setAreaTextAndRadioButton(position: Int) {
            val constLayout = itemView.findViewById<ConstraintLayout>(R.id.item_container)
            val genreColorLayout = itemView.findViewById<LinearLayout>(R.id.ll_genre_color)
            val genreEmphasisColorView = itemView.findViewById<View>(R.id.genre_emphasis_color_view)
            val genreEmphasisTitle = itemView.findViewById<TextView>(R.id.genre_emphasis_title)
            val genreEmphasisCheckBox = itemView.findViewById<ImageView>(R.id.genre_emphasis_check_box)
            genreColorLayout?.visibility = View.VISIBLE
            genreEmphasisTitle?.text = allGenreEmphasisViewModels[position].genreTitle
            // If the title view is missing, the safe call yields null and this cast throws, since
            // null cannot be cast with as to a non-null type.
            val layoutParams = genreEmphasisTitle?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = context.resources.getDimension(R.dimen.program_schedule_genre_title_start_margin).toInt()
            genreEmphasisTitle?.layoutParams = layoutParams
            // mutate gives this row its own drawable state, so tinting one dot does not recolor
            // other rows loaded from the same resource.
            val genreColorDrawable = context.resources.getDrawable(R.drawable.genre_emphasis_color_circle, null).mutate()
            genreColorDrawable.setTint(allGenreEmphasisViewModels[position].genreColor)
            genreColorDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
            genreEmphasisColorView?.background = genreColorDrawable
            // The icon is set on every bind because recycled holders may still show another row's
            // state.
            if(isSelectedArray.contains(position)) genreEmphasisCheckBox?.setImageResource(R.mipmap.ic_32_btn_check_active)
            else genreEmphasisCheckBox?.setImageResource(R.mipmap.ic_32_btn_check_inactive_01)
            // The listener is reassigned on each bind so the captured position matches the row now
            // shown.
            constLayout?.setOnClickListener {
                Exclusive.normal().tap { onClickCheckBox(genreEmphasisCheckBox!!, position) }
            }
        }

        /**
         * Updates only the selection and the tapped icon directly, without any notify call.
         */
        private fun onClickCheckBox(genreEmphasisCheckBox: ImageView, position: Int) {
            if(!isSelectedArray.contains(position)) {
                isSelectedArray.add(position)
                genreEmphasisCheckBox.setImageResource(R.mipmap.ic_32_btn_check_active)
            } else {
                // Looking up the value's index first removes the position value itself, not the
                // element at that index. For example, [3, 1] with a tap on position 1 gives
                // indexOf 1 = 1, leaving [3].
                isSelectedArray.removeAt(isSelectedArray.indexOf(position))
                genreEmphasisCheckBox.setImageResource(R.mipmap.ic_32_btn_check_inactive_01)
            }
        }
    }
}
