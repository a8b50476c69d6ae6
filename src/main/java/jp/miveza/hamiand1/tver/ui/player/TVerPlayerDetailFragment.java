/*
 * Drives a content detail page with an inline video player, filling it from a detail request and
 * reacting to taps, player and ad events, device rotation and cast sessions. onCreate reads the
 * arguments and registers the detail and my list managers; initView binds views, adds the player
 * fragment and calls requestData. onRequestFinish follows redirects, gathers the response into
 * `data` and hands it to refreshData, which records view analytics and then calls refreshNoGAData
 * to populate the page. Fields such as main, temp, count, isClickFullScreen, mVideoEvent and
 * mAdEvent carry state between these callbacks.
 */
package jp.miveza.hamiand1.tver.ui.player;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.cast.framework.CastSession;
import com.newrelic.videoagent.NewRelicVideoAgent;
import com.newrelic.videoagent.trackers.Exo2TrackerBuilder;

import io.repro.android.Repro;
import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.ViewContentProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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
import jp.co.calsazo.tver.basis.debug.DebugLog;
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
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.fragment.MessageDialogFragment;
import jp.co.zenneno.videoplayerlib.listener.BCPlayerEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener;
import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.QualityType;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseListFragment;
import jp.miveza.hamiand1.cast.castplayer.ChromeCastManager;
import jp.miveza.hamiand1.cast.model.CustomData;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.GridItemAdapter;
import jp.miveza.hamiand1.tver.adapter.GridItemOneAdapter;
import jp.miveza.hamiand1.tver.adapter.SpecialSwitchLinksAdapter;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.catchupdetail.CatchupDetailData;
import jp.miveza.hamiand1.tver.ui.top.TVerTopRootFragment;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;
import jp.miveza.hamiand1.widget.CustomPlayImageView;
import jp.miveza.hamiand1.widget.TverTextHeader;

