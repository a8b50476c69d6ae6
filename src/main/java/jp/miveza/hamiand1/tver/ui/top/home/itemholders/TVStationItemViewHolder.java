/*
 * Shows one broadcaster logo in the home station list and opens that station's list when tapped.
 * bindData stores the Link and, when it has images, loads the logo and sets its spoken
 * description. onClick acts only on image taps: it opens the station by href and title, then sends
 * one Google Analytics event and two Firebase events that carry the link's service.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.util.ImageLoader;

/**
 * TV station item
 */
public class TVStationItemViewHolder extends AbsViewHolder<Link> implements View.OnClickListener {
    public final View view;
    HomeItemListAdapter adapter;
    Link data;
    private ImageView section_image;
    private TextView section_content0;
    public TVStationItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;
        section_image = this.view.findViewById(R.id.section_image);
        section_image.setOnClickListener(this);

        section_content0 = this.view.findViewById(R.id.section_content0);


        this.adapter = adapter;

    }

    @Override
    public void bindData(Link link) {
        // A null link is ignored, and the previously stored link stays in place.
        if (link == null) {
            return;
        }
        // data is set first, so a tap opens this link's station even when it has no images. Such a
        // link loads no image.
        this.data = link;
        // When a link has no images, neither the logo nor the content description is updated.
        if (link.getImages() == null || link.getImages().size() == 0) {
            return;
        }
        ImageLoader.LoadImageForTv(view.getContext(), link.getDefaultImageUrl(), section_image);
        section_image.setContentDescription(link.getTitle() + "　一覧表示");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the image has this listener; the id check ignores any other view.
        if (id != R.id.section_image) {
            return;
        }

        toTVStation(data.getHref(), data.getTitle());


        String gaLabel = String.format("トップ_%s", adapter.getGaTitle());
        // The Google event uses the category トップ_ plus the adapter's GA title, the action トップ, and
        // the service as label. The last Firebase call logs a VOD screen view with only the
        // service set.
        GoogleAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), gaLabel, "トップ", data.getService(), "ホーム");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "services"), String.format("トップ_%s", adapter.getGaTitle()), "トップ", data.getService(), "ホーム");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), FirebaseAnalyticsEvent.SCREENVIEW_VOD, null, null, null, data.getService());
    }

    @Override
    public int getProgressStatus() {
        // Reports a fixed 0 instead of consulting the base overload that the video holders use.
        return 0;
    }
}
