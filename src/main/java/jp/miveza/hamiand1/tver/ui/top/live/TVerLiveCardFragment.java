/*
 * Binds one Catchup entry to a card row in the live schedule. It loads the thumbnail and up to
 * five overlay badges, tints a text bar from the first Textbar, wires click handlers that route to
 * detail screens, and styles the card as current or not current. setContext must run before
 * setData, because loadCard reads the display density and loads images through that context.
 * setData drives everything through loadCard, which ends with setSimulStatus and then
 * setAlertStatus. Alert state lives in isAlarmOn and onAirAlertDataManager: setAlertStatus fills
 * them in, and the alarm click handler later reads them to either delete the alert or open the
 * edit screen.
 */
package jp.miveza.hamiand1.tver.ui.top.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckResponse;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.calsazo.tver.basis.util.CdnUtility;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

public class TVerLiveCardFragment extends AbsViewHolder implements View.OnClickListener {

    private Context context;

    private View view;
    private LinearLayout live_card_layout;
    private ImageView card_image;
    private TextView live_card_title;
    private TextView live_card_time;
    private RelativeLayout live_card_image_layout;
    private RelativeLayout live_card_detail_layout;
    private RelativeLayout live_card_alarm_layout;
    private ImageView live_card_alarm_image;
    public ImageView live_card_playIcon;
    private ProgressBar live_card_progressBar;
    private ImageView catch_detail_overplay;
    private TextView red_mask;
    private ImageView section_image1;
    private Catchup card = null;
    /**
     * Set by setSimulStatus on every bind; true when the card was styled as the currently airing
     * tile.
     */
    public boolean isCurrent = false;
    /**
     * Mirrors the result of the last alert check or a successful delete. The alarm click uses it
     * to choose between unregistering and opening the registration screen.
     */
    private boolean isAlarmOn = false;

    /**
     * Created only in setAlertStatus, and only when the card has a start time. deleteOnAirAlert
     * reuses it, so it is non-null whenever the alarm layout is visible.
     */
    private OnAirAlertDataManager onAirAlertDataManager;
    private String onAirAlertStartTime;


    /**
     * Overlay badge slots in on-screen order, where overlay i is drawn into slot i. loadCard
     * therefore expects at most five overlays.
     */
    private ArrayList<ImageView> mask_Arr1 = new ArrayList<>();

    private TVerLiveSectionFragment parentFragment;

    /**
     * Screen density used to convert the dp sizes in setSimulStatus into pixels; it is refreshed
     * on every loadCard.
     */
    private float displayScale;

