/*
 * Shows one program's detail page: the arguments give a detail href and an optional broadcast
 * start time, and the detail request's answer drives all rendering. When a detail response
 * arrives, onRequestFinish follows any redirect by re-requesting with the new href; otherwise it
 * copies the response into the shared CatchupDetailData and calls refreshData. refreshData sends
 * the screen-view analytics on the first render only, then refreshNoGAData fills the header,
 * notes, catch-up grid, recommendation grid and performer strip. On-air alert buttons depend on
 * the start time being in the future and on a synchronous alert check. My-list add and remove
 * requests go through the same listener, and their response re-renders the stored data.
 */
package jp.miveza.hamiand1.tver.ui.programdetailview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import io.repro.android.Repro;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertCheckRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.top.Note;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.adapter.GridItemAdapter;
import jp.miveza.hamiand1.tver.adapter.GridItemOneAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.catchupdetail.CatchupDetailData;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TVerSettingOnAirAlertEditFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.StringUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.TverSearchBar;

/**
 * 放送窗口详细页
 */

public class TVerProgramDetailFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener, FragmentEventListener, OnLikeStatusListener {

    /**
     * Last detail response, assigned in onRequestFinish before its redirect is checked.
     */
    private ProgramDetailDataGetResponse programDetailDataGetResponse;
    private TextView programDetailTxT, programDateTxT;
    private RelativeLayout program_down, program_main_list;
    private View program_note_divider;
    private GridView programGridView, programGridViewOne;
    private LinearLayout scrollLinear;
    private NestedScrollView scrollView;

    private GridItemAdapter gridItemAdapter;
    private GridItemOneAdapter gridItemAdapterOne;

    private ImageView programNoteShowImg;
    private TextView programNoteTxT;
    private ImageView programHeaderImg, guide4_image;
    private TextView program_detail_subtitle, program_main_url, program_share, program_card, catchup_header_onlyshare, program_person, detail_copyright;
    /**
     * Starts as the argument href and is replaced by each redirect href, so requestData always
     * asks for the latest target.
     */
    private String href;
    /**
     * Taken from the argument href only; a redirect changes href but leaves this id as it was, and
     * the on-air alert check in initData uses it.
     */
    private String programId;
    /**
     * Stays true until the first refreshData, so screen-view analytics fire once per fragment
     * instance. Later renders after a my-list change or a refresh skip them.
     */
    private boolean onlyDetailGA = true;
    private LinearLayout program_catch;
    private TverSearchBar search_layout;
    private HorizontalScrollView program_detail_scrollview;
    private LinearLayout add_on_air_alert, delete_on_air_alert;
    private String onAirAlertStartTime; // オンエア通知登録用開始時間
    private boolean onAirAlertIsAdded; // オンエア通知登録済みフラグ
    /**
     * Set by deleteOnAirAlert and setFlagAirAlertEdited and exposed through isFlagAirAlertEdited;
     * nothing in this class clears it.
     */
    private boolean onAirAlertEdited = false;
    private MyCatchupsCheckRequest myCatchupsCheckRequest;

    protected MyListDataManager myListDataManager;
    protected DetailDataManager detailDataManager;
    private OnAirAlertDataManager onAirAlertDataManager;
    /**
     * Holds the program URL only when it starts with "http"; the URL button's click handler skips
     * navigation while this is null.
     */
    private String mainUrl;

    /**
     * Line count of the collapsed notes text; judgeFull compares against twice the width to match
     * it.
     */
    public static final int LINE_NUM = 2;
    /**
     * Storage key that records whether the one-time guide overlay has already been shown on this
     * page.
     */
    private static final String PAGE_GUIDE_POPUP_NAME = "program_detail_page";

    /**
     * True while the notes are collapsed; each tap on the arrow flips it and swaps the arrow icon
     * and the max line count.
     */
    private boolean programBNoteBoolean = true;

