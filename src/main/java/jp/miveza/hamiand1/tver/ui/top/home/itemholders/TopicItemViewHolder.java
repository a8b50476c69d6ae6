/*
 * Shows one news topic on the home screen and opens it in a web view when tapped. bindData stores
 * the topic and its image URL, loads the thumbnail into a rounded image view, and fills the title,
 * media and date. Taps on the detail area and on the image open the same web view, and the tap is
 * then logged to Google Analytics and Firebase.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.widget.RadiusImageView;

/**
 * Topic item
 */
public class TopicItemViewHolder extends AbsViewHolder<Topic> implements View.OnClickListener {
    public final View view;
    HomeItemListAdapter adapter;
    private RadiusImageView section_image_radius;
    private TextView section_content0;
    private TextView section_content1;
    private Topic topic;
    private LinearLayout detail_layout;
    private String imageUrl;

    public TopicItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;
        detail_layout = view.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(this);

        section_image_radius = this.view.findViewById(R.id.section_image_radius);
        section_image_radius.setOnClickListener(this);


        section_content0 = this.view.findViewById(R.id.section_content0);

        section_content1 = this.view.findViewById(R.id.section_content1);

        this.adapter = adapter;

    }

    @Override
    public int getProgressStatus() {
        // Topics report a fixed 0, and no reference id is consulted.
        return 0;
    }

    @Override
    public void bindData(Topic t) {
        // A null topic is ignored, so onClick keeps using the previously bound topic.
        if (t == null) {
            return;
        }
        topic = t;
        // The URL is kept so that onClick can pass it to toWebView.
        imageUrl = topic.getDefaultImageUrl();
        // Unlike the other home holders, this load also passes empty_topic_thumb.
        ImageLoader.LoadImage(view.getContext(), topic.getDefaultImageUrl(), section_image_radius, R.drawable.empty_topic_thumb);
        section_content0.setText(topic.getTitle());
        section_content1.setText(topic.getMedia() + " " + topic.getDate());
        // The spoken description is the same fixed text for every topic.
        section_image_radius.setContentDescription("トピックスを表示");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.detail_layout) {
            // Both targets pass the href, title, media, a null fourth argument, the cached image
            // URL and true.
            toWebView(topic.getHref(), topic.getTitle(), topic.getMedia(), null, imageUrl, true);
        } else if (id == R.id.section_image_radius) {
            toWebView(topic.getHref(), topic.getTitle(), topic.getMedia(), null, imageUrl, true);
        }


        // The position is 1-based, as in the other holders. The label is the title alone, and the
        // Firebase event name comes from the adapter's GA href.
        String gaAction = (getAdapterPosition()+1) + "番目をタップ";
        String gaLabel  = topic.getTitle();
        GoogleAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), "トップ_トピックス", gaAction, gaLabel, "");

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, adapter.getGaHref()), String.format("トップ_%s",adapter.getGaTitle()), gaAction, gaLabel, "ホーム");
    }
}
