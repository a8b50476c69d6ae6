/*
 * Builds the home tab of an Olympic section: a date strip, a featured live or video, a grid of
 * further features, picked-up videos, the day's highlight text, a broadcast schedule, a games
 * schedule and a medal headline. initView binds views and picks the starting day, and initData
 * creates the data manager, registers this fragment and requests that day. A date click stores the
 * date on the host activity and requests again. onRequestFinish hands the response to
 * parseDataTVER1, which fills each section. Clicks go to host activity tab changes, detail screens
 * or browser intents, and intDate, listFeature and mNotice carry state between the request, parse
 * and click paths.
 */
package jp.miveza.hamiand1.olympic.tab_home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER1DataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.TVER1DataGetResponse;
import jp.co.calsazo.tver.basis.model.olympic.OlympicBroadcast;
import jp.co.calsazo.tver.basis.model.olympic.OlympicFeature;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicMedalStatus;
import jp.co.calsazo.tver.basis.model.olympic.OlympicNotices;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.competition_highlight.CompetitionHighlightView;
import jp.miveza.hamiand1.olympic.customview.list_video_view.CustomListVideoView;
import jp.miveza.hamiand1.olympic.customview.list_video_view.VideoView;
import jp.miveza.hamiand1.olympic.customview.live_schedule.LiveScheduleAdapter;
import jp.miveza.hamiand1.olympic.tab_home.date_view.HomeDateView;

/**
 * Acts as its own click, date, data-manager and grid-item listener, so every callback for this
 * screen arrives here.
 */
public class TabHomeOlpFragment extends AbsBaseFragment implements View.OnClickListener, HomeDateView.OnDateClickListener, DataManagerListener, ListVideoLiveAdapter.IListLiveListener {
    private final static String TAG = TabHomeOlpFragment.class.getSimpleName();
    /**
     * Cached in initView and cast to OMainActivity for the medal toolbar, the notice links and
     * detail navigation.
     */
    private Activity activity;


    private Calendar startCal;
    private Calendar endCal;
    protected OlympicDataManager olympicDataManager;
    private ConstraintLayout clHome;
    /**
     * Selected day as a yyyyMMdd string; sent as the request's date parameter and passed to the
     * schedule adapter so both use the same day.
     */
    private String intDate;
    private RecyclerView rcvLive, rcvLiveSchedule;
    private ConstraintLayout clFrequenlyAsk, clGorin;
    private TextView tvTodayHighlight, tvShowMore, tvGameText, tvPlayerText, tvMedalText;
    private ImageView imgShowMore, imvMedal;
    private VideoView vvTopLive;
    private LinearLayout llShowMore;
    private CompetitionHighlightView competitionView;
    private LoadingView loadingView;
    private HomeDateView customCalendarView;
    private CustomListVideoView listVideoView;
    private RelativeLayout rlOpenLive;
    private ConstraintLayout clNotices;
    /**
     * Mixed OlympicLive and OlympicVideo items, at most five, rebuilt on each response; element 0
     * feeds the top view and the whole list feeds the grid adapter.
     */
    private List<Object> listFeature = new ArrayList<>();

    /**
     * Headline notice from the latest response, read when the notice panel is clicked.
     */
    private OlympicNotices mNotice;


    /**
     * Arguments are an empty bundle; the fragment takes its date from the host activity, not from
     * arguments.
     */
    public static TabHomeOlpFragment newInstance() {
        TabHomeOlpFragment fragment = new TabHomeOlpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tab_home_olp;
    }

    @Override
    protected void initView(View layout) {
        activity = getActivity();
        handleId(layout);
        handleEvent();

        // Calendar months are zero-based, so 6 is July and 7 is August: the range runs from 21
        // July to 8 August 2021 at midnight, with milliseconds left as they were when getInstance
        // was called.
        Calendar min = Calendar.getInstance();
        min.set(2021, 6, 21, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(2021, 7, 8, 0, 0, 0);
        Calendar now = Calendar.getInstance();
        // Before the range the first day is used, inside it today, and after it the last day. For
        // example, a clock reading 10 August 2021 yields "20210808".
        intDate = "20210721";
        if (now.getTime().getTime() > min.getTime().getTime()) {
            if (now.getTime().getTime() > max.getTime().getTime()) {
                intDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(max.getTime());
            } else {
                intDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now.getTime());
            }
        }

        customCalendarView.setMinDate(min.getTime());
        customCalendarView.setMaxDate(max.getTime());
        // A date already stored on the host activity overrides the clamped value and is not
        // clamped again, so a recreated tab keeps the user's pick.
        if (OMainActivity.oMainActivity.getSelectedDate() != null) {
            intDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(OMainActivity.oMainActivity.getSelectedDate());
            customCalendarView.setSelectedDate(OMainActivity.oMainActivity.getSelectedDate());
        }
        customCalendarView.generateCalendarView();
    }

