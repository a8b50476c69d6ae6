/*
 * Builds the settings screen: it shows the stored push-notification state, requests the notice
 * list, and fills up to three notice rows when the result arrives. initData turns on the refresh
 * spinner and sends a NoticeDataGetRequest through noticeDataManager, which has this fragment
 * registered as its listener. onRequestFinish copies the response into a NoticeData, sends a read
 * request and hands the data to refreshData, which stops the spinner. Every clickable row goes
 * through onClick, which opens web pages, toggles push alerts or opens the questionnaire.
 * isPushNotificationEnabled is shared between the UI thread and the worker thread started by the
 * push toggle.
 */
package jp.miveza.hamiand1.tver.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import io.repro.android.Repro;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetRequest;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataGetResponse;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataManager;
import jp.co.calsazo.tver.basis.data.notice.NoticeDataReadRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.notice.Notice;
import jp.co.calsazo.tver.basis.model.notice.NoticeLink;
import jp.co.calsazo.tver.basis.model.notice.NoticeType;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.QuestionnaireActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.network.MyPrepRequest;
import jp.miveza.hamiand1.util.Utils;

public class TVerSettingFragment extends AbsBaseFragment implements View.OnClickListener,DataManagerListener {
    TextView setting_txt_news_one,setting_txt_news_two,setting_txt_news_three;
    TextView setting_date_txt_one,setting_date_txt_two,setting_date_txt_three,setting_update_one,setting_update_two,setting_update_three;
    RelativeLayout setting_one,setting_two,setting_three;
    RelativeLayout setting_update_nodata,setting_notification,setting_webview,setting_play;
    private TableRow setting_table_last_row;
    //通知開閉
    private volatile boolean isPushNotificationEnabled;
    ImageView setting_notice_img,setting_notification_img,setting_tutorial_img;
    TextView setting_notification_txt,setting_play_txt,setting_notice_txt,setting_red_txt;
    TextView setting_questionnaire,setting_questions,setting_contact_us,setting_privacy,setting_service,setting_license,setting_version_num,setting_tutorial,setting_tv_app;
    RelativeLayout  setting_notice_relat_img,setting_notice_relat;
    /**
     * Set in onCreate; onClick reads the URLs of the FAQ, policy, license, how-to and TV app pages
     * from it.
     */
    protected TverConfigLocalStorageManager tverConfigLocalStorageManager;
    /**
     * Built in onCreate with this fragment as its listener, so request results come back to
     * onRequestFinish, onRequestError or onRequestErrorAndSessionExpire.
     */
    protected NoticeDataManager noticeDataManager;
    private ScrollView scrollView;

    public static TVerSettingFragment newInstance() {
        TVerSettingFragment fragment = new TVerSettingFragment();
        // The bundle is empty, but setting it means getArguments on the new fragment returns a
        // bundle rather than null.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_settting;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The storage manager field comes from the base class; if reading through it throws, the
        // manager is fetched again from the context and the read is retried.
        try {
            isPushNotificationEnabled = settingLocalStorageManager.isPushNotificationEnabled();

        } catch (Exception e) {
            DebugLog.d("settingLocalStorageManager", e.toString());
            // The retry is outside any try, so a second failure propagates out of onCreate.
            settingLocalStorageManager = SettingLocalStorageManager.getInstance(getContext());
            isPushNotificationEnabled = settingLocalStorageManager.isPushNotificationEnabled();
        }
        tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext());
        // The manager is built on the application context, and the listener is registered here so
        // that the request sent from initData reports back to this fragment.
        noticeDataManager = new NoticeDataManager(getActivity().getApplicationContext());
        noticeDataManager.addDataManagerListener(this);

