// Stand-in for header-decor's StickyHeaderDecoration (ca.barrenechea.header-decor), which the
// registry doesn't serve. It draws the adapter's header above the first item of each header id,
// leaves room for it, and keeps the header of the topmost item pinned at the top of the list.
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Header holders are made, bound and measured once per header id, then cached. getItemOffsets
 * reserves each group's header height, and onDrawOver paints the headers, with the topmost clamped
 * to the top. The cache is keyed only by id, so clearHeaderCache is what rebuilds changed headers.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        // An id of -1 still gets a header in this stub, unlike the library, which treats -1 as
        // NO_HEADER_ID and leaves no header for it.
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            top = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, top, 0, 0);
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousId = -1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            long id = adapter.getHeaderId(position);
            if (layoutPos != 0 && id == previousId) continue;
            previousId = id;
            if (layoutPos != 0 && !startsGroup(position)) continue;
            View header = getHeader(parent, position).itemView;
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, position, layoutPos);
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int position, int layoutPos) {
        int headerHeight = header.getHeight();
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            // The topmost header stays pinned until the next group's header pushes it up.
            long currentId = adapter.getHeaderId(position);
            for (int i = 1; i < parent.getChildCount(); i++) {
                int nextPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != currentId) {
                    int nextTop = (int) parent.getChildAt(i).getY()
                            - getHeader(parent, nextPosition).itemView.getHeight();
                    return Math.min(Math.max(0, top), nextTop - headerHeight);
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }
}
