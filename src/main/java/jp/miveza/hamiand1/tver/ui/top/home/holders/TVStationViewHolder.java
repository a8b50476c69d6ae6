/*
 * Shows a titled grid of station cards taken from the first services section of the home data. The
 * constructor picks the grid: 8 spans on tablets, where each card keeps the default span of 1, or
 * 10 spans on phones with a span-size lookup. bindData fills the HomeItemListAdapter and, on
 * tablets, resizes the span count to the card count so every card fits in one row.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.model.section.Section;
import jp.co.calsazo.tver.basis.model.section.ServicesSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.util.UIUtil;

public class TVStationViewHolder extends AbsViewHolder<HomeData> {
    public final View view;
    public final TextView list_title;
    public final RecyclerView tvstation_list;
    public HomeItemListAdapter adapter;

    GridLayoutManager gridLayoutManager;

    public TVStationViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        this.view = view;
        list_title = this.view.findViewById(R.id.list_title);
        tvstation_list = this.view.findViewById(R.id.tvstation_list);

        if (UIUtil.isTabletDevice()) {
            gridLayoutManager = new GridLayoutManager(this.view.getContext(), 8);
        } else {
            gridLayoutManager = new GridLayoutManager(this.view.getContext(), 10);
            // On phones each card takes 2 of the 10 spans, so positions 0 to 4 fill the first row.
            // When the adapter reports an offset, position 5 takes only 1 span, so the cards after
            // it start half a card to the right. The lookup reads adapter during layout, after the
            // constructor has assigned it.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 5 && adapter.isTvStationNeedOffset()) {
                        return 1;
                    }
                    return 2;
                }
            });
        }

        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        tvstation_list.setLayoutManager(gridLayoutManager);

        adapter = new HomeItemListAdapter(this.view.getContext(), 6);
        tvstation_list.setAdapter(adapter);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(HomeData data) {
        // A null model or services list returns early and leaves the previous title and cards on
        // screen.
        if (data == null || data.getServices() == null) {
            return;
        }

        list_title.setText(((ServicesSection) data.getServices().get(0)).getTitle());
        adapter.setDatas(((ServicesSection) data.getServices().get(0)).getServiceCards(), (Section) data.getServices().get(0));

        int tvstationCardsSize = ((ServicesSection) data.getServices().get(0)).getServiceCards().size();
        int gridLayoutCount = gridLayoutManager.getSpanCount();
        // This applies to tablets only. For example, 6 cards against the initial 8 spans sets the
        // span count to 6, which gives one row of six equal cards. The layout manager is then set
        // on the list again.
        if (UIUtil.isTabletDevice() && tvstationCardsSize != gridLayoutCount) {
            gridLayoutManager.setSpanCount(tvstationCardsSize);
            tvstation_list.setLayoutManager(gridLayoutManager);
        }

        adapter.notifyDataSetChanged();
    }
}
