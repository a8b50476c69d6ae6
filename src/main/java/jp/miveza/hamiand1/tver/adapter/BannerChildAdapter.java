/*
 * Recycler adapter that shows a list of Link banners, each bound by a BannerChildItemViewHolder
 * that receives the adapter's FragmentEventListener when the holder is created.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.ui.top.home.itemholders.BannerChildItemViewHolder;

public class BannerChildAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private List<Link> mLinkList;

    public BannerChildAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<Link> data) {
        mLinkList = data;
        notifyDataSetChanged();
    }

    /**
     * Holders receive the listener when they are created, so call this before the first layout;
     * holders made earlier keep the listener they were given.
     */
    public void setFragmentEventListener(FragmentEventListener listener) {
        eventListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_banner_item, parent, false);
        // Only this holder type is ever created, which is what makes the cast in onBindViewHolder
        // hold.
        return new BannerChildItemViewHolder(view, eventListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((BannerChildItemViewHolder) holder).bindData(mLinkList.get(position));
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty, so nothing is bound before setDatas.
        return mLinkList == null ? 0 : mLinkList.size();
    }
}
