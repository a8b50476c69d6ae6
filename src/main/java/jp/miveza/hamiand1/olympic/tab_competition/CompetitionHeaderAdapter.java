/*
 * Displays the game group names as clickable headers and reports a click as the header's adapter
 * position. The position is an index into the group list, which the fragment also passes to
 * CompetitionAdapter. That lets a caller use it to find the matching content row.
 */
package jp.miveza.hamiand1.olympic.tab_competition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicGameGroup;
import jp.miveza.hamiand1.R;

public class CompetitionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OlympicGameGroup> olympicGameGroups;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private final TextView content;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            content = view.findViewById(R.id.tv_item_content);
        }

        /**
         * The position is captured when the header is bound and passed unchanged to onGroupClick.
         * The listener field itself is only read when a click happens.
         */
        public void initData(OlympicGameGroup olympicGameGroup, int pos) {
            content.setText(olympicGameGroup.getGameGroupName());
            mView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onGroupClick(pos);
                }
            });
        }
    }

    private Context context;

    public CompetitionHeaderAdapter(Context context, List<OlympicGameGroup> olympicGameGroups) {
        this.context = context;
        this.olympicGameGroups = olympicGameGroups;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_header, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int pos) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder for every
        // viewType.
        OlympicGameGroup olympicGameGroups1 = olympicGameGroups.get(pos);
        ((ViewHolder) viewHolder).initData(olympicGameGroups1, pos);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero headers, so binding never indexes it.
        return (olympicGameGroups == null) ? 0 : olympicGameGroups.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    private CompetitionHeaderAdapter.OnGroupClickListener mListener;

    public void setOnGroupListener(CompetitionHeaderAdapter.OnGroupClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the clicked header's index into the group list.
     */
    public interface OnGroupClickListener {
        void onGroupClick(int pos);
    }
}
