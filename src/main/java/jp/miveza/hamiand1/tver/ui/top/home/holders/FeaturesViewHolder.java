/*
 * Shows a titled horizontal row of cards from one section of HomeData. The section is chosen by
 * subtracting POSITION_OFFSET from the holder's layout position. The adapter is built once and
 * refilled on each bind.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.model.section.Section;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.adapter.HomeListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

public class FeaturesViewHolder extends AbsViewHolder<HomeData> {

    public final View view;
    public final TextView features_title;
    public final RecyclerView features_list;
    public HomeItemListAdapter adapter;

    public FeaturesViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);

        this.view = view;
        features_title = this.view.findViewById(R.id.features_title);
        features_list = this.view.findViewById(R.id.features_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        features_list.setLayoutManager(linearLayoutManager);
        // Type 5 is this row's mode in HomeItemListAdapter.
        adapter = new HomeItemListAdapter(this.view.getContext(), 5);
        features_list.setAdapter(adapter);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(HomeData data) {
        // Only data itself is null-checked. A null section list or a position below the offset is
        // not guarded here.
        if (data == null) {
            return;
        }
        // The offset is always subtracted, so layout position POSITION_OFFSET maps to section 0
        // and POSITION_OFFSET + 1 maps to section 1.
        int position = getLayoutPosition() - HomeListAdapter.POSITION_OFFSET;
        features_title.setText(data.getSections().get(position).getTitle());
        adapter.setDatas(data.getSections().get(position).getCards(), (Section) data.getSections().get(position));
        adapter.notifyDataSetChanged();
    }
}