    /**
     * The start time may be null or empty; initView then hides both alert buttons and initData
     * skips the alert check.
     */
    public static TVerProgramDetailFragment newInstance(String href, String startTime) {
        TVerProgramDetailFragment instance = new TVerProgramDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        bundle.putString("start_time", startTime);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, href and all three data managers stay null, so the fragment depends
        // on being built through newInstance.
        Bundle bundle = getArguments();
        if (null != bundle) {
            href = bundle.getString("href");
            if (href != null) {
                programId = StringUtils.getIdInUrl(href);
            }
            // オンエア通知用放送開始時間
            if (bundle.containsKey("start_time")) {
                onAirAlertStartTime = bundle.getString("start_time");
            }
            detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
            myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
            onAirAlertDataManager = new OnAirAlertDataManager(getActivity().getApplicationContext());
            // Only the detail and my-list managers report back through onRequestFinish; the on-air
            // alert manager's results are read directly from request's return value.
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_program_detail;
    }

    @Override
    protected void initView(View view) {
        program_main_list = view.findViewById(R.id.program_main_list);
        program_note_divider = view.findViewById(R.id.program_note_divider);
        search_layout = view.findViewById(R.id.search_layout);
        // Uses the same view id as programNoteShowImg below, so both fields point at one arrow
        // view.
        program_detail_note_show = view.findViewById(R.id.program_detail_note_show);
        scrollView = view.findViewById(R.id.detail_scrollview);
        programGridView = view.findViewById(R.id.program_detail_gridview);
        programGridViewOne = view.findViewById(R.id.program_detail_gridviewone);
        scrollLinear = view.findViewById(R.id.program_detail_scrolllinear);
        programNoteShowImg = view.findViewById(R.id.program_detail_note_show);
        programNoteTxT = view.findViewById(R.id.program_detail_note);
        programHeaderImg = view.findViewById(R.id.program_detail_header_img);
        programDetailTxT = view.findViewById(R.id.program_detail_detail);
        programDateTxT = view.findViewById(R.id.program_detail_date);
        program_detail_subtitle = view.findViewById(R.id.program_detail_subtitle);
        program_catch = view.findViewById(R.id.program_catch);
        program_main_url = view.findViewById(R.id.program_main_url);
        program_share = view.findViewById(R.id.program_share);
        program_card = view.findViewById(R.id.program_card);
        program_down = view.findViewById(R.id.program_down);
        catchup_header_onlyshare = view.findViewById(R.id.catchup_header_onlyshare);
        program_person = view.findViewById(R.id.program_person);
        detail_copyright = view.findViewById(R.id.detail_copyright);
        program_detail_scrollview = view.findViewById(R.id.program_detail_scrollview);
        add_on_air_alert = view.findViewById(R.id.add_on_air_alert);
        delete_on_air_alert = view.findViewById(R.id.delete_on_air_alert);
        search_layout = view.findViewById(R.id.search_layout);
        // The title bar shows the mylist_tab3 string with a back button.
        search_layout.showStrTitleWithBack(getResources().getString(R.string.mylist_tab3));

        // With no start time there is nothing to alert on, so both alert buttons are hidden.
        if (onAirAlertStartTime == null || onAirAlertStartTime.length() == 0) {
            add_on_air_alert.setVisibility(View.GONE);
            delete_on_air_alert.setVisibility(View.GONE);
        } else {
            final long current = System.currentTimeMillis();
            // Only a start still in the future shows the add button; for example, a start ten
            // minutes ahead gives a positive difference. A past start keeps whatever visibility
            // the layout gives.
            final long onairAlertStartTime = DateUtil.getTiemMillis(onAirAlertStartTime);
            long startTime = onairAlertStartTime - current;
            if (startTime > 0) {
                add_on_air_alert.setVisibility(View.VISIBLE);
            }
        }
        guide4_image = (ImageView) view.findViewById(R.id.guide4);
        add_on_air_alert.setOnClickListener(this);
        delete_on_air_alert.setOnClickListener(this);
        program_main_url.setOnClickListener(this);
        program_share.setOnClickListener(this);
        programNoteShowImg.setOnClickListener(this);
        guide4_image.setOnClickListener(this);
        catchup_header_onlyshare.setOnClickListener(this);
        // The content stays hidden until onRequestFinish shows it; the error callbacks only stop
        // the spinner and leave it hidden.
        scrollView.setVisibility(View.INVISIBLE);
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(getActivity().getApplicationContext());
        // The guide is marked as watched as soon as it is shown, so it appears only once even if
        // the user never taps it.
        if (!settingLocalStorageManager.checkPageGuidePopupWatched(PAGE_GUIDE_POPUP_NAME)) {
            settingLocalStorageManager.saveWatchedPageGuidePopup(PAGE_GUIDE_POPUP_NAME);
            guide4_image.setVisibility(View.VISIBLE);
        }
        initListener();
        // Sizes the header image and the grid columns for the current screen;
        // onConfigurationChanged runs it again after rotation.
        setTable();
    }

    @Override
    public void onResume() {
        super.onResume();
        initCast();
    }

    public void initCast() {
        // Assumes the host activity is MainTabActivity; the cast button is shown again on every
        // resume.
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setTable();
    }

    @Override
    protected void initData() {
        // The spinner is stopped by refreshData or by either error callback.
        getRefreshView().setRefreshing(true);
        // A fresh holder for each load, which onRequestFinish fills. Renders after a my-list
        // response reuse it.
        data = new CatchupDetailData();
        requestData();
        if (onAirAlertStartTime != null && onAirAlertStartTime.length() > 0) {
            final OnAirAlertCheckRequest request = new OnAirAlertCheckRequest(programId);
            // The check runs synchronously. Only the already-registered case swaps to the delete
            // button; otherwise the visibility set in initView stays.
            onAirAlertIsAdded = onAirAlertDataManager.request(request).isAdded();
            if (onAirAlertIsAdded) { // 登録済みの場合削除ボタン表示
                add_on_air_alert.setVisibility(View.GONE);
                delete_on_air_alert.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {

    }

    private void requestData() {
        // Uses the current href, which after a redirect is the redirect target.
        DetailDataGetRequest request = new DetailDataGetRequest(href);
        detailDataManager.request(request);
    }

    @Override
    protected void initAdapter() {
        // The fragment is passed for both listener arguments of each adapter.
        gridItemAdapter = new GridItemAdapter(getContext(), this, this);
        gridItemAdapterOne = new GridItemOneAdapter(getContext(), this, this);
        programGridView.setAdapter(gridItemAdapter);
        programGridViewOne.setAdapter(gridItemAdapterOne);
    }

    private CatchupDetailData data;
    private ImageView program_detail_note_show;

    @Override
    public void onPageChanged(String title, Fragment fragment) {
    }

    private CatchupDetailData been;
    private Catchup main;

    /**
     * Stores the data for later click handling, stops the spinner, sends analytics on the first
     * render only, and then renders the views.
     */
    public void refreshData(CatchupDetailData been) {
        this.been = been;
        getRefreshView().setRefreshing(false);
        main = been.getMain();

        if (onlyDetailGA) {
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    "番組詳細",
                    "番組詳細表示",
                    main.getTitle() + "[キャッチアップ無し]",
                    "番組詳細 " + main.getProgramId());

            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_DETAIL_CLICK,
                    "番組詳細",
                    "番組詳細表示",
                    main.getTitle() + "[キャッチアップ無し]",
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));

            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    FirebaseAnalyticsEvent.SCREENVIEW_CHANNELDETAIL_UNDELIVER, null, null, null,
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
        }

        onlyDetailGA = false;
        refreshNoGAData();

    }

    /**
     * Returns early before any data has arrived. Most branches below only make views visible, so a
     * later render does not hide what an earlier one showed.
     */
    public void refreshNoGAData() {
        if (main == null) {
            return;
        }

        if (been.getRecommends() != null) {
            String makeCopyRightFromPrograms = Catchup.makeCopyRightFromPrograms(been.getRecommends());
            detail_copyright.setText(makeCopyRightFromPrograms);
        }
        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), programHeaderImg);

