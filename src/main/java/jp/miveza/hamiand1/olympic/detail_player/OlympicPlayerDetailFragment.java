/*
 * Shows the detail screen for one video. It requests the video's data by id, fills the header
 * image, titles, expiry text and related list, and hosts an embedded player fragment in a
 * container added under the video header. Player and video events from that fragment update play
 * history, window flags and the swap between the header image and the player area. A sensor-driven
 * orientation listener is enabled only after a video starts loading, and it switches between
 * inline and full-screen layouts. Shared flags (isOrientationChange,
 * isFullScreenBtnClickOrientationChange, isCloseVideo) gate that listener. Cast session callbacks
 * stop local playback and open the expanded controller.
 */
package jp.miveza.hamiand1.olympic.detail_player;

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
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.SimpleListVideoView;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.CustomPlayImageView;

public class OlympicPlayerDetailFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ChromeCastManager.CastSessionListener, IPlayvideoStart, SimpleListVideoView.IVideoClick {
    private static final String TAG = OlympicPlayerDetailFragment.class.getSimpleName();
    private RelativeLayout catchup_detail_header;
    private RelativeLayout catchup_detail_header_video;
    private NestedScrollView scrollview;
    private ImageView headerMediaImg, imvGorin;
    private SimpleListVideoView simpleListVideoView;
    /**
     * Created in onCreate with this fragment registered as its listener, so detail responses come
     * back through onRequestFinish or the two error callbacks.
     */
    protected OlympicDataManager olympicDataManager;
    private FrameLayout playerContainer;
    private TextView tvTitle, tvSubtitle, tvShareLink, tvDate;
    private LinearLayout catchup_recommend_linear, lnInfo;
    /**
     * Cooldown in milliseconds for both orientation flags. It is also the delay between loading a
     * video and enabling the orientation listener.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;
    /**
     * Created in initView and added to playerContainer through the activity's fragment manager.
     * onDestroy removes it again.
     */
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    /**
     * Last ad event received. setLandscape and setPortrait read it together with mVideoEvent to
     * decide whether something is playing.
     */
    private BCAdEvent mAdEvent;
    private BCVideoEvent mVideoEvent;
    private RelativeLayout catchup_detail_play_parent;
    /**
     * Video from the latest detail response. It stays null until refreshData runs, and the share
     * dialogs check it before building a link.
     */
    private OlympicVideo main;
    private CustomPlayImageView customPlayImageView;
    private String videoId = null;
    private String position = null;
    private String copyRight;

    /**
     * Stays true for MSEC_ORIENTATION_CHANGE_DELAY after a fullscreen tap so that sensor events
     * cannot undo the layout the user chose. loadVideoContent also clears it when it enables the
     * listener.
     */
    private boolean isFullScreenBtnClickOrientationChange;
    /**
     * True while a handled sensor change is in its cooldown, which drops the stream of further
     * sensor events.
     */
    private boolean isOrientationChange;
    private MediaRouteButton cast_button;
    private LoadingView loadingView;
    private OrientationEventListener orientationEventListener;
    private ChromeCastManager chromeCastManager;
    private CustomData customData;
    /**
     * Content id from initVideoContentId. It is used to look up the resume position when a cast
     * session starts.
     */
    private String castResumeId;
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    private int count;
    private OlympicDetailDataGetResponse been;
    private String webUrl;
    /**
     * Timer created in stopLocalVideo and kept as a field so onDestroy can cancel its pending
     * runnable.
     */
    private Handler mShowControllerHandler;
    private Runnable mShowControllerRunnable;
    /**
     * Carries the delayed load and listener-enable steps of loadVideoContent. onDestroy clears
     * every callback posted to it.
     */
    private final Handler mVideoLoadHandler = new Handler();
    private String mainUrl;
    /**
     * Set when playback is stopped, handed to cast or completed, and cleared by a play tap. While
     * it is true the orientation listener does nothing.
     */
    private boolean isCloseVideo = false;
    private String sceneShareUrl = "";
    /**
     * Prefix to which the video id is appended to build the shared link in both share menus.
     */
    private String linkShareUrl = "https://renmeto.jp/beijing2022/video/";

