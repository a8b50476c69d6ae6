/*
 * A NestedScrollView that reports its visible vertical range to a listener whenever its size or
 * scroll position changes, and signals once per gesture when a finger moves upward. The range is
 * the scroll offset and view height divided by the scale set through setNowScale, widened by
 * OFFSET_SCROLL on each side, so the scale must be set to a non-zero value before either callback
 * runs.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class TVerTableContentsScrollView extends NestedScrollView{

    private final String TAG = getClass().getSimpleName();
    /**
     * Margin in unscaled units added above the top and below the bottom of every reported range.
     */
    public static final int OFFSET_SCROLL = 200;

    /**
     * Divisor that converts scaled scroll pixels back to content units; both range calculations
     * divide by it.
     */
    private float nowScale;

    /**
     * Y of the last ACTION_DOWN, the reference point for detecting an upward move.
     */
    private float startY;
    //发分发了
    private boolean dispatched;
    //自身的高度
    private int selfHeight;

    private TVerTableContentScrollListener scrollListener;
    public interface TVerTableContentScrollListener{
        void onScrollUpStart();

        void onScrollChanged(int scrolly , int scrollyBottom);
    }
    public void setNowScale(float nowScale){
        this.nowScale = nowScale;
    }

    public void setScrollListener(TVerTableContentScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public TVerTableContentsScrollView(Context context) {
        this(context , null);
    }

    public TVerTableContentsScrollView(Context context, AttributeSet attrs) {
        this(context , attrs , 0);
    }

    public TVerTableContentsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored so onScrollChanged can compute the bottom edge. For example, scrollY 600, height
        // 1000 and scale 2 give curY 300, bottom 800, and the listener gets (100, 1000).
        selfHeight = h;
        //ListenerをNullでない場合
        if( scrollListener != null ){
            //初期状態
            int curY = (int)( getScrollY() / nowScale );
            int curYBottom = curY + (int)( selfHeight / nowScale );
            scrollListener.onScrollChanged(curY -  OFFSET_SCROLL , curYBottom + OFFSET_SCROLL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if( scrollListener != null ){
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Fires only when the finger has gone above the touch-down point by more than
                    // 20 px; the dispatched flag limits this to once until the next DOWN, UP or
                    // CANCEL resets it.
                    if (y < startY && Math.abs(y - startY) > 20 && !dispatched) {
                        dispatched = true;
                        scrollListener.onScrollUpStart();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    dispatched = false;
                    startY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = 0;
                    dispatched = false;
                    break;
            }
        }
        // The event is always handed on, so the listener never blocks normal scrolling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if( scrollListener != null ){
            int curY = (int)( getScrollY() / nowScale );
            int curYBottom = curY + (int)( selfHeight / nowScale );
            scrollListener.onScrollChanged(curY - OFFSET_SCROLL , curYBottom + OFFSET_SCROLL);
        }

        // The listener is notified before the superclass handles the scroll change.
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
