/*
 * Hosts the genre emphasis setting panel: a close image, a list driven by
 * GenreEmphasisSettingAdapter, a clear button and a decision button. Close taps and confirmed
 * selections are reported to decisionGenresListener, which the owner sets. The clear and decision
 * buttons respond only after initRecyclerView has run, since their click handlers are attached
 * there.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.genre

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.CustomViewGenreEmphasisSettingBinding
import jp.miveza.hamiand1.tver.domainModel.viewmodel.GenreEmphasisViewModel

class GenreEmphasisSettingCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding = CustomViewGenreEmphasisSettingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Nullable, so taps made before an owner assigns it are ignored.
     */
    var decisionGenresListener: DecisionGenresListener? = null

    interface DecisionGenresListener {
        fun changeDecisionGenres(decisionGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>)
        fun backImageClicked()
    }

    init {
        val backImageView = binding.backImage
        backImageView.setImageResource(R.mipmap.ic_32_close_bk)
        // The close image only notifies the listener; hiding the panel is left to the owner.
        backImageView.setOnClickListener {
            decisionGenresListener?.backImageClicked()
        }
    }

    /**
     * Each call builds a fresh adapter from the given lists, dropping any unconfirmed selection,
     * and points both buttons at that new adapter.
     */
    fun initRecyclerView(selectedGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>, allGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>) {
        val recyclerView = binding.recyclerView
        val adapter = GenreEmphasisSettingAdapter(context, selectedGenreEmphasisViewModels, allGenreEmphasisViewModels)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        val clearButtonLayout = binding.clearButton
        clearButtonLayout.setOnClickListener {
            adapter.removeAllIsSelectedArray()
        }
        val decisionButton = binding.decisionButton
        decisionButton.setOnClickListener {
            // Passes a new list in full-list order, possibly empty. The view itself stays open.
            var decisionGenreEmphasisViewModels = adapter.decisionGenres()
            decisionGenresListener?.changeDecisionGenres(decisionGenreEmphasisViewModels)
        }
    }
}
