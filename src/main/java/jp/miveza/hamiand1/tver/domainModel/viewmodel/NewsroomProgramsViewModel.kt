/*
 * Holds one broadcaster's program view models and builds a ProgramItemLayout for each of them, in
 * list order. init does its work only once, so programViewModel must be filled before the first
 * init call; later changes to it are not reflected in the layouts.
 */
package jp.miveza.hamiand1.tver.domainModel.viewmodel

import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramItemLayout

class NewsroomProgramsViewModel(val broadcastId: String) {

    var programViewModel: List<ProgramInformationViewModel> = listOf()
    var programInformationLayouts: ArrayList<ProgramItemLayout> = arrayListOf()
    var isInited: Boolean = false

    fun init(fragment: ProgramScheduleFragment, listener: (ProgramInformationViewModel, Int) -> Unit) {
        if (isInited) {
            return
        }
        programInformationLayouts = ArrayList()

        var no: Int = 0
        for (programInfo: ProgramInformationViewModel in this.programViewModel) {
            // Copied into a val so each click lambda keeps its own index (0 for the first program,
            // 1 for the second) and not the final counter value.
            val now = no
            val programItemLayout = ProgramItemLayout(
                fragment,
                programInfo
            ) { listener(programInfo, now) }

            programInformationLayouts.add(programItemLayout)
            no++
        }
        isInited = true
    }
}
