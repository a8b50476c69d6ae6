/*
 * Builds a row of season tabs: the first tab means all seasons, and adapter position n maps to
 * seasons[n-1]. The selection is kept in _selectedPosition, where 0 means all. Tapping a season
 * selects it. Tapping the selected season again returns to all and fires onReselectSeason.
 * set_selectedPosition redraws only the old and new tabs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series

import android.view.HapticFeedbackConstants
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.viewmodel.SeasonEpisodes
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.TextTagViewHolder
import jp.miveza.hamiand1.tver.util.StringUtil

/**
 * シリーズ詳細シーズンリスト用アダプタ
 */
class SeriesSeasonsTabAdapter(
    private val seasons: List<SeasonEpisodes>,
    private val listener: OnSelectSeasonListener
) : RecyclerView.Adapter<TextTagViewHolder>() {

    interface OnSelectSeasonListener {
        /**
         * シーズン選択コールバック
         */
        fun onSelectSeason(selectedPosition: Int, season: SeasonEpisodes?)

        /**
         * シーズン再タップコールバック
         */
        fun onReselectSeason(reselectedPosition: Int, selectedPosition: Int, reselectedSeason: SeasonEpisodes, selectedSeason: SeasonEpisodes?)
    }

    /** 選択中のシーズンポジション(0が「すべて」の状態) */
    private var _selectedPosition = 0
    /** 選択中のシーズンポジション */
    val selectedPosition: Int get() = _selectedPosition
    /** 選択中のシーズンオブジェクト(未選択時はすべて) */
    val selectedSeason: SeasonEpisodes? get() {
        // Position 0 gives p = -1 and so null (all); position 3 gives seasons[2].
        val p = selectedPosition - 1
        return if (p < 0) null else seasons[p]
    }

    /**
     * One extra row is added for the all tab, so an empty season list still shows a single all
     * tab.
     */
    override fun getItemCount(): Int = seasons.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextTagViewHolder =
        TextTagViewHolder(parent)

    /**
     * Season titles are cut with StringUtil.ellipsizeEnd to TAG_TEXT_MAX_LENGTH (15); a null title
     * sets null text.
     */
    override fun onBindViewHolder(holder: TextTagViewHolder, position: Int) {
        val p = position - 1
        holder.isSelected = position == selectedPosition

        if (p < 0) {
            // 「すべて」表示
            holder.setText(R.string.all)
            holder.setOnClickListener{ v ->
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                set_selectedPosition(position)
                // Tapping all while it is already selected changes nothing in
                // set_selectedPosition, but the listener is still called with null.
                listener.onSelectSeason(selectedPosition, null)
            }
        } else {
            // シーズン表示
            holder.text = seasons[p].seasonTitle?.let { StringUtil.ellipsizeEnd(it, TAG_TEXT_MAX_LENGTH) }
            holder.setOnClickListener { v ->
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                if (selectedPosition == position) {
                    // 選択再タップ
                    set_selectedPosition(0)
                    // After the reset, selectedPosition is 0, so the listener receives the tapped
                    // position, 0, the tapped season and null.
                    listener.onReselectSeason(position, selectedPosition, seasons[p], null)
                } else {
                    // 選択
                    set_selectedPosition(position)
                    // Here selectedPosition equals the tapped position and is above 0, so the
                    // season passed is seasons[p].
                    listener.onSelectSeason(selectedPosition, if (selectedPosition > 0) seasons[selectedPosition - 1] else null)
                }
            }
        }
    }

    /**
     * 選択中シーズンポジションの変更
     * @param value シーズンポジション(0=すべて)
     */
    private fun set_selectedPosition(value: Int) {
        val p = selectedPosition
        // Selecting the same position again returns early and notifies nothing.
        if (p == value) return

        _selectedPosition = value
        // Both the old and the new positions are notified so each tab redraws its isSelected
        // state.
        notifyItemChanged(p, false)
        notifyItemChanged(value, false)
    }

    companion object {
        const val SEASON_ID_ALL = "all"    // シーズン全て選択時のID
        private const val TAG_TEXT_MAX_LENGTH = 15    // タブに表示する文字列の最大長
    }
}
