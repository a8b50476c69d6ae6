/*
 * Binds one Catchup card in a home section and turns taps into navigation plus analytics. bindData
 * stores the model that getProgressStatus and onClick read later. It fills the image, title,
 * subtitle and a media-and-date line, and sets the caption badge and detail button from the
 * model's ext data. The enclosing HomeItemListAdapter is held only to supply the section title and
 * href used in the analytics labels.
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

public class CatchupItemViewHolder extends AbsViewHolder<Catchup> implements View.OnClickListener {

    public final View view;
    private RelativeLayout detail_layout;
    private ImageView section_image;
    private TextView section_content0;
    private TextView section_content1;
    private TextView section_content2;
    private ImageView section_caption;
    private ImageView section_detail_btn;
    private Catchup data;
    private HomeItemListAdapter adapter;

    public CatchupItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;
        this.adapter = adapter;

        detail_layout = this.view.findViewById(R.id.detail_layout);
        detail_layout.setOnClickListener(this);

        section_image = this.view.findViewById(R.id.section_image);
        section_image.setOnClickListener(this);

        section_content0 = this.view.findViewById(R.id.section_content0);
        section_content1 = this.view.findViewById(R.id.section_content1);
        section_content2 = this.view.findViewById(R.id.section_content2);
        section_caption = this.view.findViewById(R.id.section_content_caption);
        section_detail_btn = this.view.findViewById(R.id.section_detail_btn);
    }

    @Override
    public int getProgressStatus() {
        // Delegates to the base class with this card's reference id, so it needs an earlier
        // bindData to have set data.
        return getProgressStatus(view, data.getReferenceId());
    }

    @Override
    public void bindData(Catchup model) {
        if (model == null) return;

        this.data = model;
        super.bindData(model);
        String imageUrl = model.getDefaultImageUrl();
        ImageLoader.LoadImage(view.getContext(), imageUrl, section_image);

        String title = model.getTitle();
        section_content0.setText(title);

        // Both visibility branches are set because the holder is recycled. A null ext hides the
        // caption badge.
        if ( model.getExt() != null && model.getExt().getIsCaption() ) {
            section_caption.setVisibility(View.VISIBLE);
        }else{
            section_caption.setVisibility(View.GONE);
        }

        String desc = model.getSubtitle();
        section_content1.setText(desc);

        String channel = model.getMedia();
        String starttime = model.getDate();
        section_content2.setText(channel + " " + starttime);

        // Multiple-catchup items use a different drawable with uneven padding of 2, 5, 4 and 3 dp
        // (left, top, right, bottom). All other items get 10 dp on every side.
        if (model.getExt() != null && model.getExt().isMultipleCatchup()) {
            section_detail_btn.setPadding(UIUtil.dp(2),UIUtil.dp(5),UIUtil.dp(4),UIUtil.dp(3));
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum_special);
        } else {
            int padding = UIUtil.dp(10);
            section_detail_btn.setPadding(padding,padding,padding,padding);
            section_detail_btn.setImageResource(R.drawable.go_detail_btn_catchup_colum);
        }

        // The accessibility description is the title followed by a full-width space and a fixed
        // suffix.
        String title_imageTitle = model.getTitle() + "　動画を再生";
        section_image.setContentDescription(title_imageTitle);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the layout dispatches on the first type check that matches. A program opens
        // program detail with its start time, and the other listed types open catchup detail. A
        // card that matches no type navigates nowhere but still sends the analytics below.
        if (id == R.id.detail_layout) {
            if (data.isTypeProgram()) {
                toProgramDetail(data.getHref(),data.getStartTime());
            } else if (data.isTypeCatchup()) {

                // Catchups whose service is "ts_gorin" and whose href contains "/beijing2022/"
                // open the dedicated detail with the live flag. The image tap below applies the
                // same test without checking the type.
                if (data.getService() != null && data.getService().equals("ts_gorin") && data.getHref() != null && data.getHref().contains("/beijing2022/")) {
                    toCatchupDetailGorin(data.getHref(),data.isBoolLive());
                }else{
                    toCatchupDetail(data.getHref());
                }
            } else if (data.isTypeCorner()) {
                toCatchupDetail(data.getHref());
            } else if (data.isTypeFeature()) {
                toCatchupDetail(data.getHref());
            } else if (data.isTypeSpecial()) {
                toCatchupDetail(data.getHref());
            }
        } else if (id == R.id.section_image) {

            if (data.getService() != null && data.getService().equals("ts_gorin") && data.getHref() != null && data.getHref().contains("/beijing2022/")) {
                toCatchupDetailGorin(data.getHref(),data.isBoolLive());
            }else{
                toCatchupDetail(data.getHref());
            }
        }

        // Google Analytics
        String gaPosition=(getAdapterPosition()+1) + "番目をタップ";
        // The position is 1-based, so adapter position 2 gives "3番目をタップ". The label joins title
        // and subtitle with a space. Both analytics events are sent for every click that reaches
        // this point.
        String gaLabel= data.getTitle() + " " + data.getSubtitle();
        GoogleAnalyticsEvent.getInstance().analyticsEvent(view.getContext(), "トップ_"+adapter.getGaTitle(),gaPosition, gaLabel, "");

         //Firebase Analytics Event
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(view.getContext(), String.format(FirebaseAnalyticsEvent.HOME_CONTENT, adapter.getGaHref()), String.format("トップ_%s", adapter.getGaTitle()), gaPosition, gaLabel, "ホーム");

    }
}
