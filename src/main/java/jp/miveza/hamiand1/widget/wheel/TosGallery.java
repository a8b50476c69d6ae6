/*
 * Lays out the adapter's rows as child views stacked around a selected position and turns vertical
 * drags into changes of that position. onTouchEvent adds finger movement to dragOffset, steps
 * selectedPosition when the offset passes half a row, and asks for a new layout. onLayout then
 * rebuilds the rows near the selection, passing the old child views back to the adapter for reuse.
 * On release, setSelection clears the offset and reports the row through fireSelection. It stops
 * at the first and last rows, and rows are spaced by the height of the selected row.
 */
package jp.miveza.hamiand1.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A vertical strip of the adapter's rows that is dragged by touch and settles with one row in its
 * middle: that row is the selection.
 */
public class TosGallery extends TosAdapterView<Adapter> {

    /** Rows shown at once when the height is not fixed by the parent. */
    private static final int VISIBLE_ROWS = 5;

    /** Layout parameters of a row; the height is the row height. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private Adapter adapter;
    /**
     * Index of the middle row; 0 when there are no rows.
     */
    private int selectedPosition;
    /** Distance dragged away from the selected row, in pixels (positive: towards later rows). */
    private float dragOffset;
    /**
     * Y of the previous touch event, the base of each move's delta.
     */
    private float lastY;

    public TosGallery(Context context) {
        super(context);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Starts again at row 0 without telling the listener; setSelection is what reports a row.
        this.adapter = adapter;
        selectedPosition = 0;
        dragOffset = 0;
        requestLayout();
    }

    /** Puts the row at position in the middle and reports it. */
    public void setSelection(int position) {
        int count = getCount();
        if (count == 0) {
            selectedPosition = 0;
        } else {
            // Out-of-range positions are clamped: with 10 rows, 15 gives 9 and -3 gives 0.
            selectedPosition = Math.max(0, Math.min(position, count - 1));
        }
        dragOffset = 0;
        requestLayout();
        // With no rows, -1 makes the listener hear onNothingSelected.
        fireSelection(count == 0 ? -1 : selectedPosition, null);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Measures the row at the inner width; its height is the positive height of its layout params,
     * or its natural height otherwise.
     */
    private View makeRow(int position, View convertView) {
        View row = adapter.getView(position, convertView, this);
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        int width = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int height = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        row.measure(width, height);
        return row;
    }

    private int rowHeight() {
        if (getCount() == 0) {
            return 0;
        }
        // Rows are taken to share one height, so the first child, or a fresh row 0 before any
        // layout, stands for all of them.
        View row = getChildCount() > 0 ? getChildAt(0) : makeRow(0, null);
        return row.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Sets the width first so that makeRow, called through rowHeight, measures rows at that
        // width.
        setMeasuredDimension(width, 0);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height the view fits five rows: rows of 48px and no padding give
            // 240, cut to 200 under an AT_MOST of 200.
            height = rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Keeps the current children to hand back to the adapter as convertViews once they are
        // removed.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int count = getCount();
        if (count == 0) {
            return;
        }
        // At least 1, so the reach division below cannot divide by zero.
        int rowHeight = Math.max(1, makeRow(selectedPosition, old.length > 0 ? old[0] : null).getMeasuredHeight());
        // centerTop puts the selected row in the vertical middle of the view.
        int centerTop = (getHeight() - rowHeight) / 2;
        // Rows on each side: a height of 240 and rows of 48 give 240 / 96 + 2 = 4, so up to nine
        // rows, the extra ones covering a drag.
        int reach = getHeight() / (2 * rowHeight) + 2;
        int reused = 0;
        for (int position = selectedPosition - reach; position <= selectedPosition + reach; position++) {
            if (position < 0 || position >= count) {
                continue;
            }
            View row = makeRow(position, reused < old.length ? old[reused++] : null);
            // Each row's top follows its distance from the selection, less the drag: with
            // centerTop 96, rows of 48 and an offset of 10, the next row sits at 96 + 38 = 134.
            int top = centerTop + Math.round((position - selectedPosition) * rowHeight - dragOffset);
            // With preventRequestLayout true, adding the row during layout does not ask for
            // another layout.
            addViewInLayout(row, -1, row.getLayoutParams() != null ? row.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight), true);
            row.layout(getPaddingLeft(), top, getPaddingLeft() + row.getMeasuredWidth(), top + row.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int rowHeight = Math.max(1, rowHeight());
                // Moving the finger up gives a positive offset; each step below moves one row and
                // takes one row height off the offset.
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                while (dragOffset > rowHeight / 2f && selectedPosition < count - 1) {
                    selectedPosition++;
                    dragOffset -= rowHeight;
                }
                while (dragOffset < -rowHeight / 2f && selectedPosition > 0) {
                    selectedPosition--;
                    dragOffset += rowHeight;
                }
                // the first and last rows can't be dragged past the middle
                if ((selectedPosition == 0 && dragOffset < 0) || (selectedPosition == count - 1 && dragOffset > 0)) {
                    dragOffset = 0;
                }
                // The new position and offset take effect in onLayout.
                requestLayout();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the offset and reports the selected row, even when it has not
                // changed.
                setSelection(selectedPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
