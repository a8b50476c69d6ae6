/*
 * A ViewPager that ignores drags where the finger moves left while page index 3 is set and the
 * checked flag is false.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TutorialViewPager extends ViewPager {

    float downX;
    private int pageNum = 0;
    private boolean isChecked = false;

    public TutorialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Both hooks return false for such a drag, so it does not page until setChecked(true) or a
        // different page number is set.
        if (wasSwipeToRightEvent(ev) && pageNum == 3 && !isChecked) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (wasSwipeToRightEvent(ev) && pageNum == 3 && !isChecked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Stores X on ACTION_DOWN and returns false; on MOVE or UP returns true when X shrank, e.g.
     * down at 500 and move to 480 gives 20 > 0.
     */
    private boolean wasSwipeToRightEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                float distanceX = downX - ev.getX();
                return distanceX > 0;
            }
        }

        return false;
    }

    /**
     * The pager does not track this itself; the caller must keep it in step.
     */
    public void setPagingNumber(int pageNumber) {
        this.pageNum = pageNumber;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