        // Logs the settings screen view to both analytics trackers each time the fragment is
        // created.
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "設定");

	    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, "設定");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the shared cast manager to shift the layout for its mini controller once the view
        // exists.
        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    @Override
    protected void initView(View view) {
        scrollView = view.findViewById(R.id.setting_scroll);
        setting_one = view.findViewById(R.id.setting_one);
        setting_two = view.findViewById(R.id.setting_two);
        setting_three = view.findViewById(R.id.setting_three);
        setting_update_nodata = view.findViewById(R.id.setting_update_nodata);
        setting_update_one = view.findViewById(R.id.setting_update_one);
        setting_update_two = view.findViewById(R.id.setting_update_two);
        setting_update_three = view.findViewById(R.id.setting_update_three);
        setting_notification = view.findViewById(R.id.setting_notification);
        setting_webview = view.findViewById(R.id.setting_webview);
        setting_notification_txt = view.findViewById(R.id.setting_notification_txt);


        setting_play = view.findViewById(R.id.setting_alert);
        setting_questionnaire = view.findViewById(R.id.setting_questionnaire);

        setting_notification_img = view.findViewById(R.id.setting_play_img);

        setting_tutorial_img=view.findViewById(R.id.setting_tutorial_img);

        setting_play_txt = view.findViewById(R.id.setting_play_txt);
        setting_notice_txt = view.findViewById(R.id.setting_notice_txt);
        setting_red_txt = view.findViewById(R.id.setting_red_txt);
        setting_questions = view.findViewById(R.id.setting_questions);
        setting_contact_us = view.findViewById(R.id.setting_contact_us);
        setting_privacy = view.findViewById(R.id.setting_privacy);
        setting_service = view.findViewById(R.id.setting_service);
        setting_license = view.findViewById(R.id.setting_license);
        setting_version_num = view.findViewById(R.id.setting_version_num);
        setting_tv_app = view.findViewById(R.id.setting_tv_app);
        setting_table_last_row = view.findViewById(R.id.setting_table_last_row);
        // The TV app row is hidden unless a non-empty banner URL is stored; its click case opens
        // that same URL.
        if (!needShowTvAppBanner()){
            setting_table_last_row.setVisibility(View.GONE);
        }

        setting_date_txt_one = view.findViewById(R.id.setting_txt_date_one);
        setting_date_txt_two = view.findViewById(R.id.setting_txt_date_two);
        setting_date_txt_three = view.findViewById(R.id.setting_txt_date_three);
        setting_txt_news_one = view.findViewById(R.id.setting_txt_news_one);
        setting_txt_news_two = view.findViewById(R.id.setting_txt_news_two);
        setting_txt_news_three = view.findViewById(R.id.setting_txt_news_three);
        setting_notice_img = view.findViewById(R.id.setting_notice_img);
        setting_notice_relat_img = view.findViewById(R.id.setting_notice_relat_img);
        setting_notice_relat = view.findViewById(R.id.setting_notice_relat);



        // Every view registered here has a matching case in onClick, keyed by view id.
        setting_webview.setOnClickListener(this);
        setting_txt_news_one.setOnClickListener(this);
        setting_txt_news_two.setOnClickListener(this);
        setting_txt_news_three.setOnClickListener(this);
        setting_notification.setOnClickListener(this);
        setting_play.setOnClickListener(this);
        setting_questionnaire.setOnClickListener(this);
        setting_questions.setOnClickListener(this);
        setting_contact_us.setOnClickListener(this);
        setting_privacy.setOnClickListener(this);
        setting_service.setOnClickListener(this);
        setting_license.setOnClickListener(this);
        setting_tv_app.setOnClickListener(this);
        setting_notice_relat.setOnClickListener(this);
    }

    /**
     * Calls getInstance with null, so it depends on the config singleton already existing; a null
     * or empty banner URL both give false.
     */
    private boolean needShowTvAppBanner(){
        if (TverConfigLocalStorageManager.getInstance(null).getBannerTvAppUrl() != null) {
            return !TverConfigLocalStorageManager.getInstance(null).getBannerTvAppUrl().isEmpty();
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must be a MainTabActivity, or this cast throws ClassCastException; the
        // cast button is hidden while this screen is resumed.
        if (getActivity() != null) {
            ((MainTabActivity)getActivity()).setCastButtonVisible(false, false);
        }

    }

    @Override
    protected void initData() {
        // Uses views bound in initView, so initView must already have run; the spinner stays on
        // until refreshData or an error callback stops it.
        scrollView.setVisibility(View.VISIBLE);
        getRefreshView().setRefreshing(true);
        // The version label is a fixed string in code and is not read from the installed package.
        setting_version_num.setText("TVer APP Version 4.37.1");
        try {
            isPushNotificationEnabled = settingLocalStorageManager.isPushNotificationEnabled();
        } catch (Exception e) {
            // Unlike onCreate, a failed read here falls back to off instead of retrying.
            DebugLog.e("SettingActivity", "Repro error", e);
            isPushNotificationEnabled = false;
        }
        // changeUiByPushAble also writes the flag to storage, so the false fallback is saved as
        // well.
        changeUiByPushAble(isPushNotificationEnabled);
        NoticeDataGetRequest noticeDataGetRequest = new NoticeDataGetRequest();
        // The result arrives through onRequestFinish, which calls refreshData.
        noticeDataManager.request(noticeDataGetRequest);
    }

    public void refreshData(NoticeData noticeData) {
        // Stops pull-to-refresh and then disables it, so the notices load once per initData; this
        // method only ever makes rows visible and never hides them again.
        getRefreshView().setRefreshing(false);
        getRefreshView().setEnabled(false);
        NoticeType noticeType = noticeData.getNoticeType();
        // The app-wide isNew flag drives the red badge on the notice row; clicking that row clears
        // both the badge and the flag.
        if(TVerApplication.isNew){
            setting_red_txt.setVisibility(View.VISIBLE);
        } else {
            setting_red_txt.setVisibility(View.INVISIBLE);
        }
        // A null or empty list shows only the no-data row, and the three notice rows keep their
        // layout state.
        if(noticeData.getNotices() == null || noticeData.getNotices().size() == 0) {
            setting_update_nodata.setVisibility(View.VISIBLE);
        }
        // getResources and the context-based config lookup need an attached fragment, so the rows
        // are skipped when there is no activity.
        if(noticeData.getNotices() != null && noticeData.getNotices().size() > 0 && getActivity() != null) {
            // A link row with an href stores baseUrl + href as its tag, otherwise its first link
            // URL. For example, base "B/" and href "n1"
            // give the tag "B/n1", which the click handler opens.
            String baseUrl = TverConfigLocalStorageManager.getInstance(context).getInfoJsonDetail();
            Log.d("lumen","baseUrl: " + baseUrl);
            Notice noticeOne = noticeData.getNotices().get(0);
            // A link notice gets blue text with its title wrapped in <u> and parsed as HTML, plus
            // a URL tag; a plain notice gets no tag, so clicking it does nothing.
            boolean three_txt = isLinks(noticeOne);
            if (three_txt){
                setting_txt_news_one.setTextColor(getResources().getColor(R.color.dark_sky_blue));
                setting_txt_news_one.setText(Html.fromHtml("<u>" +noticeOne.getTitle()+ "</u>"));
                setting_txt_news_one.setTag(linkTag(baseUrl, noticeOne));
            } else{
                setting_txt_news_one.setText(noticeOne.getTitle());
            }
            setting_one.setVisibility(View.VISIBLE);
            // The type label is set only when the NoticeType mapping has a name for this notice's
            // type id; otherwise the layout's text stays.
            if(noticeType != null && noticeType.getNameWithId(noticeOne.getType()) != null) {
                setting_update_one.setText(noticeType.getNameWithId(noticeOne.getType()));
            }
            setting_date_txt_one.setText(noticeOne.getNoticeDate());


            // Rows two and three repeat row one's steps for indexes 1 and 2, each guarded by the
            // list size; with two notices, row three stays as laid out, and notices past the third
            // are ignored.
            if (noticeData.getNotices().size() > 1) {
                Notice noticeTwo = noticeData.getNotices().get(1);
                boolean two_txt =isLinks(noticeTwo);
                if (two_txt){
                    setting_txt_news_two.setTextColor(getResources().getColor(R.color.dark_sky_blue));
                    setting_txt_news_two.setText(Html.fromHtml("<u>" +noticeTwo.getTitle()+ "</u>"));
                    setting_txt_news_two.setTag(linkTag(baseUrl, noticeTwo));
                } else{
                    setting_txt_news_two.setText(noticeTwo.getTitle());
                }
                setting_two.setVisibility(View.VISIBLE);
                if(noticeType != null && noticeType.getNameWithId(noticeTwo.getType()) != null) {
                    setting_update_two.setText(noticeType.getNameWithId(noticeTwo.getType()));
                }
                setting_date_txt_two.setText(noticeTwo.getNoticeDate());
            }


            if (noticeData.getNotices().size() > 2) {
                Notice noticeThree = noticeData.getNotices().get(2);
                boolean three_txt1 =isLinks(noticeThree);
                if (three_txt1){
                    setting_txt_news_three.setTextColor(getResources().getColor(R.color.dark_sky_blue));
                    setting_txt_news_three.setText(Html.fromHtml("<u>" +noticeThree.getTitle()+ "</u>"));
                    setting_txt_news_three.setTag(linkTag(baseUrl, noticeThree));
                } else{
                    setting_txt_news_three.setText(noticeThree.getTitle());
                }
                setting_three.setVisibility(View.VISIBLE);
                if (noticeType != null && noticeType.getNameWithId(noticeThree.getType()) != null) {
                    setting_update_three.setText(noticeType.getNameWithId(noticeThree.getType()));
                }
                setting_date_txt_three.setText(noticeThree.getNoticeDate());
            }
        }
    }

    private boolean isLinks(Notice notice){
        //links 的第一个 url 不为 null，或 href 不为空时视为链接
        return (notice.getLinks() != null && notice.getLinks().size() > 0 && notice.getLinks().get(0).getUrl() != null ) || (notice.getHref() != null && notice.getHref().length() >0) ;
    }

    private String linkTag(String baseUrl, Notice notice) {
        // href takes priority over the links list, and baseUrl is joined to it as is with nothing
        // inserted between them, so baseUrl has to supply any separator.
        if (notice.getHref() != null && notice.getHref().length() > 0) {
            return baseUrl + notice.getHref();
        }
        return notice.getLinks().get(0).getUrl();
    }

    //打开 tag 中保存的链接
    private void toLinksWebView(View v){
        // Only notice rows that refreshData marked as links carry a String tag; for other rows the
        // tag is null and nothing opens.
        String tag = (String) v.getTag();
        if (tag != null){
            toInnerCommonWeb(tag);
        }
    }

    @Override
    public void onClick(View v) {
        // Each web-page row passes a URL from config storage and a title to toSettingActivity, and
        // most of them then log the page name to both analytics trackers.
        switch (v.getId()){
            case R.id.setting_txt_news_one:
                toLinksWebView(v);
                break;
            case R.id.setting_txt_news_two:
                toLinksWebView(v);
                break;
            case R.id.setting_txt_news_three:
                toLinksWebView(v);
                break;
            case R.id.setting_alert:
                toOnAirAlertList();
                break;
            case R.id.setting_contact_us:
                toContactUs();
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), getString(R.string.setting_contact_us));
		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_contact_us));
                break;
            case R.id.setting_license:
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getLicense(), getString(R.string.setting_license), null, null, null);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), getString(R.string.setting_license));

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_license));
                break;
            case R.id.setting_notice_relat:
                toSettingNotice();
                // Clearing isNew means a later refreshData keeps the badge hidden unless isNew is
                // set to true again.
                setting_red_txt.setVisibility(View.INVISIBLE);
                TVerApplication.isNew = false;
                break;
            case R.id.setting_notification:
                // The flag is flipped and saved before the alert work, so storage holds the new
                // state even if the later calls fail.
                isPushNotificationEnabled = !isPushNotificationEnabled;
                settingLocalStorageManager.savePushNotificationEnabled(isPushNotificationEnabled);
                String flgAlert = isPushNotificationEnabled ? "1" : "0";
                if (isPushNotificationEnabled) {
                    // Registration runs off the UI thread; if the user turns push off before it
                    // finishes, the re-check of the volatile flag cancels what was just
                    // registered.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.registerOnAirAlert(context);
                            if (!isPushNotificationEnabled) {
                                Utils.cancelOnAirAlert(context);
                            }
                        }
                    }).start();

                } else {
                    // Turning push off cancels the alerts directly on the UI thread.
                    Utils.cancelOnAirAlert(getContext());
                }

                try {
                    // flgAlert sends "1" for on and "0" for off; the label update sits inside this
                    // try, so an exception from the request or the opt-in leaves the label
                    // unchanged while the stored flag already holds the new value.
                    MyPrepRequest.myPrepWithKeyAndValue("mynotify", flgAlert, "SettingActivity", null);
                    Repro.optIn(isPushNotificationEnabled);
                    changeUiByPushAble(isPushNotificationEnabled);
                } catch (Exception e) {
                    DebugLog.e("SettingActivity", "Repro error", e);
                }
                break;
            case R.id.setting_privacy:
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getPrivacyPolicy(), getString(R.string.setting_privacy), null, null, null);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), getString(R.string.setting_privacy));

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_privacy));
                break;
            case R.id.setting_questionnaire:
                startActivity(new Intent(getContext(), QuestionnaireActivity.class).putExtra("ques","ques"));
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), null, null, null, getString(R.string.setting_questionnaire));

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_questionnaire));
                break;
            case R.id.setting_questions:
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getFAQ(), getString(R.string.setting_questions), null, null, null);
                // This case logs literal screen names instead of the string resource, and the two
                // trackers receive different names.
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "よくある質問");

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, ("よくあるご質問"));
                break;
            case R.id.setting_service:
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getUserPolicy(), getString(R.string.setting_service), null, null, null);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), getString(R.string.setting_service));

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_service));
                break;
            case R.id.setting_tv_app:
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getBannerTvAppUrl(), getString(R.string.setting_tv_app), null, null, null);
                GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), getString(R.string.setting_tv_app));

		        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_INFO_CONFIG, null, null, null, getString(R.string.setting_tv_app));
                break;
            case R.id.setting_webview:
                // The how-to page is tracked only through Repro, not through the two analytics
                // trackers.
                Repro.track("【画面】アプリの使い方");
                toSettingActivity(getContext(), tverConfigLocalStorageManager.getHowToGuide(), getResources().getString(R.string.setting_webview), null, null, null);
                break;
        }
    }

    /**
     * Sets the on or off label and saves b to storage, so calling it also persists the flag; on
     * the toggle path the same value is saved twice.
     */
    private void changeUiByPushAble(boolean b) {
        if (b) {
            setting_notification_txt.setText(getString(R.string.setting_push_on));
        } else {
            setting_notification_txt.setText(getString(R.string.setting_push_off));
        }
        settingLocalStorageManager.savePushNotificationEnabled(b);
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Only notice-list responses are handled and other response types are ignored; the read
        // request carries the response's last update time and is sent before the rows are filled.
        if(response instanceof NoticeDataGetResponse) {
            NoticeData noticeData = new NoticeData();
            NoticeDataGetResponse noticeDataGetResponse = (NoticeDataGetResponse)response;
            noticeData.setNotices(noticeDataGetResponse.getNotices());
            noticeData.setHasNew(noticeDataGetResponse.isHasNew());
            noticeData.setNoticeType(noticeDataGetResponse.getNoticeType());
            NoticeDataReadRequest noticeDataReadRequest = new NoticeDataReadRequest(noticeDataGetResponse.getLastUpdateTime());
            noticeDataManager.request(noticeDataReadRequest);
            refreshData(noticeData);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // An error only stops the spinner: the rows keep their layout state, and pull-to-refresh
        // stays enabled because only refreshData disables it.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // Session expiry is handled the same way as any other error on this screen.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
