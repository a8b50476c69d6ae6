/*
 * Shows the detail page for one Olympic catch-up video. It fetches the video's data by id and
 * fills in the title, subtitle, expiry text, thumbnail, playback progress and related-video list,
 * and it hosts an inline player fragment in the header. Playback starts through
 * OlympicVideoInstance, which gets this fragment as its IPlayvideoStart callback; player and ad
 * events then drive window flags, watch history and analytics. The layout switches between an
 * inline header and full screen through setTable, setPlayFullScreen and setPlayNotFullScreen,
 * triggered by the orientation sensor, the player's full-screen button and the end of playback.
 * Two boolean flags, each cleared by a 5000 ms delayed task, keep the sensor from undoing a switch
 * that is still settling.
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
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.olympic.OlympicDetailDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.Tokyo2020;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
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
 * Receives its own view clicks, data-manager results, cast session changes, playback start
 * callbacks and related-video taps, and all of these share the fields below.
 */
public class TverOlympicDetailFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ChromeCastManager.CastSessionListener, IPlayvideoStart, SimpleListVideoView.IVideoClick {

    private static final String TAG = TverOlympicDetailFragment.class.getSimpleName();
    /**
     * Length of the window, in milliseconds, during which sensor-driven layout changes are ignored
     * after a rotation, a full-screen tap or a video load.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    /**
     * Created in onCreate with this fragment registered as its listener; onDestroy removes the
     * listener again.
     */
    protected OlympicDataManager olympicDataManager;

    private TverTextHeader tverTextHeader;
    private ImageView headerMediaImg;
    private SimpleListVideoView simpleListVideoView;
    private NestedScrollView scrollview;
    private LinearLayout catchup_recommend_linear;
    private ImageView imvGorin;
    private TextView tvTitle, tvSubtitle, tvDate, tvLinkShare;
    private RelativeLayout catchup_detail_header, catchup_detail_play_parent, catchup_detail_header_video;
    private LoadingView loadingView;
    private MediaRouteButton cast_button;
    /**
     * Player fragment hosted in playerContainer; it is added in initView and removed in onDestroy.
     */
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    private ChromeCastManager chromeCastManager;
    private CustomPlayImageView customPlayImageView;
    private String videoId, position;
    private String mainUrl;
    /**
     * Main video from the last detail response; it is null until the first response arrives, and
     * the share, play and analytics paths all read it.
     */
    private OlympicVideo main;
    /**
     * Set when playback is closed or completes so the orientation listener stops rotating the
     * screen; the play button clears it again.
     */
    private boolean isCloseVideo = false;
    private OrientationEventListener orientationEventListener;
    /**
     * isOrientationChange blocks sensor callbacks for MSEC_ORIENTATION_CHANGE_DELAY after a
     * sensor-driven change, and isFullScreenBtnClickOrientationChange does the same after a
     * full-screen tap or a video load.
     */
    private boolean isOrientationChange, isFullScreenBtnClickOrientationChange;
    private String sceneShareUrl = "";
    private LinearLayout lnInfo;
    /**
     * Content id handed over by initVideoContentId; loadRemoteMedia uses it to look up the resume
     * position when a cast session starts.
     */
    private String castResumeId;
    private OlympicDetailDataGetResponse been;
    private String copyRight;
    private String linkShareUrl = "https://renmeto.jp/beijing2022/video/";
    private String webUrl;
    private FrameLayout playerContainer;
    private int count;
    /**
     * Cast payload handed over by initCustomData; loadRemoteMedia fills in its play-head time and
     * cast type.
     */
    private CustomData customData;
    /**
     * Last player and ad events; setTable reads them to tell whether video or an ad is currently
     * playing.
     */
    private BCVideoEvent mVideoEvent;
    private BCAdEvent mAdEvent;
    /**
     * Kept as fields so onDestroy can cancel the expanded-controller task that stopLocalVideo
     * posts.
     */
    private Handler mShowControllerHandler;
    private Runnable mShowControllerRunnable;

