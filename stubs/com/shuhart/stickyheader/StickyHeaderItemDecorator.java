// Stand-in for shuhart StickyHeader's StickyHeaderItemDecorator (com.shuhart.stickyheader), which
// the registry doesn't serve. It draws the header of the topmost item's section pinned at the top
// of the list, pushed up by the next section's header as that one scrolls in.
package com.shuhart.stickyheader;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One header holder is created once and reused; it is rebound and measured to the list's width
 * only when the section changes or it has no width yet. If the next section's header is in view
 * and its top is less than the header's height, the header is drawn shifted up by the difference:
 * with a 48-pixel header and that child at top 30, it moves up 18 pixels.
 */
public class StickyHeaderItemDecorator extends RecyclerView.ItemDecoration {
    @SuppressWarnings("rawtypes")
    private final StickyAdapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int boundHeaderPosition = RecyclerView.NO_POSITION;

    @SuppressWarnings("rawtypes")
    public StickyHeaderItemDecorator(StickyAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (topPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = adapter.getHeaderPositionForItem(topPosition);
        if (headerPosition < 0) return;
        if (headerHolder == null) {
            headerHolder = adapter.onCreateHeaderViewHolder(parent);
        }
        View header = headerHolder.itemView;
        if (headerPosition != boundHeaderPosition || header.getWidth() == 0) {
            adapter.onBindHeaderViewHolder(headerHolder, headerPosition);
            boundHeaderPosition = headerPosition;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (child.getTop() >= header.getHeight()) break;
            if (adapter.getHeaderPositionForItem(position) == position) {
                offset = child.getTop() - header.getHeight();
                break;
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }
}
