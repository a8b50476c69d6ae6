/*
 * Binds a list of OlympicGame entries to rows. Each row gets an icon looked up from the game item
 * code, the start time as HH:mm, an HTML line with the game, phase and unit names, and an optional
 * live label. addData replaces the whole list. A tap on a live label passes that row's game to the
 * registered ICLickItemGameSchedule.
 */
package jp.miveza.hamiand1.olympic.customview.competition_highlight;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicGame;
import jp.miveza.hamiand1.R;

public class CompetitionHighlightAdapter extends RecyclerView.Adapter<CompetitionHighlightAdapter.MCompetitionHolder> {

    private Context context;
    private List<OlympicGame> data;
    /**
     * This must be set before rows are bound for live labels to respond to taps, because
     * setClickLive checks it at bind time.
     */
    private ICLickItemGameSchedule itemGameSchedule;

    public CompetitionHighlightAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public MCompetitionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_competition, parent, false);
        return new MCompetitionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MCompetitionHolder holder, int position) {
        OlympicGame item = data.get(position);
        holder.onBind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Add new data
     *
     * @param newData
     */
    public void addData(List<OlympicGame> newData) {
        // Replaces the contents instead of appending to them, and redraws every row; newData must
        // not be null.
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnClickItemSchedule(ICLickItemGameSchedule itemClick) {
        this.itemGameSchedule = itemClick;
    }

    public class MCompetitionHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivThumb;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvLive;

        public MCompetitionHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvLive = itemView.findViewById(R.id.tv_live);
        }

        public void onBind(OlympicGame item) {
            if (item.getGameItemCode() != null) {
                // The drawable is found by name at runtime: for example, code "SWM" looks up
                // "swm_frame". getIdentifier returns 0 when no drawable has that name.
                String iconString = item.getGameItemCode().toLowerCase() + "_frame";
                Context context1 = ivThumb.getContext();
                int id = context1.getResources().getIdentifier(iconString, "drawable", context1.getPackageName());
                ivThumb.setImageResource(id);
            } else {
                // The image is cleared so that a recycled holder does not keep the previous row's
                // icon.
                ivThumb.setImageDrawable(null);
            }

            tvTime.setText(getTimeFromDateStr(item.getStartDate()));

            String gameName = item.getGameName() != null ? item.getGameName() : "";
            String phaseName = item.getPhaseName() != null ? item.getPhaseName() : "";
            String unitName = item.getUnitName() != null ? item.getUnitName() : "";
            // The game name is bold and followed by phase and unit, each set off by three
            // non-breaking spaces; missing names become empty strings.
            String content = "<b>" + gameName + "</b>" + "&nbsp;&nbsp;&nbsp;" + phaseName + "&nbsp;&nbsp;&nbsp;" + unitName;
            tvContent.setText(Html.fromHtml(content));

            if (item.getLives() != null) {
                // 1: live now, 0: live scheduled
                if (item.getLives().getStatus() == 1) {
                    tvLive.setText("LIVE配信中");
                    tvLive.setVisibility(View.VISIBLE);
                    tvLive.setTextColor(ContextCompat.getColor(context, R.color.color_button_competition));
                    tvLive.setBackgroundResource(R.drawable.bg_live_red);
                    tvLive.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arr_left_pale, 0);
                    // Both shown states attach the tap handler. They differ only in text, colours,
                    // background and the trailing arrow icon.
                    setClickLive(item);

                } else if (item.getLives().getStatus() == 0) {
                    tvLive.setText("LIVE配信予定");
                    tvLive.setVisibility(View.VISIBLE);
                    tvLive.setTextColor(Color.parseColor("#011E67"));
                    tvLive.setBackgroundResource(R.drawable.bg_live_olp_blue);
                    tvLive.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    setClickLive(item);

                } else {
                    // Status values other than 0 and 1 hide the label.
                    tvLive.setVisibility(View.GONE);
                }
            } else {
                tvLive.setVisibility(View.GONE);
            }

        }

        /**
         * Set click listener on live label
         * @param model
         */
        private void setClickLive(OlympicGame model){
            // If no listener is registered yet, no click handler is set on the label.
            if(itemGameSchedule != null){
                tvLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemGameSchedule.setOnClickItem(model);
                    }
                });
            }
        }

        /**
         * Get time HH:mm
         *
         * @param dateStr
         * @return
         */
        private String getTimeFromDateStr(String dateStr) {
            // A null date shows an empty time.
            if (dateStr == null) {
                return "";
            }
            // Both formats use the default time zone, so only the time part is kept. For example,
            // a value whose time is 19:30:00 shows as "19:30". Text that cannot be parsed shows as
            // an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date1 = sdf.parse(dateStr);
                return new SimpleDateFormat("HH:mm").format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Interface click schedule item
     */
    public interface ICLickItemGameSchedule{
        /**
         * Called with the game whose live label was tapped.
         */
        void setOnClickItem(OlympicGame item);
    }
}