public class TVerPlayerDetailFragment extends AbsBaseListFragment
        implements View.OnClickListener, DataManagerListener, OnLikeStatusListener, ChromeCastManager.CastSessionListener, IPlayvideoStart {

    private static final String TAG = TVerPlayerDetailFragment.class.getSimpleName();
    /**
     * Service keys shared by the social icons and adShareMap; they are compared with
     * Social.getService() in refreshNoGAData and passed to showShareUrl from onClick.
     */
    public static final String TWITTER = "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String LINE = "line";
    public static final int LINE_NUM = 3;
    /**
     * Key under which SettingLocalStorageManager records that the first-visit guide image of this
     * page has been shown.
     */
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    /**
     * Delay in milliseconds before isFullScreenBtnClickOrientationChange is cleared and the
     * orientation listener re-enabled, so rotations caused by a full screen toggle or a fresh
     * video load are not handled as sensor changes.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;
    private LinearLayout headerEpisodeLinear;
    protected DetailDataManager detailDataManager;
    protected MyListDataManager myListDataManager;
    /**
     * Path sent in DetailDataGetRequest; onRequestFinish replaces it with the redirect target's
     * href before requesting again.
     */
    private String href;
    /**
     * Compared with "link" in refreshNoGAData to choose the large image header instead of the
     * standard one.
     */
    private String hrefLink;
    private boolean isFromImg;
    private String signature;
    private MyCatchupCheckRequest myCatchupCheckRequest;

    /**
     * Set by initVideoContentId and read by loadRemoteMedia to look up the resume position when a
     * cast session starts.
     */
    private String castResumeId;
    /**
     * Set by initCustomData; loadRemoteMedia does nothing while it is null, so it must be supplied
     * before a cast session starts.
     */
    private CustomData customData;
    /**
     * Start position passed to VideoFragmentInstance.startVideo on the automatic start; cleared
     * after use, together with autoPlay and preRollEnabled, so later refreshes do not start
     * playback again.
     */
    private String position;
    private boolean autoPlay;
    private boolean preRollEnabled;
    private boolean isPlayStartNew;
    /**
     * Target URL of each on-demand entry, indexed by its position in the response list; toAdUrl
     * reads it with the tapped index.
     */
    private String[] onDemandUrls;
    /**
     * Rows generated for on-demand entries 1 to n-1, stored at index i-1, so the next refresh can
     * remove them from ad_parent_linear before adding new ones.
     */
    private View[] onDemandViews;
    private View viewHolder;
    private GridView programGridView;
    private GridView programGridViewOne;
    private NestedScrollView scrollview;

    private ConstraintLayout catchup_main_list;
    private TverTextHeader tverTextHeader;
    private TextView catchup_detail_header_txttwo, catchup_header_onlyshare;
    private ImageView headerMediaImg, headerMediaImgNew;

    private TextView headerMediaTxT;
    private TextView headerTitleTxT;
    private TextView copyRight;
    private TextView headerSubTxT;

    private TextView headerSubtitleTxT;
    private RelativeLayout catchup_detail_header;
    private LinearLayout catchup_detail_sub;
    private TextView catchup_recommend;

    private TextView headerNoteTxT;
    private ImageView headerNoteImg;

    private TextView headerMylistTxT;

    private TextView headerExtCatchTxT;
    private ImageView section_caption;
    public ImageView section_image1;
    public ImageView section_image2;
    public ImageView section_image3;
    public ImageView section_image4;
    public ImageView section_image5;
    /**
     * Overlay image views in slot order; refreshNoGAData shows and loads overlay x into entry x.
     */
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();

    private TextView headerExpireTxT;

    private RelativeLayout headerExtCatchDownRelat;
    private TextView onDemandTxT;
    private ImageView onDemandAdImg;
    // share icons (FACEBOOK/TWITTER/LINE)
    private ImageView onDemandAdShareOne, onDemandAdShareTwo, onDemandAdShareThree;
    private TextView shareTxT, mainUrlTxT, catchup_ad_text;
    private ImageView mainUrlIMG;
    private RelativeLayout catup_transparent_header_img;
    private String mainUrl;
    private String webUrl;
    private LinearLayout ll_copyright;

    private LinearLayout catchup_recommend_linear;
    // official account urls keyed by service (FACEBOOK/TWITTER/LINE)
    private HashMap<String, String> adShareMap;

    private LinearLayout catchup_header_txtsix_linear;
    private ImageView detail_collection;
    private TextView catchup_header_txtsix;
    /**
     * My list registration count shown in headerMylistTxT; set from the response in refreshData
     * and then adjusted by one on each confirmed toggle.
     */
    private int count;
    private ImageView catchup_detail_note_show;
    /**
     * True while the note is collapsed to three lines; the note arrow tap flips it and swaps the
     * arrow icon.
     */
    private boolean catchupBNoteBoolean = true;
    private RelativeLayout catchup_detail_header_video;
    private FrameLayout playerContainer;

    private RelativeLayout catchup_detail_header_new;
    private LinearLayout catchup_detail_header_new_parent;

    private GridItemAdapter gridItemAdapter;
    private GridItemOneAdapter gridItemAdapterOne;
    public ImageView catch_detail_overplay;
    private ConstraintLayout catchup_link;

    private RelativeLayout catchup_detail_play_parent;
    private RecyclerView specialLinksRecycler;
    private SpecialSwitchLinksAdapter specialSwitchLinksAdapter;
    private TextView program_detail_person;
    private HorizontalScrollView program_detail_tab_scrollview;
    private LinearLayout scrollLinear;
    private ImageView detail_for_fifa_img, guide3_image;

    private RelativeLayout onDemandAdUrlRelat, catchup_detail_note_down;
    private LinearLayout catchup_linear, llAdCompansion;
    private LinearLayout main_sns_ad;
    private LinearLayout catch_decommend;
    private LinearLayout ad_parent_linear;
    private CustomPlayImageView customPlayImageView;
    private ImageView catchup_detail_two_ad_icon;
    private View catchup_detail_note_divider;

    /**
     * The same list objects are given to the add and delete requests built in refreshNoGAData, and
     * are refilled with the my list id of the main item.
     */
    private ArrayList<String> programId = new ArrayList<>();
    private ArrayList<String> personId = new ArrayList<>();

    private View catchup_detail_gridview_divider;

    // whether the program is registered in the my list
    private Boolean temp = false;
    /**
     * Gates the view tracking in refreshData; only the catchup branch sets it to false after
     * sending.
     */
    private boolean onlyDetailGA = true;
    /**
     * True from a my list tap until its response or error, so onRequestFinish can tell the page's
     * own toggle apart from other MyListDataResponse results, which only trigger refreshNoGAData.
     */
    private boolean tempLoginStatus = false;

    private ChromeCastManager chromeCastManager;
    private OrientationEventListener orientationEventListener;
    /**
     * While true, sensor events are ignored; set by a full screen tap, onDestroy and
     * clearChromeCastAndBCPlayer, and cleared after MSEC_ORIENTATION_CHANGE_DELAY.
     */
    private boolean isFullScreenBtnClickOrientationChange;
    /**
     * Set while one sensor change is being applied and cleared one second later, so a burst of
     * sensor readings causes a single layout change.
     */
    private boolean isOrientationChange;
    /**
     * True when no video is showing (closed, completed or moved to a cast device); sensor
     * rotations are ignored then.
     */
    private boolean isCloseVideo = false;

    private ImageView headerNoteShowImg;

    private static int COMPANION_AD_VIEW_SIZE_WIDTH = 300;
    private static int COMPANION_AD_VIEW_SIZE_HEIGHT = 60;
    private FrameLayout companionAdFrame;
    private MyListDataAddRequest myListDataAddRequest;
    private MyListDataDeleteRequest myListDataDeleteRequest;
    private MyCatchupsCheckRequest myCatchupsCheckRequest;
    private ProgramDetailDataGetResponse programDetailDataGetResponse;
    private SpecialDetailDataGetResponse specialDetailDataGetResponse;


    /**
     * data is the container filled by onRequestFinish; been is the container refreshData last
     * received and is reused by refreshNoGAData and the click handlers.
     */
    private CatchupDetailData been, data;
    /**
     * Main item after the my list check in refreshData and refreshNoGAData; most handlers
     * dereference it and so run only after data has loaded.
     */
    private Catchup main;

    /**
     * Share URL pointing at the current playback position, built in onShareClick and read when a
     * share target is chosen.
     */
    private String sceneShareUrl = "";
    /**
     * Lineup and popular lists from a special detail response; one of them may become the episode
     * list of the page.
     */
    private List<Catchup> mLineups = new ArrayList<>();
    private List<Catchup> mPopulars = new ArrayList<>();

    private BCVideoPlayerFragment bcVideoPlayerFragment;
    /**
     * Pending task that opens the expanded cast controller; kept so onDestroy can cancel it.
     */
    private Runnable mShowControllerRunnable;
    private Handler mShowControllerHandler;

    /**
     * True while the player is full screen; setTable reads it together with the last video and ad
     * events.
     */
    private boolean isClickFullScreen = false;

    /**
     * Companion ads show only for items whose service is present and is neither "ts_gorin" nor
     * "ts_nhk", whose player is not "tverlive", and that are neither live nor simul. main must be
     * set, and a present service needs a non-null player since equals is called on it.
     */
    private boolean isShowCompanion() {
        return Utils.checkNotNull(main.getService()) && !main.getService().equals("ts_gorin")
                && !main.getService().equals("ts_nhk")
                && !main.getPlayer().equals("tverlive")
                && !main.isBoolLive()
                && !main.isSimul();
    }

    /**
     * Packs the arguments into a Bundle under the keys onCreate reads, so the values survive
     * fragment re-creation.
     */
    public static TVerPlayerDetailFragment newInstance(
            String hrefNew, String href, boolean autoPlay, String position,
            String signature, boolean preRollEnabled, boolean isImg, boolean isNew) {
        TVerPlayerDetailFragment catchupDetailFragment = new TVerPlayerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("href_new", hrefNew);
        bundle.putString("href", href);
        bundle.putBoolean("auto_play", autoPlay);
        bundle.putString("position", position);
        bundle.putString("signature", signature);
        bundle.putBoolean("is_img", isImg);
        bundle.putBoolean("is_new", isNew);
        bundle.putBoolean("pre_roll_enabled", preRollEnabled);
        catchupDetailFragment.setArguments(bundle);
        return catchupDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Sensor handling starts unblocked on each creation.
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        // The data managers are only created when arguments exist; requestData and the my list
        // calls depend on them.
        Bundle args = getArguments();
        if (args != null) {
            hrefLink = args.getString("href_new", null);
            href = args.getString("href", null);
            autoPlay = args.getBoolean("auto_play", false);
            position = args.getString("position", null);
            signature = args.getString("signature", null);
            isFromImg = args.getBoolean("is_img", false);
            // Defaults: is_new and pre_roll_enabled default to true, the other flags to false.
            isPlayStartNew = args.getBoolean("is_new", true);
            preRollEnabled = args.getBoolean("pre_roll_enabled", true);
            detailDataManager = new DetailDataManager(MainTabActivity.mainTabActivity.getApplicationContext());
            myListDataManager = new MyListDataManager(MainTabActivity.mainTabActivity.getApplicationContext());
            detailDataManager.addDataManagerListener(this);
            myListDataManager.addDataManagerListener(this);
        }
        // Tracks the tap only when the page is opened inside TVerTopRootFragment while the
        // activity's currTab is 2.
        if (getParentFragment() instanceof TVerTopRootFragment && ((MainTabActivity) MainTabActivity.mainTabActivity).currTab == 2) {
            Repro.track("【タップ】HOMEコンテンツ_いずれか");
            DebugLog.d("dbg", "【タップ】HOMEコンテンツ_いずれか");
        }
    }

    /**
     * Binds every view, attaches click handling, builds the sensor listener, registers with the
     * cast manager, embeds the player fragment, lays out for the current orientation and starts
     * the detail request, in that order, since requestData's response fills views bound here.
     */
    @Override
    protected void initView(View initVIew) {
        viewHolder = initVIew;
        catchup_main_list = viewHolder.findViewById(R.id.catchup_links_constraint_layout);
        tverTextHeader = viewHolder.findViewById(R.id.tverTextHeader);
        catchup_detail_header_txttwo = viewHolder.findViewById(R.id.catchup_detail_header_txt_second);
        catchup_header_onlyshare = viewHolder.findViewById(R.id.catchup_header_share_for_special);
        catchup_ad_text = viewHolder.findViewById(R.id.catchup_ad_text);
        catchup_detail_header = viewHolder.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_new_parent = viewHolder.findViewById(R.id.catchup_detail_header_new_parent);
        catchup_detail_header_new = viewHolder.findViewById(R.id.catchup_detail_header_new);
        catchup_detail_header_video = viewHolder.findViewById(R.id.catchup_detail_header_video);
        catchup_detail_two_ad_icon = viewHolder.findViewById(R.id.catchup_detail_two_ad_icon);
        catchup_detail_gridview_divider = viewHolder.findViewById(R.id.catchup_detail_gridview_divider);
        catchup_detail_note_divider = viewHolder.findViewById(R.id.catchup_detail_note_divider);
        catchup_header_txtsix_linear = viewHolder.findViewById(R.id.catchup_link_mylist_first_line);
        section_image1 = viewHolder.findViewById(R.id.section_image1);
        catch_detail_overplay = viewHolder.findViewById(R.id.catch_detail_overplay);
        catchup_detail_note_show = viewHolder.findViewById(R.id.catchup_detail_note_show);
        scrollview = viewHolder.findViewById(R.id.detail_scrollview);
        programGridView = viewHolder.findViewById(R.id.catchup_detail_gridview);
        programGridViewOne = viewHolder.findViewById(R.id.catchup_detail_gridviewone);
        headerMediaImg = viewHolder.findViewById(R.id.catchup_detail_header_img);
        headerMediaImgNew = viewHolder.findViewById(R.id.catchup_detail_header_img_new);
        companionAdFrame = viewHolder.findViewById(R.id.companion_ad_frame_layout);
        headerMediaTxT = viewHolder.findViewById(R.id.catchup_detail_media);
        detail_collection = viewHolder.findViewById(R.id.catchup_link_mylist_icon);
        headerTitleTxT = viewHolder.findViewById(R.id.catchup_detail_header_txt_first);
        catchup_header_txtsix = viewHolder.findViewById(R.id.catchup_link_add_mylist);
        headerSubTxT = viewHolder.findViewById(R.id.catchup_subtitle);
        headerSubtitleTxT = viewHolder.findViewById(R.id.catchup_detail_subtitle);
        ll_copyright = viewHolder.findViewById(R.id.ll_copyright);
        copyRight = viewHolder.findViewById(R.id.detail_copyright);
        catchup_detail_sub = viewHolder.findViewById(R.id.catchup_detail_sub);
        catchup_recommend_linear = viewHolder.findViewById(R.id.catchup_recommend_linear);
        headerNoteTxT = viewHolder.findViewById(R.id.catchup_detail_note);
        headerNoteImg = viewHolder.findViewById(R.id.catchup_detail_note_show);
        headerMylistTxT = viewHolder.findViewById(R.id.catchup_detail_mylist);
        headerExtCatchTxT = viewHolder.findViewById(R.id.catchup_detail_header_ext_catch);
        section_caption = viewHolder.findViewById(R.id.section_content_caption);
        headerExpireTxT = viewHolder.findViewById(R.id.catchup_detail_expire);
        headerEpisodeLinear = viewHolder.findViewById(R.id.catchup_detail_episode_linear);
        scrollLinear = viewHolder.findViewById(R.id.catchup_detail_tab_scrolllinear);
        headerExtCatchDownRelat = (RelativeLayout) viewHolder.findViewById(R.id.catchup_link_mylist_layout);
        onDemandTxT = (TextView) viewHolder.findViewById(R.id.catchup_detail_two_txtfour);
        onDemandAdImg = (ImageView) viewHolder.findViewById(R.id.catchup_detail_two_ad);
        onDemandAdShareOne = (ImageView) viewHolder.findViewById(R.id.catchup_detail_two_shareone);
        onDemandAdShareTwo = (ImageView) viewHolder.findViewById(R.id.catchup_detail_two_sharetwo);
        onDemandAdShareThree = (ImageView) viewHolder.findViewById(R.id.catchup_detail_two_sharethree);
        shareTxT = (TextView) viewHolder.findViewById(R.id.catchup_link_share);
        mainUrlTxT = (TextView) viewHolder.findViewById(R.id.catchup_link_official);
        mainUrlIMG = (ImageView) viewHolder.findViewById(R.id.catchup_link_official_gorin);
        catchup_recommend = (TextView) viewHolder.findViewById(R.id.catchup_recommend);

        main_sns_ad = viewHolder.findViewById(R.id.main_sns_ad);
        customPlayImageView = (CustomPlayImageView) viewHolder.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_parent = (RelativeLayout) viewHolder.findViewById(R.id.catchup_detail_play_parent);
        catchup_detail_note_down = (RelativeLayout) viewHolder.findViewById(R.id.catchup_detail_note_down);
        catup_transparent_header_img = viewHolder.findViewById(R.id.catup_transparent_header_img);
        specialLinksRecycler = viewHolder.findViewById(R.id.special_links_recycler);
        program_detail_person = viewHolder.findViewById(R.id.program_detail_person);
        program_detail_tab_scrollview = viewHolder.findViewById(R.id.program_detail_tab_scrollview);
        detail_for_fifa_img = viewHolder.findViewById(R.id.detail_for_fifa_img);
        guide3_image = viewHolder.findViewById(R.id.guide3);


        catchup_linear = viewHolder.findViewById(R.id.catchup_description_linear_layout);
        catchup_link = viewHolder.findViewById(R.id.catchup_link_official_layout);
        // Rebuilt on each initView so the entries refer to the current view tree; refreshNoGAData
        // indexes it by overlay position.
        mask_Arr1.clear();
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image5));
        mask_Arr1.add((ImageView) viewHolder.findViewById(R.id.section_image5));
        // All clickable views share this fragment's onClick, which dispatches on the view id.
        tverTextHeader.showBack(true);
        customPlayImageView.setOnClickListener(this);
        shareTxT.setOnClickListener(this);
        catchup_header_onlyshare.setOnClickListener(this);
        mainUrlTxT.setOnClickListener(this);
        mainUrlIMG.setOnClickListener(this);
        onDemandAdShareOne.setOnClickListener(this);
        onDemandAdShareTwo.setOnClickListener(this);
        onDemandAdShareThree.setOnClickListener(this);
        catchup_header_txtsix_linear.setOnClickListener(this);
        catch_decommend = (LinearLayout) viewHolder.findViewById(R.id.catch_decommend);
        ad_parent_linear = (LinearLayout) viewHolder.findViewById(R.id.ad_parent_linear);

        onDemandAdUrlRelat = (RelativeLayout) viewHolder.findViewById(R.id.catchup_detail_ondemand_url);
        onDemandAdUrlRelat.setOnClickListener(this);

        headerNoteImg.setOnClickListener(this);
        guide3_image.setOnClickListener(this);
        detail_for_fifa_img.setOnClickListener(this);

        // hidden until the detail data has been loaded
        scrollview.setVisibility(View.INVISIBLE);
        SettingLocalStorageManager instance = SettingLocalStorageManager.getInstance(MainTabActivity.mainTabActivity.getApplicationContext());
        boolean checkedGuide = instance.checkPageGuidePopupWatched(PAGE_GUIDE_POPUP_NAME);

        // Maps device rotation to an activity orientation request while a video is showing.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int o) {
                // ignore sensor changes right after a full screen toggle, while a change is in progress,
                // under rotation lock, when no video is playing, or while the orientation is unknown
                if (isFullScreenBtnClickOrientationChange || isOrientationChange
                        || UIUtil.isRotationLock(MainTabActivity.mainTabActivity)
                        || isCloseVideo || o == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }

                // Blocks further events until the one-second task below clears the flag.
                isOrientationChange = true;
                boolean portrait = isPortrait(o);
                // Tablets let the sensor choose freely; phones are held to the landscape or
                // portrait sensor variant matching the reading, e.g. 100 degrees gives
                // SENSOR_LANDSCAPE and 10 gives SENSOR_PORTRAIT.
                if (UIUtil.isTabletDevice()) {
                    ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else {
                    if (!portrait) {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                }

                DebugLog.d(TAG, "onOrientationChanged=" + o);
                // Relays the raw degrees so setTable can lay out the player for the same reading.
                setTable(o);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isOrientationChange = false;
                    }
                }, 1000L);
            }
        };

        // The cast manager is application wide; the listener registered here is removed again in
        // onDestroy.
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);
        chromeCastManager.setIShiftLayoutMiniControl(new ChromeCastManager.IShiftLayoutMiniControl() {
            @Override
            public void onShiftLayoutMiniControl(boolean isShow) {
                // The cast button moves back to its initial position when the mini controller
                // hides and is shifted while it shows.
                changePositionOfCast(!isShow);
            }
        });

        // Listeners are attached before the fragment is added so no early player event is missed.
        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);
        // The container gets a generated id because the fragment transaction places the player by
        // container id.
        playerContainer = new FrameLayout(getContext());
        playerContainer.setId(View.generateViewId());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        catchup_detail_header_video.addView(playerContainer);
        // The platform FragmentManager of the activity hosts the player; commit runs
        // asynchronously, and onDestroy removes the fragment through the same manager.
        FragmentManager fragmentManager = MainTabActivity.mainTabActivity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(playerContainer.getId(), bcVideoPlayerFragment);
        fragmentTransaction.commit();

        // show the page guide only the first time
        if (!checkedGuide) {
            instance.saveWatchedPageGuidePopup(PAGE_GUIDE_POPUP_NAME);
            guide3_image.setVisibility(View.VISIBLE);
        }
        // 90 and 0 are sample sensor angles that isPortrait reads as landscape and portrait, so
        // the first layout matches the current configuration.
        if (UIUtil.isLandscape()) {
            setTable(90);
        } else {
            setTable(0);
        }
        // The response arrives in onRequestFinish, which fills the page.
        requestData();
    }

    // Lays out the player area for the given sensor orientation in degrees.
    private void setTable(int orientation) {
        // Returns while the fragment has no context, since the layout below needs resources.
        if (getContext() == null) {
            return;
        }
        DebugLog.d(TAG, "setTable's orientation=" + orientation);
        // Landscape reading; the tablet inline case sizes a 16:9 player, the rest makes the player
        // fill the screen.
        if (!isPortrait(orientation)) {
            // tablets keep the inline layout unless a full screen video or ad is playing
            if (UIUtil.isTabletDevice() && (!isClickFullScreen || (mVideoEvent == null || BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)
                    && (mAdEvent == null || BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                // Tablet inline landscape: header, scroll content and cast button stay visible and
                // the player takes half the landscape width less 200 px.
                setCastVisiable(true);
                tverTextHeader.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                // For example a landscape width of 2000 gives height (2000 - 200) / 2 = 900 and
                // width 900 * 16 / 9 = 1600.
                int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
                int width = height * 16 / 9;
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                playerContainer.setLayoutParams(relativeLayoutParams);
                playerContainer.invalidate();
                catchup_detail_header_video.setLayoutParams(layoutParams);
                catchup_detail_header_video.invalidate();
                catchup_detail_header.setLayoutParams(layoutParams);
                catchup_detail_header.invalidate();
                catchup_detail_header_new.setLayoutParams(layoutParams);
                catchup_detail_header_new.invalidate();
            } else {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
                // Phone landscape, or tablet landscape in full screen during a loaded, started or
                // resumed video or a started or resumed ad: the page and cast button are hidden
                // and the player fills the parent.
                setCastVisiable(false);
                tverTextHeader.setVisibility(View.GONE);
                scrollview.setVisibility(View.GONE);
                setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);
            }

            // The companion frame is sized for the orientation just laid out.
            setLayoutCompanionFrame(true);
        } else {
            // Tablet portrait outside full screen playback keeps the player at the width of the
            // screen and the height from getHigthOfVideo.
            if (UIUtil.isTabletDevice() && (!isClickFullScreen || (mVideoEvent == null || BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)
                    && (mAdEvent == null || BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
                playerContainer.setLayoutParams(relativeLayoutParams);
                playerContainer.invalidate();
                catchup_detail_header_video.setLayoutParams(layoutParams);
                catchup_detail_header.setLayoutParams(layoutParams);
                catchup_detail_header_new.setLayoutParams(layoutParams);
                catchup_detail_header_video.invalidate();
                catchup_detail_header.invalidate();
            } else {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
                // Phone portrait, or tablet portrait during full screen playback: the page returns
                // to the inline layout.
                setCastVisiable(true);
                tverTextHeader.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                setCatchupLayout(getHigthOfVideo());
            }

            setLayoutCompanionFrame(false);
        }

        // Tablets enable the listener on every layout pass; loadVideoContent and refreshNoGAData
        // enable it after a delay.
        if (UIUtil.isTabletDevice()) {
            orientationEventListener.enable();
        }

        // On tablets the multi-angle image is 300 dp wide and the recommendation grid has 5
        // columns in landscape and 4 in portrait; phones use the full width.
        ViewGroup.LayoutParams layoutParams = detail_for_fifa_img.getLayoutParams();
        if (UIUtil.isTabletDevice()) {
            layoutParams.width = ScreenUtils.dip2px(this.getContext(), 300);
            if (UIUtil.isLandscape()) {
                programGridViewOne.setNumColumns(5);
            } else {
                programGridViewOne.setNumColumns(4);
            }
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        detail_for_fifa_img.setLayoutParams(layoutParams);

        // main is null before the first response, so the cast state is only adjusted once data has
        // loaded.
        if (main != null && !main.getCast()) {
            setCastEnable(false);
        }
    }

    /**
     * Gives the player, its video area and the standard header the same full-width height, e.g.
     * MATCH_PARENT for full screen or the inline video height.
     */
    private void setCatchupLayout(int height) {
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        playerContainer.setLayoutParams(relativeLayoutParams);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(layoutParams);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(layoutParams);
        catchup_detail_header.invalidate();
    }

    /**
     * Asks the activity to show the cast button each time the page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(true, true);
        }
    }

    /**
     * A new container per request means a redirect starts from empty data rather than mixing two
     * responses.
     */
    private void requestData() {
        data = new CatchupDetailData();
        DetailDataGetRequest req = new DetailDataGetRequest(href);
        detailDataManager.request(req);
    }

    /**
     * Shows the loaded detail and sends the page view analytics, then delegates the rest of the
     * page to refreshNoGAData. been must hold a main item; when the my list check returns no item,
     * the page is closed with a back press.
     */
    public void refreshData(final CatchupDetailData been) {

        this.been = been;
        catchup_header_txtsix_linear.setEnabled(true);
        // The main item is resolved through a my list check, which returns the catchup together
        // with its registration state used below.
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());
        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();

        if (main == null) {
            shareTxT.setVisibility(View.INVISIBLE);
            getActivity().onBackPressed();
            return;
        }

        // The cast button is disabled for items that cannot be cast.
        if (!main.getCast()) {
            setCastEnable(false);
        }

        scrollview.setVisibility(View.VISIBLE);
        // Corners, features and specials have no play area; their title goes into the second
        // header text and the page header.
        if (main.isTypeCorner() || main.isTypeFeature() || main.isTypeSpecial()) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) catchup_linear.getLayoutParams();
            linearLayoutParams.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            catchup_linear.setLayoutParams(linearLayoutParams);
            if (main.getTitle() != null) {
                catchup_detail_header_txttwo.setVisibility(View.VISIBLE);
                catchup_detail_header_txttwo.setText(main.getTitle());
                tverTextHeader.setTitle(main.getTitle());
            }

            catchup_detail_play_parent.setVisibility(View.GONE);
            catup_transparent_header_img.setVisibility(View.GONE);

            // Gives the subtitle equal side margins and no bottom margin.
            linearLayoutParams = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
            linearLayoutParams.rightMargin = linearLayoutParams.leftMargin;
            linearLayoutParams.bottomMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 0);
            headerSubTxT.setLayoutParams(linearLayoutParams);

            if (onlyDetailGA) {
                AdjustEvent adEvent = new AdjustEvent("atmd5d");
                adEvent.addCallbackParameter("uuid", Utils.getUUID());
                adEvent.addCallbackParameter("prgm_id", main.getProgramId());
                adEvent.addPartnerParameter("prgm_id", main.getProgramId());
                adEvent.addCallbackParameter("prgm_name", main.getTitle());
                adEvent.addPartnerParameter("prgm_name", main.getTitle());
                adEvent.addCallbackParameter("genre_id", "");
                adEvent.addPartnerParameter("genre_id", "");
                adEvent.addCallbackParameter("genre_name", "");
                adEvent.addPartnerParameter("genre_name", "");
                // Each performer adds its own talent parameters, so an item with several
                // performers repeats these keys.
                if (data.getPersons() != null && data.getPersons().size() > 0) {
                    for (Person person : data.getPersons()) {
                        adEvent.addCallbackParameter("talent_id", person.getPersonId());
                        adEvent.addPartnerParameter("talent_id", person.getPersonId());
                        adEvent.addCallbackParameter("talent_name", person.getName());
                        adEvent.addPartnerParameter("talent_name", person.getName());
                    }
                }
                // prgm_length carries the playback progress in percent from getProgressStatus, not
                // a length.
                adEvent.addCallbackParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
                adEvent.addPartnerParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
                Adjust.trackEvent(adEvent);


                ViewContentProperties viewContentProperties = new ViewContentProperties();
                viewContentProperties.setContentCategory("");
                // Double-brace initialisation creates an anonymous HashMap subclass holding the
                // title and an empty category.
                viewContentProperties.setExtras(new HashMap<String, Object>() {{
                    put("title", main.getTitle());
                    put("content_category", "");
                }});
                Repro.trackViewContent(main.getProgramId(), viewContentProperties);

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "特集詳細", "特集詳細表示", main.getTitle() + " " + main.getType(), "特集詳細 " + main.getHref());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_SPECIAL, "特集詳細", "特集詳細表示", main.getTitle() + " " + main.getType(), "特集詳細 " + FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            }

        } else if (main.isTypeCatchup()) {

            // Catchup items show the play area; the title goes into the second header text when
            // there is no player and into the first otherwise.
            catchup_detail_play_parent.setVisibility(View.VISIBLE);

            if (main.getPlayer() == null || main.getPlayer().length() == 0) {
                if (main.getTitle() != null) {
                    catchup_detail_header_txttwo.setVisibility(View.VISIBLE);
                    catchup_detail_header_txttwo.setText(main.getTitle());
                    tverTextHeader.setTitle(main.getTitle());
                }
            } else {
                if (main.getTitle() != null) {
                    headerTitleTxT.setVisibility(View.VISIBLE);
                    headerTitleTxT.setText(main.getTitle());
                    tverTextHeader.setTitle(main.getTitle());
                }
            }
            if (onlyDetailGA) {
                AdjustEvent adEvent = new AdjustEvent("atmd5d");
                adEvent.addCallbackParameter("uuid", Utils.getUUID());
                adEvent.addCallbackParameter("prgm_id", main.getProgramId());
                adEvent.addPartnerParameter("prgm_id", main.getProgramId());
                adEvent.addCallbackParameter("prgm_name", main.getTitle());
                adEvent.addPartnerParameter("prgm_name", main.getTitle());
                adEvent.addCallbackParameter("genre_id", "");
                adEvent.addPartnerParameter("genre_id", "");
                adEvent.addCallbackParameter("genre_name", "");
                adEvent.addPartnerParameter("genre_name", "");
                if (data.getPersons() != null && data.getPersons().size() > 0) {
                    for (Person person : data.getPersons()) {
                        adEvent.addCallbackParameter("talent_id", person.getPersonId());
                        adEvent.addPartnerParameter("talent_id", person.getPersonId());
                        adEvent.addCallbackParameter("talent_name", person.getName());
                        adEvent.addPartnerParameter("talent_name", person.getName());
                    }
                }
                adEvent.addCallbackParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
                adEvent.addPartnerParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
                Adjust.trackEvent(adEvent);

                ViewContentProperties viewContentProperties = new ViewContentProperties();
                viewContentProperties.setContentCategory("");
                viewContentProperties.setExtras(new HashMap<String, Object>() {{
                    put("title", main.getTitle());
                    put("content_category", "");
                }});
                Repro.trackViewContent(main.getProgramId(), viewContentProperties);

                GoogleAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, "番組詳細", "番組詳細表示", main.getTitle() + " " + main.getType(), "番組詳細 " + main.getHref());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, FirebaseAnalyticsEvent.SCREENVIEW_CHANNELGUIDEDETAIL_DELIVER, null, null, null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_DETAIL_CLICK, "番組詳細", "番組詳細表示", main.getTitle() + " " + main.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
                // Later calls of refreshData for this page skip this tracking.
                onlyDetailGA = false;
            }
        }

        // Shows the default banner up front; notifyCompanionAdView replaces it when an ad supplies
        // a companion view.
        if (isShowCompanion()) {
            addCompanionDefault();
        }
        // The assignment inside the condition stores the registration state in temp, which the my
        // list tap reads to choose add or delete.
        if (temp = main.isMyListRegistered()) {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
        } else {
            detail_collection.setVisibility(View.VISIBLE);
            detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
            catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_add));
        }
        // Without my list data the count row keeps its current visibility and count is unchanged.
        if (been.getMyList() != null) {
            count = been.getMyList().getCount();
            headerExtCatchDownRelat.setVisibility(View.VISIBLE);
            headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
        }
        refreshNoGAData();
    }

    /**
     * Fills the page from been without sending analytics; it also runs on my list responses that
     * did not come from the page's own toggle, so every step must be repeatable.
     */
    public void refreshNoGAData() {
        myCatchupCheckRequest = new MyCatchupCheckRequest(been.getMain());
        main = myListDataManager.request(myCatchupCheckRequest).getCatchup();

        if (main == null) return;

        // The play button shows how far the item was watched, e.g. 25 for a quarter.
        int progress = getProgressStatus(getContext(), main.getReferenceId());
        customPlayImageView.setProgress(progress);
        if (main.getPlayer() == null || main.getPlayer().isEmpty()) {
            customPlayImageView.setVisibility(View.GONE);
        }
        ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), section_image1);
        // Overlays map by index onto mask_Arr1, so the list can hold at most as many overlays as
        // mask_Arr1 has entries; a "soon" overlay makes the main image unclickable.
        if (main.getOverlays() != null && main.getOverlays().size() > 0) {
            for (int x = 0; x < main.getOverlays().size(); x++) {
                Overlay bean = main.getOverlays().get(x);
                if (bean.getType().equals("soon")) {
                    section_image1.setClickable(false);
                }
                mask_Arr1.get(x).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), bean.getLarge(), mask_Arr1.get(x));
            }
        }
        // The caption icon follows the ext caption flag only when a subtitle is present.
        if (main.getSubtitle() != null) {
            headerSubTxT.setVisibility(View.VISIBLE);
            if (null != main.getExt() && main.getExt().getIsCaption()) {
                section_caption.setVisibility(View.VISIBLE);
            } else {
                section_caption.setVisibility(View.GONE);
            }
            headerSubTxT.setText(main.getSubtitle());
        }
        // New request objects are built on each refresh around the shared id lists; the my list
        // row is hidden when the item has no my list id.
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

            // the program url takes precedence over the stats url
            if (!Utils.checkNotNull(mainUrl) && !Utils.checkNotNull(statsUrl)) {
                mainUrlTxT.setVisibility(View.INVISIBLE);
            } else {
                // When both URLs exist the later assignment wins, e.g. mainUrl "a" and statsUrl
                // "b" leave webUrl as "a".
                if (Utils.checkNotNull(statsUrl)) {
                    webUrl = statsUrl;
                }
                if (Utils.checkNotNull(mainUrl)) {
                    webUrl = mainUrl;
                }
                mainUrlTxT.setVisibility(View.VISIBLE);
            }
            // A site catch line switches the official link label; a stats URL then overrides that
            // label.
            if (Utils.checkNotNull(ext.getSiteCatch())) {
                headerExtCatchTxT.setVisibility(View.VISIBLE);
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_one));
                headerExtCatchTxT.setText(main.getExt().getSiteCatch());
            }
            if (Utils.checkNotNull(ext.getStatsUrl())) {
                mainUrlTxT.setText(getResources().getString(R.string.detail_site_FIFA));
            }
            // The multi-angle image only appears when a multi-angle URL is present; its tap opens
            // that URL.
            if (Utils.checkNotNull(ext.getMultiangleVideoUrl())) {
                detail_for_fifa_img.setVisibility(View.VISIBLE);
            }
        }

        // with neither my list nor official site, only the share button is shown
        if (headerExtCatchDownRelat.getVisibility() != View.VISIBLE
                && mainUrlTxT.getVisibility() != View.VISIBLE) {
            catchup_main_list.setVisibility(View.GONE);
            catchup_header_onlyshare.setVisibility(View.VISIBLE);
        }

        // The ext catch line fills the sub area below the header.
        if (null != ext && Utils.checkNotNull(ext.getExtCatch())) {
            catchup_detail_sub.setVisibility(View.VISIBLE);
            headerSubtitleTxT.setText(main.getExt().getExtCatch());
        }
        // && binds tighter than ||, so the large image header is used either when hrefLink is
        // "link" or for any special item.
        if (null != hrefLink && hrefLink.equals("link") || main.isTypeSpecial()) {
            catchup_detail_header.setVisibility(View.GONE);
            catchup_detail_header_new.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams pamas;
            if (UIUtil.isTabletDevice()) {
                pamas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                pamas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
            }
            catchup_detail_header_new.setLayoutParams(pamas);
            if (UIUtil.isTabletDevice()) {
                catchup_detail_header_new.invalidate();
                catchup_detail_header_new_parent.invalidate();
                headerMediaImgNew.invalidate();
            }
            ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), headerMediaImgNew);
            // Tablets re-enable sensor handling MSEC_ORIENTATION_CHANGE_DELAY later, if the
            // fragment is still attached.
            Handler handler;
            if (UIUtil.isTabletDevice()) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFullScreenBtnClickOrientationChange = false;
                        if (orientationEventListener != null && isAdded()) {
                            orientationEventListener.enable();
                        }
                    }
                }, MSEC_ORIENTATION_CHANGE_DELAY);
            }
        } else {
            // The standard header shows only while the video area is hidden, so an inline player
            // is not covered.
            ImageLoader.LoadImage(getContext(), main.getDefaultImageUrl(), headerMediaImg);
            if (catchup_detail_header_video.getVisibility() != View.VISIBLE)
                catchup_detail_header.setVisibility(View.VISIBLE);
            else
                catchup_detail_header.setVisibility(View.GONE);
            catchup_detail_header_new.setVisibility(View.GONE);
        }
        // media and date must be non-null; with media "M" and date "D" the text is "M D", with
        // empty media just "D".
        if (main.getMedia().length() > 0 || main.getDate().length() > 0) {
            headerMediaTxT.setVisibility(View.VISIBLE);
            if (main.getMedia().length() > 0) {
                headerMediaTxT.setText(main.getMedia() + " " + main.getDate());
            } else {
                headerMediaTxT.setText(main.getDate());
            }
        }

        shareTxT.setVisibility(View.VISIBLE);
        // An item URL makes the official link visible even when the ext block hid it above.
        if (Utils.checkNotNull(main.getUrl())) {
            mainUrlTxT.setVisibility(View.VISIBLE);

            String service = main.getService();
            // programs of the "ts_gorin" service show a logo instead of the official site text
            if (Utils.checkNotNull(service) && service.equals("ts_gorin")) {
                // Without a my list id the my list row is removed and the share button is given
                // the logo's width so the row stays balanced.
                if (main.getMylistId() != null && main.getMylistId().length() > 0) {
                    programId.clear();
                    personId.clear();
                    programId.add(main.getMylistId());
                } else {
                    headerExtCatchDownRelat.setVisibility(View.GONE);
                    LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) headerSubTxT.getLayoutParams();
                    margin.rightMargin = margin.leftMargin;
                    headerSubTxT.setLayoutParams(margin);
                    ConstraintLayout.LayoutParams margin1 = (ConstraintLayout.LayoutParams) mainUrlIMG.getLayoutParams();
                    ConstraintLayout.LayoutParams margin2 = (ConstraintLayout.LayoutParams) shareTxT.getLayoutParams();
                    margin2.width = margin1.width;
                    shareTxT.setLayoutParams(margin2);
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
        List<Note> notes = main.getNotes();
        String headerNote = null;
        if (notes != null && notes.size() > 0) {
            headerNote = notes.get(0).getText();
        }

        // Posted so it runs after this method returns and after the text set below is in place.
        headerNoteTxT.post(new Runnable() {
            @Override
            public void run() {

                // the expand button is only needed when the note exceeds three lines
                boolean full = judgeFull(headerNoteTxT, 3);

                if (full) {
                    catchup_detail_note_show.setVisibility(View.VISIBLE);
                } else {
                    catchup_detail_note_show.setVisibility(View.GONE);
                }
            }
        });

        if (Utils.checkNotNull(headerNote)) {
            catchup_detail_note_down.setVisibility(View.VISIBLE);
            catchup_detail_note_divider.setVisibility(View.VISIBLE);
            headerNoteTxT.setVisibility(View.VISIBLE);
            headerNoteTxT.setText(headerNote);
        } else {
            // With no note the expand arrow stays hidden; the posted check above still runs on the
            // empty text.
            headerNoteImg.setVisibility(View.GONE);
        }

        if (been.getSwitches() != null) {
            specialSwitchLinksAdapter.setDatas(been.getSwitches());
        }

        List<Catchup> reList = new ArrayList<>();
        if (been.getRecommends() != null) {
            programGridViewOne.setVisibility(View.VISIBLE);
            myCatchupsCheckRequest = new MyCatchupsCheckRequest(been.getRecommends());
            reList = myListDataManager.request(myCatchupsCheckRequest).getCatchups();
            catchup_recommend.setVisibility(View.VISIBLE);
            gridItemAdapterOne.setDatas(reList, main.getTitle());
            gridItemAdapterOne.addLikeArr();
        } else {
            catchup_recommend_linear.setVisibility(View.GONE);
        }

        // At least one on-demand entry shows the section; entry 0 uses the views from the layout
        // and later entries get generated rows.
        if (been.getOndemands() != null && been.getOndemands().size() >= 1) {
            catch_decommend.setVisibility(View.VISIBLE);
            int onDemandsSize = been.getOndemands().size();
            onDemandUrls = new String[onDemandsSize];
            // drop the views added by a previous refresh
            if (onDemandViews != null) {
                for (int i = 0; i < onDemandViews.length; i++) {
                    ad_parent_linear.removeView(onDemandViews[i]);
                }
                onDemandViews = null;
            }
            // Example: 3 entries give onDemandViews a length of 2, entry 1 goes to slot 0 and
            // entry 2 to slot 1; entries without a media name are skipped and leave their slot
            // empty.
            if (onDemandsSize >= 2) {
                onDemandViews = new View[onDemandsSize - 1];
            }
            // the first on-demand site uses the layout views, the others get generated rows
            for (int i = 0; i < onDemandsSize; i++) {
                OnDemand onDemand = been.getOndemands().get(i);
                if (i >= 1) {
                    if (!Utils.checkNotNull(onDemand.getMedia())) {
                        continue;
                    }
                    RelativeLayout linearLayout = new RelativeLayout(MainTabActivity.mainTabActivity);
                    linearLayout.setLayoutParams(onDemandAdUrlRelat.getLayoutParams());
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.catch_detail_text));
                    // The tag carries the entry index, so toAdUrl opens onDemandUrls at that
                    // index.
                    linearLayout.setTag(i);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int tag = (int) view.getTag();
                            toAdUrl(tag);
                        }
                    });
                    TextView textView = new TextView(MainTabActivity.mainTabActivity);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.rightMargin = UIUtil.dp(25);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(getResources().getColor(R.color.ocean_blue));
                    textView.setTextSize(13.4f);
                    textView.setMaxLines(1);
                    textView.setText(onDemand.getMedia());
                    // The text size drops to 10 when the media name does not fit one line at 13.4.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean full = judgeFull(textView, 1);
                            if (full) {
                                textView.setTextSize(10);
                            }
                        }
                    });
                    linearLayout.addView(textView);

                    ImageView img = new ImageView(MainTabActivity.mainTabActivity);
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(UIUtil.dp(13), UIUtil.dp(13));
                    layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams1.rightMargin = UIUtil.dp(12);
                    img.setLayoutParams(layoutParams1);
                    img.setImageResource(R.drawable.go_topic_btn_detailview);
                    linearLayout.addView(img);

                    onDemandViews[i - 1] = linearLayout;
                    ad_parent_linear.addView(linearLayout);
                } else {
                    onDemandTxT.setText(onDemand.getTitle());
                    catchup_ad_text.setText(onDemand.getMedia());
                    catchup_ad_text.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean full = judgeFull(catchup_ad_text, 1);
                            if (full) {
                                catchup_ad_text.setTextSize(10);
                            }
                        }
                    });
                    ImageLoader.LoadImage(getContext(), onDemand.getImage(), onDemandAdImg);
                }
                // Stored for every index, including skipped rows, so indices line up with the
                // response list.
                onDemandUrls[i] = onDemand.getUrl();
            }
        }
        // A later entry for the same service replaces an earlier URL in the map; only the three
        // known services make an icon visible.
        if (been.getSocials() != null && been.getSocials().size() >= 1) {
            adShareMap = new HashMap<String, String>();
            main_sns_ad.setVisibility(View.VISIBLE);
            for (int i = 0; i < been.getSocials().size(); i++) {
                List<Social> socials = been.getSocials();
                String service1 = socials.get(i).getService();
                String url = socials.get(i).getUrl();
                adShareMap.put(service1, url);
                if (service1.equals(FACEBOOK)) {
                    onDemandAdShareOne.setVisibility(View.VISIBLE);
                } else if (service1.equals(TWITTER)) {
                    onDemandAdShareTwo.setVisibility(View.VISIBLE);
                } else if (service1.equals(LINE)) {
                    onDemandAdShareThree.setVisibility(View.VISIBLE);
                }
            }
        }
        // The first text bar is shown above the expiry line with a 4 dp top margin when its text
        // is non-empty.
        if (main.getTextbars() != null && main.getTextbars().size() > 0) {
            List<Textbar> textBars = main.getTextbars();
            if (textBars.get(0).getText().length() > 0) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) headerExpireTxT.getLayoutParams();
                linearLayoutParams.topMargin = ScreenUtils.dip2px(TVerApplication.getContext(), 4f);
                headerExpireTxT.setLayoutParams(linearLayoutParams);
                headerExpireTxT.setVisibility(View.VISIBLE);
                headerExpireTxT.setText(textBars.get(0).getText());
            }
        }
        // Items played with "tverlive" never show the expiry line.
        if ("tverlive".equals(main.getPlayer())) {
            headerExpireTxT.setVisibility(View.GONE);
        }

        // Episodes come first and corners after them in one grid.
        List<Catchup> showCatchups = new ArrayList<>();
        if (been.getEpisodes() != null && been.getEpisodes().size() > 0) {
            showCatchups.addAll(been.getEpisodes());
        }
        if (been.getCorners() != null && been.getCorners().size() > 0) {
            showCatchups.addAll(been.getCorners());
        }

        if (showCatchups.size() > 0) {
            catchup_detail_gridview_divider.setVisibility(View.VISIBLE);
            gridItemAdapter.setDatas(showCatchups);
        }
        String imageText = "";
        if (main.getImages().size() > 0) {
            imageText = main.getImages().get(0).getRight();
        }
        String text = Catchup.makeCopyRightFromList(reList);

        if (!text.contains(imageText)) {
            text = imageText + " " + text;
        }
        ll_copyright.setVisibility(View.VISIBLE);
        copyRight.setText(text);

        // Rebuilds the performer strip; each image's tag is the performer's index in
        // been.getPersons(), read back in onClick.
        if (been.getPersons() != null && been.getPersons().size() > 0) {
            program_detail_person.setVisibility(View.VISIBLE);
            program_detail_tab_scrollview.setVisibility(View.VISIBLE);

            scrollLinear.removeAllViews();
            for (int i = 0; i < been.getPersons().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_catchup_recycleritem_three, null);
                TextView txt = (TextView) view.findViewById(R.id.catchup_detail_three_txt);
                ImageView img = (ImageView) view.findViewById(R.id.catchup_detail_three_img);
                Person person = been.getPersons().get(i);
                if (person.getDefaultImageUrl() != null) {
                    ImageLoader.LoadPersonImage(getContext(), person.getDefaultImageUrl(), img);
                } else {
                    img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.person_bg));
                }
                img.setTag(i);

                txt.setText(person.getName());
                scrollLinear.addView(view);
                img.setOnClickListener(this);
            }
        }

        // Playback starts at most once per argument set; position, autoPlay and preRollEnabled are
        // cleared so later refreshes, e.g. after a my list response, do not start it again.
        if (main != null && autoPlay) {
            if (position != null) {
                VideoFragmentInstance.startVideo(getContext(), main, position, preRollEnabled, this);
            } else {
                VideoFragmentInstance.startVideo(getContext(), main, preRollEnabled, this);
            }
            position = null;
            autoPlay = false;
            preRollEnabled = false;
        }
    }

    /**
     * Re-requests the detail on refresh; the response replaces data and fills the page again.
     */
    @Override
    public void refreshFragment() {
        super.refreshFragment();
        requestData();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_player_detail;
    }

    /**
     * Both grid adapters report like changes back through add and remove of this fragment;
     * refreshNoGAData needs all three adapters to exist.
     */
    @Override
    protected void initAdapter() {
        gridItemAdapter = new GridItemAdapter(getContext(), this, this);
        gridItemAdapterOne = new GridItemOneAdapter(getContext(), this, this);
        programGridView.setAdapter(gridItemAdapter);
        programGridViewOne.setAdapter(gridItemAdapterOne);

        specialSwitchLinksAdapter = new SpecialSwitchLinksAdapter(getContext());
        specialLinksRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        specialLinksRecycler.setAdapter(specialSwitchLinksAdapter);
        specialLinksRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches on the tapped view's id; the branches read main and been, which are only set
     * after data has loaded.
     */
    @Override
    public void onClick(View view) {
        // Expanding lifts the line limit, collapsing restores three lines; each direction is
        // tracked separately.
        if (view.getId() == R.id.catchup_detail_note_show) {
            if (catchupBNoteBoolean) {
                headerNoteImg.setImageResource(R.drawable.arrowup_detailview);
                headerNoteTxT.setSingleLine(false);
                headerNoteTxT.setMaxLines(Integer.MAX_VALUE);
                catchupBNoteBoolean = false;
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "もっと読むタップ", "もっと読むタップ", null);
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_READMORE_CLICK, "もっと読むタップ", "もっと読むタップ", null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            } else {
                headerNoteImg.setImageResource(R.drawable.arrowdown_detailview);
                headerNoteTxT.setSingleLine(false);
                headerNoteTxT.setMaxLines(3);
                catchupBNoteBoolean = true;
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "閉じるタップ", "閉じるタップ", null);
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_CLOSE_CLICK, "閉じるタップ", "閉じるタップ", null, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            }
        } else if (view.getId() == R.id.guide3) {
            guide3_image.setVisibility(View.GONE);
        } else if (view.getId() == R.id.catchup_detail_play) {
            if (VideoFragmentInstance.checkStartVideo(getActivity(), main, new IConfirmEvent() {
                @Override
                public void onClickConfirm() {
                    startVideoInstance();
                }
            })) {
                startVideoInstance();
            }
        } else if (view.getId() == R.id.detail_for_fifa_img) {
            toInnerFIFAWeb(main.getExt().getMultiangleVideoUrl());
        } else if (view.getId() == R.id.imv_back) {
            ((MainTabActivity) context).onBackPressed();
        } else if (view.getId() == R.id.catchup_detail_three_img) {
            int tag = (int) view.getTag();
            Person person = been.getPersons().get(tag);
            final String intentName = person.getPersonId();
            final String persion = person.getName();
            toTopic(intentName);
            Repro.track("【画面】出演者詳細", new HashMap<String, Object>() {{
                put("talent_name", persion);
            }});
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "出演者", "出演者タップ", persion);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_ACTOR_CLICK, "出演者タップ", "出演者タップ", persion, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));

        } else if (view.getId() == R.id.catchup_detail_two_shareone) {
            showShareUrl(FACEBOOK);
        } else if (view.getId() == R.id.catchup_detail_two_sharetwo) {
            showShareUrl(TWITTER);
        } else if (view.getId() == R.id.catchup_detail_two_sharethree) {
            showShareUrl(LINE);

        } else if (view.getId() == R.id.catchup_link_share || view.getId() == R.id.catchup_header_share_for_special) {

            String title = main.getTitle();
            String subtitle = main.getSubtitle();
            String media = main.getMedia();
            String shareUrl = TverConfigLocalStorageManager.getInstance(MainTabActivity.mainTabActivity.getApplicationContext()).getShareProduction() + main.getHref();
            String hashTag = main.getExt() != null ? main.getExt().getHashtag() : null;
            String topicImg = main.getDefaultImageUrl();

            CustomDialog.showShareDialog(MainTabActivity.mainTabActivity, getContext(), title, subtitle, media, shareUrl, hashTag, topicImg, "detail_share");
            if (main.isTypeSpecial()) {
                Repro.track("タップ】特集_シェア");
            } else {
                Repro.track("【タップ】シェア", new HashMap<String, Object>() {{
                    put("title", main.getTitle());
                }});
            }
            // Example: title "T" and subtitle "S" give "fb_T S tw_T S".
            String shareContent = "fb_" + title + " " + subtitle + " " + "tw_" + title + " " + subtitle;
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "シェア", "番組詳細シェア", shareContent);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), null, "シェア", "番組詳細シェア", shareContent, null);

        } else if (view.getId() == R.id.catchup_link_official) {
            // the program url opens outside the app, the stats url inside
            if (Utils.checkNotNull(main.getUrl())) {
                toUrl(main.getUrl());
            } else {
                toInnerCommonWeb(webUrl);
            }
            Repro.track("【タップ】公式サイト", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式サイト", "公式サイトタップ", main.getUrl());
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK, "公式サイト", "公式サイトタップ", main.getUrl(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
        } else if (R.id.catchup_link_official_gorin == view.getId()) {

            // The logo opens the item URL when present; the tap is tracked either way.
            if (main.getUrl() != null) {
                toUrl(main.getUrl());
            }
            Repro.track("【タップ】公式サイト", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式サイトタップ", "公式サイトタップ", main.getUrl());
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SITE_CLICK, "公式サイト", "公式サイトタップ", main.getUrl(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
        } else if (view.getId() == R.id.catchup_link_mylist_first_line) {
            // The button stays disabled until onRequestFinish or an error callback re-enables it,
            // so one toggle is in flight at a time.
            tempLoginStatus = true;
            if (temp) {
                myListDataManager.request(myListDataDeleteRequest);
                Repro.track("【完了】番組マイリスト登録削除");
                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "登録解除", main.getTitle() + " " + main.getSubtitle());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK, "マイリスト登録", "登録解除", main.getTitle() + " " + main.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            } else {
                myListDataManager.request(myListDataAddRequest);
                Repro.track("【完了】番組マイリスト登録");

                AddToWishlistProperties properties = new AddToWishlistProperties();
                properties.setExtras(new HashMap<String, Object>() {{
                    put("page", "番組詳細ページ");
                }});
                Repro.trackAddToWishlist(properties);
                // The first registration stores a marker once and sends it as a user profile
                // value; later registrations find it already set.
                SettingLocalStorageManager instance = SettingLocalStorageManager.getInstance(context);
                String tag = instance.getReproProgramMylistSaveExp();
                if (!tag.equals("有り")) {
                    instance.saveReproProgramMylistSaveExp("有り");
                    Repro.setStringUserProfile("番組マイリスト登録経験", instance.getReproProgramMylistSaveExp());
                }

                GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "マイリスト登録", "登録", main.getTitle() + " " + main.getSubtitle());
                FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK, "マイリスト登録", "登録", main.getTitle() + " " + main.getSubtitle(), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            }
            catchup_header_txtsix_linear.setEnabled(false);
        } else if (view.getId() == R.id.catchup_detail_ondemand_url) {
            toAdUrl(0);
        }
    }

    /**
     * Starts from the beginning without a pre-roll, clears isResum, and re-enables sensor handling
     * by clearing isCloseVideo.
     */
    private void startVideoInstance() {
        VideoFragmentInstance.isResum = false;
        VideoFragmentInstance.startVideo(getActivity(), main, "", false, this);
        isCloseVideo = false;

        AdjustEvent event = new AdjustEvent("zgjolg");
        event.addCallbackParameter("uuid", Utils.getUUID());
        event.addCallbackParameter("prgm_id", main.getProgramId());
        event.addPartnerParameter("prgm_id", main.getProgramId());
        event.addCallbackParameter("prgm_name", main.getTitle());
        event.addPartnerParameter("prgm_name", main.getTitle());
        event.addCallbackParameter("genre_id", "");
        event.addPartnerParameter("genre_id", "");
        event.addCallbackParameter("genre_name", "");
        event.addPartnerParameter("genre_name", "");
        if (data.getPersons() != null && data.getPersons().size() > 0) {
            for (Person person : data.getPersons()) {
                event.addCallbackParameter("talent_id", person.getPersonId());
                event.addPartnerParameter("talent_id", person.getPersonId());
                event.addCallbackParameter("talent_name", person.getName());
                event.addPartnerParameter("talent_name", person.getName());
            }
        }
        event.addCallbackParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
        event.addPartnerParameter("prgm_length", "" + getProgressStatus(getContext(), main.getReferenceId()));
        Adjust.trackEvent(event);

        // The label joins title, expiry, start date and start time with spaces.
        String label = null;
        if (null != main) {
            label = main.getTitle() + " " + main.getExpire() + " " + main.getStartDate() + " " + main.getStartTime();
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "再生", "再生ボタンタップ-" + main.getTitle() + "-" + main.getCatchupId(), label, "");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "channelguide_click", "再生", "再生ボタンタップ-" + main.getTitle() + "-" + main.getCatchupId(), label, "");

        if (null != main) {
            String label2 = "再生ボタンタップ-" + main.getMedia() + "-" + main.getCatchupId();
            GoogleAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, "再生ボタンタップ", label2, label);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK, "再生", label2, label, FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
        }
    }

    /**
     * position must be a valid index into onDemandUrls with a non-null URL; an empty URL opens
     * nothing but the tap is still tracked.
     */
    private void toAdUrl(int position) {
        if (onDemandUrls[position].length() > 0) {
            toUrl(onDemandUrls[position]);
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "配信サイトへ", "配信サイト", onDemandUrls[position]);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_DELIVERSITE_CLICK, "配信サイト", "配信サイトタップ", onDemandUrls[position], FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
    }

    /**
     * Handles the episode detail, my list and special detail responses; a response that matches
     * none of them is ignored.
     */
    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Responses that arrive after the fragment is detached are dropped, since refreshing would
        // touch views and resources.
        if (!isAdded()) return;
        if (response instanceof EpisodeDetailDataGetResponse) {
            programDetailDataGetResponse = (ProgramDetailDataGetResponse) response;
            // A redirect replaces href and requests again; the page is only filled from a response
            // without a redirect.
            Program program = programDetailDataGetResponse.getRedirect();

            if (program != null) {
                href = program.getHref();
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
            data.setRecommends((((EpisodeDetailDataGetResponse) programDetailDataGetResponse).getRecommends()));
            refreshData(data);
        }
        // A confirmed toggle flips temp and updates the count and button; any other my list result
        // refreshes the page without analytics.
        if (response instanceof MyListDataResponse) {
            // result of a my list add/delete tapped on this screen
            if (tempLoginStatus) {
                // Example: registered with count 10, a delete flips temp to false and shows 9; the
                // count is never lowered below 0.
                if (temp = !temp) {
                    count++;
                    headerMylistTxT.setText(getString(R.string.catch_detail_logincount) + " " + count);
                    catchup_header_txtsix.setText(getResources().getString(R.string.detail_mylist_delete));
                    detail_collection.setVisibility(View.VISIBLE);
                    detail_collection.setImageDrawable(getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
                } else {
                    if (count != 0)
                        count--;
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
            // Reloads the my list after every my list response.
            Utils.requestMyList();
        }

        if (response instanceof SpecialDetailDataGetResponse) {
            if (response == null) return;
            specialDetailDataGetResponse = (SpecialDetailDataGetResponse) response;
            Program program = specialDetailDataGetResponse.getRedirect();

            if (program != null) {
                href = program.getHref();
                requestData();
                return;
            }

            data.setMain(specialDetailDataGetResponse.getMain());
            data.setMyList(specialDetailDataGetResponse.getMyList());
            data.setPersons(specialDetailDataGetResponse.getPersons());
            mLineups = specialDetailDataGetResponse.getLineups();
            mPopulars = specialDetailDataGetResponse.getPopulars();
            List<Catchup> episodes = (List<Catchup>) specialDetailDataGetResponse.getEpisodes();
            List<Catchup> corners = (List<Catchup>) specialDetailDataGetResponse.getCorners();

            // the first non-empty list is shown: populars, lineups, episodes, corners
            if (mPopulars != null && mPopulars.size() > 0) {
                data.setEpisodes(mPopulars);
            } else if (mLineups != null && mLineups.size() > 0) {
                data.setEpisodes(mLineups);
            } else if (null != episodes && episodes.size() > 0) {
                data.setEpisodes(episodes);
            } else if (null != corners && corners.size() > 0) {
                data.setEpisodes(corners);
            }

            data.setOndemands(specialDetailDataGetResponse.getOndemands());
            data.setSocials(specialDetailDataGetResponse.getSocials());
            data.setSwitches(specialDetailDataGetResponse.getSwitches());
            refreshData(data);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Both error callbacks clear the pending toggle and re-enable the my list button that the
        // tap disabled.
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        tempLoginStatus = false;
        catchup_header_txtsix_linear.setEnabled(true);
    }

    /**
     * Tracks the tap whenever the map has entries, even when the service has no URL, and opens the
     * URL only when the service key is present.
     */
    private void showShareUrl(String serverce) {
        if (adShareMap != null && adShareMap.size() > 0) {
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "公式アカウントタップ", "公式アカウントタップ", adShareMap.get(serverce));
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_VOD_CLICK, "公式アカウント", "公式アカウントタップ", adShareMap.get(serverce), FirebaseAnalyticsEvent.getInstance().createScreenNameText(main.getHref()));
            if (adShareMap.containsKey(serverce)) {
                toUrl(adShareMap.get(serverce));
            }
        }
    }

    // whether the text does not fit into the given number of lines
    private boolean judgeFull(TextView sv, int lines) {
        int align = lines * (sv.getWidth() - sv.getPaddingRight() - sv.getPaddingLeft());
        float paint = sv.getPaint().measureText(sv.getText().toString());
        return paint > align;
    }

    /**
     * Adds the single program to the my list on a grid item's request; the result arrives as a
     * response in onRequestFinish.
     */
    @Override
    public void add(String programId, String personId, int position) {
        List<String> datasProgramId = new ArrayList<>();
        datasProgramId.add(programId);
        List<String> datasPersonId = new ArrayList<>();
        datasPersonId.add(personId);
        myListDataManager.request(new MyListDataAddRequest(datasProgramId, null));
    }

    /**
     * Removes the single program from the my list on a grid item's request, sending no person ids.
     */
    @Override
    public void remove(String programId, String personId, int position) {
        List<String> datasProgramId = new ArrayList<>();
        datasProgramId.add(programId);
        List<String> datasPersonId = new ArrayList<>();
        datasPersonId.add(personId);
        myListDataManager.request(new MyListDataDeleteRequest(datasProgramId, null));
    }

    /**
     * Reads the saved resume point and returns the watched share as a whole percent, e.g. position
     * 30000 of duration 120000 gives 25; without resume info it returns 0.
     */
    public int getProgressStatus(Context context, String referenceId) {
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, referenceId);
        // playback progress in percent
        int progress = 0;
        if (resumeInfo != null) {
            // A zero duration makes the float division give infinity or NaN, which the int cast
            // turns into Integer.MAX_VALUE or 0.
            float percent = (float) resumeInfo.getPosition() / resumeInfo.getDuration();
            progress = (int) (100 * percent);
        }
        return progress;
    }


    /**
     * Reacts to player UI actions: close, share, full screen and companion ad delivery.
     */
    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {
        @Override
        public void onCloseClick() {
            DebugLog.d(TAG, "* onCloseClick");

            // Closing clears the video and restores the inline page before the default banner
            // returns.
            stopPlayVideo();

            if (isShowCompanion()) {
                addCompanionDefault();
            }
        }

        @Override
        public void onShareClick(ShareType shareType, VideoInfo videoInfo) {
            super.onShareClick(shareType, videoInfo);

            if (main != null) {
                // currentPosition is divided by 1000 with integer division, e.g. 65432 gives 65.
                sceneShareUrl = main.createSceneShareUrl(videoInfo.getCurrentPosition() / 1000);
            }

            bcVideoPlayerFragment.pause();

            CharSequence[] items = {
                    getString(R.string.bc_alert_item_facebook),
                    getString(R.string.bc_alert_item_twitter),
                    getString(R.string.bc_alert_item_line),
                    getString(R.string.bc_alert_item_email),
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
            builder.setTitle(getString(R.string.bc_alert_title_share));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (main == null) {
                        return;
                    }

                    String title = main.getTitle();
                    String subtitle = main.getSubtitle();
                    String media = main.getMedia();
                    String shareUrl = sceneShareUrl;
                    String topicImgUrl = main.getDefaultImageUrl();
                    String hashTag = main.getExt() != null ? main.getExt().getHashtag() : null;
                    // which follows the order of items: 0 first, 3 last.
                    switch (which) {
                        case 0:
                            //Facebook
                            ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashTag, topicImgUrl, "play_share", "topic_facebook");
                            break;

                        case 1:
                            //Twitter
                            ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashTag, "play_share");
                            break;

                        case 2:
                            //Line
                            ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashTag, topicImgUrl, "play_share", "share_line");
                            break;

                        case 3:
                            // E-mail
                            ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, title, subtitle, media, shareUrl, hashTag, topicImgUrl, "play_share");
                            break;

                        default:
                            break;
                    }

                }
            });
            builder.setNeutralButton(getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bcVideoPlayerFragment.play();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    bcVideoPlayerFragment.play();
                }
            });
            builder.show();
        }

        @Override
        public void onFullscreenClick() {
            isFullScreenBtnClickOrientationChange = true;
            int currentOrientation = (getResources().getConfiguration()).orientation;
            if (!isTabletDevice()) {
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPlayNotFullScreen();
                } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setPlayFullScreen();
                }
            } else {
                if (scrollview.getVisibility() == View.GONE) {
                    setPlayNotFullScreen();
                } else {
                    setPlayFullScreen();
                }
            }

            // Sensor handling stays blocked for MSEC_ORIENTATION_CHANGE_DELAY so the rotation
            // caused by the toggle is not handled again.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFullScreenBtnClickOrientationChange = false;
                }
            }, MSEC_ORIENTATION_CHANGE_DELAY);
        }


        @Override
        public void notifyCompanionAdView(ViewGroup companionAdView) {
            if (isShowCompanion()) {
                if (companionAdView != null) {
                    if (companionAdFrame.getChildCount() > 0) {
                        companionAdFrame.removeAllViews();
                    }
                    Log.w("notifyCompanionAdView", "not null");
                    companionAdView.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    companionAdFrame.addView(companionAdView);
                    companionAdFrame.setVisibility(View.VISIBLE);

                } else {
                    // no companion ad delivered: show the default banner
                    addCompanionDefault();
                }
            } else {
                Log.w("notifyCompanionAdView", "getService other");
            }
        }
    };

    /**
     * Last ad and video events from the player; setTable reads them to decide whether a tablet
     * should stay in full screen.
     */
    private BCAdEvent mAdEvent;

    private BCVideoEvent mVideoEvent;

    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        // Records the event for setTable, updates watch history, window flags and header views per
        // event, and logs it.
        @Override
        public void onVideoEvent(BCVideoEvent videoEvent, VideoInfo videoInfo) {

            mVideoEvent = videoEvent;
            String eventName = "";
            PlayHistoryDbManager historyDbManager = new PlayHistoryDbManager(MainTabActivity.mainTabActivity);
            switch (videoEvent) {
                // Marks the item as being watched, starts New Relic tracking for the player and
                // URL, and tracks the viewing start.
                case LOADED:
                    eventName = "loaded";

                    if (main != null && main.getCatchupId() != null) {
                        historyDbManager.saveWatchingCatchup(main.getCatchupId());
                    }
                    NewRelicVideoAgent.start(videoInfo.getExoPlayer(), Uri.parse(videoInfo.getVideoUrl()), Exo2TrackerBuilder.class);
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {{
                        put("title", main.getTitle());
                    }});
                    break;
                // Playback keeps the screen on and drops the full screen window flag that an ad
                // start set.
                case START:
                    eventName = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case PAUSE:
                    eventName = "pause";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case RESUME:
                    eventName = "resume";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                // Completion clears the watch entry, blocks sensor handling, leaves full screen
                // and shows the header with a full progress bar.
                case COMPLETED:
                    eventName = "completed";
                    if (main != null && main.getCatchupId() != null) {
                        historyDbManager.deleteWatchingCatchup(main.getCatchupId());
                    }
                    isCloseVideo = true;
                    setPlayNotFullScreen();

                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);
                    customPlayImageView.setProgress(100);
                    customPlayImageView.setVisibility(View.VISIBLE);

                    if (isShowCompanion()) {
                        addCompanionDefault();
                    }
                    break;
                case LEAVE:
                    eventName = "leave";
                    break;
                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", eventName, videoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent adEvent, VideoInfo videoInfo, AdInfo adInfo) {

            mAdEvent = adEvent;
            String eventName = "";
            switch (adEvent) {
                case START:
                    eventName = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    break;
                case PAUSE:
                    eventName = "pause";
                    break;
                case RESUME:
                    eventName = "resume";
                    break;
                case COMPLETED:
                    eventName = "completed";
                    break;
                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", eventName, videoInfo, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            Log.d(TAG, "* onError - " + errorCode.name());

            StringBuilder sb = new StringBuilder();
            sb.append("ただいま動画が再生できません。時間をおいて再度アクセスしてください。");
            sb.append(String.format("\n[%s]", errorCode.name()));
            MessageDialogFragment.show(getActivity(), sb.toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        DebugLog.d(TAG, "VideoFragmentInstance.onCloseClick");
        isFullScreenBtnClickOrientationChange = true;
        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }

        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded()) {
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // commitAllowingStateLoss lets the removal run even after the activity has saved
                // its state.
                fragmentTransaction.remove(bcVideoPlayerFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        VideoFragmentInstance.isResum = false;
        if (MainTabActivity.mainTabActivity != null) {
            if (null != MainTabActivity.mainTabActivity.getWindow()) {
                // Clears the secure flag added when a video was loaded.
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            // Phones go back to a fixed portrait orientation; tablets keep theirs.
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Only blocks sensor handling; it neither stops playback nor touches the cast session.
     */
    public void clearChromeCastAndBCPlayer() {
        isFullScreenBtnClickOrientationChange = true;
    }

    // shows the default banner in the companion ad area
    private void addCompanionDefault() {
        if (companionAdFrame.getChildCount() > 0) {
            companionAdFrame.removeAllViews();
        }
        Log.w("notifyCompanionAdView", "null");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivAdBanner = new ImageView(getActivity());
        ivAdBanner.setImageResource(R.drawable.tvapp_banner_ads);
        ivAdBanner.setAdjustViewBounds(true);
        ivAdBanner.setLayoutParams(layoutParams);
        companionAdFrame.addView(ivAdBanner);
        companionAdFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the companion frame at 5:1 from the screen size. Example: portrait 1080x1920 gives a
     * 1080 and b 1920, so h is 192 and w 216; 1080 is not below 960, giving 960x192.
     */
    private void setLayoutCompanionFrame(boolean currentIsLandscape) {

        int b;
        int a;
        if (currentIsLandscape) {
            a = Math.max(mScreenWidth, mScreenHeight);
            b = Math.min(mScreenWidth, mScreenHeight);
        } else {
            a = Math.min(mScreenWidth, mScreenHeight);
            b = Math.max(mScreenWidth, mScreenHeight);
        }

        // keeps the companion frame at a 5:1 aspect ratio
        LinearLayout.LayoutParams layoutParams;
        int h = b / 10;
        int w = a / 5;
        // When the long side is more than twice the short side the width bound applies, e.g. a 800
        // and b 2000 give h 200 and w 160, so 800x160.
        if (a < h * 5) {
            layoutParams = new LinearLayout.LayoutParams(w * 5, w);
        } else {
            layoutParams = new LinearLayout.LayoutParams(h * 5, h);
        }
        // Margins are raw pixels, not dp.
        layoutParams.setMargins(0, 15, 0, 15);
        layoutParams.gravity = Gravity.CENTER;
        companionAdFrame.setLayoutParams(layoutParams);
    }

    /**
     * Clears the player, blocks sensor handling and shows the standard header unless the large
     * image header is active.
     */
    public void stopPlayVideo() {
        bcVideoPlayerFragment.clearVideo();
        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header_video.setVisibility(View.GONE);
        if (catchup_detail_header_new.getVisibility() == View.GONE) {
            catchup_detail_header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the inline layout: width of the screen with the video height, or on tablet
     * landscape the 16:9 size used by setTable; phones are held to portrait.
     */
    private void setPlayNotFullScreen() {
        isClickFullScreen = false;
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
        if (UIUtil.isLandscape() && UIUtil.isTabletDevice()) {
            int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
            int width = height * 16 / 9;
            relativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams = new LinearLayout.LayoutParams(width, height);
        }
        playerContainer.setLayoutParams(relativeLayoutParams);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(layoutParams);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(layoutParams);
        catchup_detail_header.invalidate();
        if (UIUtil.isLandscape() && UIUtil.isTabletDevice()) {
            setLayoutCompanionFrame(true);
        } else {
            setLayoutCompanionFrame(false);
        }

        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
        scrollview.setVisibility(View.VISIBLE);
        tverTextHeader.setVisibility(View.VISIBLE);
        setCastVisiable(true);

        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Makes the player fill the screen and hides the page, status bar and cast button; phones are
     * turned to landscape.
     */
    private void setPlayFullScreen() {

        isClickFullScreen = true;
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(relativeLayoutParams);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(layoutParams);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(layoutParams);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
        scrollview.setVisibility(View.GONE);
        tverTextHeader.setVisibility(View.GONE);
        setCastVisiable(false);

        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        DebugLog.d("TVerPlayerDetailFragment's onSessionStarted", "start");

        loadRemoteMedia();
        stopLocalVideo();
        changePositionOfCast(false);
    }

    /**
     * Continues casting from the saved resume position for castResumeId, or from 0 when none is
     * stored.
     */
    private void loadRemoteMedia() {
        if (customData == null) {
            return;
        }
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(MainTabActivity.mainTabActivity, castResumeId);
        // continue casting from the saved position
        if (resumeInfo != null) {
            customData.setPlayHeadTime(resumeInfo.getPosition());
        } else {
            customData.setPlayHeadTime(0);
        }
        customData.setCastType(1);
        chromeCastManager.loadRemoteMedia(true, customData, main);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        VideoFragmentInstance.isResum = false;
        changePositionOfCast(true);
    }

    @Override
    public void loadVideoContent(final Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                if (intent.getExtras() != null) {
                    ((MainTabActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFullScreenBtnClickOrientationChange = false;
                            if (orientationEventListener != null && isAdded()) {
                                orientationEventListener.enable();
                            }
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
                }
            }
        }, 200L);
    }

    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
    }

    @Override
    public void initVideoContentId(String videoContentId) {
        castResumeId = videoContentId;
    }

    @Override
    public void initCustomData(CustomData data) {
        customData = data;
    }

    @Override
    public void stopLocalVideo() {
        if (null != bcVideoPlayerFragment) {
            bcVideoPlayerFragment.clearVideo();
        }
        isCloseVideo = true;
        setPlayNotFullScreen();

        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);
        // open the expanded cast controller once the cast session is connected
        mShowControllerHandler = new Handler();
        mShowControllerRunnable = new Runnable() {
            @Override
            public void run() {

                if (chromeCastManager != null && chromeCastManager.hasConnectCast()) {
                    chromeCastManager.showExpandedController();
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, 5000L);
    }

    @Override
    public void logVideoPlayType(int currentPosition) {
        if (0 == currentPosition) {
            Repro.track("【完了】視聴開始_初めから", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
        } else {
            Repro.track("【完了】視聴開始_続きから", new HashMap<String, Object>() {{
                put("title", main.getTitle());
            }});
        }
    }

    /**
     * These helpers do nothing while the fragment is detached from its activity.
     */
    private void setCastVisiable(boolean isVisiable) {
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(isVisiable);
        }
    }

    private void setCastEnable(boolean isEnable) {
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonEnable(isEnable);
        }
    }

    private void changePositionOfCast(boolean initPosition) {
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).changePositionOfCast(initPosition, true);
        }
    }

    // sensor angles around 90 and 270 degrees count as landscape, -1 (flat) as not portrait
    private boolean isPortrait(int orientation) {
        // Readings of 70 to 130 and 230 to 290 degrees count as landscape, e.g. 100 gives false,
        // while 0, 180 and 300 give true.
        if (orientation >= 230 && orientation <= 290 || orientation >= 70 && orientation <= 130) {
            return false;
        }
        if (orientation == -1) {
            return false;
        }
        return true;
    }

    @Override
    public void hiddenStatusBar() {

    }

    @Override
    protected void initData() {

    }
}
