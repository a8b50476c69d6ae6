/*
 * Once it has a dispatch view, this RecyclerView hands its own touch events to that view's
 * onTouchEvent instead of handling them itself. With none set it behaves as a plain RecyclerView.
 * Nested scrolling is turned off at construction.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoDispatchTouchEventRecyclerView extends RecyclerView {

    private View dispatchView;

    public void setDispatchView(View dispatchView) {
        this.dispatchView = dispatchView;
    }

    public NoDispatchTouchEventRecyclerView(Context context) {
        this(context, null);
    }

    public NoDispatchTouchEventRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDispatchTouchEventRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchView == null) {
            return super.onTouchEvent(e);
        } else {
            // The other view's return value decides whether this view reports the event as
            // consumed.
            return dispatchView.onTouchEvent(e);
        }
    }
}
