/*
 * Keeps one shared Cast controller that follows the current Cast session, sends video loads with a
 * JSON payload to the receiver, and stores resume positions and watch history. The constructor
 * only builds a session listener, which starts receiving events once setUpCastSession adds it to
 * the session manager. Session start and resume register CastCallback on the session's media
 * client, and ending and suspension unregister it. Session events and status updates re-run
 * shiftLayoutForCastMiniController, which lifts the main tab screen's root layout by the mini
 * controller's height. Session ending, session end and several media callbacks call
 * saveResumeInfo, which turns the receiver's playback position into a ResumeInfo.
 */
package jp.miveza.hamiand1.cast.castplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.cast.model.CustomData;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through getInstance, not started as a screen. Its context comes
 * from mContext through getApplicationContext.
 */
public class ChromeCastManager extends Activity {

    /**
     * Single instance created by getInstance. shiftLayoutForCastMiniController does nothing while
     * this is still null.
     */
    private static ChromeCastManager chromeCastManager;
    private CastContext mCastContext;
    private SessionManager mSessionManager;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    /**
     * Session last seen by this manager. It is set from the session manager on start, resume,
     * suspension and setUpCastSession, and is cleared in onSessionEnded only when the ended
     * session is this one.
     */
    private CastSession mCastSession;
    private RemoteMediaClient mRemoteMediaClient;
    private List<CastSessionListener> listeners;
    /**
     * Last non-null payload source passed to loadRemoteMedia, reused when a later call passes
     * null.
     */
    private CustomData customData;
    private Context mContext;
    private IShiftLayoutMiniControl iShiftLayoutMiniControl;
    private PlayHistoryDbManager mPlayHistoryDbManager;
    /**
     * Catchup being cast. saveResumeInfo needs it, and it is cleared once playback finishes.
     */
    private Catchup playingCatchup;
    /**
     * Content id sent in the last load. buildMediaInfo uses it as the MediaInfo content id.
     */
    private String videoContentId;
    /**
     * Both values are written only by saveResumeInfo. onStatusUpdated reads them to judge that
     * playback reached the end.
     */
    private int position; // sec
    private int duration; // sec
    /**
     * Position stored in ResumeInfo: the receiver's lastResumePosition custom value when it can be
     * read, otherwise position.
     */
    private int lastResumePosition;
    /**
     * Content id with a leading "ref" prefix and the character after it removed; see
     * saveResumeInfo.
     */
    private String resumeId;


    /**
     * A single callback instance, so the object that gets unregistered is the same one that was
     * registered.
     */
    private final RemoteMediaClient.Callback mCastCallback = new CastCallback();

    private boolean isRequestCastDone = false; // 視聴開始のトラッキングを
    // 一度だけ通る様にする。