        if (main.getDate() != null) {
            programDateTxT.setVisibility(View.VISIBLE);
            // Media and date are joined by two spaces, so media "M" and date "D" give "M  D".
            programDateTxT.setText(main.getMedia() + "  " + main.getDate());
        }

        // A "http" prefix also accepts "https" URLs; any other scheme keeps the link button
        // hidden.
        if (main.getUrl() != null && main.getUrl().startsWith("http")) {
            program_main_url.setVisibility(View.VISIBLE);
            mainUrl = main.getUrl();
        }

        // When no action button is visible, the whole action row is hidden and the stand-alone
        // share button takes its place. This depends on the URL check above and on the alert
        // visibilities set earlier.
        if (program_main_url.getVisibility() != View.VISIBLE && add_on_air_alert.getVisibility() != View.VISIBLE && delete_on_air_alert.getVisibility() != View.VISIBLE) {
            program_main_list.setVisibility(View.GONE);
            catchup_header_onlyshare.setVisibility(View.VISIBLE);
        }

        if (main.getSubtitle() != null) {
            program_detail_subtitle.setText(main.getSubtitle());
        } else {
            // The subtitle view is hidden when there is no subtitle. Setting the catch text below
            // does not show it again.
            program_detail_subtitle.setVisibility(View.GONE);
        }
        // A non-empty catch text replaces the subtitle text in the same view and shows the catch
        // container.
        if (main.getExt() != null && Utils.checkNotNull(main.getExt().getExtCatch())) {
            program_catch.setVisibility(View.VISIBLE);
            program_detail_subtitle.setText(main.getExt().getExtCatch());
        }
        if (main.getTitle() != null) {
            programDetailTxT.setVisibility(View.VISIBLE);
            programDetailTxT.setText(main.getTitle());
        }

