/*
 * A RelativeLayout that ignores the sizes offered by its parent and measures itself at
 * PinchViewHelper.PINCH_SECTION_WIDTH wide and 9/16 of that tall, a 16:9 box.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;

public class PinchRelativeLayout extends RelativeLayout {

    public PinchRelativeLayout(Context context) {
        super(context);
    }

    public PinchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = PinchViewHelper.PINCH_SECTION_WIDTH;
        // Integer division truncates, e.g. a width of 100 gives 56 rather than 56.25; multiplying
        // before dividing keeps the loss to that one truncation.
        int height = PinchViewHelper.PINCH_SECTION_WIDTH * 9 / 16;
        // Only the sizes are replaced; the parent's measure modes are reused unchanged.
        int w = View.MeasureSpec.makeMeasureSpec(width, widthMode);
        int h = View.MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(w, h);
    }
}
