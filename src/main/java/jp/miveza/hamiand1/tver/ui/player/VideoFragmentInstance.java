/*
 * Starts playback of a catchup entry on the local player, on a connected cast receiver, or by
 * handing off to an external app, and shows resume and cast-compatibility dialogs along the way.
 * The public startVideo overloads turn the entry's ids, video type and account into arguments and
 * make sure the video player library is initialised. They then route through prePlayVideo to
 * playVideo, which builds the player Intent and a CustomData for casting and hands both to an
 * IPlayvideoStart callback. checkStartVideo and checkContinuePlay are pre-flight checks a caller
 * can run first; checkStartVideo records in isShowCastDialogPre that the non-cast notice was
 * already shown, so playVideo does not show it again. All state lives in static fields shared by
 * every call, so overlapping playback requests see each other's values.
 */
package jp.miveza.hamiand1.tver.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.android.gms.cast.framework.CastContext;

import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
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
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;
import jp.miveza.hamiand1.tver.ui.tutorial.TverApi;
import jp.miveza.hamiand1.util.TverUtils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomDialog;

/**
 * Static-only helper with no instance state, so the fields below act as a process-wide playback
 * context.
 */
public class VideoFragmentInstance {

    /**
     * Mylist id of the last "catchup" entry passed to startVideo; when it is non-empty, playVideo
     * adds the mylist endpoint, access token and program id to the Intent.
     */
    private static String mylist_id;
    /**
     * Whether the current entry allows casting, taken from Catchup.getCast by startVideo and
     * checkStartVideo; it selects between the castable and non-castable branches and decides
     * whether a resume answer goes to the cast receiver.
     */
    private static boolean isCastable = false;
    /**
     * Any answer to a resume dialog, or its dismissal, sets this to true; while it is true,
     * showDialog returns without showing anything, so a caller must reset it before another resume
     * prompt can appear.
     */
    public static boolean isResum = false;
    /**
     * True only after checkPrePlayVideo has shown the non-cast notice for the current entry;
     * checkStartVideo resets it on each call.
     */
    private static boolean isShowCastDialogPre = false;
    /**
     * Last non-null entry given to startVideo or checkStartVideo; playVideo reads its title and
     * subtitle for CustomData and passes it to the cast receiver.
     */
    private static Catchup playingCatchup;
    /**
     * Cast payload built by the latest playVideo; the resume dialog callbacks set its play-head
     * time before it is loaded remotely.
     */
    private static CustomData customData;
    /**
     * Simulcast flag, true only while the nested call in startVideoForSimul runs; it picks
     * SIMUL_LIVE over LIVE, the simulcast href, the analytics label and the episode endpoint
     * extra.
     */
    private static boolean isSimul;
    /**
     * Href used in place of Catchup.getHref while isSimul is set.
     */
    private static String simulHref;
    public static boolean isPlayNew = true;


    /**
     * Plain start with no resume time and no preroll; the empty resumeTimeKey makes playVideo fall
     * back to the stored position.
     */
    public static void startVideo(Context context, final Catchup catchup, IPlayvideoStart iPlayvideoStart) {
        startVideo(context, catchup, "", iPlayvideoStart);
    }

    /**
     * Marks the call as simulcast, so "tverlive" entries get SIMUL_LIVE and href replaces the
     * entry's own href. The flag is cleared once the nested call returns, so only code that runs
     * during that call sees it set.
     */
    public static void startVideoForSimul(Context context, final Catchup catchup, String href, IPlayvideoStart iPlayvideoStart) {
        isSimul = true;
        simulHref = href;
        startVideo(context, catchup, "", iPlayvideoStart);
        isSimul = false;
    }

    /**
     * Preroll variant; the resume key is empty, so the saved position decides whether a resume
     * dialog appears.
     */
    public static void startVideo(Context context, final Catchup catchup, boolean prerollEnabled, IPlayvideoStart iPlayvideoStart) {
        startVideo(context, catchup, "", prerollEnabled, iPlayvideoStart);
    }

    /**
     * Resume-key variant; prerollEnabled defaults to false.
     */
    public static void startVideo(Context context, final Catchup catchup, String resumeTimeKey, IPlayvideoStart iPlayvideoStart) {
        startVideo(context, catchup, resumeTimeKey, false, iPlayvideoStart);
    }

