/*
 * Starts playback of Olympic on-demand and live videos. The two public startVideo overloads fix
 * the video type, publisher channel and service, then pass into the protected startVideo. That
 * method counts the play, records watch history, makes sure the player library is initialised
 * (asynchronously if it is not), and reaches playVideo. playVideo builds the player Intent extras
 * and a CustomData, passes them to IPlayvideoStart, and then plays at once, shows a resume prompt
 * or shows a no-cast prompt. The static fields are shared state across calls: the dialogs read and
 * modify them after playVideo returns. checkContinuePlay is a separate path that only asks whether
 * to resume and reports the answer through ICheckPlayPre.
 */
package jp.miveza.hamiand1.olympic.detail_player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.olympic.OlympicLive;
import jp.co.calsazo.tver.basis.model.olympic.OlympicVideo;
import jp.co.calsazo.tver.basis.sqlite.play_history.PlayHistoryDbManager;
import jp.co.calsazo.tver.basis.tver_api.v3.ping.PingApiManager;
import jp.co.calsazo.tver.basis.tver_api.v3.ping.PingVideoPostApiRequest;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType;
import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.cast.castplayer.ChromeCastManager;
import jp.miveza.hamiand1.cast.model.CustomData;
import jp.miveza.hamiand1.constants.CommonConst;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.player.ICheckPlayPre;
import jp.miveza.hamiand1.tver.ui.player.IPlayvideoStart;
import jp.miveza.hamiand1.util.TverUtils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomDialog;

public class OlympicVideoInstance {
    /**
     * Read only when a cast session is connected and the content is not castable. If true, the
     * session is ended and playback continues instead of showing the no-cast dialog.
     */
    private static boolean isShowCastDialogPre;
    /**
     * Chooses SIMUL_LIVE over LIVE in checkContinuePlay for "tverlive" players.
     */
    private static boolean isSimul;
    /**
     * Every button of both resume dialogs sets this to true. While it is true, showDialog returns
     * without showing a prompt or loading the video.
     */
    public static boolean isResum = false;
    /**
     * Rebuilt on each playVideo call. The showDialog callbacks later set its play head time, so
     * they change whichever instance was built most recently.
     */
    private static CustomData customData;
    /**
     * Selects the cast or non-cast branch in playVideo; each public startVideo sets it to false
     * before delegating.
     */
    private static boolean isCastable;

    /**
     * The one video ID serves as the player ID, program ID, reference ID and catch-up ID. It is
     * passed with service "ts_gorin", an empty href and play head "0".
     */
    public static void startVideo(Context context, OlympicVideo olympicVideo, IPlayvideoStart iPlayvideoStart) {

        VideoType videoType = VideoType.GORIN_2020_VOD;
        String publisherId = CommonConst.GORIN_CHANNEL_ID_VOD;
        boolean isCast = false;
        isCastable = isCast;
        startVideo((Activity) context, olympicVideo.getTitle(), olympicVideo.getSub_title(),
                olympicVideo.getVideoId(), "ts_gorin", olympicVideo.getVideoId(),
                olympicVideo.getVideoId(), olympicVideo.getVideoId(), "", "0", publisherId, videoType,
                iPlayvideoStart);
    }

