/*
 * Outer adapter of the live schedule, with one row per BroadcastDate: a date heading above a
 * nested RecyclerView. Each bind creates a fresh LiveOlpByDateAdapter for that date's
 * BroadcastItem list. That adapter nests ItemAdapter in turn, giving three levels: date, time slot
 * and program.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastDate;
import jp.miveza.hamiand1.olympic.tab_live.data.BroadcastItem;

public class LiveOlpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Held by reference; LiveOlpFragment passes its own list, so changes to that list show up
     * here.
     */
    private List<BroadcastDate> liveList;

    public LiveOlpAdapter(Context context, List<BroadcastDate> liveList) {
        this.context = context;
        this.liveList = liveList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_olp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BroadcastDate mData = liveList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.initData(mData.getDate(), mData.getBroadcastItems());

    }

    /**
     * Total number of rows
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return liveList == null ? 0 : liveList.size();
    }

    /**
     * ViewHolder is inner class which extends RecyclerView.ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView headerTitle;
        public final RecyclerView rcByDate;

        public ViewHolder(View itemView) {
            super(itemView);
            headerTitle = (TextView) itemView.findViewById(R.id.tv_header_live_olp);
            rcByDate = (RecyclerView) itemView.findViewById(R.id.rcv_live_olp_by_date);
        }

        /**
         * Each bind installs a new layout manager and adapter, so a recycled row drops the
         * previous date's items. With nested scrolling off, scrolling is handled by the outer list
         * instead of the inner one. The same context is passed down to ItemAdapter, which needs it
         * to be OMainActivity.
         */
        public void initData(String dateTitle, List<BroadcastItem> broadcastItems) {

            headerTitle.setText(dateTitle);
            rcByDate.setLayoutManager(new LinearLayoutManager(context));
            rcByDate.setHasFixedSize(true);
            rcByDate.setNestedScrollingEnabled(false);
            LiveOlpByDateAdapter adapter = new LiveOlpByDateAdapter(context, broadcastItems);
            rcByDate.setAdapter(adapter);

        }


        @Override
        public void onClick(View v) {

        }
    }
}
