/*
 * Shows a list of areas, read from the listener, with a check icon on the row whose area equals
 * listener.selectedAreaInfo. The adapter keeps no copy of its own, so the row count and each row's
 * content come from the listener on every call. A tap runs through Exclusive.normal().tap and
 * reports the area via onAreaSelected. It then rebinds the previously selected row and the tapped
 * row so that the check icon moves.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule.area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ViewHolderChoiceAreaSettingBinding
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.programschedule.AreaListAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

class ChoiceAreaSettingAdapter(
    private val listener: AreaListAdapter.OnItemSelectListener
) : RecyclerView.Adapter<ChoiceAreaSettingAdapter.ChoiceAreaSettingViewHolder>() {

    /**
     * The count is read live from the listener, so RecyclerView only sees changes to areaList
     * after the adapter is notified.
     */
    override fun getItemCount(): Int = listener.areaList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChoiceAreaSettingViewHolder = ChoiceAreaSettingViewHolder(parent)

    override fun onBindViewHolder(holder: ChoiceAreaSettingViewHolder, position: Int) {
        val areaInfo = listener.areaList[position]

        holder.text = areaInfo.areaName
        // Uses equals on the area object, not the position, to decide which row shows the check.
        holder.checkIconVisible = areaInfo == listener.selectedAreaInfo

        holder.setOnClickListener {
            Exclusive.normal().tap {
                // Read before onAreaSelected, so the old row's index is kept even if that call
                // updates the listener's selection.
                val selectedPosition = listener.selectedPosition
                listener.onAreaSelected(areaInfo)
                // A negative index means nothing was selected before. For example, with -1 and a
                // tap on row 2, only row 2 is refreshed.
                if (selectedPosition >= 0) {
                    // Only the two-argument onBindViewHolder is overridden, so the payload is not
                    // read and the row is fully rebound.
                    notifyItemChanged(selectedPosition, false)
                }
                // position is the index captured when this row was bound.
                notifyItemChanged(position, false)
            }
        }
    }

    inner class ChoiceAreaSettingViewHolder : RecyclerView.ViewHolder {
        private val binding: ViewHolderChoiceAreaSettingBinding

        var text: CharSequence?
            get() = binding.textArea.text
            set(value) {
                binding.textArea.text = value
            }

        var checkIconVisible: Boolean
            get() = binding.checkIcon.visibility == View.VISIBLE
            set(value) {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when the selection moves.
                binding.checkIcon.visibility = if (value) View.VISIBLE else View.INVISIBLE
            }

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ViewHolderChoiceAreaSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        constructor(binding: ViewHolderChoiceAreaSettingBinding) : super(binding.root) {
            this.binding = binding
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            binding.root.setOnClickListener(listener)
        }
    }
}