    /**
     * Same shape as the on-demand overload, but with an empty subtitle and the live type and
     * channel. The cast context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startVideo(Context context, OlympicLive olympicLive, IPlayvideoStart iPlayvideoStart) {
        VideoType videoType = VideoType.GORIN_2020_LIVE;
        String publisherId = CommonConst.GORIN_CHANNEL_ID_LIVE;
        boolean isCast = false;
        isCastable = isCast;
        startVideo((Activity) context, olympicLive.getTitle(), "", olympicLive.getVideoID(), "ts_gorin",
                olympicLive.getVideoID(), olympicLive.getVideoID(), olympicLive.getVideoID(), "", "0", publisherId, videoType,
                iPlayvideoStart);
    }

    /**
     * type must be non-null, because type.equals would throw on null. The reference ID is dropped
     * only for "tverlive" and "ts_tx"; the public callers pass "ts_gorin", so their reference ID
     * is kept.
     */
    protected static void startVideo(Context context, final String title, final String subTitle,
                                     final String id, String type, String program_id, final String refId,
                                     String catchup_id, final String href, String playHeadTime, final String channel_id,
                                     final VideoType videoType, final IPlayvideoStart videoStart) {
        TverPreference.saveVideoPlayCount();

        final String referenceId;

        if (type.equals("tverlive") || type.equals("ts_tx")) {
            referenceId = null;
        } else {
            referenceId = refId;
        }

        // History is written only for a non-null catch-up ID, which the public callers always
        // supply.
        PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(context);
        if (catchup_id != null)
            playHistoryDbManager.saveWatchedCatchup(catchup_id);


        // If the player is already initialised, VR tracking is started only when it has not yet
        // succeeded, and playback goes ahead without waiting for that callback. Otherwise playback
        // starts only inside the player-init callback, and it proceeds whether or not
        // initialisation succeeded.
        if (TVerApplication.videoInit) {
            if (!TVerApplication.videoVrTrack) {
                BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                    @Override
                    public void onResult(boolean videoVrTrackResult) {
                        TVerApplication.videoVrTrack = videoVrTrackResult;
                    }
                });
            }
            prePlayVideo(context, id, title, subTitle, program_id, catchup_id, href, playHeadTime, channel_id, videoType, referenceId, videoStart);
        } else {
            TVerApplication.initBCVideoPlayer(new BCVideoPlayerManager.OnCompletionListener() {
                @Override
                public void onResult(boolean videoInitResult) {
                    TVerApplication.videoInit = videoInitResult;
                    BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                        @Override
                        public void onResult(boolean videoVrTrackResult) {
                            TVerApplication.videoVrTrack = videoVrTrackResult;
                        }
                    });

                    prePlayVideo(context, id, title, subTitle, program_id, catchup_id, href, playHeadTime, channel_id, videoType, referenceId, videoStart);
                }
            });
        }
    }

    /**
     * Only reorders the arguments to match playVideo's signature; the reference ID here is the
     * possibly nulled one from startVideo.
     */
    private static void prePlayVideo(final Context context, String id, final String title, final String subTitle, final String program_id, final String catchup_id, String href, String playHeadTime, final String channel_id, final VideoType videoType, final String refId, final IPlayvideoStart videoStart) {
        playVideo(context, catchup_id, title, subTitle, id, refId, program_id, playHeadTime, channel_id, videoType, href, videoStart);
    }

    private static void playVideo(Context context, String catchupId, String title, String subTitle, String id, String referenceId, String program_id, String playHeadTime, String channel_id, VideoType videoType, String href, IPlayvideoStart videoStart) {
        int position;

        ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();
        String publisherId = CommonConst.GORIN_PUBLISHER_ID;
        String policyKey = CommonConst.GORIN_POLICY_KEY;

        Intent intent = new Intent();
        // Demographic extras come from questionnaire storage, and each null value becomes "". For
        // example, gender code 2 becomes "2", and a null code becomes "".
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);

        intent.putExtra("accountId", publisherId);
        intent.putExtra("policyKey", policyKey);
        intent.putExtra("videoId", id);
        intent.putExtra("videoRefId", referenceId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("channelId", channel_id);
        intent.putExtra("autoPlay", true);
        intent.putExtra("adEnabled", true);
        intent.putExtra("resumeId", referenceId);
        intent.putExtra("prerollEnabled", false);
        intent.putExtra("href", href);

        Integer genderCode = 0;
        String birthYyyymm = "";
        String postCode = "";
        String prefCode = "";
        String cityCode = "";
        String tverApiUUID;

        if (settingLocalStorageManager != null) {
            genderCode = settingLocalStorageManager.getQuestionnaireGenderCode();
            birthYyyymm = settingLocalStorageManager.getQuestionnaireBirth();
            postCode = settingLocalStorageManager.getQuestionnairePostCode();
            prefCode = settingLocalStorageManager.getQuestionnairePrefCode();
            cityCode = settingLocalStorageManager.getQuestionnaireCityCode();
            tverApiUUID = settingLocalStorageManager.getTverApiUUID();

            intent.putExtra("genderCode", (genderCode != null) ? ("" + genderCode) : "");
            intent.putExtra("birthYyyymm", (birthYyyymm != null) ? birthYyyymm : "");
            intent.putExtra("postCode", (postCode != null) ? postCode : "");
            intent.putExtra("prefCode", (prefCode != null) ? prefCode : "");
            intent.putExtra("cityCode", (cityCode != null) ? cityCode : "");
            intent.putExtra("tverIuId", tverApiUUID != null ? tverApiUUID : "");
        } else {
            intent.putExtra("genderCode", "");
            intent.putExtra("birthYyyymm", "");
            intent.putExtra("postCode", "");
            intent.putExtra("prefCode", "");
            intent.putExtra("cityCode", "");
            intent.putExtra("tverIuId", "");
        }

        // A position above zero is treated as saved progress, which is what leads to the resume
        // prompt.
        position = TverUtils.getPosition(context, referenceId, id);
        if (videoType.equals("vod")) {
            videoType = VideoType.VOD;
        } else if (videoType.equals("live")) {
            videoType = VideoType.LIVE;
        }

        // kept only when it parses as an integer
        String validPlayHeadTime = null;
        // Integer.valueOf also rejects null, so a null or non-numeric head time leaves
        // validPlayHeadTime null. "0" is kept but later fails the "> 0" test.
        try {
            Integer.valueOf(playHeadTime);
            validPlayHeadTime = playHeadTime;
        } catch (Exception ignored) {
        }

        // Any exception while reading the session ID, including one from a null manager, leaves it
        // empty.
        String castSessionId = "";
        try {
            castSessionId = chromeCastManager.getCastSessionId();
        } catch (Exception ignored) {
        }

        //customData
        customData = new CustomData(
                publisherId,
                policyKey,
                id,
                videoType.toString(),
                channel_id,
                (genderCode != null) ? ("" + genderCode) : "",
                birthYyyymm,
                postCode,
                prefCode,
                cityCode,
                "",
                referenceId,
                "",
                position,
                id,
                castSessionId,
                href,
                "",
                title,
                subTitle);

        // The content ID and CustomData reach the player starter before any dialog. They are
        // therefore set even if the user dismisses the prompt and nothing loads.
        videoStart.initVideoContentId(id);
        videoStart.initCustomData(customData);

        //not castable
        if (!isCastable) {
            //position>0
            if (position > 0 && videoType != VideoType.LIVE) {
                showDialog(context, catchupId, position, intent, chromeCastManager, videoStart);
            } else {
                //cast session connected
                if (chromeCastManager.hasConnectCast()) {
                    if (isShowCastDialogPre) {
                        CastContext castContext = CastContext.getSharedInstance(context);
                        SessionManager sessionManager = castContext.getSessionManager();
                        // Passing true to endCurrentSession also stops casting on the receiver, so
                        // playback returns to the device.
                        sessionManager.endCurrentSession(true);

                        if (position > 0) {
                            showDialog(context, catchupId, position, intent, chromeCastManager, videoStart);
                        } else {
                            // The ping is sent before loading and reports the position as a
                            // string, for example "0".
                            sendPingVideo(context, catchupId, String.valueOf(position));
                            TVerApplication.isBackFromPlayer = true;
                            videoStart.loadVideoContent(intent);
                        }
                    } else {
                        showNoCastDialog(context, intent, catchupId, position, chromeCastManager, videoStart);
                    }
                } else {
                    sendPingVideo(context, catchupId, String.valueOf(position));
                    TVerApplication.isBackFromPlayer = true;
                    videoStart.loadVideoContent(intent);
                }
            }
        }
        //Cast
        else {
            // A shared head time skips the resume prompt and starts 2 earlier, floored at zero:
            // "30" gives 28, and "1" gives 0. The SHARE start type marks this path.
            if (validPlayHeadTime != null && validPlayHeadTime.length() > 0 && Integer.valueOf(validPlayHeadTime) > 0) {
                customData.setPlayHeadTime(Math.max(0, Integer.valueOf(validPlayHeadTime) - 2));
                intent.putExtra("playHeadTime", Math.max(0, Integer.valueOf(validPlayHeadTime) - 2));
                intent.putExtra("playbackStartType", PlaybackStartType.SHARE);
                sendPingVideo(context, catchupId, String.valueOf(position));
                TVerApplication.isBackFromPlayer = true;
                videoStart.loadVideoContent(intent);
            } else {
                //Cast and position>0
                if (position > 0) {
                    showDialog(context, catchupId, position, intent, chromeCastManager, videoStart);
                } else {
                    sendPingVideo(context, catchupId, String.valueOf(position));
                    TVerApplication.isBackFromPlayer = true;
                    videoStart.loadVideoContent(intent);
                }
            }
        }
    }

    /**
     * The type stays VOD unless the player is "tverlive". The ID is the reference ID for the
     * "ts_tx" and "ts_gorin" services; otherwise it is null unless the player is "tverlive".
     * getPlayer and getService must be non-null.
     */
    public static void checkContinuePlay(Context context, final Catchup catchup, final ICheckPlayPre iCheckPlayPre) {
        VideoType videoType = VideoType.VOD;
        String referenceId = null;
        int position;

        if (catchup.getPlayer().equals("tverlive")) {
            videoType = isSimul ? VideoType.SIMUL_LIVE : VideoType.LIVE;
            referenceId = catchup.getReferenceId();
        }

        String id = null;
        if (catchup.getService().equals("ts_tx") || catchup.getService().equals("ts_gorin")) {
            id = catchup.getReferenceId();
        } else {
            id = referenceId;
        }

        position = TverUtils.getPosition(context, catchup.getReferenceId(), id);

        // Cast content prompts whenever progress exists. Non-cast content prompts only when it is
        // not LIVE, so SIMUL_LIVE can still prompt.
        if (catchup.getCast()) {
            if (position > 0) {
                showDialogContinuePre(context, iCheckPlayPre);
            } else {
                iCheckPlayPre.onClickStartNew();
            }
        } else {
            if (position > 0 && videoType != VideoType.LIVE) {
                showDialogContinuePre(context, iCheckPlayPre);
            } else {
                iCheckPlayPre.onClickStartNew();
            }
        }
    }

    /**
     * Continue maps to onClickContinue and start-over maps to onClickStartNew. Dismissing only
     * sets isResum, so neither callback runs.
     */
    private static void showDialogContinuePre(Context context, final ICheckPlayPre iCheckPlayPre) {
        String message = "前回見たところから再生しますか？";
        CustomDialog.showDialogReplay(context, "", "続きから再生する", "最初から再生する", message, new CustomDialog.DialogAdvanceClickListener() {

            @Override
            public void confirm() {
                isResum = true;
                iCheckPlayPre.onClickContinue();
            }

            @Override
            public void cancel() {
                isResum = true;
                iCheckPlayPre.onClickStartNew();
            }

            @Override
            public void dissmiss() {
                isResum = true;
            }
        }, false);
    }

    private static void showDialog(final Context context, final String catchupId, final int position, final Intent intent, final ChromeCastManager chromeCastManager, final IPlayvideoStart videoStart) {
        if (isResum) return;
        // The orientation is captured now so that the callbacks hide the status bar based on how
        // the screen was when the dialog opened.
        final int orientation = context.getResources().getConfiguration().orientation;
        String message = "前回見たところから再生しますか？";
        CustomDialog.showDialogReplay(context, "", "続きから再生する", "最初から再生する", message, new CustomDialog.DialogAdvanceClickListener() {

            @Override
            public void confirm() {
                isResum = true;
                hiddenStatusBar(orientation, videoStart);
                sendPingVideo(context, catchupId, String.valueOf(position));
                videoStart.logVideoPlayType(1);
                int positionHeadTime = 0;
                // The resume point is 2 before the saved position, floored at zero: 10 gives 8,
                // and 1 gives 0.
                if (position >= 2) {
                    positionHeadTime = position - 2;
                }
                customData.setPlayHeadTime(positionHeadTime);
                intent.putExtra("playHeadTime", positionHeadTime);
                videoStart.loadVideoContent(intent);

                TVerApplication.isBackFromPlayer = true;
            }

            @Override
            public void cancel() {
                isResum = true;
                hiddenStatusBar(orientation, videoStart);
                sendPingVideo(context, catchupId, String.valueOf(position));
                videoStart.logVideoPlayType(0);
                // Starting over plays from zero. logVideoPlayType receives 0 here and 1 for
                // resume, which tells the two choices apart.
                customData.setPlayHeadTime(0);
                intent.putExtra("playHeadTime", 0);
                videoStart.loadVideoContent(intent);
                TVerApplication.isBackFromPlayer = true;
            }

            @Override
            public void dissmiss() {
                // Dismissing loads no video and sends no ping; it only records that the prompt was
                // answered.
                isResum = true;
                hiddenStatusBar(orientation, videoStart);
            }
        }, true);
    }
    /**
     * Builds a new request on each call, carrying the catch-up ID and the position string.
     */
    private static void sendPingVideo(Context context, String catchupId, String position) {
        PingVideoPostApiRequest postApiRequest = new PingVideoPostApiRequest(catchupId);
        postApiRequest.setPos(position);
        PingApiManager pingApiManager = new PingApiManager(context);
        pingApiManager.sendRequest(postApiRequest);
    }

    /**
     * Hides the status bar only when the captured orientation was landscape.
     */
    private static void hiddenStatusBar(int orientation, IPlayvideoStart iPlayvideoStart) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iPlayvideoStart.hiddenStatusBar();
        }
    }


    /**
     * Confirm opens the site from getCxAppSite in a web view through the Activity-cast context;
     * cancel does nothing.
     */
    private static void showSelectDialog(final Context context
            , final TverConfigLocalStorageManager tverConfigLocalStorageManager) {

        CustomDialog.showSelectDialog(((Activity) context), "フジテレビのアプリをインストールするためにstoreに遷移しますか？", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                TverUtils.startWebviewBrowser(((Activity) context), tverConfigLocalStorageManager.getCxAppSite());
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Confirm ends the cast session and then either prompts to resume or loads directly. Unlike
     * the other direct-load paths, this one sends no ping. Cancel leaves the video unloaded.
     */
    private static void showNoCastDialog(final Context context, final Intent intent, final String catchupId
            , final int position, final ChromeCastManager chromeCastManager, final IPlayvideoStart videoStart) {

        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル"
                , "当コンテンツは\nキャスト非対応です。", new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        CastContext castContext = CastContext.getSharedInstance(context);
                        SessionManager sessionManager = castContext.getSessionManager();
                        sessionManager.endCurrentSession(true);

                        if (position > 0) {
                            showDialog(context, catchupId, position, intent, chromeCastManager, videoStart);
                        } else {
                            TVerApplication.isBackFromPlayer = true;
                            videoStart.loadVideoContent(intent);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }
}