    /**
     * Handles close, share and fullscreen taps coming from the embedded player's controls.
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

            final OlympicVideo video = main;

            // Playback pauses while the share menu is open. Both the cancel button and dismissing
            // the dialog resume it.
            bcVideoPlayerFragment.pause();

            // The order of these items fixes the index the switch below receives: 0 Facebook, 1
            // Twitter, 2 LINE, 3 email.
            final CharSequence items[] = {
                    getString(R.string.bc_alert_item_facebook),
                    getString(R.string.bc_alert_item_twitter),
                    getString(R.string.bc_alert_item_line),
                    getString(R.string.bc_alert_item_email)
            };

            // シェア確認ＡＬＥＲＴ
            AlertDialog.Builder alert = new AlertDialog.Builder(OMainActivity.oMainActivity);
            alert.setTitle(getString(R.string.bc_alert_title_share));
            alert.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Nothing is shared until detail data has arrived and set main.
                    if (main != null) {
                        String title = main.getTitle();
                        String subTitle = main.getSub_title();
                        String desc = "";
                        // The link is the prefix followed by the id, so a video id of "abc" gives
                        // the prefix with "abc" appended.
                        String link = linkShareUrl + main.getVideoId();
                        String image = main.getPicture_l_url();
                        String type = "play_share";
                        switch (item) {
                            case 0: { // Facebook
                                ShareDetailUtils.shareFaceBook(OMainActivity.oMainActivity, title, subTitle, desc, link, "", image, type, "topic_facebook");
                            }
                            break;
                            case 1: { // Twitter
                                ShareDetailUtils.shareTwitter(OMainActivity.oMainActivity, title, subTitle, desc, link, "", type);
                            }
                            break;
                            case 2:{   //LINE
                                    ShareDetailUtils.shareLine(OMainActivity.oMainActivity, title, subTitle, desc, link, "", image, type, "share_line");
                            }
                            break;
                            case 3:{    // Mail
                                    ShareDetailUtils.shareEmail(OMainActivity.oMainActivity, title, subTitle, desc, link, "", image, type);
                            }
                            break;
                        }
                    }
                }
            });
            alert.setNeutralButton(getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    bcVideoPlayerFragment.play();
                }
            });
            // Back press or a touch outside the dialog counts as cancel, so playback resumes on
            // that path too.
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    bcVideoPlayerFragment.play();
                }
            });
            alert.show();
        }

        @Override
        public void onFullscreenClick() {
            // local
            isFullScreenBtnClickOrientationChange = true;
            Configuration newConfig = getResources().getConfiguration();

            // Phones choose by the current configuration orientation. Tablets choose by whether
            // the details scroll view is GONE, which only the full-screen layouts set.
            if (!isTabletDevice()) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPlayNotFullScreen();
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setPlayFullScreen();
                }
            } else {
                if (scrollview.getVisibility() == View.GONE) {
                    setPlayNotFullScreen();
                } else {
                    setPlayFullScreen();
                }
            }

            // Releases the fullscreen-tap cooldown after the delay. The Handler uses the looper of
            // the thread making this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFullScreenBtnClickOrientationChange = false;
                }
            }, MSEC_ORIENTATION_CHANGE_DELAY);
        }
    };

    /**
     * Reacts to playback state: it keeps the last event for the layout code, updates play history
     * and adjusts window flags.
     */
    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo) {
            String state = "";

            // Stored before the switch so setLandscape and setPortrait see the newest state even
            // for events the switch ignores.
            mVideoEvent = event;

            PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(OMainActivity.oMainActivity);
            switch (event) {
                // On load, the video is recorded as being watched, New Relic starts tracking the
                // ExoPlayer and URL from videoInfo, and a Repro event is sent with the title.
                case LOADED:
                    state = "loaded";
                    if (main != null && main.getVideoId() != null) {
                        playHistoryDbManager.saveWatchingCatchup(main.getVideoId());
                    }

                    NewRelicVideoAgent.start(videoInfo.getExoPlayer(), Uri.parse(videoInfo.getVideoUrl()), Exo2TrackerBuilder.class);

                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {{
                        put("title", main.getTitle());
                    }});

                    break;
                case START:
                    state = "start";
                    // Start and resume both leave the fullscreen window flag that an ad start
                    // sets, and keep the screen awake. A pause releases the keep-awake flag.
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }


                    break;
                case PAUSE:
                    state = "pause";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case RESUME:
                    state = "resume";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    break;
                // On completion the watching entry is removed and isCloseVideo stops sensor
                // switching. The layout returns inline and the header image comes back with a full
                // progress ring.
                case COMPLETED:
                    state = "completed";
                    if (main != null && main.getVideoId() != null) {
                        playHistoryDbManager.deleteWatchingCatchup(main.getVideoId());
                    }
                    isCloseVideo = true;
                    setPlayNotFullScreen();
                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);

                    customPlayImageView.setProgress(100f);
                    customPlayImageView.setVisibility(View.VISIBLE);
                    break;
                // Leave is only logged.
                case LEAVE:
                    state = "leave";
                    break;
            }

            String logMessage = String.format(Locale.getDefault(), "* Video event : %s %s", state, videoInfo);
            DebugLog.d(TAG, logMessage);
        }

        @Override
        public void onAdEvent(BCAdEvent event, VideoInfo videoInfo, AdInfo adInfo) {
            String state = "";

            mAdEvent = event;

            switch (event) {
                // An ad start puts the window in fullscreen. The flag is cleared again by the next
                // video START or RESUME event.
                case START:
                    state = "start";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    break;
                case PAUSE:
                    state = "pause";
                    break;
                case RESUME:
                    state = "resume";
                    break;
                case COMPLETED:
                    state = "completed";
                    break;
            }

            String logMessage = String.format(Locale.getDefault(), "* Ad event : %s %s %s", state, videoInfo, adInfo);
            DebugLog.d(TAG, logMessage);
        }

        // Shows a message dialog with the error code's name appended on a new line in brackets.
        // Confirming it does nothing else.
        @Override
        public void onError(ErrorCode errorCode) {
            Log.d(TAG, "* onError - " + errorCode.name());

            String message = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。";
            message += String.format("\n[%s]", errorCode.name());


            MessageDialogFragment.show(getActivity(), message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // TODO: Error handling process.
                }
            });
        }
    };

    /**
     * Both arguments travel in the arguments bundle under the keys that onCreate reads back.
     */
    public static OlympicPlayerDetailFragment newInstance(String videoId, String position) {
        OlympicPlayerDetailFragment instance = new OlympicPlayerDetailFragment();

        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        args.putString("position", position);

        instance.setArguments(args);

        return instance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_player_detail_olympic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both cooldown flags start cleared, so the first sensor event after the listener is
        // enabled is handled.
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;

        // get parameter
        Bundle arg = getArguments();
        if (arg != null) {
            // Missing keys leave the fields null, and initParams then sends a null video id
            // unchanged.
            videoId = arg.getString("video_id", null);
            position = arg.getString("position", null);
        }

        // Uses the application context for the manager. Registering this fragment routes results
        // to onRequestFinish.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);
    }

    /**
     * A null name becomes "", so the screen name is then the prefix alone. The same string goes to
     * Google Analytics, Firebase and logcat.
     */
    private void sendGA(String name) {
        if (name == null) {
            name = "";
        }
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL + name);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_EVENT, null, null, null, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL  + name);
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_VOD_DETAIL + name);
    }

    @Override
    protected void initView(View view) {
        loadingView = view.findViewById(R.id.loadingView);
        catchup_detail_header = view.findViewById(R.id.catchup_detail_header);
        catchup_detail_header_video = view.findViewById(R.id.catchup_detail_header_video);
        scrollview = view.findViewById(R.id.detail_scrollview);
        headerMediaImg = view.findViewById(R.id.catchup_detail_header_img);
        simpleListVideoView = view.findViewById(R.id.list_video);
        tvShareLink = view.findViewById(R.id.tv_link_share);
        imvGorin = view.findViewById(R.id.imv_gorin);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvDate = view.findViewById(R.id.tv_date);
        catchup_recommend_linear = view.findViewById(R.id.catchup_recommend_linear);
        lnInfo = view.findViewById(R.id.ln_info);
        cast_button = view.findViewById(R.id.cast_btn);
        customPlayImageView = view.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_parent = view.findViewById(R.id.catchup_detail_play_parent);
        customPlayImageView.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);
        // The details stay invisible until refreshData shows them once data arrives.
        scrollview.setVisibility(View.INVISIBLE);
        imvGorin.setOnClickListener(this);
        // The listener is only created here. It is enabled in loadVideoContent and disabled in
        // onDestroy, so rotating before a video loads changes nothing.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor changes are ignored in five cases: within MSEC_ORIENTATION_CHANGE_DELAY
                // of a fullscreen tap or of the last handled change, while rotation lock is on,
                // once the video is closed or completed, and while the orientation is unknown.
                if (!isFullScreenBtnClickOrientationChange && !isOrientationChange
                        && !UIUtil.isRotationLock(OMainActivity.oMainActivity) && !isCloseVideo
                        && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    // The cooldown starts before any work so that the burst of sensor events that
                    // follows is dropped.
                    isOrientationChange = true;

                    final boolean isPortrait = isPortrait(orientation);
                    // Phones get a sensor-limited portrait or landscape request, so a 180 degree
                    // flip is still followed without switching between portrait and landscape.
                    // Tablets get the free sensor mode.
                    if (UIUtil.isTabletDevice()) {        // タブレットの場合は向きに応じて切り替える
                        ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else { // スマホの場合は、縦⇒横⇒逆さの縦　という向き変化にも対応できるようにする(スマホの場合は上下方向を無視)
                        if (!isPortrait) {
                            ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        }
                    }
                    DebugLog.d(TAG, "onOrientationChanged=" + orientation);
                    // Applies the layout for the raw angle. For example, 100 falls in 70 to 130,
                    // so isPortrait returns false and setLandscape runs.
                    setTable(orientation);

                    // Ends the cooldown after MSEC_ORIENTATION_CHANGE_DELAY so the next rotation
                    // can be handled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOrientationChange = false;
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
                }


            }
        };

        // Shared cast manager from the application. This fragment unregisters from it in
        // onDestroy.
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);

        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);

        // A generated id is needed because the fragment transaction below targets the container by
        // id.
        playerContainer = new FrameLayout(getContext());
        playerContainer.setId(View.generateViewId());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(params);
        catchup_detail_header_video.addView(playerContainer);

        // Uses the activity's framework fragment manager. commit is asynchronous, so the player
        // fragment attaches after this method returns.
        FragmentTransaction transaction = OMainActivity.oMainActivity.getFragmentManager().beginTransaction();
        transaction.add(playerContainer.getId(), bcVideoPlayerFragment);
        transaction.commit();


        // Picks the first layout from the current orientation: 90 maps to landscape and 0 to
        // portrait through isPortrait.
        if (UIUtil.isLandscape()) {
            setTable(90);
        } else {
            setTable(0);
        }

        requestData();
    }

    private void setTable(int orientation) {
        // Returns without work when the fragment is detached, for example when a posted sensor
        // callback arrives late.
        if (getContext() == null) {
            return;
        }
        DebugLog.d(TAG, "setTable's orientation=" + orientation);
        if (isPortrait(orientation)) {
            setPortrait();
        } else {
            setLandscape();
        }
    }

    /**
     * On a tablet with nothing playing, the inline layout is kept. Nothing is playing when the
     * last video event is not LOADED, START or RESUME and the last ad event is not START or
     * RESUME. Phones, and tablets during playback, take the second branch: status bar and details
     * hidden, player filling its parent.
     */
    private void setLandscape() {
        if (UIUtil.isTabletDevice() &&
                !((mVideoEvent != null && (BCVideoEvent.LOADED == mVideoEvent || BCVideoEvent.START == mVideoEvent || BCVideoEvent.RESUME == mVideoEvent)) ||
                        (mAdEvent != null && (BCAdEvent.START == mAdEvent || BCAdEvent.RESUME == mAdEvent)))
        ) {
            // do not change orientation
            scrollview.setVisibility(View.VISIBLE);
            setCatchupLayout(UIUtil.getHigthOfVideo());

        } else {
            OMainActivity.oMainActivity.setViewVideoPortrait(false);
            OMainActivity.oMainActivity.setStatusBar(false);
            scrollview.setVisibility(View.GONE);
            setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Both branches show the details at the inline video height. Only the phone or playing branch
     * also restores the activity's portrait video mode and the status bar.
     */
    private void setPortrait() {
        if (UIUtil.isTabletDevice() &&        // タブレットで再生時の設定の場合はportrait
                !((mVideoEvent != null && (BCVideoEvent.LOADED == mVideoEvent || BCVideoEvent.START == mVideoEvent || BCVideoEvent.RESUME == mVideoEvent)) ||
                        (mAdEvent != null && (BCAdEvent.START == mAdEvent || BCAdEvent.RESUME == mAdEvent)))
        ) {
            scrollview.setVisibility(View.VISIBLE);
            setCatchupLayout(UIUtil.getHigthOfVideo());
        } else {
            OMainActivity.oMainActivity.setViewVideoPortrait(true);
            OMainActivity.oMainActivity.setStatusBar(true);
            scrollview.setVisibility(View.VISIBLE);
            setCatchupLayout(UIUtil.getHigthOfVideo());
        }
    }

    /**
     * Gives the player container and both header views the same height, so the image header and
     * the player area are exactly the same size.
     */
    private void setCatchupLayout(int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        playerContainer.setLayoutParams(params);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params2);
        catchup_detail_header.invalidate();
    }

    private void requestData() {
        // The loading view is hidden again by onRequestFinish, onRequestError or
        // onRequestErrorAndSessionExpire.
        loadingView.setVisibility(View.VISIBLE);
        OlympicDetailDataGetRequest request = new OlympicDetailDataGetRequest();
        olympicDataManager.request(request, initParams(), true);
    }

    private HashMap<String, String> initParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("video_id", videoId);
        // Asks for at most 20 related videos.
        param.put("videos_related_limit", String.valueOf(20));

        return param;
    }

    public void refreshData(OlympicDetailDataGetResponse response) {
        been = response;
        main = response.getVideo();

        // A response without a video leaves the screen through a back press instead of showing
        // empty details.
        if (main == null) {
            getActivity().onBackPressed();
            return;
        }
        sendGA(main.getVideoId());
        scrollview.setVisibility(View.VISIBLE);
        lnInfo.setVisibility(View.VISIBLE);
        catchup_detail_play_parent.setVisibility(View.VISIBLE);

        tvTitle.setText(main.getTitle());
        // The subtitle view is hidden when the subtitle is null or empty.
        if (main.getSub_title() != null && !main.getSub_title().isEmpty()) {
            tvSubtitle.setText(main.getSub_title());
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }

        Tokyo2020 tokyo2020 = TverConfigLocalStorageManager.getInstance(getActivity()).getTokyo2020();
        // Falls back to an empty expiry text when the config or its text is missing.
        String dateExpire = (tokyo2020 != null && tokyo2020.getExpireText() != null) ? tokyo2020.getExpireText() : "";
        tvDate.setText(dateExpire);

        // The progress ring shows the stored resume percentage, or 0 when there is none.
        int progress = getProgressStatus(getContext(), main.getVideoId());
        customPlayImageView.setProgress(progress);
        ImageLoader.LoadImage(getContext(), main.getPicture_l_url(), headerMediaImg);

        // The image header is shown only while the player area is not visible, so a refresh during
        // playback keeps the player on screen.
        if(catchup_detail_header_video.getVisibility() != View.VISIBLE) {
            catchup_detail_header.setVisibility(View.VISIBLE);
        }else{
            catchup_detail_header.setVisibility(View.GONE);
        }

        catchup_recommend_linear.setVisibility(View.VISIBLE);

        // The related list is filled only when the response has at least one related video.
        if (response.getVideoRelated() != null && response.getVideoRelated().size() > 0) {
            simpleListVideoView.addVideos(response.getVideoRelated());
            simpleListVideoView.setIVideoClick(this);
        }
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Re-requests the same video id, and the response runs refreshData again.
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imv_back:
                ((OMainActivity) context).onBackPressed();
                break;

            case R.id.tv_link_share:
                showShareLink();
                break;

            // The play image starts playback through startVideoInstance.
            case R.id.catchup_detail_play:
                startVideoInstance();
                break;
            case R.id.imv_gorin:
                // The logo opens an external page with an ACTION_VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gorin.jp"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Same four-item menu as the player's share action. Here the empty description also fills the
     * subtitle slot, and cancelling has no player to resume.
     */
    private void showShareLink() {
        final CharSequence items[] = {
                getString(R.string.bc_alert_item_facebook),
                getString(R.string.bc_alert_item_twitter),
                getString(R.string.bc_alert_item_line),
                getString(R.string.bc_alert_item_email)
        };

        // シェア確認ＡＬＥＲＴ
        AlertDialog.Builder alert = new AlertDialog.Builder(OMainActivity.oMainActivity);
        alert.setTitle(getString(R.string.bc_alert_title_share));
        alert.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (main != null) {
                    String title = main.getTitle();
                    String desc = "";
                    String link = linkShareUrl + main.getVideoId();
                    String image = main.getPicture_l_url();
                    String type = "play_share";
                    switch (item) {
                        case 0: { // Facebook
                            ShareDetailUtils.shareFaceBook(OMainActivity.oMainActivity, title, desc, desc, link, "", image, type, "topic_facebook");
                        }
                        break;
                        case 1: { // Twitter
                            ShareDetailUtils.shareTwitter(OMainActivity.oMainActivity, title, desc, desc, link, "", type);
                        }
                        break;
                        case 2: { //LINE
                            ShareDetailUtils.shareLine(OMainActivity.oMainActivity, title, desc, desc, link, "", image, type, "share_line");
                        }
                        break;
                        case 3: { // Mail
                            ShareDetailUtils.shareEmail(OMainActivity.oMainActivity, title, desc, desc, link, "", image, type);
                        }
                        break;
                    }
                }
            }
        });
        alert.setNeutralButton(getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        alert.show();
    }

    private void startVideoInstance() {
        // Clears the resume flag before starting. Clearing isCloseVideo lets the orientation
        // listener act on the new playback.
        OlympicVideoInstance.isResum = false;
        OlympicVideoInstance.startVideo(getActivity(), main, this);
        isCloseVideo = false;

        String label = null;
        if (main != null) {
            label = main.getTitle();
        }

        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(),
                "再生", "再生ボタンタップ-" + main.getTitle() + "-" + main.getVideoId(), label, "");

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(),

                "channelguide_click",
                "再生", "再生ボタンタップ-" + main.getTitle() + "-" + main.getVideoId(), label, "");

        // A second pair of analytics events under the play-click category, sent only when the
        // video data is present.
        if (main != null) {
            String category = FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK;
            String action = "再生";
            String eventName = "再生ボタンタップ-";


            GoogleAnalyticsEvent.getInstance().analyticsEvent(OMainActivity.oMainActivity, "再生ボタンタップ", eventName, label);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(OMainActivity.oMainActivity, category, action, eventName, label, main.getTitle());
        }
    }


    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Responses that arrive after the fragment is detached are dropped, because refreshData
        // needs the views and the activity.
        if (!isAdded()) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // Only detail responses are applied. Any other response just hides the loading view.
        if (response instanceof OlympicDetailDataGetResponse) {
            // データを反映
            refreshData((OlympicDetailDataGetResponse) response);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // Errors only hide the loading view, and the details stay invisible.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        loadingView.setVisibility(View.GONE);
    }


    /**
     * Percent watched is position divided by duration times 100, truncated. For example, 45000 of
     * 180000 gives 0.25 times 100, which is 25. Float division keeps a zero duration from
     * throwing.
     */
    public int getProgressStatus(Context context, String videoId) {
        int progress = 0;

        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(context, videoId);
        if (resumeInfo != null) {
            float position = resumeInfo.getPosition();
            float duration = resumeInfo.getDuration();

            progress = (int) ((position / duration) * 100);
        }

        return progress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d(TAG, "OlympicVideoInstance.onCloseClick");

        playerContainer = null;
        // end cast
        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }
        // stop video
        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() && getActivity() != null) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            transaction.commitAllowingStateLoss();
        }

        // cancel pending expanded controller
        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }
        // cancel pending video load and listener enable
        mVideoLoadHandler.removeCallbacksAndMessages(null);
        // end listener
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        OlympicVideoInstance.isResum = false;

        if (OMainActivity.oMainActivity != null) {
            if (OMainActivity.oMainActivity.getWindow() != null) {
                // Removes the FLAG_SECURE that loadVideoContent added, so following screens can be
                // captured again.
                OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            OMainActivity.oMainActivity.setViewVideoPortrait(true);
            OMainActivity.oMainActivity.setStatusBar(true);

            // Only phones are locked back to portrait. Tablets keep whatever orientation was
            // requested last.
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }

                OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void stopPlayVideo() {
        // Clears the player, marks the video closed so rotation stops switching, and swaps back to
        // the image header at inline size.
        bcVideoPlayerFragment.clearVideo();

        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header_video.setVisibility(View.GONE);
        catchup_detail_header.setVisibility(View.VISIBLE);
    }

    /**
     * Inline layout: all three views take the standard video height, and the status bar and
     * details come back. Phones are locked to portrait.
     */
    private void setPlayNotFullScreen() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
        playerContainer.setLayoutParams(params);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params2);
        catchup_detail_header.invalidate();

        OMainActivity.oMainActivity.setViewVideoPortrait(true);
        OMainActivity.oMainActivity.setStatusBar(true);
        scrollview.setVisibility(View.VISIBLE);

        if (!UIUtil.isTabletDevice()) { // スマホの場合は、縦固定
            OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Full-screen layout: the status bar is hidden and all three views fill their parents. Phones
     * are locked to landscape.
     */
    private void setPlayFullScreen() {
        OMainActivity.oMainActivity.setViewVideoPortrait(false);
        OMainActivity.oMainActivity.setStatusBar(false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(params);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(params2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(params2);
        catchup_detail_header.invalidate();

        // hide details so the video fills the screen
        scrollview.setVisibility(View.GONE);

        if (!UIUtil.isTabletDevice()) { // スマホの場合は、横固定
            OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * chromeCast
     */
    @Override
    public void onSessionStarted(CastSession castSession, String s) {
        DebugLog.d("TVerPlayerDetailFragment's onSessionStarted", "start");

        loadRemoteMedia();
        stopLocalVideo();
    }

    /**
     * Does nothing until initCustomData has run. The playhead comes from the resume info for
     * castResumeId, or 0 when none is stored, and the cast type is set to 1.
     */
    private void loadRemoteMedia() {
        if (customData == null) {
            return;
        }

        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(OMainActivity.oMainActivity, castResumeId);
        if (resumeInfo != null) {
            customData.setPlayHeadTime(resumeInfo.getPosition());
        } else {
            customData.setPlayHeadTime(0);
        }

        customData.setCastType(1);
    }


    @Override
    public void onSessionEnding(CastSession castSession) {
        // Ending a cast session clears the resume flag.
        OlympicVideoInstance.isResum = false;
    }

    @Override
    public void loadVideoContent(final Intent intent) {
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();

        mVideoLoadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                if (intent.getExtras() != null) {
                    ((OMainActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());

                    mVideoLoadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFullScreenBtnClickOrientationChange = false;

                            if (orientationEventListener != null) {
                                orientationEventListener.enable();
                            }
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
                }
            }
        }, 200);


    }

    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {

        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
    }

    @Override
    public void initVideoContentId(String contentId) {
        // Stored for loadRemoteMedia when a cast session starts.
        castResumeId = contentId;
    }

    @Override
    public void initCustomData(CustomData data) {
        customData = data;
    }

    @Override
    public void stopLocalVideo() {

        // The null check covers calls that arrive before initView has created the player.
        if (bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.clearVideo();
        }

        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);

        // Opens the expanded cast controller after 5000 ms, but only if a cast is still connected
        // by then.
        mShowControllerHandler = new Handler();
        mShowControllerRunnable = new Runnable() {
            @Override
            public void run() {
                if (chromeCastManager != null && chromeCastManager.hasConnectCast()) {
                    chromeCastManager.showExpandedController();
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, 5000);
    }


    @Override
    public void hiddenStatusBar() {
    }

    @Override
    public void logVideoPlayType(int contentId) {
        // A content id of 0 sends the start-from-beginning event. Any other value sends the
        // continue-watching event. Both carry the title.
        if (contentId == 0) {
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
     * A related video opens through the activity, which receives only the id.
     */
    @Override
    public void onVideoClick(String video_id) {
        ((OMainActivity)context).gotoDetailVideo(video_id);
    }

    /**
     * Angles from 230 to 290 and from 70 to 130 count as landscape, and so does
     * ORIENTATION_UNKNOWN. Everything else is portrait, so 0 and 180 are portrait, and 131 to 229
     * is also portrait.
     */
    private boolean isPortrait(int orientation) {
        if (((orientation >= 230) && (orientation <= 290)) || (((orientation >= 70) && (orientation <= 130)))) {
            return false;
        } else if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return false;
        } else {
            return true;
        }
    }
}