        List<Note> notes = main.getNotes();
        StringBuilder builder = new StringBuilder();
        // Each note becomes HTML: a non-empty title in bold monospace with a break, then a
        // non-empty text with two breaks. Title "A" and text "B" give "<b><tt>A</tt></b><br />B<br
        // /><br />". Both getters must return non-null strings because length() is called on them.
        if (notes != null && notes.size() > 0) {

            for (int i = 0; i < notes.size(); i++) {
                Note note = notes.get(i);
                String str_title = note.getTitle();
                String str_text = note.getText();

                if (str_title.length() > 0) {
                    builder.append("<b><tt>" + str_title + "</tt></b><br />");
                }
                if (str_text.length() > 0) {
                    builder.append(str_text + "<br /><br />");
                }
            }

            program_note_divider.setVisibility(View.VISIBLE);
            program_down.setVisibility(View.VISIBLE);
            programNoteTxT.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the built tags into styled text for the view.
            programNoteTxT.setText(Html.fromHtml(builder.toString()));
        } else {
            // With no notes the expand arrow is hidden.
            programNoteShowImg.setVisibility(View.GONE);
        }

        // The check is posted to run later on the UI thread, so judgeFull reads the width the
        // notes view has then rather than before layout.
        programNoteTxT.post(new Runnable() {
            @Override
            public void run() {
                if (judgeFull()) {
                    program_detail_note_show.setVisibility(View.VISIBLE);
                } else {
                    program_detail_note_show.setVisibility(View.GONE);
                }
            }
        });

        // Catch-up episodes fill the upper grid, and their heading is shown only when there is at
        // least one episode.
        if (been.getCatchups() != null && been.getCatchups().size() > 0) {
            program_card.setVisibility(View.VISIBLE);
            List<Catchup> al = been.getCatchups();
            gridItemAdapter.setDatas(al);
        }

