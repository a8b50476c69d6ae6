/*
 * Text view that stores a rectangle as four pixel edges set by callers and checks whether that
 * rectangle overlaps a given one. The stored edges are not used for this view's drawing or layout
 * here.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TVerItemTextView extends AppCompatTextView {
    private int leftPixel;
    private int topPixel;
    private int rightPixel;
    private int bottomPixel;
    private boolean activeAble;

    public TVerItemTextView(Context context) {
        this(context, null);
    }

    public TVerItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVerItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLeftPixel(int leftPixel) {
        this.leftPixel = leftPixel;
    }

    public void setTopPixel(int topPixel) {
        this.topPixel = topPixel;
    }

    public void setRightPixel(int rightPixel) {
        this.rightPixel = rightPixel;
    }

    public void setBottomPixel(int bottomPixel) {
        this.bottomPixel = bottomPixel;
    }

    public int getLeftPixel() {
        return leftPixel;
    }

    public int getTopPixel() {
        return topPixel;
    }

    public int getRightPixel() {
        return rightPixel;
    }

    public int getBottomPixel() {
        return bottomPixel;
    }

    public boolean setShowOrDismiss(int l, int t, int r, int b) {
        // Inclusive overlap test: true when the stored box and l,t,r,b meet or intersect on both
        // axes. Example: stored 0,0,100,50 with query 100,50,200,80 gives true, because the edges
        // touch. A query starting at l 101 gives false. Edges that were never set are all 0.
        return bottomPixel >= t && topPixel <= b && leftPixel <= r && rightPixel >= l;
    }
}
