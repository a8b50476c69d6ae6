/*
 * Displays a vertical list of game groups. Each row shows the group name above its own four-column
 * grid of game items, which a nested adapter builds. The outer adapter creates a fresh
 * CompetitionSubAdapter and GridLayoutManager every time a row is bound, and passes it the
 * listener stored on the outer adapter at that moment. A click on a game tile reaches that
 * listener with the tile's OlympicGameItem. Both the group list and each group's item list are
 * read by position.
 */
package jp.miveza.hamiand1.olympic.tab_competition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.olympic.OlympicGameGroup;
import jp.co.calsazo.tver.basis.model.olympic.OlympicGameItem;
import jp.miveza.hamiand1.R;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.ItemViewHolder> {
    private final List<OlympicGameGroup> olympicGameGroups;

    /**
     * It is an inner class rather than a static one, so initData can read the outer adapter's
     * context and mListener fields directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mContent;
        private RecyclerView rcGameItem;

        public ItemViewHolder(View view) {
            super(view);
            rcGameItem = view.findViewById(R.id.rcGameItem);
            mContent = view.findViewById(R.id.tv_content);
        }

        /**
         * This runs on every bind, including when a recycled row is reused for another group.
         * Setting a new layout manager and adapter replaces the previous group's grid, so no tiles
         * from the old group remain.
         */
        public void initData(OlympicGameGroup olympicGameGroup) {
            mContent.setText(olympicGameGroup.getGameGroupName());
            CompetitionSubAdapter competitionSubAdapter = new CompetitionSubAdapter(context, olympicGameGroup.getGameItemMst());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rcGameItem.setLayoutManager(gridLayoutManager);
            rcGameItem.setAdapter(competitionSubAdapter);
            // The nested adapter gets the listener held at bind time, so a later setOnListener
            // call only reaches rows bound after it.
            competitionSubAdapter.setOnGameListener(mListener);
        }
    }

    private Context context;

    public CompetitionAdapter(Context context, List<OlympicGameGroup> olympicGameGroups) {
        this.context = context;
        this.olympicGameGroups = olympicGameGroups;
    }


    @NonNull
    @Override
    public CompetitionAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_olp, parent, false);
        return new CompetitionAdapter.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.initData(olympicGameGroups.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and the list is
        // never indexed.
        return (olympicGameGroups == null) ? 0 : olympicGameGroups.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * It is an inner class of CompetitionAdapter, so an instance needs an outer adapter and can
     * reach its fields.
     */
    public class CompetitionSubAdapter extends RecyclerView.Adapter<CompetitionSubAdapter.GameViewHolder> {
        private final List<OlympicGameItem> gameItemLists;

        private OnItemGameClickListener mItemListener;
        private Context context;


        public CompetitionSubAdapter(Context context, List<OlympicGameItem> gameItemLists) {
            this.context = context;
            this.gameItemLists = gameItemLists;
        }

        @Override
        public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_sub_olp, parent, false);
            return new GameViewHolder(v);
        }

        @Override
        public void onBindViewHolder(GameViewHolder holder, int position) {
            holder.initData(gameItemLists.get(position));
        }

        @Override
        public int getItemCount() {
            // As in the outer adapter, a null item list yields zero tiles rather than an
            // exception.
            return (gameItemLists == null) ? 0 : gameItemLists.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }


        public class GameViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            private final ImageView imgItem;
            private final TextView mContent;

            public GameViewHolder(View view) {
                super(view);
                mView = view;
                imgItem = view.findViewById(R.id.img_item);
                mContent = view.findViewById(R.id.tv_item_content);
            }

            /**
             * The image is resolved by name: the item code is lowercased and looked up as a
             * drawable in the app's own package, so a code "ABC" resolves drawable "abc". When no
             * such drawable exists, getIdentifier returns 0 and setImageResource(0) leaves the
             * tile without an image.
             */
            public void initData(OlympicGameItem item) {
                String imgName = item.getGameItemCode().toLowerCase();
                Context ctx = imgItem.getContext();
                int resId = ctx.getResources().getIdentifier(imgName, "drawable",
                        ctx.getPackageName());
                imgItem.setImageResource(resId);
                mContent.setText(item.getGameItemName());
                // The listener field is read at click time, not bind time. Each bind replaces the
                // previous click handler, so a recycled tile reports only the item it currently
                // shows.
                mView.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemListener.onItemGameClick(item);
                    }
                });
            }
        }

        public void setOnGameListener(OnItemGameClickListener mItemListener) {
            this.mItemListener = mItemListener;
        }
    }

    private CompetitionAdapter.OnItemGameClickListener mListener;

    public void setOnListener(CompetitionAdapter.OnItemGameClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * One callback serves every tile in every group. The outer adapter stores it, and each nested
     * adapter receives it when its row is bound.
     */
    public interface OnItemGameClickListener {
        void onItemGameClick(OlympicGameItem item);
    }
}
