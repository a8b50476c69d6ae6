/*
 * Builds the on-screen control layer for a Brightcove video view. It inflates a layout, wires the
 * button, seek bar and volume listeners, and forwards user actions to an optional
 * VideoControllerListener, while driving playback through inherited start, pause, seekTo,
 * fastForward, rewind and setVolume. Player events arrive through processEvent, which updates the
 * time texts, the seek bar range and the play/pause buttons. updateUiState recomputes most
 * visibility from video type, controller type, orientation, mylist flag and cast flag, and runs
 * here on configuration change. For simul-live content a Handler polls an endpoint for viewer
 * count and title; release ends that loop and unregisters the cast state listener.
 */
package jp.co.zenneno.videoplayerlib.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BrightcoveVideoView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.zenneno.videoplayerlib.R;
import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.co.zenneno.videoplayerlib.task.GetSimulLiveCcuAndTitleTask;
import jp.co.zenneno.videoplayerlib.util.Util;

/**
 * コントローラ
 */
public class BCVideoController extends BaseVideoController {

    /**
     * Gap between viewer-count and title fetches: 60 × 1000 = 60000 ms. The next fetch is only
     * scheduled after the previous one returns, so the real spacing is 60 s plus the request time.
     */
    private static final long EPISODE_API_CALL_DURATION = 60 * 1_000L; // ms

    /**
     * 生放送用の再生ボタンを表示しない
     */
    private boolean playbackButtonHidden = false;
    private TextView progressText;
    /**
     * Shown in place of progressText and durationText when isLive() is true, as set by
     * updateUiState.
     */
    private TextView liveText;
    private TextView durationText;

    private ImageButton mylistButton;
    private ImageButton mylistKaijoButton;
    /**
     * Last value passed to switchMylistButtonVisibility. It is stored even when that call changes
     * nothing, so updateUiState can apply it later in inline mode.
     */
    private boolean mylistRegistered;
    private ImageButton shareButton;
    private ImageButton sceneShareButton;
    private MediaRouteButton mediaRouteButton;
    private ImageButton fullScreenButton;
    private ImageButton playbackRateButton;
    /**
     * Starts at SPEED_1_0 in initView and advances one step per tap on playbackRateButton. Only
     * the button icon and the listener callback depend on it; this class never applies the rate
     * itself.
     */
    private PlaybackRateType currentPlaybackRateType;

    /**
     * シミュレーションライブ用
     */
    protected TextView currentTimeTextView;
    private RelativeLayout topLayout;
    private RelativeLayout menuLayout;
    private RelativeLayout myShareButtonLayout;
    private LinearLayout titleBackgroundLayout;
    private ImageButton closeButton;
    private TextView titleText;
    private ImageButton playerSettingsButton;

    private FrameLayout volumeButtonLayout;
    private ImageButton volumeButton;
    private ImageButton muteButton;

    private VideoControllerListener controllerListener;
    private LinearLayout controllerLayout;

    private ImageButton playbackButton;
    private ImageButton pauseButton;
    private ImageButton fastForwardButton;
    private ImageButton rewindButton;

