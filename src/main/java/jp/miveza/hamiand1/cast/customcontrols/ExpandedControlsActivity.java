/*
 * Customizes the Cast expanded controller screen, with all setup done in onCreateOptionsMenu
 * rather than onCreate, so the view and session fields stay null until the menu is built. That
 * method adds the cast button, registers an ad-break callback on the current session's remote
 * media client, hides the album art and binds two control slots to 10-second rewind and forward.
 * viewUpdater then polls the ad state on a Handler, showing the ad image and disabling seeking
 * while an ad plays, and the callback reruns it on each ad break change. onDestroy unregisters the
 * callback, and a long downward swipe acts as Back.
 */
package jp.miveza.hamiand1.cast.customcontrols;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;

/**
 * A class to show custom Expanded Controller, which extends from the
 * {@link ExpandedControllerActivity} class.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
    private AppCompatImageView blurredAlbumArt;
    private ImageView rewindButtonView;
    private ImageView forwardButtonView;
    /**
     * Coordinates of the last down and up touch events, reset to 0 after a vertical move too short
     * to count as a swipe.
     */
    private float downX, downY, upX, upY;
    /**
     * Scale type the album art view had before it was forced to FIT_CENTER below.
     */
    private ImageView.ScaleType albumArtDefaultScaleType;
    private RelativeLayout adLayout;
    private RelativeLayout expandedControllerLayout;
    private AppCompatImageView adImageView, albumArt;
    /**
     * Number of 50 ms re-checks made while an ad is playing; viewUpdater resets it to 0, and
     * polling stops once it reaches 10, about half a second.
     */
    private int timesRepeated;
    /**
     * Seek step in milliseconds, 10 seconds, shared by the rewind and forward bindings.
     */
    private final int EXTRA_SKIP_STEP_MS = 10000;
    private CastSession mCastSession;
    private CastContext mCastContext;
    /**
     * A single callback instance, so the exact object that was registered can later be
     * unregistered.
     */
    private final RemoteMediaClient.Callback mExpandedControlsCallback = new ExpandedControlsCallback();
    /**
     * Client the callback was registered on, or null when there was no session or client at menu
     * creation.
     */
    private RemoteMediaClient mRegisteredClient;

    public ExpandedControlsActivity() {
        super();
        timesRepeated = 0;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);

        mCastContext = CastContext.getSharedInstance(this);
        // With no connected session this is null: no callback is registered and viewUpdater shows
        // the normal, non-ad state.
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mRegisteredClient = mCastSession.getRemoteMediaClient();
            mRegisteredClient.registerCallback(mExpandedControlsCallback);
        }

        expandedControllerLayout = findViewById(R.id.expanded_controller_layout);

        //アルバムアートイメージビューの取得
        albumArt = expandedControllerLayout.findViewById(R.id.background_image_view);
        blurredAlbumArt = expandedControllerLayout.findViewById(R.id.blurred_background_image_view);

        albumArtDefaultScaleType = albumArt.getScaleType();
        albumArt.setScaleType(ImageView.ScaleType.FIT_CENTER);

        albumArt.setVisibility(View.INVISIBLE);

        // The runnable is posted, not run inline, so the first check happens after this method
        // returns, by which time the ad image and button fields below have been assigned.
        viewUpdater();

        //広告用のImageViewを取得
        adLayout = findViewById(R.id.ad_container);
        adImageView = adLayout.findViewById(R.id.ad_image_view);

        // Slots 1 and 2 of the controller's button row are used as rewind and forward and bound to
        // 10-second seeks.
        rewindButtonView = getButtonImageViewAt(1);
        forwardButtonView = getButtonImageViewAt(2);

        getUIMediaController().bindViewToRewind(rewindButtonView, EXTRA_SKIP_STEP_MS);
        getUIMediaController().bindViewToForward(forwardButtonView, EXTRA_SKIP_STEP_MS);

        // Sets the shared static flag to true each time the menu is built.
        TVerApplication.isBackFromBrowser = true;

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed from the same client it was registered on, even if the current
        // session has changed or ended since.
        if (mRegisteredClient != null) {
            mRegisteredClient.unregisterCallback(mExpandedControlsCallback);
            mRegisteredClient = null;
        }
    }

    /**
     * Starts a fresh poll: the count goes back to 0 and the check runs once on the next handler
     * turn, then again every 50 ms only while an ad plays.
     */
    private void viewUpdater(){
        timesRepeated = 0;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            /**
             * 広告再生中はアルバムアートを隠して広告画像を表示し、巻き戻し・早送りを無効にする。
             * 広告再生中は最大10回まで再確認し、それ以外では通常の表示に戻す。
             */
            @Override
            public void run() {
                // Each pass ends in break, so every run checks once; on the tenth ad-playing run
                // the count hits 10, and the eleventh run skips the body, leaving the ad state in
                // place.
                while(timesRepeated < 10){
                    if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().getMediaStatus() != null && mCastSession.getRemoteMediaClient().getMediaStatus().isPlayingAd()) {
                        timesRepeated ++;
                        albumArt.setVisibility(View.INVISIBLE);
                        adImageView.setVisibility(View.VISIBLE);
                        rewindButtonView.setEnabled(false);
                        forwardButtonView.setEnabled(false);
                        handler.postDelayed(this, 50);//50msごとにリピート処理
                        break;
                    }
                    // Reached when there is no session, client or status, or no ad is playing:
                    // restores album art and seeking.
                    albumArt.setVisibility(View.VISIBLE);
                    adImageView.setVisibility(View.INVISIBLE);
                    rewindButtonView.setEnabled(true);
                    forwardButtonView.setEnabled(true);
                    break;
                }
            }
        }, 0);
    }
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();

                // A negative deltaY means the finger moved down; for example, with a 2000 px tall
                // display the threshold is 500, so down at y=300 and up at y=900 gives -600 and
                // triggers Back.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                if(Math.abs(deltaY) > Math.abs(deltaX)){//deltaYが縦方向の移動距離
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int swipe_min_distance = metrics.heightPixels / 4;
                    if(deltaY < 0 && Math.abs(deltaY) >= swipe_min_distance){
                        onBackPressed();
                        break;
                    }
                    // Only a vertical move that is too short clears the stored coordinates; a
                    // mostly horizontal move leaves them.
                    upX = 0; upY = 0;
                    downX = 0; downY = 0;
                }
                break;
        }
        // The base handler runs for every event, including after Back was triggered.
        return super.onTouchEvent(event);
    }

    /**
     * A callback class to listen to changes in the state of the {@link RemoteMediaClient}.
     * When the ad break status changes, the ad-related UI of the Expanded Controls is refreshed.
     */
    private class ExpandedControlsCallback extends RemoteMediaClient.Callback {
        // Refreshes the ad-related views when the ad break status changes
        @Override
        public void onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated();

            // Refreshes only while a media status exists; otherwise the views keep their last
            // state.
            if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().getMediaStatus() != null) {
                viewUpdater();
            }
        }

    }

}
