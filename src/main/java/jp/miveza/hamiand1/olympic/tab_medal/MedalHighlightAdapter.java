/*
 * Binds medal rankings into RecyclerView rows of item_medal_highlights, showing at most the first
 * ten entries. Each row gets rank, country name and gold, silver and bronze counts as text, a
 * divider hidden on the last shown row, and an attention mark only for the country code JPN. The
 * list is kept by reference, so the row count follows its size at the moment RecyclerView asks.
 */
package jp.miveza.hamiand1.olympic.tab_medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicMedalRankings;
import jp.miveza.hamiand1.R;

public class MedalHighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final List<OlympicMedalRankings> rankings;

    public MedalHighlightAdapter(Context ct, List<OlympicMedalRankings> rankings) {
        this.context = ct;
        this.rankings = rankings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_highlights, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).initData(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise the count is capped at ten, so 25 rankings give
        // 10 rows and 4 rankings give 4.
        return rankings == null ? 0 : Math.min(rankings.size(), 10);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private final TextView mStt;
        private final TextView mContent;
        private final TextView mNumber1;
        private final TextView mNumber2;
        private final TextView mNumber3;

        private final ImageView mAttention;
        private final View mLine;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            mStt = mView.findViewById(R.id.tv_stt);
            mContent = mView.findViewById(R.id.tv_ranking_content);
            mNumber1 = mView.findViewById(R.id.tv_number1);
            mNumber2 = mView.findViewById(R.id.tv_number2);
            mNumber3 = mView.findViewById(R.id.tv_number3);
            mAttention = mView.findViewById(R.id.v_attention);
            mLine = mView.findViewById(R.id.line);
        }

        /**
         * Reads the item by position from the adapter's list; both visibility branches below set a
         * value, so a recycled holder never keeps the previous row's divider or mark.
         */
        public void initData(int pos) {
            final OlympicMedalRankings item = rankings.get(pos);
            mStt.setText(item.getRank().toString());
            mContent.setText(item.getCountryName());
            mNumber1.setText(item.getGold().toString());
            mNumber2.setText(item.getSilver().toString());
            mNumber3.setText(item.getBronze().toString());
            // hide the divider on the last shown row
            if (pos == getItemCount() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the mark's space, so row text stays aligned whether
            // or not the mark shows.
            if (item.getCountryCode().equals("JPN")) {
                mAttention.setVisibility(View.VISIBLE);
            } else {
                mAttention.setVisibility(View.INVISIBLE);
            }
        }
    }
}
