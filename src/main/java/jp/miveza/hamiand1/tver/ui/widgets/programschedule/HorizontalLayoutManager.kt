/*
 * Lays out schedule items in a left-to-right row that scrolls only horizontally, and passes each
 * horizontal scroll step to an optional listener before LinearLayoutManager moves the children, so
 * another view can follow the same offset.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 横方向固定のLayoutManager
 *
 */
class HorizontalLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * When null, scrolling goes ahead with no notification.
     */
    var scrollListener : ProgramInformationScrollListener? = null

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        scrollListener?.scrollHorizontallyBy(dx, recycler, state)
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    interface ProgramInformationScrollListener {
        fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        )
    }
}
