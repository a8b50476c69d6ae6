/*
 * Shows the detail page for one live item. It reads a game unit code from its arguments and
 * requests the live detail, plus a list of latest related videos when the code has at least three
 * characters, then fills the header, title, date, badge image and video list as the responses
 * arrive. Tapping play passes the item to OlympicVideoInstance with this fragment as its
 * IPlayvideoStart callback, whose methods here load the embedded BCVideoPlayerFragment inline or
 * store the resume id and cast data. The layout moves between an inline header, a full-screen
 * player and, on landscape tablets, a 16:9 box, driven by the orientation sensor, the full-screen
 * button and the latest video or ad event. Two flags with 5000 ms timers keep those triggers from
 * acting together, and onDestroy undoes listeners, window flags and orientation locks.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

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
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastSession;
import com.newrelic.videoagent.NewRelicVideoAgent;
import com.newrelic.videoagent.trackers.Exo2TrackerBuilder;

import io.repro.android.Repro;

import java.util.HashMap;
import java.util.Locale;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.LiveDetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.VideoLatestDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.Tokyo2020;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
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
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.cast.castplayer.ChromeCastManager;
import jp.miveza.hamiand1.cast.model.CustomData;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.olympic.customview.SimpleListVideoView;
import jp.miveza.hamiand1.olympic.detail_player.OlympicVideoInstance;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.CustomPlayImageView;
import jp.miveza.hamiand1.widget.TverTextHeader;

/**
 * Acts as its own click handler, data-manager listener, cast-session listener, playback-start
 * callback and related-video click handler, so all results reach the UI through the overrides
 * below.
 */
public class TverOlympicLiveFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ChromeCastManager.CastSessionListener, IPlayvideoStart, SimpleListVideoView.IVideoClick {

    /**
     * Last player event seen; setTable reads it to decide whether a landscape tablet goes full
     * screen (LOADED, START or RESUME) or keeps the side-by-side box.
     */
    private BCVideoEvent mVideoEvent;
    /**
     * Last ad event seen; an ad in START or RESUME also sends a landscape tablet to full screen in
     * setTable.
     */
    private BCAdEvent mAdEvent;
    private static final String TAG = TverOlympicLiveFragment.class.getSimpleName();
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    /**
     * Shared delay for every timed reset here: the orientation lockout, the full-screen-button
     * lockout, enabling the sensor after a load, and showing the cast controller.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;
    private LoadingView loadingView;
    private RelativeLayout catchup_detail_header;
    private RelativeLayout catchup_detail_play_parent;
    private RelativeLayout catchup_detail_header_video;
    private LinearLayout catchup_recommend_linear;
    private LinearLayout lnInfo;
    private String copyRight;
    private FrameLayout playerContainer;
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    private CustomData customData;
    private Handler mShowControllerHandler;
    private ChromeCastManager chromeCastManager;
    private OrientationEventListener mOrientationEventListener;
    private MediaRouteButton cast_button;
    /**
     * Set once playback is closed, completed or handed to a cast device, so sensor rotations stop
     * resizing the layout; startVideoInstance clears it again.
     */
    private boolean isCloseVideo = false;
    private int count;
    protected OlympicDataManager olympicDataManager;
    private NestedScrollView scrollview;
    /**
     * True for 5000 ms after a sensor-driven rotation is handled, and during that window further
     * sensor readings are ignored.
     */
    private boolean isOrientationChange;
    /**
     * True for 5000 ms after the full-screen button is pressed, so the sensor listener does not
     * undo the layout the button just chose.
     */
    private boolean isFullScreenBtnClickOrientationChange;
    private Runnable mShowControllerRunnable;
    private CustomPlayImageView customPlayImageView;
    private ImageView headerMediaImg;
    private SimpleListVideoView simpleListVideoView;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvDate;
    private TextView tvShareLink;
    private String sceneShareUrl = "";
    /**
     * Base share address; the live item's game unit code is appended to it in both share dialogs.
     */
    private String linkShareUrl = "https://renmeto.jp/beijing2022/live/";
    private ImageView imvGorin;
    private ImageView sectionImage1;
    private TverTextHeader tverTextHeader;
    private OlympicLive main;
    private LiveDetailDataGetResponse been;
    private String liveTitle;
    private int liveId;
    private String livePicture;
    private String gameUnitCode;
    private String webUrl;
    /**
     * Video id set through initVideoContentId and used by loadRemoteMedia to look up the saved
     * playback position for casting.
     */
    private String castResumeId;

