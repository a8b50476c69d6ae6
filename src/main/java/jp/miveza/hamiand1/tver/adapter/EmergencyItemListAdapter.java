/*
 * Shows a plain list of home items whose holders TypeHodersManager builds, with the view type
 * fixed at construction. For type 4 one extra trailing row is counted; it gets view type 10 and is
 * never bound, since onBindViewHolder binds only positions inside the list. setDatas replaces the
 * list and title and clears the TV-station offset flag that isTvStationNeedOffset reports.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.TypeHodersManager;

public class EmergencyItemListAdapter extends HomeItemListAdapter {
    private LayoutInflater inflater;

    public List dataList;

    private boolean tvStationNeedOffsetFlg = false;

    private int initType = 0;

    private int rank_blank = 0;

    public String gaTitle = "";

    public EmergencyItemListAdapter(Context context, int type) {
        super(context, type);
        inflater = LayoutInflater.from(context);
        initType = type;

        if (type == 4) {
            rank_blank = 1;
        }
    }

    public void setDatas(List list, String title) {
        tvStationNeedOffsetFlg = false;
        this.dataList = list;
        this.gaTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TypeHodersManager.createItemHoder(viewType, inflater, parent, eventListener, this);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (position < dataList.size()) {
            holder.bindData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; 3 items with type 4 give 4 rows.
        return dataList == null ? 0 : dataList.size() + rank_blank;
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? initType : 10;
    }

    @Override
    public boolean isTvStationNeedOffset() {
        return tvStationNeedOffsetFlg;
    }
}
