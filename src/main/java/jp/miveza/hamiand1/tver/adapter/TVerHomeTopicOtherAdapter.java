package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.TVerHomeTopicOtherHolder;
import jp.miveza.hamiand1.tver.ui.top.home.holders.TopicOtherCopyRightHolder;

public class TVerHomeTopicOtherAdapter extends BaseAdapter<AbsViewHolder> {

    public static final int TOPIC = 0;
    public static final int COPYRIGHT = 1;
    private LayoutInflater inflater;
    private List<Topic> topics;

    public TVerHomeTopicOtherAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<Topic> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TOPIC) {
            View view = inflater.inflate(R.layout.fragment_tver, parent, false);
            return new TVerHomeTopicOtherHolder(view, eventListener);
        } else {
            View copyRightView = inflater.inflate(R.layout.onair_copyright, parent, false);
            return new TopicOtherCopyRightHolder(copyRightView, eventListener);
        }
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (topics != null && position < topics.size()) {
            holder.bindData(topics.get(position));
        } else if (position == topics.size()) {
            // Example: with 2 topics, position 2 is the footer and binds the whole list.
            holder.bindData(topics);
        }
    }

    @Override
    public int getItemCount() {
        return topics != null ? topics.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < topics.size())
            return TOPIC;
        else if (position == topics.size())
            return COPYRIGHT;
        // Only a position past the footer would reach this fallback.
        return TOPIC;
    }
}
