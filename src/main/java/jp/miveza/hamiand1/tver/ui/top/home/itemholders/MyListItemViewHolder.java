/*
 * Shows one My List entry on the home screen. bindData fills the thumbnail, title, subtitle, media
 * and date, a caption badge and a detail-button style, and keeps the item for taps. The holder is
 * typed on Program but reads Catchup fields, so bound items are expected to be Catchup instances;
 * the casts throw ClassCastException otherwise. onClick tells the detail area from the image by
 * view id: a detail-area tap opens a detail screen chosen by type, while an image tap may go to
 * playback handling instead. Every tap is then logged to Google Analytics and Firebase.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

/**
 * MyList item
 */
public class MyListItemViewHolder extends AbsViewHolder<Program> implements View.OnClickListener {
    public final View view;
    HomeItemListAdapter adapter;
    private ImageView section_detail_btn;
    private ImageView section_image;
    private TextView section_content0;
    private TextView section_content1;
    private TextView section_content2;
    private Program data;
    private ImageView section_caption;
    private RelativeLayout detail_layout;

    public MyListItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;
        detail_layout = view.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(this);
        section_detail_btn = this.view.findViewById(R.id.section_detail_btn);

        section_image = this.view.findViewById(R.id.section_image);
        section_image.setOnClickListener(this);

        section_content0 = this.view.findViewById(R.id.section_content0);

        section_content1 = this.view.findViewById(R.id.section_content1);
        section_content2 = this.view.findViewById(R.id.section_content2);
        section_caption = this.view.findViewById(R.id.section_content_caption);
        this.adapter = adapter;
    }

    @Override
    public int getProgressStatus() {
        // Casts the stored item to Catchup to get its reference id, so bindData must have run
        // first.
        return getProgressStatus(view, ((Catchup) data).getReferenceId());
    }

    @Override
    public void bindData(Program data) {
        // A null item is ignored: the stored item and the views keep whatever the previous bind
        // set.
        if (data == null) {
            return;
        }
        this.data = data;
        super.bindData(data);
        ImageLoader.LoadImage(view.getContext(), data.getDefaultImageUrl(), section_image);
        section_content0.setText(data.getTitle());
        Catchup program = (Catchup) data;
        // The badge shows only when ext exists and flags a caption. Setting it to GONE otherwise
        // matters, because a recycled holder may still show the badge from an earlier item.
        boolean isCaption = program.getExt() != null && program.getExt().getIsCaption();
        if (isCaption) {
            section_caption.setVisibility(View.VISIBLE);
        } else {
            section_caption.setVisibility(View.GONE);
        }

        section_content1.setText(program.getSubtitle());
        section_content2.setText(data.getMedia() + " " + data.getDate());
        // Multi-catchup items get the white special drawable with padding 3, 5, 5, 3. All other
        // items get the white plain drawable with padding 10 on every side.
        if (program.getExt() != null && program.getExt().isMultipleCatchup()) {
            section_detail_btn.setPadding(UIUtil.dp(3), UIUtil.dp(5), UIUtil.dp(5), UIUtil.dp(3));
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special_w);
        } else {
            int marginBottomTop = UIUtil.dp(10);
            section_detail_btn.setPadding(marginBottomTop, marginBottomTop, marginBottomTop, marginBottomTop);
            section_detail_btn.setImageResource(R.drawable.go_detailbtn_catchup_colum_white);
        }

        section_image.setContentDescription(data.getTitle() + "　動画を再生");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.detail_layout) {
            // Program items open the program detail with their start time. Catchup items of
            // catchup, corner, feature or special type open the catchup detail by href. Anything
            // else opens nothing.
            if (data.isTypeProgram()) {
                toProgramDetail(data.getHref(), data.getStartTime());
            } else if (data instanceof Catchup) {
                Catchup catchup = (Catchup) data;
                if (catchup.isTypeCatchup()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeCorner()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeFeature()) {
                    toCatchupDetail(catchup.getHref());
                } else if (catchup.isTypeSpecial()) {
                    toCatchupDetail(catchup.getHref());
                }
            }
        } else if (id == R.id.section_image) {
            // A catchup whose player Utils.checkNotNull rejects goes to the catchup detail. Every
            // other image tap, whatever its ext flags, is handed to handleCatchupDetailForImg with
            // the item.
            if (((Catchup) data).isTypeCatchup() && !Utils.checkNotNull(((Catchup) data).getPlayer())) {
                toCatchupDetail(data.getHref());
            } else if (((Catchup) data).getExt() == null || !((Catchup) data).getExt().isMultipleCatchup()
                    || ((Catchup) data).getExt().isMultipleCatchup()) {
                handleCatchupDetailForImg(itemView.getContext(), (Catchup) data);
            }
        }

        // This logging runs for both targets, even when no navigation happened. Google uses a
        // fixed My List category, while Firebase puts mylist in the event name and uses the
        // adapter's GA title.
        String gaAction = (getAdapterPosition() + 1) + "番目をタップ";
        String gaLabel = ((Catchup) data).getTitle() + " " + ((Catchup) data).getSubtitle();
        GoogleAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), "トップ_マイリスト", gaAction, gaLabel, "");

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(this.view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, "mylist"), String.format("トップ_%s", adapter.getGaTitle()), gaAction, gaLabel, "ホーム");
    }
}
