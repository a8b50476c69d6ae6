/*
 * Binds medalist entries into RecyclerView rows of item_medalist, one row per list element. Each
 * row shows a medal icon chosen from the entry's type, the player's picture loaded by Glide, the
 * player name and the game name. Clicks go to an optional ICLickMedalist callback, which can be
 * set at any time with setOnclickItemMedalist because a click reads the field when it happens
 * rather than when the row was bound.
 */
package jp.miveza.hamiand1.olympic.tab_medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicMedalMedalists;
import jp.miveza.hamiand1.R;

public class MedalistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Null until setOnclickItemMedalist is called; clicks are ignored while it is null.
     */
    private ICLickMedalist icLickMedalist;

    private final List<OlympicMedalMedalists> listMedal;

    /**
     * ct backs every Glide request and drawable lookup in the rows, so it must be non-null.
     */
    public MedalistAdapter(Context ct, List<OlympicMedalMedalists> list) {
        this.context = ct;
        this.listMedal = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medalist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OlympicMedalMedalists item = listMedal.get(position);
        ((ViewHolder) holder).initData(item);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return listMedal == null ? 0 : listMedal.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ImageView imgMedal;
        public CircleImageView imgAvatar;
        public TextView mTitle;
        public TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            imgAvatar = mView.findViewById(R.id.img_item);
            imgMedal = mView.findViewById(R.id.img_medal);
            mTitle = mView.findViewById(R.id.item_title);
            mContent = mView.findViewById(R.id.item_content);
        }

        public void initData(final OlympicMedalMedalists item) {

            // Type 1 shows gold, 2 shows silver, and any other non-null value shows bronze. A null
            // type clears imgMedal, so a recycled row shows no medal.
            if (item.getType() != null) {
                switch (item.getType()) {
                    case 1: {
                        Glide.with(context).load(context.getDrawable(R.drawable.medal_gold)).into(imgMedal);
                        break;
                    }
                    case 2: {
                        Glide.with(context).load(context.getDrawable(R.drawable.medal_silver)).into(imgMedal);
                        break;
                    }
                    default: {
                        Glide.with(context).load(context.getDrawable(R.drawable.medal_bronze)).into(imgMedal);
                    }
                    break;
                }
            } else {
                Glide.with(context).clear(imgMedal);
                imgMedal.setImageDrawable(null);
            }
            // Glide shows person_bg while loading and if the load fails; loading into the same
            // view replaces any request left from the row's previous item.
            Glide.with(context).load(item.getPictureUrl()).apply(new RequestOptions()
                    .placeholder(R.drawable.person_bg)
                    .error(R.drawable.person_bg))
                    .into(imgAvatar);
            mTitle.setText(item.getPlayerName());
            mContent.setText(item.getGameName());
            // A new listener is set on each bind and captures this item, so a recycled row reports
            // the entry it currently shows.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (icLickMedalist != null) {
                        icLickMedalist.onclickItem(item);
                    }
                }
            });
        }
    }

    /**
     * Receives the medalist of the tapped row.
     */
    public interface ICLickMedalist {
        void onclickItem(OlympicMedalMedalists olympicMedalMedalists);
    }

    public void setOnclickItemMedalist(ICLickMedalist icLickMedalist) {
        this.icLickMedalist = icLickMedalist;
    }
}
