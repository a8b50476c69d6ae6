/*
 * Backs a reorderable RecyclerView of networks. Each row shows "<channel>ch <area name>" above a
 * nickname. Pressing a row's handle passes its holder to the drag listener. The
 * ItemTouchHelperAdapter callbacks onItemMove and onItemDismiss edit the constructor's list in
 * place, then notify the view. getData returns that same list, so callers see the order left by
 * drags and removals.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Network;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.helpers.ItemTouchHelperAdapter;
import jp.miveza.hamiand1.tver.ui.tvprogram.helpers.ItemTouchHelperViewHolder;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements
        ItemTouchHelperAdapter {

    private List<Network> items;
    private Context context;
    private final OnStartDragListener dragStartListener;

    public RecyclerListAdapter(Context context, OnStartDragListener dragStartListener, List<Network> items) {
        this.context = context;
        this.dragStartListener = dragStartListener;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item,
                        parent, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Network network = items.get(position);
        StringBuilder builder = new StringBuilder();
        // For example, channel 4 with area name "Tokyo" gives "4ch Tokyo".
        builder.append(network.getChannel()).append("ch ").append(network.getAreaName());
        holder.tv_id.setText(builder.toString());
        holder.tv_name.setText(network.getTsNickname());
        // The listener is set again on each bind so that it captures this holder. The drag starts
        // on ACTION_DOWN, and returning false leaves the event unconsumed.
        holder.handleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // The shared list is changed before notifying, so getItemCount already matches when the
        // view handles the removal.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two entries; for positions 1 and 2 in [A,B,C], the
        // list becomes [A,C,B]. Returning true reports the move as accepted.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() { return items.size(); }

    public List<Network> getData() { return items; }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final TextView tv_id;
        public final TextView tv_name;
        public final ImageView handleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            handleView = itemView.findViewById(R.id.handle);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
