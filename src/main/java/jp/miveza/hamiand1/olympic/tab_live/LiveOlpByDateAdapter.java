/*
 * Middle level of the live schedule. Each row binds one BroadcastItem: a channel logo, the period
 * time as its heading, and a nested ItemAdapter that lists that slot's programs.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastItem;

class LiveOlpByDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference from the BroadcastDate that LiveOlpAdapter binds; a null list gives zero
     * rows.
     */
    private final List<BroadcastItem> broadcastItems;
    private Context context;

    public LiveOlpByDateAdapter(Context context, List<BroadcastItem> broadcastItems) {
        this.context = context;
        this.broadcastItems = broadcastItems;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_olp_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BroadcastItem broadcastItem = broadcastItems.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.initData(broadcastItem);

    }

    /**
     * Total number of rows
     */
    @Override
    public int getItemCount() {
        return broadcastItems == null ? 0 : broadcastItems.size();
    }

    /**
     * ViewHolder is inner class which extends RecyclerView.ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView headerTitle;
        public final RecyclerView rcByItem;
        public final ImageView ivChannel;


        public ViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.tv_header_live_olp);
            rcByItem = (RecyclerView) itemView.findViewById(R.id.rcv_live_olp_by_date);
            ivChannel = itemView.findViewById(R.id.imageView10);
        }

        public void initData(BroadcastItem broadcastItem) {
            if (broadcastItem.getChannelId()!=null){
                // The drawable name is b_ followed by the lowercased channel id; for example, id
                // "X1" gives b_x1. getIdentifier returns 0 when no drawable has that name.
                String nameImg = "b_"+broadcastItem.getChannelId().toLowerCase();
                Context context1 =ivChannel.getContext();
                int id = context1.getResources().getIdentifier(nameImg, "drawable", context1.getPackageName());
                ivChannel.setImageResource(id);
            } else {
                // Clearing the image keeps a recycled row from showing the previous slot's logo
                // when the channel id is null.
                ivChannel.setImageDrawable(null);
            }
            headerTitle.setText(broadcastItem.getPeriodTime());
            // Like the outer level, each bind gets a fresh layout manager and adapter, so no
            // programs from a previous slot remain.
            rcByItem.setLayoutManager(new LinearLayoutManager(context));
            rcByItem.setHasFixedSize(true);
            rcByItem.setNestedScrollingEnabled(false);
            // The context passed here reaches ItemAdapter, whose badge click casts it to
            // OMainActivity.
            ItemAdapter adapter = new ItemAdapter(context, broadcastItem.getOlympicBroadcastPrograms());
            rcByItem.setAdapter(adapter);

        }


        @Override
        public void onClick(View v) {

        }
    }
}
