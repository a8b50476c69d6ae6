/*
 * Shows the detail page of one live stream. It loads the live record and a list of related videos,
 * fills in the title, expiry text, header image and resume progress, and hosts an inline video
 * player in a child fragment. A play tap goes through OlympicVideoInstance with this fragment as
 * its IPlayvideoStart callback, and that callback then drives loadVideoContent, stopLocalVideo and
 * the cast hooks here. The layout switches between a video-height header with scroll content and a
 * full-screen player; the full-screen button, a device orientation listener and the last player
 * and ad events drive the switch. Two flags with 5-second timers keep these triggers from
 * fighting, and onDestroy undoes the window flags, listeners and forced orientation.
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
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.olympic.customview.SimpleListVideoView;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.widget.CustomPlayImageView;

/**
 * The fragment acts as its own click, data, cast-session, play-start and related-video click
 * listener; each role is wired up in onCreate, initView or parseVideoLatest.
 */
public class LivePlayerDetailFragment extends AbsBaseFragment implements View.OnClickListener, DataManagerListener, ChromeCastManager.CastSessionListener, IPlayvideoStart, SimpleListVideoView.IVideoClick {
    private static final String TAG = LivePlayerDetailFragment.class.getSimpleName();
    /**
     * Created in onCreate with this fragment as listener, so results come back through
     * onRequestFinish, onRequestError and onRequestErrorAndSessionExpire.
     */
    protected OlympicDataManager olympicDataManager;
    /**
     * True from a full-screen button tap until MSEC_ORIENTATION_CHANGE_DELAY later. While it is
     * set, the orientation listener ignores sensor changes, so it does not override the
     * orientation that setPlayFullScreen or setPlayNotFullScreen just requested. The delayed task
     * in loadVideoContent also clears it.
     */
    private boolean isFullScreenBtnClickOrientationChange;
    /**
     * Player UI callbacks, registered on bcVideoPlayerFragment in initView before the player
     * fragment is attached.
     */
    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {
        @Override
        public void onCloseClick() {
            DebugLog.d(TAG, "* onCloseClick");
            // Closing from the player clears it and returns the page to the header-image layout,
            // just like the public stopPlayVideo.
            stopPlayVideo();
        }

        @Override
        public void onShareClick(ShareType pType, VideoInfo pVideoInfo) {
            super.onShareClick(pType, pVideoInfo);

            OlympicLive been = main;
            // Playback pauses while the share menu is open. The cancel button and dismissing the
            // dialog both resume it, but picking a share target leaves it paused.
            bcVideoPlayerFragment.pause();
            CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter), getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
            AlertDialog.Builder builder = new AlertDialog.Builder(OMainActivity.oMainActivity);
            builder.setTitle(getString(R.string.bc_alert_title_share));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (main != null) {
                        String mTitle = main.getTitle();
                        // The shared link is linkShareUrl with the live's video ID appended;
                        // nothing is shared while main is null, for example before refreshData has
                        // run.
                        String mLinkUrl = linkShareUrl + main.getVideoID();
                        String mImageUrl = main.getPictureUrl();
                        // which is the index into items, so 0 to 3 follow its order: Facebook,
                        // Twitter, LINE, email.
                        switch (which) {
                            //fb
                            case 0:
                                ShareDetailUtils.shareFaceBook(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share", "topic_facebook");
                                break;

                            //twi
                            case 1:
                                ShareDetailUtils.shareTwitter(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", "play_share");
                                break;

                            //line
                            case 2:
                                ShareDetailUtils.shareLine(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share", "share_line");
                                break;

                            //email
                            case 3:
                                ShareDetailUtils.shareEmail(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share");
                                break;

                            default:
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
            // Set before any layout change so the orientation listener skips the sensor events
            // caused by the orientation request made below.
            isFullScreenBtnClickOrientationChange = true;
            Configuration config = getResources().getConfiguration();
            // Phones decide by the current configuration: landscape means the player is full
            // screen, so the tap restores the normal layout, and portrait means the tap goes full
            // screen.
            if (!isTabletDevice()) {
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //ここでツールバー表示
                    setPlayNotFullScreen();
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //ここでツールバー非表示
                    setPlayFullScreen();
                }
            } else {
                // Tablets are not forced into an orientation, so the full-screen state is read
                // from the scroll content instead; GONE is set only by setPlayFullScreen and by
                // the full-screen branch of setTable.
                if (scrollview.getVisibility() == View.GONE) {
                    //ここでツールバー表示
                    setPlayNotFullScreen();

                } else {
                    //ここでツールバー非表示
                    setPlayFullScreen();
                }
            }

            // Clears the flag after 5000 ms. If the button is tapped twice within that window, the
            // first timer to fire clears it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFullScreenBtnClickOrientationChange = false;
                }
            }, MSEC_ORIENTATION_CHANGE_DELAY);

        }
    };
    private ImageView imvGorin;
    private RelativeLayout catchup_detail_header;
    private RelativeLayout catchup_detail_header_video;
    private NestedScrollView scrollview;
    private ImageView headerMediaImg;
    private RelativeLayout catchup_detail_play_parent;
    /**
     * Live record from the last detail response; null until refreshData runs. Sharing, analytics,
     * play history and event tracking read it.
     */
    private OlympicLive main;
    private String webUrl;
    private SimpleListVideoView simpleListVideoView;
    private TextView tvLinkShare;
    private LinearLayout catchup_recommend_linear;
    private String livePicture;
    private String liveTitle;
    private ChromeCastManager chromeCastManager;
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    /**
     * Last player and ad events. videoEventListener writes them before handling each event, and
     * setTable reads them to tell whether something is playing.
     */
    private BCVideoEvent mVideoEvent;
    private BCAdEvent mAdEvent;
    private TextView tvTitle, tvSubtitle, tvDate;
    /**
     * True once the video is cleared or has completed. The orientation listener then stops
     * changing the layout or orientation until startVideoInstance sets it back to false.
     */
    private boolean isCloseVideo = false;
    /**
     * Set while the listener applies one rotation and for 5000 ms afterwards, so a single physical
     * rotation causes one layout change, not a burst of them.
     */
    private boolean isOrientationChange;
    private OrientationEventListener orientationEventListener;
    private LoadingView loadingView;
    private FrameLayout playerContainer;
    private CustomData customData;
    private String sceneShareUrl = "";
    /**
     * Base of every shared link; the live's video ID is appended to it.
     */
    private String linkShareUrl = "https://renmeto.jp/beijing2022/live/";
    private CustomPlayImageView customPlayImageView;
    /**
     * Content id given through initVideoContentId; loadRemoteMedia looks up the stored resume
     * position under this id.
     */
    private String castResumeId;
    private String copyRight;
    /**
     * Whole live-detail response as last passed to refreshData.
     */
    private LiveDetailDataGetResponse been;
    /**
     * Handler and runnable of the delayed expanded-controller display that stopLocalVideo
     * schedules; they are kept so onDestroy can cancel the pending call.
     */
    private Handler mShowControllerHandler;
    private Runnable mShowControllerRunnable;
    private LinearLayout lnInfo;
    private int count;
    private ImageView sectionImage1;
    private MediaRouteButton cast_button;
    /**
     * Read from the arguments; when false, refreshData hides the play button.
     */
    private boolean isPlayable;
    /**
     * Sent as the live-detail query parameter; its first three characters also select the
     * related-video list.
     */
    private String gameUnitCode;
    private static final String PAGE_GUIDE_POPUP_NAME = "catchup_detail_page";
    /**
     * Length in milliseconds of the suppression windows after a full-screen tap and after a video
     * load.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;

    /**
     * Puts both values into the arguments bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys.
     */
    public static LivePlayerDetailFragment newInstance(String gameUnitCode, boolean isPlayable) {
        LivePlayerDetailFragment fragment = new LivePlayerDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean("live_playable", isPlayable);
        args.putString("game_unit_code", gameUnitCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key defaults to playable, but with no arguments bundle at all isPlayable
            // stays false and gameUnitCode stays null.
            isPlayable = bundle.getBoolean("live_playable", true);
            gameUnitCode = bundle.getString("game_unit_code", null);
        }
        // Built on the application context rather than the activity. This fragment listens to
        // every request the manager sends.
        olympicDataManager = new OlympicDataManager(getActivity().getApplicationContext());
        olympicDataManager.addDataManagerListener(this);
    }

    private void sendGA(String vToken) {
        // A null token is logged as the bare screen-name prefix.
        if (vToken == null) {
            vToken = "";
        }

        // The same screen name goes to a Google Analytics screen view, a Firebase event and the
        // debug log.
        GoogleAnalyticsEvent.getInstance().analyticsView(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + vToken);
        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.OLYMPIC_EVENT, null, null, null, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + vToken);
        Log.d(FirebaseAnalyticsEvent.OLYMPIC_TAG, FirebaseAnalyticsEvent.OLYMPIC_SCREEN_LIVE_DETAIL + vToken);
    }