    /**
     * Logs the screen name, then reports the same name as a Google Analytics view and as a
     * Firebase event with the other event fields null.
     */
    private void sendGA(String screenName) {
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, screenName);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), screenName);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_EVENT, null, null, null, screenName);

    }

    private void handleId(View layout) {
        rlOpenLive = layout.findViewById(R.id.rl_open_live);
        customCalendarView = layout.findViewById(R.id.custom_calendar_view);
        listVideoView = layout.findViewById(R.id.list_video);
        rcvLiveSchedule = layout.findViewById(R.id.rcv_live_schedule);
        competitionView = layout.findViewById(R.id.competition_view);
        tvTodayHighlight = layout.findViewById(R.id.tv_today_highlight);
        llShowMore = layout.findViewById(R.id.ll_show_more);
        imgShowMore = layout.findViewById(R.id.img_show_more);
        tvShowMore = layout.findViewById(R.id.tv_show_more);
        vvTopLive = layout.findViewById(R.id.vv_top_live);
        rcvLive = layout.findViewById(R.id.rcv_live);
        clFrequenlyAsk = layout.findViewById(R.id.cl_frequenly_ask);
        clGorin = layout.findViewById(R.id.cl_gorin);
        loadingView = layout.findViewById(R.id.loadingView);
        clHome = layout.findViewById(R.id.clHome);
        clNotices = layout.findViewById(R.id.cl_notices);
        imvMedal = layout.findViewById(R.id.imvMedal);
        tvGameText = layout.findViewById(R.id.tv_game_text);
        tvPlayerText = layout.findViewById(R.id.tv_player_text);
        tvMedalText = layout.findViewById(R.id.tv_medal_text);
    }

    private void handleEvent() {
        customCalendarView.setDateClickListener(this);
        listVideoView.setMoreClickListener(this);
        llShowMore.setOnClickListener(this);
        rlOpenLive.setOnClickListener(this);
        clFrequenlyAsk.setOnClickListener(this);
        clGorin.setOnClickListener(this);
        clNotices.setOnClickListener(this);
    }

    /**
     * Creates a new layout manager and adapter on every response, replacing the previous day's
     * schedule; nested scrolling is off so the list scrolls with its parent.
     */
    private void initLiveSchedule(HashMap<String, List<OlympicBroadcast>> mapSchedule) {

        rcvLiveSchedule.setLayoutManager(new LinearLayoutManager(getContext()));
        LiveScheduleAdapter adapter = new LiveScheduleAdapter(getContext());
        adapter.addSchedule(intDate ,  mapSchedule);
        rcvLiveSchedule.setAdapter(adapter);
        rcvLiveSchedule.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initData() {
        // The listener must be registered before the first request so that its finish or error
        // callback reaches this fragment. initData sends whatever intDate holds, so it depends on
        // initView having set it.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);
        loadData(intDate);

    }

    /**
     * Shows the loading view, which the finish and both error callbacks hide. The request asks for
     * at most 6 pickup videos, 5 broadcasts and 5 games-schedule entries for the given day.
     */
    private void loadData(String date) {
        loadingView.setVisibility(View.VISIBLE);
        TVER1DataGetRequest mRequest = new TVER1DataGetRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("videos_pickup_limit", "6");
        params.put("date", date);
        params.put("broadcasts_limit", "5");
        params.put("games_schedule_limit", "5");
        olympicDataManager.request(mRequest, params, true);
    }

    @Override
    public void onDateClicked(Date date) {
        // Stored on the host activity so that initView restores this day when the tab is built
        // again.
        OMainActivity.oMainActivity.setSelectedDate(date);
        intDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date);
        loadData(intDate);
    }

    @Override
    public void onClick(View view) {
        // The first two ids and iv_more call the host's onChange with 3 or 4, the next two open
        // fixed external links, and cl_notices follows the headline's link.
        switch (view.getId()) {
            case R.id.rl_open_live:
                ((OMainActivity) getActivity()).onChange(3);
                break;
            case R.id.cl_frequenly_ask:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerInfo.TVER_QUESTION_URL)));
                break;
            case R.id.cl_gorin:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerInfo.TVER_ABOUT_URL)));
                break;
            case R.id.iv_more:
                ((OMainActivity) getActivity()).onChange(4);
                break;
            case R.id.ll_show_more:
                // A max-lines value of 3 or less marks the collapsed state set by parseDataTVER1;
                // this expands to unlimited lines, and otherwise collapses back to three lines
                // with an end ellipsis.
                if (tvTodayHighlight.getMaxLines() <= 3) {
                    tvTodayHighlight.setEllipsize(null);
                    tvTodayHighlight.setMaxLines(Integer.MAX_VALUE);
                    tvShowMore.setText(R.string.close);
                    imgShowMore.setBackgroundResource(R.drawable.arrowup_detailview);
                } else {
                    tvTodayHighlight.setEllipsize(TextUtils.TruncateAt.END);
                    tvTodayHighlight.setMaxLines(3);
                    tvShowMore.setText(R.string.show_more);
                    imgShowMore.setBackgroundResource(R.drawable.arrow_down_detailview);
                }
                break;
            case R.id.cl_notices:
                handleOpenNotices();
                break;
        }
    }

    private void handleOpenNotices() {
        // Links containing "/video/" open the video detail and links containing "/live/" open the
        // live detail, each using the last path segment as the id; any other link opens in a
        // browser. The video test comes first, so a link containing both paths is treated as a
        // video.
        if (mNotice != null) {
            String url = mNotice.getLinkUrl();
            if (url != null) {
                if (url.contains("/video/")) {
                    String id = handleGetID(url);
                    if (id != null) {
                        ((OMainActivity) activity).gotoDetailVideo(id);
                    }
                } else if (url.contains("/live/")) {
                    String id = handleGetID(url);
                    if (id != null) {
                        ((OMainActivity) activity).gotoDetailLive(id, true);
                    }
                } else {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        }
    }

    /**
     * Scans backwards for the last slash and returns everything after it: "x/live/abc" gives
     * "abc", a trailing slash gives an empty string, and a string without a slash gives null.
     */
    private String handleGetID(String url) {
        for (int i = url.length() - 1; i >= 0; i--) {
            String text = String.valueOf(url.charAt(i));
            if (text.equals("/")) {
                return url.substring(i + 1);
            }
        }
        return null;
    }

    @Override
    public void onRequestFinish(DataRequest mRequest, DataResponse mResponse) {
        // The callback can arrive after the fragment is detached, and touching views or calling
        // getString then would fail.
        if (!isAdded()) return;
        // The home container is made visible only here; the error callbacks hide the spinner but
        // leave the container as it is.
        clHome.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        // Responses of any other type are ignored apart from the visibility changes above.
        if (mResponse instanceof TVER1DataGetResponse) {
            TVER1DataGetResponse tVER1DataGetResponse = (TVER1DataGetResponse) mResponse;
            parseDataTVER1(tVER1DataGetResponse);
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest mRequest) {
        // On failure only the spinner is hidden; sections keep whatever the previous request
        // showed.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestError(DataRequest mRequest) {
        loadingView.setVisibility(View.GONE);
    }

    private void parseDataTVER1(TVER1DataGetResponse tVER1DataGetResponse) {
        // Medal counts go to the host toolbar only when the fragment is hosted by OMainActivity
        // and a status is present.
        if (activity != null && activity instanceof OMainActivity) {
            OlympicMedalStatus status = tVER1DataGetResponse.getMedals().getStatus();
            if (status != null) {
                ((OMainActivity) activity).setMedalToolbar(status.getGold(), status.getSilver(), status.getBronze());
            }
        }

        // Defaults to empty so that a day without highlight text clears the previous day's text.
        String text = "";

        setListVideoPickUp(tVER1DataGetResponse.getVideoPickups());
        if (tVER1DataGetResponse.getFeature() != null) {
            checkDataFeature(tVER1DataGetResponse.getFeature());
            setVideoFeature();
        }
        if (tVER1DataGetResponse.getHighlight() != null && tVER1DataGetResponse.getHighlight().getText() != null) {
            text = tVER1DataGetResponse.getHighlight().getText();
        }
        // Max lines are reset before setText so the posted check counts the full text. The check
        // runs after layout, when getLineCount is valid. For example, five lines collapse to three
        // and show the toggle, while two lines hide it.
        tvTodayHighlight.setMaxLines(Integer.MAX_VALUE);
        tvTodayHighlight.setText(text);
        tvTodayHighlight.post(new Runnable() {
            @Override
            public void run() {
                if (tvTodayHighlight.getLineCount() <= 3) {
                    llShowMore.setVisibility(View.GONE);
                } else {
                    tvTodayHighlight.setEllipsize(TextUtils.TruncateAt.END);
                    tvTodayHighlight.setMaxLines(3);
                    tvShowMore.setText(R.string.show_more);
                    imgShowMore.setBackgroundResource(R.drawable.arrow_down_detailview);
                    llShowMore.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sections whose data is null are left unchanged, so they keep the previous day's content.
        if (tVER1DataGetResponse.getBroadcasts() != null) {
            initLiveSchedule(tVER1DataGetResponse.getBroadcasts());
        }
        if (tVER1DataGetResponse.getGamesSchedule() != null) {
            competitionView.setScheduleData(tVER1DataGetResponse.getGamesSchedule());
        }
        if (tVER1DataGetResponse.getNotices() != null) {
            initNotices(tVER1DataGetResponse.getNotices());
        }
    }

    /**
     * The medal type string is parsed as an integer: 1 is gold, 2 silver and 3 bronze. Any other
     * value, or no headline at all, hides the notice panel.
     */
    private void initNotices(List<OlympicNotices> lists) {
        mNotice = getNotices(lists);
        int imgMedal = 0;
        if (mNotice != null) {
            switch (Integer.parseInt(mNotice.getMedalType())) {
                case 1:
                    imgMedal = R.drawable.medal_gold;
                    break;
                case 2:
                    imgMedal = R.drawable.medal_silver;
                    break;
                case 3:
                    imgMedal = R.drawable.medal_bronze;
                    break;
                default:
                    break;

            }

            if (imgMedal == 0) {
                clNotices.setVisibility(View.GONE);

            } else {
                clNotices.setVisibility(View.VISIBLE);
                imvMedal.setImageResource(imgMedal);
                tvGameText.setText(mNotice.getGameText());
                tvPlayerText.setText(mNotice.getPlayerText());
                tvMedalText.setText(mNotice.getMedalText());
            }
        } else {
            clNotices.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the first notice whose type is "headline", or null for a null list or when none
     * matches.
     */
    private OlympicNotices getNotices(List<OlympicNotices> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OlympicNotices oNotice = list.get(i);
                if (oNotice.getType().equals("headline")) {
                    return oNotice;
                }
            }
        }
        return null;
    }


    /**
     * Clears before adding so that switching dates replaces the pickup list rather than appending
     * to it.
     */
    private void setListVideoPickUp(List<OlympicVideo> listVideo) {
        listVideoView.setTitle(getString(R.string.title_pick_up));
        listVideoView.clearData();
        listVideoView.addVideos(listVideo);
    }


    /**
     * Takes lives first, up to five, then fills the remaining slots with videos. For example, 3
     * lives and 4 videos give 3 lives plus 2 videos, and 7 lives give 5 lives and no videos.
     */
    private void checkDataFeature(OlympicFeature feature) {
        listFeature.clear();
        if (feature.getLives() != null && feature.getLives().size() > 0) {
            int quantyLive = feature.getLives().size() < 5 ? feature.getLives().size() : 5;
            for (int i = 0; i < quantyLive; i++) {
                listFeature.add(feature.getLives().get(i));
            }
        }
        if (listFeature.size() < 5) {
            if (feature.getVideos() != null && feature.getVideos().size() > 0) {
                int quantyVideo = 5 - listFeature.size();
                quantyVideo = feature.getVideos().size() < quantyVideo ? feature.getVideos().size() : quantyVideo;
                for (int i = 0; i < quantyVideo; i++) {
                    listFeature.add(feature.getVideos().get(i));
                }
            }
        }
    }


    /**
     * A live item puts the top view into live mode with its content hidden. The grid is built only
     * when there is more than one item and is given the whole list; otherwise its adapter is
     * removed.
     */
    private void setVideoFeature() {
        if (listFeature.size() > 0) {
            vvTopLive.setVisibility(View.VISIBLE);
            if (listFeature.get(0) instanceof OlympicLive) {
                vvTopLive.setData((OlympicLive) listFeature.get(0));
                vvTopLive.showLive(true);
                vvTopLive.showContent(false);
            } else if (listFeature.get(0) instanceof OlympicVideo) {
                vvTopLive.setData((OlympicVideo) listFeature.get(0));
            }
            // Reads element 0 at click time, so the click follows the list from the latest
            // response.
            vvTopLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleGotoDetail(listFeature.get(0));
                }
            });
        } else {
            vvTopLive.setVisibility(View.GONE);
        }
        if (listFeature.size() > 1) {
            ListVideoLiveAdapter video = new ListVideoLiveAdapter(context, listFeature);
            video.setOnClickItemLive(this);
            rcvLive.setLayoutManager(new GridLayoutManager(context, 2));
            rcvLive.setAdapter(video);
            rcvLive.setNestedScrollingEnabled(false);
        } else {
            rcvLive.setAdapter(null);
        }

    }

    @Override
    public void setOnClickItemLive(Object mObject) {
        handleGotoDetail(mObject);
    }

    /**
     * Lives open by game unit code and videos by video id; objects of other types are ignored.
     */
    private void handleGotoDetail(Object mObject) {
        if (mObject instanceof OlympicLive) {
            OlympicLive oLive = (OlympicLive) mObject;
            ((OMainActivity) activity).gotoDetailLive(oLive.getGameUnitCode(), true);
        } else if (mObject instanceof OlympicVideo) {
            OlympicVideo oVideo = (OlympicVideo) mObject;
            ((OMainActivity) activity).gotoDetailVideo(oVideo.getVideoId());
        }
    }
}
