/*
 * Loads one catch-up or special detail by href through DetailDataManager and renders it as one
 * scrolling screen: header, notes, my-list toggle and counter, official and on-demand links,
 * social icons, cast, an episode grid and recommendations. onRequestFinish follows redirects by
 * requesting again with the new href, and otherwise copies the response into a CatchupDetailData
 * for refreshData. refreshData checks the main item against the my-list, sets the type-dependent
 * header and logs the display event, then refreshNoGAData renders the rest. My-list responses
 * either settle a pending toggle from this screen or rerun refreshNoGAData alone on the last
 * rendered data.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.ProgramDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.episode.EpisodeDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.special.SpecialDetailDataGetResponse;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Ext;
import jp.co.calsazo.tver.basis.model.OnDemand;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Social;
import jp.co.calsazo.tver.basis.model.Textbar;
import jp.co.calsazo.tver.basis.model.top.Note;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.GridItemAdapter;
import jp.miveza.hamiand1.tver.adapter.GridItemOneAdapter;
import jp.miveza.hamiand1.tver.adapter.SpecialSwitchLinksAdapter;
import jp.miveza.hamiand1.tver.ui.videoplay.VideoInstance;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.CustomPlayImageView;

/**
 * Main Catchup Detail
 */
public class TVerCatchupDetailFragment extends AbsBaseListFragment implements View.OnClickListener, DataManagerListener,
        OnLikeStatusListener {

    private static final String TAG = "TVerCatchupDetailFragment";

    /**
     * Key under which settings storage records that the one-time guide image on this screen has
     * been shown.
     */
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    /**
     * Service keys matched against each Social's service in refreshNoGAData, and used to look up
     * adShareMap when a social icon is tapped.
     */
    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";
    public static final String LINE = "line";

    public static final int LINE_NUM = 3;
    private View viewHolder;
    private RelativeLayout catchup_detail_header;
    private ImageView headerMediaImg;
    private TextView headerMediaTxT;
    private TextView headerTitleTxT;
    private TextView catchup_header_txtsix;
    private TextView headerSubTxT;
    private LinearLayout catchup_detail_sub;
    private TextView headerSubtitleTxT;
    private ImageView section_caption;
    private TextView catchup_recommend;
    private ImageView detail_collection;
    private LinearLayout headerEpisodeLinear;
    private LinearLayout catchup_recommend_linear;
    private LinearLayout headerTitleMediaDate;
    private TextView headerNoteTxT;
    private ImageView headerNoteImg;

    private TextView headerMylistTxT;
    private TextView headerExtCatchTxT;
    private TextView onDemandTxT;

    private TextView detail_copyright;

    //sns_ad
    private ImageView onDemandAdImg;
    //sns_fifa

    private ImageView onDemandAdShareOne;
    private ImageView onDemandAdShareTwo;
    private ImageView onDemandAdShareThree;
    private ImageView detail_for_fifa_img;

    //link
    private TextView shareTxT;
    private TextView mainUrlTxT;
    private ImageView mainUrlIMG;

    private TextView catchup_header_onlyshare;

    //other
    private TextView headerExpireTxT;
    //header
    private RelativeLayout catup_transparent_header_img;

    //body
    private RelativeLayout catchup_detail_play_parent;

    private TextView catchup_detail_play_txt;
    private RelativeLayout catchup_detail_note_down;
    private ImageView catchup_detail_note_show;
    private View catchup_detail_note_divider;

    //gridview
    private View catchup_detail_gridview_divider;

    private LinearLayout scrollLinear;
    private ConstraintLayout catchup_main_list;
    private LinearLayout catchup_linear;

    /**
     * Read from the arguments. The first render with a checked main item starts playback and then
     * clears this flag, so later re-renders do not start the video again.
     */
    private boolean autoPlay;
    private boolean preRollEnabled;
    /**
     * Resume position handed to VideoInstance.startVideo on auto play; cleared after that first
     * start.
     */
    private String position;
    private String signature;

    /**
     * Path sent with each detail request. A redirect in the response replaces it before the
     * request is repeated.
     */
    private String href;
    private GridView programGridView;
    private GridView programGridViewOne;
    private CustomPlayImageView customPlayImageView;
    private LinearLayout catchup_header_txtsix_linear;
    private TextView catchup_detail_header_txttwo;

    /**
     * Main item as returned by the my-list check, so it carries the registration flag. It is null
     * until the first response is rendered, and the click handlers read it.
     */
    private Catchup main;
    private String copyRight;
    public ImageView section_image1;
    private TextView catchup_ad_text;
    public ImageView section_image2;
    public ImageView section_image3;
    public ImageView section_image4;
    public ImageView section_image5;
    private ImageView catchup_detail_two_ad_icon;

    private ConstraintLayout catchup_link;
    /**
     * The five overlay image views in layout order; overlay i of the main item is drawn into entry
     * i.
     */
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    private GridItemAdapter gridItemAdapter;
    private GridItemOneAdapter gridItemAdapterOne;
    private SpecialSwitchLinksAdapter specialSwitchLinksAdapter;

    private ProgramDetailDataGetResponse programDetailDataGetResponse;
    private SpecialDetailDataGetResponse specialDetailDataGetResponse;
    /**
     * Data last given to refreshData. refreshNoGAData and the cast click handler read it again
     * after later my-list responses.
     */
    private CatchupDetailData been;
    /**
     * Target filled by the response to the current request. requestData makes a new one each time,
     * so a redirect or refresh starts from empty fields.
     */
    private CatchupDetailData data;
    /**
     * True while the note is collapsed to three lines; the note arrow in onClick flips it.
     */
    private boolean catchupBNoteBoolean = true;
    /**
     * webUrl holds the main URL when that is non-blank and otherwise the stats URL, as chosen in
     * refreshNoGAData.
     */
    private String mainUrl;
    private String webUrl;

    private NestedScrollView scrollview;
    private LinearLayout ad_parent_linear;
    private RelativeLayout onDemandAdUrlRelat;
    /**
     * Maps a Social's service name to its URL; a later entry with the same service replaces the
     * earlier one.
     */
    private HashMap<String, String> adShareMap;  //only for sns_ad
    /**
     * Entry s holds the URL of on-demand site s. Entry 0 belongs to the fixed row in the layout;
     * higher entries belong to rows built in code whose tag is s.
     */
    private String[] onDemandUrls;
    private TextView program_detail_person;
    private HorizontalScrollView program_detail_tab_scrollview;

    private RecyclerView specialLinksRecycler;

    /**
     * Id lists given to the my-list add and delete requests built in refreshNoGAData, where
     * programId is refilled with the main item's my-list id.
     */
    private ArrayList<String> programId = new ArrayList<String>();
    private ArrayList<String> personId = new ArrayList<String>();
    private MyListDataAddRequest myListDataAddRequest;
    private MyListDataDeleteRequest myListDataDeleteRequest;
    /**
     * Registration count shown next to the my-list label. It is set from the response, then moved
     * by one on each toggle response and decremented only while non-zero.
     */
    private int count;
    /**
     * Whether the main item is in the my-list. It picks add or delete on tap and is flipped when
     * the toggle's response arrives.
     */
    private Boolean temp = false;
    private RelativeLayout headerExtCatchDownRelat;
    /**
     * Rows built for on-demand sites after the first, kept so the next render can remove them
     * before adding new ones.
     */
    private View[] onDemandViews;
    protected DetailDataManager detailDataManager;
    private MyCatchupCheckRequest myCatchupCheckRequest;
    protected MyListDataManager myListDataManager;
    private MyCatchupsCheckRequest myCatchupsCheckRequest;
    /**
     * Cleared after the catch-up display event is logged, so that event fires once for this
     * fragment instance.
     */
    private boolean onlyDetailGA = true;
    /**
     * Set when the my-list toggle is tapped and cleared on its response or on an error; it tells a
     * toggle response apart from other MyListDataResponses.
     */
    private boolean tempLoginStatus = false;

    private LinearLayout main_sns_ad;

    private ImageView guide3_image;

    /**
     * Opens the detail with no auto play, no position or signature, and pre-roll enabled.
     */
    public static TVerCatchupDetailFragment newInstance(String href) {
        return newInstance(href, false, null, null, true);
    }

    public static TVerCatchupDetailFragment newInstance(String href, boolean autoPlay) {
        return newInstance(href, autoPlay, null, null, true);
    }

    public static TVerCatchupDetailFragment newInstance(String href, boolean autoPlay, String position, String signature) {
        return newInstance(href, autoPlay, position, signature, true);
    }

    /**
     * Stores every parameter in the arguments bundle under the keys onCreate reads back, so the
     * values survive fragment re-creation.
     */
    public static TVerCatchupDetailFragment newInstance(String href, boolean autoPlay, String position, String signature, boolean preRollEnabled) {
        TVerCatchupDetailFragment fragment = new TVerCatchupDetailFragment();
        Bundle args = new Bundle();
        args.putString("href", href);
        args.putBoolean("auto_play", autoPlay);
        args.putString("position", position);
        args.putString("signature", signature);
        args.putBoolean("pre_roll_enabled", preRollEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments with defaults matching the one-argument factory and registers this
     * fragment with both data managers, so onRequestFinish receives detail and my-list results.
     * The managers are created only when arguments were given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            href = args.getString("href", null);
            autoPlay = args.getBoolean("auto_play", false);
            position = args.getString("position", null);
            signature = args.getString("signature", null);
            preRollEnabled = args.getBoolean("pre_roll_enabled", true);
            detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
            myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
        }
    }

    /**
     * Binds views and click listeners, hides the scroll view until data arrives, shows the guide
     * image on the first visit and sizes the header.
     */
    @Override
    protected void initView(View view) {
        viewHolder = view;
        //main
        catchup_main_list = (ConstraintLayout) view.findViewById(R.id.catchup_links_constraint_layout);
        catup_transparent_header_img = (RelativeLayout) view.findViewById(R.id.catup_transparent_header_img);
        catchup_detail_header_txttwo = (TextView) view.findViewById(R.id.catchup_detail_header_txt_second);
        catchup_header_onlyshare = (TextView) view.findViewById(R.id.catchup_header_share_for_special);
        catchup_ad_text = (TextView) view.findViewById(R.id.catchup_ad_text);
        catchup_detail_header = (RelativeLayout) view.findViewById(R.id.catchup_detail_header);
        catchup_detail_two_ad_icon = (ImageView) view.findViewById(R.id.catchup_detail_two_ad_icon);
        catchup_detail_gridview_divider = view.findViewById(R.id.catchup_detail_gridview_divider);
        catchup_detail_note_divider = view.findViewById(R.id.catchup_detail_note_divider);
        catchup_header_txtsix_linear = view.findViewById(R.id.catchup_link_mylist_first_line);
        section_image1 = view.findViewById(R.id.section_image1);
        catch_detail_overplay = view.findViewById(R.id.catch_detail_overplay);
        catchup_detail_note_show = view.findViewById(R.id.catchup_detail_note_show);
        scrollview = view.findViewById(R.id.detail_scrollview);


        programGridView = (GridView) view.findViewById(R.id.catchup_detail_gridview);

        programGridViewOne = (GridView) view.findViewById(R.id.catchup_detail_gridviewone);

        headerMediaImg = (ImageView) view.findViewById(R.id.catchup_detail_header_img);
        headerMediaTxT = view.findViewById(R.id.catchup_detail_media);
        detail_collection = view.findViewById(R.id.catchup_link_mylist_icon);

        headerTitleTxT = view.findViewById(R.id.catchup_detail_header_txt_first);


        catchup_header_txtsix = (TextView) view.findViewById(R.id.catchup_link_add_mylist);

        headerSubTxT = (TextView) view.findViewById(R.id.catchup_subtitle);
        headerSubtitleTxT = view.findViewById(R.id.catchup_detail_subtitle);
        detail_copyright = view.findViewById(R.id.detail_copyright);
        catchup_detail_sub = (LinearLayout) view.findViewById(R.id.catchup_detail_sub);
        catchup_recommend_linear = (LinearLayout) view.findViewById(R.id.catchup_recommend_linear);
        headerNoteTxT = view.findViewById(R.id.catchup_detail_note);
        headerNoteImg = view.findViewById(R.id.catchup_detail_note_show);


        headerMylistTxT = (TextView) view.findViewById(R.id.catchup_detail_mylist);
        headerExtCatchTxT = (TextView) view.findViewById(R.id.catchup_detail_header_ext_catch);
        section_caption = (ImageView) view.findViewById(R.id.section_content_caption);
        headerExpireTxT = (TextView) view.findViewById(R.id.catchup_detail_expire);
        headerEpisodeLinear = (LinearLayout) view.findViewById(R.id.catchup_detail_episode_linear);
        scrollLinear = (LinearLayout) view.findViewById(R.id.catchup_detail_tab_scrolllinear);


        headerExtCatchDownRelat = (RelativeLayout) view.findViewById(R.id.catchup_link_mylist_layout);

        //sns 配信サイト
        onDemandTxT = (TextView) view.findViewById(R.id.catchup_detail_two_txtfour);
        onDemandAdImg = (ImageView) view.findViewById(R.id.catchup_detail_two_ad);
        onDemandAdShareOne = (ImageView) view.findViewById(R.id.catchup_detail_two_shareone);
        onDemandAdShareTwo = (ImageView) view.findViewById(R.id.catchup_detail_two_sharetwo);
        onDemandAdShareThree = (ImageView) view.findViewById(R.id.catchup_detail_two_sharethree);

        shareTxT = (TextView) view.findViewById(R.id.catchup_link_share);
        mainUrlTxT = (TextView) view.findViewById(R.id.catchup_link_official);
        mainUrlIMG = (ImageView) view.findViewById(R.id.catchup_link_official_gorin);
        catchup_recommend = (TextView) view.findViewById(R.id.catchup_recommend);

        customPlayImageView = (CustomPlayImageView) view.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_txt = (TextView) view.findViewById(R.id.catchup_detail_play_txt);
        catchup_detail_play_parent = (RelativeLayout) view.findViewById(R.id.catchup_detail_play_parent);
        catchup_detail_note_down = (RelativeLayout) view.findViewById(R.id.catchup_detail_note_down);
        main_sns_ad = (LinearLayout) view.findViewById(R.id.main_sns_ad);

        specialLinksRecycler = (RecyclerView) view.findViewById(R.id.special_links_recycler);
        //person
        program_detail_person = (TextView) view.findViewById(R.id.program_detail_person);
        program_detail_tab_scrollview = (HorizontalScrollView) view.findViewById(R.id.program_detail_tab_scrollview);

        //fifa
        detail_for_fifa_img = (ImageView) view.findViewById(R.id.detail_for_fifa_img);

        //guide
        guide3_image = (ImageView) view.findViewById(R.id.guide3);

        catchup_linear = (LinearLayout) view.findViewById(R.id.catchup_description_linear_layout);

        //links
        catchup_link = (ConstraintLayout) view.findViewById(R.id.catchup_link_official_layout);


        // Cleared first so a call on a new view does not keep image views from an older one ahead
        // of the five added here.
        mask_Arr1.clear();
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));

        customPlayImageView.setOnClickListener(this);
        shareTxT.setOnClickListener(this);
        catchup_header_onlyshare.setOnClickListener(this);
        mainUrlTxT.setOnClickListener(this);
        mainUrlIMG.setOnClickListener(this);
        onDemandAdShareOne.setOnClickListener(this);
        onDemandAdShareTwo.setOnClickListener(this);
        onDemandAdShareThree.setOnClickListener(this);
        catchup_header_txtsix_linear.setOnClickListener(this);

        catch_decommend = (LinearLayout) view.findViewById(R.id.catch_decommend);
        ad_parent_linear = (LinearLayout) view.findViewById(R.id.ad_parent_linear);
        onDemandAdUrlRelat = (RelativeLayout) view.findViewById(R.id.catchup_detail_ondemand_url);
        onDemandAdUrlRelat.setOnClickListener(this);
        headerNoteImg.setOnClickListener(this);
        guide3_image.setOnClickListener(this);

        detail_for_fifa_img.setOnClickListener(this);

        // Stays invisible until refreshData receives a main item that passes the my-list check.
        scrollview.setVisibility(View.INVISIBLE);

        // The guide is marked as watched as soon as it is shown, so it appears on the first visit
        // only, whether or not it is tapped away.
        boolean checkPageGuidePopupWatched = SettingLocalStorageManager.getInstance(getActivity().getApplicationContext()).checkPageGuidePopupWatched(PAGE_GUIDE_POPUP_NAME);
        if (!checkPageGuidePopupWatched) {
            SettingLocalStorageManager.getInstance(getActivity().getApplicationContext()).saveWatchedPageGuidePopup(PAGE_GUIDE_POPUP_NAME);
            guide3_image.setVisibility(View.VISIBLE);
        }

        // Needs the header and the multi-angle image found above, so it runs after them.
        setTable();
    }

    /**
     * Container of the on-demand section, made visible when the detail has at least one on-demand
     * site.
     */
    private LinearLayout catch_decommend;
    public ImageView catch_detail_overplay;


    /**
     * Reruns setTable so the header height follows the new window width and the recommendation
     * columns follow the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setTable();

    }

    /**
     * Fixes the header to a 16:9 box of the window width. The multiplication happens first, so for
     * a width of 1080, 1080 * 9 / 16 = 607.
     */
    private void setTable() {
        int width = UIUtil.getWindowWigth(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) catchup_detail_header.getLayoutParams();
        layoutParams.height = width * 9 / 16;
        catchup_detail_header.setLayoutParams(layoutParams);

       ViewGroup.LayoutParams fifaParams = detail_for_fifa_img.getLayoutParams();

        // Tablets get a 300dp multi-angle image and five recommendation columns in landscape or
        // four in portrait; phones fill the width and keep the column count from the layout.
        if (UIUtil.isTabletDevice()) {//tablets
            fifaParams.width = ScreenUtils.dip2px(getContext(), 300);
            if (UIUtil.isLandscape()) {
                programGridViewOne.setNumColumns(5);
            } else {
                programGridViewOne.setNumColumns(4);
            }
        } else {
            fifaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        detail_for_fifa_img.setLayoutParams(fifaParams);
    }

    /**
     * initData and onRefresh both lead to requestData.
     */
    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Shows the refresh spinner, starts a fresh CatchupDetailData and requests the detail for
     * href. The result reaches onRequestFinish; the spinner stops in refreshData or in an error
     * callback.
     */
    private void requestData() {
        getRefreshView().setRefreshing(true);
        data = new CatchupDetailData();
        DetailDataGetRequest detailDataGetRequest = new DetailDataGetRequest(href);
        detailDataManager.request(detailDataGetRequest);
    }


    /**
     * Entry point for a loaded detail. It keeps the data in been and runs the my-list check on the
     * main item, whose result is returned directly rather than through a listener. Without a
     * checked main item the share link is hidden and the screen stays invisible. Otherwise it sets
     * the layout for the item type, logs the display event, shows the registration state and
     * count, and leaves the rest to refreshNoGAData.
     */
    public void refreshData(CatchupDetailData catchupDetailData) {
        been = catchupDetailData;
        getRefreshView().setRefreshing(false);
        // Re-enabled on every render in case a toggle left it disabled.
        catchup_header_txtsix_linear.setEnabled(true);
        myCatchupCheckRequest = new MyCatchupCheckRequest(catchupDetailData.getMain());
        // The check hands back the main item with its registration flag, read below through
        // isMyListRegistered.
        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();
        if (main == null) {
            shareTxT.setVisibility(View.INVISIBLE);
            return;
        }
        scrollview.setVisibility(View.VISIBLE);
        // Corner, feature and special items show no player area. The title moves to the second
        // header line, the description block gets no top overlap, and the subtitle margins are
        // made symmetric.
        if (main.isTypeCorner() || main.isTypeFeature() || main.isTypeSpecial()) {
            LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) catchup_linear.getLayoutParams();
            margin.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            catchup_linear.setLayoutParams(margin);

            if (main.getTitle() != null) {
                catchup_detail_header_txttwo.setVisibility(View.VISIBLE);
                catchup_detail_header_txttwo.setText(main.getTitle());
            }
            catchup_detail_play_parent.setVisibility(View.GONE);
            catup_transparent_header_img.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
            params.rightMargin = params.leftMargin;
            params.bottomMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            headerSubTxT.setLayoutParams(params);
            if (onlyDetailGA) {
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "特集詳細", "特集詳細表示", main.getTitle() + " " + main.getType(),
                        "特集詳細 " + main.getHref());
            }

        } else if (main.isTypeCatchup()) {
            LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) catchup_linear.getLayoutParams();
            // A negative top margin of 53dp pulls the description block up over the bottom of the
            // header image for catch-up items.
            margin.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), -53);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
            params.bottomMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 20);

            // A missing or empty player hides the play area and puts the title on the second
            // header line; with a player, the title goes on the first line next to the play
            // control.
            if (main.getPlayer() == null || main.getPlayer().length() == 0) {
                params.rightMargin = params.leftMargin;
                catchup_detail_play_parent.setVisibility(View.GONE);
                if (main.getTitle() != null) {
                    catchup_detail_header_txttwo.setVisibility(View.VISIBLE);
                    catchup_detail_header_txttwo.setText(main.getTitle());
                }
            } else {
                if (main.getTitle() != null) {
                    headerTitleTxT.setVisibility(View.VISIBLE);
                    headerTitleTxT.setText(main.getTitle());
                }
            }
            // Both margin changes are applied after the branch, so either player case gets the
            // same top margin.
            catchup_linear.setLayoutParams(margin);
            headerSubTxT.setLayoutParams(params);

            if (onlyDetailGA) {
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "番組詳細", "番組詳細表示", main.getTitle() + " " + main.getType(),
                        "番組詳細 " + main.getHref());
            }
            onlyDetailGA = false;
        }

        // Registration state goes into temp, which later decides whether a tap adds or deletes.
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

        // The counter row appears only when the response carries my-list data. count starts from
        // that data and is then adjusted locally by toggle responses.
        if (catchupDetailData.getMyList() != null) {
            count = catchupDetailData.getMyList().getCount();
            headerExtCatchDownRelat.setVisibility(View.VISIBLE);
            headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
        }

        // Rendering that logs nothing lives in refreshNoGAData, so it can be repeated after
        // my-list changes.
        refreshNoGAData();

    }

    /**
     * Renders the body from been without logging. It reruns the my-list check so a registration
     * change is reflected, and it returns early when the check gives no main item. It requires
     * refreshData to have stored been and initAdapter to have created the adapters.
     */
    public void refreshNoGAData() {
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());
        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();
        if (main == null) {
            return;
        }
        // Resume progress as a percentage, drawn on the play control.
        int progressStatus = getProgressStatus(getContext(), main.getReferenceId());
        customPlayImageView.setProgress(progressStatus);

        //main_pic
        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), section_image1);//pattern three main pic
        // Overlay i is drawn into mask_Arr1 entry i; a "soon" overlay makes the main picture
        // unclickable.
        if (main.getOverlays() != null && main.getOverlays().size() > 0) {
            for (int i = 0; i < main.getOverlays().size(); i++) {
                Overlay overlay = main.getOverlays().get(i);
                if (overlay.getType().equals("soon")) {
                    section_image1.setClickable(false);
                }
                mask_Arr1.get(i).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), overlay.getLarge(), mask_Arr1.get(i));
            }
        }
        if (main.getSubtitle() != null) {
            headerSubTxT.setVisibility(View.VISIBLE);
            if (main.getExt() != null && main.getExt().getIsCaption()) {
                section_caption.setVisibility(View.VISIBLE);
            } else {
                section_caption.setVisibility(View.GONE);
            }
            headerSubTxT.setText(main.getSubtitle());
        }
        //mylist
        myListDataAddRequest = new MyListDataAddRequest(programId, personId);
        // Both requests take the programId and personId lists. programId is cleared and filled
        // with the main item's my-list id when one exists; otherwise the counter row is hidden.
        myListDataDeleteRequest = new MyListDataDeleteRequest(programId, personId);
        if (main.getMylistId() != null && main.getMylistId().length() > 0) {
            programId.clear();
            personId.clear();
            programId.add(main.getMylistId());
        } else {
            headerExtCatchDownRelat.setVisibility(View.INVISIBLE);
        }

        //ext
        Ext ext = main.getExt();
        if (ext != null) {
            mainUrl = main.getUrl();
            String statsUrl = ext.getStatsUrl();

            // With both URLs blank, the official link is hidden. Otherwise webUrl takes the stats
            // URL and the main URL then overrides it. Example: a blank main URL with a stats URL
            // set gives the stats URL; both set gives the main URL.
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
            // The link label comes from detail_site_one when a site catch exists; a stats URL then
            // replaces it with detail_site_FIFA.
            if (Utils.checkNotNull(ext.getSiteCatch())) {
                headerExtCatchTxT.setVisibility(View.VISIBLE);
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_one));
                headerExtCatchTxT.setText(main.getExt().getSiteCatch());
            }

            if (Utils.checkNotNull(ext.getStatsUrl())) {
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_FIFA));
            }
            // The multi-angle image appears only when the item has a multi-angle video URL, which
            // its click handler opens.
            if (Utils.checkNotNull(ext.getMultiangleVideoUrl())) {
                detail_for_fifa_img.setVisibility(View.VISIBLE);
            }
        }
        // When neither the counter row nor the official link is visible, the links block is
        // removed and the separate share link in the header takes its place.
        if (headerExtCatchDownRelat.getVisibility() != View.VISIBLE && mainUrlTxT.getVisibility() != View.VISIBLE) {
            catchup_main_list.setVisibility(View.GONE);
            catchup_header_onlyshare.setVisibility(View.VISIBLE);
        }

        if (ext != null && Utils.checkNotNull(ext.getExtCatch())) {
            catchup_detail_sub.setVisibility(View.VISIBLE);
            headerSubtitleTxT.setText(main.getExt().getExtCatch());
        }

        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), headerMediaImg);

        // Without a player, the play icon is hidden and its text moves to the right edge.
        if (main.getPlayer() == null || main.getPlayer().length() == 0) {
            customPlayImageView.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) catchup_detail_play_txt.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            catchup_detail_play_txt.setLayoutParams(params);
        }
        // Shows "media date" when media is non-empty, otherwise the date alone; for example, media
        // "M" and date "D" give "M D". Both values are expected to be non-null here.
        if (main.getMedia().length() > 0 || main.getDate().length() > 0) {
            headerMediaTxT.setVisibility(View.VISIBLE);
            if (main.getMedia().length() > 0) {
                headerMediaTxT.setText(main.getMedia() + " " + main.getDate());
            } else {
                headerMediaTxT.setText(main.getDate());
            }
        }
        //ImageView
        if (Utils.checkNotNull(main.getUrl())) {
            // For service "ts_gorin", the official link is shown as the default logo image instead
            // of text. Without a my-list id, the counter row is removed, the subtitle margins are
            // made symmetric and the share link takes the logo's width.
            mainUrlTxT.setVisibility(View.VISIBLE);
            String service = main.getService();
            if (Utils.checkNotNull(service) && service.equals("ts_gorin")) {
                if (main.getMylistId() != null && main.getMylistId().length() > 0) {
                    programId.clear();
                    personId.clear();
                    programId.add(main.getMylistId());
                } else {
                    headerExtCatchDownRelat.setVisibility(View.GONE);
                    LinearLayout.LayoutParams shareparam = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
                    shareparam.rightMargin = shareparam.leftMargin;
                    headerSubTxT.setLayoutParams(shareparam);

                    ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mainUrlIMG.getLayoutParams();
                    ConstraintLayout.LayoutParams paramOne = (ConstraintLayout.LayoutParams) shareTxT.getLayoutParams();
                    paramOne.width = param.width;
                    shareTxT.setLayoutParams(paramOne);

                }

                ImageLoader.LoadImage(getContext(), main.getDefaultLogoUrl(), mainUrlIMG);
                mainUrlIMG.setVisibility(View.VISIBLE);
                mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                mainUrlIMG.setVisibility(View.GONE);
            }
        } else {
            mainUrlIMG.setVisibility(View.INVISIBLE);
        }

        // Only the first note's text is shown.
        final String note;
        List<Note> notes = main.getNotes();
        if (notes != null && notes.size() > 0) {
            note = main.getNotes().get(0).getText();
        } else {
            note = null;
        }

        // Posted so the check runs after layout, when the note has a width and already holds the
        // text set below. The expand arrow is shown only when the text needs more than three
        // lines' width.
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

        if (Utils.checkNotNull(note)) {
            catchup_detail_note_down.setVisibility(View.VISIBLE);
            catchup_detail_note_divider.setVisibility(View.VISIBLE);
            headerNoteTxT.setVisibility(View.VISIBLE);
            headerNoteTxT.setText(note);
        } else {
            headerNoteImg.setVisibility(View.GONE);
        }
        //pattern three
        if (been.getSwitches() != null) {
            // Switch links feed the horizontal list set up in initAdapter.
            specialSwitchLinksAdapter.setDatas(been.getSwitches());
        }

        if (been.getRecommends() != null) {
            programGridViewOne.setVisibility(View.VISIBLE);
            myCatchupsCheckRequest = new MyCatchupsCheckRequest(been.getRecommends());
            List<Catchup> catchups = myListDataManager.request(myCatchupsCheckRequest).getCatchups();
            copyRight = Catchup.makeCopyRightFromPrograms(catchups);

            catchup_recommend.setVisibility(View.VISIBLE);
            gridItemAdapterOne.setDatas(catchups, main.getTitle() );
            gridItemAdapterOne.addLikeArr();
        } else {
            catchup_recommend_linear.setVisibility(View.GONE);
        }

        if (been.getOndemands() != null && been.getOndemands().size() >= 1) {
            // Site 0 fills the fixed row from the layout, and each later site with a non-blank
            // media name gets a row built in code. Rows from an earlier render are removed first,
            // so repeated renders do not stack them. Example: three sites give a two-slot array
            // holding the rows for sites 1 and 2. A later site with blank media gets no row and no
            // URL.
            catch_decommend.setVisibility(View.VISIBLE);
            int demandListSize = been.getOndemands().size();
            onDemandUrls = new String[demandListSize];
            if (onDemandViews != null) {
                for (int i = 0; i < onDemandViews.length; i++) {
                    ad_parent_linear.removeView(onDemandViews[i]);
                }
                onDemandViews = null;
            }
            if (demandListSize >= 2) {
                onDemandViews = new View[demandListSize - 1];
            }
            for (int s = 0; s < demandListSize; s++) {
                OnDemand onDemand = been.getOndemands().get(s);
                if (s >= 1) {
                    if (!Utils.checkNotNull(onDemand.getMedia())) {
                        continue;
                    }

                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    // The built row reuses the fixed row's layout params and background so it
                    // matches in size and look.
                    relativeLayout.setLayoutParams(onDemandAdUrlRelat.getLayoutParams());
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.catch_detail_text));
                    // The tag is the site index, which toAdUrl uses to pick the URL.
                    relativeLayout.setTag(s);
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toAdUrl((int) view.getTag());
                        }
                    });


                    // Media name is centred on one line, with a right margin that leaves room for
                    // the arrow icon added next.
                    final TextView textView = new TextView(getActivity());
                    RelativeLayout.LayoutParams onDemandTxTParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    onDemandTxTParam.rightMargin = UIUtil.dp(25);
                    textView.setLayoutParams(onDemandTxTParam);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getResources().getColor(R.color.ocean_blue));
                    textView.setTextSize(13.4f);
                    textView.setMaxLines(1);
                    textView.setText(onDemand.getMedia());
                    // Posted so the measurement runs after layout; a name wider than one line
                    // drops to 10sp.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(textView, 1)) {
                                textView.setTextSize(10);
                            }
                        }
                    });

                    relativeLayout.addView(textView);
                    ImageView adBt = new ImageView(getActivity());
                    RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(UIUtil.dp(13), UIUtil.dp(13));
                    adParam.addRule(RelativeLayout.CENTER_VERTICAL);
                    adParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    adParam.rightMargin = UIUtil.dp(12);
                    adBt.setLayoutParams(adParam);
                    adBt.setImageResource(R.drawable.go_topic_btn_detailview);
                    relativeLayout.addView(adBt);
                    onDemandViews[s - 1] = relativeLayout;
                    ad_parent_linear.addView(relativeLayout);

                } else {
                    onDemandTxT.setText(onDemand.getTitle());
                    catchup_ad_text.setText(onDemand.getMedia());
                    catchup_ad_text.post(new Runnable() {
                        @Override
                        public void run() {
                            if (judgeFull(catchup_ad_text, 1)) {
                                catchup_ad_text.setTextSize(10);
                            }
                        }
                    });
                    ImageLoader.LoadImage(getContext(), onDemand.getImage(), onDemandAdImg);
                }
                // Runs for site 0 and for each later site that got a row.
                onDemandUrls[s] = onDemand.getUrl();
            }
        }

        if (been.getSocials() != null && been.getSocials().size() >= 1) {
            // Every social entry is stored in the map, but only facebook, twitter and line get a
            // visible icon.
            adShareMap = new HashMap<>();
            main_sns_ad.setVisibility(View.VISIBLE);
            for (int g = 0; g < been.getSocials().size(); g++) {
                List<Social> sites = been.getSocials();
                String key = sites.get(g).getService();
                String value = sites.get(g).getUrl();
                adShareMap.put(key, value);

                if (key.equals(FACEBOOK)) {
                    onDemandAdShareOne.setVisibility(View.VISIBLE);
                } else if (key.equals(TWITTER)) {
                    onDemandAdShareTwo.setVisibility(View.VISIBLE);
                } else if (key.equals(LINE)) {
                    onDemandAdShareThree.setVisibility(View.VISIBLE);
                }
            }
        }

        //bottom
        if (main.getTextbars() != null && main.getTextbars().size() > 0) {
            // The first textbar's non-empty text becomes the expiry line, which is hidden
            // regardless for the "tverlive" player.
            List<Textbar> textbars = main.getTextbars();
            if (textbars.get(0).getText().length() > 0) {
                headerExpireTxT.setVisibility(View.VISIBLE);
                headerExpireTxT.setText(textbars.get(0).getText());
            }
        }
        if ("tverlive".equals(main.getPlayer())) {
            headerExpireTxT.setVisibility(View.GONE);
        }

        // Episodes, then corners, are merged into one list for the lower grid.
        List<Catchup> list = new ArrayList<>();

        if (been.getEpisodes() != null && been.getEpisodes().size() > 0) {
            list.addAll(been.getEpisodes());
        }

        if (been.getCorners() != null && been.getCorners().size() > 0) {
            list.addAll(been.getCorners());
        }

        if (list.size() > 0) {
            catchup_detail_gridview_divider.setVisibility(View.VISIBLE);
            gridItemAdapter.setDatas(list);
        }

        String listCopyRight = "";
        if (main.getImages().size() > 0) {
            listCopyRight = main.getImages().get(0).getRight();
        }

        String catchupLockCopyRight = Catchup.makeCopyRightFromList(list);
        if (catchupLockCopyRight != null && copyRight != null) {
            listCopyRight = catchupLockCopyRight + copyRight + listCopyRight;
        } else if (catchupLockCopyRight != null) {
            listCopyRight = catchupLockCopyRight + listCopyRight;
        } else if (copyRight != null) {
            listCopyRight = copyRight + listCopyRight;
        }

        detail_copyright.setText(listCopyRight);

        if (been.getPersons() != null && been.getPersons().size() > 0) {
            program_detail_person.setVisibility(View.VISIBLE);
            program_detail_tab_scrollview.setVisibility(View.VISIBLE);
            // Cast rows are rebuilt from scratch. Each image is tagged with its index so onClick
            // can find the Person in been.
            scrollLinear.removeAllViews();
            for (int i = 0; i < been.getPersons().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_catchup_recycleritem_three, null);
                TextView personTxt = (TextView) view.findViewById(R.id.catchup_detail_three_txt);
                ImageView personImg = (ImageView) view.findViewById(R.id.catchup_detail_three_img);

                Person person = been.getPersons().get(i);
                if (person.getDefaultImageUrl() != null) {
                    ImageLoader.LoadPersonImage(getContext(), person.getDefaultImageUrl(), personImg);
                } else {
                    Drawable draw = getContext().getResources().getDrawable(R.drawable.person_bg);
                    personImg.setImageDrawable(draw);
                }
                personImg.setTag(i);
                personTxt.setText(person.getName());
                scrollLinear.addView(view);
                personImg.setOnClickListener(this);
            }
        }

        // Auto play runs once. The flags are cleared after the start so later renders, such as
        // after a my-list response, do not restart playback; preRollEnabled is left false.
        if (main != null && autoPlay) {
            if (position != null) {
                VideoInstance.startVideo(getContext(), main, position, preRollEnabled);
            } else {
                VideoInstance.startVideo(getContext(), main, preRollEnabled);
            }
            position = null;
            autoPlay = false;
            preRollEnabled = false;
        }
    }

    /**
     * Reloads the detail after the base class refresh.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        initData();
    }

    /**
     * Creates the two grid adapters, which take this fragment for their listener parameters, and
     * the horizontal switch-link list. refreshNoGAData fills these adapters, so they must exist
     * before the first response is rendered.
     */
    @Override
    protected void initAdapter() {
        gridItemAdapter = new GridItemAdapter(getContext(), this, this);
        gridItemAdapterOne = new GridItemOneAdapter(getContext(), this, this);
        programGridView.setAdapter(gridItemAdapter);
        programGridViewOne.setAdapter(gridItemAdapterOne);
        //pattern
        specialSwitchLinksAdapter = new SpecialSwitchLinksAdapter(getContext());
        specialLinksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        specialLinksRecycler.setAdapter(specialSwitchLinksAdapter);
    }

    /**
     * Dispatches taps by view id. Most handlers read main, which is set once a detail has been
     * rendered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catchup_detail_play:
                if (main != null) {
                    VideoInstance.startVideo(getContext(), main);
                    String val1 = main.getTitle() + " " + main.getSubtitle();
                    String categoryName = "番組詳細(大)";
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), categoryName, "再生ボタンタップ", val1, "");
                }
                break;
            case R.id.catchup_detail_ondemand_url:
                toAdUrl(0);
                break;
            case R.id.catchup_detail_two_shareone:
                showShareUrl(FACEBOOK);
                break;
            case R.id.catchup_detail_two_sharethree:
                showShareUrl(LINE);
                break;
            case R.id.catchup_detail_two_sharetwo:

                showShareUrl(TWITTER);
                break;
            // The share link is the configured share prefix followed by the main item's href; for
            // example, prefix "P" and href "/x" give "P/x".
            case R.id.catchup_link_share:
            case R.id.catchup_header_share_for_special:
                String title = main.getTitle();
                String subTitle = main.getSubtitle();
                String medial = main.getMedia();
                TverConfigLocalStorageManager tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext());
                String configUrl = tverConfigLocalStorageManager.getShareProduction();

                String generalHref = main.getHref();

                String shareUrl = configUrl + generalHref;
                String shareImageUrl = main.getDefaultImageUrl();
                String categoryShare = "シェア";
                CustomDialog.showShareDialog(getActivity(), getContext(), title, subTitle, medial, shareUrl, shareImageUrl, "detail_share");
                String val4 = main.getTitle() + " " + main.getSubtitle();
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), categoryShare, "番組詳細シェア", val4);
                break;
            // Sends delete or add depending on temp, then disables the button until
            // onRequestFinish or an error callback re-enables it. tempLoginStatus marks the next
            // my-list response as this toggle's.
            case R.id.catchup_link_mylist_first_line:
                tempLoginStatus = true;
                if (temp) {
                    myListDataManager.request(myListDataDeleteRequest);

                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "登録解除", null);
                } else {
                    myListDataManager.request(myListDataAddRequest);
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "登録", null);
                }
                catchup_header_txtsix_linear.setEnabled(false);

                break;
            case R.id.catchup_link_official:
                // A non-empty main URL opens outside the app.
                // Otherwise webUrl is the stats URL, which opens in the in-app web view.
                if (Utils.checkNotNull(main.getUrl())) {
                    toUrl(main.getUrl());
                } else {
                    toInnerCommonWeb(webUrl);
                }
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式サイトタップ", "公式サイトタップ", main.getUrl());
                break;
            case R.id.catchup_link_official_gorin:
                if (main.getUrl() != null) {
                    toUrl(main.getUrl());
                }
                break;
            case R.id.catchup_detail_note_show:
                // Expands the note to unlimited lines or collapses it to three, the same limit the
                // expand-arrow check uses.
                if (catchupBNoteBoolean) {

                    headerNoteImg.setImageResource(R.drawable.arrowup_detailview);
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(Integer.MAX_VALUE);
                    catchupBNoteBoolean = false;
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "もっと読むタップ", "もっと読むタップ", null);
                } else {
                    headerNoteImg.setImageResource(R.drawable.arrowdown_detailview);
                    headerNoteTxT.setSingleLine(false);
                    headerNoteTxT.setMaxLines(3);
                    catchupBNoteBoolean = true;
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "閉じるタップ", "閉じるタップ", null);
                }
                break;
            case R.id.catchup_detail_three_img:
                // The tag is the index set when the cast row was built in refreshNoGAData.
                int position = (int) v.getTag();
                Person person = been.getPersons().get(position);
                String personId = person.getPersonId();
                String personName = person.getName();
                toTopic(personId);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "出演者タップ", "出演者タップ", personName);
                break;
            case R.id.detail_for_fifa_img:
                // The image is visible only when this URL is non-blank, and it opens in the in-app
                // view.
                String multiangleVideoUrl = main.getExt().getMultiangleVideoUrl();
                toInnerFIFAWeb(multiangleVideoUrl);
                break;
            case R.id.guide3:
                guide3_image.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Opens on-demand site num when its URL is non-empty, and logs the tap either way. num 0 comes
     * from the fixed row; other values come from a built row's tag.
     */
    private void toAdUrl(int num) {
        if (onDemandUrls[num].length() > 0) {
            toUrl(onDemandUrls[num]);
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "配信サイトへ", "配信サイトへ", onDemandUrls[num]);
    }

    /**
     * Ignores results once the fragment is detached. Episode details are read through the program
     * response type, and the recommendations through the episode type. Special details have no
     * recommendations and fill episodes from the first non-empty of lineups, episodes and corners;
     * for example, empty lineups and two episodes give the two episodes. Either kind follows a
     * redirect by taking its href and requesting again without rendering.
     */
    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        if (!isAdded()) {
            return;
        }

        if (response instanceof EpisodeDetailDataGetResponse) {

            programDetailDataGetResponse = (ProgramDetailDataGetResponse) response;
            Program redirect = programDetailDataGetResponse.getRedirect();
            if (redirect != null) {
                href = redirect.getHref();
                requestData();
                return;
            }
            data.setMain(programDetailDataGetResponse.getMain());
            data.setMyList(programDetailDataGetResponse.getMyList());
            data.setPersons(programDetailDataGetResponse.getPersons());
            data.setOndemands(programDetailDataGetResponse.getOndemands());
            data.setSocials(programDetailDataGetResponse.getSocials());
            data.setEpisodes(programDetailDataGetResponse.getEpisodes());
            data.setCorners(programDetailDataGetResponse.getCorners());

            EpisodeDetailDataGetResponse episodeDetailDataGetResponse = (EpisodeDetailDataGetResponse) programDetailDataGetResponse;
            data.setRecommends(episodeDetailDataGetResponse.getRecommends());
            refreshData(data);
        }

        // A pending toggle flips temp and moves the count locally instead of reloading. Any other
        // my-list response, such as one from add or remove, re-renders the body. Both cases then
        // call Utils.requestMyList.
        if (response instanceof MyListDataResponse) {
            if (tempLoginStatus) {
                //マイリストレスポンス時
                temp = !temp;
                if (temp) {
                    count++;
                    headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
                    catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
                    detail_collection.setVisibility(View.VISIBLE);
                    detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
                } else {
                    // The count is decremented only while non-zero.
                    if (count != 0) {
                        count--;
                    }
                    headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
                    catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_add));
                    detail_collection.setVisibility(View.VISIBLE);
                    detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
                }
                tempLoginStatus = false;
                catchup_header_txtsix_linear.setEnabled(true);
            } else {
                refreshNoGAData();
            }

            Utils.requestMyList();
        }


        if (response instanceof SpecialDetailDataGetResponse) {
            if (response != null) {
                specialDetailDataGetResponse = (SpecialDetailDataGetResponse) response;
                Program redirect = specialDetailDataGetResponse.getRedirect();
                if (redirect != null) {
                    href = redirect.getHref();
                    requestData();
                    return;
                }
                data.setMain(specialDetailDataGetResponse.getMain());
                data.setMyList(specialDetailDataGetResponse.getMyList());
                data.setPersons(specialDetailDataGetResponse.getPersons());

                List<Catchup> lineups = specialDetailDataGetResponse.getLineups();
                List<Catchup> episodes = specialDetailDataGetResponse.getEpisodes();
                List<Catchup> corners = specialDetailDataGetResponse.getCorners();

                if (lineups != null && lineups.size() > 0) {
                    data.setEpisodes(lineups);
                } else if (episodes != null && episodes.size() > 0) {
                    data.setEpisodes(episodes);
                } else if (corners != null && corners.size() > 0) {
                    data.setEpisodes(corners);
                }

                data.setOndemands(specialDetailDataGetResponse.getOndemands());
                data.setSocials(specialDetailDataGetResponse.getSocials());

                // Only special responses set switch links; refreshNoGAData shows them when
                // present.
                data.setSwitches(specialDetailDataGetResponse.getSwitches());
                refreshData(data);
            }
        }

    }

    @Override
    public void onRequestError(DataRequest request) {

        // Both error paths stop the spinner, clear the pending toggle and re-enable the my-list
        // button that a pending toggle had disabled.
        getRefreshView().setRefreshing(false);
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);
    }

    /**
     * Handled the same way as onRequestError.
     */
    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        getRefreshView().setRefreshing(false);
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);
    }


    /**
     * Opens the account URL for the given service and logs it. A service missing from adShareMap,
     * or a map not yet built, does nothing.
     */
    private void showShareUrl(String str) {
        if (adShareMap != null && adShareMap.size() > 0) {
            if (adShareMap.containsKey(str)) {
                String shareUrl = adShareMap.get(str);
                toUrl(shareUrl);
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式アカウントタップ", "公式アカウントタップ", shareUrl);
            }
        }


    }

    //Be full or less(true is full)
    private boolean judgeFull(TextView textView, int maxLine) {
        // Treats the text as one line and compares its drawn width with the content width times
        // maxLine. Example: width 300, padding 10 on each side and maxLine 3 give 840, so text
        // measuring 900 counts as full. The width is read from the view, so callers post this to
        // run after layout.
        float maxWidth = (textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft()) * maxLine;
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        if (textWidth > maxWidth) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * OnLikeStatusListener callback that adds a single program id to the my-list with no person
     * ids. Because tempLoginStatus is false, the response re-renders the body through
     * refreshNoGAData.
     */
    @Override
    public void add(String programId, String personId, int position) {
        ArrayList<String> program_ids = new ArrayList<>();
        program_ids.add(programId);
        ArrayList<String> person_ids = new ArrayList<>();
        person_ids.add(personId);
        myListDataManager.request(new MyListDataAddRequest(program_ids, null));

    }

    /**
     * Deletes a single program id from the my-list; the response is handled the same way as for
     * add.
     */
    @Override
    public void remove(String programId, String personId, int position) {
        ArrayList<String> program_ids = new ArrayList<>();
        program_ids.add(programId);
        ArrayList<String> person_ids = new ArrayList<>();
        person_ids.add(personId);
        myListDataManager.request(new MyListDataDeleteRequest(program_ids, null));

    }

    /**
     * Resume progress as a whole percentage, truncated; for example, position 30 of duration 120
     * gives 25. Without stored resume info, it returns 0.
     */
    public int getProgressStatus(Context mContext, String referenceId) {
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(mContext, referenceId);
        if (resumeInfo != null) {
            return (int) ((float) resumeInfo.getPosition() / (float) resumeInfo.getDuration() * 100.0f);
        } else {
            return 0;
        }

    }
    /**
     * Pull-to-refresh reloads the detail.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_catch_detail_one;
    }

}
