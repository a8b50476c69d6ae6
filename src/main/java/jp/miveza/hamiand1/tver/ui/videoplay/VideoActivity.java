/*
 * Plays one catch-up video full screen through BCVideoPlayerFragment and reacts to its player and
 * video events. onCreate reuses or adds the player fragment, registers both listeners, and after
 * 200 ms sets the full-screen controller and loads the video from the intent extras. The video
 * listener switches keep-screen-on and fullscreen window flags by playback state. It also records
 * the catch-up as being watched once loaded, removes that record on completion and finishes. The
 * player listener closes on request or pauses for a share menu that builds a scene link at the
 * current position. The catch-up itself sits in a static field set through setPlayingCatchup.
 */
package jp.miveza.hamiand1.tver.ui.videoplay;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.fragment.MessageDialogFragment;
import jp.co.zenneno.videoplayerlib.listener.BCPlayerEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener;
import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.QualityType;
import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tools.ShareDetailUtils;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

public class VideoActivity extends FragmentActivity
{
    public static final int VIDEO_REQUEST_CODE = 1000;
    /**
     * Static, so one value is shared by every instance and outlives the activity; close and
     * completion set it back to null.
     */
    private static Catchup playingCatchup;
    /**
     * Built in onShareClick and read later by the share menu's item handler; if no catch-up is set
     * it keeps its last value, or empty.
     */
    private String sceneShareUrl = "";
    private static final String TAG = "TVerLibrary";
    public void setPlayingCatchup(Catchup catchup)
    {
        // Writes the static field, so this affects every VideoActivity, not just this one.
        this.playingCatchup = catchup;
    }

