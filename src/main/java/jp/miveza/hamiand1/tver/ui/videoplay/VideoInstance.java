/*
 * Starts playback of a catchup or live item. The public startVideo overloads take a Catchup, send
 * an Adjust event and flatten the item into the protected startVideo. That method pings the play
 * API, logs analytics, records the item as watched and makes sure the player library is
 * initialised before calling prePlayVideo. prePlayVideo sends non-live ts_cx items to an external
 * app through a web-view launcher or dialogs, and passes everything else to playVideo. playVideo
 * picks account, policy key and channel by publisher, fills an Intent for VideoActivity and a
 * CustomData for casting, then plays locally, casts, or first asks whether to resume. The static
 * fields carry state from the latest start into these calls and into the dialog callbacks.
 */
package jp.miveza.hamiand1.tver.ui.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.cast.framework.CastContext;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Image;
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
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.top.home.TVerHomeFragment;
import jp.miveza.hamiand1.tver.ui.tutorial.TverApi;
import jp.miveza.hamiand1.util.TverUtils;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomDialog;

public class VideoInstance {

    /**
     * The item from the most recent startVideo call with a non-null catchup. playVideo and the
     * dialogs read its title and subtitle, and pass it to loadRemoteMedia.
     */
    private static Catchup playingCatchup;
    /**
     * Copied from the catchup's mylist id just before the flattened startVideo runs. playVideo
     * adds the mylist extras only when this is non-null and non-empty.
     */
    private static String mylist_id;
    /**
     * Taken from Catchup.getCast on every start. It decides between the cast-aware and local-only
     * branches in playVideo and prePlayVideo, and whether showDialog may send media to a connected
     * cast device.
     */
    private static boolean isCastable;
    /**
     * Rebuilt in each playVideo call and read later by showDialog's listeners, which set the start
     * position on it before casting.
     */
    private static CustomData customData;
    /**
     * True only during startVideoForSimul's nested call. Code that runs after that call returns
     * sees false.
     */
    private static boolean isSimul = false;
    /**
     * Replaces the catchup href as the playback href while isSimul is set. The value is kept after
     * the flag is cleared.
     */
    private static String simulHref;

    /**
     * Convenience overload with an empty start position and no opening ad.
     */
    public static void startVideo(Context context, Catchup catchup) {
        startVideo(context, catchup, "");
    }

    /**
     * The flag is raised before the shared path runs and cleared once it returns. While it is set,
     * live items become SIMUL_LIVE, simulHref is used instead of the catchup href, and the
     * analytics label changes.
     */
    public static void startVideoForSimul(Context context, Catchup catchup, String simulHref) {
        isSimul = true;
        VideoInstance.simulHref = simulHref;
        startVideo(context, catchup, "");
        isSimul = false;
    }

    /**
     * Starts from the beginning, with openAD forwarded as the preroll flag.
     */
    public static void startVideo(Context context, Catchup catchup, boolean openAD) {
        startVideo(context, catchup, "", openAD);
    }

    /**
     * pos is a start second as text. It travels to playVideo as playHeadTime and is used only if
     * it parses as an integer.
     */
    public static void startVideo(Context context, Catchup catchup, String pos) {
        startVideo(context, catchup, pos, false);
    }

