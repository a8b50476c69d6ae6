/*
 * Turns a list of TopSection entries into grid cells, one per position, and each cell holds a
 * TVerSimulPagerFragment pager of that section's catchup cards. setParent, setIndexes and setDatas
 * supply the state that getView passes into each new pager fragment. getView uses the position as
 * the station index and selectedCardsIndex at that position as the starting card, so that list
 * needs an entry for every section.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.TopSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.BaseGridAdapter;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulFragment;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulPagerFragment;

public class GridItemSimulAdapter extends BaseGridAdapter {

    private List<TopSection> dataList;
    private Context context;
    private ViewHolder viewHolder = null;
    /**
     * Starting card for each position. setIndexes replaces it with the caller's list reference.
     */
    private List<Integer> selectedCardsIndex = new ArrayList<>();
    private TVerSimulFragment parentFragment;

    public GridItemSimulAdapter(Context context, Fragment frame, OnLikeStatusListener listener) {
        super(context, frame,listener);
        this.context = context;
    }

    @Override
    public int getProgressStatus(Object data) {
        return (int) getProgressStatus(context, ((Catchup) data).getReferenceId());
    }

    public void setParent(TVerSimulFragment fragment){
        parentFragment = fragment;
    }

    public void setIndexes(List<Integer> selectedCardsIndex){
        this.selectedCardsIndex = selectedCardsIndex;
    }

    public void setDatas(List<TopSection> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the grid stays empty until setDatas is called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : (TopSection) dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new pager view is built for every call; convertView is not reused
        viewHolder = new ViewHolder();
        // The fragment is built from a freshly inflated layout and the base class's eventListener.
        // The setters then hand it the station index, the starting card, the parent and the cards,
        // and the view it exposes becomes the grid cell.
        TVerSimulPagerFragment fragment = new TVerSimulPagerFragment(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_simul_pager, parent, false),
                eventListener);
        fragment.setCurrentStationIndex(position);
        fragment.setCardIndex(selectedCardsIndex.get(position));
        fragment.setParent(parentFragment);
        fragment.setDatas(dataList.get(position).getCatchupCards());
        View view = fragment.getView();
        viewHolder.root_layout = view.findViewById(R.id.root_layout);
        viewHolder.simul_viewpager = view.findViewById(R.id.simul_viewpager);
        // The holder is stored in the tag, even though getView never reads convertView back.
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        private RelativeLayout root_layout;
        private ViewPager simul_viewpager;
    }
}
