/*
 * Shows one feature entry on the home screen. bindData fills a thumbnail, a title and a
 * detail-button style from a Catchup, and keeps the item for later taps. Taps on the detail area
 * and on the image both run onClick, which picks a detail screen from the item's type and then
 * logs the tap to Google Analytics and Firebase. getProgressStatus and onClick read the stored
 * item, so bindData must have been called with a non-null value first.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;

/**
 * Features item
 */
public class FeaturesItemViewHolder extends AbsViewHolder<Catchup> implements View.OnClickListener {
    public final View view;
    HomeItemListAdapter adapter;
    private Catchup data;
    private ImageView section_image;
    private TextView section_content0;
    private ImageView section_detail_btn;
    private RelativeLayout detail_layout;

    public FeaturesItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;
        detail_layout = view.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(this);

        section_image = this.view.findViewById(R.id.section_image);
        section_image.setOnClickListener(this);

        section_content0 = this.view.findViewById(R.id.section_content0);

        section_detail_btn = this.view.findViewById(R.id.section_detail_btn);
        this.adapter = adapter;
    }

    @Override
    public int getProgressStatus() {
        // Defers to the base class overload, passing the bound item's reference id.
        return getProgressStatus(view, (data).getReferenceId());
    }

    @Override
    public void bindData(final Catchup data) {
        // A null item is ignored: the stored item and the views keep whatever the previous bind
        // set.
        if (data == null) {
            return;
        }
        this.data = data;
        super.bindData(data);
        ImageLoader.LoadImage(view.getContext(), data.getDefaultImageUrl(), section_image);
        section_content0.setText(data.getTitle());
        // Multi-catchup items get the special button drawable with padding 3, 1, 5, 7 (left, top,
        // right, bottom, through UIUtil.dp); all other items get the plain drawable with padding
        // 10, 4, 10, 16.
        if (data.getExt() != null && data.getExt().isMultipleCatchup()) {
            section_detail_btn.setPadding(UIUtil.dp(3), UIUtil.dp(1), UIUtil.dp(5), UIUtil.dp(7));
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special);
        } else {
            int marginLeft = UIUtil.dp(10);
            int marginTop = UIUtil.dp(4);
            int marginBottom = UIUtil.dp(16);
            section_detail_btn.setPadding(marginLeft, marginTop, marginLeft, marginBottom);
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum);
        }


        section_image.setContentDescription(data.getTitle() + "　特集を表示");

    }

    @Override
    public void onClick(View view) {
        // There is no view id check, so taps on both the detail area and the image land here.
        // Program items open the program detail with their start time. Catchup, corner, feature
        // and special items open the catchup detail by href. Any other type opens nothing, but the
        // tap is still logged below.
        if (data.isTypeProgram()) {
            toProgramDetail(data.getHref(), data.getStartTime());
        } else if (data.isTypeCatchup()) {
            toCatchupDetail(data.getHref());
        } else if (data.isTypeCorner()) {
            toCatchupDetail(data.getHref());
        } else if (data.isTypeFeature()) {
            toCatchupDetail(data.getHref());
        } else if (data.isTypeSpecial()) {
            toCatchupDetail(data.getHref());
        }
        // The label uses the 1-based position, so adapter position 0 gives 1番目をタップ. The category
        // joins トップ_ with the adapter's GA title.
        String gaAction = (getAdapterPosition() + 1) + "番目をタップ";
        String gaLabel = data.getTitle() + " " + data.getSubtitle();
        GoogleAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), "トップ_" + adapter.getGaTitle(), gaAction, gaLabel, "");

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "section"), String.format("トップ_%s", adapter.getGaTitle()), gaAction, gaLabel, "ホーム");
    }
}
