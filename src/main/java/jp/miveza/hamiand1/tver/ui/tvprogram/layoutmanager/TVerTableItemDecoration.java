/*
 * Scales every child of a RecyclerView by one shared factor and pads each item's right and bottom
 * edges by the extra size that scale adds to the given base width and height. The factor starts at
 * 1.5, the same value as the table's default scale constant.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.layoutmanager;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scales each child and reserves the extra space the scaled child needs.
 */
public class TVerTableItemDecoration extends RecyclerView.ItemDecoration {

    private int width;
    private int height;
    private float scale = 1.5f;

    public TVerTableItemDecoration(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: width 200, height 100 and scale 1.5 give a right offset of 100 and a bottom
        // offset of 50. At scale 1.0 the offsets are zero, and the int cast drops fractions.
        outRect.set(0, 0, (int) (width * (scale - 1)), (int) (height * (scale - 1)));
        // Children are rescaled here, while offsets are measured, so a new value from setScale
        // reaches a child the next time its offsets are computed.
        if (view.getScaleX() != scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
