/*
 * Draws TosGallery's rows and then two lines over them. The lines are one row height apart and
 * centred vertically, so they frame the selected row that TosGallery keeps in the middle.
 */
package jp.miveza.hamiand1.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The picker wheel: a TosGallery that marks the middle row, the selection, with a line above and
 * below it.
 */
public class WheelView extends TosGallery {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Uses the same (height - rowHeight) / 2 top as TosGallery's middle row; drawing after the
        // children puts the lines on top, and with no rows nothing is drawn.
        int rowHeight = getChildAt(0).getHeight();
        float top = (getHeight() - rowHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
    }
}