    /**
     * Resolves a Catchup into the flat argument list of the protected overload. Only entries whose
     * type is "catchup" are played; other types still update playingCatchup, isCastable and
     * TVerApplication.mylistId and then return without starting anything.
     */
    public static void startVideo(Context context, final Catchup catchup, String resumeTimeKey, boolean prerollEnabled, IPlayvideoStart iPlayvideoStart) {
        // A null catchup starts nothing and leaves the previously playing catchup in place for the
        // cast title and subtitle.
        if (catchup != null) {
            playingCatchup = catchup;
        } else {
            return;
        }
        VideoType videoType = VideoType.VOD;
        String account_id = catchup.getPublisherId();
        // The poster is the large form of the first image, or an empty string when the image list
        // is empty.
        String post_img_url =
                catchup.getImages().size() > 0
                        ? catchup.getImages().get(0).getLarge() : "";
        isCastable = catchup.getCast();
        String referenceId = null;
        // "tverlive" entries are live: the type becomes SIMUL_LIVE under startVideoForSimul and
        // LIVE otherwise, and the account id is replaced by a fixed string instead of the
        // publisher id.
        if (catchup.getPlayer().equals("tverlive")) {
            videoType = isSimul ? VideoType.SIMUL_LIVE : VideoType.LIVE;
            referenceId = catchup.getReferenceId();
            account_id = "YOUR_BRIGHTCOVE_ACCOUNT_ID";
        }
        // For "ts_tx" and "ts_gorin" services the video id is the reference id. For other services
        // it is the live reference id, so a non-live entry outside those two services gets a null
        // videoId, and playVideo then uses videoRefId as the content id.
        String videoId = null;
        if (catchup.getService().equals("ts_tx")
                || catchup.getService().equals("ts_gorin")) {
            videoId = catchup.getReferenceId();
        } else {
            videoId = referenceId;
        }

        TVerApplication.mylistId = catchup.getMylistId();

        // mylist_id is refreshed only here, so a call with another type keeps the previous value.
        if (catchup.getType().equals("catchup")) {
            mylist_id = catchup.getMylistId();
            // The analytics value joins title and subtitle without a separator, or is null when
            // either is missing. When the entry has no ext data, scene share defaults to false and
            // the ad config id to an empty string.
            startVideo((Activity) context,
                    catchup.getPos(),
                    videoId,
                    catchup.getService(),
                    account_id,
                    catchup.getMylistId(),
                    catchup.getReferenceId(),
                    catchup.getCatchupId(),
                    isSimul ? simulHref : catchup.getHref(),
                    post_img_url,
                    catchup.getMedia(),
                    catchup.getTitle() != null && catchup.getSubtitle() != null ? catchup.getTitle() + catchup.getSubtitle() : null,
                    catchup.getSubtitle(),
                    catchup.getDefaultImageUrl(),
                    catchup.getExt() == null ? false : catchup.getExt().isAllowSceneShare(),
                    resumeTimeKey,
                    prerollEnabled,
                    videoType,
                    catchup.getExt() == null ? "" : catchup.getExt().getAdconfigId(),
                    iPlayvideoStart, catchup);
        }
    }

