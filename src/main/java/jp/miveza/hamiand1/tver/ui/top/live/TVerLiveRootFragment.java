/*
 * Shows the live schedule as a sticky-header list and polls the detail API for it every 60 seconds
 * while the page is visible to the user. After each successful response it finds the programme
 * marked as on air and fills a header card with it. Tapping that card's image starts an inline
 * player whose layout switches between a 16:9 inline mode and fullscreen, driven by the fullscreen
 * button or the orientation sensor. When a cast session starts, playback moves to the receiver.
 * State is shared through instance flags and the static MainTabActivity.mainTabActivity, which
 * every layout switch casts to MainTabActivity and calls directly.
 */
package jp.miveza.hamiand1.tver.ui.top.live;

import android.app.FragmentTransaction;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.newrelic.videoagent.NewRelicVideoAgent;
import com.newrelic.videoagent.trackers.Exo2TrackerBuilder;
import com.shuhart.stickyheader.StickyHeaderItemDecorator;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.live.LiveDetailDataGetResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Overlay;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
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
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.RecyclerItemLiveRootAdapter;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.tver.ui.player.VideoFragmentInstance;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TimingPickerDialogFragment;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.UIUtil;

public class TVerLiveRootFragment extends AbsBaseListFragment implements TimingPickerDialogFragment.OnItemSelectedListener, ChromeCastManager.CastSessionListener, IPlayvideoStart, IPlayvideoDestroy {
    private final static String TAG = TVerLiveRootFragment.class.getSimpleName();
    /**
     * Length in milliseconds of three waits: the lockout after a sensor rotation or a fullscreen
     * tap, the wait before the orientation listener is enabled after a video loads, and the wait
     * before the expanded cast controller is shown.
     */
    private static final int MSEC_ORIENTATION_CHANGE_DELAY = 5000;
    private LinearLayout llCurrentContent;
    private RelativeLayout catchup_detail_header;
    private RelativeLayout catchup_detail_header_video;
    private ImageView catchup_detail_header_img;
    private RecyclerItemLiveRootAdapter itemLiveRootAdapter;
    /**
     * Volatile because the waiter thread in startPollingAPI reads it in a loop until initView
     * assigns it on the main thread.
     */
    public volatile RecyclerView live_root_recyclerview;
    /**
     * isCurrentSectionReached and isCurrentPositionReached are reset to false by onRefresh before
     * the list is rebuilt.
     */
    public int currentSection;
    public boolean isCurrentSectionReached = false;
    public int currentCard;
    public int currentCardHeight;
    public boolean isCurrentPositionReached = false;
    /**
     * Non-null while polling is active. It is volatile because the waiter thread in
     * startPollingAPI checks it to abort, and stopPollingApi sets it back to null.
     */
    private volatile Handler mHandler;
    /**
     * Created once and reused; each run reloads the data and calls startPollingAPI again, which
     * posts this same runnable another 60 seconds ahead.
     */
    private Runnable mRunnable;
    /**
     * Posted by stopLocalVideo; its pending runnable is removed in onDestroy so it cannot fire
     * after teardown.
     */
    private Handler mShowControllerHandler;
    private Runnable mShowControllerRunnable;
    private Runnable mOrientationRunnable;
    private Handler mOrientationHandler;
    /**
     * Container, with id bc_video_player_fragment14, that stopVideo adds the player fragment into;
     * setTable and the fullscreen methods resize it.
     */
    private FrameLayout playerContainer;
    /**
     * Assigned in onCreate only when arguments are present.
     */
    public TVerLiveRootFragment thisFragment;


    /**
     * viewに反映させるデータ
     **/
    public String href;
    /**
     * Replaced by each successful response, then handed to the adapter and scanned by
     * setPlayingCurrentVideo.
     */
    private List<LiveSection> sections;


    private RelativeLayout rlRoot;
    public ImageView section_image1;
    private TextView liveCardTitle;
    private TextView liveCardTime;

    /**
     * The on-air programme last picked by setPlayingCurrentVideo; header text, playback, sharing,
     * play history and cast all read it.
     */
    private Catchup catchupPlaying;
    /**
     * A fresh instance is created each time the menu becomes visible, so any reference held
     * elsewhere goes stale after a visibility change.
     */
    private BCVideoPlayerFragment bcVideoPlayerFragment;

    /**
     * Key for the player's stored resume position, used by loadRemoteMedia to set where cast
     * playback starts.
     */
    private String castResumeId;
    private SwipeRefreshLayout refreshView;

