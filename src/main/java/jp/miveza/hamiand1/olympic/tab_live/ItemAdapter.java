/*
 * Binds OlympicBroadcastProgram rows, the innermost level of the live schedule, which
 * LiveOlpByDateAdapter nests inside each time slot. Each row shows a game icon looked up by
 * drawable name, a start time, the title and a status badge. The badge's text, colors and arrow
 * depend on the live status. Tapping the badge asks OMainActivity to open the live detail.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcastProgram;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.util.Utils;

class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is held by reference; a null list gives zero rows.
     */
    private final List<OlympicBroadcastProgram> olympicBroadcastPrograms;
    private Context context;

    /**
     * The badge click casts this context to OMainActivity, so it must be that activity.
     */
    public ItemAdapter(Context context, List<OlympicBroadcastProgram> olympicBroadcastPrograms) {
        this.context = context;
        this.olympicBroadcastPrograms = olympicBroadcastPrograms;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_olp_by_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OlympicBroadcastProgram olympicBroadcastProgram = olympicBroadcastPrograms.get(position);
        // onCreateViewHolder only ever creates this ViewHolder, so the cast holds for every row.
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.initData(olympicBroadcastProgram);

    }

    /**
     * Total number of rows
     */
    @Override
    public int getItemCount() {
        return olympicBroadcastPrograms == null ? 0 : olympicBroadcastPrograms.size();
    }

    /**
     * ViewHolder is inner class which extends RecyclerView.ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CircleImageView image;
        public final TextView tvTime, tvTitle, tvLive;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (CircleImageView) itemView.findViewById(R.id.img_live_olp_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_live_olp_time);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_live_olp_title);
            tvLive = (TextView) itemView.findViewById(R.id.tv_live_olp_status);
        }

        public void initData(OlympicBroadcastProgram olympicBroadcastProgram) {
            String nameImg = "";
            if (olympicBroadcastProgram.getGame() != null) {
                // The drawable name is the game item code, trimmed and lowercased, with _frame
                // appended; for example, code " Ab " gives ab_frame. getIdentifier returns 0 when
                // no drawable has that name.
                nameImg = olympicBroadcastProgram.getGame().getGameItemCode().trim().toLowerCase() + "_frame";
                Context context1 = image.getContext();
                int id = context1.getResources().getIdentifier(nameImg, "drawable", context1.getPackageName());
                image.setImageResource(id);
            } else {
                // Holders are recycled, so the image is cleared here to stop a previous row's icon
                // from showing.
                image.setImageDrawable(null);
            }
            // Only the start time is shown, followed by "- ".
            tvTime.setText(Utils.getTimeFromeDateStr(olympicBroadcastProgram.getStartDate()) + "- ");
            tvTitle.setText(olympicBroadcastProgram.getTitle());
            // Status 1 gets the red live style with a trailing arrow, and status 0 the blue
            // scheduled style with no arrow. Any other status, or no live data, hides the badge.
            // Each branch sets every badge property because a recycled holder keeps the previous
            // row's settings.
            if (olympicBroadcastProgram.getLive() != null) {
                tvLive.setVisibility(View.VISIBLE);
                if (olympicBroadcastProgram.getLive().getStatus() == 1) {
                    tvLive.setText("LIVE配信中");
                    tvLive.setTextColor(ContextCompat.getColor(context, R.color.color_button_competition));
                    tvLive.setBackgroundResource(R.drawable.bg_live_red);
                    tvLive.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arr_left_pale, 0);
                } else if (olympicBroadcastProgram.getLive().getStatus() == 0) {
                    tvLive.setText("LIVE配信予定");
                    tvLive.setTextColor(Color.parseColor("#011E67"));
                    tvLive.setBackgroundResource(R.drawable.bg_live_olp_blue);
                    tvLive.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }else {
                    tvLive.setVisibility(View.GONE);
                }
            }else {
                tvLive.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind. It passes the game unit code and
            // true only when the status is 1.
            tvLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (olympicBroadcastProgram.getLive() != null) {
                        ((OMainActivity) context).gotoDetailLive(olympicBroadcastProgram.getLive().getGameUnitCode(),
                                olympicBroadcastProgram.getLive().getStatus() == 1 ? true : false);
                    }

                }
            });


        }


        @Override
        public void onClick(View v) {
            Toast.makeText(context, "Click", Toast.LENGTH_LONG);
        }
    }
}
