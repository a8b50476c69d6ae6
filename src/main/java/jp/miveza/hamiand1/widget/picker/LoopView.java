/*
 * Draws a column of text items centred on a selected index and turns vertical drags into changes
 * of that index. setItems fills the list and resets the selection. onTouchEvent adds finger
 * movement to dragOffset and steps selectedItem whenever the offset passes half an item. onDraw
 * places each item by its distance from the selection, less that offset. Releasing the finger
 * clears the offset, so the wheel jumps straight to the selected item without animation; no
 * listener is told, and the caller reads the result with getSelectedItem.
 */
package jp.miveza.hamiand1.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel of text items dragged by touch; the item in the middle is the selected one. By
 * default the items loop (after the last comes the first again); setNotLoop() stops at both ends.
 */
public class LoopView extends View {

    /** Items shown at once. */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Paint of the items above and below the middle; centerTextPaint is larger and black for the
     * selected item.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Private copy of the caller's list, so later changes to that list do not reach the wheel.
     */
    private final List<String> items = new ArrayList<>();
    private boolean loop = true;
    /**
     * Index of the middle item, kept within 0..items.size()-1 while there are items.
     */
    private int selectedItem;
    /** Distance dragged away from the selected item, in pixels (positive: towards later items). */
    private float dragOffset;
    /**
     * Y of the previous touch event, the base of each move's delta.
     */
    private float lastY;
    /**
     * 40dp, e.g. 80px at density 2; sets both the spacing of the items and the view's natural
     * height.
     */
    private final float itemHeight;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(20 * density);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1f, density));
    }

    /**
     * A null list gives an empty wheel; the selection goes back to the first item.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        selectedItem = 0;
        dragOffset = 0;
        invalidate();
    }

    /**
     * Turns looping off for good; nothing here turns it back on.
     */
    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /** Puts the item at position in the middle; positions outside the items are ignored. */
    public void setInitPosition(int position) {
        // Before setItems the list is empty, so an earlier call is ignored.
        if (position >= 0 && position < items.size()) {
            selectedItem = position;
            dragOffset = 0;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural height is five items plus padding, e.g. 5 × 80 = 400px at density 2 with no
        // padding; resolveSize lets an exact or smaller size from the parent win.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items.size();
        if (count == 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The two lines frame the middle slot, half an item above and below the centre.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, linePaint);
        // reach is 3, so seven items are drawn, one more on each side than fit, so an item sliding
        // in during a drag is already there.
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = -reach; i <= reach; i++) {
            int position = selectedItem + i;
            if (loop) {
                // Wraps negative positions too: with 10 items and selection 0, i = -2 gives ((-2 %
                // 10) + 10) % 10 = 8.
                position = ((position % count) + count) % count;
            } else if (position < 0 || position >= count) {
                continue;
            }
            // A positive offset moves every item up, towards the next one.
            float y = centerY + i * itemHeight - dragOffset;
            Paint paint = i == 0 ? centerTextPaint : textPaint;
            // Subtracting half of descent + ascent (ascent is negative) centres the text's height
            // on y.
            canvas.drawText(items.get(position), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = items.size();
        if (count == 0) {
            // With no items the touch is not consumed and goes to the parent.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                // Moving the finger up gives a positive offset; each step moves one item and takes
                // one itemHeight off: with itemHeight 80 and offset 130 the selection advances
                // twice and the offset ends at -30.
                while (dragOffset > itemHeight / 2 && (loop || selectedItem < count - 1)) {
                    selectedItem = (selectedItem + 1) % count;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && (loop || selectedItem > 0)) {
                    selectedItem = (selectedItem - 1 + count) % count;
                    dragOffset += itemHeight;
                }
                // Without looping the ends hold: an offset pulling past the first or last item is
                // dropped.
                if (!loop && ((selectedItem == 0 && dragOffset < 0) || (selectedItem == count - 1 && dragOffset > 0))) {
                    dragOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release jumps to the selected item by clearing the offset.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
