/*
 * Adds spacing around items of a RecyclerView that must use a GridLayoutManager, as the unchecked
 * cast requires: leftRight and topBottom set the horizontal and vertical gaps, items whose span
 * size is PINCH_SPAN_SIZE get none, and the rest get offsets chosen by their row and column.
 */
package jp.miveza.hamiand1.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHelper;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SimpleDividerItemDecoration(int left, int top) {
	    leftRight = left;
        topBottom = top;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int itemCount = lm.getItemCount();
        // Items in a partly filled last row; e.g. 5 items over 2 spans leaves 1, while 4 items
        // leaves 0.
        int pullUpCount = itemCount % lm.getSpanCount();

        int childadp = parent.getChildAdapterPosition(view);

        int size = lm.getSpanSizeLookup().getSpanSize(childadp);
        int pullDown = 0;
        if(size == PinchViewHelper.PINCH_SPAN_SIZE){
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = 0;
            outRect.right = 0;
            return;
        }else if(lm.getSpanSizeLookup().getSpanSize(0) == PinchViewHelper.PINCH_SPAN_SIZE){
            // When the first item spans PINCH_SPAN_SIZE slots, the slots it fills beyond one are
            // added to each index so the column test counts from where that item ends.
            pullDown = PinchViewHelper.PINCH_SPAN_SIZE -1;
        }

            if(lm.getOrientation() == GridLayoutManager.VERTICAL){
                // Last-row test: with 2 spans and 4 items, positions above 4-2-1=1, i.e. 2 and 3,
                // get the bottom gap; with 5 items only position 4 does.
                if(pullUpCount == 0 && childadp > itemCount-lm.getSpanCount()-1){
                    outRect.bottom = topBottom;
                }else if(pullUpCount != 0 && childadp > itemCount - pullUpCount -1) {
                    outRect.bottom = topBottom;
                }
                // An index completing a row gets half the gap on its left and the full gap on its
                // right, the others the reverse, so two neighbours together leave leftRight
                // between them.
                if( (childadp+pullDown+1) % lm.getSpanCount() == 0){
                    outRect.left = leftRight/2;
                    outRect.right = leftRight;
                }else{
                    outRect.left = leftRight;
                    outRect.right = leftRight/2;
                }
                outRect.top = topBottom;
            }else{
                if(pullUpCount == 0 && childadp > itemCount-lm.getSpanCount()-1){
                    outRect.right = leftRight;
                }else if(pullUpCount != 0 && childadp > itemCount - pullUpCount -1) {
                    outRect.right = leftRight;
                }
                // Horizontal grids skip pullDown, and an index that completes a span group gets
                // the bottom gap.
                if( (childadp+1) % lm.getSpanCount() == 0){
                    outRect.bottom = topBottom;
                }
                outRect.top = topBottom;
                outRect.left = leftRight;
            }

    }
}
