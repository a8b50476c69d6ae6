package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment
import jp.miveza.hamiand1.tver.ui.tvprogram.layoutmanager.TVerTableItemDecoration

/**
 * The table decoration of the programme guide, starting at the guide's own default scale instead
 * of the older table's 1.5.
 */
class ProgramScheduleHorizontalItemDecoration(width: Int, height: Int) :
    TVerTableItemDecoration(width, height) {

    init {
        scale = ProgramScheduleFragment.TV_TABLE_ITEM_DEFAULT_SCALE
    }
}
