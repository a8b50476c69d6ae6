/*
 * Shows a list of keyword strings, either as search history with a clear row at the end or as
 * plain keywords with no clear row. setDatas sets the list and the mode, decides whether the clear
 * row exists, and fetches the settings storage that both holders use, so it must run before any
 * row is tapped. Tapping a keyword records it in history and starts a quick search with it.
 * Tapping the clear row empties both the list and the stored history.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;

/**
 * Search List Adapter
 */
public class SearchListAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private List<String> dataList;

    /**
     * 1 when the clear row is shown, else 0; it is added to the row count.
     */
    private int historyClear = 0;
    private boolean isHistory = true;
    /**
     * View type of the clear row; keyword rows use type 0.
     */
    private static int HISTORY_CLEAR = 1;
    private SettingLocalStorageManager settingLocalStorageManager;

    public SearchListAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<String> dataList) {
        setDatas(dataList, true);
    }

    public void setDatas(List<String> dataList, boolean isHistory) {
        this.dataList = dataList;
        this.isHistory = isHistory;
        // The clear row exists only in history mode with at least one keyword. Example: 3 history
        // keywords give 4 rows, row 3 being the clear row, while the same 3 keywords with
        // isHistory false give 3 rows.
        if (dataList != null && dataList.size() != 0 && isHistory) {
            historyClear = 1;
        } else {
            historyClear = 0;
        }
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(context.getApplicationContext());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HISTORY_CLEAR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_clearitem, parent, false);
            return new HistoryClearViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType: in history mode the last row is the clear row, so each cast
        // matches the holder onCreateViewHolder built for that type.
        if (isHistory && position == (getItemCount() - 1)) {
            ((HistoryClearViewHolder) holder).setData("");
        } else {
            ((ViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data shows no rows at all, not even the clear row.
        return (dataList == null || dataList.size() == 0) ? 0 : dataList.size() + historyClear;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHistory && position == (getItemCount() - 1)) {
            return HISTORY_CLEAR;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView search_history_txt;
        String name;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyword is stored in history before toQuickSearch runs with it.
                    settingLocalStorageManager.addKeywordSearchHistory(name);
                    toQuickSearch(name);
                }
            });
            search_history_txt = (TextView) view.findViewById(R.id.search_history_txt);
        }

        public void setData(String name) {
            // A null keyword leaves the holder's previous name and text in place.
            if (name == null)
                return;
            this.name = name;
            search_history_txt.setText(name);
            mView.setClickable(true);
        }
    }

    /*ClearViewHolder*/
    public class HistoryClearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mView;

        public HistoryClearViewHolder(View view) {
            super(view);
            mView = view;
            mView.setOnClickListener(this);
        }

        public void setData(String data) {

        }

        @Override
        public void onClick(View view) {
            // With dataList set to null, getItemCount returns 0, so the refresh removes every row,
            // this one included.
            dataList = null;
            settingLocalStorageManager.clearKeywordSearchHistories();
            notifyDataSetChanged();
        }
    }
}
