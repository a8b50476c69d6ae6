/*
 * Shows a list of Link items in a RecyclerView, each bound by a CatchupSwitchesViewHolder inflated
 * from the special-links item layout. The event listener should be set before holders are created,
 * because onCreateViewHolder hands the current listener to each new holder. setDatas replaces the
 * list and refreshes every row, and a null list shows no rows.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.ui.catchupdetail.CatchupSwitchesViewHolder;

public class SpecialSwitchLinksAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private List<Link> mLinkList;

    public SpecialSwitchLinksAdapter(Context context) {
        super(context);
    }

    /**
     * 表示データの設定
     */
    public void setDatas(List<Link> linkList) {
        this.mLinkList = linkList;
        notifyDataSetChanged();
    }

    /**
     * イベントリスナー
     */
    public void setFragmentEventListener(FragmentEventListener listener){
        // eventListener is a superclass field; holders already created keep the listener they were
        // given.
        this.eventListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_special_links_item, parent, false);
        return new CatchupSwitchesViewHolder(view, this.eventListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates a CatchupSwitchesViewHolder.
        CatchupSwitchesViewHolder viewHolder = (CatchupSwitchesViewHolder)holder;
        Link link =this.mLinkList.get(position);
        viewHolder.bindData(link);
    }

    @Override
    public int getItemCount() {
        return (this.mLinkList==null) ? 0 : this.mLinkList.size();
    }
}
