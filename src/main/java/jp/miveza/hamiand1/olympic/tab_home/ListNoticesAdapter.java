/*
 * Shows Olympic notices as rows of game, player and medal text in a RecyclerView, and reports row
 * taps to an optional listener. The constructor filters the supplied list once into a new list,
 * and every later call reads only that filtered list. Each view holder fills its three text views
 * from one notice and sets a click handler that looks up the adapter's current listener when the
 * row is tapped. Because of that lookup, `setOnClickItemNotices` can be called before or after
 * rows are shown.
 */
package jp.miveza.hamiand1.olympic.tab_home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicNotices;
import jp.miveza.hamiand1.R;

public class ListNoticesAdapter extends RecyclerView.Adapter<ListNoticesAdapter.NoticesViewHolder> {

    private List<OlympicNotices> noticesList;
    private Context context;
    private IClickNotices iClickNotices;

    public ListNoticesAdapter(Context context, List<OlympicNotices> noticesList) {
        this.context = context;
        // The adapter keeps the filtered copy, so later changes to the caller's list never reach
        // the rows.
        this.noticesList = initListNotices(noticesList);
    }

    // Keeps only headline notices with medal type "1"
    private List<OlympicNotices> initListNotices(List<OlympicNotices> noticesList) {
        List<OlympicNotices> noticesListResult = new ArrayList<>();
        if (noticesList != null) {
            for (int i = 0; i < noticesList.size(); i++) {
                OlympicNotices item = noticesList.get(i);
                // `equals` is called on the type and the medal type, so every item and both of
                // these values must be non-null. For example, a list of {headline/"1",
                // headline/"2", other/"1"} keeps only the first item.
                if(item.getType().equals("headline") && item.getMedalType().equals("1")) {
                    noticesListResult.add(item);
                }
            }
        } else {
            // A null input gives a null list rather than an empty one, and `getItemCount` reports
            // that as zero rows.
            return null;
        }
        return noticesListResult;
    }

    @NonNull
    @Override
    public NoticesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_notices, parent, false);
        return new NoticesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticesViewHolder holder, int position) {
        // The position indexes the filtered list, not the list passed to the constructor.
        holder.parseView(noticesList.get(position));
    }

    @Override
    public int getItemCount() {
        return noticesList == null ? 0 : noticesList.size();
    }

    public class NoticesViewHolder extends RecyclerView.ViewHolder {

        private TextView tvGameText;
        private TextView tvPlayerText;
        private TextView tvMedalText;
        private View parent;

        public NoticesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parent = itemView;
            tvGameText = (TextView) itemView.findViewById(R.id.tv_game_text);
            tvPlayerText = (TextView) itemView.findViewById(R.id.tv_player_text);
            tvMedalText = (TextView) itemView.findViewById(R.id.tv_medal_text);
        }

        public void parseView(final OlympicNotices item) {
            tvGameText.setText(item.getGameText());
            tvPlayerText.setText(item.getPlayerText());
            tvMedalText.setText(item.getMedalText());

            // A new handler replaces the old one on each bind, so a recycled row reports the
            // notice it shows now.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter field is read at tap time, so taps are ignored until a listener
                    // is set.
                    if(iClickNotices != null) {
                        iClickNotices.onclickItemNotices(item);
                    }
                }
            });
        }
    }

    public void setOnClickItemNotices(IClickNotices iClickNotices) {
        this.iClickNotices = iClickNotices;
    }

    public interface IClickNotices{
        void onclickItemNotices(OlympicNotices item);
    }
}