    public void addListener(CastSessionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CastSessionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Creates the instance lazily with the first context given. Later calls return that instance
     * and ignore their argument.
     */
    public static ChromeCastManager getInstance(Context context) {
        if (chromeCastManager == null) {
            chromeCastManager = new ChromeCastManager(context);
        }
        return chromeCastManager;
    }

    /**
     * Reads the current session right away, so hasConnectCast already reflects a running session
     * before any event arrives.
     */
    private ChromeCastManager(Context context) {
        listeners = new ArrayList<>();
        mContext = context;
        mCastContext = CastContext.getSharedInstance(context);
        mSessionManager = mCastContext.getSessionManager();
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mPlayHistoryDbManager = new PlayHistoryDbManager(mContext);
        setUpConfigureCast();
    }

    private void setUpConfigureCast() {
        // Keeps mCastSession and the callback registration in step with the session lifecycle. The
        // starting, start-failed, resuming and resume-failed events are ignored.
        mSessionManagerListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession session) {
                // ・セッションが開始し始める
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                // ・セッションが開始された
                shiftLayoutForCastMiniController();
                // Registering on this client is what lets CastCallback receive status updates,
                // which drive the mini controller layout and the watch tracking.
                mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                mCastSession.getRemoteMediaClient().registerCallback(mCastCallback);

                // Only start and ending reach the CastSessionListener objects. Resume, suspension
                // and end are not forwarded.
                for (CastSessionListener listener : listeners) {
                    listener.onSessionStarted(session, sessionId);
                }
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                // ・セッションの作成に失敗し、セッションが終了する
            }

            @Override
            public void onSessionEnding(CastSession session) {
                // ・セッションが切れようとしている
                shiftLayoutForCastMiniController();
                // Saved here, while the session is still current, because saveResumeInfo reads the
                // position from the current session.
                saveResumeInfo();
                if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                    mCastSession.getRemoteMediaClient().unregisterCallback(mCastCallback);
                }

                for (CastSessionListener listener : listeners) {
                    listener.onSessionEnding(session);
                }
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                // ・セッションが切断された
                shiftLayoutForCastMiniController();
                // Tried again after the end. It writes nothing unless the session manager still
                // reports a current session with media.
                saveResumeInfo();
                // Cleared only when it matches, so a different session already stored is kept.
                if (session == mCastSession) {
                    mCastSession = null;
                }
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                // ・セッションが復旧し始める
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                // ・セッションが復旧された
                shiftLayoutForCastMiniController();
                // Re-read from the manager, and the callback is registered again because
                // suspension removed it.
                mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                mCastSession.getRemoteMediaClient().registerCallback(mCastCallback);

            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                // ・セッションの復旧に失敗して終了する
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                // ・セッションが中断された
                shiftLayoutForCastMiniController();
                mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                // Status handling stops from here until onSessionResumed registers the callback
                // again.
                mCastSession.getRemoteMediaClient().unregisterCallback(mCastCallback);
            }
        };

    }

    /**
     * Must be called for any session events to reach this manager. It also refreshes mCastSession
     * to the current session.
     */
    public void setUpCastSession() {
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
    }

    /**
     * Reflects mCastSession, which follows session events only after setUpCastSession.
     */
    public boolean hasConnectCast() {
        return mCastSession != null;
    }

    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    public CastContext getCastContext() {
        return mCastContext;
    }

    public String getCastSessionId() {
        // Returns an empty string when no session is held.
        return hasConnectCast() ? mCastSession.getSessionId() : "";
    }

    public void setRemoteMediaClient(RemoteMediaClient remoteMediaClient) {
        mRemoteMediaClient = remoteMediaClient;
    }

    /**
     * Null arguments reuse the customData and playingCatchup kept from an earlier call. Nothing is
     * sent when there is no session or the session has no media client. Otherwise the payload is
     * built, the catchup is recorded as watching, and a load is sent that autoplays as asked and
     * starts at the customData play head time.
     */
    public void loadRemoteMedia(boolean autoplay, CustomData customData, Catchup playingCatchup) {
        if (customData != null) this.customData = customData;
        // From here on the local name refers to the kept value, so a null argument falls back to
        // the previous payload.
        customData = this.customData;
        if (playingCatchup != null) this.playingCatchup = playingCatchup;
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(getApplicationContext());
        String vruuid = BCVideoPlayerManager.getVRUUID();
        String sId = settingLocalStorageManager.getAdvertisingId();

        if (mCastSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        // Set before the client check, so the field changes even when this call returns without
        // sending.
        videoContentId = customData.getVideoContentId();
        if (remoteMediaClient == null) {
            return;
        }

        // Receiver payload. The same object is attached both to the MediaInfo and to the load
        // request.
        JSONObject receiverCustomData = new JSONObject();
        try {
            //payloadにつける
            receiverCustomData.put("accountId",customData.getAccountId());
            receiverCustomData.put("policyKey",customData.getPolicyKey());
            receiverCustomData.put("videoId",customData.getVideoId());
            receiverCustomData.put("videoRefId",customData.getVideoRefId());
            receiverCustomData.put("videoType",customData.getVideoType());
            receiverCustomData.put("posterImgUrl",customData.getPosterImgUrl());
            receiverCustomData.put("channelId",customData.getChannelId());
            receiverCustomData.put("genderCode",customData.getGenderCode());
            receiverCustomData.put("birthYyyymm",customData.getBirthYyyymm());
            receiverCustomData.put("postCode",customData.getPostCode());
            receiverCustomData.put("prefCode",customData.getPrefCode());
            receiverCustomData.put("cityCode",customData.getCityCode());
            receiverCustomData.put("grossAueience",customData.getGrossAudience());
            receiverCustomData.put("adConfigId",customData.getAdConfigId());
            receiverCustomData.put("playHeadTime",customData.getPlayHeadTime());
            //Json文字列に加える
            receiverCustomData.put(mContext.getString(R.string.castType),customData.getCastType());
            receiverCustomData.put(mContext.getString(R.string.contentId), videoContentId);
            receiverCustomData.put(mContext.getString(R.string.vrTagId2), mContext.getString(R.string.vrTagId0003));
            receiverCustomData.put(mContext.getString(R.string.uuid), vruuid);
            receiverCustomData.put(mContext.getString(R.string.senderId), sId);
            // Sends 1 when the stored advertising id equals "optout" in any letter case, and 0
            // otherwise.
            receiverCustomData.put(mContext.getString(R.string.optout), sId.equalsIgnoreCase("optout") ? 1 : 0);
            receiverCustomData.put(mContext.getString(R.string.sessionId), customData.getSessionId());
            receiverCustomData.put(mContext.getString(R.string.href), customData.getHref());
            receiverCustomData.put("title",customData.getTitle());
            receiverCustomData.put("subtitle",customData.getSubtitle());

        } catch (JSONException e) {
            // A failed put is only logged. The load still goes out carrying the keys added before
            // the failure.
            e.printStackTrace();
        }

        // idがあれば再生履歴に投げる
        if (playingCatchup != null && playingCatchup.getCatchupId() != null) {
            // Checks the argument, not the kept field, so a call that passes null records no
            // history even when a catchup is kept.
            mPlayHistoryDbManager.saveWatchingCatchup(playingCatchup.getCatchupId());
        }

        // The play head time sets the start position of the load.
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo(receiverCustomData))
                .setAutoplay(autoplay)
                .setCustomData(receiverCustomData)
                .setCurrentTime(customData.getPlayHeadTime())
                .build());
    }

    /**
     * Relies on videoContentId having been set by loadRemoteMedia. The content is declared as
     * buffered HLS.
     */
    private MediaInfo buildMediaInfo(JSONObject customJson) {

        return new MediaInfo.Builder(videoContentId)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl")
                .setCustomData(customJson)
                .build();
    }

    private MediaInfo buildMediaInfoTest() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Blender Foundation");
        movieMetadata.putString(MediaMetadata.KEY_TITLE, "Big Buck Bunny");
        movieMetadata.addImage(new WebImage(
                Uri.parse("https://commondatastorage.googleapis.com/gtv-videos-bucket/CastVideos/images/480x270/BigBuckBunny.jpg")));
        movieMetadata.addImage(new WebImage(
                Uri.parse("https://commondatastorage.googleapis.com/gtv-videos-bucket/CastVideos/images/780x1200/BigBuckBunny-780x1200.jpg")));

        return new MediaInfo.Builder(
                "https://commondatastorage.googleapis.com/gtv-videos-bucket/CastVideos/mp4/BigBuckBunny.mp4")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * Acts only when the current session's client has both media status and media info and a
     * catchup is playing. Otherwise the fields keep their previous values.
     */
    private void saveResumeInfo() {
        if (mCastContext != null && mCastContext.getSessionManager() != null
                && mCastContext.getSessionManager().getCurrentCastSession() != null
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaStatus() != null
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null
                && playingCatchup != null) {

            // ms to sec (divide 1000)
            position = (int) mCastContext.getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getApproximateStreamPosition() / 1000;
            // The long value is cast to int before dividing. For example, 125400 ms gives a
            // position of 125 and 1800000 ms gives a duration of 1800.
            duration = (int) mCastContext.getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getMediaInfo().getStreamDuration() / 1000;

            String contentId = mCastContext.getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getMediaInfo().getContentId();

            String excludeString = "";
            // Only the first three characters decide which form is used.
            if (contentId.length() > 0) {
                excludeString = contentId.substring(0, 3);
            }

            // For "ref:abc", the prefix is "ref" and substring(4) skips it plus the next
            // character, leaving "abc". Any other id is used whole.
            if (excludeString.equals("ref")) {
                resumeId = contentId.substring(4);
            } else {
                resumeId = contentId;
            }

            ResumeInfo resumeInfo = new ResumeInfo();
            try {
                // Uses the lastResumePosition value in the media's custom data. Any exception,
                // such as a missing key or null custom data, falls back to the current position.
                lastResumePosition = mCastContext.getSessionManager().getCurrentCastSession()
                        .getRemoteMediaClient().getMediaInfo().getCustomData().getInt("lastResumePosition");
            } catch (Exception e) {
                lastResumePosition = position;
            }

            resumeInfo.setResumeId(resumeId);
            resumeInfo.setDuration(duration);
            resumeInfo.setPosition(lastResumePosition);
            // The resume id, duration and chosen position are stored through the player library.
            BCVideoPlayerManager.saveResumeInfo(mContext, resumeInfo);
        }
    }


    /**
     * MiniControllerの大きさに合わせてを表示するViewをずらす
     */
    public void shiftLayoutForCastMiniController() {
        // Needs both the singleton and the main tab screen's static instance. It returns without
        // doing anything when either of them, or the root layout, is missing.
        if (chromeCastManager == null) return;
        MainTabActivity mainTabActivity = (MainTabActivity) MainTabActivity.mainTabActivity;
        if (mainTabActivity == null) return;
        FrameLayout rootLayout = mainTabActivity.findViewById(R.id.root_layout);
        if (rootLayout == null) return;

        // Returns 0 when the mini controller is inactive, which removes the margin.
        int mViewHeight = getMiniControllerHeight();
        // レイアウトの調整
        FrameLayout.MarginLayoutParams p = (FrameLayout.MarginLayoutParams) rootLayout.getLayoutParams();
        // The root layout ends this many pixels above the bottom, leaving room for the mini
        // controller.
        p.bottomMargin = mViewHeight;
        rootLayout.setLayoutParams(p);
        // 通知
        if (iShiftLayoutMiniControl != null)
            iShiftLayoutMiniControl.onShiftLayoutMiniControl(mViewHeight != 0);
        // On tabs 1 and 3, the tab's triangle icon is hidden while the mini controller has height
        // and shown otherwise. Other tabs are left as they are. The height is measured again for
        // each check.
        int key = mainTabActivity.currTab;
        switch (key) {
            case 1:
                ImageView iconNav = (ImageView) mainTabActivity.findViewById(R.id.nav_mylist_triangle);
                // ミニコンが表示されている場合は▽を非表示にする
                if ((this.getMiniControllerHeight() != 0)) {
                    iconNav.setVisibility(View.INVISIBLE);
                } else {
                    iconNav.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                ImageView iconNav2 = (ImageView) mainTabActivity.findViewById(R.id.nav_search_triangle);
                // ミニコンが表示されている場合は▽を非表示にする
                if ((this.getMiniControllerHeight() != 0)) {
                    iconNav2.setVisibility(View.INVISIBLE);
                } else {
                    iconNav2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Height in pixels of the mini controller's current-item container. It is 0 when no media is
     * active, a view is missing or reading fails. A view not yet laid out also reports 0.
     */
    public int getMiniControllerHeight() {
        int mViewHeight = 0;
        if (isMiniControllerActive()) {
            try {
                MainTabActivity mainTabActivity = (MainTabActivity) MainTabActivity.mainTabActivity;
                if (mainTabActivity == null) return mViewHeight;
                LinearLayout parentContainer = mainTabActivity.findViewById(R.id.castMiniController);
                if (parentContainer == null) return mViewHeight;
                final RelativeLayout childContainer = parentContainer.findViewById(R.id.container_current);
                mViewHeight = childContainer.getHeight();
            } catch (Exception e) {
            }
        }
        return mViewHeight;
    }

    /**
     * Opens the expanded controls by clicking the mini controller's container, as a user's tap
     * would. Does nothing when no media is active or a view lookup fails.
     */
    public void showExpandedController() {
        if (isMiniControllerActive()) {
            try {
                MainTabActivity mainTabActivity = (MainTabActivity) MainTabActivity.mainTabActivity;
                if (mainTabActivity == null) return;
                LinearLayout parentContainer = mainTabActivity.findViewById(R.id.castMiniController);
                final RelativeLayout childContainer = parentContainer.findViewById(R.id.container_current);
                childContainer.performClick();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Because && binds tighter than ||, the status and queue checks form one term. The negated
     * group is true only when the context, session manager, session and client all exist and
     * status and queue are not both null. Beyond that, the player must not be idle and the idle
     * reason must not be finished.
     */
    private boolean isMiniControllerActive() {
        return !(mCastContext == null
                || mCastContext.getSessionManager() == null
                || mCastContext.getSessionManager().getCurrentCastSession() == null
                || mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() == null
                || mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaStatus() == null
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaQueue() == null)
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getPlayerState() != MediaStatus.PLAYER_STATE_IDLE
                && mCastContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getIdleReason() != MediaStatus.IDLE_REASON_FINISHED;
    }

    /**
     * Only one receiver is held, and a new call replaces the previous one.
     */
    public void setIShiftLayoutMiniControl(IShiftLayoutMiniControl iShiftLayoutMiniControl) {
        this.iShiftLayoutMiniControl = iShiftLayoutMiniControl;
    }

    /**
     * isShow is true when the measured mini controller height is not 0.
     */
    public interface IShiftLayoutMiniControl {
        void onShiftLayoutMiniControl(boolean isShow);
    }

    /**
     * Registered on the session's media client while a session is started or resumed.
     */
    private class CastCallback extends RemoteMediaClient.Callback {
        @Override
        public void onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated();

            // Refreshes the stored resume position when the ad break status changes.
            saveResumeInfo();
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            super.onSendingRemoteMediaRequest();
            // Reset before every request, so the next loading state sends exactly one watch-start
            // event.
            isRequestCastDone = false;
            Log.d("mCastSession", "onSendingRemoteMediaRequest");
            // Records the position of the media currently on the receiver before the request
            // changes it.
            saveResumeInfo();
        }

        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            shiftLayoutForCastMiniController();
            if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                // The flag set here stays on until the next request resets it, so a request yields
                // one tracking event.
                if (mCastSession.getRemoteMediaClient().getPlayerState() == MediaStatus.PLAYER_STATE_LOADING && !isRequestCastDone) {
                    isRequestCastDone = true;
                    Log.d("mCastSession", "MediaStatus PLAYER_STATE_LOADING");
                    Repro.track("【完了】視聴開始", new HashMap<String, Object>() {{
                            put("title", playingCatchup != null ? playingCatchup.getTitle() : null);
                        }
                    });
                }
                // 再生終了時は視聴中から削除する
                if (mCastSession.getRemoteMediaClient().getPlayerState() == MediaStatus.PLAYER_STATE_IDLE &&
                        mCastSession.getRemoteMediaClient().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED
                        && position != 0 && duration != 0
                        && position <= duration
                        && playingCatchup != null && playingCatchup.getCatchupId() != null) {
                    // Reached when the receiver reports playback finished and the last saved
                    // position is non-zero and within a non-zero duration. The save comes before
                    // playingCatchup is cleared because saveResumeInfo does nothing without it.
                    saveResumeInfo();
                    mPlayHistoryDbManager.deleteWatchingCatchup(playingCatchup.getCatchupId());
                    // Clearing it stops later finished statuses from deleting or saving for this
                    // catchup again.
                    playingCatchup = null;
                }

            }

        }
    }

    /**
     * Implemented by callers added through addListener. They hear only session start and session
     * ending.
     */
    public interface CastSessionListener {
        void onSessionStarted(CastSession castSession, String s);

        void onSessionEnding(CastSession castSession);
    }


}
