/*
 * Shows a special or feature detail page for one href: `initView` binds the views and calls
 * `requestData`, which asks either the olympic manager (for one fixed special href) or the detail
 * manager for data. Responses arrive in `onRequestFinish`, which copies them into a fresh
 * `CatchupDetailData` and passes it to `refreshData`. `refreshData` asks the my-list manager for
 * the registration state, then `refreshNoGAData` fills every section from that data. Taps all go
 * through `onClick`, which reads the shared `main`, `been`, `temp`, `onDemandUrls` and
 * `adShareMap` state set during the refresh. My-list add or delete responses loop back into
 * `refreshData`, so the page redraws from the same data with the new registration state.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.OnSpinnerOutsideTouchListener;
import com.skydoves.powerspinner.PowerSpinnerView;

import io.repro.android.Repro;
import io.repro.android.tracking.AddToWishlistProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyCatchupsCheckRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataDeleteRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.SpecialDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.SpecialDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Ext;
import jp.co.calsazo.tver.basis.model.Image;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.TextOffical;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.calsazo.tver.basis.model.top.Note;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.GridItemAdapter;
import jp.miveza.hamiand1.tver.adapter.GridItemOneAdapter;
import jp.miveza.hamiand1.tver.adapter.SpecialSwitchLinksAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.top.TVerTopRootFragment;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.TverTextHeader;

/**
 * Serves as listener for its own data managers, for like add and remove from the grid adapters,
 * and for taps on special grid items; each data response comes back through `onRequestFinish`.
 */
public class TVerPlayerDetailSpecialFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener, OnLikeStatusListener, GridItemAdapter.ITapSpecialDetailItemListener {

    /**
     * Key under which the page guide popup is recorded as watched; once it is saved, the `guide3`
     * overlay is not shown again for this page.
     */
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";

    private View viewHolder;

    /**
     * Social service name to official account URL, rebuilt from the socials list in
     * `refreshNoGAData`; `showShareUrl` does nothing while it is null or empty.
     */
    private HashMap<String, String> adShareMap;

    private ConstraintLayout catchup_main_list;
    private LoadingView loadingView;
    private TverTextHeader tverTextHeader;
    private TextView shareTxT;
    private ImageView headerMediaImgNew;
    private TextView catchup_header_txtsix;
    private TextView onDemandTxT;
    private ImageView onDemandAdImg;
    private ImageView onDemandAdShareOne;
    private ImageView onDemandAdShareTwo;
    private ImageView onDemandAdShareThree;
    /**
     * Grid adapters and the switch links adapter are created in `initAdapter`, which must have run
     * before `refreshNoGAData` fills them.
     */
    private GridItemAdapter gridItemAdapter;
    private GridItemOneAdapter gridItemAdapterOne;
    private SpecialSwitchLinksAdapter specialSwitchLinksAdapter;

    /**
     * Detail data last given to `refreshData`; `onClick` reads persons from it, and a my-list add
     * or delete response refreshes from it again.
     */
    private CatchupDetailData been;
    private TextView headerTitleTxT;
    private TextView headerSubTxT;
    private TextView headerMediaTxT;
    private TextView headerNoteTxT;
    private TextView headerExpireTxT;
    private TextView headerMylistTxT;
    private TextView headerExtCatchTxT;
    private TextView catchup_detail_header_txttwo;
    private TextView catchup_header_onlyshare;
    private TextView catchup_ad_text;
    private TextView mainUrlTxT;
    private RelativeLayout catchup_detail_header_new;
    private ImageView catchup_detail_two_ad_icon;
    private View catchup_detail_gridview_divider;
    private View catchup_detail_note_divider;
    private ImageView mainUrlIMG;
    private LinearLayout catch_decommend;
    private LinearLayout ad_parent_linear;
    private LinearLayout catchup_linear;
    private LinearLayout catchup_header_txtsix_linear;
    private ImageView detail_collection;
    private ImageView section_caption;
    private ImageView headerNoteImg;
    /**
     * Read from the `href_new` argument; when it equals "link" the large header image is shown
     * even for types that would not otherwise show it.
     */
    private String hrefLink;//画面遷移元フラグ
    private Button btnAdCompansion;
    private LinearLayout llAdCompansion;
    private PowerSpinnerView spinnerSort;
    /**
     * The managers are created and registered in `onCreate` only when arguments exist, so
     * `requestData` relies on arguments having been supplied.
     */
    protected DetailDataManager detailDataManager;

    protected MyListDataManager myListDataManager;
    protected OlympicDataManager olympicDataManager;

    /**
     * Path of the page being shown; `onRequestFinish` replaces it with the redirect href and
     * requests again.
     */
    private String href;
    private String mainUrl;
    /**
     * Fallback target for the official link when `main` has no URL; `refreshNoGAData` sets it from
     * the main URL or, failing that, the stats URL.
     */
    private String webUrl;
    private String copyRight;
    /**
     * Entry i holds the URL of on-demand site i, with entry 0 belonging to the fixed row in the
     * layout and later entries to the rows built at run time.
     */
    private String[] onDemandUrls;
    /**
     * Rows added to `ad_parent_linear` for on-demand sites 1 and up, stored at index i - 1, so
     * they can be removed before the next refresh adds them again.
     */
    private View[] onDemandViews;
    /**
     * Catchup returned by the my-list check for the main item, so it carries the registration
     * state; nearly every tap handler reads it.
     */
    private Catchup main;
    private RecyclerView specialLinksRecycler;

    /**
     * True while the note text is collapsed to three lines; the note arrow tap flips it.
     */
    private boolean catchupBNoteBoolean = true;

    private LinearLayout catchup_detail_header_new_parent;
    private ImageView catchup_detail_note_show;
    private ImageView catchupNoteShowImg;
    private TextView catchupNoteTxT;
    private TextView headerSubtitleTxT;
    private LinearLayout catchup_detail_sub;
    private LinearLayout ll_copyright;
    private TextView detail_copyright;

    private LinearLayout catchup_recommend_linear;
    private LinearLayout scrollLinear;
    private RelativeLayout onDemandAdUrlRelat;
    private RelativeLayout catchup_detail_note_down;
    private RelativeLayout headerExtCatchDownRelat;
    private GridView programGridView;
    private GridView programGridViewOne;
    private TextView catchup_recommend;
    private ImageView detail_for_fifa_img;

    private ImageView guide3_image;

    /**
     * Service keys compared against each social entry's service; each key selects one of the three
     * share icons and the `adShareMap` entry opened for it.
     */
    public static final String LINE = "line";
    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";
    public static final int LINE_NUM = 3;