    /**
     * Only the game unit code is stored in the arguments; onCreate reads it back under the same
     * key.
     */
    public static TverOlympicLiveFragment newInstance(int closeCommand, String gameUnitCode) {
        TverOlympicLiveFragment detailFragment = new TverOlympicLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("game_unit_code", gameUnitCode);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument leaves gameUnitCode null; requestData then skips the
            // related-video request, but the detail request still sends the null value.
            gameUnitCode = bundle.getString("game_unit_code", null);
        }
        // The data manager uses the application context, and this fragment registers as its
        // listener so both requests report back to onRequestFinish; onDestroy unregisters it.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_olympic_live;
    }

    @Override
    protected void initView(View views) {
        // The onClick ids include imv_back, but only the play button, the share link and the badge
        // image get this fragment as listener here.
        loadingView = views.findViewById(R.id.loadingView);
        tverTextHeader = views.findViewById(R.id.tverTextHeader);
        catchup_detail_header = views.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_video = views.findViewById(R.id.catchup_detail_header_video);
        scrollview = views.findViewById(R.id.detail_scrollview);
        headerMediaImg = views.findViewById(R.id.catchup_detail_header_img);
        simpleListVideoView = views.findViewById(R.id.list_video);
        imvGorin = views.findViewById(R.id.imv_gorin);
        tvTitle = views.findViewById(R.id.tvTitle);
        tvSubtitle = views.findViewById(R.id.tvSubtitle);
        tvDate = views.findViewById(R.id.tv_date);
        tvShareLink = views.findViewById(R.id.tv_link_share);
        lnInfo = views.findViewById(R.id.ln_info);
        catchup_recommend_linear = views.findViewById(R.id.catchup_recommend_linear);
        sectionImage1 = views.findViewById(R.id.section_image1);
        cast_button = views.findViewById(R.id.cast_btn);
        customPlayImageView = views.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_parent = views.findViewById(R.id.catchup_detail_play_parent);

        tverTextHeader.showBack(true);
        customPlayImageView.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);
        scrollview.setVisibility(View.INVISIBLE);
        imvGorin.setOnClickListener(this);
        // The sensor listener is created here but never enabled on phones until a video loads,
        // because loadVideoContent enables it after its delay; on tablets setTable enables it at
        // once.
        mOrientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor changes are ignored in five cases: within 5000 ms of a full-screen button
                // tap, within 5000 ms of the previous handled rotation, while system rotation lock
                // is on, after playback was closed, or while the orientation is unknown (the phone
                // lies flat). isOrientationChange stays true until the
                // delayed reset, so one rotation triggers at most one layout change per 5000 ms
                // window.
                if (!isFullScreenBtnClickOrientationChange && !isOrientationChange && !UIUtil.isRotationLock(MainTabActivity.mainTabActivity) && !isCloseVideo
                        && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    isOrientationChange = true;
                    boolean currentIsPortrait = isPortrait(orientation);
                    // Tablets may follow the sensor freely, while phones are locked to the
                    // sensor-driven landscape or portrait pair that matches the current reading,
                    // so the activity cannot flip to the opposite side of that pair.
                    if (UIUtil.isTabletDevice()) {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else if (!currentIsPortrait) {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }

                    DebugLog.d(TAG, "onOrientationChanged=" + orientation);
                    setTable(orientation);
                    // Releases the lockout after 5000 ms; the Handler is built on the main thread,
                    // so the reset runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOrientationChange = false;

                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);

                }
            }
        };
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);

        // The player fragment is added through the activity's platform FragmentManager into a
        // container made at runtime with a generated id, so the id exists before the transaction
        // refers to it.
        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);
        playerContainer = new FrameLayout(getContext());
        playerContainer.setId(View.generateViewId());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        catchup_detail_header_video.addView(playerContainer);
        final FragmentTransaction transaction = MainTabActivity.mainTabActivity.getFragmentManager().beginTransaction();
        transaction.add(playerContainer.getId(), bcVideoPlayerFragment);
        transaction.commit();
        // Passes a fake sensor angle so the first layout matches the current configuration: 90
        // falls in the 70–130 landscape band and 0 counts as portrait.
        if (UIUtil.isLandscape()) {
            setTable(90);
        } else {
            setTable(0);
        }
        // Data is requested only after the player and layout are in place, because the response
        // handlers change their visibility.
        requestData();
    }


    /**
     * Lays out the page for a sensor angle: portrait shows the header and scroll content under a
     * video of getHigthOfVideo height, and landscape either fills the screen with the player or,
     * on an idle tablet, keeps a fixed 16:9 box beside the content.
     */
    private void setTable(int orientation) {
        // Returns early when the fragment is detached, since the layout changes below need
        // resources and the activity.
        if (getContext() == null)
            return;
        DebugLog.d(TAG, "setTable's orientation=" + orientation);
        if (!isPortrait(orientation)) {
            // Phones always go full screen in landscape; tablets do so only while a video is
            // loaded, started or resumed or an ad is started or resumed, otherwise they keep the
            // details visible.
            if (!UIUtil.isTabletDevice() || (mVideoEvent != null && (BCVideoEvent.LOADED == mVideoEvent || BCVideoEvent.START == mVideoEvent || BCVideoEvent.RESUME == mVideoEvent))
                    || (mAdEvent != null && (BCAdEvent.START == mAdEvent || BCAdEvent.RESUME == mAdEvent))) {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
                tverTextHeader.setVisibility(View.GONE);
                scrollview.setVisibility(View.GONE);
                setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                scrollview.setVisibility(View.VISIBLE);
                // Half of the tablet landscape width minus 200 becomes the box height and 16/9 of
                // it the width; for a 2000-pixel screen that gives (2000−200)/2 = 900 high and
                // 16×900/9 = 1600 wide.
                int videoTabletWidth = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
                int videoTabletHeight = 16 * videoTabletWidth / 9;
                // LayoutParams take width first, so videoTabletHeight is the width here and
                // videoTabletWidth the height.
                LinearLayout.LayoutParams videoParam = new LinearLayout.LayoutParams(videoTabletHeight, videoTabletWidth);
                RelativeLayout.LayoutParams videoPlayerParam = new RelativeLayout.LayoutParams(videoTabletHeight, videoTabletWidth);
                playerContainer.setLayoutParams(videoPlayerParam);
                playerContainer.invalidate();
                catchup_detail_header_video.setLayoutParams(videoParam);
                catchup_detail_header_video.invalidate();
                catchup_detail_header.setLayoutParams(videoParam);
                catchup_detail_header.invalidate();
            }
        } else {

            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            tverTextHeader.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.VISIBLE);
            setCatchupLayout(getHigthOfVideo());
        }
        // Runs after every layout change so that on tablets the sensor listener is enabled even
        // before any video has loaded.
        setEnableOrientationTablet();

    }

    public void setEnableOrientationTablet(){
        if (UIUtil.isTabletDevice()) {
            if (mOrientationEventListener != null) {
                mOrientationEventListener.enable();
            }
        }
    }

    /**
     * Gives the player container and both header containers the same full-width height, so the
     * thumbnail header and the video header take the same space.
     */
    private void setCatchupLayout(int height) {
        RelativeLayout.LayoutParams videoPlayerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        playerContainer.setLayoutParams(videoPlayerParam);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(param);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(param);
        catchup_detail_header.invalidate();
    }


    @Override
    protected void initData() {

    }

    /**
     * Shows the spinner, which onRequestFinish or either error callback hides, and fires the
     * detail request and possibly the related-video request at the same time, so their responses
     * can arrive in either order.
     */
    private void requestData() {
        loadingView.setVisibility(View.VISIBLE);
        LiveDetailDataGetRequest request = new LiveDetailDataGetRequest();
        olympicDataManager.request(request, initParam(), true);
        // initParamLoadrelative takes the first three characters of the code, so the related
        // request is skipped for shorter or null codes rather than throwing.
        if (gameUnitCode != null && gameUnitCode.length() >= 3) {
            VideoLatestDataGetRequest videolatest = new VideoLatestDataGetRequest();
            olympicDataManager.request(videolatest, initParamLoadrelative(), true);
        }
    }

    private HashMap<String, String> initParam() {
        HashMap<String, String> param = new HashMap();
        param.put("game_unit_code", gameUnitCode);
        // Asks for items in status 1 with at most 20 entries.
        param.put("lives_status", String.valueOf(1));
        param.put("lives_limit", String.valueOf(20));
        return param;
    }

    private HashMap<String, String> initParamLoadrelative() {
        // Uses the first three characters of the unit code as the item code: "ABC123" becomes
        // "ABC".
        String gameItemCode = gameUnitCode.substring(0, 3);
        Log.w("gameItemCode", "gameItemCode " + gameItemCode);
        HashMap<String, String> param = new HashMap();
        param.put("apptype", "tver");
        param.put("game_item_code", gameItemCode);
        param.put("limit", String.valueOf(20));
        param.put("offset", String.valueOf(0));
        return param;
    }

    /**
     * Fills the page from a detail response; a response without a live item closes the page
     * through the activity's back action, and no view is shown.
     */
    public void refreshData(LiveDetailDataGetResponse been) {
        this.been = been;
        main = been.getLive();
        if (main == null) {
            getActivity().onBackPressed();
            return;
        }
        // sendGA turns a null video id into an empty suffix, but getLive() is already known
        // non-null here.
        sendGA(been.getLive().getVideoID());
        scrollview.setVisibility(View.VISIBLE);
        lnInfo.setVisibility(View.VISIBLE);
        catchup_detail_play_parent.setVisibility(View.VISIBLE);
        tverTextHeader.setTitle(main.getTitle());
        tvTitle.setText(been.getLive().getTitle());
        tvSubtitle.setVisibility(View.GONE);
        TverConfigLocalStorageManager configManager = TverConfigLocalStorageManager.getInstance(getActivity());
        Tokyo2020 tokyo2020 = configManager.getTokyo2020();
        // The date line shows the configured expiry text, or stays empty when the config or that
        // text is missing.
        String date_time_text = "";
        if (tokyo2020 != null && tokyo2020.getExpireText() != null) {
            date_time_text = tokyo2020.getExpireText();
        }
        tvDate.setText(date_time_text);
        // Status 0 shows the "prepare" banner and hides the play button; any other status shows
        // the ribbon banner and the play button.
        if (main.getStatus() == 0) {
            if (tokyo2020 != null && tokyo2020.getLivePrepareLarge() != null) {
                sectionImage1.setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), tokyo2020.getLivePrepareLarge(), sectionImage1);
            }
            catchup_detail_play_parent.setVisibility(View.GONE);
        } else {
            if (tokyo2020 != null && tokyo2020.getLiveRibbonLarge() != null) {
                sectionImage1.setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), tokyo2020.getLiveRibbonLarge(), sectionImage1);
            }
            catchup_detail_play_parent.setVisibility(View.VISIBLE);
        }
        // The play button draws the saved watch progress for this video as a 0–100 value from
        // getProgressStatus.
        int progress = getProgressStatus(getContext(), been.getLive().getVideoID());
        customPlayImageView.setProgress(progress);
        ImageLoader.LoadImage(getContext(), been.getLive().getPictureUrl(), headerMediaImg);
        // Shows the thumbnail header only while the video header is hidden, so a response that
        // arrives during playback does not cover the player.
        if (catchup_detail_header_video.getVisibility() != View.VISIBLE) {
            catchup_detail_header.setVisibility(View.VISIBLE);
        } else {
            catchup_detail_header.setVisibility(View.GONE);
        }
        catchup_recommend_linear.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the same screen name, the live-detail prefix plus the video id, to both analytics
     * trackers and the debug log.
     */
    private void sendGA(String videoID) {
        String str = videoID;
        if (str == null)
            str = "";
        GoogleAnalyticsEvent.getInstance().
                analyticsView(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + str);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                FirebaseAnalyticsEvent.OLYMPIC_EVENT, null,
                null,
                null,
                FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + str
        );
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + str);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Re-requesting brings the spinner back and rebinds the detail and related videos.
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                ((MainTabActivity) context).onBackPressed();
                break;
            case R.id.tv_link_share:
                showShareLink();
                break;

            case R.id.catchup_detail_play:
                startVideoInstance();
                break;
            case R.id.imv_gorin:
                // Opens the external page with a generic VIEW intent, which the system routes to a
                // browser or matching app.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://gorin.jp"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets an application-wide flag for as long as this page is started, and onDestroyView
        // clears it.
        TVerApplication.isBackFromBrowser = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TVerApplication.isBackFromBrowser = false;
    }

    /**
     * Share choices map by index to the items array: 0 Facebook, 1 Twitter, 2 LINE, 3 email, all
     * using the live title, the share base plus game unit code, and the picture URL.
     */
    private void showShareLink() {
        CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter), getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
        builder.setTitle(getString(R.string.bc_alert_title_share));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the detail has not loaded yet, picking an item does nothing.
                if (main != null) {
                    String topicTitle = main.getTitle();
                    String link = linkShareUrl + main.getGameUnitCode();
                    String videoLinkImage = main.getPictureUrl();
                    switch (which) {
                        case 0:
                            ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share", "topic_facebook");
                            break;
                        case 1:
                            ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", "play_share");
                            break;
                        case 2:
                            ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share", "share_line");
                            break;
                        case 3:
                            ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share");
                            break;

                    }

                }
            }
        });
        builder.setNeutralButton(getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.show();
    }

    /**
     * Clears the resume flag and hands the live item to OlympicVideoInstance, and isCloseVideo is
     * cleared so sensor rotations resize the layout again once the player is running.
     */
    private void startVideoInstance() {
        OlympicVideoInstance.isResum = false;
        OlympicVideoInstance.startVideo(getActivity(), main, this);
        isCloseVideo = false;
        // Both analytics blocks need main; when it is null only the start call and the flag reset
        // run.
        String channelName = null;
        if (main != null) {
            channelName = main.getTitle();
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    "再生",
                    "再生ボタンタップ-" + main.getTitle() + "-" + main.getVideoID(),
                    channelName,
                    "");
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                    "channelguide_click",
                    "再生",
                    "再生ボタンタップ-" + main.getTitle() + "-" + main.getVideoID(),
                    channelName,
                    "");
        }
        if (main != null) {
            // This second event pair uses only a fixed action prefix, without the title or video
            // id.
            GoogleAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, "再生ボタンタップ", "再生ボタンタップ-", channelName);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK,
                    "再生",
                    "再生ボタンタップ-",
                    channelName,
                    main.getTitle());
        }
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Ignores responses that come after the fragment is detached, since views and the activity
        // would be gone.
        if (!isAdded()) return;
        loadingView.setVisibility(View.GONE);
        // The detail response is matched by its response type and the related list by its request
        // type; any other response only hides the spinner.
        if (response instanceof LiveDetailDataGetResponse) {
            refreshData((LiveDetailDataGetResponse) response);
        } else if (request instanceof VideoLatestDataGetRequest) {
            parseVideoLatest((VideoLatestDataGetResponse) response);
        }
    }

    private void parseVideoLatest(VideoLatestDataGetResponse response) {
        // An empty or missing list leaves the related-video view unchanged and sets no click
        // callback for it.
        if (response.getVideoLatest() != null && response.getVideoLatest().size() > 0) {
            simpleListVideoView.addVideos(response.getVideoLatest());
            simpleListVideoView.setIVideoClick(this);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        loadingView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        loadingView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
        lnInfo.setVisibility(View.VISIBLE);
        catchup_detail_play_parent.setVisibility(View.VISIBLE);
    }

    /**
     * Converts the stored resume point into a percentage: position 30000 of duration 120000 gives
     * 0.25 × 100 = 25, and no stored info gives 0.
     */
    public int getProgressStatus(final Context context, final String videoId) {
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
        int progress = 0;
        if (resumeInfo != null) {
            progress = (int) ((float) resumeInfo.getPosition() / (float) resumeInfo.getDuration() * 100);
        }
        return progress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d(TAG, "OlympicVideoInstance.onCloseClick");
        playerContainer = null;
        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }
        if (olympicDataManager != null) {
            olympicDataManager.removeDataManagerListener(this);
        }
        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() && getActivity() != null) {
            final FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            // commitAllowingStateLoss lets the removal run even when the activity has already
            // saved its state during destruction.
            transaction.commitAllowingStateLoss();
        }
        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        OlympicVideoInstance.isResum = false;
        if (MainTabActivity.mainTabActivity != null) {
            if (MainTabActivity.mainTabActivity.getWindow() != null) {
                // Drops the screenshot-blocking flag that loadVideoContent added, so other screens
                // are not left secured.
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            // Phones are put back to fixed portrait; tablets keep whatever orientation they had.
            if (!UIUtil.isTabletDevice()) {
                if (mOrientationEventListener != null)
                    mOrientationEventListener = null;
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Called from the player's close button: clears the video and returns to the thumbnail header
     * in inline size, and only phones set isCloseVideo so tablets keep following the sensor.
     */
    public void stopPlayVideo() {
        bcVideoPlayerFragment.clearVideo();
        if (!UIUtil.isTabletDevice()) {
            isCloseVideo = true;
        }
        setPlayNotFullScreen();
        catchup_detail_header_video.setVisibility(View.GONE);
        catchup_detail_header.setVisibility(View.VISIBLE);
    }


    /**
     * Shared by close, completion, casting and load: sizes the player inline (the 16:9 box on a
     * landscape tablet), shows the header and content, and locks phones to portrait.
     */
    private void setPlayNotFullScreen() {
        RelativeLayout.LayoutParams videoPlayerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
        LinearLayout.LayoutParams videoParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
        if (UIUtil.isLandscape() && UIUtil.isTabletDevice()) {
            int videoTabletWidth = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
            int videoTabletHeight = 16 * videoTabletWidth / 9;
            videoPlayerParam = new RelativeLayout.LayoutParams(videoTabletHeight, videoTabletWidth);
            videoParam = new LinearLayout.LayoutParams(videoTabletHeight, videoTabletWidth);
        }
        playerContainer.setLayoutParams(videoPlayerParam);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(videoParam);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(videoParam);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
        tverTextHeader.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.VISIBLE);
        if (!UIUtil.isTabletDevice())
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Set parameter for layout when play full screen
     */
    private void setPlayFullScreen() {
        // All three containers fill the screen so the player covers the header and content, and
        // phones are locked to landscape.
        final RelativeLayout.LayoutParams videoPlayerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(videoPlayerParam);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(param);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(param);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
        tverTextHeader.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        if (!UIUtil.isTabletDevice())
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }


    /**
     * When a cast session starts, prepare the cast data and stop the local video
     *
     * @param castSession The new session.
     * @param sessionId   sessionId of new session
     */
    @Override
    public void onSessionStarted(CastSession castSession, String sessionId) {
        DebugLog.d("TVerPlayerDetailFragment's onSessionStarted", "start");
        // The cast data gets its start position before the local player is cleared.
        loadRemoteMedia();
        stopLocalVideo();
    }

    /**
     * Set the resume position and cast type of the cast data
     */
    private void loadRemoteMedia() {
        // Without cast data from initCustomData there is nothing to prepare.
        if (customData == null) {
            return;
        }
        // Looks up the saved position under castResumeId, so casting continues where local
        // playback stopped; with no saved info it starts at 0.
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(MainTabActivity.mainTabActivity, castResumeId);
        int position = 0;
        if (resumeInfo != null) {
            position = resumeInfo.getPosition();
            customData.setPlayHeadTime(position);
        } else {
            customData.setPlayHeadTime(0);
        }
        // Marks the cast data with cast type 1 each time a session starts.
        customData.setCastType(1);

    }


    /**
     * Callback when disconnect to cast
     *
     * @param castSession The ending session
     */
    @Override
    public void onSessionEnding(CastSession castSession) {

        // Only the shared resume flag is reset when the session ends; the local player is not
        // reloaded here.
        OlympicVideoInstance.isResum = false;
    }


    /**
     * Switches to the video header at inline size, then loads the player after a 200 ms delay with
     * the inline controller.
     */
    @Override
    public void loadVideoContent(final Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                // Without extras nothing is loaded, and the sensor listener stays as it was.
                if (intent.getExtras() != null) {
                    ((MainTabActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // After 5000 ms any full-screen-button lockout is dropped and the
                            // sensor listener is enabled, which is the first time phones get
                            // sensor-driven layout changes.
                            isFullScreenBtnClickOrientationChange = false;
                            if (mOrientationEventListener != null && isAdded()) {
                                mOrientationEventListener.enable();
                            }
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
                }
            }
        }, 200);

    }

    /**
     * Prepares the same inline video header as loadVideoContent but loads nothing into the player.
     */
    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();

    }

    @Override
    public void initVideoContentId(String id) {
        castResumeId = id;
    }

    @Override
    public void initCustomData(CustomData customData) {
        this.customData = customData;
    }

    /**
     * Stop playing video on local
     */
    @Override
    public void stopLocalVideo() {
        if (bcVideoPlayerFragment != null)
            bcVideoPlayerFragment.clearVideo();
        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);
        // The handler and runnable are kept in fields so onDestroy can cancel the pending
        // controller display.
        mShowControllerHandler = new Handler();
        mShowControllerRunnable = new Runnable() {
            @Override
            public void run() {
                if (chromeCastManager != null) {
                    if (chromeCastManager.hasConnectCast()) {
                        // After 5000 ms the full cast controller opens, but only if a cast device
                        // is still connected.
                        chromeCastManager.showExpandedController();
                    }
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, MSEC_ORIENTATION_CHANGE_DELAY);
    }


    /**
     * Tracks whether playback starts from the beginning (0) or resumes.
     */
    @Override
    public void logVideoPlayType(int position) {
        // Both branches read main's title, so this expects the live detail to be loaded.
        if (position == 0) {
            Repro.track("【完了】視聴開始_初めから", new HashMap<String, Object>() {
                {
                    put("title", main.getTitle());
                }
            });
        } else {
            Repro.track("【完了】視聴開始_続きから", new HashMap<String, Object>() {
                {
                    put("title", main.getTitle());
                }
            });
        }
    }

    @Override
    public void hiddenStatusBar() {

    }

    /**
     * Player UI callbacks: close returns to the thumbnail, share pauses and shows a share dialog,
     * and full screen toggles the layout.
     */
    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {
        @Override
        public void onCloseClick() {
            DebugLog.d(TAG, "* onCloseClick");
            stopPlayVideo();
        }

        @Override
        public void onShareClick(ShareType shareType, VideoInfo videoInfo) {
            super.onShareClick(shareType, videoInfo);
            final OlympicLive live = main;
            // Playback is paused while the dialog is up; cancel and back resume it, but picking a
            // share target leaves it paused.
            bcVideoPlayerFragment.pause();
            CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter),
                    getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
            AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
            builder.setTitle(getString(R.string.bc_alert_title_share));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (main != null) {
                        String topicTitle = main.getTitle();
                        String link = linkShareUrl + main.getGameUnitCode();
                        String videoLinkImage = main.getPictureUrl();
                        switch (which) {
                            case 0:
                                ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share", "topic_facebook");
                                break;
                            case 1:
                                ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", "play_share");
                                break;
                            case 2:
                                ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share", "share_line");
                                break;
                            case 3:
                                ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, topicTitle, "", "", link, "", videoLinkImage, "play_share");
                                break;

                        }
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
            // Setting the lockout first keeps the sensor from resizing the layout until the 5000
            // ms reset below.
            isFullScreenBtnClickOrientationChange = true;
            Configuration currentConfig = getResources().getConfiguration();
            // Phones toggle by the current configuration orientation, while tablets toggle by
            // whether the scroll content is hidden, which marks full screen.
            if (!isTabletDevice()) {
                if (currentConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPlayNotFullScreen();
                } else if (currentConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setPlayFullScreen();
                }
            } else {
                if (scrollview.getVisibility() == View.GONE) {
                    setPlayNotFullScreen();
                } else {
                    setPlayFullScreen();
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFullScreenBtnClickOrientationChange = false;

                }
            }, MSEC_ORIENTATION_CHANGE_DELAY);
        }


    };

    /**
     * Records each player and ad event for setTable and adjusts window flags, watch history and
     * the header for the event.
     */
    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent videoEvent, VideoInfo videoInfo) {
            mVideoEvent = videoEvent;
            String event = "";
            // A history manager is created for each event, though only LOADED and COMPLETED use
            // it.
            PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(MainTabActivity.mainTabActivity);
            switch (videoEvent) {
                case LEAVE:

                    event = "leave";
                    break;
                case LOADED:
                    if (main != null && main.getVideoID() != null)
                        playHistoryDbManager.saveWatchingCatchup(main.getVideoID());
                    // Starts video monitoring on the ExoPlayer behind this video, with its URL as
                    // the content URI.
                    NewRelicVideoAgent.start(videoInfo.getExoPlayer(), Uri.parse(videoInfo.getVideoUrl()), Exo2TrackerBuilder.class);
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {
                        {
                            // main.getTitle() is read without a null check, unlike the history
                            // call above.
                            put("title", main.getTitle());
                        }
                    });
                    event = "loaded";
                    break;
                case START:
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Start and resume leave the ad's full-screen window mode and keep the
                        // screen on; pause drops keep-screen-on.
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    event = "start";
                    break;
                case PAUSE:
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    event = "pause";
                    break;
                case RESUME:
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    event = "resume";
                    break;
                case COMPLETED:
                    if (main != null && main.getVideoID() != null)
                        playHistoryDbManager.deleteWatchingCatchup(main.getVideoID());
                    // On completion the watch entry is deleted, sensor layout changes stop, and
                    // the header returns with a full 100% progress ring.
                    isCloseVideo = true;
                    setPlayNotFullScreen();
                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);
                    customPlayImageView.setProgress(100);
                    customPlayImageView.setVisibility(View.VISIBLE);

                    event = "completed";
                    break;
            }

            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", event, videoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent adEvent, VideoInfo videoInfo, AdInfo adInfo) {
            mAdEvent = adEvent;
            String event = "";
            switch (adEvent) {
                case START:
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        // An ad start puts the window into full-screen mode, which a later video
                        // START or RESUME clears.
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    event = "start";
                    break;
                case PAUSE:
                    event = "pause";
                    break;
                case RESUME:
                    event = "resume";
                    break;
                case COMPLETED:
                    event = "completed";
                    break;
            }

            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", event, videoInfo, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            // Each player error shows a fixed message with the error code name added in brackets,
            // and the dialog button does nothing more than close it.
            Log.d(TAG, "* onError - " + errorCode.name());

            String text = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。" + String.format("\n[%s]", errorCode.name());
            MessageDialogFragment.show(getActivity(), text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    };

    /**
     * Angles 70–130 and 230–290 count as landscape, so 100 gives false; other angles such as 0 or
     * 180 count as portrait, and −1 (unknown) gives false.
     */
    private boolean isPortrait(int orientation) {
        if ((orientation >= 230 && orientation <= 290) || (orientation >= 70 && orientation <= 130)) {
            return false;
        } else if (orientation != -1) {
            return true;
        }
        return false;
    }

    /**
     * Opens the chosen related video by building an app scheme URL with its id as video_id and
     * posting it through the base class's event path.
     */
    @Override
    public void onVideoClick(final String videoID) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("video_id", String.valueOf(videoID));
        final String url = SchemeManager.getInstance().makeUrl("olympic_catchup_detail", params);
        postEvent(url);
    }

}