    /**
     * Records the play count and watched catchup id, logs an analytics event, then makes sure the
     * video player library is initialised before calling prePlayVideo. When the library is already
     * initialised, prePlayVideo runs synchronously within this call; otherwise it runs from the
     * init callback, whatever the init result was.
     */
    protected static void startVideo(final Context context,
                                     String pos,
                                     String videoId,
                                     String service,
                                     String publisher_id,
                                     String program_id,
                                     String reference_id,
                                     String catchup_id,
                                     String href, String post_img_url, String media,
                                     String title_subtitle, String subtitle, String url_poster_image,
                                     boolean isAllowSceneShare, String resumeTimeKey, boolean prerollEnabled,
                                     VideoType videoType, String adconfigId,
                                     final IPlayvideoStart iPlayvideoStart, Catchup catchup) {

        // 再生回数保存
        TverPreference.saveVideoPlayCount();

        // The analytics event is sent only when media is set. The simulcast label is fixed; other
        // labels append media and catchup id, e.g. media "tx" and id "c123" give the button text
        // followed by "-tx-c123".
        if (media != null) {
            String ga_label = "";
            if (isSimul) {
                ga_label = "同時配信再生ボタン";
            } else {
                ga_label = "再生ボタン" + "-" + media + "-" + catchup_id;
            }
            GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity) context
                    , "再生ボタンタップ"
                    , ga_label
                    , title_subtitle);
        }

        // 同時配信の場合 reference_id を null に変換
        String vrefId = reference_id;
        // vrefId is nulled for the "tverlive" and "ts_tx" services; it becomes videoRefId in
        // playVideo, which then puts null into the videoRefId and resumeId extras and passes null
        // to TverUtils.getPosition.
        if (service.equals("tverlive")
                || service.equals("ts_tx")) {
            vrefId = null;
        }

        PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(context);
        // A null catchup id skips the watched-history record, but playback still goes ahead.
        if (catchup_id != null) { // 再生したcatchup_idをDBに保存する
            playHistoryDbManager.saveWatchedCatchup(catchup_id);
        }
        // VR tracking init is skipped when TVerApplication.videoVrTrack is already true from an
        // earlier init; its result arrives through the callback and does not gate playback.
        if (TVerApplication.videoInit) {
            if (!TVerApplication.videoVrTrack) {
                BCVideoPlayerManager.initVrTracking(((Activity) context), context.getString(R.string.app_name)
                        , new BCVideoPlayerManager.OnCompletionListener() {
                            @Override
                            public void onResult(boolean b) {
                                TVerApplication.videoVrTrack = b;
                            }
                        });
            }
            prePlayVideo(
                    context,
                    pos,
                    videoId,
                    service,
                    publisher_id,
                    program_id,
                    catchup_id,
                    href, post_img_url,
                    isAllowSceneShare, resumeTimeKey, prerollEnabled, videoType, vrefId, adconfigId, iPlayvideoStart, catchup);
        } else {
            // The callback needs an effectively final copy of vrefId because vrefId is reassigned
            // above.
            final String finalVrefId = vrefId;
            TVerApplication.initBCVideoPlayer(new BCVideoPlayerManager.OnCompletionListener() {
                @Override
                public void onResult(boolean success) {
                    // A failed init leaves videoInit false, so the next start tries to initialise
                    // the library again.
                    TVerApplication.videoInit = success;

                    BCVideoPlayerManager.initVrTracking(((Activity) context), context.getString(R.string.app_name)
                            , new BCVideoPlayerManager.OnCompletionListener() {
                                @Override
                                public void onResult(boolean b) {
                                    TVerApplication.videoVrTrack = b;
                                }
                            });

                    prePlayVideo(
                            context,
                            pos,
                            videoId,
                            service,
                            publisher_id,
                            program_id,
                            catchup_id,
                            href, post_img_url,
                            isAllowSceneShare, resumeTimeKey, prerollEnabled, videoType, finalVrefId, adconfigId, iPlayvideoStart, catchup);
                }
            });
        }
    }

    /**
     * Chooses between an external app hand-off and in-app playback. Only a "ts_cx" entry that is
     * not LIVE and whose Catchup.isPlayerFODViewer is true goes to the external app; SIMUL_LIVE
     * counts as not LIVE here. All other entries go straight to playVideo with unchanged
     * arguments.
     */
    private static void prePlayVideo(final Context context,
                                     String pos,
                                     String videoId,
                                     final String service,
                                     String publisher_id,
                                     String program_id,
                                     final String streamId, String href, String post_img_url, boolean isAllowSceneShare,
                                     String resumeTimeKey, boolean prerollEnabled, VideoType videoType, String videoRefId, String adconfigId,
                                     final IPlayvideoStart iPlayvideoStart, Catchup catchup) {
        if ("ts_cx".equals(service) && !VideoType.LIVE.equals(videoType)) {
            if (catchup.isPlayerFODViewer()) {
                TverConfigLocalStorageManager tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(context);
                String cxApp = tverConfigLocalStorageManager.getCxApp();
                boolean isAppInstalled = TverUtils.isAppInstalled((Activity) context, cxApp);
                if (isAppInstalled) {
                    // The hand-off URL is the fixed prefix followed by the entry's href and the
                    // publisher id as the epid parameter, e.g. href "/ep/abc" and id "p1" give the
                    // prefix plus "/ep/abc&epid=p1".
                    String cxWebViewUrl = "?siteid=tverapp://video.example" + href + "&epid=" + publisher_id;
                    ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();
                    // A castable entry first shows a notice that casting is done from the player
                    // menu. With a cast session active on a non-castable entry, the notice ends
                    // the session on OK. Otherwise the app opens directly, and a launch that
                    // throws offers the store dialog.
                    if (isCastable) {
                        showFodCastDialog(context, cxWebViewUrl, "fujitv-foddoga", cxApp, tverConfigLocalStorageManager);
                    } else if (chromeCastManager.hasConnectCast()) {
                        showNoCastDialog(context, cxWebViewUrl, "fujitv-foddoga", cxApp, tverConfigLocalStorageManager);
                    } else {
                        try {
                            TverUtils.startWebviewBrowser((Activity) context, cxWebViewUrl, "fujitv-foddoga", cxApp);
                        } catch (Exception e) {
                            showSelectDialog(context, tverConfigLocalStorageManager);
                        }
                    }
                } else {
                    // Without the app installed, the user is only offered the store page; playback
                    // does not start.
                    showSelectDialog(context, tverConfigLocalStorageManager);
                }
            } else {
                playVideo(context, pos, service, streamId, videoId, videoRefId, publisher_id, program_id, isAllowSceneShare, resumeTimeKey, prerollEnabled, videoType, adconfigId, href, post_img_url, iPlayvideoStart);
            }
        } else {
            playVideo(context, pos, service, streamId, videoId, videoRefId, publisher_id, program_id, isAllowSceneShare, resumeTimeKey, prerollEnabled, videoType, adconfigId, href, post_img_url, iPlayvideoStart);
        }
    }

    /**
     * Builds the player Intent and cast CustomData, then decides between a resume prompt, the cast
     * receiver and the local player. Credentials come from the publisher table, user profile
     * values from SettingLocalStorageManager, and the resume point from resumeTimeKey or else the
     * stored position. initVideoContentId and initCustomData run before any branch, so they are
     * called even when a dialog later leaves playback unstarted.
     */
    private static void playVideo(final Context context,
                                  String pos,
                                  final String service,
                                  final String streamId,
                                  String videoId,
                                  String videoRefId,
                                  String publisher_id,
                                  String program_id,
                                  boolean isAllowSceneShare,
                                  String resumeTimeKey,
                                  boolean prerollEnabled,
                                  VideoType videoType,
                                  String adconfigId,
                                  String href, String post_img_url, final IPlayvideoStart iPlayvideoStart) {
        // Defaults used when no settings storage is available; in that case the Intent gets empty
        // strings, but CustomData still receives "0" for gender and empty strings for the rest.
        Integer genderCode = 0;
        String questionnaireBirth = "";
        String questionnairePostCode = "";
        String questionnairePrefCode = "";
        String questionnaireCityCode = "";

        String accountId = null;
        String policyKey = null;
        String channelId = null;

        ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();

        // Each known publisher id maps to its own account, policy key and channel;
        // TBS_PUBLISHER_ID2 has its own policy key but shares TBS_CHANNEL_ID. Any other id is used
        // directly as the account with the EX policy key and channel, so an unknown publisher
        // still gets a full credential set.
        if (publisher_id.equals(CommonConst.NTV_PUBLISHER_ID)) {
            accountId = CommonConst.NTV_PUBLISHER_ID;
            policyKey = CommonConst.NTV_POLICY_KEY;
            channelId = CommonConst.NTV_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.TBS_PUBLISHER_ID)) {
            accountId = CommonConst.TBS_PUBLISHER_ID;
            policyKey = CommonConst.TBS_POLICY_KEY;
            channelId = CommonConst.TBS_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.TBS_PUBLISHER_ID2)) {
            accountId = CommonConst.TBS_PUBLISHER_ID2;
            policyKey = CommonConst.TBS_POLICY_KEY2;
            channelId = CommonConst.TBS_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.TX_PUBLISHER_ID)) {
            accountId = CommonConst.TX_PUBLISHER_ID;
            policyKey = CommonConst.TX_POLICY_KEY;
            channelId = CommonConst.TX_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.MBS_PUBLISHER_ID)) {
            accountId = CommonConst.MBS_PUBLISHER_ID;
            policyKey = CommonConst.MBS_POLICY_KEY;
            channelId = CommonConst.MBS_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.ABC_PUBLISHER_ID)) {
            accountId = CommonConst.ABC_PUBLISHER_ID;
            policyKey = CommonConst.ABC_POLICY_KEY;
            channelId = CommonConst.ABC_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.TVO_PUBLISHER_ID)) {
            accountId = CommonConst.TVO_PUBLISHER_ID;
            policyKey = CommonConst.TVO_POLICY_KEY;
            channelId = CommonConst.TVO_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.YTV_PUBLISHER_ID)) {
            accountId = CommonConst.YTV_PUBLISHER_ID;
            policyKey = CommonConst.YTV_POLICY_KEY;
            channelId = CommonConst.YTV_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.RUSSIA_PUBLISHER_ID)) {
            accountId = CommonConst.RUSSIA_PUBLISHER_ID;
            policyKey = CommonConst.RUSSIA_POLICY_KEY;
            channelId = CommonConst.RUSSIA_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.KTV_PUBLISHER_ID)) {
            accountId = CommonConst.KTV_PUBLISHER_ID;
            policyKey = CommonConst.KTV_POLICY_KEY;
            channelId = CommonConst.KTV_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.NHK_PUBLISHER_ID)) {
            accountId = CommonConst.NHK_PUBLISHER_ID;
            policyKey = CommonConst.NHK_POLICY_KEY;
            channelId = CommonConst.NHK_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.GORIN_PUBLISHER_ID)) {
            accountId = CommonConst.GORIN_PUBLISHER_ID;
            policyKey = CommonConst.GORIN_POLICY_KEY;
            channelId = CommonConst.GORIN_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.CX_PUBLISHER_ID)) {
            accountId = CommonConst.CX_PUBLISHER_ID;
            policyKey = CommonConst.CX_POLICY_KEY;
            channelId = CommonConst.CX_CHANNEL_ID;
        } else if (publisher_id.equals(CommonConst.TSTVER_PUBLISHER_ID)) {
            accountId = CommonConst.TSTVER_PUBLISHER_ID;
            policyKey = CommonConst.TSTVER_POLICY_KEY;
            channelId = CommonConst.TSTVER_CHANNEL_ID;
        } else {
            accountId = publisher_id;
            policyKey = CommonConst.EX_POLICY_KEY;
            channelId = CommonConst.EX_CHANNEL_ID;
        }

        // Marks the home screen for a refresh whenever a start reaches this point, including
        // starts that end at a dialog.
        TVerHomeFragment.IS_HOME_NEED_REFRESH = true;

        // The Intent carries only extras; no target is set here, and the callback decides what to
        // do with it.
        Intent intent = new Intent();

        //get UserInfo
        SettingLocalStorageManager localManager = SettingLocalStorageManager.getInstance(context);

        intent.putExtra("accountId", accountId);
        intent.putExtra("policyKey", policyKey);
        intent.putExtra("posterImgUrl", post_img_url);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoRefId", videoRefId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("channelId", channelId);
        intent.putExtra("autoPlay", true);
        intent.putExtra("adEnabled", true);
        // resumeId reuses videoRefId, so it is null for the "tverlive" and "ts_tx" services.
        intent.putExtra("resumeId", videoRefId);
        intent.putExtra("prerollEnabled", prerollEnabled);
        intent.putExtra("adConfigId", adconfigId);
        // castButton reflects the cast permission set by the most recent startVideo or
        // checkStartVideo.
        intent.putExtra("castButton", isCastable);
        intent.putExtra("href", href);

        if (localManager != null) {
            genderCode = localManager.getQuestionnaireGenderCode();
            questionnaireBirth = localManager.getQuestionnaireBirth();
            // The birth value is cut to its first six characters to fit the yyyymm key, e.g.
            // "19900115" becomes "199001"; values of six characters or fewer pass unchanged.
            if (questionnaireBirth != null && questionnaireBirth.length() > 6) {
                questionnaireBirth = questionnaireBirth.substring(0, 6);
            }
            questionnairePostCode = localManager.getQuestionnairePostCode();
            questionnairePrefCode = localManager.getQuestionnairePrefCode();
            questionnaireCityCode = localManager.getQuestionnaireCityCode();

            //interest_id
            String interestId = "";
            List<String> interestIds = TverPreference.getInterestIds();
            if (interestIds != null && interestIds.size() > 0) {
                interestId = TextUtils.join(",", interestIds);
                // Interest ids are sent comma-joined, except that the presence of "1" replaces the
                // whole list with "1", e.g. ["3","1","5"] gives "1" while ["3","5"] gives "3,5";
                // an empty or null list gives "".
                if (interestIds.contains("1")) {
                    interestId = "1";
                }
            }
            //UUID
            String tverId = localManager.getTverApiUUID();

            // Each profile value falls back to an empty string when absent, so these keys never
            // carry a null extra.
            intent.putExtra("genderCode", genderCode != null ? genderCode + "" : "");
            intent.putExtra("birthYyyymm", questionnaireBirth != null ? questionnaireBirth : "");
            intent.putExtra("postCode", questionnairePostCode != null ? questionnairePostCode : "");
            intent.putExtra("prefCode", questionnairePrefCode != null ? questionnairePrefCode : "");
            intent.putExtra("cityCode", questionnaireCityCode != null ? questionnaireCityCode : "");
            intent.putExtra("tverIuId", tverId == null ? "" : tverId); // MEMBER_ID
            intent.putExtra("interest", interestId == null ? "" : interestId);
        } else {
            intent.putExtra("genderCode", "");
            intent.putExtra("birthYyyymm", "");
            intent.putExtra("postCode", "");
            intent.putExtra("prefCode", "");
            intent.putExtra("cityCode", "");
            intent.putExtra("tverIuId", ""); // MEMBER_ID
            intent.putExtra("interest", ""); // INTEREST_ID
        }

        // sceneShareEnabled is added only when true; a false value leaves the key absent.
        if (isAllowSceneShare) {
            intent.putExtra("sceneShareEnabled", isAllowSceneShare);
        }

        // Reads the static flag, so it is true only when this runs inside the nested call from
        // startVideoForSimul.
        if (VideoFragmentInstance.isSimul) { // 同時配信の場合
            intent.putExtra("episodeApiEndpoint", href);
        }

        // The mylist extras depend on the static mylist_id from the last "catchup" entry, not on
        // the program_id argument, and the access token is read from settings storage.
        if (mylist_id != null && !mylist_id.equals("")) {
            intent.putExtra("mylistApiEndpoint", TverApi.MYLIST);

            intent.putExtra("mylistApiToken", localManager.getTverApiAccessToken());

            intent.putExtra("programId", program_id);
        }

        // The content id is the video id, or the reference id when the video id is null; it
        // identifies the content both to the callback and inside CustomData.
        String contentId = videoId;
        if (videoId == null && videoRefId != null) {
            contentId = videoRefId;
        }

        // Stored playback position for this content, looked up by reference id and video id; a
        // value above zero leads to the resume prompt in the branches below.
        int seek_position = TverUtils.getPosition(context, videoRefId, videoId);

        if (videoType.equals("vod")) {
            videoType = VideoType.VOD;
        } else if (videoType.equals("live")) {
            videoType = VideoType.LIVE;
        }

        // An empty or non-numeric resumeTimeKey leaves start_position null, so the castable branch
        // falls back to the stored position.
        Integer start_position = null;
        try {
            start_position = Integer.valueOf(resumeTimeKey);
        } catch (Exception e) {

        }

        // If reading the session id throws, an empty id goes into CustomData instead.
        String castSessionId = "";
        try {
            castSessionId = chromeCastManager.getCastSessionId();
        } catch (Exception e) {
        }

        String title = "";
        String subtitle = "";

        // Title and subtitle come from the shared playingCatchup, which is the entry set by the
        // most recent startVideo or checkStartVideo.
        if (playingCatchup != null) {
            title = playingCatchup.getTitle();
            subtitle = playingCatchup.getSubtitle();
        }

        // A new CustomData replaces the previous one shared with the dialog callbacks; its seek
        // position is the stored one until a resume choice overwrites the play head.
        customData = new CustomData(publisher_id, policyKey, videoId, videoType.toString()
                , channelId, genderCode != null ? genderCode + "" : "", questionnaireBirth, questionnairePostCode, questionnairePrefCode, questionnaireCityCode, ""
                , videoRefId, adconfigId, seek_position, contentId, castSessionId,
                href, post_img_url, title, subtitle);

        iPlayvideoStart.initVideoContentId(contentId);
        iPlayvideoStart.initCustomData(customData);

        // Castable entries: an explicit resume time skips the prompt and starts two seconds
        // earlier as a share start, e.g. "95" gives a play head of 93 and "1" gives 0. Otherwise a
        // stored position above zero prompts, and zero starts from the beginning. The stream goes
        // to the cast receiver when a session is connected, else to the local player.
        if (isCastable) {
            if (start_position != null && start_position > 0) {
                customData.setPlayHeadTime(Math.max(0, start_position - 2));
                intent.putExtra("playHeadTime", Math.max(0, start_position - 2));
                intent.putExtra("playbackStartType", PlaybackStartType.SHARE);

                // The ping reports the stored position, not the explicit start time.
                sendPingVideo(context, streamId, String.valueOf(seek_position));
                if (chromeCastManager.hasConnectCast()) {
                    loadRemoteMedia(chromeCastManager, iPlayvideoStart, customData, playingCatchup);
                } else {
                    TVerApplication.isBackFromPlayer = true;
                    iPlayvideoStart.loadVideoContent(intent);
                }
            } else {
                if (seek_position > 0) {
                    showDialog(context, streamId, seek_position, intent, chromeCastManager, iPlayvideoStart);
                } else {
                    sendPingVideo(context, streamId, String.valueOf(seek_position));
                    if (chromeCastManager.hasConnectCast()) {
                        loadRemoteMedia(chromeCastManager, iPlayvideoStart, customData, playingCatchup);
                    } else {
                        TVerApplication.isBackFromPlayer = true;
                        iPlayvideoStart.loadVideoContent(intent);
                    }
                }
            }
        } else { // castable = false
            //resume
            if (seek_position > 0 && videoType != VideoType.LIVE) {
                // For non-castable entries a stored position prompts to resume unless the type is
                // LIVE; SIMUL_LIVE still prompts.
                showDialog(context, streamId, seek_position, intent, chromeCastManager, iPlayvideoStart);
            } else {
                // A non-castable entry cannot go to a connected receiver. If checkStartVideo
                // already showed the notice, the session is ended here without asking again;
                // otherwise showNoCastDialog asks first and ends the session only on OK.
                if (chromeCastManager.hasConnectCast()) {
                    if (isShowCastDialogPre) {
                        // Passing true to endCurrentSession also stops casting on the receiver, as
                        // the Cast framework defines that flag.
                        CastContext.getSharedInstance(context).getSessionManager().endCurrentSession(true);
                        if (seek_position > 0) {
                            showDialog(context, streamId, seek_position, intent, chromeCastManager, iPlayvideoStart);
                        } else {
                            sendPingVideo(context, streamId, String.valueOf(seek_position));
                            TVerApplication.isBackFromPlayer = true;
                            iPlayvideoStart.loadVideoContent(intent);
                        }
                    } else {
                        showNoCastDialog(context, intent, streamId, seek_position, chromeCastManager, iPlayvideoStart);
                    }
                } else {
                    // No cast session: ping with the stored position, which is zero here or
                    // belongs to a LIVE entry, and start locally.
                    sendPingVideo(context, streamId, String.valueOf(seek_position));
                    TVerApplication.isBackFromPlayer = true;
                    iPlayvideoStart.loadVideoContent(intent);
                }
            }
        }
    }

    /**
     * Pre-flight resume check that asks to continue or start over without starting playback, using
     * the same video id rules as startVideo. Castable entries prompt whenever a stored position
     * exists; non-castable ones are prompted the same way except for LIVE entries. With no stored
     * position it calls onClickStartNew right away. The catchup is dereferenced first, so it must
     * not be null.
     */
    public static void checkContinuePlay(Context context, final Catchup catchup, final ICheckPlayPre iCheckPlayPre) {
        VideoType videoType = VideoType.VOD;
        String referenceId = null;
        if (catchup.getPlayer().equals("tverlive")) {
            videoType = isSimul ? VideoType.SIMUL_LIVE : VideoType.LIVE;
            referenceId = catchup.getReferenceId();
        }
        String videoId = null;
        if (catchup.getService().equals("ts_tx")
                || catchup.getService().equals("ts_gorin")) {
            videoId = catchup.getReferenceId();
        } else {
            videoId = referenceId;
        }
        int seek_position = TverUtils.getPosition(context, catchup.getReferenceId(), videoId);
        if (catchup.getCast()) {
            if (seek_position > 0) {
                showDialogContinuePre(context, iCheckPlayPre);
            } else {
                iCheckPlayPre.onClickStartNew();
            }
        } else { // castable = false
            // resume
            if (seek_position > 0 && videoType != VideoType.LIVE) {
                showDialogContinuePre(context, iCheckPlayPre);
            } else {
                iCheckPlayPre.onClickStartNew();
            }
        }
    }

    /**
     * Each answer, dismissal included, sets isResum, so a later showDialog from playVideo is
     * skipped; continue and start-over are forwarded to the caller, dismissal is not.
     */
    private static void showDialogContinuePre(Context context, final ICheckPlayPre iCheckPlayPre) {
        CustomDialog.showDialogReplay(context, "", "続きから再生する", "最初から再生する",
                "前回見たところから再生しますか？", new CustomDialog.DialogAdvanceClickListener() {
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


    /**
     * Resume prompt for the playback path; it does nothing once isResum is set. Continue resumes
     * two seconds before the stored position and start-over uses 0; both send the ping, log the
     * play type (1 for continue, 0 for start over) and load on the receiver when the entry is
     * castable and a session is connected, else locally. Dismissal starts nothing.
     */
    private static void showDialog(final Context context, final String streamId, final int seek_position, final Intent intent, final ChromeCastManager chromeCastManager, final IPlayvideoStart iPlayvideoStart) {
        if (isResum) return;
        // The orientation is captured before the dialog opens, so the status bar is handled
        // according to the orientation at that moment.
        final int orientation = context.getResources().getConfiguration().orientation;
        CustomDialog.showDialogReplay(context, "", "続きから再生する", "最初から再生する",
                "前回見たところから再生しますか？", new CustomDialog.DialogAdvanceClickListener() {
                    @Override
                    public void confirm() {
                        isResum = true;
                        hiddenStatusBar(orientation, iPlayvideoStart);
                        sendPingVideo(context, streamId, String.valueOf(seek_position));
                        iPlayvideoStart.logVideoPlayType(1);

                        // e.g. a stored position of 120 gives 118 and 1 gives 0, so the head never
                        // goes below zero.
                        int playHeadTime = seek_position >= 2 ? seek_position - 2 : 0;//2s before
                        // Updates the shared customData built by the latest playVideo, the same
                        // object initCustomData received.
                        customData.setPlayHeadTime(playHeadTime);
                        intent.putExtra("playHeadTime", playHeadTime);

                        if (isCastable && chromeCastManager.hasConnectCast()) {
                            loadRemoteMedia(chromeCastManager, iPlayvideoStart, customData, playingCatchup);
                        } else {
                            iPlayvideoStart.loadVideoContent(intent);
                            TVerApplication.isBackFromPlayer = true;
                        }
                    }

                    @Override
                    public void cancel() {
                        isResum = true;
                        hiddenStatusBar(orientation, iPlayvideoStart);

                        sendPingVideo(context, streamId, String.valueOf(seek_position));

                        iPlayvideoStart.logVideoPlayType(0);

                        customData.setPlayHeadTime(0);
                        intent.putExtra("playHeadTime", 0);

                        if (isCastable && chromeCastManager.hasConnectCast()) {
                            loadRemoteMedia(chromeCastManager, iPlayvideoStart, customData, playingCatchup);
                        } else {
                            iPlayvideoStart.loadVideoContent(intent);
                            TVerApplication.isBackFromPlayer = true;
                        }
                    }

                    @Override
                    public void dissmiss() {
                        isResum = true;
                        hiddenStatusBar(orientation, iPlayvideoStart);
                    }
                }, true);
    }

    /**
     * Reports playback of streamId at the given position through the ping API, with the position
     * sent as a string.
     */
    private static void sendPingVideo(Context context, String streamId, String seek_position) {
        PingVideoPostApiRequest postBean = new PingVideoPostApiRequest(streamId);
        postBean.setPos(seek_position);
        new PingApiManager(context).sendRequest(postBean);
    }


    /**
     * Hands the payload and entry to the cast manager, then stops local playback so only the
     * receiver plays.
     */
    private static void loadRemoteMedia(ChromeCastManager chromeCastManager, IPlayvideoStart iPlayvideoStart, CustomData customData, Catchup playingCatchup) {
        chromeCastManager.loadRemoteMedia(true, customData, playingCatchup);
        iPlayvideoStart.stopLocalVideo();
    }

    /**
     * Only landscape hides the status bar; portrait leaves it unchanged.
     */
    private static void hiddenStatusBar(int orientation, IPlayvideoStart iPlayvideoStart) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iPlayvideoStart.hiddenStatusBar();
        }
    }

    /**
     * Offers to open the configured app site; cancel does nothing, so playback is simply
     * abandoned.
     */
    private static void showSelectDialog(final Context context, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showSelectDialog((Activity) context,
                "フジテレビのアプリをインストールするためにstoreに遷移しますか？",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        TverUtils.startWebviewBrowser((Activity) context, tverConfigLocalStorageManager.getCxAppSite());
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Notice for a non-castable entry while a session is connected. OK ends the session, then
     * prompts to resume when a stored position exists or starts locally otherwise; cancel keeps
     * the session and starts nothing.
     */
    private static void showNoCastDialog(final Context context, final Intent intent, final String streamId, final int seek_position, final ChromeCastManager chromeCastManager, final IPlayvideoStart iPlayvideoStart) {
        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル",
                "当コンテンツは\nキャスト非対応です。",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        CastContext.getSharedInstance(context).getSessionManager().endCurrentSession(true);
                        if (seek_position > 0) {
                            showDialog(context, streamId, seek_position, intent, chromeCastManager, iPlayvideoStart);
                        } else {
                            TVerApplication.isBackFromPlayer = true;
                            iPlayvideoStart.loadVideoContent(intent);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Pre-flight notice whose OK only forwards to the caller; the session itself is ended later by
     * playVideo while isShowCastDialogPre is still set.
     */
    private static void showNoCastDialogPre(Context context, final IConfirmEvent iConfirmEvent) {
        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル",
                "当コンテンツは\nキャスト非対応です。",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        iConfirmEvent.onClickConfirm();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * External-app form of the notice: OK ends the session and launches the app, and an exception
     * from either step falls back to the store dialog.
     */
    private static void showNoCastDialog(final Context context, final String cxWebViewUrl, final String cxWebViewChooser, final String cxApp, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル",
                "当コンテンツは\nキャスト非対応です。",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        try {
                            CastContext.getSharedInstance(context).getSessionManager().endCurrentSession(true);
                            TverUtils.startWebviewBrowser((Activity) context, cxWebViewUrl, cxWebViewChooser, cxApp);
                        } catch (Exception e) {
                            showSelectDialog(context, tverConfigLocalStorageManager);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Shown for castable entries that go to the external app: OK launches the app, with the store
     * dialog as the fallback when launching throws.
     */
    private static void showFodCastDialog(final Context context, final String cxWebViewUrl, final String cxWebViewChooser, final String cxApp, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showReplayDialog((Activity) context, "", "OK", "キャンセル",
                "キャストする場合、再生中に\nプレイヤーメニューから行ってください。",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        try {
                            TverUtils.startWebviewBrowser((Activity) context, cxWebViewUrl, cxWebViewChooser, cxApp);
                        } catch (Exception e) {
                            showSelectDialog(context, tverConfigLocalStorageManager);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Pre-flight check run before startVideo: returns true when playback can go ahead in-app,
     * false for a null entry or when a dialog or the external app has taken over. It resets
     * isShowCastDialogPre and updates playingCatchup, isCastable and TVerApplication.mylistId as
     * startVideo does. Entries whose type is not "catchup" always return true.
     */
    public static boolean checkStartVideo(Context context, Catchup catchup, final IConfirmEvent iConfirmEvent) {
        isShowCastDialogPre = false;
        if (catchup != null) {
            playingCatchup = catchup;
        } else {
            return false;
        }
        VideoType videoType = VideoType.VOD;
        String publisherId = catchup.getPublisherId();
        isCastable = catchup.getCast();
        if (catchup.getPlayer().equals("tverlive")) {
            videoType = isSimul ? VideoType.SIMUL_LIVE : VideoType.LIVE;
            // Live entries use the same fixed account string as startVideo.
            publisherId = "YOUR_BRIGHTCOVE_ACCOUNT_ID";
        }

        TVerApplication.mylistId = catchup.getMylistId();

        boolean valid = true;
        if (catchup.getType().equals("catchup")) {
            valid = checkPrePlayVideo(context, catchup.getService(), publisherId, isSimul ? simulHref : catchup.getHref(), videoType, iConfirmEvent, catchup);
        }
        return valid;
    }

    /**
     * Same routing as the external-app branch of prePlayVideo, but it always returns false after
     * handling it. For other entries, a non-castable one with a cast session connected shows the
     * notice, sets isShowCastDialogPre and returns false; everything else returns true.
     */
    private static boolean checkPrePlayVideo(Context context, String service, String publisherId, String href, VideoType videoType, final IConfirmEvent iConfirmEvent, Catchup catchup) {
        ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();
        if ("ts_cx".equals(service) && !VideoType.LIVE.equals(videoType) && catchup.isPlayerFODViewer()) {
            TverConfigLocalStorageManager tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(context);
            String cxApp = tverConfigLocalStorageManager.getCxApp();
            boolean isAppInstalled = TverUtils.isAppInstalled((Activity) context, cxApp);
            if (isAppInstalled) {
                // Built the same way as in prePlayVideo, so both paths launch the same URL.
                String cxWebViewUrl = "?siteid=tverapp://video.example" + href + "&epid=" + publisherId;
                if (isCastable) {
                    showFodCastDialog(context, cxWebViewUrl, "fujitv-foddoga", cxApp, tverConfigLocalStorageManager);
                } else if (chromeCastManager.hasConnectCast()) {
                    showNoCastDialog(context, cxWebViewUrl, "fujitv-foddoga", cxApp, tverConfigLocalStorageManager);
                } else {
                    try {
                        TverUtils.startWebviewBrowser((Activity) context, cxWebViewUrl, "fujitv-foddoga", cxApp);
                    } catch (Exception e) {
                        showSelectDialog(context, tverConfigLocalStorageManager);
                    }
                }
            } else {
                showSelectDialog(context, tverConfigLocalStorageManager);
            }
            return false;
        } else {
            if (!isCastable && chromeCastManager.hasConnectCast()) {
                isShowCastDialogPre = true;
                showNoCastDialogPre(context, iConfirmEvent);
                return false;
            } else {
                return true;
            }
        }
    }
}
