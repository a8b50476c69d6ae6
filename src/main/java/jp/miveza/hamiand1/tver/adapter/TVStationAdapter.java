package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Hero;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.ui.pinch.PinchViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.miveza.hamiand1.util.ImageLoader;

public class TVStationAdapter extends BaseAdapter<AbsViewHolder> {

    public static final int TYPE_ONE = 1;
    /**
     * When true, position 0 is the header and every item row moves down by one.
     */
    private boolean mHasHead;
    private List dataList = null;
    /**
     * Only title.get(0) is ever bound, because the header exists only at position 0.
     */
    private List title = null;

    public TVStationAdapter(Context context, Fragment mAdpFragment) {
        super(context, mAdpFragment);

    }

    public void setDatas(List datas) {
        this.dataList = datas;
        refreshLikeArr();

        notifyDataSetChanged();
    }

    public void setDatas(List datas, boolean mHasHead) {
        this.setDatas(datas);
        this.mHasHead = mHasHead;
    }

    public void setTitle(List titles) {
        this.title = titles;
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_ONE:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_common_item, parent, false);
                return new TypeOneHolder(view);
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_home_copy_right, parent, false);
                return new CopyRightViewHolder(view);
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.fragment_station_recycleritem_header, parent, false);
                return new HeaderViewHolder(view);
        }

        // Not reached for types from getItemViewType, which returns only 1, 7 or 8.
        return null;
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {

            holder.bindData(title.get(position));
        } else if (holder instanceof CopyRightViewHolder) {
            // The footer is given the whole list rather than one element.
            holder.bindData(dataList);
        } else {
            // Example: with a header and 3 items, positions 1 to 3 read indices 0 to 2.
            holder.bindData(dataList.get(position - (mHasHead ? 1 : 0)));
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0)
            return 0;
        // Adds one slot for the footer and a second for the header, so 3 items with a header give
        // 5 rows.
        return dataList.size() + (mHasHead ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {

        // 8: header, 7: copyright footer
        if (position == 0 && mHasHead) return 8;

        // With at least one item the count is 2 or more, so the footer slot never collides with
        // the header at position 0.
        if (position == getItemCount() - 1) {
            return 7;
        }
        return TYPE_ONE;
    }

    /**
     * position is an adapter position, so it already includes the header offset.
     */
    public void refreshItem(int position) {

        notifyItemChanged(position);
    }

    public void refreshLikeArr() {
    }

    private class HeaderViewHolder extends AbsViewHolder<Hero> {
        private ImageView stationHeaderImg;
        Hero data;

        public HeaderViewHolder(View itemView) {
            super(itemView, null);
            stationHeaderImg = itemView.findViewById(R.id.station_recyclerheader_img);
        }

        @Override
        public void bindData(Hero data) {

            // A null Hero leaves the previously bound image and data in place.
            if (data == null) {
                return;
            }
            this.data = data;
            super.bindData(data);
            ImageLoader.LoadImage(context, data.getImage(), stationHeaderImg, 0);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

    private class TypeOneHolder extends PinchViewHolder<Catchup> {

        public TypeOneHolder(View itemView) {
            // The listeners come from the base adapter, and the adapter's fragment is handed to
            // the holder right after construction.
            super(itemView, eventListener, likeListener, 0, -1);
            fragment = adpFragment;
        }

        @Override
        protected int getPinchLevel() {
            // The pinch level follows the holder's own getLevel value.
            return getLevel();
        }

        @Override
        public void bindData(Catchup data) {
            // Catchup rows are bound through the base holder's setData.
            super.setData(data);
        }
    }
}
