/*
 * Shows either one row of the home ranking or a blank spacer after it, depending on the view type
 * given to the constructor. For an entry, bindData fills the thumbnail, a rank image and rank text
 * taken from the holder's layout position, a caption badge and a detail-button style, and stores
 * the item. onClick then opens a detail screen or playback handling, depending on whether the
 * detail area or the image was tapped, and logs the tap. For the spacer, the constructor only
 * sizes the blank view; the entry views are looked up only for type 4.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.constants.Resource;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

/**
 * Ranking item
 */
public class RankingItemViewHolder extends AbsViewHolder<Catchup> implements View.OnClickListener {
    public final View view;
    HomeItemListAdapter adapter;
    private ImageView section_detail_btn;
    private ImageView section_image;
    private TextView section_content0;
    private TextView section_content1;
    private TextView section_content2;
    private Catchup data;
    private ImageView section_caption;
    private RelativeLayout detail_layout;
    private TextView ranking_blank;
    private ImageView ranking_num;
    public RankingItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter,int supportViewType) {
        super(view, fragmentEventListener);
        this.view = view;
        // 4: ranking entry, 10: blank spacer below the ranking
        if (supportViewType == 4){
            detail_layout = view.findViewById(R.id.detail_layout);
            detail_layout.setOnClickListener(this);
            section_image = this.view.findViewById(R.id.section_image);
            section_image.setOnClickListener(this);


            section_content0 = this.view.findViewById(R.id.section_content0);

            section_content1 = this.view.findViewById(R.id.section_content1);
            section_content2 = this.view.findViewById(R.id.section_content2);
            section_caption = this.view.findViewById(R.id.section_content_caption);

            ranking_num = this.view.findViewById(R.id.ranking_num);
            section_detail_btn = this.view.findViewById(R.id.section_detail_btn);
        }else if (supportViewType == 10){
            ranking_blank = view.findViewById(R.id.ranking_blank);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ranking_blank.getLayoutParams();
            // The spacer's width is the screen width minus 300 dp converted by dip2px. For
            // example, if that conversion gives 900 px on a 1080 px wide screen, the spacer is 180
            // px wide.
            int width = ScreenUtils.getScreenWidth(this.view.getContext()) - ScreenUtils.dip2px(this.view.getContext(), 300f);
            params.width = width;
        }
        this.adapter = adapter;
    }

    @Override
    public int getProgressStatus() {
        // Defers to the base class overload with the bound item's reference id, so bindData must
        // have run first.
        return getProgressStatus(view, (data).getReferenceId());
    }

    @Override
    public void bindData(Catchup data) {
        // A null item is ignored: the stored item and the views keep whatever the previous bind
        // set.
        if (data == null) {
            return;
        }
        this.data = data;
        super.bindData(data);
        // The rank image comes from Resource.numImgIdArr indexed by layout position, so position 0
        // shows the first image. The array needs an entry for every position the list holds.
        ranking_num.setImageResource(Resource.numImgIdArr[getLayoutPosition()]);
        ImageLoader.LoadImage(view.getContext(), data.getDefaultImageUrl(), section_image);
        ranking_num.setImageResource(Resource.numImgIdArr[getLayoutPosition()]);
        section_content0.setText(data.getTitle());
        // The caption badge shows only when ext exists and flags a caption. Setting it to GONE
        // otherwise clears a badge left over from an earlier item in a recycled holder.
        boolean isCaption = data.getExt() != null && data.getExt().getIsCaption();
        if (isCaption) {
            section_caption.setVisibility(View.VISIBLE);
        } else {
            section_caption.setVisibility(View.GONE);
        }
        section_content1.setText(data.getSubtitle());
        section_content2.setText(data.getMedia() + " " + data.getDate());
        // Multi-catchup items get the special drawable with horizontal padding 6 and vertical
        // padding 5. All other items get the plain drawable with padding 9 on every side.
        if (data.getExt() != null && data.getExt().isMultipleCatchup()) {
            int marginRight = UIUtil.dp(6);
            int marginTop = UIUtil.dp(5);
            section_detail_btn.setPadding(marginRight, marginTop, marginRight, marginTop);
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special);
        } else {
            int marginRight = UIUtil.dp(9);
            int marginTop = UIUtil.dp(9);
            section_detail_btn.setPadding(marginRight, marginTop, marginRight, marginTop);
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum);
        }

        String oneNumber = "ランキング" + (getLayoutPosition() + 1) + "位　";
        section_image.setContentDescription(oneNumber + data.getTitle() + "　動画を再生");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A detail-area tap opens the program detail, with start time, for program items. Catchup,
        // corner, feature and special items open the catchup detail by href. Other types open
        // nothing.
        if (id == R.id.detail_layout) {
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
        } else if (id == R.id.section_image) {
            // An image tap on a catchup whose player Utils.checkNotNull rejects opens the catchup
            // detail. Every other image tap, whatever its ext flags, goes to
            // handleCatchupDetailForImg.
            if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {
                toCatchupDetail(data.getHref());
            } else if (data.getExt() == null || !data.getExt().isMultipleCatchup()
                    || data.getExt().isMultipleCatchup()) {
                handleCatchupDetailForImg(this.view.getContext(), data);
            }
        }

        // The action names the 1-based rank by adapter position, so position 0 gives 1位をタップ. The
        // Firebase event name is built from the adapter's GA href rather than a fixed key.
        String gaAction = (getAdapterPosition() + 1) + "位をタップ";
        String gaLabel = data.getTitle() + " " + data.getSubtitle();
        GoogleAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), "トップ_ランキング", gaAction, gaLabel, "");

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, adapter.getGaHref()), String.format("トップ_%s", adapter.getGaTitle()), gaAction, gaLabel, "ホーム");
    }
}
