/*
 * Feeds a list adapter with the items of one section. setDatas stores the item list and takes the
 * section's title and href for the ga getters, then refreshes the list. Every real item gets the
 * view type given to the constructor, and holders come from TypeHodersManager, which also receives
 * this adapter. When that type is 4, one extra trailing row of type 10 follows the items and is
 * never bound.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import jp.co.calsazo.tver.basis.model.section.Section;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.TypeHodersManager;

public class HomeItemListAdapter extends BaseAdapter<AbsViewHolder> {

    public List dataList;
    private boolean tvStationNeedOffsetFlg = false;
    private LayoutInflater inflater;
    private int initType = 0;

    // ランキング表示時は末尾に空白行を1つ追加する
    private int rank_blank = 0;

    /**
     * Both stay empty until the first setDatas call, which overwrites them from the section.
     */
    private String gaTitle = "", gaHref  = "";
    public String getGaTitle() {
        return gaTitle;
    }
    public String getGaHref() { return gaHref; }

    public HomeItemListAdapter(Context context, int type) {
        super(context);
        inflater = LayoutInflater.from(context);
        initType = type;
        if (initType == 4) {
            rank_blank = 1;
        }
    }

    public void setDatas(List dataList, Section section) {
        this.tvStationNeedOffsetFlg = false;
        this.dataList = dataList;

        gaTitle = section.getTitle();
        // Every slash is removed, not only the leading one: "/ranking" becomes "ranking". The
        // section and its href must be non-null here.
        gaHref  = section.getHref().replace("/", "");
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TypeHodersManager.createItemHoder(viewType,inflater,parent, eventListener, this);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // The trailing blank row of a type-4 list sits at index dataList.size(), so it gets no
        // data bound.
        if(position < dataList.size()) {
            holder.bindData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With 10 items and type 4 this gives 11 rows; with no list yet it gives 0, whatever the
        // type.
        return dataList == null ? 0 : dataList.size() + rank_blank;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the blank row, at index dataList.size(), can reach the else branch and get type 10.
        if(position < dataList.size())
            return initType;
        else
            return 10;
    }

    public boolean isTvStationNeedOffset() {
        return this.tvStationNeedOffsetFlg;
    }
}