    public TVerLiveCardFragment(View itemView, FragmentEventListener listener) {
        super(itemView, listener);
        view = itemView;

        live_card_layout = (LinearLayout)view.findViewById(R.id.live_card_layout);
        card_image = (ImageView)view.findViewById(R.id.live_card_image);
        live_card_title = (TextView)view.findViewById(R.id.live_card_title);
        live_card_time = (TextView)view.findViewById(R.id.live_card_time);
        live_card_image_layout = (RelativeLayout)view.findViewById(R.id.live_card_image_layout);
        live_card_detail_layout = (RelativeLayout)view.findViewById(R.id.live_card_detail_layout);
        live_card_alarm_layout = (RelativeLayout)view.findViewById(R.id.live_card_alarm_layout);
        live_card_alarm_image = (ImageView)view.findViewById(R.id.live_card_alarm_image);
        live_card_playIcon = (ImageView)itemView.findViewById(R.id.live_card_playIcon);
        live_card_progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        catch_detail_overplay = (ImageView)itemView.findViewById(R.id.catch_detail_overplay);
        red_mask = (TextView)itemView.findViewById(R.id.red_mask);

        section_image1 = (ImageView)view.findViewById(R.id.section_image1);

        // Slot 0 is the same view as section_image1, so the overlay handling in loadCard also
        // changes that view's image and visibility after the default image is loaded into it.
        mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView)itemView.findViewById(R.id.section_image5));

    }

    public View getView(){
        return view;
    }

    /**
     * Must be called before setData. Image loading, density lookup, the Activity casts in
     * analytics, and the alert data manager all use this context.
     */
    public void setContext(Context context){
        this.context = context;
    }

    public void setParent(TVerLiveSectionFragment fragment){
        this.parentFragment = fragment;
    }

    /**
     * Left empty; each clickable area gets its own listener in loadCard instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Rebinds the whole row to a new card. The listeners set in loadCard read the card field when
     * clicked, so they always act on the latest bound card.
     */
    public void setData(Catchup card){
        this.card = card;
        loadCard();
    }

    private void loadCard() {
        // For example, on a device with density 2.0 a 135 dp width becomes 270 px later on.
        displayScale = context.getResources().getDisplayMetrics().density;
        ImageLoader.LoadImage(context, this.card.getDefaultImageUrl(), section_image1);
        if (this.card.getOverlays() != null && this.card.getOverlays().size() != 0) {
            for (int i = 0; i < this.card.getOverlays().size(); i++) {

                Overlay over = this.card.getOverlays().get(i);
                // Each pass overwrites the previous clickable setting, so only the last overlay's
                // type counts. For example, overlays ["soon", "new"] leave the image clickable,
                // while ["new", "soon"] disable it.
                if (over.getType().equals("soon")) {
                    setSoonViewClick(catch_detail_overplay, section_image1, false);
                } else {
                    setSoonViewClick(catch_detail_overplay, section_image1, true);
                }

                mask_Arr1.get(i).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(context, over.getSmall(), mask_Arr1.get(i));
            }

            // Hides the slots left over from a previously bound card and clears their images, so a
            // recycled row shows no stale badges.
            for (int i = this.card.getOverlays().size(); i < mask_Arr1.size(); i++) {
                mask_Arr1.get(i).setVisibility(View.GONE);
                mask_Arr1.get(i).setImageResource(0);
            }
        } else {
            // With no overlays, the image stays clickable and all five slots are hidden, including
            // slot 0, which is section_image1.
            setSoonViewClick(catch_detail_overplay, section_image1, true);
            for (int i = 0; i < mask_Arr1.size(); i++) {
                mask_Arr1.get(i).setVisibility(View.GONE);
                ImageLoader.LoadImage(context, "", mask_Arr1.get(i));
            }
        }

        // Only the first text bar is used. A style other than blue, red or orange keeps whatever
        // background the row already had.
        if (this.card.getTextbars() != null && this.card.getTextbars().size() != 0){
            Textbar textbar = this.card.getTextbars().get(0);
            if (textbar.getStyle().equals("blue")) {
                red_mask.setBackgroundResource(R.color.blue_alpha);
            } else if (textbar.getStyle().equals("red")) {
                red_mask.setBackgroundResource(R.color.red_alpha);
            } else if (textbar.getStyle().equals("orange")) {
                red_mask.setBackgroundResource(R.color.orange_alpha);
            }

            red_mask.setText(textbar.getLonger());
            red_mask.setVisibility(View.VISIBLE);
        } else {
            red_mask.setVisibility(View.GONE);
        }

        // Routing rules: a programId other than "play" opens the live detail with the raw href. A
        // "play" card that is simulcast builds a JSON path, for example href "/x" gives
        // "/c4/d1/%s/r52/x.json"; the %s is left unformatted and passed as is to CdnUtility. Any
        // other "play" card opens the catchup detail. getProgramId must be non-null here.
        section_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card.getHref() != null && card.getHref().length() > 0) {
                    if (!card.getProgramId().equals("play")) {
                        toLiveCatchupDetail(card.getHref(), card.getStartTime());
                    } else {
                        if (card.isSimul()) {
                            String url = "/c4/d1/%s/r52" + String.format("%s.json", card.getHref());
                            url = CdnUtility.getCdnPrefCodeAppendedUrl(url);
                            toLiveCatchupDetail(url, card.getStartTime());
                        } else {
                            toCatchupDetail(card.getHref());
                        }
                    }
                }
            }
        });


        // Repeats the section image routing for the whole image area, so the two handlers must be
        // changed together.
        live_card_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card.getHref() != null && card.getHref().length() > 0) {
                    if (!card.getProgramId().equals("play")) {
                        toLiveCatchupDetail(card.getHref(), card.getStartTime());
                    } else {
                        if (card.isSimul()) {
                            String url = "/c4/d1/%s/r52" + String.format("%s.json", card.getHref());
                            url = CdnUtility.getCdnPrefCodeAppendedUrl(url);
                            toLiveCatchupDetail(url, card.getStartTime());
                        } else {
                            toCatchupDetail(card.getHref());
                        }
                    }
                }
            }
        });

        // The text area always opens the live detail with the raw href, whatever the programId is.
        live_card_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card.getHref() != null && card.getHref().length() > 0) {
                    toLiveCatchupDetail(card.getHref(), card.getStartTime());
                }
            }
        });

        live_card_alarm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.live_card_alarm_layout) {
                    // Unregistering happens right away. Registering only navigates, so isAlarmOn
                    // stays false until setAlertStatus runs again on a later bind.
                    if (isAlarmOn) {
                        // 登録済みの時は解除する
                        GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context, "LIVE放送開始アラート","登録解除", card.getTitle());
                        // The casts here require the context passed to setContext to be an
                        // Activity.
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context, FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK, "LIVE放送開始アラート","登録解除", card.getTitle() + " " + card.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(card.getHref()));
                        deleteOnAirAlert();
                    } else {
                        // 未登録の時は登録画面へ
                        GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity)context, "LIVE放送開始アラート","登録", card.getTitle());
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity)context, FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK, "LIVE放送開始アラート","登録", card.getTitle() + " " + card.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(card.getHref()));
                        toOnAirAlertEdit(card,onAirAlertStartTime);
                    }
                }
            }
        });

        ImageLoader.LoadImage(context, card.getDefaultImageUrl(), card_image);
        this.live_card_title.setText(card.getTitle());

        live_card_time.setText(card.getDate());
        // This order matters: setSimulStatus needs the displayScale computed above, and
        // setAlertStatus creates the data manager that the alarm click depends on.
        this.setSimulStatus();
        this.setAlertStatus();
    }

    private void setSoonViewClick(View catch_detail_overplay, View section_image, boolean click) {
        catch_detail_overplay.setClickable(click);
        section_image.setClickable(click);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }


    private void setSimulStatus() {

        // A card counts as current when it is none of program, corner, feature or special, and is
        // either not a catchup or is a catchup that has a player. For example, a catchup without a
        // player is styled as not current.
        if (!card.isTypeProgram() && (!card.isTypeCatchup() || Utils.checkNotNull(card.getPlayer())) && !card.isTypeCorner() && !card.isTypeFeature() && !card.isTypeSpecial()) {
            //現在のタイル
            this.live_card_title.setTypeface(null, Typeface.BOLD);
            this.live_card_time.setTypeface(null, Typeface.BOLD);
            live_card_detail_layout.setBackgroundColor(Color.parseColor("#e9feff"));

            ViewGroup.LayoutParams params = this.live_card_image_layout.getLayoutParams();
            // Rounds dp to px: 135 and 76 dp at density 1.5 give (int)203.0 = 203 and (int)114.5 =
            // 114.
            params.width = (int)(135 * displayScale + 0.5f);
            params.height = (int)(76 * displayScale + 0.5f);
            live_card_image_layout.setLayoutParams(params);

            this.isCurrent = true;


        } else {
            //現在では無いタイル
            this.live_card_title.setTypeface(null,Typeface.NORMAL);
            this.live_card_time.setTypeface(null,Typeface.NORMAL);
            live_card_detail_layout.setBackgroundColor(Color.parseColor("#ffffff"));

            ViewGroup.LayoutParams params = this.live_card_image_layout.getLayoutParams();
            params.width = (int)(120 * displayScale + 0.5f);
            params.height = (int)(67 * displayScale + 0.5f);
            live_card_image_layout.setLayoutParams(params);


            this.isCurrent = false;

        }

        // A playable href shows the play icon and possibly a progress bar. Without one, both are
        // hidden so a recycled row loses them.
        if (this.card.getHref() != null && this.card.getHref().length() > 0) {
            //再生ボタンも表示する
            this.live_card_playIcon.setVisibility(View.VISIBLE);
            setProgressBar();

        } else {
            //再生ボタンを隠す
            this.live_card_playIcon.setVisibility(View.GONE);
            // Not every layout for this row has a progress bar, so the view can be null.
            if (live_card_progressBar != null) {
                live_card_progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs a synchronous local check per bind. Without a start time the alarm is hidden and the
     * manager is not created.
     */
    private void setAlertStatus() {

        if (this.card.getStartTime() != null && this.card.getStartTime().length() > 0) {
            //既存のアラート設定状況を確認し、
            this.onAirAlertStartTime = this.card.getStartTime();
            this.live_card_alarm_layout.setVisibility(View.VISIBLE);
            onAirAlertDataManager = new OnAirAlertDataManager(context);
            OnAirAlertCheckRequest request = new OnAirAlertCheckRequest(card.getProgramId());
            OnAirAlertCheckResponse response = onAirAlertDataManager.request(request);


            // A registered alert shows the on icon on white, and an unregistered one shows the off
            // icon on grey. deleteOnAirAlert reuses the same off styling.
            if (response.isAdded()) {
                isAlarmOn = true;
                this.live_card_alarm_image.setImageResource(R.drawable.yoyaku_on);
                live_card_alarm_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                isAlarmOn = false;
                this.live_card_alarm_image.setImageResource(R.drawable.yoyaku_off);
                live_card_alarm_layout.setBackgroundColor(Color.parseColor("#eeeeee"));
            }


        } else {
            //開始時間がないためアラートは表示しない
            this.live_card_alarm_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the program id, title, media and start time into a scheme URL and hands it to
     * postEvent. Its listener handles navigation to the alert edit screen.
     */
    private void toOnAirAlertEdit(Program program, String time) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("on_air_alert_edit_program_id", program.getProgramId());
        params.put("on_air_edit_title", program.getTitle());
        params.put("on_air_edit_nickname", program.getMedia());
        params.put("on_air_edit_start_time", time);
        params.put("list", null);
        params.put("is_live", "1");
        String url = SchemeManager.getInstance().makeUrl("on_ari_alert_editp", params);
        this.postEvent(url);
    }

    /**
     * Only a successful response switches the card to the off state. On failure, isAlarmOn and the
     * icon stay unchanged, so a later click will try again.
     */
    private void deleteOnAirAlert() {
        OnAirAlert onAirAlert = new OnAirAlert(card.getProgramId());
        OnAirAlertDeleteRequest request = new OnAirAlertDeleteRequest(onAirAlert);

        OnAirAlertDeleteResponse response = onAirAlertDataManager.request(request);

        if (response.isResult()) {
            //リクエスト成功
            this.isAlarmOn = false;
            this.live_card_alarm_image.setImageResource(R.drawable.yoyaku_off);
            live_card_alarm_layout.setBackgroundColor(Color.parseColor("#eeeeee"));
        }

    }


    /**
     * Casting truncates, so 99.7 shows as 99 and 0.4 becomes 0 and hides the bar. Values of 0 or
     * at least 100 hide it, as do negative values only if they truncate to 0.
     */
    private void setProgressBar() {
        if (live_card_progressBar != null) {
            int progress = (int) this.card.getProgress();
            if (progress != 0 && progress < 100) {
                live_card_progressBar.setVisibility(View.VISIBLE);
                live_card_progressBar.setProgress(progress);
            } else {
                live_card_progressBar.setVisibility(View.GONE);
            }
        }
    }
}
