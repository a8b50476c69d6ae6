/*
 * Binds one Topic to a list row that shows its title, a media-and-date line and its default image,
 * and opens the topic's link when the row is tapped. onClick reads the topic stored by the latest
 * bindData.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.util.ImageLoader;

public class TVerHomeTopicOtherHolder extends AbsViewHolder<Topic> implements View.OnClickListener {

    private RelativeLayout fragment_common_item1;

    private TextView section_content0;
    private TextView section_content1;

    private ImageView section_image;

    private View itemView;
    private Topic topic;

    public TVerHomeTopicOtherHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        itemView = view;

        section_content0 =  view.findViewById(R.id.section_content0);
        section_content1 =  view.findViewById(R.id.section_content1);
        section_image =  view.findViewById(R.id.section_image);
        fragment_common_item1 =  view.findViewById(R.id.fragment_common_item1);
        fragment_common_item1.setOnClickListener(this);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_common_item1 ){
            String href = topic.getHref();
            // An empty href means no navigation. A missing default image is passed on as an empty
            // string rather than null.
            if (href.length() > 0) {

                String imageUrl = "";
                if (topic.getDefaultImageUrl() != null) {
                    imageUrl = topic.getDefaultImageUrl();
                }
                toWebView(href, topic.getTitle(), topic.getMedia(), null, imageUrl, true);
            }
        }
    }

    @Override
    public void bindData(Topic model) {
        if (model == null) return;

        this.topic = model;
        // Storing the topic here lets onClick open the link of the row as it was last bound.
        super.bindData(model);
        String title = model.getTitle();
        String subtitle = model.getDate();
        String channel = model.getMedia();

        section_content0.setText(title);
        // Media and date share one line separated by a space, so media A and date B give "A B". A
        // null part prints as "null".
        section_content1.setText(channel + " " + subtitle);
        ImageLoader.LoadImage(section_image.getContext(), model.getDefaultImageUrl(), section_image);
    }
}
