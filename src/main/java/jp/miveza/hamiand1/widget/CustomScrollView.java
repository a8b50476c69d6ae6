/*
 * A ScrollView that passes every scroll change to an optional ScrollViewListener. When the
 * vertical move in one change exceeds SCROLLLIMIT pixels, it also reports the direction to an
 * optional ScrollListener. Each listener is held in a single field, so setting one replaces the
 * previous one.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private ScrollListener mListener;
    /**
     * Threshold in pixels per change; a move of exactly 5 reports no direction.
     */
    private static final int SCROLLLIMIT = 5;
    public static final int SCROLL_UP = 0x01;
    public static final int SCROLL_DOWN = 0x10;
    private ScrollViewListener scrollViewListener = null;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }

        // A falling scroll position is reported as SCROLL_DOWN: going from oldy 100 to y 90 is a
        // move of 10, above 5, so SCROLL_DOWN is sent; a rise reports SCROLL_UP.
        if (oldy > y){
            if(oldy - y > SCROLLLIMIT)
                if(mListener != null)
                    mListener.scrollOritention(SCROLL_DOWN);
        } else if(oldy < y){
            if(y - oldy > SCROLLLIMIT)
                if(mListener != null)
                    mListener.scrollOritention(SCROLL_UP);
        }
    }

    public void setScrollListener(ScrollListener listener){
        mListener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(CustomScrollView v, int x, int y, int oldx, int oldy);
    }

    public interface ScrollListener{
        void scrollOritention(int orientation);
    }
}