    /**
     * Left empty: loading starts from initAdapter, which polling and refresh call.
     */
    @Override
    protected void initData() {
    }

    /*** 放送局マスクビュー*/
    public ArrayList<ImageView> mask_Arr1 = new ArrayList<>();
    /**
     * Chrome Cast管理
     **/
    private ChromeCastManager chromeCastManager;
    /**
     * True during the 5-second lockout after a sensor-driven rotation, so a single turn of the
     * device triggers only one layout switch.
     */
    private boolean isOrientationChange;
    /**
     * True for 5 seconds after the fullscreen button is tapped, so sensor readings cannot undo the
     * layout the user just chose.
     */
    private boolean isFullScreenBtnClickOrientationChange;

    /**
     * Set through initCustomData; loadRemoteMedia does nothing while it is null.
     */
    private CustomData customData;
    /**
     * Result of the last setPlayingCurrentVideo scan; setHiddenView uses it to show or hide the
     * header.
     */
    private boolean hasCurrentVideo;
    /**
     * Height of the inline player, used by the portrait layouts in setTable and
     * setPlayNotFullScreen.
     */
    private int mHightPlay;
    private RelativeLayout rlImageHeader;
    /**
     * Set when playback is closed, completes or moves to cast, and it makes the orientation
     * listener ignore readings. Tapping the header image clears it again.
     */
    private boolean isCloseVideo;

    /**
     * Null means the next initAdapter call builds a new manager and empties the list first;
     * onRefresh sets it to null to force that.
     */
    private DetailDataManager detailDataManager = null;

    /**
     * Built when share is tapped, so the shared link points at the position where playback was
     * paused for the dialog.
     */
    private String sceneShareUrl = "";

    /**
     * Created in initView but only enabled 5 seconds after a video loads. stopVideo(false) and
     * onDestroy disable it.
     */
    private OrientationEventListener orientationEventListener;

    /**
     * The href is carried in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static TVerLiveRootFragment newInstance(String href) {
        TVerLiveRootFragment fragment = new TVerLiveRootFragment();
        Bundle args = new Bundle();
        args.putString("href", href);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies the portrait or landscape player layout for a sensor angle. Landscape gives the
     * player the whole screen, hides the current card and the list, hides the status bar and
     * disables pager swiping; portrait restores all of these at height mHightPlay. It returns
     * early when the fragment is detached from a context.
     */
    private void setTable(int degrees) {
        if (getContext() == null) {
            return;
        }

        // The two branches cover both boolean values, so slp is always assigned before use.
        RelativeLayout.LayoutParams slp = null;
        boolean isPortrait = isPortrait(degrees);
        if (!isPortrait) {
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setEnableSwipePager(false);
            llCurrentContent.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            slp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else if (isPortrait) {
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setEnableSwipePager(true);
            llCurrentContent.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            slp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHightPlay);
        }

        // One LayoutParams object sizes the player container and both header layouts, so the three
        // always keep the same height.
        playerContainer.setLayoutParams(slp);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(slp);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(slp);
        catchup_detail_header.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lockout flags start cleared, so the first sensor reading after a video loads can
        // rotate the layout.
        isOrientationChange = false;
        isFullScreenBtnClickOrientationChange = false;
        // The multiply happens before the division, so a 1080 px width gives 1080 * 9 / 16 = 607.
        mHightPlay = UIUtil.getDefaultWindowWidth() * 9 / 16;
        // newInstance always supplies arguments; without them href stays null and requests are
        // sent for a null href.
        if (getArguments() != null) {
            thisFragment = this;
            href = getArguments().getString("href");
        }
    }

    @Override
    public void hiddenStatusBar() {

    }

