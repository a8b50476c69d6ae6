/*
 * A NestedScrollView for the schedule table contents that reports its visible vertical range and
 * the start of an upward drag to a listener. dispatchTouchEvent watches each gesture before
 * passing it on unchanged. When a move lies more than 20 px above the down position,
 * onScrollUpStart fires once per gesture, and up or cancel resets this. onScrollChanged and
 * onSizeChanged both report the top and bottom of the visible window, with scrollY divided by
 * nowScale.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.absoluteValue

class ProgramScheduleTableContentsScrollView : NestedScrollView {

    /**
     * Widens the reported range on both sides. It is never changed here, so it stays 0.
     */
    private var OFFSET_SCROLL = 0
    /**
     * Last height from onSizeChanged, used as the length of the visible window.
     */
    private var selfHeight = 0

    var scrollListener: ProgramScheduleTableContentScrollListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isNestedScrollingEnabled = false
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface ProgramScheduleTableContentScrollListener {
        fun onScrollChanged(top: Int, bottom: Int)
        fun onScrollUpStart()
    }

    private var startY = 0f
    private var dispatched = false
    /**
     * Divisor that turns scrollY into reported coordinates. Nothing in this class sets it.
     */
    var nowScale = 1f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (null != scrollListener) {
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    dispatched = false
                    startY = y
                }

                // Example: with startY at 300 and y at 275, the gap is 25, which is over 20, so
                // the listener fires. Later moves in the same gesture do not fire it again.
                MotionEvent.ACTION_MOVE -> if (y < startY) {
                    if ((y - startY).absoluteValue > 20 && !dispatched) {
                        dispatched = true
                        scrollListener?.onScrollUpStart()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    startY = 0f
                    dispatched = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    startY = 0f
                    dispatched = false
                }
            }
        }
        // The tracking never consumes the event, so scrolling behaves as usual.
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (null != scrollListener) {
            // Example: a scrollY of 600 with nowScale 1.5 gives 400, and a height of 800 then
            // reports the range 400 to 1200.
            val nowScrollY = (scrollY / nowScale).toInt()
            scrollListener?.onScrollChanged(nowScrollY - OFFSET_SCROLL, nowScrollY + selfHeight + OFFSET_SCROLL)
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stored before notifying, so the report uses the new height.
        selfHeight = h
        if (null != scrollListener) {
            scrollListener?.onScrollChanged((scrollY / nowScale).toInt() - OFFSET_SCROLL, (scrollY / nowScale).toInt() + selfHeight + OFFSET_SCROLL)
        }
    }

}
