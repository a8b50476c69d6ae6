/*
 * Shows the day's broadcast programs as a RecyclerView list, one row per program with a channel
 * logo, a start time and a title. addSchedule takes a map from date key to broadcasts, takes the
 * programs of every broadcast under the selected key into one flat list, and redraws the whole
 * list. Each bound row gets its logo from a fixed channel-ID switch and its time cut to hour and
 * minute from a full date-time string.
 */
package jp.miveza.hamiand1.olympic.customview.live_schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcastProgram;
import jp.miveza.hamiand1.R;

public class LiveScheduleAdapter extends RecyclerView.Adapter<LiveScheduleAdapter.MViewHolder> {

    private Context context;
    /**
     * Flat list of the programs for the selected date, in broadcast order and then program order.
     * The constructor starts it empty, and each addSchedule replaces its contents.
     */
    private List<OlympicBroadcastProgram> broadcasts;

    public LiveScheduleAdapter(Context context) {
        this.context = context;
        this.broadcasts = new ArrayList<>();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root parameters apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_live_schedule, parent, false);
        return new MViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.onBind(broadcasts.get(position));
    }

    @Override
    public int getItemCount() {
        return broadcasts.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgItem;
        private TextView tvTime;
        private TextView tvLine;
        private TextView tvContentLive;

        public MViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.img_item);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLine = itemView.findViewById(R.id.textLine);
            tvContentLive = itemView.findViewById(R.id.tv_content_live);
        }

        /**
         * A null or unmatched channel ID skips setImageResource, so the image view stays empty.
         */
        public void onBind(OlympicBroadcastProgram olympicBroadcastProgram) {
            // Holders are reused for other positions, so the previous row's logo is cleared first.
            // Without this, an unknown or null channel would keep showing a stale logo.
            imgItem.setImageDrawable(null);
            if (olympicBroadcastProgram.getChannelID() != null) {
                // Zero means no logo matched; any ID other than the five listed cases leaves it at
                // zero.
                int  ic_tv = 0;
                switch (olympicBroadcastProgram.getChannelID()) {
                    case "cx":
                        ic_tv = R.drawable.b_cx;
                        break;
                    case "ex":
                        ic_tv = R.drawable.b_ex;
                        break;
                    case "ntv":
                        ic_tv = R.drawable.b_ntv;
                        break;
                    case "tbs":
                        ic_tv = R.drawable.b_tbs;
                        break;
                    case "tx":
                        ic_tv = R.drawable.b_tx;
                        break;
                }
                if (ic_tv != 0) {
                    imgItem.setImageResource(ic_tv);
                }
            }
            // Visibility is set on every bind, so a reused row always shows the line.
            tvLine.setVisibility(View.VISIBLE);
            tvTime.setText(getTimeFromDateStr(olympicBroadcastProgram.getStartDate()));
            tvContentLive.setText(olympicBroadcastProgram.getTitle());
        }
    }

    /**
     * Replaces the shown programs with those for selectedDate. notifyDataSetChanged redraws every
     * row, since the list may change completely.
     */
    public void addSchedule(String selectedDate, HashMap<String, List<OlympicBroadcast>> data) {
        addListData(selectedDate, data);
        notifyDataSetChanged();
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string to "HH:mm"; for example, a time part of 09:05:00
     * gives "09:05". Input that does not match gives a ParseException, which is printed, and the
     * row shows an empty string.
     */
    private String getTimeFromDateStr(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = formatter.parse(date);
            return new SimpleDateFormat("HH:mm").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Despite the name, this clears first, so data from an earlier date never mixes with the new
     * date.
     */
    private void addListData(String selectedDate, HashMap<String, List<OlympicBroadcast>> broadcastDate) {
        broadcasts.clear();
        getListBroadcastDate(selectedDate, broadcastDate);
    }

    /**
     * A missing key, an empty broadcast list, or broadcasts with null or empty program lists add
     * nothing. In those cases the adapter stays empty after the clear.
     */
    private void getListBroadcastDate(String selectedDate, HashMap<String, List<OlympicBroadcast>> broadcastDate) {
        List<OlympicBroadcast> olympicBroadcasts = broadcastDate.get(selectedDate);
        if (olympicBroadcasts != null && olympicBroadcasts.size() > 0) {
            for (int i = 0; i < olympicBroadcasts.size(); i++) {
                List<OlympicBroadcastProgram> olympicBroadcastPrograms = olympicBroadcasts.get(i).getOlympicBroadcastPrograms();
                if (olympicBroadcastPrograms != null && olympicBroadcastPrograms.size() > 0) {
                    broadcasts.addAll(olympicBroadcastPrograms);
                }
            }
        }
    }
}