    /**
     * A null catchup returns at once and leaves playingCatchup unchanged. Otherwise the catchup is
     * remembered before any other step runs.
     */
    public static void startVideo(Context context, Catchup catchup, String pos, boolean openAD) {
        if (catchup != null) {
            playingCatchup = catchup;
        } else {
            return;
        }

        VideoType videoType = VideoType.VOD;

        // Starts as the catchup's publisher id. The live branch below may override it, and
        // playVideo later matches it against the known publisher constants.
        String publisherId = catchup.getPublisherId();
        String posterImgUrl = "";
        // The poster is the large URL of the first image. With no images, an empty string is
        // passed on.
        if (catchup.getImages().size() > 0) {
            posterImgUrl = ((Image) catchup.getImages().get(0)).getLarge();
        }

        isCastable = catchup.getCast();

        // Stays null for ordinary VOD. When it is set, it becomes the videoId argument of the
        // flattened call, not its videoRefId.
        String videoRefId = null;

        // Items with the "tverlive" player play as LIVE, or as SIMUL_LIVE during a simul start.
        // They are addressed by reference id under a fixed publisher id string instead of the
        // catchup's own.
        if (catchup.getPlayer().equals("tverlive")) {
            videoType = VideoType.LIVE;
            if (isSimul) {
                videoType = VideoType.SIMUL_LIVE;
            }
            videoRefId = catchup.getReferenceId();
            publisherId = "YOUR_BRIGHTCOVE_ACCOUNT_ID";
        }

        // These two services are also addressed by reference id even when they are not live.
        if (catchup.getService().equals("ts_tx")
                || catchup.getService().equals("ts_gorin")) {
            videoRefId = catchup.getReferenceId();
        }

        // Every non-null catchup sends this Adjust event, even if it is not of type "catchup" and
        // so never reaches playback. Each value goes out as both a callback and a partner
        // parameter, and the genre fields are always empty.
        AdjustEvent adjustEvent = new AdjustEvent("zgjolg");
        adjustEvent.addCallbackParameter("uuid", Utils.getUUID());
        adjustEvent.addCallbackParameter("prgm_id", catchup.getProgramId());
        adjustEvent.addPartnerParameter("prgm_id", catchup.getProgramId());
        adjustEvent.addCallbackParameter("prgm_name", catchup.getTitle());
        adjustEvent.addPartnerParameter("prgm_name", catchup.getTitle());
        adjustEvent.addCallbackParameter("genre_id", "");
        adjustEvent.addPartnerParameter("genre_id", "");
        adjustEvent.addCallbackParameter("genre_name", "");
        adjustEvent.addPartnerParameter("genre_name", "");
        // The length field carries the saved position that TverUtils.getPosition returns for this
        // reference id and video id, converted to text.
        adjustEvent.addCallbackParameter("prgm_length", "" + TverUtils.getPosition(context, catchup.getReferenceId(), videoRefId));
        adjustEvent.addPartnerParameter("prgm_length", "" + TverUtils.getPosition(context, catchup.getReferenceId(), videoRefId));
        Adjust.trackEvent(adjustEvent);

        // The application-wide mylist id is updated for every non-null catchup, before the type
        // check.
        TVerApplication.mylistId = catchup.getMylistId();
        // Only items of type "catchup" continue. Others stop after the tracking above. The call
        // always uses MainTabActivity.mainTabActivity as its context, not the caller's context.
        // The title passed on is title plus subtitle, or null if either is null. A missing ext
        // gives no scene share and an empty ad config id. pos becomes playHeadTime and openAD
        // becomes prerollEnabled.
        if (catchup.getType().equals("catchup")) {
            new VideoActivity().setPlayingCatchup(catchup);
            mylist_id = catchup.getMylistId();
            startVideo(MainTabActivity.mainTabActivity,
                    catchup.getPos(),
                    videoRefId,
                    catchup.getService(),
                    publisherId,
                    catchup.getMylistId(),
                    catchup.getReferenceId(),
                    catchup.getCatchupId(),
                    isSimul ? simulHref : catchup.getHref(),
                    posterImgUrl,
                    catchup.getMedia(),
                    catchup.getTitle() != null && catchup.getSubtitle() != null ? catchup.getTitle() + catchup.getSubtitle() : null,
                    catchup.getSubtitle(),
                    catchup.getDefaultImageUrl(),
                    catchup.getExt() == null ? false : catchup.getExt().isAllowSceneShare(),
                    pos, openAD, videoType,
                    catchup.getExt() == null ? "" : catchup.getExt().getAdconfigId());
        }
    }

