/*
 * Shows a bottom sheet where the user picks which genres to emphasise. createInstance stores the
 * selected list and the full list of genres as Serializable arguments. The inner Dialog reads both
 * lists back while it is being built, gives them to GenreEmphasisSettingCustomView and registers
 * itself as that view's listener. When the view reports a decision, the dialog passes the list on
 * to decisionGenresListener and closes; the back image only closes it. The sheet opens fully
 * expanded, cannot be dragged, and uses the theme from getTheme.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentGenreEmphasisSettingBinding
import jp.miveza.hamiand1.tver.domainModel.viewmodel.GenreEmphasisViewModel
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.genre.GenreEmphasisSettingCustomView

class GenreEmphasisSettingFragment : DialogFragment() {
    /**
     * This listener is not kept in the arguments, so the caller must set it each time, and a
     * re-created fragment has it null.
     */
    var decisionGenresListener: DecisionGenresListener? = null

    interface DecisionGenresListener {
        fun changeDecisionGenres(decisionGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext())
    }

    /**
     * It is an inner class so it can read the fragment's arguments and listener; theme here is the
     * fragment's getTheme value.
     */
    inner class Dialog(context: Context) : BottomSheetDialog(context, theme), GenreEmphasisSettingCustomView.DecisionGenresListener {
        private var genreEmphasisSettingCustomView: GenreEmphasisSettingCustomView? = null
        init {
            setContentView(inflateContentView())

            val layoutParams = behavior
            // With a peek height of 0 and hiding allowed, the collapsed state would show nothing.
            layoutParams.peekHeight = 0
            layoutParams.isHideable = true
            layoutParams.isDraggable = false
            layoutParams.isFitToContents = true

            dismissWithAnimation = true

            // The state is set last, after the other settings, so the sheet opens at full height
            // instead of at the peek height of 0.
            layoutParams.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun inflateContentView(): View {
            val binding = FragmentGenreEmphasisSettingBinding.inflate(layoutInflater, null, false)

            // Both lists must be in the arguments, as createInstance puts them.
            val selectedGenreEmphasisViewModels = arguments?.getSerializable(SELECTED_GENRE_EMPHASIS_VIEW_MODELS) as ArrayList<GenreEmphasisViewModel>
            val allGenreEmphasisViewModels = arguments?.getSerializable(ALL_GENRE_EMPHASIS_VIEW_MODELS) as ArrayList<GenreEmphasisViewModel>
            genreEmphasisSettingCustomView = binding.genreEmphasisSettingCustomView
            // The listener is registered before the lists are loaded, so the view's decision and
            // back taps reach this dialog.
            genreEmphasisSettingCustomView?.decisionGenresListener = this
            genreEmphasisSettingCustomView?.initRecyclerView(selectedGenreEmphasisViewModels, allGenreEmphasisViewModels)

            return binding.root
        }

        override fun changeDecisionGenres(decisionGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>) {
            // The list is passed on before dismiss is called.
            decisionGenresListener?.changeDecisionGenres(decisionGenreEmphasisViewModels)
            dismiss()
        }

        override fun backImageClicked() {
            dismiss()
        }
    }

    /**
     * The fragment's own dialog setup and the Dialog constructor both use this style.
     */
    override fun getTheme(): Int {
        return R.style.Theme_RoundedBottomSheetDialog
    }

    companion object {
        private const val SELECTED_GENRE_EMPHASIS_VIEW_MODELS = "selectedGenreEmphasisViewModels"
        private const val ALL_GENRE_EMPHASIS_VIEW_MODELS = "allGenreEmphasisViewModels"

        fun createInstance(
            selectedGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>,
            allGenreEmphasisViewModels: ArrayList<GenreEmphasisViewModel>
        ): GenreEmphasisSettingFragment {

            val genreEmphasisSettingFragment = GenreEmphasisSettingFragment()
            val bundle = Bundle()
            bundle.putSerializable(SELECTED_GENRE_EMPHASIS_VIEW_MODELS, selectedGenreEmphasisViewModels)
            bundle.putSerializable(ALL_GENRE_EMPHASIS_VIEW_MODELS, allGenreEmphasisViewModels)

            genreEmphasisSettingFragment.arguments = bundle

            return genreEmphasisSettingFragment
        }
    }
}