    /**
     * The keys written here are the ones onCreate reads back, so renaming one side breaks the
     * other.
     */
    public static TverOlympicDetailFragment newInstance(String videoId, String position) {
        TverOlympicDetailFragment mInstance = new TverOlympicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        bundle.putString("position", position);
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are reset so a re-created fragment starts with sensor handling enabled.
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        Bundle arg = getArguments();
        if (arg != null) {
            videoId = arg.getString("video_id", null);
            position = arg.getString("position", null);
        }
        // Registration here pairs with removeDataManagerListener in onDestroy; results come back
        // through onRequestFinish or the two error callbacks.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_olympic_detail;

    }

    @Override
    protected void initView(View view) {
        loadingView = view.findViewById(R.id.loadingView);
        tverTextHeader = view.findViewById(R.id.tverTextHeader);
        catchup_detail_header = view.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_video = view.findViewById(R.id.catchup_detail_header_video);
        scrollview = view.findViewById(R.id.detail_scrollview);
        headerMediaImg = view.findViewById(R.id.catchup_detail_header_img);
        simpleListVideoView = view.findViewById(R.id.list_video);
        imvGorin = view.findViewById(R.id.imv_gorin);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvDate = view.findViewById(R.id.tv_date);
        tvLinkShare = view.findViewById(R.id.tv_link_share);
        catchup_recommend_linear = view.findViewById(R.id.catchup_recommend_linear);
        lnInfo = view.findViewById(R.id.ln_info);
        cast_button = view.findViewById(R.id.cast_btn);
        customPlayImageView = view.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_parent = view.findViewById(R.id.catchup_detail_play_parent);
        tverTextHeader.showBack(true);
        // The play button, share link and logo all route to onClick, which switches on the view
        // id.
        customPlayImageView.setOnClickListener(this);
        tvLinkShare.setOnClickListener(this);
        // Kept invisible until data arrives; refreshData or either error callback makes it visible
        // again.
        scrollview.setVisibility(View.INVISIBLE);
        imvGorin.setOnClickListener(this);
        // Reacts to the physical device angle (0–359 degrees, or unknown) rather than to
        // configuration changes, so the page can be re-laid out while a video plays.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {

            @Override
            public void onOrientationChanged(int orientation) {
                // The guards below skip any change while a full-screen tap or an earlier rotation
                // is still settling, while the system rotation lock is on, or after playback has
                // been closed.
                if (isFullScreenBtnClickOrientationChange) {
                    return;
                }
                if (isOrientationChange) {
                    return;
                }
                if (UIUtil.isRotationLock(MainTabActivity.mainTabActivity)) {
                    return;
                }
                if (isCloseVideo) {
                    return;
                }
                // An unknown orientation (the phone lies flat) is neither portrait nor landscape.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // Set before the layout change so further sensor callbacks return early for the
                // next five seconds; the delayed task below clears it.
                isOrientationChange = true;
                boolean mIsPortrait = isPortrait(orientation);
                // Tablets get free sensor rotation. Phones are pinned to the sensor variant of
                // whichever side the device points to; for example, an angle of 90 is not
                // portrait, so a phone requests SENSOR_LANDSCAPE.
                if (UIUtil.isTabletDevice()) {
                    ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                } else if (!mIsPortrait) {
                    ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                DebugLog.d(TAG, "onOrientationChanged=" + orientation);
                // setTable re-lays out the header for the new angle.
                setTable(orientation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isOrientationChange = false;
                    }
                }, MSEC_ORIENTATION_CHANGE_DELAY);
            }
        };

        //chromeCast
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);

        // The player goes into a container built in code with a generated id, because a fragment
        // transaction needs a container view id; the container fills catchup_detail_header_video.
        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);
        playerContainer = new FrameLayout(getContext());
        playerContainer.setId(View.generateViewId());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        catchup_detail_header_video.addView(playerContainer);
        // Uses the activity's platform FragmentManager, matching the
        // android.app.FragmentTransaction import; onDestroy removes the fragment through the same
        // kind of manager.
        FragmentTransaction transaction = MainTabActivity.mainTabActivity.getFragmentManager().beginTransaction();
        transaction.add(playerContainer.getId(), bcVideoPlayerFragment);
        transaction.commit();

        // 90 and 0 are angles that isPortrait classes as landscape and portrait, so the first
        // layout matches the current configuration before any sensor reading arrives.
        if (UIUtil.isLandscape()) {
            setTable(90);
        } else {
            setTable(0);
        }
        // Data loading starts as soon as the views are bound; initData has no work to do.
        requestData();
    }


    @Override
    protected void initData() {

    }

    /**
     * Lays out the header for a sensor angle. In landscape, a tablet that is not playing keeps the
     * page and shows a 16:9 player box; every other case goes full screen with the header and
     * scroll view hidden. In portrait, a tablet that is not playing sizes the box to
     * getHigthOfVideo; otherwise the inline layout with status bar and page is restored.
     */
    private void setTable(int orientation) {
        // Sensor callbacks can arrive after the fragment is detached, when there is no context to
        // lay out against.
        if (getContext() == null) {
            return;
        }
        DebugLog.d(TAG, "setTable's orientation=" + orientation);
        if (!isPortrait(orientation)) {
            // Not playing means the last video event is null or none of LOADED, START and RESUME,
            // and the last ad event is null or neither START nor RESUME.
            if (UIUtil.isTabletDevice() && (mVideoEvent == null || (BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)) && (mAdEvent == null || (BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                tverTextHeader.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                // tablet landscape: 16:9 player sized to half of the usable width
                int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
                // Example: a usable width of 2000 gives height (2000 - 200) / 2 = 900 and width
                // 900 * 16 / 9 = 1600, using integer division throughout.
                int width = height * 16 / 9;
                RelativeLayout.LayoutParams parLayoutParams = new RelativeLayout.LayoutParams(width, height);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                playerContainer.setLayoutParams(parLayoutParams);
                playerContainer.invalidate();
                catchup_detail_header_video.setLayoutParams(layoutParams);
                catchup_detail_header_video.invalidate();
                catchup_detail_header.setLayoutParams(layoutParams);
                catchup_detail_header.invalidate();
            } else {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
                scrollview.setVisibility(View.GONE);
                tverTextHeader.setVisibility(View.GONE);
                // A MATCH_PARENT height lets the player fill the screen once the other views are
                // gone.
                setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            if (UIUtil.isTabletDevice() && (mVideoEvent == null || (BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)) && (mAdEvent == null || (BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                RelativeLayout.LayoutParams parLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHigthOfVideo());
                playerContainer.setLayoutParams(parLayoutParams);
                playerContainer.invalidate();
                catchup_detail_header_video.setLayoutParams(layoutParams);
                catchup_detail_header.setLayoutParams(layoutParams);
                catchup_detail_header_video.invalidate();
                catchup_detail_header.invalidate();
            } else {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
                ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
                tverTextHeader.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
                setCatchupLayout(UIUtil.getHigthOfVideo());
            }
        }
        // On tablets the sensor listener is switched on here; on phones it is switched on only in
        // loadVideoContent, after a video loads.
        if (UIUtil.isTabletDevice()) {
            orientationEventListener.enable();
        }
    }

    /**
     * Gives the player container and both header layouts the same full-width height, so the
     * thumbnail header and the video header take the same box.
     */
    private void setCatchupLayout(int height) {
        RelativeLayout.LayoutParams mPlayerContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        playerContainer.setLayoutParams(mPlayerContainerParams);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(mParams);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(mParams);
        catchup_detail_header.invalidate();
    }

    /**
     * The loading view stays visible until onRequestFinish or an error callback hides it.
     */
    private void requestData() {
        loadingView.setVisibility(View.VISIBLE);
        OlympicDetailDataGetRequest request = new OlympicDetailDataGetRequest();
        olympicDataManager.request(request, initParams(), true);

    }

    private HashMap<String, String> initParams() {
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("video_id", videoId);
        // Asks for at most 20 related videos along with the main one.
        mParams.put("videos_related_limit", String.valueOf(20));
        return mParams;
    }

    /**
     * A response without a main video sends the user back instead of showing an empty page.
     * Otherwise it fills in the texts, thumbnail and progress ring, shows whichever header fits
     * the player's state, and adds any related videos.
     */
    public void refreshData(OlympicDetailDataGetResponse been) {
        this.been = been;
        main = been.getVideo();
        if (main == null) {
            getActivity().onBackPressed();
            return;
        }
        sendGA(main.getVideoId());
        scrollview.setVisibility(View.VISIBLE);
        lnInfo.setVisibility(View.VISIBLE);
        catchup_detail_play_parent.setVisibility(View.VISIBLE);
        tvTitle.setText(main.getTitle());
        tverTextHeader.setTitle(main.getTitle());

        // A null or empty subtitle hides its view rather than leaving a blank line.
        if (main.getSub_title() != null && !main.getSub_title().isEmpty()) {
            tvSubtitle.setText(main.getSub_title());
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }

        // The expiry text comes from locally stored config, not from the detail response; with no
        // config or no text, the date line is left blank.
        Tokyo2020 tokyo2020 = TverConfigLocalStorageManager.getInstance(getActivity()).getTokyo2020();
        String date = "";
        if (tokyo2020 != null) {
            if (tokyo2020.getExpireText() != null) {
                date = tokyo2020.getExpireText();

            }
        }

        tvDate.setText(date);

        // Progress of an earlier viewing, in percent, drawn on the play button.
        int process = getProgressStatus(getContext(), main.getVideoId());
        customPlayImageView.setProgress(process);

        ImageLoader.LoadImage(getContext(), main.getPicture_l_url(), headerMediaImg);
        // If the player is already visible, the thumbnail header stays hidden, so a refresh does
        // not cover running playback.
        if (catchup_detail_header_video.getVisibility() != View.VISIBLE) {
            catchup_detail_header.setVisibility(View.VISIBLE);
        } else {
            catchup_detail_header.setVisibility(View.GONE);
        }
        catchup_recommend_linear.setVisibility(View.VISIBLE);

        // Related videos are added only when the list is non-empty; taps on them come back through
        // onVideoClick.
        if (been.getVideoRelated() != null && been.getVideoRelated().size() > 0) {
            simpleListVideoView.addVideos(been.getVideoRelated());
            simpleListVideoView.setIVideoClick(this);
        }

    }

    /**
     * The screen name is a fixed prefix plus this fragment's videoId argument, with an empty
     * suffix when that argument is null; the same name goes to both analytics services and to the
     * debug log.
     */
    private void sendGA(String mainVideoId) {
        String videoId = this.videoId;
        if (videoId == null) {
            videoId = "";
        }

        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL + videoId);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_EVENT, null, null, null, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL + videoId);
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL + videoId);
    }

    @Override
    public void refreshFragment() {
        // Re-requests the detail data; refreshData runs again when the response arrives.
        super.refreshFragment();
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                ((MainTabActivity) context).onBackPressed();
                break;

            case R.id.imv_gorin:
                // Opens the link in an external app through an ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://gorin.jp")));
                break;
            case R.id.catchup_detail_play:
                startVideoInstance();
                break;
            case R.id.tv_link_share:
                showShareLink();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The application-wide flag is set while this page is started and cleared when its views
        // are destroyed.
        TVerApplication.isBackFromBrowser = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TVerApplication.isBackFromBrowser = false;
    }

    /**
     * Share dialog for the link under the video. Item positions 0 to 3 map to the Facebook,
     * Twitter, LINE and email helpers in that order, so the items array and the switch must stay
     * aligned.
     */
    private void showShareLink() {
        final CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter),
                getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
        builder.setTitle(getString(R.string.bc_alert_title_share));
        builder.setItems(items, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The dialog can be opened before data loads, when there is no video to share yet.
                if (main == null) {
                    return;
                }
                String title = main.getTitle();
                String sub_title = "";
                String copy_right = "";
                // The shared link is the fixed page prefix with the main video id appended.
                String share_url = linkShareUrl + main.getVideoId();
                String img_url = main.getPicture_l_url();
                String via = "";
                switch (which) {
                    case 0:
                        ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, title, "", "", share_url, via, img_url, "play_share", "topic_facebook");
                        break;
                    case 1:
                        ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, title, sub_title, copy_right, share_url, via, "play_share");
                        break;
                    case 2:
                        ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, title, sub_title, copy_right, share_url, via, img_url, "play_share", "share_line");
                        break;
                    case 3:
                        ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, title, sub_title, copy_right, share_url, via, img_url, "play_share");
                        break;
                }
            }
        });
        // Cancel and dismissal just close the dialog, because nothing was paused when it opened.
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
     * Hands the main video to OlympicVideoInstance with this fragment as its IPlayvideoStart
     * callback. It resets isResum first and clears isCloseVideo so the sensor may rotate again,
     * then sends the play-tap analytics events.
     */
    private void startVideoInstance() {
        OlympicVideoInstance.isResum = false;
        OlympicVideoInstance.startVideo(getActivity(), main, this);
        isCloseVideo = false;
        // category stays null when there is no main video; the second pair of events is sent only
        // when main is set.
        String category = null;
        if (main != null) {
            category = main.getTitle();
        }
        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "再生", "再生ボタンタップ" + "-" + main.getTitle() + '-' + main.getVideoId(), category, "");
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "channelguide_click", "再生", "再生ボタンタップ" + "-" + main.getTitle() + '-' + main.getVideoId(), category, "");
        if (main != null) {
            GoogleAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, "再生ボタンタップ", "再生ボタンタップ" + "-", category);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(MainTabActivity.mainTabActivity, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK, "再生", "再生ボタンタップ" + "-", category, main.getTitle());
        }

    }


    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Results can arrive after the fragment has been removed, and its views must not be
        // touched then.
        if (!isAdded()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Only detail responses are handled; other response types just hide the loading view.
        if (response instanceof OlympicDetailDataGetResponse) {
            OlympicDetailDataGetResponse res = (OlympicDetailDataGetResponse) response;
            refreshData(res);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // On failure the page is made visible again and shows whatever was last filled in.
        loadingView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        loadingView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);

    }

    /**
     * Percentage watched, from the stored resume info and truncated to an int; with no resume info
     * it is 0. Example: a position of 30000 out of a duration of 120000 gives 0.25 * 100 = 25.
     */
    public int getProgressStatus(Context context, String videoId) {
        int status = 0;
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
        if (resumeInfo != null) {
            status = (int) (((float) resumeInfo.getPosition() / (float) resumeInfo.getDuration()) * 100.0f);
        }
        return status;
    }


    @Override
    public void onDestroy() {
        // Tears down what setup created. It removes the listeners and the player fragment, cancels
        // the pending controller task and disables the sensor, then restores the activity's secure
        // flag, status bar and portrait layout.
        super.onDestroy();
        DebugLog.d(TAG, "OlympicVideoInstance.onCloseClick");
        playerContainer = null;
        //chromeCast
        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }
        if (olympicDataManager != null) {
            olympicDataManager.removeDataManagerListener(this);
        }

        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() && getActivity() != null) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }

        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        OlympicVideoInstance.isResum = false;
        if (MainTabActivity.mainTabActivity != null) {
            if (MainTabActivity.mainTabActivity.getWindow() != null) {
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);

            // Phones go back to fixed portrait; tablets keep their current orientation.
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }

    /**
     * Called from the player's close button. It clears the video and shows the thumbnail header in
     * the inline layout. On phones, isCloseVideo stops sensor rotation afterwards; tablets keep
     * rotating.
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

    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {

        @Override
        public void onCloseClick() {
            DebugLog.d(TAG, "* onCloseClick");
            stopPlayVideo();

        }

        @Override
        public void onShareClick(ShareType type, VideoInfo info) {
            super.onShareClick(type, info);
            OlympicVideo video = main;
            // 再生中の場合は一時停止する
            bcVideoPlayerFragment.pause();
            final CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter),
                    getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
            AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
            builder.setTitle(getString(R.string.bc_alert_title_share));
            builder.setItems(items, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    if (main == null) {
                        return;
                    }
                    String title = main.getTitle();
                    // Unlike the page's own share dialog, this one also passes the subtitle to the
                    // helpers.
                    String sub_title = main.getSub_title();
                    // The in-player share uses the same video page link that tvLinkShare builds.
                    String share_url = linkShareUrl + main.getVideoId();
                    String img_url = main.getPicture_l_url();
                    String via = "";
                    switch (which) {
                        case 0:
                            ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, title, sub_title, "", share_url, via, img_url, "play_share", "topic_facebook");
                            break;
                        case 1:
                            ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, title, sub_title, "", share_url, via, "play_share");
                            break;
                        case 2:
                            ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, title, sub_title, "", share_url, via, img_url, "play_share", "share_line");
                            break;
                        case 3:
                            ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, title, sub_title, "", share_url, via, img_url, "play_share");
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
            // Set first so sensor callbacks during the next five seconds do not undo the forced
            // layout; the delayed task below clears it.
            isFullScreenBtnClickOrientationChange = true;
            Configuration configuration = getResources().getConfiguration();
            if (!isTabletDevice()) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 当前の横屏
                    setPlayNotFullScreen();
                } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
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

    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {

        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent event, VideoInfo info) {
            // Stored before the switch so setTable can see whether playback is running.
            mVideoEvent = event;
            String desc = "";
            PlayHistoryDbManager dbManager = new PlayHistoryDbManager(MainTabActivity.mainTabActivity);
            switch (event) {
                // LOADED records the video as being watched, starts video monitoring on the
                // player's ExoPlayer with its URL, and tracks a viewing-start event with the main
                // title.
                case LOADED:
                    desc = "loaded";

                    if(main != null && main.getVideoId() != null) {
                        dbManager.saveWatchingCatchup(main.getVideoId());
                    }

                    NewRelicVideoAgent.start(info.getExoPlayer(), Uri.parse(info.getVideoUrl()),
                            Exo2TrackerBuilder.class);

                    String title = main.getTitle();
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>(){{put("title", title);}});

                    break;
                case START:
                    desc = "start";
                    // START and RESUME leave window full-screen mode and keep the screen on while
                    // playing; PAUSE lets the screen sleep again.
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    break;
                case PAUSE:
                    desc = "pause";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case RESUME:
                    desc = "resume";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case LEAVE:
                    desc = "leave";
                    break;
                // Completion removes the watching record, returns to the inline layout with the
                // thumbnail, and fills the progress ring to 100. isCloseVideo stops sensor
                // rotation once the video has ended.
                case COMPLETED:
                    desc = "completed";
                    if(main != null && main.getVideoId() != null) {
                        dbManager.deleteWatchingCatchup(main.getVideoId());
                    }

                    isCloseVideo = true;
                    setPlayNotFullScreen();
                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);

                    customPlayImageView.setProgress(100f);
                    customPlayImageView.setVisibility(View.VISIBLE);
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", desc, info));
        }

        @Override
        public void onAdEvent(BCAdEvent event, VideoInfo info, AdInfo adInfo) {
            // Stored so setTable can tell an ad is playing. Ad START also sets window full-screen
            // mode, which the next video START or RESUME clears.
            mAdEvent = event;
            String desc = "";
            switch (event) {
                case START:
                    desc = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        // 全画面・ステータスを非表示
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    break;
                case PAUSE:
                    desc = "pause";
                    break;
                case RESUME:
                    desc = "resume";
                    break;
                case COMPLETED:
                    desc = "completed";
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", desc, info, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            Log.d(TAG, "* onError - " + errorCode.name());
            // The fixed message gets the error code's enum name appended in brackets on a new
            // line; the dialog's button does nothing beyond closing it.
            String message = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。" + String.format("\n[%s]", errorCode.name());
            MessageDialogFragment.show(getActivity(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

        }

    };

    /**
     * Returns to the inline layout: full width at getHigthOfVideo height, or, on a landscape
     * tablet, the same 16:9 box that setTable computes. Phones are then pinned to fixed portrait.
     */
    private void setPlayNotFullScreen() {
        RelativeLayout.LayoutParams mParRes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getHigthOfVideo());
        LinearLayout.LayoutParams mParamsScree = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getHigthOfVideo());

        //タブレット
        if (UIUtil.isLandscape() && UIUtil.isTabletDevice()) {
            int height = (UIUtil.getWidthOfTabletLandscape() - 200) / 2;
            int width = height * 16 / 9;
            mParRes = new RelativeLayout.LayoutParams(width, height);
            mParamsScree = new LinearLayout.LayoutParams(width, height);
        }

        playerContainer.setLayoutParams(mParRes);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(mParamsScree);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(mParamsScree);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
        tverTextHeader.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.VISIBLE);
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Fills the screen with the player and hides the header and page; phones are pinned to fixed
     * landscape.
     */
    private void setPlayFullScreen() {

        RelativeLayout.LayoutParams mParRes = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams mParamsScree = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(mParRes);
        playerContainer.invalidate();
        catchup_detail_header_video.setLayoutParams(mParamsScree);
        catchup_detail_header_video.invalidate();
        catchup_detail_header.setLayoutParams(mParamsScree);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
        tverTextHeader.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        DebugLog.d("TVerPlayerDetailFragment's onSessionStarted", "start");
        loadRemoteMedia();
        stopLocalVideo();
    }

    /**
     * Relies on initCustomData and initVideoContentId having run; without custom data, nothing is
     * set. The play-head time is the locally stored resume position for castResumeId, or 0 when
     * none exists.
     */
    private void loadRemoteMedia() {
        if (customData == null) {
            return;
        }
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(MainTabActivity.mainTabActivity, castResumeId);
        if (resumeInfo != null) {
            customData.setPlayHeadTime(resumeInfo.getPosition());
        } else {
            customData.setPlayHeadTime(0);
        }
        customData.setCastType(1);
    }

    @Override
    public void onSessionEnding(CastSession castSession) {
        OlympicVideoInstance.isResum = false;
    }

    /**
     * Shows the video header, resets to the inline layout and, 200 ms later, sets the inline
     * controller and loads the intent extras.
     */
    @Override
    public void loadVideoContent(Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                // With extras present, FLAG_SECURE keeps the window out of screenshots and
                // non-secure displays during playback, and onDestroy clears it. Five seconds after
                // the load, the full-screen flag is cleared and the sensor listener enabled,
                // provided the fragment is still added.
                if (intent.getExtras() != null) {
                    ((MainTabActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());
                    new Handler().postDelayed(new Runnable() {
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
        }, 200);
    }

    /**
     * Same view switch as loadVideoContent, but no video is loaded.
     */
    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
    }

    @Override
    public void initVideoContentId(String contentId) {
        castResumeId = contentId;
    }

    @Override
    public void initCustomData(CustomData customData) {
        this.customData = customData;
    }

    /**
     * Runs when playback moves to a cast device. It clears the local player and shows the
     * thumbnail header, then five seconds later opens the expanded cast controller if a device is
     * still connected.
     */
    @Override
    public void stopLocalVideo() {

        if (bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.clearVideo();
        }
        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);
        mShowControllerHandler = new Handler();
        mShowControllerRunnable = new Runnable() {
            @Override
            public void run() {
                if (chromeCastManager != null && chromeCastManager.hasConnectCast()) {
                    //Chrome-cast再生時、Local再生Fragmentが表示されたら、cast-controlerを表示する
                    chromeCastManager.showExpandedController();
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, 5000);
    }

    @Override
    public void logVideoPlayType(int playerType) {
        // A playerType of 0 sends one viewing-start event name and any other value sends the
        // other, both carrying the main title.
        if(playerType == 0) {
            Repro.track("【完了】視聴開始_初めから", new HashMap<String, Object>(){{put("title", main.getTitle());}});
        } else {
            Repro.track("【完了】視聴開始_続きから", new HashMap<String, Object>(){{put("title", main.getTitle());}});
        }
    }

    /**
     * Opens a related video by posting an in-app scheme URL for the same detail page with the
     * tapped id.
     */
    @Override
    public void onVideoClick(String video_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("video_id", video_id);
        String scheme = SchemeManager.getInstance().makeUrl("olympic_catchup_detail", params);
        postEvent(scheme);
    }

    /**
     * Angles 70–130 and 230–290 count as landscape; every other angle except -1 (unknown) counts
     * as portrait. For example, 90 and 270 return false, while 0, 180 and 135 (between the bands)
     * return true.
     */
    private boolean isPortrait(int orientation) {
        if ((orientation >= 230 && orientation <= 290) || (orientation >= 70 && orientation <= 130)) {
            return false;
        }
        return orientation != -1;
    }

    @Override
    public void hiddenStatusBar() {

    }
}
