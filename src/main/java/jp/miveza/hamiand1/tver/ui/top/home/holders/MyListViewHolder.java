/*
 * Shows the user's list as a titled horizontal row of program cards. The data comes from the first
 * entry of HomeData's my-list sections. A tap on the image area is passed to the adapter, which
 * opens the my-list tab. The adapter is created once, and each bind replaces its data and redraws.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.Section;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

public class MyListViewHolder extends AbsViewHolder<HomeData> implements View.OnClickListener {

    public final View view;
    public final TextView list_title;
    public final RecyclerView mylist_list;
    public final ImageView mylist_img;
    public final RelativeLayout mylist_img_layout;
    public HomeItemListAdapter adapter;

    public MyListViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);

        this.view = view;
        list_title = this.view.findViewById(R.id.list_title);
        mylist_img = this.view.findViewById(R.id.mylist_img);
        mylist_img_layout = this.view.findViewById(R.id.mylist_img_layout);
        // Only this layout is a click target; onClick responds to its id alone.
        mylist_img_layout.setOnClickListener(this);

        mylist_list = this.view.findViewById(R.id.mylist_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mylist_list.setLayoutManager(linearLayoutManager);
        // Type 2 is the my-list mode in HomeItemListAdapter.
        adapter = new HomeItemListAdapter(this.view.getContext(), 2);
        mylist_list.setAdapter(adapter);
    }

    @Override
    public void bindData(HomeData data) {
        // Only the first my-list entry is read. It is cast to MyListSection to get its program
        // cards, so any other section type there would fail the cast.
        if (data == null || data.getMyList() == null) return;
        list_title.setText(data.getMyList().get(0).getTitle());
        adapter.setDatas(((MyListSection) data.getMyList().get(0)).getProgramCards(), (Section) data.getMyList().get(0));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mylist_img_layout:
                // Navigation is delegated to the adapter instead of the base holder.
                adapter.goMainTabMyList();
                break;
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }
}
