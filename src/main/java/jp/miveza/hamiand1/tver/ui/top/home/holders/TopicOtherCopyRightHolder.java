package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;

public class TopicOtherCopyRightHolder extends AbsViewHolder<List<Topic>> {

    private TextView topicOtherCopyRight;

    public TopicOtherCopyRightHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        topicOtherCopyRight = view.findViewById(R.id.detail_copyright);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(List<Topic> model) {
        super.bindData(model);

        // The text is rebuilt from the full list on every bind, so it follows the current set of
        // topics.
        String copyRight = Topic.makeCopyRightFromList(model);

        topicOtherCopyRight.setText(copyRight);
    }
}
