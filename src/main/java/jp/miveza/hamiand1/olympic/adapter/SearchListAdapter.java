/*
 * Shows search keywords as tappable rows, optionally followed by one extra row that clears the
 * stored search history. setDatas sets the data, decides whether the clear row is shown and
 * fetches the SettingLocalStorageManager that the click handlers use, so it must run before any
 * row can be tapped; until then the list is null and no rows exist. Tapping a keyword records it
 * in history and then notifies OnSearchClickListener; tapping the clear row empties both the list
 * and the stored history.
 */
package jp.miveza.hamiand1.olympic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.adapter.BaseAdapter;

public class SearchListAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private List<String> dataList;
    /**
     * Either NOT_SHOW_ITEM (0) or HISTORY_CLEAR (1); it is added to the keyword count, so it
     * doubles as the number of clear rows.
     */
    private int historyClear = 0;
    private final static int NOT_SHOW_ITEM = 0;
    private static int HISTORY_CLEAR = 1;
    private boolean isHistory = true;
    private SettingLocalStorageManager settingLocalStorageManager;
    private OnSearchClickListener mListener;

    public SearchListAdapter(Context context) {
        super(context);

    }

    public void setDatas(List<String> historyList) {
        setDatas(historyList, true);
    }

    public void setDatas(List<String> historyList, boolean isHistory) {
        dataList = historyList;
        this.isHistory = isHistory;
        // The clear row appears only for a non-empty history list; a plain keyword list (isHistory
        // false) gets none.
        if(historyList == null || historyList.size() == 0 || !isHistory) {
            historyClear = NOT_SHOW_ITEM;
        } else {
            historyClear = HISTORY_CLEAR;
        }
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(context.getApplicationContext());
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == HISTORY_CLEAR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_clearitem, parent, false);
            return new HistoryClearViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if(isHistory && position == getItemCount() - 1) {
            ((HistoryClearViewHolder)holder).setData("");
        } else {
            ((ViewHolder)holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: three keywords with isHistory true give 3 + 1 = 4 rows, and position 3 becomes
        // the clear row; with isHistory false the count is 3. A null or empty list gives 0 rows
        // whatever historyClear holds.
        return (dataList == null || dataList.size() == 0) ? NOT_SHOW_ITEM : dataList.size() + historyClear;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHistory && position == getItemCount() - 1) {
            return HISTORY_CLEAR;
        }
        return NOT_SHOW_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        String name;
        public final TextView search_history_txt;
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is saved to history first and only then passed to the listener.
                    settingLocalStorageManager.addKeywordSearchHistory(name);
                    if (mListener != null) {
                        mListener.onSearchClick(name);
                    }
                }
            });
            search_history_txt = view.findViewById(R.id.search_history_txt);
        }

        public void setData(String data){
            if (data == null) return;
            name = data;
            search_history_txt.setText(data);
            mView.setClickable(true);
        }
    }
    public class HistoryClearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mView;

        public HistoryClearViewHolder(View view) {
            super(view);
            mView = view;
            mView.setOnClickListener(this);
        }

        public void setData(String data){
        }

        @Override
        public void onClick(View v) {
            // Nulling the list drops the row count to 0 on the next redraw, and this happens
            // before the listener hears about the clear.
            dataList = null;
            settingLocalStorageManager.clearKeywordSearchHistories();
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onClearClick();
            }
        }
    }

    public void setOnClickListener(OnSearchClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(String keyword);

        void onClearClick();
    }
}
