/*
 * A ViewPager whose page swiping can be switched off at run time: swipeLock(true) makes
 * canScrollHorizontally report false and makes both touch handlers return false without passing
 * the event to ViewPager, so no drag starts; swipeLock(false) restores normal paging.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * スワイプを切り替えられるViewPager
 */

public class LockableViewPager extends ViewPager {

    // スワイプを禁止するかどうか
    private boolean swipeLock;

    /**
     * The field's default of false leaves swiping enabled, the same as the two-argument
     * constructor sets explicitly.
     */
    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeLock = false;
    }

    /**
     * スワイプ禁止にするかどうか
     *
     * @param val スワイプ禁止にするかどうか
     */
    public void swipeLock(boolean val) {
        swipeLock = val;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !swipeLock;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !swipeLock && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeLock && super.onTouchEvent(ev);
    }
}