    private SeekBar seekBar;
    /**
     * スライダーがドラッグされているかどうかを判定するためのフラグ
     */
    private boolean isSeekBarDragging;
    /**
     * Volume slider on a 0..10 scale; getVideoVolume and setVolume divide by 10 to get 0.0..1.0.
     */
    private SeekBar volumeSeekBar;
    /**
     * True while the volume is zero; chooses which of volumeButton and muteButton is visible.
     */
    private boolean inMute = false;
    /**
     * Level on the 0..10 scale that setMute(false) restores.
     */
    private int currentVolume;
    /**
     * Gate for the cast button: while false, updateUiState and the cast state listener keep it
     * GONE.
     */
    private boolean videoParamCastButtonVal = false;
    /**
     * Start padding of the viewers icon, read once in initView and used to derive its negative
     * start margin in inline portrait.
     */
    private int orgViewersImageStartPadding;
    protected ImageView viewersImage;
    protected TextView viewersNumberTextView;
    /**
     * The Handler and the current Runnable of the polling loop. The callback compares itself
     * against episodeApiRunnable, so replacing or nulling that field ends any older loop.
     */
    private Handler episodeApiHandler;
    private Runnable episodeApiRunnable;
    private String episodeApiEndpoint;
    private CastStateListener castStateListener;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Orientation decides which controls apply in inline mode, so visibility is recomputed
        // after the base class handles the change.
        super.onConfigurationChanged(newConfig);
        updateUiState();
    }

    /**
     * コンストラクタ
     *
     * @param context 実行コンテキスト
     * @param attrs 属性
     */
    public BCVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout as children, so initView can look
        // views up on either the inflated view or the controller itself. Every view field stays
        // null until initView has run.
        View view = LayoutInflater.from(context).inflate(R.layout.bc_video_controller, this);
        initView(view);
    }

    @Override
    public void release() {
        super.release();
        // stopEpisodeApiGetTimer dereferences the handler, so it is only called once
        // setEpisodeApiEndpoint has created one.
        if (episodeApiHandler != null) {
            stopEpisodeApiGetTimer();
        }
        // Uses the same shared CastContext that initView registered the listener with.
        CastContext.getSharedInstance(context).removeCastStateListener(castStateListener);
        // Clearing the listener makes every later button callback a no-op and makes
        // getControllerListener return null.
        controllerListener = null;
    }

    @Override
    public void show(boolean animation) {
        Configuration config = getResources().getConfiguration();
        // In inline portrait the top bar and title band are hidden; every other combination shows
        // them.
        if (controllerType == VideoControllerType.INLINE && config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            topLayout.setVisibility(GONE);
            titleBackgroundLayout.setVisibility(GONE);
        } else {
            topLayout.setVisibility(VISIBLE);
            titleBackgroundLayout.setVisibility(VISIBLE);
        }
        menuLayout.setVisibility(VISIBLE);
        controllerLayout.setVisibility(VISIBLE);
        updateVolumeButtonState();
        // The viewer count appears only once a fetch has filled its text. The clock is refreshed
        // here because it is otherwise only set in initView.
        if (getVideoType() == VideoType.SIMUL_LIVE) {
            if (!TextUtils.isEmpty(viewersNumberTextView.getText())) {
                viewersImage.setVisibility(VISIBLE);
                viewersNumberTextView.setVisibility(VISIBLE);
            }
            if ((controllerType == VideoControllerType.INLINE && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
                currentTimeTextView.setVisibility(GONE);
            } else {
                currentTimeTextView.setVisibility(VISIBLE);
                currentTimeTextView.setText(getCurrentTime());
            }
        }
        // Visibility is settled before the base class show runs.
        super.show(animation);
    }

    /**
     * ボタンを含まずにコントローラを表示する。
     *
     * @param animation アニメーションを使用するか
     */
    public void showWithoutButtons(boolean animation) {
        // INVISIBLE rather than GONE keeps the hidden views' layout space, so nothing shifts.
        // menuLayout is left as it is.
        topLayout.setVisibility(INVISIBLE);
        controllerLayout.setVisibility(INVISIBLE);
        titleBackgroundLayout.setVisibility(INVISIBLE);
        volumeSeekBar.setVisibility(INVISIBLE);
        updateVolumeButtonState();
        super.show(animation);
    }

    public void setVideoControllerListener(VideoControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * タイトルを設定する。
     *
     * @param text 表示するタイトル文字列
     */
    public void setTitle(String text) {
        titleText.setText(text);
        Resources resources = getResources();
        String titleStart = resources.getString(R.string.bc_content_description_title_before);
        String titleEnd = resources.getString(R.string.bc_content_description_title_after);
        // The spoken description wraps the title in localized before and after strings; with the
        // empty title from initView only those two strings remain.
        titleText.setContentDescription(titleStart + text + titleEnd);
    }

    /**
     * プログレスバーの位置を設定する。
     *
     * @param milliseconds 位置の設定時間
     */
    public void setProgress(int milliseconds) {
        setTimeText(progressText, milliseconds);
        String contentDescription = Util.getJapaneseTimeText(milliseconds);
        progressText.setContentDescription(contentDescription);
        // Position is in milliseconds, the same unit setDuration uses for the seek bar maximum, so
        // progress maps 1:1 onto the bar.
        seekBar.setProgress(milliseconds);
    }

    public void setDuration(int milliseconds) {
        setTimeText(durationText, milliseconds);
        Resources resources = getResources();
        String durationStart = resources.getString(R.string.bc_content_description_duration_before);
        String durationEnd = resources.getString(R.string.bc_content_description_duration_after);
        String contentDescription = Util.getJapaneseTimeText(milliseconds);
        durationText.setContentDescription(durationStart + contentDescription + durationEnd);
        // Max equals the duration in ms, e.g. 90000 for a 1:30 clip, so the bar's range is the
        // whole video.
        seekBar.setMax(milliseconds);
    }

    public void setPlaybackButtonHidden(boolean hidden) {
        this.playbackButtonHidden = hidden;
        updateUiState();
    }

    /**
     * コントローラ上のプレイヤー設定ボタンを返す。
     *
     * @return プレイヤー設定ボタン
     */
    public ImageButton getPlayerSettingsButton() {
        return playerSettingsButton;
    }

    /**
     * 共有ボタンの表示を変更する
     */
    public void setShareType(ShareType shareType) {
        // The whole share layout is shown first, then at most one of its two buttons. LIVE leaves
        // the layout visible with both buttons hidden, and an unhandled value leaves the buttons
        // unchanged.
        myShareButtonLayout.setVisibility(View.VISIBLE);
        switch (shareType) {
            case PROGRAMME:
                shareButton.setVisibility(View.VISIBLE);
                sceneShareButton.setVisibility(View.GONE);
                break;
            case SCENE:
                shareButton.setVisibility(View.GONE);
                sceneShareButton.setVisibility(View.VISIBLE);
                break;
            case LIVE:
                shareButton.setVisibility(View.GONE);
                sceneShareButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 共有ボタンレイアウト丸ごと非表示にする
     */
    public void hiddenShareButton() {
        myShareButtonLayout.setVisibility(View.GONE);
    }

    /**
     * マイリストボタンの表示を変更する
     */
    public void switchMylistButtonVisibility(boolean bool) {
        Configuration configuration = getResources().getConfiguration();
        // The flag is stored before the early return, so a later updateUiState after rotating out
        // of inline portrait still knows the state.
        mylistRegistered = bool;
        if (controllerType == VideoControllerType.INLINE && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
             return;
        }
        // A registered item shows the kaijo button and hides the other: true gives mylist
        // INVISIBLE and kaijo VISIBLE. INVISIBLE keeps both in the same slot.
        mylistButton.setVisibility(bool ? View.INVISIBLE : View.VISIBLE);
        mylistKaijoButton.setVisibility(bool ? View.VISIBLE : View.INVISIBLE);
    }

    public float getVideoVolume() {
        // Integer slider level over 10, e.g. 7 gives 0.7.
        return volumeSeekBar.getProgress() / 10.0f;
    }

    public void setVideoVolume(float volume) {
        // Only values from 0 to 1 inclusive are accepted, and only when a video view is set.
        // Anything else is ignored.
        if (videoView != null && !(volume < 0) && !(volume > 1)) {
            // The cast truncates: 0.55 gives 5, so 0.5 is applied. 0.05 gives 0, which mutes, and
            // setMute(true) then overwrites currentVolume with the slider level.
            currentVolume = (int) (volume * 10);
            setMute(currentVolume == 0);
        }
    }

    public void setVideoParamCastButtonVal(boolean bool) {
        this.videoParamCastButtonVal = bool;
        // false hides the cast button at once. true shows nothing until updateUiState or a cast
        // state change runs.
        if (!bool) {
            setVisibleCastButton(GONE);
        }
    }

    public void setEpisodeApiEndpoint(String endpoint) {
        // Ends any running loop before a new one is created, so only one polling chain is active.
        if (episodeApiHandler != null) {
            stopEpisodeApiGetTimer();
        }
        this.episodeApiEndpoint = endpoint;
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one.
        episodeApiHandler = new Handler();
        episodeApiRunnable = new Runnable() {
            @Override
            public void run() {
                // Captured so the completion callback can check whether this runnable is still the
                // current one.
                final Runnable self = this;
                // Read at run time. An empty endpoint sends no request and does not reschedule, so
                // the loop stops.
                if (!TextUtils.isEmpty(episodeApiEndpoint)) {
                    GetSimulLiveCcuAndTitleTask getCcuTask = new GetSimulLiveCcuAndTitleTask() {
                        @Override
                        protected void onPostExecute(HashMap<String, String> callbackMap) {
                            // A null map updates nothing, but the loop still reschedules. A
                            // non-empty count also reveals the viewers icon and text.
                            if (callbackMap != null) {
                                String ccu = callbackMap.get("ccu");
                                String title = callbackMap.get("title");
                                if (!TextUtils.isEmpty(ccu)) {
                                    viewersImage.setVisibility(VISIBLE);
                                    viewersNumberTextView.setVisibility(VISIBLE);
                                    viewersNumberTextView.setText(ccu);
                                }
                                if (!TextUtils.isEmpty(title)) {
                                    titleText.setText(title);
                                }
                            }
                            // コンテンツ情報取得の遅延処理を呼び出す
                            if (self == episodeApiRunnable) {
                                // Reposting only from the completion callback means requests never
                                // overlap. A stopped or replaced runnable fails the identity check
                                // and is not reposted.
                                episodeApiHandler.postDelayed(self, EPISODE_API_CALL_DURATION);
                            }
                        }
                    };
                    getCcuTask.execute(episodeApiEndpoint);
                }
            }
        };
        // The first fetch is queued with zero delay, so it runs on the next pass of the handler's
        // queue.
        episodeApiHandler.postDelayed(episodeApiRunnable, 0);
    }

    public void stopEpisodeApiGetTimer() {
        // Nulling the runnable also stops a request already in flight from reposting, through the
        // identity check in its callback. Requires that setEpisodeApiEndpoint has already created
        // episodeApiHandler.
        episodeApiHandler.removeCallbacks(episodeApiRunnable);
        episodeApiRunnable = null;
    }

    @Override
    protected void updateUiState() {
        final boolean isLive = isLive();

        // Play and pause are hidden here only for live content; for other content their state is
        // left to switchViewVisibility.
        if (isLive) {
            setViewShowing(playbackButton, !isLive);
            setViewShowing(pauseButton, !isLive);
        }
        setViewShowing(shareButton, !isLive);
        setViewShowing(sceneShareButton, !isLive);
        setViewShowing(fastForwardButton, !isLive);
        setViewShowing(rewindButton, !isLive);
        setViewShowing(seekBar, !isLive);

        setViewShowing(progressText, !isLive);
        setViewShowing(durationText, !isLive);
        setViewShowing(liveText, isLive);

        // Live content has no mylist, playback rate or share controls.
        if (isLive) {
            mylistButton.setVisibility(View.GONE);
            mylistKaijoButton.setVisibility(View.GONE);
            playbackRateButton.setVisibility(View.GONE);
            hiddenShareButton();
        }

        Configuration config = getResources().getConfiguration();
        int visible = VISIBLE;
        // Fullscreen mode drops the full-screen toggle and keeps visible at VISIBLE. Inline mode
        // hides the top bar, share layout and mylist buttons when live or in portrait.
        if (controllerType == VideoControllerType.FULLSCREEN) {
            fullScreenButton.setVisibility(View.GONE);
        } else if (controllerType == VideoControllerType.INLINE) {
            visible = (isLive || config.orientation == Configuration.ORIENTATION_PORTRAIT) ? GONE : VISIBLE;
            topLayout.setVisibility(visible);
            myShareButtonLayout.setVisibility(visible);
            // With visible VISIBLE, the button that does not apply becomes INVISIBLE: registered
            // gives mylist INVISIBLE and kaijo VISIBLE. With visible GONE, both are GONE.
            mylistButton.setVisibility(visible == VISIBLE && mylistRegistered ? INVISIBLE : visible);
            mylistKaijoButton.setVisibility(visible == VISIBLE && !mylistRegistered ? INVISIBLE : visible);
            updateFullScreenButtonState();
        }
        if (!isLive) {
            // The cast button follows the inline visibility (VISIBLE in fullscreen) only for
            // non-live content with the cast flag set and a type other than GORIN_2020_VOD; every
            // other case hides it.
            if (videoParamCastButtonVal && videoType != VideoType.GORIN_2020_VOD) {
                setVisibleCastButton(visible);
            } else {
                setVisibleCastButton(GONE);
            }
        } else {
            setVisibleCastButton(GONE);
        }
        // Because of the else-if, the channel "gorin" only loses the rate button, and the
        // GORIN_2020_VOD branch is skipped for it.
        if (getChannelId().equals("gorin")) {
            playbackRateButton.setVisibility(View.GONE);
        } else if (getVideoType() == VideoType.GORIN_2020_VOD) {
            myShareButtonLayout.setVisibility(View.GONE);
            mylistButton.setVisibility(View.GONE);
            mylistKaijoButton.setVisibility(View.GONE);
            playbackRateButton.setVisibility(View.GONE);
        }
        if (getVideoType() == VideoType.SIMUL_LIVE) {
            // The viewer count stays hidden until a fetch has put text in it.
            if (TextUtils.isEmpty(viewersNumberTextView.getText())) {
                viewersNumberTextView.setVisibility(GONE);
                viewersImage.setVisibility(GONE);
            } else {
                viewersNumberTextView.setVisibility(VISIBLE);
                viewersImage.setVisibility(VISIBLE);
            }

            if (controllerType == VideoControllerType.INLINE) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)viewersImage.getLayoutParams();
                // In inline portrait the clock is hidden and the icon moves left by a negative
                // start margin: a padding of 50 gives a margin of -(50 - 20) = -30. Landscape
                // resets it to 0.
                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    currentTimeTextView.setVisibility(GONE);
                    params.setMarginStart(-(orgViewersImageStartPadding - 20));
                } else {
                    currentTimeTextView.setVisibility(VISIBLE);
                    params.setMarginStart(0);
                }
                // Margin changes only take effect after a new layout pass.
                viewersImage.requestLayout();
            }
            // Simul-live never shows the player settings button.
            playerSettingsButton.setVisibility(GONE);
        }
    }

    @Override
    protected BaseControllerListener getControllerListener() {
        // Null before setVideoControllerListener and after release.
        return controllerListener;
    }

    private void initView(View view) {
        mediaRouteButton = view.findViewById(R.id.cast_btn);
        // Links the button to the Cast framework's route selection.
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
        CastContext castContext = CastContext.getSharedInstance(context);
        mediaRouteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickCastButton(v);
                }
            }
        });

        // Sets the starting state; later changes come from castStateListener.
        if (castContext.getCastState() == CastState.NO_DEVICES_AVAILABLE) {
            mediaRouteButton.setVisibility(GONE);
        }

        castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int i) {
                Configuration conf = getResources().getConfiguration();
                // Shown only when the cast flag is set, the controller is not inline portrait, and
                // at least one device is available.
                if (!videoParamCastButtonVal || (controllerType == VideoControllerType.INLINE && conf.orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    mediaRouteButton.setVisibility(GONE);
                    return;
                }

                if (i != CastState.NO_DEVICES_AVAILABLE) {
                    mediaRouteButton.setVisibility(VISIBLE);
                } else {
                    mediaRouteButton.setVisibility(GONE);
                }
            }
        };
        castContext.addCastStateListener(castStateListener);

        viewersImage = view.findViewById(R.id.bc_viewers);
        orgViewersImageStartPadding = viewersImage.getPaddingStart();
        // The viewers icon and count stay hidden until a fetch returns a count.
        viewersImage.setVisibility(GONE);
        viewersNumberTextView = view.findViewById(R.id.bc_viewers_number);
        viewersNumberTextView.setVisibility(GONE);

        currentTimeTextView = view.findViewById(R.id.bc_current_time);
        currentTimeTextView.setText(getCurrentTime());
        // The clock is filled now but hidden; show and updateUiState decide when it appears.
        currentTimeTextView.setVisibility(GONE);
        topLayout = view.findViewById(R.id.bc_top_layout);

        menuLayout = findViewById(R.id.bc_menu_layout);
        // Stays INVISIBLE until show makes it visible.
        menuLayout.setVisibility(INVISIBLE);
        myShareButtonLayout = (RelativeLayout) findViewById(R.id.bc_share_button_layout);
        titleBackgroundLayout = view.findViewById(R.id.bc_title_background_layout);
        closeButton = view.findViewById(R.id.bc_close_button);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickCloseButton(view);
                }
            }
        });
        titleText = view.findViewById(R.id.bc_title_text);
        // Sets the initial accessibility description along with the empty title.
        setTitle("");
        playerSettingsButton = view.findViewById(R.id.bc_player_settings_button);
        playerSettingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickPlayerSettingsButton(view);
                }
            }
        });

        // videoType and videoView belong to the base class; a LIVE type jumps to the live edge
        // here.
        if (videoType == VideoType.LIVE) {
            videoView.seekToLive();
        }
        controllerLayout = view.findViewById(R.id.bc_controller_layout);
        playbackButton = view.findViewById(R.id.bc_playback_button);
        playbackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                start();
            }
        });

        pauseButton = view.findViewById(R.id.bc_pause_button);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pause();
            }
        });

        fastForwardButton = view.findViewById(R.id.bc_fastforward_button);
        fastForwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before the jump. postHide then schedules the controls to
                // hide again.
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickFastForwardButton(view);
                }
                fastForward();
                postHide();
            }
        });

        rewindButton = view.findViewById(R.id.bc_rewind_button);
        rewindButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickRewindButton(view);
                }
                rewind();
                postHide();
            }
        });

        seekBar = view.findViewById(R.id.bc_seek_bar);
        // Each user-driven change updates the texts and seeks at once. Release seeks again to the
        // final position.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setProgress(progress);
                    seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops auto-hide while dragging. Nothing re-posts it on release; the DID_SEEK_TO
                // branch of processEvent does that.
                abortHide();
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onBeginSeek(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onEndSeek(seekBar);
                }
            }
        });

        // Returning true swallows the event before the SeekBar sees it; false lets the SeekBar
        // track. A press on the thumb starts a normal drag. A press elsewhere is swallowed, so
        // tapping the track does not jump. Moves without a drag are swallowed, and moves during a
        // drag go to the controller's own onTouchEvent, whose result decides consumption. On
        // release a drag resets the flag and returns false so the SeekBar finishes tracking.
        seekBar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // つまみを押した場合はドラッグ開始とする
                    if (isWithinThumb(event, seekBar)) {
                        isSeekBarDragging = true;
                        return false; // スライダー自身がイベントを処理する
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // スライダーがドラッグされている場合
                    if (isSeekBarDragging) {
                        return onTouchEvent(event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    return onTouchEvent(event);
            }

            // 動画のシークを無効化する
            if (isSeekBarDragging) {
                isSeekBarDragging = false;
                return false;
            } else {
                return !isWithinThumb(event, seekBar);
            }
        });

        // Accessibility texts for the initial zero progress and duration, built the same way as in
        // setDuration.
        Resources resources = getResources();
        String durationStart = resources.getString(R.string.bc_content_description_duration_before);
        String durationEnd = resources.getString(R.string.bc_content_description_duration_after);
        String contentDescription = Util.getJapaneseTimeText(0);

        liveText = findViewById(R.id.bc_live_text);

        progressText = findViewById(R.id.bc_progress_text);
        setTimeText(progressText, 0);
        progressText.setContentDescription(contentDescription);
        durationText = findViewById(R.id.bc_duration_text);
        setTimeText(durationText, 0);
        durationText.setContentDescription(durationStart + contentDescription + durationEnd);

        mylistButton = findViewById(R.id.bc_mylist_button);
        mylistButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each mylist and share button restarts auto-hide before notifying the listener.
                postHide();
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickMylistButton(view);
                }
            }
        });

        mylistKaijoButton = findViewById(R.id.bc_mylist_kaijo_button);
        mylistKaijoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickMylistKaijoButton(view);
                }
            }
        });

        shareButton = findViewById(R.id.bc_share_button);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickShareButton(view);
                }
            }
        });

        sceneShareButton = findViewById(R.id.bc_scene_share_button);
        sceneShareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickSceneShareButton(view);
                }
            }
        });

        fullScreenButton = findViewById(R.id.bc_full_screen_btn);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is chosen from the orientation before the listener runs, using the icon
                // that updateFullScreenButtonState assigns to the other orientation: portrait gets
                // full_off.
                BCVideoController.this.hide();
                Configuration conf = getResources().getConfiguration();
                if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    view.setBackgroundResource(R.drawable.bc_screen_full_off_btn);
                } else {
                    view.setBackgroundResource(R.drawable.bc_screen_full_on_btn);
                }
                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickFullscreenButton(view);
                }
            }
        });

        currentPlaybackRateType = PlaybackRateType.SPEED_1_0;
        playbackRateButton = findViewById(R.id.bc_playback_rate_btn);
        playbackRateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                // Cycle 1.0 → 1.25 → 1.5 → 1.75 → 1.0, with icons rate1 to rate4. The listener
                // receives the new type, not the old one.
                if (currentPlaybackRateType == PlaybackRateType.SPEED_1_0) {
                    currentPlaybackRateType = PlaybackRateType.SPEED_1_25;
                    view.setBackgroundResource(R.drawable.bc_playback_rate2_btn);
                } else if (currentPlaybackRateType == PlaybackRateType.SPEED_1_25) {
                    currentPlaybackRateType = PlaybackRateType.SPEED_1_5;
                    view.setBackgroundResource(R.drawable.bc_playback_rate3_btn);
                } else if (currentPlaybackRateType == PlaybackRateType.SPEED_1_5) {
                    currentPlaybackRateType = PlaybackRateType.SPEED_1_75;
                    view.setBackgroundResource(R.drawable.bc_playback_rate4_btn);
                } else {
                    currentPlaybackRateType = PlaybackRateType.SPEED_1_0;
                    view.setBackgroundResource(R.drawable.bc_playback_rate1_btn);
                }

                if (BCVideoController.this.controllerListener != null) {
                    BCVideoController.this.controllerListener.onClickPlaybackRateButton(currentPlaybackRateType);
                }
            }
        });

        volumeSeekBar = findViewById(R.id.bc_volume_seek_bar);
        // 0..10 with full volume at start, matching the /10 mapping.
        volumeSeekBar.setMax(10);
        volumeSeekBar.setProgress(10);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Dragging to 0 counts as mute without going through setMute, so currentVolume
                    // is left as saved in onStartTrackingTouch.
                    setVolume(volumeSeekBar.getProgress() / 10f);
                    if (volumeSeekBar.getProgress() == 0) {
                        inMute = true;
                    } else {
                        inMute = false;
                    }
                    updateVolumeButtonState();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Saves the level only when non-zero, so unmuting after dragging to zero restores
                // the pre-drag level, e.g. 6, rather than 0.
                if (volumeSeekBar.getProgress() > 0) {
                    currentVolume = volumeSeekBar.getProgress();
                }
                abortHide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postHide();
            }
        });
        // The slider and the volume layout both start GONE; showWithoutButtons only toggles the
        // slider between states it sets itself.
        volumeSeekBar.setVisibility(GONE);

        volumeButton = findViewById(R.id.bc_volume_button);
        volumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                // The volume button mutes; the mute button unmutes. Only one is visible at a time,
                // per updateVolumeButtonState.
                setMute(true);
            }
        });

        muteButton = findViewById(R.id.bc_mute_button);
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                postHide();
                setMute(false);
            }
        });
        volumeButtonLayout = findViewById(R.id.bc_volume_layout);
        volumeButtonLayout.setVisibility(GONE);
        // Starting state: transport buttons as stopped, programme sharing, not in mylist, unmuted
        // icon.
        switchViewVisibility(ViewState.STOPPED);
        setShareType(ShareType.PROGRAMME);
        switchMylistButtonVisibility(false);
        updateVolumeButtonState();
    }

    /**
     * Non-live content shows exactly one of play and pause, using INVISIBLE so they swap in place;
     * live content hides both. In simul-live, STOPPED hides the mylist buttons and PLAYING hides
     * the viewers and clock, which show and updateUiState can reveal again. NONE hides all four
     * transport buttons.
     */
    private void switchViewVisibility(ViewState viewState) {
        boolean isLive = isLive();

        switch (viewState) {
            case STOPPED:
                if (isLive) {
                    setViewShowing(playbackButton, false);
                    setViewShowing(pauseButton, false);
                    if (getVideoType() == VideoType.SIMUL_LIVE) {
                        mylistButton.setVisibility(View.GONE);
                        mylistKaijoButton.setVisibility(View.GONE);
                    }
                } else {
                    playbackButton.setVisibility(VISIBLE);
                    pauseButton.setVisibility(INVISIBLE);
                }
                setViewShowing(fastForwardButton, !isLive);
                setViewShowing(rewindButton, !isLive);
                break;
            case PLAYING:
                if (isLive) {
                    setViewShowing(playbackButton, false);
                    setViewShowing(pauseButton, false);
                    if (getVideoType() == VideoType.SIMUL_LIVE) {
                        viewersNumberTextView.setVisibility(GONE);
                        viewersImage.setVisibility(GONE);
                        currentTimeTextView.setVisibility(GONE);
                    }
                } else {
                    playbackButton.setVisibility(INVISIBLE);
                    pauseButton.setVisibility(VISIBLE);
                }
                setViewShowing(fastForwardButton, !isLive);
                setViewShowing(rewindButton, !isLive);
                break;
            case PAUSING:
                if (isLive) {
                    setViewShowing(playbackButton, false);
                    setViewShowing(pauseButton, false);
                } else {
                    playbackButton.setVisibility(VISIBLE);
                    pauseButton.setVisibility(INVISIBLE);
                }
                setViewShowing(fastForwardButton, !isLive);
                setViewShowing(rewindButton, !isLive);
                break;
            case NONE:
            default:
                setViewShowing(playbackButton, false);
                setViewShowing(pauseButton, false);
                setViewShowing(fastForwardButton, false);
                setViewShowing(rewindButton, false);
                break;
        }
    }

    private void setTimeText(TextView textView, int milliseconds) {
        // Minutes and seconds wrap at 60 and hours do not: 3723000 ms gives 1:02:03, and 65000 ms
        // gives 1:05 with no hour part.
        long second = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60;
        long minute = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60;
        long hour = TimeUnit.MILLISECONDS.toHours(milliseconds);
        if (hour > 0) {
            textView.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second));
        } else {
            textView.setText(String.format(Locale.getDefault(), "%d:%02d", minute, second));
        }
    }

    /**
     * Muting saves the slider level before zeroing it; unmuting restores currentVolume.
     * setProgress from code reports fromUser false, so the slider listener does not react.
     */
    private void setMute(boolean mute) {
        inMute = mute;
        if (inMute) {
            currentVolume = volumeSeekBar.getProgress();
            setVolume(0f);
            volumeSeekBar.setProgress(0);
        } else {
            setVolume(currentVolume / 10f);
            volumeSeekBar.setProgress(currentVolume);
        }
        updateVolumeButtonState();
    }

    private void updateVolumeButtonState() {
        // Exactly one of the two buttons is visible at any time.
        volumeButton.setVisibility(this.inMute ? View.INVISIBLE : VISIBLE);
        muteButton.setVisibility(this.inMute ? VISIBLE : View.INVISIBLE);
    }

    private void updateFullScreenButtonState() {
        Configuration config = getResources().getConfiguration();
        // Portrait shows the on icon and landscape the off icon.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreenButton.setBackgroundResource(R.drawable.bc_screen_full_on_btn);
        } else {
            fullScreenButton.setBackgroundResource(R.drawable.bc_screen_full_off_btn);
        }
    }

    private void setVisibleCastButton(int visible){
        mediaRouteButton.setVisibility(visible);
    }

    /**
     * 現在の時間を取得する
     *
     * @return HH:mmのフォーマットで現在時間を返す
     */
    private String getCurrentTime() {
        // A new formatter per call, in the device's default time zone; Locale.JAPAN only fixes the
        // symbols. 14:05 formats as "14:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.JAPAN);
        return format.format(new Date(System.currentTimeMillis()));
    }

    private boolean isLive() {
        // Three types count as live; every other type, GORIN_2020_VOD included, is treated as on
        // demand.
        return (videoType == VideoType.LIVE ||
                videoType == VideoType.SIMUL_LIVE ||
                videoType == VideoType.GORIN_2020_LIVE);
    }

    /**
     * タッチ位置がシークバーのつまみの範囲内かどうかを判定する
     *
     * @param event タッチイベント
     * @param seekBar 対象のシークバー
     * @return つまみの範囲内なら true
     */
    private boolean isWithinThumb(MotionEvent event, SeekBar seekBar) {
        // Touch coordinates are truncated to int and tested against the thumb drawable's bounds.
        return seekBar.getThumb().getBounds().contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public void processEvent(Event event) {
        String eventType = event.getType();
        // Playhead updates are skipped while the bar is pressed, so playback does not pull the
        // thumb away from the user's finger.
        if (eventType.equals(EventType.PROGRESS)) {
            int playheadPosition = event.getIntegerProperty(Event.PLAYHEAD_POSITION);
            if (!seekBar.isPressed()) {
                setProgress(playheadPosition);
            }
        } else if (eventType.equals(EventType.VIDEO_DURATION_CHANGED)) {
            int duration = event.getIntegerProperty(Event.DURATION);
            setDuration(duration);
        } else if (eventType.equals(EventType.DID_SEEK_TO)) {
            // シークバーを操作中でなければ非表示にする
            if (!seekBar.isPressed()) {
                postHide();
            }
        } else if (eventType.equals(EventType.DID_PLAY)) {
            switchViewVisibility(ViewState.PLAYING);
            postHide();
        } else if (eventType.equals(EventType.DID_PAUSE)) {
            switchViewVisibility(ViewState.PAUSING);
            postHide();
        } else if (eventType.equals(EventType.DID_STOP)) {
            switchViewVisibility(ViewState.STOPPED);
            postHide();
        } else if (eventType.equals(EventType.COMPLETED)) {
            // Unlike stop, completion does not schedule a hide, so the controls stay up at the
            // end.
            switchViewVisibility(ViewState.STOPPED);
        } else if (eventType.equals(EventType.DID_SET_VIDEO)) {
            // GORIN_2020_VOD keeps whatever share state was set before, and updateUiState hides
            // its share layout anyway.
            if (videoType != VideoType.GORIN_2020_VOD) {
                setShareType(ShareType.PROGRAMME);
            }
        }
    }

    /**
     * Every callback is an empty default, so a subclass overrides only the ones it needs.
     */
    public static class VideoControllerListener extends BaseControllerListener {
        public void onClickCastButton(View view) { }

        public void onClickCloseButton(View view) { }

        public void onClickPlayerSettingsButton(View view) { }

        public void onClickFastForwardButton(View view) { }

        public void onClickRewindButton(View view) { }

        public void onBeginSeek(SeekBar seekBar) { }

        public void onEndSeek(SeekBar seekBar) { }

        public void onClickMylistButton(View view) { }

        public void onClickMylistKaijoButton(View view) { }

        public void onClickShareButton(View view) { }

        public void onClickSceneShareButton(View view) { }

        public void onClickFullscreenButton(View view) { }

        public void onClickPlaybackRateButton(PlaybackRateType playbackRateType) { }
    }

    /**
     * States understood by switchViewVisibility.
     */
    private enum ViewState {
        NONE,
        STOPPED,
        PLAYING,
        PAUSING
    }

    /**
     * Each value carries the playback multiplier returned by getValue, e.g. SPEED_1_25 gives
     * 1.25f.
     */
    public enum PlaybackRateType {
        SPEED_1_0(1.0f),
        SPEED_1_25(1.25f),
        SPEED_1_5(1.5f),
        SPEED_1_75(1.75f);

        private final float value;

        PlaybackRateType(float value) {
            this.value = value;
        }

        public float getValue() {
            return this.value;
        }
    }

    @Override
    public void setVideoView(BrightcoveVideoView videoView) {
        super.setVideoView(videoView);
        // A view that is already playing gets the pause button at once. A null view hides all
        // transport buttons, and a view that is not playing leaves them unchanged.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                switchViewVisibility(ViewState.PLAYING);
            }
        } else {
            switchViewVisibility(ViewState.NONE);
        }
    }
}