    /**
     * Visibility in the pager starts and stops polling and mirrors the state into the static
     * TVerApplication.isVisibleLiveRoot flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TVerLiveRootFragment", "setUserVisibleHint " + isVisibleToUser);

        if (isVisibleToUser) {
            TVerApplication.isVisibleLiveRoot = true;
            startPollingAPI();
        } else {
            TVerApplication.isVisibleLiveRoot = false;
            stopPollingApi();
        }

    }

    @Override
    public void onDestroyView() {
        // Polling is stopped here as well because a pending run would call initAdapter on a
        // recycler view that no longer belongs to a live layout.
        super.onDestroyView();
        TVerApplication.isVisibleLiveRoot = false;
        stopPollingApi();
        Log.w("TVerLiveRootFragment", "onDestroyView ");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Starts or continues the 60-second reload cycle. The first call after a stop creates mHandler
     * and loads at once; if the recycler view is not bound yet, it loads as soon as it is. Every
     * call, including those made from mRunnable, schedules the next run 60000 ms later. Example:
     * made visible at t=0, loads happen at 0 s, 60 s, 120 s and so on until stopPollingApi runs.
     */
    private void startPollingAPI() {
        DebugLog.d("TVerLiveRootFragment", "pollingAPI");
        if (mRunnable == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    initAdapter();
                    startPollingAPI();
                }
            };
        }

        // mHandler is non-null on every later call, so only a start after a stop loads
        // immediately; the runnable's own calls only reschedule.
        if (mHandler == null) {
            mHandler = new Handler();

            // setUserVisibleHint can arrive before initView has bound the list, so a background
            // thread checks every 10 ms until live_root_recyclerview is set.
            if (live_root_recyclerview == null) {
                // Bound to the looper of the calling thread, which is where initAdapter is posted
                // back to, because views may only be touched there.
                final Handler fHandler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        //layoutがnullじゃないか
                        while (true) {
                            if (live_root_recyclerview != null) {
                                break;
                            } else {
                                // stopPollingApi has run in the meantime, so the thread ends
                                // without loading anything.
                                if (mHandler == null) {
                                    return;
                                }
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        fHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                initAdapter();
                            }
                        });

                    }
                }).start();
            } else {
                initAdapter();
            }
        }
        // 60 * 1000 = 60000 ms between reloads.
        mHandler.postDelayed(mRunnable, 60 * 1000);
    }

    /**
     * Removes the pending reload and drops the handler. The next startPollingAPI then behaves as a
     * first call, and any waiter thread still running exits.
     */
    private void stopPollingApi() {
        DebugLog.d("TVerLiveRootFragment", "stopPollingApi");
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;
    }

    /**
     * 初期画面構築
     **/
    @Override
    protected void initView(View view) {
        live_root_recyclerview = (RecyclerView) view.findViewById(R.id.live_root_recyclerview);
        catchup_detail_header = (RelativeLayout) view.findViewById(R.id.catchup_detail_header);
        llCurrentContent = (LinearLayout) view.findViewById(R.id.ll_current_content);
        refreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        liveCardTitle = (TextView) view.findViewById(R.id.live_card_title);
        liveCardTime = (TextView) view.findViewById(R.id.live_card_time);
        //ヘッダー画像
        rlImageHeader = (RelativeLayout) view.findViewById(R.id.rlImageHeader);
        catchup_detail_header_img = (ImageView) view.findViewById(R.id.catchup_detail_header_img);
        //動画プレイヤー
        catchup_detail_header_video = (RelativeLayout) view.findViewById(R.id.catchup_detail_header_video);
        //放送局アイコン
        section_image1 = (ImageView) view.findViewById(R.id.section_image1);

        playerContainer = (FrameLayout) view.findViewById(R.id.bc_video_player_fragment14);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rlRoot);

        //放送局アイコン
        mask_Arr1.clear();
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image1));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image2));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image3));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image4));
        mask_Arr1.add((ImageView) view.findViewById(R.id.section_image5));

        // Opens the detail screen only when the on-air programme has a non-empty href. The player
        // is torn down first so playback does not continue behind the detail screen.
        llCurrentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (catchupPlaying != null &&
                        catchupPlaying.getHref() != null &&
                        catchupPlaying.getHref().length() > 0) {
                    destroyPlayer();
                    //詳細画面へ
                    toLiveCatchupDetail(catchupPlaying.getHref(), catchupPlaying.getStartTime());
                }
            }
        });
        // Clears isCloseVideo so sensor rotation works again, then starts playback through
        // VideoFragmentInstance with this fragment as the IPlayvideoStart target. That is how
        // loadVideoContent and the other callbacks below get reached.
        rlImageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFragmentInstance.isResum = false;
                isCloseVideo = false;
                VideoFragmentInstance.startVideo(getActivity(), catchupPlaying, "", false, TVerLiveRootFragment.this);

            }
        });

        // A reading is ignored during either lockout, under the system rotation lock, after the
        // video was closed, or when the angle is unknown. Otherwise it starts the lockout,
        // requests sensor landscape or sensor portrait, applies the matching layout and releases
        // the lockout 5 seconds later. Example: 260 degrees falls in 230 to 290, so the layout
        // switches to landscape.
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (isFullScreenBtnClickOrientationChange || isOrientationChange || UIUtil.isRotationLock(MainTabActivity.mainTabActivity) || isCloseVideo
                        || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
                } else {
                    isOrientationChange = true;
                    boolean isPortrait = isPortrait(degrees);
                    if (!isPortrait) {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else if (isPortrait) {
                        ((MainTabActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                    setTable(degrees);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isOrientationChange = false;
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
                }
            }
        };


        // Registered here and removed in onDestroy; the cast callbacks below depend on it.
        chromeCastManager = TVerApplication.getChromeCastManager();
        chromeCastManager.addListener(this);
        // An angle of 0 counts as portrait in isPortrait, so the view starts with the inline
        // layout.
        setTable(0);

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_live_delivery;
    }


    /**
     * Adapter初期化
     */
    @Override
    protected void initAdapter() {
        DebugLog.d("TVerLiveRootFragment", "initAdapter");
        if (detailDataManager == null || TVerApplication.isClearLiveData) {
            // The global flag is consumed here, so one request to clear causes exactly one
            // rebuild.
            TVerApplication.isClearLiveData = false;
            itemLiveRootAdapter = null;
            live_root_recyclerview.setAdapter(null);

            detailDataManager = new DetailDataManager(getActivity().getApplicationContext());
            detailDataManager.addDataManagerListener(new DataManagerListener() {
                @Override
                public void onRequestFinish(DataRequest request, DataResponse response) {
                    // Only a successful response of the detail type replaces sections and redraws;
                    // errors only end the spinner.
                    if ((response instanceof DetailDataGetResponse) && response.isSuccess()) {
                        LiveDetailDataGetResponse res = (LiveDetailDataGetResponse) response;
                        sections = res.getSections();
                        setAdapter();
                        getRefreshView().setRefreshing(false);
                    }
                }

                @Override
                public void onRequestErrorAndSessionExpire(DataRequest request) {
                    getRefreshView().setRefreshing(false);
                }

                @Override
                public void onRequestError(DataRequest request) {
                    getRefreshView().setRefreshing(false);
                }
            });

        }
        // Sent whether the manager is new or reused, so every poll tick and every refresh makes a
        // network request.
        detailDataManager.request(new DetailDataGetRequest(href));
    }

    @Override
    public void onRefresh() {
        DebugLog.d("TVerLiveRootFragment", "onRefresh");
        getRefreshView().setRefreshing(true);
        live_root_recyclerview.setAdapter(null);

        detailDataManager = null;
        isCurrentSectionReached = false;
        isCurrentPositionReached = false;
        initAdapter();
    }

    /**
     * The first response after a reset builds the adapter, layout manager and sticky-header
     * decoration, then scrolls to the current position. Later responses only update the data,
     * which keeps the scroll position. Every call then picks the on-air programme again and shows
     * or hides the header to match.
     */
    public void setAdapter() {
        if (itemLiveRootAdapter == null) {
            // True when there is no activity or MainTabActivity reports its cast button as not
            // visible.
            boolean isHasCast = (getActivity() == null || ((MainTabActivity) getActivity()).isCastButtonNotVisible());
            itemLiveRootAdapter = new RecyclerItemLiveRootAdapter(getActivity(), eventListener, this);
            itemLiveRootAdapter.setIsHasCast(isHasCast);
            itemLiveRootAdapter.setDatas(sections);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            live_root_recyclerview.setLayoutManager(mLayoutManager);
            live_root_recyclerview.setAdapter(itemLiveRootAdapter);
            StickyHeaderItemDecorator decorator2 = new StickyHeaderItemDecorator(itemLiveRootAdapter);
            decorator2.attachToRecyclerView(live_root_recyclerview);
            scrollLiveTab(true);
        } else {
            itemLiveRootAdapter.updateData(sections);
        }
        hasCurrentVideo = setPlayingCurrentVideo(sections);
        setHiddenView();
    }

    /**
     * With nothing on air, any visible playback is closed and the header and current card are
     * hidden; otherwise both are shown.
     */
    private void setHiddenView() {
        if (!hasCurrentVideo) {
            if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isVisible()) {
                stopPlayVideo();
            }
            catchup_detail_header.setVisibility(View.GONE);
            llCurrentContent.setVisibility(View.GONE);
        } else {
            catchup_detail_header.setVisibility(View.VISIBLE);
            llCurrentContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 放送中の番組を探して上部に表示する
     */
    private boolean setPlayingCurrentVideo(List<LiveSection> sections) {
        for (int i = 0; i < sections.size(); i++) {
            LiveSection section = sections.get(i);
            //今の放送日かどうか、isCurrentで放送かどうか出てる
            if (section.isCurrent()) {
                List<Catchup> datas = section.getCatchupCards();
                if (datas != null && datas.size() > 0) {
                    for (int q = 0; q < datas.size(); q++) {
                        Catchup catchup = datas.get(q);
                        //今放送されているかどうか
                        if (catchup.getCurrent() == 1) {
                            startCurrentVideo(catchup);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * 動画のViewの高さ調整
     */
    private void setVideoLayout() {
        int windowWigth = UIUtil.getWindowWigth(getContext());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) catchup_detail_header.getLayoutParams();
        if (!UIUtil.isLandscape()) {
            // Same 16:9 rounding as mHightPlay, e.g. 1080 * 9 / 16 = 607.
            lp.height = windowWigth * 9 / 16;
        } else {
            lp.height = UIUtil.getWindowHight(getContext());
        }
        catchup_detail_header.setLayoutParams(lp);
    }


    /*アラーム状態を更新する*/
    public void onUpdate() {
        if (itemLiveRootAdapter != null) {
            itemLiveRootAdapter.checkAlarmUpdate();
        }
    }


    /**
     * 今の番組にスクロール
     */
    public void scrollLiveTab(boolean isInit) {

        if (itemLiveRootAdapter != null) {
            if (isInit) {
                int positon = itemLiveRootAdapter.getCurrentPosition();
                live_root_recyclerview.scrollToPosition(positon);
            } else {
                onRefresh();
            }
        }
    }

    /*Video*/


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        Log.w("TVerLiveRootFragment", "setMenuVisibility " + menuVisible);
        stopVideo(menuVisible);
    }


    /**
     * With true, builds a new player fragment and adds it. With false, pauses and removes the
     * existing player, restores the header image, allows screen capture again, resets phone
     * orientation and disables the sensor listener.
     */
    public void stopVideo(boolean isStart) {
        if (isStart) {
            // Both listeners are attached before the transaction so every event from the new
            // player reaches this fragment.
            bcVideoPlayerFragment = new BCVideoPlayerFragment();
            bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
            bcVideoPlayerFragment.setVideoEventListener(videoEventListener);

            //buildFragmentのみ
            FragmentTransaction transaction = MainTabActivity.mainTabActivity.getFragmentManager().beginTransaction();

            transaction.add(R.id.bc_video_player_fragment14, bcVideoPlayerFragment);
            transaction.commit();
        }

        if (!isStart && bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.pause();
            catchup_detail_header_video.setVisibility(View.GONE);
            rlImageHeader.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = MainTabActivity.mainTabActivity.getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            transaction.commit();

            Log.w("TVerLiveRootFragment", "FragmentTransaction stopVideo");
        }

        if (!isStart) {
            // Undoes the FLAG_SECURE that loadVideoContent adds, so screenshots are possible again
            // once the player is gone.
            if (MainTabActivity.mainTabActivity.getWindow() != null) {
                MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            // Only phones have their orientation reset; tablets keep whatever orientation they
            // had.
            if (!UIUtil.isTabletDevice()) {
                ((MainTabActivity) MainTabActivity.mainTabActivity).setScreenOrientation(false);
            }
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
        }
    }


    /**
     * Clears the video but keeps the player fragment attached. It marks playback closed so the
     * sensor is ignored, returns to the inline portrait layout and shows the header image.
     * bcVideoPlayerFragment must be non-null; setHiddenView checks this before calling.
     */
    public void stopPlayVideo() {

        bcVideoPlayerFragment.clearVideo();
        isCloseVideo = true;
        setPlayNotFullScreen();

        catchup_detail_header_video.setVisibility(View.GONE);
        rlImageHeader.setVisibility(View.VISIBLE);
    }

    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener() {
        @Override
        public void onCloseClick() {
            DebugLog.d(TAG, "* onCloseClick");
            stopPlayVideo();
        }

        @Override
        public void onShareClick(ShareType shareType, final VideoInfo videoInfo) {
            super.onShareClick(shareType, videoInfo);
            if (catchupPlaying != null) {
                sceneShareUrl = catchupPlaying.createSceneShareUrl(videoInfo.getCurrentPosition() / 1000);
            }
            bcVideoPlayerFragment.pause();
            // The order of the items must match the switch cases 0 to 3 below.
            final CharSequence[] items = {getString(R.string.bc_alert_item_facebook), getString(R.string.bc_alert_item_twitter), getString(R.string.bc_alert_item_line), getString(R.string.bc_alert_item_email)};
            AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.mainTabActivity);
            builder.setTitle(getString(R.string.bc_alert_title_share));
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int pos) {
                    if (catchupPlaying != null) {
                        String title = catchupPlaying.getTitle();
                        String description = catchupPlaying.getSubtitle();
                        String media = catchupPlaying.getMedia();
                        String url = sceneShareUrl;
                        String image_url = catchupPlaying.getDefaultImageUrl();
                        // The hashtag is null when the programme has no ext data.
                        String hashTag = catchupPlaying.getExt() != null ? catchupPlaying.getExt().getHashtag() : null;

                        switch (pos) {
                            case 0:
                                // Facebook
                                ShareDetailUtils.shareFaceBook(MainTabActivity.mainTabActivity, title, description, media, url, hashTag, image_url, "play_share", "topic_facebook");
                                break;
                            case 1:
                                // Twitter
                                ShareDetailUtils.shareTwitter(MainTabActivity.mainTabActivity, title, description, media, url, hashTag, "play_share");
                                break;
                            case 2:
                                // Line msg
                                ShareDetailUtils.shareLine(MainTabActivity.mainTabActivity, title, description, media, url, hashTag, image_url,
                                        "play_share", "share_line");
                                break;
                            case 3:
                                // Email
                                ShareDetailUtils.shareEmail(MainTabActivity.mainTabActivity, title, description, media, url, hashTag, image_url, "play_share");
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
            isFullScreenBtnClickOrientationChange = true;
            Configuration config = getResources().getConfiguration();
            boolean isTableDevice = isTabletDevice();
            if (!isTableDevice) {
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPlayNotFullScreen();
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setPlayFullScreen();
                }
            } else {
                if (refreshView.getVisibility() == View.GONE) {
                    setPlayNotFullScreen();
                } else {
                    setPlayFullScreen();
                }
            }
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            isFullScreenBtnClickOrientationChange = false;
                        }
                    }, MSEC_ORIENTATION_CHANGE_DELAY);
        }
    };

    /**
     * Inline layout at height mHightPlay with the activity's normal UI restored. Unlike the
     * portrait branch of setTable, it also locks phones to fixed portrait rather than sensor
     * portrait.
     */
    private void setPlayNotFullScreen() {
        // ステータスバー表示

        RelativeLayout.LayoutParams slp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHightPlay);
        playerContainer.setLayoutParams(slp);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(slp);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(slp);
        catchup_detail_header.invalidate();

        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setEnableSwipePager(true);
        llCurrentContent.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.VISIBLE);
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Fullscreen layout with the activity's UI hidden; phones are locked to fixed landscape.
     */
    private void setPlayFullScreen() {
        // ステータスバー非表示
        RelativeLayout.LayoutParams slp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        playerContainer.setLayoutParams(slp);
        playerContainer.invalidate();

        catchup_detail_header_video.setLayoutParams(slp);
        catchup_detail_header_video.invalidate();

        catchup_detail_header.setLayoutParams(slp);
        catchup_detail_header.invalidate();
        ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(false);
        ((MainTabActivity) MainTabActivity.mainTabActivity).setEnableSwipePager(false);
        llCurrentContent.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        if (!UIUtil.isTabletDevice()) {
            MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private BCVideoEventListener videoEventListener = new BCVideoEventListener() {
        @Override
        public void onVideoQualityChanged(QualityType qualityType) {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent videoEvent, final VideoInfo videoInfo) {
            String info = "";
            // A new database manager is created for every event, though only COMPLETED and LOADED
            // use it.
            PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(MainTabActivity.mainTabActivity);
            switch (videoEvent) {
                // FLAG_FULLSCREEN is cleared because an ad START sets it; keep-screen-on holds for
                // as long as content plays.
                case START:
                    info = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case PAUSE:
                    info = "pause";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case RESUME:
                    info = "resume";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    break;
                case LEAVE:
                    info = "leave";
                    break;
                // Removes the programme from the watching history, leaves fullscreen, shows the
                // header image again and reloads the list so the next on-air programme gets
                // picked.
                case COMPLETED:
                    info = "completed";
                    String catchUpKeyID;
                    if (catchupPlaying != null && catchupPlaying.getCatchupId() != null) {
                        catchUpKeyID = catchupPlaying.getCatchupId();
                        playHistoryDbManager.deleteWatchingCatchup(catchUpKeyID);
                    }
                    isCloseVideo = true;
                    setPlayNotFullScreen();
                    rlImageHeader.setVisibility(View.VISIBLE);
                    catchup_detail_header_video.setVisibility(View.GONE);
                    onRefresh();
                    break;
                // Records the programme as being watched, starts video analytics on the player's
                // ExoPlayer instance with the stream URL, and sends a tracking event carrying the
                // title.
                case LOADED:
                    info = "loaded";
                    String catchUpKey;
                    if (catchupPlaying != null && catchupPlaying.getCatchupId() != null) {
                        catchUpKey = catchupPlaying.getCatchupId();
                        playHistoryDbManager.saveWatchingCatchup(catchUpKey);
                    }
                    NewRelicVideoAgent.start(videoInfo.getExoPlayer(), Uri.parse(videoInfo.getVideoUrl()), Exo2TrackerBuilder.class);
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {
                        {
                            put("title", catchupPlaying.getTitle());
                        }
                    });
                    break;
                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", info, videoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent adEvent, VideoInfo videoInfo, AdInfo adInfo) {
            String info = "";
            switch (adEvent) {
                // Ads run with FLAG_FULLSCREEN set; the next content START or RESUME clears it.
                case START:
                    info = "start";
                    if (MainTabActivity.mainTabActivity != null && MainTabActivity.mainTabActivity.getWindow() != null) {
                        MainTabActivity.mainTabActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    break;
                case PAUSE:
                    info = "pause";
                    break;
                case RESUME:
                    info = "resume";
                    break;
                case COMPLETED:
                    info = "completed";
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", info, videoInfo, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode) {
            String errMessage = "";
            Log.d(TAG, "* onError - " + errorCode.name());
            errMessage += "ただいま動画が再生できません。時間をおいて再度アクセスしてください。";
            errMessage += String.format("\n[%s]", errorCode.name());
            MessageDialogFragment.show(getActivity(), errMessage, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    };


    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        loadRemoteMedia();

        stopLocalVideo();

    }


    /**
     * Does nothing until initCustomData has run. The cast start position is the stored resume
     * position for castResumeId, or 0 when there is none.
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
        chromeCastManager.loadRemoteMedia(true, customData, catchupPlaying);
    }

    @Override
    public void onSessionEnding(CastSession session) {
        VideoFragmentInstance.isResum = false;
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void logVideoPlayType(int pageSource) {

    }

    @Override
    public void loadVideoContent(final Intent intent) {
        rlImageHeader.setVisibility(View.GONE);
        catchup_detail_header_video.setVisibility(View.VISIBLE);
        setPlayNotFullScreen();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                bcVideoPlayerFragment.setControllerType(VideoControllerType.INLINE);

                // With no extras nothing is loaded, but the orientation listener is still enabled
                // afterwards.
                if (intent.getExtras() != null) {
                    //画面キャプチャを禁止する
                    ((MainTabActivity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

                    bcVideoPlayerFragment.loadVideo(intent.getExtras());


                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isAdded stops the listener from being enabled after the fragment has
                        // been removed during the wait.
                        if (orientationEventListener != null && isAdded())
                            orientationEventListener.enable();
                    }
                }, MSEC_ORIENTATION_CHANGE_DELAY);

            }
        }, 200);
    }

    /**
     * Angles 70 to 130 and 230 to 290, both inclusive, count as landscape, and -1 (unknown) also
     * returns false. Every other angle counts as portrait. Examples: 0 and 180 give true, 100 and
     * 260 give false, and 131 gives true.
     */
    private boolean isPortrait(int degrees) {
        if ((degrees >= 230 && degrees <= 290) || (degrees >= 70 && degrees <= 130)) {
            return false;
        } else {
            return degrees != -1;
        }
    }

    @Override
    public void loadVideoContentWithoutPlay(final Intent intent) {
        ((MainTabActivity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initVideoContentId(String castResumeId) {
        this.castResumeId = castResumeId;
    }

    @Override
    public void initCustomData(CustomData customData) {
        this.customData = customData;
    }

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

                    chromeCastManager.showExpandedController();
                }
            }
        };
        mShowControllerHandler.postDelayed(mShowControllerRunnable, MSEC_ORIENTATION_CHANGE_DELAY);
    }

    /**
     * Records the programme and fills the header card with its title, date and image. Playback
     * itself starts only when the header image is tapped.
     */
    private void startCurrentVideo(Catchup catchup) {

        catchupPlaying = catchup;
        liveCardTitle.setText(catchupPlaying.getTitle());
        liveCardTime.setText(catchupPlaying.getDate());
        ImageLoader.LoadImage(context, catchupPlaying.getDefaultImageUrl(), catchup_detail_header_img);
        ImageLoader.LoadImage(getContext(), catchupPlaying.getDefaultImageUrl(), section_image1);

        // Each overlay goes into the mask view with the same index, so at most five overlays fit
        // mask_Arr1. An overlay of type "soon" makes the station icon unclickable. Overlay types
        // must not be null. The previous programme's overlays are cleared first; slot 0 is the
        // station icon itself, reloaded above.
        section_image1.setClickable(true);
        for (int z = 1; z < mask_Arr1.size(); z++) {
            mask_Arr1.get(z).setVisibility(View.GONE);
        }
        if (catchupPlaying.getOverlays() != null && catchupPlaying.getOverlays().size() > 0) {
            for (int z = 0; z < catchupPlaying.getOverlays().size(); z++) {
                Overlay overlay = catchupPlaying.getOverlays().get(z);
                if (overlay.getType().equals("soon")) {
                    section_image1.setClickable(false);
                }
                mask_Arr1.get(z).setVisibility(View.VISIBLE);
                ImageLoader.LoadImage(getContext(), overlay.getLarge(), mask_Arr1.get(z));
            }
        }

    }

    /**
     * Builds a live_catchup_detail scheme URL that opens the detail screen without autoplay at the
     * given start time, and hands it to postEvent.
     */
    private void toLiveCatchupDetail(String href, String startTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("href", href);
        params.put("auto_play", "false");
        params.put("start_time", startTime);
        postEvent(SchemeManager.getInstance().makeUrl("live_catchup_detail", params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chromeCastManager != null) {
            chromeCastManager.removeListener(this);
        }

        // The player is removed only while it is still attached and an activity exists.
        if (bcVideoPlayerFragment != null && bcVideoPlayerFragment.isAdded() &&
                getActivity() != null) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            // commitAllowingStateLoss is used because onDestroy can run after the activity saved
            // its state, when a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }

        if (mOrientationHandler != null) {
            mOrientationHandler.removeCallbacks(mOrientationRunnable);
        }

        if (mShowControllerHandler != null) {
            mShowControllerHandler.removeCallbacks(mShowControllerRunnable);
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        VideoFragmentInstance.isResum = false;
        if (MainTabActivity.mainTabActivity != null) {
            ((MainTabActivity) MainTabActivity.mainTabActivity).setViewVideoPortrait(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setStatusBar(true);
            ((MainTabActivity) MainTabActivity.mainTabActivity).setEnableSwipePager(true);
            if (!UIUtil.isTabletDevice()) {
                if (orientationEventListener != null) {
                    orientationEventListener = null;
                }
                MainTabActivity.mainTabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * Clears the video and removes the player fragment, leaving the header image visible. The card
     * tap and onVideoDestroy both use it.
     */
    private void destroyPlayer() {
        Log.e(TAG, "STATE destroyPlayer");
        catchup_detail_header_video.setVisibility(View.GONE);
        rlImageHeader.setVisibility(View.VISIBLE);
        if (bcVideoPlayerFragment != null) {
            bcVideoPlayerFragment.clearVideo();
            FragmentTransaction transaction = MainTabActivity.mainTabActivity.getFragmentManager().beginTransaction();
            transaction.remove(bcVideoPlayerFragment);
            transaction.commit();
        }
    }

    @Override
    public void onVideoDestroy() {
        destroyPlayer();
    }

    /**
     * Do not allow manual change for Cast button if LIVE is playing video info
     * @return true if Cast button click is allowed
     */
    public boolean isCastButtonEnable() {
        // A null card, before initView, allows the button. The card is hidden when nothing is on
        // air and while the player is fullscreen, so both of those cases allow the button too.
        return llCurrentContent == null || llCurrentContent.getVisibility() != View.VISIBLE;
    }
}
