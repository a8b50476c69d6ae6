/*
 * Lists emergency notices in a vertical RecyclerView. bindData hands HomeData's emergency list to
 * the adapter, tagged "Emergency", and then redraws it. The adapter is created once in the
 * constructor.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.EmergencyItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

/**
 * 緊急情報
 */
public class EmergencyViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {

    public final View view;
    public final RecyclerView emergency_list;
    public final LinearLayout emergency_layout;
    public EmergencyItemListAdapter adapter;

    public EmergencyViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);

        this.view = view;
        emergency_layout = view.findViewById(R.id.emergency_layout);
        emergency_list = this.view.findViewById(R.id.emergency_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emergency_list.setLayoutManager(linearLayoutManager);
        // Type 11 is the mode passed to EmergencyItemListAdapter.
        adapter = new EmergencyItemListAdapter(this.view.getContext(), 11);
        emergency_list.setAdapter(adapter);
    }

    /**
     * The body is empty, and the constructor registers no view with this listener.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(HomeData data) {
        // Null data or a null list returns early, so the rows shown before stay on screen.
        if (data == null || data.getEmergencyList() == null) {
            return;
        }

        adapter.setDatas(data.getEmergencyList(), "Emergency");
        adapter.notifyDataSetChanged();
    }

}