    private BCPlayerEventListener playerEventListener = new BCPlayerEventListener()
    {
        @Override
        public void onCloseClick()
        {
            DebugLog.d(TAG, "* onCloseClick");
            // The player and the static catch-up are both cleared before finishing, so a later
            // screen does not see this video.
            bcVideoPlayerFragment.clearVideo();
            playingCatchup = null;
            finish();
        }


        @Override
        public void onShareClick(ShareType shareType, VideoInfo videoInfo)
        {
            super.onShareClick(shareType, videoInfo);
            if (playingCatchup != null)
            {
                // The position is divided by 1000 before going into the scene link; with an
                // integer position, 83500 becomes 83, the remainder dropped.
                sceneShareUrl = playingCatchup.createSceneShareUrl(videoInfo.getCurrentPosition() / 1000);
            }

            // Paused so the video does not run behind the menu; the cancel button and a dialog
            // cancel both resume it, while choosing a share item does not.
            bcVideoPlayerFragment.pause();

            // Order matters: positions 0 to 3 here are the which values handled in the switch
            // below.
            CharSequence[] items =
                    {getString(R.string.bc_alert_item_facebook),
                            getString(R.string.bc_alert_item_twitter),
                            getString(R.string.bc_alert_item_line),
                            getString(R.string.bc_alert_item_email)};
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoActivity.this);

            alertDialog.setTitle(getString(R.string.bc_alert_title_share));
            alertDialog.setItems(items, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // With no catch-up set, choosing an item shares nothing.
                    if (playingCatchup != null)
                    {

                        String title = playingCatchup.getTitle();
                        String subTitle = playingCatchup.getSubtitle();
                        String media = playingCatchup.getMedia();
                        // Uses the link built when the menu opened, not the current playback
                        // position.
                        String shareUrl = sceneShareUrl;
                        String imageUrl = playingCatchup.getDefaultImageUrl();

                        switch (which)
                        {
                            case 0:
                                ShareDetailUtils.shareFaceBook(VideoActivity.this, title, subTitle, media, shareUrl, imageUrl, "play_share", "topic_facebook");
                                break;
                            case 1:
                                ShareDetailUtils.shareTwitter(VideoActivity.this, title, subTitle, media, shareUrl, "play_share");
                                break;
                            case 2:
                                ShareDetailUtils.shareLine(VideoActivity.this, title, subTitle, media, shareUrl, imageUrl, "play_share", "share_line");
                                break;
                            case 3:
                                ShareDetailUtils.shareEmail(VideoActivity.this, title, subTitle, media, shareUrl, imageUrl, "play_share");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            alertDialog.setNeutralButton(getString(R.string.bc_alert_item_cancel),
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            bcVideoPlayerFragment.play();
                        }
                    });
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    bcVideoPlayerFragment.play();
                }
            });
            alertDialog.show();
        }
    };

    private BCVideoEventListener videoEventListener = new BCVideoEventListener()
    {
        @Override
        public void onVideoQualityChanged(QualityType qualityType)
        {
            DebugLog.d(TAG, "* onVideoQualityChanged - " + qualityType);
        }

        @Override
        public void onVideoEvent(BCVideoEvent event, VideoInfo videoInfo)
        {
            String videoEvent = "";
            // A new manager is built for every event, though only COMPLETED and LOADED use it.
            PlayHistoryDbManager manager = new PlayHistoryDbManager(getApplicationContext());
            switch (event)
            {
                case START:
                    videoEvent = "start";
                    // Main content starting drops the fullscreen flag an ad START adds, and keeps
                    // the screen awake while it plays.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case PAUSE:
                    videoEvent = "pause";
                    // Lets the screen sleep again while playback is paused.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case RESUME:
                    videoEvent = "resume";
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case COMPLETED:
                    videoEvent = "completed";
                    // The watching record is removed only when the catch-up has an id; the static
                    // field is then cleared and the activity closes either way.
                    if (playingCatchup != null && playingCatchup.getCatchupId() != null)
                    {
                        manager.deleteWatchingCatchup(playingCatchup.getCatchupId());
                    }
                    playingCatchup = null;
                    finish();
                    break;
                case LEAVE:
                    videoEvent = "leave";
                    break;
                case LOADED:
                    videoEvent = "loaded";
                    // Stores the id as being watched; COMPLETED later deletes that same id. With
                    // no break this case runs on into default, which only breaks.
                    if (playingCatchup != null && playingCatchup.getCatchupId() != null)
                    {
                        manager.saveWatchingCatchup(playingCatchup.getCatchupId());
                    }
                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Video event : %s %s", videoEvent, videoInfo));
        }

        @Override
        public void onAdEvent(BCAdEvent event, VideoInfo videoInfo, AdInfo adInfo)
        {
            String adEvent = "";
            switch (event)
            {
                case START:
                    adEvent = "start";
                    // Ads run with the fullscreen flag set; the next main-content START or RESUME
                    // clears it.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case PAUSE:
                    adEvent = "pause";
                    break;
                case RESUME:
                    adEvent = "resume";
                    break;
                case COMPLETED:
                    adEvent = "completed";
                    break;
                default:
                    break;
            }
            DebugLog.d(TAG, String.format(Locale.getDefault(), "* Ad event : %s %s %s", adEvent, videoInfo, adInfo));
        }

        @Override
        public void onError(ErrorCode errorCode)
        {
            /**
             * 利用可能なエラーコードは、ErrorCode.java の定義を参照のこと。
             */
            Log.d(TAG, "* onError - " + errorCode.name());
            /**
             * エラー表示
             */
            String message = "ただいま動画が再生できません。時間をおいて再度アクセスしてください。";
            // Appends the error code's name in brackets on a new line after the fixed message.
            message += String.format("\n[%s]", errorCode.name());

            // The dialog's button ends the activity.
            MessageDialogFragment.show(VideoActivity.this, message, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            });
        }

    };
    /**
     * Video Player のフラグメント
     */
    private BCVideoPlayerFragment bcVideoPlayerFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        /**
         * 動画プレイヤーのFragmentを作成します。
         */
        bcVideoPlayerFragment = (BCVideoPlayerFragment) getFragmentManager().findFragmentById(R.id.bc_video_player_fragment);
        // After re-creation the fragment manager restores the player, so a found fragment is
        // reused and only a new one is added; listeners are set on either, since they belong to
        // this new activity.
        final boolean isNewFragment = bcVideoPlayerFragment == null;
        if (isNewFragment)
        {
            bcVideoPlayerFragment = new BCVideoPlayerFragment();
        }
        /**
         * 各種 Listener を設定します。
         */
        bcVideoPlayerFragment.setPlayerEventListener(playerEventListener);
        bcVideoPlayerFragment.setVideoEventListener(videoEventListener);
        /**
         * Activity にプレイヤーの Fragment を配置します。
         */
        FragmentManager fm = getFragmentManager();
        if (isNewFragment)
        {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.bc_video_player_fragment, bcVideoPlayerFragment);
            ft.commit();
        }
        final Bundle params = getIntent().getExtras();
        Handler handler = new Handler();
        // A fragment transaction commit is applied later, not at once, so setting the controller
        // and loading the video wait 200 ms on this thread's handler instead of running straight
        // after commit.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bcVideoPlayerFragment.setControllerType(VideoControllerType.FULLSCREEN);
                // Without extras the controller is set but no video is loaded.
                if (params != null) {
                    bcVideoPlayerFragment.loadVideo(params);
                }
            }
        }, 200);
        // Records an analytics screen view for video playback on every onCreate.
        GoogleAnalyticsEvent.getInstance().analyticsView(VideoActivity.this,"動画再生");
    }

   @Override
    protected void onStop() {
       super.onStop();
       // Sets MainTabActivity's static refresh flag each time this activity stops, since playback
       // may have changed the watching records.
       MainTabActivity.MYLIST_REFRESH_STATUS = true;
    }
}