    /**
     * My-list registration state of `main`, set in `refreshData`; the my-list tap deletes when it
     * is true and adds when it is false.
     */
    private Boolean temp = false;

    private int positionSort = 0;
    /**
     * Lists the sort spinner switches between: index 0 shows lineups, any other index shows
     * populars. Both start empty and are replaced by each special response.
     */
    private List<Catchup> mLineups = new ArrayList<>();
    private List<Catchup> mPopulars = new ArrayList<>();

    private static final String TAG = TVerPlayerDetailSpecialFragment.class.getSimpleName();
    private LinearLayout headerTitleMediaDate;
    private LinearLayout main_sns_ad;
    private HorizontalScrollView program_detail_tab_scrollview;

    private TextView program_detail_person;
    private LinearLayout headerEpisodeLinear;

    private ProgramDetailDataGetResponse programDetailDataGetResponse;

    /**
     * Built fresh by each `requestData` call and filled by `onRequestFinish` before it is passed
     * to `refreshData`.
     */
    private CatchupDetailData data;
    private SpecialDetailDataGetResponse specialDetailDataGetResponse;
    /**
     * Stores the href under the "href" key that `onCreate` reads; `href_new` is not set here, so
     * `hrefLink` stays null for instances made this way.
     */
    public static TVerPlayerDetailSpecialFragment newInstance(String href) {
        TVerPlayerDetailSpecialFragment instance = new TVerPlayerDetailSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("href", href);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * コンストラクタ
     */
    public TVerPlayerDetailSpecialFragment() {
    }

    /**
     * Reads the href arguments and creates the three data managers, each registering this fragment
     * so its responses reach `onRequestFinish`. The tap event is tracked only when the parent is
     * the top root fragment and the activity's `currTab` is 2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            hrefLink = bundle.getString("href_new", null);
            href = bundle.getString("href", null);
            detailDataManager = new DetailDataManager(MainTabActivity.mainTabActivity.getApplicationContext());
            myListDataManager = new MyListDataManager(MainTabActivity.mainTabActivity.getApplicationContext());
            olympicDataManager = new OlympicDataManager(MainTabActivity.mainTabActivity.getApplicationContext());
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
            olympicDataManager.addDataManagerListener(this);
        }
        //トップメニュー内のコンテンツから詳細画面に遷移した時のみ計測する
        if (getParentFragment() instanceof TVerTopRootFragment) {
            if (((MainTabActivity) MainTabActivity.mainTabActivity).currTab == 2) {
                Repro.track("【タップ】HOMEコンテンツ_いずれか");
                DebugLog.d("dbg", "【タップ】HOMEコンテンツ_いずれか");
            }
        }
    }

    /**
     * Binds every view, points the tappable views at `onClick`, sizes the header, shows the guide
     * overlay on the first visit, and then prepares the spinner before starting the first request.
     */
    @Override
    protected void initView(View view) {
        viewHolder = view;
        catchup_main_list = view.findViewById(R.id.catchup_links_constraint_layout);
        tverTextHeader = view.findViewById(R.id.tverTextHeader);
        catchup_detail_header_txttwo = view.findViewById(R.id.catchup_detail_header_txt_second);
        catchup_header_onlyshare = view.findViewById(R.id.catchup_header_share_for_special);
        catchup_ad_text = view.findViewById(R.id.catchup_ad_text);
        catchup_detail_header_new_parent = view.findViewById(R.id.catchup_detail_header_new_parent);
        catchup_detail_header_new = view.findViewById(R.id.catchup_detail_header_new);
        catchup_detail_two_ad_icon = view.findViewById(R.id.catchup_detail_two_ad_icon);
        catchup_detail_gridview_divider = view.findViewById(R.id.catchup_detail_gridview_divider);
        catchup_detail_note_divider = view.findViewById(R.id.catchup_detail_note_divider);
        catchup_header_txtsix_linear = view.findViewById(R.id.catchup_link_mylist_first_line);
        catchup_detail_note_show = view.findViewById(R.id.catchup_detail_note_show);
        programGridView = view.findViewById(R.id.catchup_detail_gridview);
        programGridViewOne = view.findViewById(R.id.catchup_detail_gridviewone);

        headerMediaImgNew = view.findViewById(R.id.catchup_detail_header_img_new);
        headerMediaTxT = view.findViewById(R.id.catchup_detail_media);
        detail_collection = view.findViewById(R.id.catchup_link_mylist_icon);
        headerTitleTxT = view.findViewById(R.id.catchup_detail_header_txt_first);
        catchup_header_txtsix = view.findViewById(R.id.catchup_link_add_mylist);

        headerSubTxT = view.findViewById(R.id.catchup_subtitle);
        headerSubtitleTxT = view.findViewById(R.id.catchup_detail_subtitle);

        ll_copyright = view.findViewById(R.id.ll_copyright);
        detail_copyright = view.findViewById(R.id.detail_copyright);

        catchup_detail_sub = view.findViewById(R.id.catchup_detail_sub);
        catchup_recommend_linear = view.findViewById(R.id.catchup_recommend_linear);
        headerNoteTxT = view.findViewById(R.id.catchup_detail_note);
        headerNoteImg = view.findViewById(R.id.catchup_detail_note_show);
        headerMylistTxT = view.findViewById(R.id.catchup_detail_mylist);
        headerExtCatchTxT = view.findViewById(R.id.catchup_detail_header_ext_catch);

        section_caption = view.findViewById(R.id.section_content_caption);
        llAdCompansion = view.findViewById(R.id.llAdCompansion);
        btnAdCompansion = view.findViewById(R.id.btnAdCompansion);
        spinnerSort = view.findViewById(R.id.spinner_sort);
        headerExpireTxT = view.findViewById(R.id.catchup_detail_expire);
        headerEpisodeLinear = view.findViewById(R.id.catchup_detail_episode_linear);
        scrollLinear = view.findViewById(R.id.catchup_detail_tab_scrolllinear);

        headerExtCatchDownRelat = view.findViewById(R.id.catchup_link_mylist_layout);
        onDemandTxT = view.findViewById(R.id.catchup_detail_two_txtfour);
        onDemandAdImg = view.findViewById(R.id.catchup_detail_two_ad);
        onDemandAdShareOne = view.findViewById(R.id.catchup_detail_two_shareone);
        onDemandAdShareTwo = view.findViewById(R.id.catchup_detail_two_sharetwo);
        onDemandAdShareThree = view.findViewById(R.id.catchup_detail_two_sharethree);

        shareTxT = view.findViewById(R.id.catchup_link_share);

        mainUrlTxT = view.findViewById(R.id.catchup_link_official);
        mainUrlIMG = view.findViewById(R.id.catchup_link_official_gorin);
        catchup_recommend = view.findViewById(R.id.catchup_recommend);
        main_sns_ad = view.findViewById(R.id.main_sns_ad);
        catchup_detail_note_down = view.findViewById(R.id.catchup_detail_note_down);

        specialLinksRecycler = view.findViewById(R.id.special_links_recycler);
        program_detail_person = view.findViewById(R.id.program_detail_person);
        program_detail_tab_scrollview = view.findViewById(R.id.program_detail_tab_scrollview);
        detail_for_fifa_img = view.findViewById(R.id.detail_for_fifa_img);

        guide3_image = view.findViewById(R.id.guide3);

        catchup_linear = view.findViewById(R.id.catchup_description_linear_layout);

        loadingView = view.findViewById(R.id.loadingView);

        // Each listener below is this fragment, so `onClick` tells the views apart by their id.
        tverTextHeader.showBack(true);
        shareTxT.setOnClickListener(this);
        catchup_header_onlyshare.setOnClickListener(this);
        mainUrlTxT.setOnClickListener(this);
        mainUrlIMG.setOnClickListener(this);
        onDemandAdShareOne.setOnClickListener(this);
        onDemandAdShareTwo.setOnClickListener(this);
        onDemandAdShareThree.setOnClickListener(this);
        catchup_header_txtsix_linear.setOnClickListener(this);
        catch_decommend = view.findViewById(R.id.catch_decommend);
        ad_parent_linear = view.findViewById(R.id.ad_parent_linear);
        onDemandAdUrlRelat = view.findViewById(R.id.catchup_detail_ondemand_url);
        onDemandAdUrlRelat.setOnClickListener(this);
        headerNoteImg.setOnClickListener(this);
        guide3_image.setOnClickListener(this);
        detail_for_fifa_img.setOnClickListener(this);
        // Tablets give the header the video height, while phones start it at `MATCH_PARENT`;
        // `refreshNoGAData` sets the height again once the item type is known.
        if (UIUtil.isTabletDevice()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
            catchup_detail_header_new.setLayoutParams(params);
        } else {
            setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(MainTabActivity.mainTabActivity.getApplicationContext()); // ページ毎の案内ポップアップの表示済みフラグ
        // The flag is saved before the overlay is shown, so the overlay appears on one visit only;
        // tapping `guide3` hides it.
        if (!localStorageManager.checkPageGuidePopupWatched(PAGE_GUIDE_POPUP_NAME)) {
            localStorageManager.saveWatchedPageGuidePopup(PAGE_GUIDE_POPUP_NAME);
            guide3_image.setVisibility(View.VISIBLE);
        }

        setTable();
        // Runs after `setTable` so the spinner listener is in place before any data arrives.
        requestData();
    }

    /**
     * The application flag is true from `onStart` until `onDestroyView` resets it.
     */
    @Override
    public void onStart() {
        super.onStart();
        TVerApplication.isBackFromBrowser = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TVerApplication.isBackFromBrowser = false;
    }

    @Override
    protected void initData() {
        // 処理なし
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_player_detail_special;
    }
    
    /**
     * Returns early when the fragment has no context. Otherwise it forces the activity to portrait
     * with the status bar shown and wires the sort spinner.
     */
    private void setTable() {
        if (this.getContext() == null) {
            return;
        }

        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);

        tverTextHeader.setVisibility(View.VISIBLE);
        spinnerSort.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int newIndex, String newText) {
                Log.v("item", newText);
                // A swap happens only when the chosen list has items; otherwise the grid keeps
                // what it already shows.
                if (newIndex == 0) {
                    if (mLineups.size() > 0) {
                        Repro.track("【画面】特集_新着順");
                        gridItemAdapter.setDatas(mLineups);
                        gridItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mPopulars.size() > 0) {
                        Repro.track("【画面】特集_人気順");
                        gridItemAdapter.setDatas(mPopulars);
                        gridItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // A touch outside the open dropdown closes it, and a touch while it is closed does
        // nothing.
        spinnerSort.setSpinnerOutsideTouchListener(new OnSpinnerOutsideTouchListener() {
            @Override
            public void onSpinnerOutsideTouch(View v, MotionEvent event) {
                if (spinnerSort.isShowing()) {
                    spinnerSort.dismiss();
                }
            }
        });
    }

    /**
     * The header container gets `LinearLayout` params and the image gets `RelativeLayout` params,
     * matching the layout each one sits in, and both use the same height.
     */
    private void setCatchupLayout(int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        catchup_detail_header_new.setLayoutParams(lp);
        catchup_detail_header_new.invalidate();
        headerMediaImgNew.setLayoutParams(params);
        headerMediaImgNew.invalidate();
    }

    /**
     * Starts each load with an empty `CatchupDetailData`, so a redirect or a refresh never mixes
     * in the previous page's lists.
     */
    private void requestData() {
        data = new CatchupDetailData();

        //五輪特集の場合
        if (href.equals("/gorin_special/gorin2022")) {
            loadingView.setVisibility(View.VISIBLE);
            SpecialDataGetRequest request = new SpecialDataGetRequest();
            olympicDataManager.request(request, true);
        } else {
            DetailDataGetRequest request = new DetailDataGetRequest(href);
            detailDataManager.request(request);
       }
    }

    /**
     * Logs the screen name, then records it both as a Google Analytics view and as a Firebase
     * olympic event with the other arguments left null.
     */
    private void sendGA(String screenName){
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, screenName);
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), screenName);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                getActivity(),
                FirebaseAnalyticsEvent.OLYMPIC_EVENT,
                null,
                null,
                null,
                screenName);
    }

    /**
     * Stores the data and re-enables the my-list row that a my-list tap disabled. It re-checks the
     * main item against the my-list, leaves the page if no item comes back, adjusts the header for
     * special types, shows the registration state and count, and then binds the rest through
     * `refreshNoGAData`.
     */
    public void refreshData(CatchupDetailData been) {
        this.been = been;
        catchup_header_txtsix_linear.setEnabled(true);
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());
        // The check's response is read straight from the `request` return value, so the
        // registration state is known before the next line runs.
        main = (Catchup) myListDataManager.request(myCatchupCheckRequest).getCatchup();

        if (main == null) {
            shareTxT.setVisibility(View.INVISIBLE);
            getActivity().onBackPressed();
            return;
        }
        // Every listed type removes the description's top margin and puts the title in both the
        // header bar and the second header line.
        if (main.isTypeCorner() || main.isTypeFeature() || main.isTypeSpecial() || main.isTypeContent() || main.isTypeSpecialGorin()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) catchup_linear.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            catchup_linear.setLayoutParams(layoutParams);

            if (main.getTitle() != null) {
                catchup_detail_header_txttwo.setVisibility(View.VISIBLE);
                catchup_detail_header_txttwo.setText(main.getTitle());
                tverTextHeader.setTitle(main.getTitle());
            }

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
            // Copying the left margin to the right keeps the subtitle centred between equal
            // margins.
            layoutParams1.rightMargin = layoutParams1.leftMargin;
            layoutParams1.bottomMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            headerSubTxT.setLayoutParams(layoutParams1);
            Repro.track("【画面】"+main.getTitle()+"特集");
        }

        temp = main.isMyListRegistered();
        if (temp) {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
        } else {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_add));
        }

        if(been.getMyList()!=null){
            // The count is shown next to the my-list label, for example "label 12"; the row stays
            // hidden when the response carries no my-list part.
            count = been.getMyList().getCount();
            headerExtCatchDownRelat.setVisibility(View.VISIBLE);
            headerMylistTxT.setText(getString(R.string.catch_detail_logincount)+" "+count);
        }

        // The olympic response path does not set `mPopulars`, so on that path the spinner stays
        // hidden unless an earlier special response filled the list.
        if (mPopulars.size() == 0) {
            spinnerSort.setVisibility(View.GONE);
        } else {
            spinnerSort.setVisibility(View.VISIBLE);
        }

        refreshNoGAData();
    }

    private int count;
    private MyCatchupCheckRequest myCatchupCheckRequest;
    private MyCatchupsCheckRequest myCatchupsCheckRequest;

    /**
     * Binds every section of the page from `been`. It needs `been` and the adapters set, and it
     * runs the my-list check again so that `main` is current. A section is shown only when its
     * data is present, and earlier visibility is otherwise mostly left as it was.
     */
    public void refreshNoGAData() {
        //main detail data
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());
        main = (Catchup) myListDataManager.request(myCatchupCheckRequest).getCatchup();

        String subtitle = main.getSubtitle();
        if (subtitle != null) {
            headerSubTxT.setVisibility(View.VISIBLE);
            // The caption icon follows the ext caption flag only when a subtitle exists; without a
            // subtitle the icon keeps its previous state.
            if (main.getExt() != null && main.getExt().getIsCaption()) {
                section_caption.setVisibility(View.VISIBLE);
            }else{
                section_caption.setVisibility(View.GONE);
            }
            headerSubTxT.setText(main.getSubtitle());
        }

        // Both requests are built around the `programId` and `personId` list fields, which are
        // then cleared and given the my-list id; with no id, the lists keep their earlier contents
        // and the my-list row is hidden.
        myListDataAddRequest = new MyListDataAddRequest(programId, personId);
        myListDataDeleteRequest = new MyListDataDeleteRequest(programId, personId);
        if (main.getMylistId() != null && main.getMylistId().length() > 0) {
            programId.clear();
            personId.clear();
            programId.add(main.getMylistId());
        } else {
            headerExtCatchDownRelat.setVisibility(View.INVISIBLE);
        }

        Ext ext = main.getExt();
        if (ext != null) {
            mainUrl = main.getUrl();
            String statsUrl = ext.getStatsUrl();
            // With both URLs set, `webUrl` ends up as the main URL because it is assigned last;
            // with only a stats URL, that URL is used. With neither, the link is hidden and
            // `webUrl` keeps its previous value.
            if (!Utils.checkNotNull(mainUrl) && !Utils.checkNotNull(statsUrl)) {
                mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                if (Utils.checkNotNull(statsUrl)) {
                    webUrl = statsUrl;
                }
                if (Utils.checkNotNull(mainUrl)) {
                    webUrl = mainUrl;
                }
                mainUrlTxT.setVisibility(View.VISIBLE);
            }

            if (Utils.checkNotNull(ext.getSiteCatch())) {
                headerExtCatchTxT.setVisibility(View.VISIBLE);
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_one));
                headerExtCatchTxT.setText(main.getExt().getSiteCatch());
            }

            // The stats URL label is applied after the site catch label, so it wins when both are
            // present.
            if (Utils.checkNotNull(ext.getStatsUrl())) {
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_FIFA));
            }

            if (Utils.checkNotNull(ext.getMultiangleVideoUrl())) {
                detail_for_fifa_img.setVisibility(View.VISIBLE);
            }
        }

        // The `&&` binds before the `||`, so the links block is replaced by the standalone share
        // button when both the my-list row and the official link are hidden, or the item is a
        // content or olympic special type.
        if (headerExtCatchDownRelat.getVisibility() != View.VISIBLE && mainUrlTxT.getVisibility() != View.VISIBLE || main.isTypeContent() || main.isTypeSpecialGorin()) {
            catchup_main_list.setVisibility(View.GONE);
            catchup_header_onlyshare.setVisibility(View.VISIBLE);
        }

        if (ext != null) {
            if (Utils.checkNotNull(ext.getExtCatch())) {
                catchup_detail_sub.setVisibility(View.VISIBLE);
                headerSubtitleTxT.setText(main.getExt().getExtCatch());
            }
        }

        // The `&&` binds first here as well: the header image shows for a "link" origin or for any
        // of the three special types. Phones use the video height, and tablets wrap the image
        // content and redraw the header views.
        if (hrefLink != null && hrefLink.equals("link") || main.isTypeSpecial() || main.isTypeContent() || main.isTypeSpecialGorin()) {
            catchup_detail_header_new.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp;
            if(UIUtil.isTabletDevice()){
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            }else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
            }
            catchup_detail_header_new.setLayoutParams(lp);
            if (UIUtil.isTabletDevice()) {
            	catchup_detail_header_new.invalidate();
                catchup_detail_header_new_parent.invalidate();
                headerMediaImgNew.invalidate();
            }
            ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), headerMediaImgNew);
            //コンテンツの場合はボタンと画像のタップで公式URLを開く
            if (main.isTypeContent()) {
                btnAdCompansion.setOnClickListener(this);
                headerMediaImgNew.setOnClickListener(this);
            }
        }

        // The companion button appears only for content items with at least one official entry,
        // and it takes its text from the first entry.
        if(main.isTypeContent() && main.getOfficial()!=null && main.getOfficial().size()>0 ){
            llAdCompansion.setVisibility(View.VISIBLE);
            btnAdCompansion.setText(main.getOfficial()!=null && main.getOfficial().size() > 0 ? ((TextOffical) main.getOfficial().get(0)).getText():"");
        }else{
            llAdCompansion.setVisibility(View.GONE);
        }

        // With a media name "M" and a date "D", the line reads "M D"; with an empty media name, it
        // reads only "D". Both getters must return non-null strings.
        if(main.getMedia().length()>0 || main.getDate().length()>0){
            headerMediaTxT.setVisibility(View.VISIBLE);
            if(main.getMedia().length()>0) {
                headerMediaTxT.setText(main.getMedia() + " " + main.getDate());
            }else{
                headerMediaTxT.setText(main.getDate());
            }
        }

        shareTxT.setVisibility(View.VISIBLE);
        //公式サイト
        if (Utils.checkNotNull(main.getUrl())) {
            mainUrlTxT.setVisibility(View.VISIBLE);
            String service = main.getService();
            if (Utils.checkNotNull(service) && service.equals("ts_gorin")) {
                if (main.getMylistId() != null && main.getMylistId().length() > 0) {
                    programId.clear();
                    personId.clear();
                    programId.add(main.getMylistId());
                } else {
                    headerExtCatchDownRelat.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
                    layoutParams.rightMargin = layoutParams.leftMargin;
                    headerSubTxT.setLayoutParams(layoutParams);
                    ConstraintLayout.LayoutParams mainLayoutParams = (ConstraintLayout.LayoutParams) mainUrlIMG.getLayoutParams();
                    ConstraintLayout.LayoutParams shareLayoutParams = (ConstraintLayout.LayoutParams) shareTxT.getLayoutParams();
                    shareLayoutParams.width = mainLayoutParams.width;
                    shareTxT.setLayoutParams(shareLayoutParams);
                }
                if (main.getDefaultLogoUrl() != null) {
                    ImageLoader.LoadImage(getContext(), main.getDefaultLogoUrl(), mainUrlIMG);
                }
                mainUrlIMG.setVisibility(View.VISIBLE);
                mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                mainUrlIMG.setVisibility(View.GONE);
            }
        } else {
            mainUrlIMG.setVisibility(View.INVISIBLE);
        }

        String notStr = null;
        List<Note> note = main.getNotes();
        if (note != null) {
            if (note.size() > 0) {
                notStr = note.get(0).getText();
            }
        }
        // Posting defers the measurement until after layout, so `getWidth` is real and the note
        // text set below is already in place; text wider than three lines shows the expand arrow.
        headerNoteTxT.post(new Runnable() {
            @Override
            public void run() {
                if (judgeFull(headerNoteTxT, 3)) {
                    catchup_detail_note_show.setVisibility(View.VISIBLE);
                } else {
                    catchup_detail_note_show.setVisibility(View.GONE);
                }
            }
        });
        // Only the first note is shown; with no note text, the expand arrow is hidden.
        if(Utils.checkNotNull(notStr)) {
            catchup_detail_note_down.setVisibility(View.VISIBLE);
            catchup_detail_note_divider.setVisibility(View.VISIBLE);
            headerNoteTxT.setVisibility(View.VISIBLE);
            headerNoteTxT.setText(notStr);
        }else{
            headerNoteImg.setVisibility(View.GONE);
        }

        if(been.getSwitches() != null) {
            specialSwitchLinksAdapter.setDatas(been.getSwitches());
        }

        List<Catchup> download = new ArrayList<>();
        if (been.getRecommends() != null) {
            programGridViewOne.setVisibility(View.VISIBLE);
            // All recommends are checked against the my-list in one call before they reach the
            // second grid, which also receives the main title.
            myCatchupsCheckRequest = new MyCatchupsCheckRequest(been.getRecommends());
            download = (List<Catchup>) myListDataManager.request(myCatchupsCheckRequest).getCatchups();
            catchup_recommend.setVisibility(View.VISIBLE);
            gridItemAdapterOne.setDatas(download,main.getTitle());
            gridItemAdapterOne.addLikeArr();
        }else{
            catchup_recommend_linear.setVisibility(View.GONE);
        }

        // 配信サイト
        if (been.getOndemands() != null && been.getOndemands().size()>=1) {
            catch_decommend.setVisibility(View.VISIBLE);
            int size = been.getOndemands().size();
            onDemandUrls = new String[size];
            // Rows from the previous refresh are removed first, so repeated refreshes do not stack
            // duplicate rows.
            if (onDemandViews != null) {
                for (int i = 0; i < onDemandViews.length; i++) {
                    ad_parent_linear.removeView(onDemandViews[i]);
                }
                onDemandViews = null;
            }
            if (size >= 2) {
                onDemandViews = new View[size - 1];
            }
            for (int i = 0; i < size; i++) {
                OnDemand od = been.getOndemands().get(i);
                if (i >= 1) {
                    // Entries without a media name are skipped before any row is built, so their
                    // view slot and URL slot stay empty.
                    if (!Utils.checkNotNull(od.getMedia())) continue;
                    RelativeLayout rl = new RelativeLayout(MainTabActivity.mainTabActivity);
                    rl.setLayoutParams(onDemandAdUrlRelat.getLayoutParams());
                    rl.setBackground(getResources().getDrawable(R.drawable.catch_detail_text));
                    // The tag keeps the entry index, so the shared click handler opens the
                    // matching URL through `toAdUrl`.
                    rl.setTag(i);
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (int) v.getTag();
                            toAdUrl(pos);
                        }
                    });

                    TextView tv = new TextView(MainTabActivity.mainTabActivity);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.rightMargin = UIUtil.dp(25);
                    tv.setLayoutParams(lp);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(getResources().getColor(R.color.ocean_blue));
                    tv.setTextSize(13.4f);
                    tv.setMaxLines(1);
                    tv.setText(od.getMedia());
                    // After layout, text too wide for one line drops from 13.4 to 10 sp; the same
                    // check runs on the fixed row's label below.
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(tv, 1)) {
                                tv.setTextSize(10.0f);
                            }
                        }
                    });
                    rl.addView(tv);

                    ImageView image = new ImageView(MainTabActivity.mainTabActivity);
                    RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(UIUtil.dp(13), UIUtil.dp(13));
                    imageParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    imageParam.rightMargin = UIUtil.dp(12);
                    image.setLayoutParams(imageParam);
                    image.setImageResource(R.drawable.go_topic_btn_detailview);
                    rl.addView(image);

                    onDemandViews[i - 1] = rl;
                    ad_parent_linear.addView(rl);
                } else {
                    onDemandTxT.setText(od.getTitle());
                    catchup_ad_text.setText(od.getMedia());
                    catchup_ad_text.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(catchup_ad_text, 1)) {
                                catchup_ad_text.setTextSize(10.0f);
                            }
                        }
                    });
                    ImageLoader.LoadImage(getContext(), od.getImage(), onDemandAdImg);
                }
                onDemandUrls[i] = od.getUrl();
            }
        }

        // Each social entry stores its URL under its service name, so a later entry for the same
        // service replaces an earlier one. Only the three known services reveal an icon.
        if (been.getSocials() != null && been.getSocials().size()>=1) {
            adShareMap = new HashMap<>();
            main_sns_ad.setVisibility(View.VISIBLE);
            for (int i = 0; i < been.getSocials().size(); i++) {
                List<Social> socials = been.getSocials();
                String service = socials.get(i).getService();
                String url = socials.get(i).getUrl();
                adShareMap.put(service, url);
                if (service.equals(FACEBOOK)) {
                    onDemandAdShareOne.setVisibility(View.VISIBLE);
                } else if (service.equals(TWITTER)) {
                    onDemandAdShareTwo.setVisibility(View.VISIBLE);
                } else if (service.equals(LINE)){
                    onDemandAdShareThree.setVisibility(View.VISIBLE);
                }
            }
        }
        // 配信期間
        if (main.getTextbars() != null && main.getTextbars().size()>0){
            List<Textbar> textbars = main.getTextbars();
            if (textbars.get(0).getText().length() > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerExpireTxT.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 4);
                headerExpireTxT.setLayoutParams(layoutParams);
                headerExpireTxT.setVisibility(View.VISIBLE);
                headerExpireTxT.setText(textbars.get(0).getText());
            }
        }

        // The one player value compared here hides the expiry line even when a text bar set it
        // visible.
        if ("tverlive".equals(main.getPlayer())) {
            headerExpireTxT.setVisibility(View.GONE);
        }

        // gridItems is a copy, so the corners are not appended into the list held by been.
        List<Catchup> gridItems = new ArrayList<>();
        if (been.getEpisodes() != null && been.getEpisodes().size() > 0) {
            gridItems.addAll(been.getEpisodes());
        }

        if (been.getCorners() != null && been.getCorners().size() > 0) {
            gridItems.addAll(been.getCorners());
        }

        // Items keep the order of episodes followed by corners. When both are empty, the grid
        // keeps its previous items and the divider keeps its previous visibility.
        if(gridItems.size()>0) {
            catchup_detail_gridview_divider.setVisibility(View.VISIBLE);
            if (href.equals("/gorin_special/gorin2022")){
                gridItemAdapter.setIsSpecialGorin();
            }
            gridItemAdapter.setDatas(gridItems);
        }

        // copyRight
        String station = "";
        // The station is the rights text of the first image; with no images it stays an empty
        // string.
        if (main.getImages().size() > 0) {
            station = ((Image) main.getImages().get(0)).getRight();
        }
        String episodeCopyRight;
        if(main.isTypeSpecial() || main.isTypeSpecialGorin()){
            episodeCopyRight = Catchup.makeCopyRightFromList(gridItems);
        }else{
            episodeCopyRight = Catchup.makeCopyRightFromList(download);
        }

        String copyRight = episodeCopyRight;
        // The station is prefixed only when the text lacks it. For example, station "A" with "B C"
        // gives "A B C", while "A B" stays "A B".
        if (!copyRight.contains(station)) {
            copyRight = station + " " + copyRight;
        }
        ll_copyright.setVisibility(View.VISIBLE);
        detail_copyright.setText(copyRight);

        // Clears the row and inflates one item per person; each image carries its index as a tag,
        // which `onClick` uses to find the person again.
        if(been.getPersons() != null) {
            if (been.getPersons().size() > 0) {
                program_detail_person.setVisibility(View.VISIBLE);
                program_detail_tab_scrollview.setVisibility(View.VISIBLE);
                scrollLinear.removeAllViews();
                for (int i = 0; i < been.getPersons().size(); i++) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_catchup_recycleritem_three, null);
                    TextView person_name = view.findViewById(R.id.catchup_detail_three_txt);
                    ImageView person_img = view.findViewById(R.id.catchup_detail_three_img);
                    Person person = been.getPersons().get(i);
                    if (person.getDefaultImageUrl() != null) {
                        ImageLoader.LoadPersonImage(getContext(), person.getDefaultImageUrl(), person_img);
                    }else{
                        person_img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.person_bg));
                    }
                    person_img.setTag(i);

                    person_name.setText(person.getName());
                    scrollLinear.addView(view);

                    person_img.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Reloads the page from the current href, which may be a redirect href by now.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        requestData();
    }

    /**
     * The fragment is passed to both grid adapters as a listener, and the first grid also reports
     * special item taps to it. The links list scrolls horizontally, with nested scrolling off.
     */
    @Override
    protected void initAdapter() {
        gridItemAdapter = new GridItemAdapter(getContext(), this, this);
        gridItemAdapterOne = new GridItemOneAdapter(getContext(), this, this);
        gridItemAdapter.setTapSpecialDetailItemListener(this);
        programGridView.setAdapter(gridItemAdapter);
        programGridViewOne.setAdapter(gridItemAdapterOne);
        specialSwitchLinksAdapter = new SpecialSwitchLinksAdapter(getContext());
        specialLinksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        specialLinksRecycler.setAdapter(specialSwitchLinksAdapter);
        specialLinksRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches every tap by view id. Most branches read `main`, so they rely on a completed
     * refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdCompansion:
            case R.id.catchup_detail_header_img_new:
                // The header image and companion button open the main URL only for content items;
                // the listeners are attached only in that case.
                if(main.isTypeContent() && main.getUrl()!=null){
                    toUrl(main.getUrl());
                }
                break;
            case R.id.imv_back:
                ((MainTabActivity) context).onBackPressed();
                break;
            case R.id.catchup_detail_three_img:
                // The tag is the index set when the person rows were built, and it indexes the
                // same `been` persons list.
                int tmp = (int) v.getTag();
                Person person = been.getPersons().get(tmp);
                String personId = person.getPersonId();
                String personName = person.getName();
                toTopic(personId);
                Repro.track("【画面】出演者詳細",new HashMap<String, Object>() {
                    {
                        put("talent_name", personName);
                    }
                });
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "出演者", "出演者タップ", personName);
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_ACTOR_CLICK,
                        "出演者タップ",
                        "出演者タップ",
                        personName,
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                break;
            case R.id.catchup_detail_two_shareone:
                showShareUrl(FACEBOOK);
                break;
            case R.id.catchup_detail_two_sharetwo:
                showShareUrl(TWITTER);
                break;
            case R.id.catchup_detail_two_sharethree:
                showShareUrl(LINE);
                break;
            // Sends the delete or add request according to `temp`, with analytics. The row stays
            // disabled until a response re-runs `refreshData` or an error callback re-enables it,
            // which blocks a second request while one is pending.
            case R.id.catchup_link_mylist_first_line:
                if (temp) {
                    myListDataManager.request(myListDataDeleteRequest);
                    Repro.track("【完了】番組マイリスト登録削除");
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録",
                            "登録解除", main.getTitle() + " " + main.getSubtitle());
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                            getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                            "マイリスト登録",
                            "登録解除",
                            main.getTitle() + " " + main.getSubtitle(),
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                } else {
                    myListDataManager.request(myListDataAddRequest);
                    Repro.track("【完了】番組マイリスト登録");
                    AddToWishlistProperties properties = new AddToWishlistProperties();
                    properties.setExtras(new HashMap<String, Object>() {{
                        put("page", "番組詳細ページ");
                    }});
                    Repro.trackAddToWishlist(properties);

                    SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
                    // The stored flag turns the user profile attribute on only on the first add;
                    // later adds find the flag already set and skip it.
                    boolean mylistSaveExp = settingLocalStorageManager.getReproProgramMylistSaveExp().equals("有り");
                    if (!mylistSaveExp) {
                        settingLocalStorageManager.saveReproProgramMylistSaveExp("有り");
                        Repro.setStringUserProfile("番組マイリスト登録経験", settingLocalStorageManager.getReproProgramMylistSaveExp());
                    }
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録",
                            "登録", main.getTitle() + " " + main.getSubtitle());
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                            getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                            "マイリスト登録",
                            "登録",
                            main.getTitle() + " " + main.getSubtitle(),
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                }
                catchup_header_txtsix_linear.setEnabled(false);
                break;
            case R.id.catchup_link_official:
                // When a main URL exists, it opens through toUrl. Otherwise the stats URL opens in
                // the inner web view.
                if (Utils.checkNotNull(main.getUrl())) {
                    toUrl(main.getUrl());
                } else {
                    toInnerCommonWeb(webUrl);
                }
                Repro.track("【タップ】公式サイト", new HashMap<String, Object>() {
                    {
                        put("title", main.getTitle());
                    }
                });
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式サイト", "公式サイトタップ", main.getUrl());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK,
                        "公式サイト",
                        "公式サイトタップ",
                        main.getUrl(),
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                break;
            // The logo tap opens the main URL only when one exists, but the analytics events are
            // sent either way.
            case R.id.catchup_link_official_gorin:
                if(main.getUrl()!=null) {
                    toUrl(main.getUrl());
                }
                Repro.track("【タップ】公式サイト", new HashMap<String, Object>() {
                    {
                        put("title", main.getTitle());
                    }
                });
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式サイトタップ", "公式サイトタップ", main.getUrl());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        getActivity(),
                        FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK,
                        "公式サイト",
                        "公式サイトタップ",
                        main.getUrl(),
                        FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                break;
            case R.id.catchup_header_share_for_special:
            case R.id.catchup_link_share:
                String contentTitle = main.getTitle();
                String subTitle = main.getSubtitle();
                String mediaTxT = main.getMedia();
                // The share URL is the configured production base followed by the item's href; the
                // hashtag is null when the item has no ext.
                String productionUrl = TverConfigLocalStorageManager.getInstance(MainTabActivity.mainTabActivity.getApplicationContext()).getShareProduction();
                String href = main.getHref();
                String shareUrl = productionUrl + href;
                String hashtag = main.getExt() != null ? main.getExt().getHashtag() : null;
                CustomDialog.showShareDialog(MainTabActivity.mainTabActivity, getContext(), contentTitle, subTitle, mediaTxT, shareUrl, hashtag, main.getDefaultImageUrl(), "detail_share");
                Repro.track("【タップ】シェア", new HashMap<String, Object>() {
                    {
                        put("title", main.getTitle());
                    }
                });
                // The analytics label joins the title and subtitle twice, once with each share
                // prefix.
                String share = "fb_" + contentTitle + " " + subTitle + " tw_" + contentTitle + " " + subTitle;
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "シェア", "番組詳細シェア", share);
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                        getActivity(),
                        null,
                        "シェア",
                        "番組詳細シェア",
                        share,
                        null);
                break;
            case R.id.catchup_detail_ondemand_url:
                toAdUrl(0);
                break;
            case R.id.catchup_detail_note_show:
                // Expanding removes the line limit and collapsing restores three lines; the arrow
                // image and the flag change together, and each direction logs its own event.
                if (catchupBNoteBoolean) {
                    headerNoteImg.setImageResource(R.drawable.arrowup_detailview);
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(Integer.MAX_VALUE);
                    catchupBNoteBoolean = false;
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "もっと読むタップ", "もっと読むタップ", null);
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                            getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_READMORE_CLICK,
                            "もっと読むタップ",
                            "もっと読むタップ",
                            null,
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                } else {
                    headerNoteImg.setImageResource(R.drawable.arrowdown_detailview);
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(3);
                    catchupBNoteBoolean = true;
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "閉じるタップ", "閉じるタップ", null);
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                            getActivity(),
                            FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_CLOSE_CLICK,
                            "閉じるタップ",
                            "閉じるタップ",
                            null,
                            FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                }
                break;
            case R.id.guide3:
                guide3_image.setVisibility(View.GONE);
                break;
            case R.id.detail_for_fifa_img:
                // The image is made visible only when the ext has a multiangle URL, so
                // `main.getExt()` is non-null whenever this branch can be tapped.
                toInnerFIFAWeb(main.getExt().getMultiangleVideoUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 comes from the fixed row and higher indexes come from the row tags. The URL opens
     * only when it is non-empty, while the analytics events are logged in every case.
     */
    private void toAdUrl(int pos) {
        if (onDemandUrls[pos].length() > 0) {
            toUrl(onDemandUrls[pos]);
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),"配信サイトへ","配信サイト", onDemandUrls[pos]);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                getActivity(),
                FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_DELIVERSITE_CLICK,
                "配信サイト",
                "配信サイトタップ",
                onDemandUrls[pos],
                FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
    }

    /**
     * Responses that arrive after the fragment has been detached are dropped. Otherwise the
     * handler hides the loading view and sorts the response by type: special detail, olympic
     * special, or a my-list add or delete.
     */
    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if (!isAdded()) return;
        loadingView.setVisibility(View.GONE);

        if (response instanceof SpecialDetailDataGetResponse) {
            if (response != null) {
                specialDetailDataGetResponse = (SpecialDetailDataGetResponse) response;
                Program redirect = specialDetailDataGetResponse.getRedirect();
                // A redirect replaces the href and starts a new request with fresh data, so
                // nothing from this response is shown.
                if (redirect != null) {
                    href = redirect.getHref();
                    requestData();
                } else {
                    data.setMain(specialDetailDataGetResponse.getMain());//main
                    data.setMyList(specialDetailDataGetResponse.getMyList());//my_list
                    data.setPersons(specialDetailDataGetResponse.getPersons());//person
                    List<Catchup> lineup = specialDetailDataGetResponse.getLineups();
                    mLineups = lineup;
                    List<Catchup> popular = specialDetailDataGetResponse.getPopulars();
                    // A missing populars list becomes an empty list, so the spinner's size checks
                    // still work.
                    mPopulars = popular != null ? popular : new ArrayList<>();
                    List<Catchup> episodes = specialDetailDataGetResponse.getEpisodes();
                    List<Catchup> corners = specialDetailDataGetResponse.getCorners();
                    // The grid list follows a fixed priority of lineups, then populars, then
                    // episodes, then corners. For example, with empty lineups and five populars,
                    // the grid shows the populars.
                    if (lineup != null && lineup.size() > 0) {
                        data.setEpisodes(lineup);
                    } else if (popular != null && popular.size() > 0) {
                        data.setEpisodes(popular);
                    } else if (episodes != null && episodes.size() > 0) {
                        data.setEpisodes(episodes);
                    } else if (corners != null && corners.size() > 0) {
                        data.setEpisodes(corners);
                    }
                    data.setOndemands(specialDetailDataGetResponse.getOndemands());//ondemand
                    data.setSocials(specialDetailDataGetResponse.getSocials());//socials
                    data.setSwitches(specialDetailDataGetResponse.getSwitches());//switches

                    refreshData(data);
                }
            }

        } else if (response instanceof SpecialDataGetResponse) {
            if (response != null) {
                SpecialDataGetResponse res = (SpecialDataGetResponse) response;

                // The olympic path fills only the main item and the lineups; the other sections
                // keep whatever the fresh data object holds.
                data.setMain(res.getOlympicSpecialMain());//main
                List<Catchup> lineup = res.getLineups();
                mLineups = lineup;
                if (lineup != null && lineup.size() > 0) {
                    data.setEpisodes(lineup);
                }

                refreshData(data);

            }
        } else if (request instanceof MyListDataAddRequest || request instanceof MyListDataDeleteRequest) {
            // Redrawing from the same data re-runs the my-list check, which picks up the new
            // registration state and re-enables the row.
            refreshData(been);
        }
    }

    /**
     * Errors re-enable the my-list row that a tap disabled and hide the loading view; the page
     * contents stay as they were.
     */
    @Override
    public void onRequestError(DataRequest request) {
        catchup_header_txtsix_linear.setEnabled(true);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        catchup_header_txtsix_linear.setEnabled(true);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Runs only once socials have loaded. The analytics events are logged before the URL check,
     * and the URL opens only when that service has an entry.
     */
    private void showShareUrl(String media) {
        if (adShareMap != null && adShareMap.size() > 0) {
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式アカウントタップ", "公式アカウントタップ", adShareMap.get(media));
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(
                    getActivity(),
                    FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_VOD_CLICK,
                    "公式アカウント",
                    "公式アカウントタップ",
                    adShareMap.get(media),
                    FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            if(adShareMap.containsKey(media)){
                toUrl(adShareMap.get(media));
            }
        }
    }

    /**
     * Compares the full one-line text width with the content width times `maxlines`, ignoring
     * where lines would actually break. For example, a 200 px view with 10 px padding on each side
     * allows 3 × 180 = 540 px at three lines, so a 600 px text counts as full.
     */
    private boolean judgeFull(TextView tv, int maxlines) {
        float v = tv.getPaint().measureText(tv.getText().toString());
        int width = tv.getWidth() - tv.getPaddingRight() - tv.getPaddingLeft();
        int len = maxlines * width;
        if(v > len){
            return true;
        }
        return false;
    }

    /**
     * Adds the tapped grid item by program id alone; the response path redraws through
     * `refreshData`.
     */
    @Override
    public void add(String programId, String personId, int position) {
        List<String> programIdArr = new ArrayList<>();
        programIdArr.add(programId);
        List<String> personIdArr = new ArrayList<>();
        personIdArr.add(personId);
        myListDataManager.request(new MyListDataAddRequest(programIdArr, null));
    }

    /**
     * Deletes by program id alone, mirroring `add`; the response path redraws through
     * `refreshData`.
     */
    @Override
    public void remove (String programId, String personId, int position) {
        List<String> programIdArr = new ArrayList<>();
        programIdArr.add(programId);
        List<String> personIdArr = new ArrayList<>();
        personIdArr.add(personId);
        myListDataManager.request(new MyListDataDeleteRequest(programIdArr, null));
    }

    /**
     * Lists that the my-list add and delete requests are built around; `refreshNoGAData` clears
     * them and puts in the main item's my-list id.
     */
    private List<String> programId = new ArrayList<>();
    private List<String> personId = new ArrayList<>();

    private MyListDataAddRequest myListDataAddRequest;
    private MyListDataDeleteRequest myListDataDeleteRequest;

    /**
     * Clears the secure flag from the activity window and restores portrait mode with the status
     * bar, guarding against a missing activity or window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (MainTabActivity.mainTabActivity != null) {
            if(MainTabActivity.mainTabActivity.getWindow() != null){
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            ((MainTabActivity)MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity)MainTabActivity.mainTabActivity).setStatusBar(true);
        }
    }

    @Override
    public void onTapSpecialDetailItem(String title) {
        Repro.track("【画面】"+main.getTitle()+"特集_番組詳細");
    }
}