    /**
     * Runs the side effects shared by every start, then routes to prePlayVideo. The route is
     * direct once the player library is initialised, or runs from the library's init callback
     * otherwise. The context is cast to Activity for analytics and VR tracking, so it must be an
     * Activity.
     */
    protected static void startVideo(Context context,
                                     String pos,
                                     String videoId,
                                     String service,
                                     String publisherId,
                                     String programId,
                                     String videoRefId,
                                     String catchupId,
                                     String href,
                                     String posterImgUrl,
                                     String media,
                                     String videoTitle,
                                     String videoSubTitle,
                                     String categoryImgUrl,
                                     boolean allowSceneShare,
                                     String playHeadTime,
                                     boolean prerollEnabled,
                                     VideoType videoType,
                                     String adConfigId) {

        //現在の再生回数を保持
        TverPreference.saveVideoPlayCount();

        // Reports the play to the ping API with the catchup id and list position before anything
        // is shown.
        PingVideoPostApiRequest request = new PingVideoPostApiRequest(catchupId);
        request.setPos(pos);
        PingApiManager pingApiManager = new PingApiManager(context);
        pingApiManager.sendRequest(request);
        // Analytics is skipped when media is null. During a simul start, every item shares one
        // label. Otherwise the label joins media and catchup id; for example, media "tv" and
        // catchup "c1" give "再生ボタン-tv-c1".
        if (media != null) {
            // 同時配信は別ボタン扱い
            String label = isSimul ? "同時配信再生ボタン" : "再生ボタン-" + media + "-" + catchupId;
            GoogleAnalyticsEvent.getInstance().analyticsEvent((Activity) context, "再生ボタンタップ", label, videoTitle);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent((Activity) context,
                    "channeldetail_deliver_play_click",
                    "再生ボタンタップ",
                    label,
                    videoTitle,
                    "");
        }

        // For these services the player is addressed only by videoId, so the reference id is
        // dropped. That also means no resumeId is sent later.
        if (service.equals("tverlive") || service.equals("ts_tx")) {
            videoRefId = null;
        }

        // データベースに視聴済みエピソードIDを保存
        PlayHistoryDbManager playHistoryDbManager = new PlayHistoryDbManager(context);
        // Only a non-null catchup id is written to the watched-episode table.
        if (catchupId != null) {
            playHistoryDbManager.saveWatchedCatchup(catchupId);
        }

        // A final copy for the anonymous callback, because videoRefId was reassigned above and
        // cannot be captured directly.
        final String refId = videoRefId;

        // With the player ready, VR tracking is started only if an earlier attempt has not
        // succeeded, and playback does not wait for it.
        if (TVerApplication.videoInit) {
            if (!TVerApplication.videoVrTrack) {
                BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                    @Override
                    public void onResult(boolean result) {
                        TVerApplication.videoVrTrack = result;
                    }
                });
            }
            prePlayVideo(context, pos, videoId, service, publisherId, programId, catchupId, href, posterImgUrl, allowSceneShare, playHeadTime, prerollEnabled, videoType, videoRefId, adConfigId);
        } else {
            // Otherwise the player is initialised first. Its callback stores the result, always
            // starts VR tracking, and then continues to prePlayVideo whether or not init
            // succeeded.
            TVerApplication.initBCVideoPlayer(new BCVideoPlayerManager.OnCompletionListener() {
                @Override
                public void onResult(boolean result) {
                    TVerApplication.videoInit = result;
                    BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                        @Override
                        public void onResult(boolean result) {
                            TVerApplication.videoVrTrack = result;
                        }
                    });

                    prePlayVideo(context, pos, videoId, service, publisherId, programId, catchupId, href, posterImgUrl, allowSceneShare, playHeadTime, prerollEnabled, videoType, refId, adConfigId);
                }
            });
        }
    }

    /**
     * Splits off non-live ts_cx items, which are opened in an external app rather than the in-app
     * player. Every other item goes straight to playVideo.
     */
    private static void prePlayVideo(Context context,
                                     String pos,
                                     String videoId,
                                     String service,
                                     String publisherId,
                                     String programId,
                                     String catchupId,
                                     String href,
                                     String posterImgUrl,
                                     boolean allowSceneShare,
                                     String playHeadTime,
                                     boolean prerollEnabled,
                                     VideoType videoType,
                                     String videoRefId,
                                     String adConfigId) {

        // Live and simul-live ts_cx items skip this branch and play in-app like other services.
        if ("ts_cx".equals(service) && !VideoType.LIVE.equals(videoType) && !VideoType.SIMUL_LIVE.equals(videoType)) {
            TverConfigLocalStorageManager tverConfigLocalStorageManager = TverConfigLocalStorageManager.getInstance(context);
            String buildConfig = "fujitv-foddoga";
            // The external app's package name comes from stored config. If it is not installed,
            // the user is offered the store page instead.
            String cxApp = tverConfigLocalStorageManager.getCxApp();
            if (TverUtils.isAppInstalled((Activity) context, cxApp)) {
                // The launch URL is a query string built from the item href and the publisher id.
                // The order of checks below is castable first, then a connected cast session, then
                // a direct launch.
                String cxWebUrl = "?siteid=tverapp://renmeto.jp" + href + "&epid=" + publisherId;
                ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();
                if (isCastable) {
                    showFodCastDialog(context, cxWebUrl, buildConfig, cxApp, tverConfigLocalStorageManager);
                } else if (chromeCastManager.hasConnectCast()) {
                    showNoCastDialog(context, cxWebUrl, buildConfig, cxApp, tverConfigLocalStorageManager);
                } else {
                    // If the direct launch throws, the user falls back to the same install prompt
                    // used when the app is missing.
                    try {
                        TverUtils.startWebviewBrowser((Activity) context, cxWebUrl, buildConfig, cxApp);
                    } catch (Exception e) {
                        showSelectDialog(context, tverConfigLocalStorageManager);
                    }
                }
            } else {
                showSelectDialog(context, tverConfigLocalStorageManager);
            }
        } else {
            playVideo(context, pos, service, catchupId, videoId, videoRefId, publisherId, programId, allowSceneShare, playHeadTime, prerollEnabled, videoType, adConfigId,href,posterImgUrl);
        }
    }

    /**
     * Builds everything the player needs and chooses the start: cast device or VideoActivity, from
     * a given second, from the saved position, or from zero.
     */
    private static void playVideo(Context context,
                                  String pos,
                                  String service,
                                  String catchupId,
                                  String videoId,
                                  String videoRefId,
                                  String publisherId,
                                  String programId,
                                  boolean allowSceneShare,
                                  String playHeadTime,
                                  boolean prerollEnabled,
                                  VideoType videoType,
                                  String adConfigId,
                                  String href,
                                  String posterImgUrl) {

        // Defaults used when the settings storage is unavailable. CustomData also receives them in
        // that case.
        Integer genderCode = 0;
        String birthYyyymm = "";
        String postCode = "";
        String prefCode = "";
        String cityCode = "";
        String tverIuId = "";

        ChromeCastManager chromeCastManager = TVerApplication.getChromeCastManager();

        String accountId;
        String policyKey;
        String channelId;

        // Each known publisher id selects its own account, policy key and channel. The second TBS
        // id keeps the first id's channel but uses its own policy key. The ts_cx service never
        // matches the RUSSIA entry and is the only one that matches the CX entry. Any id left
        // unmatched is used as the account id with the EX key and channel.
        if (publisherId.equals(CommonConst.NTV_PUBLISHER_ID)) {
            accountId = CommonConst.NTV_PUBLISHER_ID;
            policyKey = CommonConst.NTV_POLICY_KEY;
            channelId = CommonConst.NTV_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.TBS_PUBLISHER_ID)) {
            accountId = CommonConst.TBS_PUBLISHER_ID;
            policyKey = CommonConst.TBS_POLICY_KEY;
            channelId = CommonConst.TBS_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.TBS_PUBLISHER_ID2)) {
            accountId = CommonConst.TBS_PUBLISHER_ID2;
            policyKey = CommonConst.TBS_POLICY_KEY2;
            channelId = CommonConst.TBS_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.TX_PUBLISHER_ID)) {
            accountId = CommonConst.TX_PUBLISHER_ID;
            policyKey = CommonConst.TX_POLICY_KEY;
            channelId = CommonConst.TX_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.MBS_PUBLISHER_ID)) {
            accountId = CommonConst.MBS_PUBLISHER_ID;
            policyKey = CommonConst.MBS_POLICY_KEY;
            channelId = CommonConst.MBS_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.ABC_PUBLISHER_ID)) {
            accountId = CommonConst.ABC_PUBLISHER_ID;
            policyKey = CommonConst.ABC_POLICY_KEY;
            channelId = CommonConst.ABC_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.TVO_PUBLISHER_ID)) {
            accountId = CommonConst.TVO_PUBLISHER_ID;
            policyKey = CommonConst.TVO_POLICY_KEY;
            channelId = CommonConst.TVO_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.YTV_PUBLISHER_ID)) {
            accountId = CommonConst.YTV_PUBLISHER_ID;
            policyKey = CommonConst.YTV_POLICY_KEY;
            channelId = CommonConst.YTV_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.RUSSIA_PUBLISHER_ID) && !service.equals("ts_cx")) {
            accountId = CommonConst.RUSSIA_PUBLISHER_ID;
            policyKey = CommonConst.RUSSIA_POLICY_KEY;
            channelId = CommonConst.RUSSIA_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.KTV_PUBLISHER_ID)) {
            accountId = CommonConst.KTV_PUBLISHER_ID;
            policyKey = CommonConst.KTV_POLICY_KEY;
            channelId = CommonConst.KTV_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.NHK_PUBLISHER_ID)) {
            accountId = CommonConst.NHK_PUBLISHER_ID;
            policyKey = CommonConst.NHK_POLICY_KEY;
            channelId = CommonConst.NHK_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.GORIN_PUBLISHER_ID)) {
            accountId = CommonConst.GORIN_PUBLISHER_ID;
            policyKey = CommonConst.GORIN_POLICY_KEY;
            channelId = CommonConst.GORIN_CHANNEL_ID;
        } else if (publisherId.equals(CommonConst.CX_PUBLISHER_ID) && service.equals("ts_cx")) {
            accountId = CommonConst.CX_PUBLISHER_ID;
            policyKey = CommonConst.CX_POLICY_KEY;
            channelId = CommonConst.CX_CHANNEL_ID;
        } else { // EX
            accountId = publisherId;
            policyKey = CommonConst.EX_POLICY_KEY;
            channelId = CommonConst.EX_CHANNEL_ID;
        }

        // Marks the home tab for reload once the user comes back.
        TVerHomeFragment.IS_HOME_NEED_REFRESH = true;

        Intent intent = new Intent();
        SettingLocalStorageManager localStorageManager = SettingLocalStorageManager.getInstance(context);

        intent.setClass(context, VideoActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("policyKey", policyKey);
        intent.putExtra("posterImgUrl", posterImgUrl);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoRefId", videoRefId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("channelId", channelId);
        intent.putExtra("autoPlay", true);
        intent.putExtra("adEnabled", true);
        // The resume key is the reference id, so it is null for the services whose reference id
        // was cleared earlier.
        intent.putExtra("resumeId", videoRefId);
        intent.putExtra("prerollEnabled", prerollEnabled);
        intent.putExtra("adConfigId", adConfigId);
        intent.putExtra("castButton", isCastable);
        intent.putExtra("href", href);

        // Questionnaire values are always sent as strings. A missing value, or missing storage,
        // becomes "", and the gender code is converted to text.
        if (localStorageManager != null) {
            genderCode = localStorageManager.getQuestionnaireGenderCode();
            birthYyyymm = localStorageManager.getQuestionnaireBirth();
            postCode = localStorageManager.getQuestionnairePostCode();
            prefCode = localStorageManager.getQuestionnairePrefCode();
            cityCode = localStorageManager.getQuestionnaireCityCode();
            tverIuId = localStorageManager.getQuestionnaireIuid();

            intent.putExtra("genderCode", genderCode != null ? "" + genderCode : "");
            intent.putExtra("birthYyyymm", birthYyyymm != null ? birthYyyymm : "");
            intent.putExtra("postCode", postCode != null ? postCode : "");
            intent.putExtra("prefCode", prefCode != null ? prefCode : "");
            intent.putExtra("cityCode", cityCode != null ? cityCode : "");
            intent.putExtra("tverIuId", tverIuId != null ? tverIuId : "");
        } else {
            intent.putExtra("genderCode", "");
            intent.putExtra("birthYyyymm", "");
            intent.putExtra("postCode", "");
            intent.putExtra("prefCode", "");
            intent.putExtra("cityCode", "");
            intent.putExtra("tverIuId", "");
        }

        // The scene-share extra is present only when sharing is allowed. Otherwise it is left out.
        if (allowSceneShare) {
            intent.putExtra("sceneShareEnabled", allowSceneShare);
        }

        // During a simul start, the href is also given to the player as the episode API endpoint.
        if (isSimul) {
            intent.putExtra("episodeApiEndpoint", href);
        }

        // The mylist extras need a non-empty mylist_id from the latest start and read the access
        // token from settings storage.
        if (mylist_id != null && !mylist_id.equals("")) {
            intent.putExtra("mylistApiEndpoint", TverApi.MYLIST);
            intent.putExtra("mylistApiToken", localStorageManager.getTverApiAccessToken());
            intent.putExtra("programId", programId);
        }

        // CustomData gets a usable id even for VOD items that have only a reference id.
        String videoId1 = videoId;
        if (videoId == null && videoRefId != null) {
            videoId1 = videoRefId;
        }
        // The saved position in seconds. A non-zero value triggers the resume prompt where that
        // prompt applies.
        int position = TverUtils.getPosition(context, videoRefId, videoId);

        // CustomData receives this type as a string.
        VideoType videoType1 = videoType;

        if (videoType.equals("vod")) {
            videoType1 = VideoType.VOD;
        } else if (videoType.equals("live")) {
            videoType1 = VideoType.LIVE;
        }

        // Only a playHeadTime that parses as an integer is kept. "30" stays "30", while "" or null
        // becomes null, because the parse throws and the exception is swallowed.
        String startPlayHeadTime = null;
        try {
            Integer.valueOf(playHeadTime);
            startPlayHeadTime = playHeadTime;
        } catch (Exception e) {
        }

        // The session id is left empty if reading it throws.
        String castSessionId = "";
        try {
            castSessionId = chromeCastManager.getCastSessionId();
        } catch (Exception e) {
        }

        String videoTitle = "";
        String videoSubtitle = "";

        // Title and subtitle come from the most recently started catchup, not from this method's
        // arguments.
        if (playingCatchup != null) {
            videoTitle = playingCatchup.getTitle();
            videoSubtitle = playingCatchup.getSubtitle();
        }

        // Stored in the static field so the resume dialog's listeners can adjust the start
        // position before casting.
        customData = new CustomData(accountId, policyKey, videoId, videoType1.toString(), channelId, genderCode != null ? "" + genderCode : "", birthYyyymm, postCode, prefCode, cityCode, "", videoRefId, adConfigId, position, videoId1, castSessionId, href,posterImgUrl,videoTitle,videoSubtitle);

        // Castable content with an explicit start second begins 2 s earlier, never below 0, as a
        // SHARE start, e.g. "30" plays from 28. It goes to the cast device when one is connected, otherwise to
        // VideoActivity. Without a start second, a saved position opens the resume dialog.
        if (isCastable) {
            if (startPlayHeadTime != null && startPlayHeadTime.length() > 0 && Integer.valueOf(startPlayHeadTime) > 0) {
                customData.setPlayHeadTime(Math.max(0, Integer.valueOf(startPlayHeadTime) - 2));
                intent.putExtra("playHeadTime", Math.max(0, Integer.valueOf(startPlayHeadTime) - 2));
                intent.putExtra("playbackStartType", PlaybackStartType.SHARE);

                if (chromeCastManager.hasConnectCast()) {
                    chromeCastManager.loadRemoteMedia(true, customData, playingCatchup);
                } else {
                    context.startActivity(intent);
                    TVerApplication.isBackFromPlayer = true;
                }
            } else {
                // 再生開始ダイアログ
                if (position != 0) {
                    // The resume dialog itself decides between cast and local playback once the
                    // user answers.
                    showDialog(context, position, intent, chromeCastManager);
                } else {
                    if (chromeCastManager.hasConnectCast()) {
                        chromeCastManager.loadRemoteMedia(true, customData, playingCatchup);
                    } else {
                        context.startActivity(intent);
                        TVerApplication.isBackFromPlayer = true;
                    }
                }
            }
        } else {
            // Items that are not castable ignore any given start second. VOD with a saved position
            // asks about resuming, while live and simul-live items skip the question.
            if (position != 0 && (videoType1 != VideoType.LIVE && videoType1 != VideoType.SIMUL_LIVE)) {
                showDialog(context, position, intent, chromeCastManager);
                return;
            }
            // With a cast session connected, the user is first told the item cannot be cast.
            // Nothing plays unless they confirm.
            if (chromeCastManager.hasConnectCast()) {
                showNoCastDialog(context, intent, position, chromeCastManager);
            } else {
                context.startActivity(intent);
                TVerApplication.isBackFromPlayer = true;
            }
        }

    }

    /**
     * Confirm resumes two seconds before the saved position, with a floor of zero. For example,
     * 100 gives 98 and 1 gives 0. Cancel starts from 0. Either answer writes the start position to
     * both CustomData and the Intent before playing.
     */
    private static void showDialog(Context context, int position, Intent intent, ChromeCastManager chromeCastManager) {
        CustomDialog.showReplayDialog(context, "", "続きから再生する", "最初から再生する", "前回見たところから再生しますか？", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                int playHeadTime = 0;
                // 2秒前から再生
                if (position >= 2) {
                    playHeadTime = position - 2;
                }
                customData.setPlayHeadTime(playHeadTime);
                intent.putExtra("playHeadTime", playHeadTime);
                // Media goes to the cast device only for castable items with a connected session.
                // Otherwise VideoActivity is started.
                if (isCastable && chromeCastManager.hasConnectCast()) {
                    chromeCastManager.loadRemoteMedia(true, customData, playingCatchup);
                } else {
                    context.startActivity(intent);
                    TVerApplication.isBackFromPlayer = true;
                }
            }

            @Override
            public void cancel() {
                customData.setPlayHeadTime(0);
                intent.putExtra("playHeadTime", 0);
                if (isCastable && chromeCastManager.hasConnectCast()) {
                    chromeCastManager.loadRemoteMedia(true, customData, playingCatchup);
                } else {
                    context.startActivity(intent);
                    TVerApplication.isBackFromPlayer = true;
                }
            }
        });
    }

    /**
     * Confirm opens the install page whose address is read from stored config. Cancel leaves the
     * user where they are.
     */
    private static void showSelectDialog(final Context context, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showSelectDialog((Activity) context, "フジテレビのアプリをインストールするためにstoreに遷移しますか？", new CustomDialog.DialogClickListener() {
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
     * Used for items that cannot be cast while a cast session is connected. Confirm ends the
     * current session and then follows the usual local path. Cancel starts nothing.
     */
    private static void showNoCastDialog(Context context, final Intent intent, final int position, final ChromeCastManager chromeCastManager) {
        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル", "当コンテンツは\nキャスト非対応です。", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                CastContext mCastContext = CastContext.getSharedInstance(context);
                mCastContext.getSessionManager().endCurrentSession(true);
                // A saved position still goes through the resume prompt. Because this path is
                // reached only for items that are not castable, that prompt then starts
                // VideoActivity.
                if (position != 0) {
                    showDialog(context, position, intent, chromeCastManager);
                } else {
                    context.startActivity(intent);
                    TVerApplication.isBackFromPlayer = true;
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Variant for the external-app route. Confirm ends the cast session and launches the app,
     * falling back to the install prompt if anything in that sequence throws.
     */
    private static void showNoCastDialog(final Context context, final String cxWebUrl, final String buildConfig, final String cxApp, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showReplayDialog(context, "", "OK", "キャンセル", "当コンテンツは\nキャスト非対応です。", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                try {
                    CastContext mCastContext = CastContext.getSharedInstance(context);
                    mCastContext.getSessionManager().endCurrentSession(true);
                    TverUtils.startWebviewBrowser((Activity) context, cxWebUrl, buildConfig, cxApp);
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
     * Shown for castable ts_cx items before launching the external app. Confirm launches the app,
     * and a failed launch leads to the install prompt. Cancel does nothing.
     */
    private static void showFodCastDialog(final Context context, final String cxWebUrl, final String buildConfig, final String cxApp, final TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        CustomDialog.showReplayDialog((Activity) context, "", "OK", "キャンセル", "キャストする場合、再生中に\nプレイヤーメニューから行ってください。", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                try {
                    TverUtils.startWebviewBrowser((Activity) context, cxWebUrl, buildConfig, cxApp);
                } catch (Exception e) {
                    showSelectDialog(context, tverConfigLocalStorageManager);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }
}