        if (been.getRecommends() != null && been.getRecommends().size() > 0) {
            // Recommendations pass through a synchronous my-list check. Its returned catch-ups,
            // plus the main title, feed the lower grid.
            myCatchupsCheckRequest = new MyCatchupsCheckRequest(been.getRecommends());
            List<Catchup> al = myListDataManager.request(myCatchupsCheckRequest).getCatchups();

            gridItemAdapterOne.setDatas(al, main.getTitle());
            gridItemAdapterOne.addLikeArr();
        }

        if (been.getPersons() != null && been.getPersons().size() > 0) {
            program_person.setVisibility(View.VISIBLE);
            program_detail_scrollview.setVisibility(View.VISIBLE);

            if (been.getPersons().size() > 0) {
                // Clears earlier performer rows so that re-rendering after a my-list change or a
                // refresh does not duplicate them.
                scrollLinear.removeAllViews();
                for (int i = 0; i < been.getPersons().size(); i++) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.program_person, null);
                    TextView textView = inflate.findViewById(R.id.catchup_detail_three_txt);
                    ImageView imageView = inflate.findViewById(R.id.catchup_detail_three_img);

                    Person person = been.getPersons().get(i);
                    if (person.getDefaultImageUrl() != null) {
                        ImageLoader.LoadPersonImage(getContext(), person.getDefaultImageUrl(), imageView);
                    } else {
                        // A performer without an image URL gets the person_bg placeholder.
                        imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.person_bg));
                    }

                    // The index tag lets onClick find this performer in been.getPersons().
                    imageView.setTag(i);
                    textView.setText(person.getName());

                    scrollLinear.addView(inflate);
                    imageView.setOnClickListener(this);
                }
            }
        }
    }

    // 注意書きが2行を超えるかどうか
    private boolean judgeFull() {
        // Compares the notes' width as one unbroken line with twice the usable width, padding
        // excluded. For 300 px usable and 700 px of text, 700 > 600 gives true and the arrow is
        // shown. Line breaks from the HTML are not counted, so this is only an estimate.
        TextPaint paint = programNoteTxT.getPaint();
        float measureText = paint.measureText(programNoteTxT.getText().toString());
        int fullWidth = programNoteTxT.getWidth() - programNoteTxT.getPaddingRight() - programNoteTxT.getPaddingLeft();

        if (measureText > 2 * fullWidth) {
            return true;
        }
        return false;
    }

    /**
     * リフレッシュ.
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads everything: new data holder, new detail request and a new alert
        // check.
        initData();
    }

    /**
     * Fragment側の更新処理.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();

        // Reads static state left by the alert edit screen. When its flag is set, a dialog shows
        // the formatted start time, title and nickname joined by "-".
        if (TVerSettingOnAirAlertEditFragment.isShowDialog) {
            String pushDate = DateUtil.pushDate(TVerSettingOnAirAlertEditFragment.startTime);
            pushDate += "-" + TVerSettingOnAirAlertEditFragment.title + "-" + TVerSettingOnAirAlertEditFragment.nickname;

            CustomDialog.showPlayDialog(getActivity(), "TVer", "詳細", "キャンセル", "★まもなく放送開始★换\n" + pushDate, new CustomDialog.DialogClickListener() {
                @Override
                public void confirm() {
                    // The time passed on is the start time minus the alert lead time in minutes. A
                    // lead of 5 gives 5 * 60 * 1000 = 300000 ms earlier. If formatting throws
                    // ParseException, no navigation happens.
                    final long playStartTime = DateUtil.getTiemMillis(TVerSettingOnAirAlertEditFragment.startTime) - TVerSettingOnAirAlertEditFragment.timing * 60 * 1000;
                    String startTime = null;
                    try {
                        startTime = DateUtil.longToString(playStartTime);
                        toProgramDetail(href, startTime);
                    } catch (ParseException e) {
                    }
                }

                @Override
                public void cancel() {

                }
            });

        }
        // The flag is cleared whether or not the dialog was shown, so it appears at most once per
        // flag set.
        TVerSettingOnAirAlertEditFragment.isShowDialog = false;


        // Reloads the page after the dialog check.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide4:
                guide4_image.setVisibility(View.GONE);
                break;
            case R.id.program_detail_note_show:

                // Expanding removes the line limit with Integer.MAX_VALUE; collapsing restores
                // LINE_NUM, 2 lines. Each direction sends its own analytics events.
                if (programBNoteBoolean) {
                    programNoteShowImg.setImageResource(R.drawable.arrowup_detailview);
                    programNoteTxT.setSingleLine(false);
                    programNoteTxT.setMaxLines(Integer.MAX_VALUE);
                    programBNoteBoolean = false;

                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "もっと読むタップ",
                            "もっと読むタップ",
                            null);

                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_READMORE_CLICK,
                            "もっと読むタップ",
                            "もっと読むタップ",
                            null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));

                } else {
                    programNoteShowImg.setImageResource(R.drawable.arrowdown_detailview);
                    programNoteTxT.setSingleLine(false);
                    programNoteTxT.setMaxLines(LINE_NUM);
                    programBNoteBoolean = true;

                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            "閉じるタップ",
                            "閉じるタップ",
                            null);

                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_CLOSE_CLICK,
                            "閉じるタップ",
                            "閉じるタップ",
                            null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                }
                break;
            case R.id.add_on_air_alert:
                // Registering an alert opens the edit screen with the loaded program and the
                // argument start time; main must already be loaded.
                toOnAirAlertEdit(main, onAirAlertStartTime);
                break;
            case R.id.delete_on_air_alert:
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "放送開始アラート",
                        "登録解除",
                        main.getTitle());

                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK,
                        "放送開始アラート",
                        "登録解除",
                        main.getTitle() + " " + main.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                // Analytics are sent before the delete attempt, so they record the tap even when
                // deletion fails.
                deleteOnAirAlert();
                break;
            case R.id.catchup_header_onlyshare:
            // Both share buttons share this handler. The share link is the configured share prefix
            // plus the program href. The hashtag is passed only when the program has extra data.
            case R.id.program_share:
                String brandName = main.getTitle();
                String Introduction = main.getSubtitle();
                String shareMedia = main.getMedia();


                String shareHref = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getShareProduction() + main.getHref();
                String brand_hashtag = null;
                if (main.getExt() != null) {
                    brand_hashtag = main.getExt().getHashtag();
                }
                CustomDialog.showShareDialog(getActivity(), getContext(), brandName, Introduction, shareMedia, shareHref, brand_hashtag, main.getDefaultImageUrl(), "detail_share");
                break;
            case R.id.program_main_url:

                if (mainUrl != null) {
                    toUrl(mainUrl);
                }

                break;
            case R.id.catchup_detail_three_img:
                // The tag is the Integer index set in refreshNoGAData. It indexes the current
                // persons list, which is rebuilt with the views on each render.
                int tag = (int) v.getTag();
                Person person = been.getPersons().get(tag);

                final String talentId = person.getPersonId();
                final String talentName = person.getName();

                toTopic(talentId);

                // Sends the performer name to the Repro tracker through a one-entry map built with
                // an instance initializer.
                Repro.track("【画面】出演者詳細", new HashMap<String, Object>() {
                    {
                        put("talent_name", talentName);
                    }
                });

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        "出演者タップ",
                        "出演者タップ",
                        talentName);

                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ACTOR_CLICK,
                        "出演者タップ",
                        "出演者タップ",
                        talentName, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                break;
        }
    }

    /**
     * Deletion runs synchronously: on success the buttons swap back to "add". The edited flag is
     * set whether or not deletion succeeded.
     */
    private void deleteOnAirAlert() {
        // オンエア通知登録解除
        OnAirAlert onAirAlert = new OnAirAlert(main.getProgramId());
        final OnAirAlertDeleteRequest request = new OnAirAlertDeleteRequest(onAirAlert);
        if (onAirAlertDataManager.request(request).isResult()) {
            delete_on_air_alert.setVisibility(View.GONE);
            add_on_air_alert.setVisibility(View.VISIBLE);
        }
        onAirAlertEdited = true;
    }

    /**
     * Lets other screens mark that the alert state changed; isFlagAirAlertEdited reports the mark.
     */
    public void setFlagAirAlertEdited() {
        onAirAlertEdited = true;
    }

    public boolean isFlagAirAlertEdited() {
        return onAirAlertEdited;
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // The content is shown before the attached check, on the first response of either kind.
        scrollView.setVisibility(View.VISIBLE);

        // Once the fragment is no longer attached, responses are dropped without touching the
        // views.
        if (!isAdded()) {
            return;
        }
        if (response instanceof EpisodeDetailDataGetResponse) {
            programDetailDataGetResponse = (ProgramDetailDataGetResponse) response;
            Program redirect = programDetailDataGetResponse.getRedirect();

            // A redirect replaces href and starts a new request without rendering; each response
            // in a redirect chain is followed until one arrives without a redirect.
            if (redirect != null) {
                href = redirect.getHref();
                requestData();
                return;
            }

            // The response's fields are copied into the holder that refreshData and the click
            // handlers read.
            data.setMain(programDetailDataGetResponse.getMain());
            data.setMyList(programDetailDataGetResponse.getMyList());
            data.setPersons(programDetailDataGetResponse.getPersons());
            data.setOndemands(programDetailDataGetResponse.getOndemands());
            data.setSocials(programDetailDataGetResponse.getSocials());
            data.setRecommends(((EpisodeDetailDataGetResponse) programDetailDataGetResponse).getRecommends());
            data.setCatchups(((EpisodeDetailDataGetResponse) programDetailDataGetResponse).getCatchups());
            refreshData(data);
        }
        // My-list add and remove responses re-render the stored data without analytics, because
        // onlyDetailGA is already false. Utils.requestMyList is then called.
        if (response instanceof MyListDataResponse) {
            if (response != null) {
                refreshData(data);
            }

            Utils.requestMyList();
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Only the spinner stops; the views keep their earlier state, or stay hidden if nothing
        // has loaded yet.
        getRefreshView().setRefreshing(false);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        getRefreshView().setRefreshing(false);
    }

    private void setTable() {
        // Header width is the screen width minus 15 dp on each side. The multiply runs before the
        // division, so a 1000 px width gives 1000 * 9 / 16 = 562 px.
        int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 15f * 2f);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) programHeaderImg.getLayoutParams();
        linearParams.height = width * 9 / 16; // ヘッダー画像を16:9にする

        programHeaderImg.setLayoutParams(linearParams);
        // Tablets show 5 recommendation columns in landscape and 4 in portrait; on phones the
        // column count comes from the layout.
        if (UIUtil.isTabletDevice()) {
            if (UIUtil.isLandscape()) {
                programGridViewOne.setNumColumns(5);
            } else {
                programGridViewOne.setNumColumns(4);
            }
        }
    }

    @Override
    public void add(String ids, String type, int pos) {
        // The one id and type are wrapped in one-element lists for the list-based add request; its
        // response comes back through onRequestFinish and re-renders the page.
        final List<String> pids = new ArrayList<>();
        pids.add(ids);
        final List<String> types = new ArrayList<>();
        types.add(type);
        final MyListDataAddRequest request = new MyListDataAddRequest(pids, types);
        myListDataManager.request(request);
    }

    @Override
    public void remove(String ids, String type, int pos) {
        // Mirrors add with a delete request, whose response also re-renders the page through
        // onRequestFinish.
        final List<String> pids = new ArrayList<>();
        pids.add(ids);
        final List<String> types = new ArrayList<>();
        types.add(type);
        final MyListDataDeleteRequest request = new MyListDataDeleteRequest(pids, types);
        myListDataManager.request(request);
    }
}
