/*
 * Lists the areas held by the listener as rows, shows a check icon on the row equal to the
 * listener's selected area, and reports a tapped row's area back to the listener. The adapter
 * stores no list of its own, so count, text and selection are read from the listener on every
 * call, and the adapter has to be notified when that list or selection changes.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.programschedule.PopupAreaItemViewHolder
import jp.miveza.hamiand1.tver.util.Exclusive

class AreaListAdapter(
        private val listener: OnItemSelectListener,
        private val afterSelected: () -> Unit = {}
    ) : RecyclerView.Adapter<PopupAreaItemViewHolder>() {

    interface OnItemSelectListener {
        val areaList: List<AreaInfo>
        val selectedAreaInfo: AreaInfo?
        val selectedPosition get() = selectedAreaInfo?.let { areaList.indexOf(it) } ?: RecyclerView.NO_POSITION

        fun onAreaSelected(selected: AreaInfo)
    }

    override fun getItemCount(): Int = listener.areaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupAreaItemViewHolder = PopupAreaItemViewHolder(parent)

    override fun onBindViewHolder(holder: PopupAreaItemViewHolder, position: Int) {
        with(holder) {
            val item = listener.areaList[position]
            text = item.areaName
            // Compared with equals, so a row is checked only when its area equals the listener's
            // current selection.
            checkIconVisible = item == listener.selectedAreaInfo
            setOnClickListener {
                Exclusive.normal().tap {
                    listener.onAreaSelected(listener.areaList[position])
                    // Defaults to doing nothing and runs only after the listener has been given
                    // the tapped area.
                    afterSelected()
                }
            }
        }
    }
}
