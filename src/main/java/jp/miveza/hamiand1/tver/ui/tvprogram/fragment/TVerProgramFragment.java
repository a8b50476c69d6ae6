/*
 * Shows a zoomable TV program grid for one broadcast day, with terrestrial, BS and my-network
 * tabs. When the view is built it reads the saved area, the area index, the markers and my
 * networks synchronously from their data managers. It then sends the lineup request for the
 * current tab asynchronously and receives the result through its own DataManagerListener
 * callbacks. setupResponseData turns each response into per-network program columns through
 * setData and refreshes the header and grid adapters. Pinch scaling resizes the time column, the
 * header and the item decorations together. Horizontal grid scrolling is copied onto the header
 * list, and closing the marker popup recolours the programs.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.lineup.V4BSLineupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.lineup.V4DttvLineupDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.lineup.V4LineupDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.lineup.V4LineupDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.lineup.V4MyLineupDataGetRequest;
import jp.co.calsazo.tver.basis.data.area.AreaDataManager;
import jp.co.calsazo.tver.basis.data.area.AreaIndexDataGetRequest;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataGetRequest;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataGetResponse;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataUpdateRequest;
import jp.co.calsazo.tver.basis.data.area.MyAreaDataUpdateResponse;
import jp.co.calsazo.tver.basis.data.marker.MarkerDataManager;
import jp.co.calsazo.tver.basis.data.marker.MarkerListGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetRequest;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataGetResponse;
import jp.co.calsazo.tver.basis.data.my_network.MyNetworkDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Area;
import jp.co.calsazo.tver.basis.model.Network;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.dialog.CustomListDialogFragment;
import jp.miveza.hamiand1.tver.ui.dialog.ListDialogFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.tver.ui.tvprogram.TVerBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.TVerTableItemAdapter;
import jp.miveza.hamiand1.tver.ui.tvprogram.adapter.TVerTopItemAdapter;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.MarkerBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.ProgramBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.TverOldMarker;
import jp.miveza.hamiand1.tver.ui.tvprogram.layoutmanager.TVerLayoutManager;
import jp.miveza.hamiand1.tver.ui.tvprogram.layoutmanager.TVerTableItemDecoration;
import jp.miveza.hamiand1.tver.ui.tvprogram.values.TVerItemColor;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.MarkerPopupWindow;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.MyProgramNoSettingRelativeLayout;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.NoDispatchTouchEventRecyclerView;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.TVerTableContentGestureLinerLayout;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.TVerTableContentsScrollView;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.TVerTextView;

/**
 * The fragment is its own listener for the pinch gestures, vertical content scroll, horizontal
 * grid scroll, button clicks, marker popup dismissal and lineup request callbacks, so all of that
 * state stays in this one class.
 */