    @Override
    protected void initData() {

    }

    /**
     * Binds views, builds the orientation listener and the embedded player, applies the layout for
     * the current orientation and starts the data requests. The page content stays hidden until
     * refreshData runs.
     */
    @Override
    protected void initView(View view) {
        this.catchup_detail_header = (RelativeLayout) view.findViewById(R.id.catchup_detail_header);
        this.catchup_detail_header_video = (RelativeLayout) view.findViewById(R.id.catchup_detail_header_video);
        this.scrollview = (NestedScrollView) view.findViewById(R.id.detail_scrollview);
        this.headerMediaImg = (ImageView) view.findViewById(R.id.catchup_detail_header_img);
        this.simpleListVideoView = (SimpleListVideoView) view.findViewById(R.id.list_video);
        this.imvGorin = view.findViewById(R.id.imv_gorin);
        this.loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        this.tvLinkShare = (TextView) view.findViewById(R.id.tv_link_share);
        this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        this.tvSubtitle = (TextView) view.findViewById(R.id.tvSubtitle);
        this.tvDate = (TextView) view.findViewById(R.id.tv_date);
        this.lnInfo = (LinearLayout) view.findViewById(R.id.ln_info);
        this.catchup_recommend_linear = (LinearLayout) view.findViewById(R.id.catchup_recommend_linear);
        sectionImage1 = (ImageView) view.findViewById(R.id.section_image1);
        cast_button = view.findViewById(R.id.cast_btn);
        customPlayImageView = (CustomPlayImageView) view.findViewById(R.id.catchup_detail_play);
        catchup_detail_play_parent = (RelativeLayout) view.findViewById(R.id.catchup_detail_play_parent);
        customPlayImageView.setOnClickListener(this);
        tvLinkShare.setOnClickListener(this);
        // The scroll content stays invisible until refreshData receives a live record.
        scrollview.setVisibility(View.INVISIBLE);
        imvGorin.setOnClickListener(this);

        // Created here but enabled only after a video starts loading in loadVideoContent. It
        // ignores events while either 5-second flag is set, while rotation is locked, and for
        // unknown angles.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                //スクリーンサイズの調整のためsetrequestedorientaionの完了後５秒間はonOrientationChangedは実行しない
                // スクリーン縦の状態で全画面再生ボタンを押したときはonOrientationChangedは実行しないように条件追加
                if (!isFullScreenBtnClickOrientationChange && !isOrientationChange && !UIUtil.isRotationLock(OMainActivity.oMainActivity)
                        && orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    // After the video is closed or has completed, rotation no longer changes the
                    // layout.
                    if (!isCloseVideo) {
                        isOrientationChange = true;
                        boolean isPortrait = isPortrait(orientation);
                        // Tablets return to free sensor rotation. Phones lock to the sensor
                        // variant of the side the device now points to: 260 degrees gives sensor
                        // landscape and 10 gives sensor portrait.
                        if (UIUtil.isTabletDevice()) {
                            ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        } else {
                            // タブレットデバイス以外
                            if (!isPortrait) {
                                ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            } else {
                                ((OMainActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                        }
                        DebugLog.d(TAG, "onOrientationChanged=" + orientation);
                        // The layout follows the raw sensor angle, not the configuration that
                        // results from the request above.
                        setTable(orientation);
                        // Reopens the listener after 5000 ms so the requested rotation has time to
                        // settle.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isOrientationChange = false;
                            }
                        }, 5000);
                    }
                }
            }
        };

        // Registers for cast session callbacks; onDestroy removes the listener again.
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);
        // The player fragment gets both listeners before it is attached, so no early event is
        // missed.
        bcVideoPlayerFragment = new BCVideoPlayerFragment();
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);

        // The container gets a generated id so the transaction below can target it. It is added to
        // the video header before the player fragment is placed inside it.
        playerContainer = new FrameLayout(getContext());
        playerContainer.setId(View.generateViewId());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        playerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        catchup_detail_header_video.addView(playerContainer);
        // Uses the activity's fragment manager, and onDestroy removes the player through that same
        // manager. commit() is asynchronous, so the player attaches after initView returns.
        FragmentTransaction transaction = OMainActivity.oMainActivity.getFragmentManager().beginTransaction();
        transaction.add(playerContainer.getId(), bcVideoPlayerFragment);
        transaction.commit();

        // 90 and 0 are just angles that isPortrait classifies as landscape and portrait, so the
        // first layout matches the current orientation.
        if (UIUtil.isLandscape()) {
            setTable(90);
        } else {
            setTable(0);
        }

        // Runs after all views are bound, because the responses fill them and the spinner is shown
        // right away.
        requestData();
    }

    /***
     * @param orientation onOrientationChangedのorientation値
     */
    private void setTable(int orientation) {
        // Can be reached from a sensor callback; without a context it does nothing.
        if (getContext() == null) return;
        DebugLog.d(TAG, "setTable's orientation=" + orientation);
        // Landscape angles: a tablet with nothing playing keeps the video-height header and the
        // scroll content. Otherwise the player goes to full height and the toolbar, status bar and
        // scroll content are hidden.
        if (!isPortrait(orientation)) {
            // Playing means the last video event is LOADED, START or RESUME, or the last ad event
            // is START or RESUME; a null event counts as not playing.
            if (UIUtil.isTabletDevice() && (mVideoEvent == null || (BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)) && (mAdEvent == null || (BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                // 再生中でないタブレットは16:9のレイアウトのまま
                scrollview.setVisibility(View.VISIBLE);
                setCatchupLayout(UIUtil.getHigthOfVideo());
            } else {
                //ここでツールバー非表示
                OMainActivity.oMainActivity.setViewVideoPortrait(false);
                OMainActivity.oMainActivity.setStatusBar(false);
                scrollview.setVisibility(View.GONE);
                setCatchupLayout(ViewGroup.LayoutParams.MATCH_PARENT);

            }
        } else {
            // Portrait angles end in the same video-height layout either way; only the second
            // branch also brings back the toolbar and status bar.
            if (UIUtil.isTabletDevice() && (mVideoEvent == null || (BCVideoEvent.LOADED != mVideoEvent && BCVideoEvent.START != mVideoEvent && BCVideoEvent.RESUME != mVideoEvent)) && (mAdEvent == null || (BCAdEvent.START != mAdEvent && BCAdEvent.RESUME != mAdEvent))) {
                scrollview.setVisibility(View.VISIBLE);
                setCatchupLayout(UIUtil.getHigthOfVideo());
            } else {
                //ここでツールバー表示
                OMainActivity.oMainActivity.setViewVideoPortrait(true);
                OMainActivity.oMainActivity.setStatusBar(true);
                scrollview.setVisibility(View.VISIBLE);
                setCatchupLayout(UIUtil.getHigthOfVideo());
            }
        }

    }

    /***
     *
     * @param i  動画部分の高さ
     */
    private void setCatchupLayout(int i) {
        // playerContainer sits in catchup_detail_header_video, a RelativeLayout, so it gets
        // RelativeLayout params, while both header views get LinearLayout params. All three share
        // the height i, which is either a pixel height or MATCH_PARENT.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i);
        LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i);
        playerContainer.setLayoutParams(mParams);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(mParams2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(mParams2);
        catchup_detail_header.invalidate();
    }

    private void requestData() {
        // The spinner is hidden in onRequestFinish by whichever response arrives first, or by
        // either error callback.
        loadingView.setVisibility(View.VISIBLE);

        LiveDetailDataGetRequest request = new LiveDetailDataGetRequest();
        olympicDataManager.request(request, initParam(), true);

        //start add gamecode
        if (gameUnitCode != null && gameUnitCode.length() >= 3) {
            VideoLatestDataGetRequest requestLoadv2 = new VideoLatestDataGetRequest();
            olympicDataManager.request(requestLoadv2, initParamLoadrelative(), true);
        }
        //end add gamecode

    }

    /**
     * gameUnitCode goes in as it is; lives_status and lives_limit are fixed at 1 and 20.
     */
    private HashMap<String, String> initParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("game_unit_code", gameUnitCode);
        param.put("lives_status", String.valueOf(1));
        param.put("lives_limit", String.valueOf(20));
        return param;
    }

    private HashMap<String, String> initParamLoadrelative() {
        // Keeps the first three characters, so "XYZ9" becomes "XYZ"; requestData checks the length
        // before this is called.
        String gameItemCode = gameUnitCode.substring(0, 3);
        Log.w("gameItemCode", "gameItemCode " + gameItemCode);
        HashMap<String, String> param = new HashMap<>();
        param.put("apptype", "tver");
        param.put("game_item_code", gameItemCode);
        // Always asks for the first page of 20 items.
        param.put("limit", String.valueOf(20));
        param.put("offset", String.valueOf(0));
        return param;
    }

    /**
     * Called from onRequestFinish with a live-detail response. When getLive() is null the live has
     * ended: the page is left through a back press and its content is never shown.
     */
    public void refreshData(LiveDetailDataGetResponse been) {
        this.been = been;
        this.main = been.getLive();
        if (main == null) {
            //終了したlive
            getActivity().onBackPressed();
            return;
        }
        // The video ID becomes the suffix of the analytics screen name.
        sendGA(main.getVideoID());
        scrollview.setVisibility(View.VISIBLE);
        //start add tver request
        lnInfo.setVisibility(View.VISIBLE);
        catchup_detail_play_parent.setVisibility(View.VISIBLE);
        customPlayImageView.setVisibility(isPlayable ? View.VISIBLE : View.GONE);
        tvTitle.setText(been.getLive().getTitle());
        tvSubtitle.setVisibility(View.GONE);
        String info = "";
        // The expiry text comes from the locally stored configuration and is empty when it is
        // missing.
        Tokyo2020 tokyo2020 = TverConfigLocalStorageManager.getInstance(getActivity()).getTokyo2020();
        if (tokyo2020 != null && tokyo2020.getExpireText() != null) {
            info = tokyo2020.getExpireText();
        }
        tvDate.setText(info);
        // The preparation image appears only for status 0 and only when a large image URL is
        // configured.
        if (main.getStatus() == 0 && tokyo2020 != null && tokyo2020.getLivePrepareLarge() != null) {
            sectionImage1.setVisibility(View.VISIBLE);
            ImageLoader.LoadImage(getContext(), tokyo2020.getLivePrepareLarge(), sectionImage1);
        } else {
            sectionImage1.setVisibility(View.GONE);
        }

        //vod has time process
        int progress = getProgressStatus(getContext(), been.getLive().getVideoID());
        // The play button shows the saved resume position as a percentage, and 0 when nothing is
        // saved.
        customPlayImageView.setProgress(progress);

        ImageLoader.LoadImage(getContext(), been.getLive().getPictureUrl(), headerMediaImg);
        // The header image appears only while the video area is hidden, so a reload during
        // playback does not cover the player.
        if (catchup_detail_header_video.getVisibility() != View.VISIBLE) {
            catchup_detail_header.setVisibility(View.VISIBLE);
        } else {
            catchup_detail_header.setVisibility(View.GONE);
        }
        catchup_recommend_linear.setVisibility(View.VISIBLE);
        //end add tver liv request

    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Re-runs both requests; the views are refilled when the responses arrive.
        requestData();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tver_live_detail_olympic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catchup_detail_play://再生
                // Play tap, routed through OlympicVideoInstance.
                startVideoInstance();
                break;
            case R.id.tv_link_share:
                commonShareLink();
                break;
            case R.id.imv_back:
                ((OMainActivity) context).onBackPressed();
                break;
            // Opens an external site in the browser.
            case R.id.imv_gorin:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gorin.jp"));
                startActivity(browserIntent);
                break;
        }

    }

    /**
     * Clears OlympicVideoInstance.isResum and starts playback with this fragment as the
     * IPlayvideoStart callback. Resetting isCloseVideo lets the orientation listener react again
     * in the new session.
     */
    private void startVideoInstance() {
        OlympicVideoInstance.isResum = false;
        OlympicVideoInstance.startVideo(getActivity(), main, this);
        isCloseVideo = false;
        String vToken = null;
        // Analytics are sent only when a live is loaded; its title doubles as the token.
        if (main != null) {
            vToken = main.getTitle();

            // GAイベント追加（動画再生ボタン押下）
            GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "再生", "再生ボタンタップ" + "-" + main.getTitle() + "-" + main.getVideoID(), vToken, "");
            // FAEventAnalytics
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), "channelguide_click", "再生", "再生ボタンタップ" + "-" + main.getTitle() + "-" + main.getVideoID(), vToken, "");
        }

        // A second pair of play-tap events, under the activity and a different event name.
        if (main != null) {
            GoogleAnalyticsEvent.getInstance().analyticsEvent(OMainActivity.oMainActivity, "再生ボタンタップ", "再生ボタンタップ" + "-", vToken);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(OMainActivity.oMainActivity, FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_PLAY_CLICK, "再生", "再生ボタンタップ" + "-", vToken, main.getTitle());
        }
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Ignores responses that arrive after the fragment has left its activity, since both
        // branches touch views and the activity.
        if (!isAdded()) return;
        // Hidden on whichever response comes first, even if the other request is still pending.
        loadingView.setVisibility(View.GONE);
        // The live detail is matched by response type and the related list by request type.
        if (response instanceof LiveDetailDataGetResponse) {
            refreshData((LiveDetailDataGetResponse) response);
        } else if (request instanceof VideoLatestDataGetRequest) {
            parseVideoLatest((VideoLatestDataGetResponse) response);
        }
    }

    private void parseVideoLatest(VideoLatestDataGetResponse response) {
        // Adds the videos and registers this fragment for their taps only when the list is
        // non-empty; otherwise the view is left as it is.
        if (response.getVideoLatest() != null && response.getVideoLatest().size() > 0) {
            simpleListVideoView.addVideos(response.getVideoLatest());
            simpleListVideoView.setIVideoClick(this);
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // A failure only hides the spinner; if the live detail never arrives, the content stays
        // invisible.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // Same as onRequestError: the spinner goes away and nothing else changes.
        loadingView.setVisibility(View.GONE);
    }


    public int getProgressStatus(Context pContext, String pVideoId) {
        int progress = 0;
        ResumeInfo resumeInfo = BCVideoPlayerManager.getResumeInfo(pContext, pVideoId);
        if (resumeInfo != null) {
            // Divides in float before the cast, so position 30000 of duration 120000 gives 0.25 *
            // 100 = 25. Without stored resume info the result stays 0.
            progress = (int) ((float) resumeInfo.getPosition() / resumeInfo.getDuration() * 100);
        }
        return progress;
    }

    /**
     * Playback callbacks. Each one stores its event before anything else so that setTable sees the
     * current state.
     */
    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType pQualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + pQualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent pEvent, VideoInfo pVideoInfo) {
            mVideoEvent = pEvent;
            // A new history manager is created for each event, but only LOADED and COMPLETED use
            // it.
            PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(OMainActivity.oMainActivity);
            String event = "";
            switch (pEvent) {
                case LOADED:
                    event = "loaded";
                    // Marks the video as being watched; COMPLETED removes the mark again.
                    if (main != null && main.getVideoID() != null)
                        playHistoryDbManager.saveWatchingCatchup(main.getVideoID());
                    // Starts the video monitoring agent on the player's ExoPlayer with the video
                    // URL.
                    NewRelicVideoAgent.start(pVideoInfo.getExoPlayer(), Uri.parse(pVideoInfo.getVideoUrl()), Exo2TrackerBuilder.class);
                    // Tracks the start of watching, with the live's title as an attribute.
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {{
                        put("title", main.getTitle());
                    }});
                    break;

                case START:
                    event = "start";
                    // START and RESUME clear the full-screen window flag an ad START may have set
                    // and keep the screen on; PAUSE lets the screen sleep again.
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;

                case PAUSE:
                    event = "pause";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    break;

                case RESUME:
                    event = "resume";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;

                case COMPLETED:
                    event = "completed";
                    if (main != null && main.getVideoID() != null)
                        playHistoryDbManager.deleteWatchingCatchup(main.getVideoID());
                    // Completion closes the session: the orientation listener stops reacting, the
                    // layout returns to normal, and the header shows the play button with a full
                    // progress bar.
                    isCloseVideo = true;
                    setPlayNotFullScreen();
                    catchup_detail_header.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);
                    customPlayImageView.setProgress(100);
                    customPlayImageView.setVisibility(View.VISIBLE);

                    break;

                case LEAVE:
                    event = "leave";
                    break;

                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", event, pVideoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent pEvent, VideoInfo pVideoInfo, AdInfo pAdInfo) {
            // Stored for setTable; of the ad events, only START also changes the window.
            mAdEvent = pEvent;
            String event = "";
            switch (pEvent) {
                case START:
                    event = "start";
                    if (OMainActivity.oMainActivity != null && OMainActivity.oMainActivity.getWindow() != null) {
                        // Hides the status bar during the ad; the next video START or RESUME
                        // clears the flag.
                        OMainActivity.oMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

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

                default:
                    break;

            }

            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", event, pVideoInfo, pAdInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            Log.d(TAG, "* onError - " + errorCode.name());
            // Fixed message with the error code name appended in brackets on a new line; the
            // dialog button only dismisses it.
            String msg = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。" + String.format("\n[%s]", errorCode.name());
            MessageDialogFragment.show(getActivity(), msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }


    };

    @Override
    public void onDestroy() {
        // Undoes what initView, loadVideoContent and stopLocalVideo set up: the cast listener,
        // player fragment, pending controller task, orientation listener and window flags. It then
        // restores the toolbar and, on phones, portrait.
        super.onDestroy();
        DebugLog.d(TAG, "OlympicVideoInstance.onCloseClick");
        playerContainer = null;

        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }

        // commitAllowingStateLoss because this can run after the activity has saved its state,
        // where commit() would throw.
        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() && getActivity() != null) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            transaction.commitAllowingStateLoss();
        }

        if (mShowControllerHandler != null) {
            // Drops a pending expanded-controller display so it cannot run after the page is gone.
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }

        if (orientationEventListener != null) {
            // Stops sensor callbacks that would otherwise still reach setTable.
            orientationEventListener.disable();
        }

        OlympicVideoInstance.isResum = false;
        if (OMainActivity.oMainActivity != null) {
            if (OMainActivity.oMainActivity.getWindow() != null) {
                // Removes the FLAG_SECURE that loadVideoContent adds before loading a video.
                OMainActivity.oMainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            OMainActivity.oMainActivity.setViewVideoPortrait(true);
            OMainActivity.oMainActivity.setStatusBar(true);
            // Phones are forced back to portrait because the player may have locked landscape.
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }
                OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private boolean isPortrait(int orientation) {
        // Angles 70–130 and 230–290 count as landscape, and -1 (ORIENTATION_UNKNOWN) also returns
        // false; every other angle is portrait. For example, 90 and 270 are landscape, while 0,
        // 135 and 180 are portrait.
        if (orientation >= 230 && orientation <= 290 || orientation >= 70 && orientation <= 130) {
            return false;
        }
        return orientation != -1;
    }

    private void commonShareLink() {
        // Same share menu as the player's share button, but no playback is paused or resumed, so
        // cancel and dismiss do nothing.
        CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter), getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
        AlertDialog.Builder builder = new AlertDialog.Builder(OMainActivity.oMainActivity);
        builder.setTitle(getString(R.string.bc_alert_title_share));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (main != null) {
                    String mTitle = main.getTitle();
                    String mLinkUrl = linkShareUrl + main.getVideoID();
                    String mImageUrl = main.getPictureUrl();
                    switch (which) {
                        //fb
                        case 0:
                            ShareDetailUtils.shareFaceBook(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share", "topic_facebook");
                            break;

                        //twi
                        case 1:
                            ShareDetailUtils.shareTwitter(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", "play_share");
                            break;

                        //line
                        case 2:
                            ShareDetailUtils.shareLine(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share", "share_line");
                            break;

                        //email
                        case 3:
                            ShareDetailUtils.shareEmail(OMainActivity.oMainActivity, mTitle, "", "", mLinkUrl, "", mImageUrl, "play_share");
                            break;

                        default:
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

    public void stopPlayVideo() {
        // Clears the player and returns to the header-image layout; setting isCloseVideo keeps the
        // orientation listener from switching back to full screen.
        bcVideoPlayerFragment.clearVideo();

        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header_video.setVisibility(View.GONE);
        catchup_detail_header.setVisibility(View.VISIBLE);
    }

    /*
     * 全画面動画再生から次の画面サイズ（16:9）に行くときに呼び出すメソッド
     */
    private void setPlayNotFullScreen() {
        // All three views get the video height from UIUtil, and the toolbar, status bar and scroll
        // content come back.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
        LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UIUtil.getHigthOfVideo());
        playerContainer.setLayoutParams(mParams);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(mParams2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(mParams2);
        catchup_detail_header.invalidate();

        OMainActivity.oMainActivity.setViewVideoPortrait(true);
        OMainActivity.oMainActivity.setStatusBar(true);

        scrollview.setVisibility(View.VISIBLE);
        if (!UIUtil.isTabletDevice()) {
            // 全画面再生（スクリーン横固定）から次の画面サイズ（16:9）に行くときに縦に戻る。
            OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //全画面再生時のみ呼び出す
    private void setPlayFullScreen() {
        // The player and both headers fill the parent, and the toolbar, status bar and scroll
        // content hide. Phones lock to plain landscape; tablets keep their orientation.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams mParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        OMainActivity.oMainActivity.setViewVideoPortrait(false);
        OMainActivity.oMainActivity.setStatusBar(false);
        playerContainer.setLayoutParams(mParams);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(mParams2);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(mParams2);
        catchup_detail_header.invalidate();
        scrollview.setVisibility(View.GONE);
        if (!UIUtil.isTabletDevice()) {
            OMainActivity.oMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    @Override
    public void onSessionStarted(CastSession pCastSession, String pSessionId) {
        DebugLog.d("TVerPlayerDetailFragment's onSessionStarted", "start");
        // Prepares the cast data from the stored resume position first, then stops local playback
        // and schedules the expanded controller.
        loadRemoteMedia();
        stopLocalVideo();
    }

    private void loadRemoteMedia() {
        //ResumeInfoの再生位置をキャスト用のCustomDataに反映する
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
    public void onSessionEnding(CastSession pCastSession) {
        // The resume state of OlympicVideoInstance is reset when the cast session ends.
        OlympicVideoInstance.isResum = false;
    }

    @Override
    public void loadVideoContent(final Intent intent) {
        // Switches to the video area at video height right away; the actual load follows 200 ms
        // later.
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);
                // Without extras nothing loads and the orientation listener is never enabled.
                if (intent.getExtras() != null) {
                    ((OMainActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    // FLAG_SECURE is set just before the video loads and removed in onDestroy.
                    bcVideoPlayerFragment.loadVideo(intent.getExtras());
                    // After MSEC_ORIENTATION_CHANGE_DELAY the full-screen flag is cleared and the
                    // orientation listener is turned on, but only if the fragment is still
                    // attached.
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

    @Override
    public void loadVideoContentWithoutPlay(Intent intent) {
        // Same layout switch as loadVideoContent, without loading any video.
        catchup_detail_header.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
    }

    @Override
    public void initVideoContentId(String id) {
        // Stored for loadRemoteMedia's resume lookup.
        castResumeId = id;
    }

    @Override
    public void initCustomData(CustomData customData) {
        // Stored for loadRemoteMedia, which does nothing while this is null.
        this.customData = customData;
    }

    @Override
    public void hiddenStatusBar() {

    }


    @Override
    public void stopLocalVideo() {
        // Used when casting starts. It does the same teardown as stopPlayVideo, plus, after 5000
        // ms, shows the expanded cast controller if a cast connection exists at that point.
        if (bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.clearVideo();
        }
        isCloseVideo = true;
        setPlayNotFullScreen();
        catchup_detail_header.setVisibility(View.VISIBLE);
        catchup_detail_header_video.setVisibility(View.GONE);
        // The handler and runnable are kept in fields so onDestroy can cancel the pending call.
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
    public void logVideoPlayType(int pVideoPlayType) {
        // 0: 初めから再生
        if (pVideoPlayType == 0) {
            // The event name depends on whether playback started from the beginning or resumed;
            // both events carry the title.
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
     * Opens another video's detail page through the activity; parseVideoLatest registers this for
     * related-video taps.
     */
    @Override
    public void onVideoClick(String id) {
        ((OMainActivity) context).gotoDetailVideo(id);
    }

}
