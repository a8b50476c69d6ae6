/*
 * Supplies the columns of the schedule table, each a NewsroomProgramsColumnView bound to one
 * NewsroomProgramsViewModel from programsArrays. onScroll only stores the visible pixel range, and
 * each bind passes that range to changeShowAndDisMiss. Columns already bound keep their old range
 * until they are bound again.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.domainModel.viewmodel.NewsroomProgramsViewModel

class ProgramScheduleTableItemAdapter(val context: Context) : RecyclerView.Adapter<ProgramScheduleTableItemAdapter.ProgramScheduleItemViewHolder>() {

    /**
     * This class makes no notify calls, so changes to this list reach the screen only through
     * whoever changes it.
     */
    var programsArrays = ArrayList<NewsroomProgramsViewModel>()

    private var topPixel = 0
    private var bottomPixel = 0

    fun onScroll(top: Int, bottom: Int) {
        topPixel = top
        bottomPixel = bottom
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgramScheduleItemViewHolder {
        return ProgramScheduleItemViewHolder(
            NewsroomProgramsColumnView(context)).also { programScheduleItemViewHolder ->
            programScheduleItemViewHolder.setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(
        holder: ProgramScheduleItemViewHolder,
        position: Int
    ) {
        with(holder.itemView) {
            // This cast holds because onCreateViewHolder only ever creates
            // NewsroomProgramsColumnView items.
            this as NewsroomProgramsColumnView
            this.resetViews(programsArrays[position])
            this.changeShowAndDisMiss(topPixel, bottomPixel)
        }
    }

    override fun getItemCount(): Int {
        return programsArrays.size
    }

    class ProgramScheduleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