public class TVerProgramFragment extends AbsBaseFragment implements TVerTableContentGestureLinerLayout.OnScaleListener,
        TVerTableContentsScrollView.TVerTableContentScrollListener, TVerLayoutManager.TVerTableScrollListener,
        View.OnClickListener, PopupWindow.OnDismissListener, DataManagerListener {
    private static final String TAG = TVerProgramFragment.class.getSimpleName();

    private static final String TOKYO_AREA_CODE = "23";
    /**
     * Used when no saved area exists: getArea looks this name up in the loaded area index and
     * returns null if no area has it.
     */
    private static final String DEFAULT_AREA_NAME = "東京";
    /**
     * Number of days listed before and after the current program day in the date dialog.
     */
    private static final int ONE_WEEK = 7;

    /**
     * Values held in nowTable; requestLineups and setTabDisplay treat any value other than BS_TAB
     * or MY_NETWORK_TAB like this terrestrial tab.
     */
    private static final int DTTV_TAB = 0;
    private static final int BS_TAB = 1;
    private static final int MY_NETWORK_TAB = 2;

    private static final String DATE_DIALOG_TAG = "dateDialogTag";
    private static final String AREA_NAME_DIALOG_TAG = "areaNameDailogTag";
    /**
     * Each label produced with this pattern is both the dialog text and the dateMap key. Month
     * plus day stays unique across the fifteen-day range the dialog covers.
     */
    private static final String PROGRAM_DATE_FORMAT = "M月d日(E)";
    /**
     * The suffix keeps the current day's label apart from the plain labels, so it gets its own
     * dateMap entry.
     */
    private static final String PROGRAM_DATE_FORMAT_TODAY = "M月d日(E)今日";

    private MarkerPopupWindow markerPopupWindow;
    private View contentView;
    private LinearLayout genreBtn;
    private ImageView btnToMax;
    private Button btnDate, btnArea, btnTab01, btnTab02, btnTab03, btnEdit;
    private LinearLayout topDateAndAreaLayout, topCategoryLayout;
    private LinearLayout topTimeLayout, topTimeLayoutNoMyProgram, topMinLayout;

    private TextView tvMinAreaTextView;
    private TextView tvMinDateTextView;
    private TextView tvmMinTabTextView;
    private Context context;
    private List<Area> areas;

    /**
     * Null until initArea reads a saved area or a dialog choice sets it; requestDttvLineups reads
     * its area code.
     */
    private Area selectedArea;
    /**
     * The program day to display. Its day boundary is 05:00 (see getCurrentProgramDate), and it
     * keeps the time of day it was taken at.
     */
    private Date selectedDate;
    /**
     * Every marker, in load order; a marker's position in this list picks its fill colour in
     * setData.
     */
    private List<TverOldMarker> lineupMarkers;
    /**
     * The enabled markers, restored from local storage at init and replaced in place when the
     * marker popup closes.
     */
    private List<TverOldMarker> selectedLineupMarkers;
    private AreaDataManager areaDataManager;
    private V4LineupDataManager lineupDataManager;
    private MyNetworkDataManager myNetworkDataManager;
    /**
     * The last request sent for each lineup kind. The callbacks compare by identity, so replacing
     * a field makes a late response to the earlier request be ignored. Each field is set back to
     * null on finish or error.
     */
    private V4BSLineupDataGetRequest sendingBSLineupDataGetRequest;
    private V4DttvLineupDataGetRequest sendingDttvLineupDataGetRequest;
    private V4MyLineupDataGetRequest sendingMyLineupDataGetRequest;
    /**
     * Rebuilt each time the date dialog opens: the dialog index selects a label here, and dateMap
     * turns that label back into a Date.
     */
    private List<String> dateList;
    private List<String> areaNameList;
    private Map<String, Date> dateMap;

    /**
     * 左側の時間列
     */
    private LinearLayout leftTimeView;
    private LinearLayout topTvView;
    private View topTempView;

    /**
     * 現在の時間のライン
     */
    private View nowTileLineView;

    /**
     * Current zoom factor, first set to 1.5 in init and changed by pinch gestures.
     */
    private float nowScale;
    private float startScale;

    /**
     * Unscaled vertical offset of the current-time line; setContentViewScale multiplies it by the
     * zoom.
     */
    private int timeLineY;
    /**
     * Unscaled size of the left hour column. leftWidth also serves as the header row height and
     * the corner view's side.
     */
    private int leftWidth, leftHeight;
    private TextView btnTimeLevel1, btnTimeLevel2, btnTimeLevel3, btnTimeLevel4;
    /**
     * TVerHeaderと呼ぶ
     */
    private NoDispatchTouchEventRecyclerView topRecyclerView;
    private TVerLayoutManager topLayoutManager;
    private TVerTopItemAdapter topAdapter;
    private TVerTableItemDecoration topDecoration;
    /**
     * 拡大縮小ジェスチャーを受け取る番組表エリア
     */
    private TVerTableContentGestureLinerLayout gestureViewGroup;
    private TVerTableContentsScrollView contentScrollView;
    /**
     * 番組表
     */
    private NoDispatchTouchEventRecyclerView recyclerView;
    private TVerLayoutManager layoutManager;
    private TVerTableItemDecoration itemDecoration;
    //programs
    private Map<String, List<ProgramBean>> programBeanLineups;
    /**
     * One program list per network, in the order of networks, so column i of the grid belongs to
     * networks.get(i).
     */
    private List<List<ProgramBean>> programsArrays;
    //table
    private List<TVerBean> tVerArrays;
    /**
     * Passed by reference to the header adapter, so it is cleared and refilled in place like
     * tVerArrays.
     */
    private List<Network> networks;
    /**
     * Snapshot taken at init; setDateDatas uses it, while hasMyNetworks reads the current setting
     * each time.
     */
    private List<Network> myNetworks;
    private TVerTableItemAdapter adapter;

    private MyProgramNoSettingRelativeLayout myProgramNoSettingRelativeLayout;
    /**
     * 左側の時間ラベル (5時始まり)
     */
    private TextView tv_hour_00, tv_hour_01, tv_hour_02, tv_hour_03, tv_hour_04, tv_hour_05, tv_hour_06, tv_hour_07;
    private TextView tv_hour_08, tv_hour_09, tv_hour_10, tv_hour_11, tv_hour_12, tv_hour_13, tv_hour_14, tv_hour_15;
    private TextView tv_hour_16, tv_hour_17, tv_hour_18, tv_hour_19, tv_hour_20, tv_hour_21, tv_hour_22, tv_hour_23;
    /**
     * Index of the selected tab. A new instance starts at 0, the terrestrial tab.
     */
    private int nowTable;
    /**
     * Makes the background text-init threads started by initTextData run one at a time.
     */
    private final Object textInitLock = new Object();

    /**
     * Turns the chosen row back into a Date through its label. It then reloads the lineup for the
     * current tab, and does nothing if the label has no entry in dateMap.
     */
    private DialogInterface.OnClickListener dateListDialogOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            String date_str = dateList.get(which);
            Date date = dateMap.get(date_str);
            if (date != null) {
                setDate(date);
                requestLineups();
            }
        }
    };
    /**
     * The area is stored first, and the labels change only if storing succeeds. If the new area
     * hides past programs and the selected day is earlier than the current program day, the date
     * moves to the current program day. Zero-padded yyyy/MM/dd strings compare in the same order
     * as the dates they stand for.
     */
    private DialogInterface.OnClickListener areaListDialogOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            String areaName = areaNameList.get(which);
            Area area = getArea(areaName);
            if (requestUpdateArea(area)) {
                setAreaName(areaName);
                if (area.isNoPast() && DateTimeUtils.formatDate(getCurrentProgramDate(), "yyyy/MM/dd").compareTo(DateTimeUtils.formatDate(selectedDate, "yyyy/MM/dd")) > 0) {
                    setDate(getCurrentProgramDate());
                }
                requestLineups();
            }
        }
    };

    /**
     * Reached from the first-run dialog, after init has already stored the default area. A choice
     * equal to the current area therefore needs no second update or reload, and either side being
     * null counts as a change.
     */
    private DialogInterface.OnClickListener firstAreaListDialogOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            String areaName = areaNameList.get(which);
            Area area = getArea(areaName);
            if (area == null || selectedArea == null || (!area.getAreaCode().equals(selectedArea.getAreaCode()))) {
                if (requestUpdateArea(area)) {
                    setAreaName(areaName);
                    requestLineups();
                }
            }
        }
    };

    /**
     * isNoPast is copied onto each program from its network in setData. Simulcast programs open
     * the live catch-up detail with their start time, and all other programs go through
     * showProgramDetail.
     */
    private TVerTextView.TVerTextViewListener tverTextViewListener = new TVerTextView.TVerTextViewListener() {
        @Override
        public void clickedTVerTextView(ProgramBean description) {
            // 過去分を表示しない局で放送済みの番組は処理を無視する
            if (description.isNoPast() && DateUtil.isOldPlay(description.getEnd_time())) {
                return;
            }
            if (description.getIsSimul()) {
                DebugLog.d(TAG, "clickedTVerTextView(SIMUL): " + description.getTitle());
                toLiveCatchupDetail(description.getHref(), description.getStart_time());

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "放送番組詳細",
                        "番組表放送番組詳細タップ", null);
            } else {
                DebugLog.d(TAG, "clickedTVerTextView: " + description.getTitle());
                showProgramDetail(description);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "番組表詳細",
                        "番組表詳細タップ", null);
            }
        }
    };

    /**
     * Index 0 opens the my-program area setting and index 1 the network setting; any other value
     * is ignored.
     */
    private MyProgramNoSettingRelativeLayout.MyProgramNoSettingRelativeLayoutListener myProgramNoSettingRelativeLayoutListener = new MyProgramNoSettingRelativeLayout.MyProgramNoSettingRelativeLayoutListener() {
        @Override
        public void onClickedSettingButton(int which) {
            switch (which) {
                case 0:
                    showMyProgramAreaSetting();
                    break;
                case 1:
                    showMyProgramNetworkSetting();
                    break;
            }
        }
    };

    public static TVerProgramFragment newInstance() {
        return new TVerProgramFragment();
    }

    /**
     * Layout resource the base fragment inflates for this screen.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_tv_program_table;
    }

    /**
     * The steps run in order because of their inputs. Data managers come before initArea and
     * setupAreas, the area index before the name list, and the markers before the selected subset
     * and the popup. The recyclers and decorations must exist before setContentViewScale and
     * setData run. The fragment must already be attached, since onAttach supplies context.
     */
    private void init(View view) {
        contentView = view;

        initDataManagers();

        initArea();
        initDate();

        initMarkers();
        setupAreas();
        myNetworks = getMyNetworks();

        areaNameList = makeAreaNameList();

        initSelectedMarkers();

        markerPopupWindow = new MarkerPopupWindow(context);
        markerPopupWindow.setOnDismissListener(this);
        markerPopupWindow.setMarkers(lineupMarkers, selectedLineupMarkers);
        // DateUtil.getMinute of the current time multiplied by the per-minute row height gives the
        // line's unscaled position; changeHourNow later recomputes it with pixel offsets.
        timeLineY = (int) (DateUtil.getMinute(new Date()) * getResources().getDimension(R.dimen.minutesHeight));
        leftWidth = (int) getResources().getDimension(R.dimen.tableHeadColumnHeight);
        // Twenty-four hour rows plus one header row. For example, with a row of 100 px and a
        // header of 40 px, this gives 2440.
        leftHeight = (int) (getResources().getDimension(R.dimen.tableColumnHeight) * 24 + getResources().getDimension(R.dimen.tableHeadColumnHeight));

        //マイ番組設定しない 表示
        myProgramNoSettingRelativeLayout = view.findViewById(R.id.my_program_no_setting_relative_layout);
        myProgramNoSettingRelativeLayout.setListener(myProgramNoSettingRelativeLayoutListener);

        // Label 00 is the first row. changeHourNow maps clock hours onto these labels with an
        // offset of five.
        tv_hour_00 = view.findViewById(R.id.tv_hour_00);
        tv_hour_01 = view.findViewById(R.id.tv_hour_01);
        tv_hour_02 = view.findViewById(R.id.tv_hour_02);
        tv_hour_03 = view.findViewById(R.id.tv_hour_03);
        tv_hour_04 = view.findViewById(R.id.tv_hour_04);
        tv_hour_05 = view.findViewById(R.id.tv_hour_05);
        tv_hour_06 = view.findViewById(R.id.tv_hour_06);
        tv_hour_07 = view.findViewById(R.id.tv_hour_07);
        tv_hour_08 = view.findViewById(R.id.tv_hour_08);
        tv_hour_09 = view.findViewById(R.id.tv_hour_09);
        tv_hour_10 = view.findViewById(R.id.tv_hour_10);
        tv_hour_11 = view.findViewById(R.id.tv_hour_11);
        tv_hour_12 = view.findViewById(R.id.tv_hour_12);
        tv_hour_13 = view.findViewById(R.id.tv_hour_13);
        tv_hour_14 = view.findViewById(R.id.tv_hour_14);
        tv_hour_15 = view.findViewById(R.id.tv_hour_15);
        tv_hour_16 = view.findViewById(R.id.tv_hour_16);
        tv_hour_17 = view.findViewById(R.id.tv_hour_17);
        tv_hour_18 = view.findViewById(R.id.tv_hour_18);
        tv_hour_19 = view.findViewById(R.id.tv_hour_19);
        tv_hour_20 = view.findViewById(R.id.tv_hour_20);
        tv_hour_21 = view.findViewById(R.id.tv_hour_21);
        tv_hour_22 = view.findViewById(R.id.tv_hour_22);
        tv_hour_23 = view.findViewById(R.id.tv_hour_23);

        topDateAndAreaLayout = view.findViewById(R.id.ll_top_2_button);
        topCategoryLayout = view.findViewById(R.id.ll_top_3_button);
        topMinLayout = view.findViewById(R.id.ll_min_tab);
        nowTileLineView = view.findViewById(R.id.now_time_line);

        nowTileLineView.setY(timeLineY);
        btnToMax = view.findViewById(R.id.btnToMax);
        btnDate = view.findViewById(R.id.btnDate);
        btnArea = view.findViewById(R.id.btnArea);
        btnTab01 = view.findViewById(R.id.btn_tab_01);
        btnTab02 = view.findViewById(R.id.btn_tab_02);
        btnTab03 = view.findViewById(R.id.btn_tab_03);
        btnEdit = view.findViewById(R.id.btn_edit);
        genreBtn = view.findViewById(R.id.iv_genre_pop_btn);
        btnTimeLevel1 = view.findViewById(R.id.iv_wuqian);
        btnTimeLevel2 = view.findViewById(R.id.iv_wuhou);
        btnTimeLevel3 = view.findViewById(R.id.iv_seven);
        btnTimeLevel4 = view.findViewById(R.id.iv_shenye);

        tvMinAreaTextView = view.findViewById(R.id.tv_min_area);
        tvMinDateTextView = view.findViewById(R.id.tv_min_date);
        tvmMinTabTextView = view.findViewById(R.id.tv_min_tab);

        topRecyclerView = view.findViewById(R.id.hs_top_recyclerView);
        topRecyclerView.setNestedScrollingEnabled(true);

        leftTimeView = view.findViewById(R.id.ll_left);
        // With the pivot at the top-left corner, setScaleX and setScaleY in setContentViewScale
        // grow the column away from the grid origin, so it stays lined up with the rows.
        leftTimeView.setPivotX(0);
        leftTimeView.setPivotY(0);

        topTempView = view.findViewById(R.id.top_temp_view);

        topTvView = view.findViewById(R.id.ll_head);
        // Same top-left pivot as the time column, so the scaled header stays anchored to the
        // grid's left edge.
        topTvView.setPivotX(0);
        topTvView.setPivotY(0);

        //ヘッダのtop時間表示用のlayout
        topTimeLayout = view.findViewById(R.id.ll_top_time);
        topTimeLayoutNoMyProgram = view.findViewById(R.id.ll_top_time_no_myprogram);

        gestureViewGroup = view.findViewById(R.id.gesture_group);
        gestureViewGroup.setScaleListener(this);

        contentScrollView = view.findViewById(R.id.scrollView_layout);
        contentScrollView.setScrollListener(this);

        recyclerView = view.findViewById(R.id.tv_table_recyclerView);
        recyclerView.setNestedScrollingEnabled(true);
        //adapter
        initRecyclerView();

        layoutManager = new TVerLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The grid decoration takes the column width and the full column height, while the header
        // decoration below uses leftWidth as its height.
        itemDecoration = new TVerTableItemDecoration((int) getResources().getDimension(R.dimen.tableColumnWidth), leftHeight);
        recyclerView.addItemDecoration(itemDecoration);

        topLayoutManager = new TVerLayoutManager(context);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topDecoration = new TVerTableItemDecoration((int) getResources().getDimension(R.dimen.tableColumnWidth), leftWidth);
        topRecyclerView.addItemDecoration(topDecoration);
        topRecyclerView.setDispatchView(recyclerView);
        // Horizontal scrolling of the grid reaches scrollHorizontallyBy, which moves the header
        // list by the same amount.
        layoutManager.setScrollListener(this);
        setClickListener();

        // First run with no saved area. The dialog is shown, but the default area is stored right
        // away, so selectedArea is set before initData sends a terrestrial request.
        if (selectedArea == null) {
            showFistAreaSettingDialog();

            requestUpdateArea(getArea(DEFAULT_AREA_NAME));
        }

        setContentViewScale(1.5f);

        // If this instance already received lineups, the columns are rebuilt from them without
        // waiting for a new response.
        if (programBeanLineups != null) {
            setData();
        }

        initHeader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mini contoroller高さ分余白をつける
        TVerApplication.getChromeCastManager().shiftLayoutForCastMiniController();
    }

    @Override
    protected void initView(View view) {
        init(view);
    }

    /**
     * With a saved area the tab in nowTable is reopened, and without one the terrestrial tab is
     * used. Either way changeTable sends the lineup request.
     */
    @Override
    protected void initData() {
        DebugLog.d(TAG, "initData");

        if (selectedArea != null) {
            changeTable(nowTable);
        } else {
            changeTable(DTTV_TAB);
        }

        Repro.track("【画面】テレビ番組表");

        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), "番組表");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_CHANNELGUIDE,
                null, null, null, "ホーム");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        return contentView;
    }

    /**
     * Casts the host to MainTabActivity, so this fragment needs that activity as its host.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, false);
        }
    }

    private void initHeader() {
        setAreaName(selectedArea);
        setDateDisplay(selectedDate);
        setTabDisplay(nowTable);
    }

    // AM5:00よりも前ならば前日の番組を現在の番組日付であると判定する
    private Date getCurrentProgramDate() {
        Date date = null;

        // 本日のAM5:00
        Calendar dateAt5Am = Calendar.getInstance();
        dateAt5Am.set(Calendar.HOUR_OF_DAY, 5);
        dateAt5Am.set(Calendar.MINUTE, 0);

        Calendar currentTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        if (now.after(dateAt5Am)) {
            // 現在時刻がAM5時以降なら本日を設定
            date = currentTime.getTime();
        } else {
            // 現在時刻がAM5時前なら前日を設定
            currentTime.add(Calendar.DATE, -1);
            date = currentTime.getTime();
        }
        return date;
    }

    /**
     * A null response leaves selectedArea null, which makes init show the first-area dialog.
     */
    private void initArea() {
        MyAreaDataGetRequest req = new MyAreaDataGetRequest();
        MyAreaDataGetResponse res = areaDataManager.request(req);
        if (res != null)
            selectedArea = res.getMyArea();
    }

    private void initDate() {
        selectedDate = getCurrentProgramDate();
    }

    /**
     * The order of the converted list fixes each marker's colour index.
     */
    private void initMarkers() {
        MarkerListGetRequest req = new MarkerListGetRequest();
        MarkerDataManager manager = new MarkerDataManager(context.getApplicationContext());
        lineupMarkers = TverOldMarker.convertFromMarkers(manager.request(req).getMarkers());
    }

    /**
     * A marker counts as enabled when local storage holds a true flag for its text. getActivity is
     * called here, so the fragment must be attached.
     */
    private void initSelectedMarkers() {
        selectedLineupMarkers = new ArrayList<>();
        SettingLocalStorageManager localStorage = SettingLocalStorageManager.getInstance(getActivity().getApplicationContext());
        for (TverOldMarker marker : lineupMarkers) {
            if (localStorage.getProgramSelectedMarker(marker.getText())) {
                selectedLineupMarkers.add(marker);
            }
        }
    }

    /**
     * Keeps the field and both date labels in step.
     */
    private void setDate(Date date) {
        this.selectedDate = date;
        setDateDisplay(date);
    }

    /**
     * The field is assigned before storing, so it holds the new area even when the update fails.
     * The method returns true only for a non-null, successful response.
     */
    private boolean requestUpdateArea(Area selectedArea) {
        this.selectedArea = selectedArea;

        MyAreaDataUpdateRequest request = new MyAreaDataUpdateRequest(selectedArea);
        MyAreaDataUpdateResponse response = areaDataManager.request(request);
        return response != null && response.isSuccess();
    }

    /**
     * Chooses the request type from nowTable; any value that is not BS or my network sends the
     * terrestrial request.
     */
    private void requestLineups() {
        switch (nowTable) {
            case BS_TAB:
                requestBsLineups();
                break;
            case MY_NETWORK_TAB:
                requestMyNetworkLineups();
                break;
            default:
                requestDttvLineups();
                break;
        }
    }

    /**
     * Creates each manager only once, on the application context. If onAttach has not run yet,
     * nothing is created and the managers stay null.
     */
    private void initDataManagers() {
        if (context != null) {
            if (areaDataManager == null) {
                areaDataManager = new AreaDataManager(context.getApplicationContext());
            }
            if (lineupDataManager == null) {
                lineupDataManager = new V4LineupDataManager(context.getApplicationContext());
            }
            if (myNetworkDataManager == null) {
                myNetworkDataManager = new MyNetworkDataManager(context.getApplicationContext());
            }
        }
    }

    /**
     * Loads the area index that feeds the name list and getArea.
     */
    private void setupAreas() {
        AreaIndexDataGetRequest request = new AreaIndexDataGetRequest();
        AreaDataManager manager = this.areaDataManager;
        areas = manager.request(request).getAreas();
    }

    /**
     * The request is stored before it is sent so the callbacks can match it by identity. If the
     * manager does not accept it, the field is cleared again, so a stale request is never matched.
     */
    private boolean requestDttvLineups() {
        sendingDttvLineupDataGetRequest = new V4DttvLineupDataGetRequest();
        sendingDttvLineupDataGetRequest.setAreaCode(this.selectedArea.getAreaCode());
        sendingDttvLineupDataGetRequest.setDate(selectedDate);

        lineupDataManager.addDataManagerListener(this);

        boolean requected = lineupDataManager.request(sendingDttvLineupDataGetRequest);

        if (requected == false) {
            sendingDttvLineupDataGetRequest = null;
        }
        return requected;
    }

    /**
     * Unlike the terrestrial request, this one carries only the date and no area code.
     */
    private boolean requestBsLineups() {
        sendingBSLineupDataGetRequest = new V4BSLineupDataGetRequest();
        sendingBSLineupDataGetRequest.setDate(selectedDate);

        lineupDataManager.addDataManagerListener(this);

        boolean requected = lineupDataManager.request(sendingBSLineupDataGetRequest);

        if (requected == false) {
            sendingBSLineupDataGetRequest = null;
        }
        return requected;
    }

    /**
     * Like the BS request, this carries only the date.
     */
    private boolean requestMyNetworkLineups() {
        sendingMyLineupDataGetRequest = new V4MyLineupDataGetRequest();
        sendingMyLineupDataGetRequest.setDate(selectedDate);

        lineupDataManager.addDataManagerListener(this);

        boolean requected = lineupDataManager.request(sendingMyLineupDataGetRequest);

        if (requected == false) {
            sendingMyLineupDataGetRequest = null;
        }
        return requected;
    }

    /**
     * Each call makes a new manager and reads the setting again. It returns null for a failed or
     * empty response, never an empty list.
     */
    private List<Network> getMyNetworks() {
        List<Network> myNetworks = null;

        MyNetworkDataManager manager = new MyNetworkDataManager(getContext());
        MyNetworkDataGetRequest myNetworkDataGetRequest = new MyNetworkDataGetRequest();
        MyNetworkDataGetResponse myNetworkDataGetResponse = manager.request(myNetworkDataGetRequest);
        if (myNetworkDataGetResponse != null && myNetworkDataGetResponse.isSuccess() &&
                myNetworkDataGetResponse.getNetworks().size() > 0) {
            myNetworks = myNetworkDataGetResponse.getNetworks();
        }

        return myNetworks;
    }

    /**
     * Reads the setting again, so it reflects changes made after init, unlike the myNetworks
     * field.
     */
    private boolean hasMyNetworks() {
        List<Network> myNetworks = getMyNetworks();

        return (myNetworks != null && myNetworks.size() > 0);
    }

    /**
     * The list is rebuilt on each open because it depends on the tab, the area and the current
     * time.
     */
    private void showDateListDialog() {
        setDateDatas();
        ListDialogFragment dialog = new ListDialogFragment(null, dateList, dateListDialogOnClickListener);
        dialog.show(getChildFragmentManager(), DATE_DIALOG_TAG);
    }

    private void showAreaListDialog() {
        ListDialogFragment dialog = new ListDialogFragment(null, areaNameList, areaListDialogOnClickListener);
        dialog.show(getChildFragmentManager(), AREA_NAME_DIALOG_TAG);
    }

    private void showFistAreaSettingDialog() {
        CustomListDialogFragment dialog = new CustomListDialogFragment(getString(R.string.area_dialog_message),
                areaNameList, firstAreaListDialogOnClickListener);
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * True as soon as one network hides past programs; a null list gives false.
     */
    private boolean hasNoPastNetwork(List<Network> myNetworks) {
        boolean hasNoPastNetwork = false;

        if (myNetworks == null) {
            return false;
        }

        for (Network network : myNetworks) {
            if (network.isNoPast()) {
                hasNoPastNetwork = true;
                break;
            }
        }

        return hasNoPastNetwork;
    }

    /**
     * Past days appear only on the terrestrial tab when the area allows past programs, or on the
     * my-network tab when none of the init-time networks hides them. The BS tab never lists past
     * days. For example, the terrestrial tab with past allowed gives 7 past days, the current day
     * and 7 later days, 15 rows in all, while the BS tab gives 8 rows.
     */
    private void setDateDatas() {
        dateList = new ArrayList<String>();
        dateMap = new HashMap<String, Date>();

        if ((nowTable == DTTV_TAB && !selectedArea.isNoPast()) || (nowTable == MY_NETWORK_TAB && !hasNoPastNetwork(myNetworks))) {
            Calendar first = Calendar.getInstance();
            first.setTime(getCurrentProgramDate());
            first.add(Calendar.DATE, -(ONE_WEEK));

            for (int i = 0; i < ONE_WEEK; i++) {
                String s_date = DateTimeUtils.formatDate(first.getTime(), PROGRAM_DATE_FORMAT);

                dateMap.put(s_date, first.getTime());
                dateList.add(DateTimeUtils.formatDate(first.getTime(), PROGRAM_DATE_FORMAT));
                first.add(Calendar.DATE, 1);
            }
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(getCurrentProgramDate());

        String today = DateTimeUtils.formatDate(cal.getTime(), PROGRAM_DATE_FORMAT_TODAY);
        dateList.add(today);
        dateMap.put(today, cal.getTime());

        for (int i = 0; i < ONE_WEEK; i++) {
            cal.add(Calendar.DATE, 1);

            String s_date = DateTimeUtils.formatDate(cal.getTime(), PROGRAM_DATE_FORMAT);

            dateList.add(DateTimeUtils.formatDate(cal.getTime(), PROGRAM_DATE_FORMAT));
            dateMap.put(s_date, cal.getTime());
        }
    }

    /**
     * Keeps the order of areas, so a dialog index matches an area name.
     */
    private List<String> makeAreaNameList() {
        List<String> areaNameList = new ArrayList<String>();
        for (Area area : areas) {
            areaNameList.add(area.getName());
        }
        return areaNameList;
    }

    /**
     * Returns the first area with that exact name, or null for a null name or no match.
     */
    private Area getArea(String areaName) {
        Area result = null;
        if (areaName != null) {
            for (Area area : areas) {
                if (areaName.equals(area.getName())) {
                    result = area;
                    break;
                }
            }
        }
        return result;
    }

    private void setAreaName(Area selectedArea) {
        if (selectedArea != null)
            setAreaName(selectedArea.getName());
    }

    /**
     * Updates the full and minimized labels, and sends the Repro profile value only when the
     * stored name changes.
     */
    private void setAreaName(String areaName) {
        btnArea.setText(areaName);
        tvMinAreaTextView.setText(areaName);

        SettingLocalStorageManager localStorage = SettingLocalStorageManager.getInstance(context);
        if (!localStorage.getReproProgramGuideArea().equals(areaName)) {
            localStorage.saveReproProgramGuideArea(areaName);
            Repro.setStringUserProfile("番組表の地域", localStorage.getReproProgramGuideArea());
        }
    }

    private void setDateDisplay(Date date) {
        setDateDisplay(DateTimeUtils.formatDate(date, PROGRAM_DATE_FORMAT));
    }

    private void setDateDisplay(String text) {
        btnDate.setText(text);
        tvMinDateTextView.setText(text);
    }

    /**
     * Only the minimized header shows the tab as text, because the full header shows it through
     * the tab buttons.
     */
    private void setTabDisplay(int nowTable) {
        String tab = null;
        switch (nowTable) {
            case BS_TAB:
                tab = getResources().getString(R.string.bs_display_text);
                break;
            case MY_NETWORK_TAB:
                tab = getResources().getString(R.string.my_program_display_text);
                break;
            default:
                tab = getResources().getString(R.string.dttv_display_text);
                break;
        }
        tvmMinTabTextView.setText(tab);
    }

    /**
     * The networks list is changed in place because the header adapter holds it. setData then
     * builds the columns from the new map before both adapters are told to redraw.
     */
    private void setupResponseData(V4LineupDataGetResponse response) {
        networks.removeAll(networks);
        networks.addAll(response.getNetworks());
        programBeanLineups = ProgramBean.convertToProgramBeanLineups(response.getLineups());
        setData();

        adapter.notifyDataSetChanged();
        topAdapter.notifyDataSetChanged();
        changeHourNow();
    }

    /**
     * Nothing happens without a program id. Programs with catch-up content open catchup_detail by
     * href, and the rest open program_detail by href and start time, each with its own analytics
     * event.
     */
    private void showProgramDetail(ProgramBean mach) {
        if (mach != null && mach.getProgram_id() != null) {
            String url = null;
            if (mach.getHas_catchup() > 0) {
                HashMap<String, String> urlParams = new HashMap<>();
                urlParams.put("href", mach.getHref());
                url = SchemeManager.getInstance().makeUrl("catchup_detail", urlParams);

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "番組表",
                        "動画詳細タップ", mach.getTitle(), "番組表");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELGUIDE_CLICK,"番組表","動画詳細タップ",mach.getTitle(),"番組表");
            } else {
                HashMap<String, String> urlParams = new HashMap<>();
                urlParams.put("href", mach.getHref());
                urlParams.put("start_time", mach.getStart_time());
                url = SchemeManager.getInstance().makeUrl("program_detail", urlParams);

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "番組表詳細",
                        "番組表詳細タップ", null, "番組表");
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                        FirebaseAnalyticsEvent.CHANNELGUIDE_CLICK,"番組表詳細","番組表詳細タップ",null,"番組表");
            }
            if (url != null)
                this.postEvent(url);
        }
    }

    /**
     * Builds a live catch-up URL from the program's href and start time and posts it as a
     * navigation event.
     */
    private void toLiveCatchupDetail(String href, String startTime) {
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("href", href);
        urlParams.put("start_time", startTime);
        String url = SchemeManager.getInstance().makeUrl("live_catchup_detail", urlParams);
        this.postEvent(url);
    }

    private void showMyProgramAreaSetting() {
        String url = SchemeManager.getInstance().makeUrl("myprogram_area_setting");
        this.postEvent(url);
    }

    private void showMyProgramNetworkSetting() {
        String url = SchemeManager.getInstance().makeUrl("myprogram_network_setting");
        this.postEvent(url);
    }

    private void showMyProgramEdit() {
        String url = SchemeManager.getInstance().makeUrl("myprogram_edit");
        this.postEvent(url);
    }

    /**
     * Every button shares this fragment as its listener, and onClick tells them apart by view id.
     */
    private void setClickListener() {
        btnDate.setOnClickListener(this);
        btnArea.setOnClickListener(this);
        btnToMax.setOnClickListener(this);
        btnTab01.setOnClickListener(this);
        btnTab02.setOnClickListener(this);
        btnTab03.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        genreBtn.setOnClickListener(this);
        btnTimeLevel1.setOnClickListener(this);
        btnTimeLevel2.setOnClickListener(this);
        btnTimeLevel3.setOnClickListener(this);
        btnTimeLevel4.setOnClickListener(this);
    }

    /**
     * Keeps the attach context, which init and the data managers need, so onAttach must come
     * before initView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 各ViewGropをUpdateする
     */
    private void setContentViewScale(float nowScale) {
        this.nowScale = nowScale;
        contentScrollView.setNowScale(nowScale);
        float oldScale = itemDecoration.getScale();

        int nowDataVScrollY = contentScrollView.getScrollY();
        //left
        ViewGroup.LayoutParams layParams = leftTimeView.getLayoutParams();
        layParams.width = (int) (leftWidth * nowScale);
        layParams.height = (int) (leftHeight * nowScale);
        leftTimeView.setLayoutParams(layParams);
        leftTimeView.setScaleX(nowScale);
        leftTimeView.setScaleY(nowScale);
        layParams = topTempView.getLayoutParams();
        layParams.width = (int) (leftWidth * nowScale);
        layParams.height = (int) (leftWidth * nowScale);
        topTempView.setLayoutParams(layParams);
        layParams = topTvView.getLayoutParams();
        layParams.height = (int) (leftWidth * nowScale);
        topTvView.setLayoutParams(layParams);
        int oldOffsetParams = 0;
        View view = recyclerView.getChildAt(0);
        if (view != null) {
            oldOffsetParams = (int) (view.getLeft() / oldScale);
        }

        itemDecoration.setScale(nowScale);
        topDecoration.setScale(nowScale);
        recyclerView.invalidateItemDecorations();
        topRecyclerView.invalidateItemDecorations();
        nowTileLineView.setY(timeLineY * nowScale);
        recyclerView.offsetChildrenHorizontal((int) (oldOffsetParams * (nowScale - oldScale)));
        topRecyclerView.offsetChildrenHorizontal((int) (oldOffsetParams * (nowScale - oldScale)));
        changeHourNow();
    }

    /**
     * All buttons and panels are first reset to the unselected state, and then only the chosen
     * tab's changes are applied. The area button works only on the terrestrial tab. On the
     * my-network tab with no networks set, the setting prompt replaces the grid, but a lineup
     * request is still sent.
     */
    private void changeTable(int newTable) {
        nowTable = newTable;
        //地域のBtnは地上波タブ以外では無効にする
        btnArea.setBackgroundResource(R.drawable.programview_pull_down_tapped);
        btnArea.setEnabled(false);
        //tab変更
        btnTab01.setBackgroundResource(R.drawable.shape_tab_button_normal);
        btnTab01.setTextColor(Color.parseColor("#199CD1"));
        btnTab02.setBackgroundResource(R.drawable.shape_tab_button_normal);
        btnTab02.setTextColor(Color.parseColor("#199CD1"));
        btnTab03.setBackgroundResource(R.drawable.shape_tab_button_normal);
        btnTab03.setTextColor(Color.parseColor("#199CD1"));
        btnEdit.setVisibility(View.GONE);
        genreBtn.setVisibility(View.VISIBLE);
        topTimeLayout.setVisibility(View.VISIBLE);
        topTimeLayoutNoMyProgram.setVisibility(View.GONE);
        myProgramNoSettingRelativeLayout.setVisibility(View.GONE);
        gestureViewGroup.setVisibility(View.VISIBLE);

        switch (nowTable) {
            case DTTV_TAB:
                btnArea.setBackgroundResource(R.drawable.programview_pull_down_normal);
                btnArea.setEnabled(true);
                btnTab01.setBackgroundResource(R.drawable.shape_tab_button_checked);
                btnTab01.setTextColor(Color.parseColor("#FFFFFf"));
                break;
            case BS_TAB:
                btnTab02.setBackgroundResource(R.drawable.shape_tab_button_checked);
                btnTab02.setTextColor(Color.parseColor("#FFFFFf"));
                break;
            case MY_NETWORK_TAB:
                btnEdit.setVisibility(View.VISIBLE);
                btnTab03.setBackgroundResource(R.drawable.shape_tab_button_checked);
                btnTab03.setTextColor(Color.parseColor("#FFFFFf"));

                if (!hasMyNetworks())  {
                    myProgramNoSettingRelativeLayout.setVisibility(View.VISIBLE);
                    gestureViewGroup.setVisibility(View.GONE);
                    genreBtn.setVisibility(View.GONE);
                    topTimeLayout.setVisibility(View.GONE);
                    topTimeLayoutNoMyProgram.setVisibility(View.VISIBLE);
                }
                break;
        }

        setTabDisplay(nowTable);
        requestLineups();
    }

    /**
     * Columns follow the order of networks, and each program is tagged with its network's
     * isNoPast. The icon bitmaps are decoded once per call and shared by every program. Finally
     * the current-time marking is refreshed and text preparation starts in the background.
     */
    public void setData() {
        programsArrays = new ArrayList<>();

        tVerArrays.removeAll(tVerArrays);
        if (programBeanLineups != null) {
            for (Network network : networks) {
                List<ProgramBean> descriptions = programBeanLineups.get(network.getNetworkId());
                for (ProgramBean programBean : descriptions) {
                    programBean.setNoPast(network.isNoPast());
                }
                programsArrays.add(descriptions);
            }
        }
        Bitmap playBitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.programview_play_btn);
        Bitmap bellBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.bell_bangumihyo);
        Bitmap liveBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.bangumihyo_live);
        ImageSpan playIcon = new ImageSpan(context, playBitmap);
        ImageSpan bellIcon = new ImageSpan(context, bellBitmap);
        ImageSpan liveIcon = new ImageSpan(context, liveBitmap);

        for (List<ProgramBean> daTa : programsArrays) {
            int yeY = 0;
            // Walks from the last program to the first, so each program receives the top pixel of
            // the one after it. For example, with three programs, the last gets 0, the middle gets
            // the last's top, and the first gets the middle's top.
            for (int i = daTa.size() - 1; i >= 0; i--) {
                ProgramBean description = daTa.get(i);
                description.setSpannableString(getContext(), playIcon, bellIcon, liveIcon, yeY);
                yeY = description.getTopPixel();
            }

            TVerBean tVerBean = new TVerBean();
            tVerBean.setProgramBeen(daTa);
            //setColor
            for (ProgramBean description : daTa) {
                if (description.getMarkerBeans() != null && this.selectedLineupMarkers != null) {
                    TVerItemColor tVerItemColor;
                    for (MarkerBean markerBean : description.getMarkerBeans()) {
                        for (TverOldMarker marker : this.selectedLineupMarkers) {
                            if (marker != null && markerBean.getText().equals(marker.getText())) {
                                tVerItemColor = new TVerItemColor();
                                tVerItemColor.setStrokeColor(Color.parseColor("#B3B3B3"));
                                tVerItemColor.setFillColor(getMarkerColor(getMarkerIndex(marker.getText())));
                                tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_1dp));
                                tVerItemColor.setStrokeRadio(new float[]{0, 0, context.getResources().getDimension(R.dimen.small_dp_0_5dp),
                                        context.getResources().getDimension(R.dimen.small_dp_0_5dp)});
                                description.settVerItemColor(tVerItemColor);
                            }
                        }
                    }
                }
            }
            this.tVerArrays.add(tVerBean);
        }
        changeHourNow();
        initTextData();
    }

    /**
     * Creates the lists that both adapters keep a reference to; it must run before any response or
     * setData call fills them.
     */
    private void initRecyclerView() {
        networks = new ArrayList<>();
        tVerArrays = new ArrayList<>();
        topAdapter = new TVerTopItemAdapter(context, networks);
        topRecyclerView.setAdapter(topAdapter);
        adapter = new TVerTableItemAdapter(context, tVerArrays);
        adapter.setTverTextViewListener(tverTextViewListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the list so the thread works on a fixed set of beans while tVerArrays is being
     * refilled. The lock makes overlapping runs wait for each other, and beans already initialised
     * are skipped. One TVerTextView is reused for all beans.
     */
    private void initTextData() {
        final List<TVerBean> beans = new ArrayList<>(tVerArrays);
        Thread textThread = new Thread() {
            @Override
            public void run() {
                synchronized (textInitLock) {
                    long start = System.currentTimeMillis();
                    TVerTextView tvTextView = new TVerTextView(context);
                    for (int i = 0; i < beans.size(); i++) {
                        final TVerBean tVerBean = beans.get(i);
                        if (!tVerBean.isInited()) {
                            tVerBean.init(context, tvTextView);
                        }
                    }
                }
            }
        };
        textThread.start();
    }

    /**
     * Hides the now line, then shows it again only when the selected date, formatted as
     * yyyy-MM-dd, equals DateUtil.getToday().
     */
    private void changeHourNow() {
        boolean isToday = DateTimeUtils.formatDate(selectedDate, "yyyy-MM-dd").equals(DateUtil.getToday());
        nowTileLineView.setVisibility(View.INVISIBLE);

        timeLineY = (int) (DateUtil.getMinute(new Date()) * getResources().getDimensionPixelOffset(R.dimen.minutesHeight));
        // Scrolls only once the line is past the first row, and then aims half a row above it,
        // scaled. For example, a 2 px minute height at 90 minutes gives 180. With a 120 px row,
        // the target is (180 - 60) times the zoom.
        if (timeLineY > getResources().getDimensionPixelOffset(R.dimen.tableColumnHeight)) {
            contentScrollView.smoothScrollTo(0, (int) (timeLineY * nowScale - getResources().getDimensionPixelOffset(R.dimen.tableColumnHeight) / 2 * nowScale));
        }

        // Every hour row gets the plain border; on today's table the current hour is then marked.
        tv_hour_00.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_01.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_02.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_03.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_04.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_05.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_06.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_07.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_08.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_09.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_10.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_11.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_12.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_13.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_14.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_15.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_16.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_17.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_18.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_19.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_20.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_21.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_22.setBackgroundResource(R.drawable.left_table_border);
        tv_hour_23.setBackgroundResource(R.drawable.left_table_border);
        if (isToday) {
            nowTileLineView.setVisibility(View.VISIBLE);

            // The label index is the clock hour minus five, wrapping at 24, because the rows start
            // at 05:00. For example, hour 2 marks tv_hour_21 and hour 5 marks tv_hour_00.
            int nowHour = DateUtil.getHour();
            switch (nowHour) {
                case 0:
                    tv_hour_19.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 1:
                    tv_hour_20.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 2:
                    tv_hour_21.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 3:
                    tv_hour_22.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 4:
                    tv_hour_23.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 5:
                    tv_hour_00.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 6:
                    tv_hour_01.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 7:
                    tv_hour_02.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 8:
                    tv_hour_03.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 9:
                    tv_hour_04.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 10:
                    tv_hour_05.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 11:
                    tv_hour_06.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 12:
                    tv_hour_07.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 13:
                    tv_hour_08.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 14:
                    tv_hour_09.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 15:
                    tv_hour_10.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 16:
                    tv_hour_11.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 17:
                    tv_hour_12.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 18:
                    tv_hour_13.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 19:
                    tv_hour_14.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 20:
                    tv_hour_15.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 21:
                    tv_hour_16.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 22:
                    tv_hour_17.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
                case 23:
                    tv_hour_18.setBackgroundResource(R.drawable.current_hour_item_table_border);
                    break;
            }
        }
    }

    @Override
    public void onGestureScaleStart(float nowScale) {
        startScale = nowScale;
    }

    @Override
    public void onGestureScaleChanged(float scale) {
        // Skips the relayout when the decoration already has this scale.
        if (itemDecoration.getScale() == scale) {
            return;
        }
        setContentViewScale(scale);
    }

    @Override
    public void onGestureScaleEnd(float nowScale) {

    }

    /**
     * Collapses the header to its minimized bar once, when scrolling up starts; btnToMax brings
     * the full header back.
     */
    @Override
    public void onScrollUpStart() {
        if (topMinLayout.getVisibility() == View.GONE) {
            topMinLayout.setVisibility(View.VISIBLE);
            topDateAndAreaLayout.setVisibility(View.GONE);
            topCategoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the content scroll position to the table adapter, if it exists yet.
     */
    @Override
    public void onScrollChanged(int x, int y) {
        if(adapter!=null) {
            adapter.onScroll(x, y);
        }
    }

    /**
     * Moves the header list by the grid's horizontal scroll so the network names stay above their
     * columns.
     */
    @Override
    public void scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        topRecyclerView.scrollBy(dx, 0);
    }

    /**
     * Passes configuration changes on to the marker popup so it can adjust itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (markerPopupWindow != null) {
            markerPopupWindow.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnArea:
                showAreaListDialog();
                break;
            case R.id.btnDate:
                showDateListDialog();
                break;
            case R.id.btn_tab_01:
                // Tab buttons act only on a real change, so tapping the current tab sends no new
                // request.
                if (nowTable != DTTV_TAB) {
                    changeTable(DTTV_TAB);
                }
                break;
            case R.id.btn_tab_02:
                if (BS_TAB != nowTable) {
                    changeTable(BS_TAB);
                }
                break;
            case R.id.btn_tab_03:
                if (MY_NETWORK_TAB != nowTable) {
                    changeTable(MY_NETWORK_TAB);
                }
                break;
            case R.id.iv_genre_pop_btn:
                markerPopupWindow.showPopupWindow(contentView, TVerApplication.getChromeCastManager().getMiniControllerHeight());
                break;
            case R.id.btn_edit:
                showMyProgramEdit();
                break;
            case R.id.btnToMax:
                topMinLayout.setVisibility(View.GONE);
                topDateAndAreaLayout.setVisibility(View.VISIBLE);
                topCategoryLayout.setVisibility(View.VISIBLE);
                break;
            // The four time buttons jump to rows 0, 7, 14 and 19, multiplied by the row height and
            // the gesture layout's zoom. Since rows start at 05:00, these are 05:00, 12:00, 19:00
            // and midnight.
            case R.id.iv_wuqian:
                contentScrollView.scrollTo(0, 0);
                break;
            case R.id.iv_wuhou:
                contentScrollView.scrollTo(0, (int) (getResources().getDimension(R.dimen.tableColumnHeight) * 7 * gestureViewGroup.getSphereZoom()));
                break;
            case R.id.iv_seven:
                contentScrollView.scrollTo(0, (int) (getResources().getDimension(R.dimen.tableColumnHeight) * 14 * gestureViewGroup.getSphereZoom()));
                break;
            case R.id.iv_shenye:
                contentScrollView.scrollTo(0, (int) (getResources().getDimension(R.dimen.tableColumnHeight) * 19 * gestureViewGroup.getSphereZoom()));
                break;
        }
    }

    /**
     * An index past the end of the colour array falls back to the first colour; the TypedArray is
     * recycled after one read.
     */
    private int getMarkerColor(int position) {
        TypedArray array = getResources().obtainTypedArray(R.array.marker_colors);
        position = position >= array.length() ? 0 : position;
        int color = array.getColor(position, 0);
        array.recycle();
        return color;
    }

    /**
     * Returns the position of the first marker with this text, or 0 when none matches, so unknown
     * text shares the first colour.
     */
    private int getMarkerIndex(String markerText) {
        int position = 0;
        for (int i = 0; i < lineupMarkers.size(); i++) {
            TverOldMarker marker = lineupMarkers.get(i);
            if (marker != null && marker.getText().equals(markerText)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Does nothing before the table list exists, or when the popup's selection equals the current
     * one element by element or both are empty. Otherwise the selection is copied in place and the
     * columns are rebuilt. The scroll position is saved and restored because setData's now-line
     * refresh can move the view.
     */
    @Override
    public void onDismiss() {
        if (tVerArrays == null) {
            return;
        }
        List<TverOldMarker> selectedLineupMarkers = markerPopupWindow.getSelectedMarkers();

        if (selectedLineupMarkers != null && this.selectedLineupMarkers != null) {
            boolean isEqual = Arrays.equals(selectedLineupMarkers.toArray(new TverOldMarker[0]), this.selectedLineupMarkers.toArray(new TverOldMarker[0]));
            if (isEqual) {
                return;
            } else if (!(selectedLineupMarkers.size() > 0 || this.selectedLineupMarkers.size() > 0)) {
                return;
            }
        }

        this.selectedLineupMarkers.removeAll(this.selectedLineupMarkers);
        this.selectedLineupMarkers.addAll(selectedLineupMarkers);

        int scrollY = contentScrollView.getScrollY();
        setData();
        this.adapter.notifyDataSetChanged();
        contentScrollView.smoothScrollTo(0, scrollY);
    }

    /**
     * Responses are ignored once the fragment is no longer added. A response is used only when its
     * request is the pending one of the same kind, and that pending field is cleared whether or
     * not the request succeeded.
     */
    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        DebugLog.d(TAG, "onRequestFinish");
        if (isAdded() && request != null && response != null) {
            if (request == sendingBSLineupDataGetRequest) {
                if (response.isSuccess()) {
                    setupResponseData((V4LineupDataGetResponse) response);
                }
                sendingBSLineupDataGetRequest = null;
            } else if (request == sendingDttvLineupDataGetRequest) {
                if (response.isSuccess()) {
                    setupResponseData((V4LineupDataGetResponse) response);
                }
                sendingDttvLineupDataGetRequest = null;
            } else if (request == sendingMyLineupDataGetRequest) {
                if (response.isSuccess()) {
                    setupResponseData((V4LineupDataGetResponse) response);
                }
                sendingMyLineupDataGetRequest = null;
            }
        }
    }

    /**
     * Clears the matching pending request so a late response to it is ignored; the data shown
     * stays as it was.
     */
    @Override
    public void onRequestError(DataRequest request) {
        if (request != null) {
            if (request == sendingBSLineupDataGetRequest) {
                sendingBSLineupDataGetRequest = null;
            } else if (request == sendingDttvLineupDataGetRequest) {
                sendingDttvLineupDataGetRequest = null;
            } else if (request == sendingMyLineupDataGetRequest) {
                sendingMyLineupDataGetRequest = null;
            }
        }
    }

    /**
     * Handles an expired session the same way as other errors: only the pending request field is
     * cleared.
     */
    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        if (request != null) {
            if (request == sendingBSLineupDataGetRequest) {
                sendingBSLineupDataGetRequest = null;
            } else if (request == sendingDttvLineupDataGetRequest) {
                sendingDttvLineupDataGetRequest = null;
            } else if (request == sendingMyLineupDataGetRequest) {
                sendingMyLineupDataGetRequest = null;
            }
        }
    }
}
