/*
 * Runs video playback with a Brightcove ExoPlayer view, a custom controller and IMA ads, and
 * reports video and ad events to one listener. The views are built in onCreateView, so
 * loadVideo(Bundle) must come after it. getPlayerParameter checks the parameters, and startup
 * fetches the channel's AppConfig, downloading an external one when needed. The private loadVideo
 * then finds the video and may replace its cue points from a VMAP document, and startupVideo
 * adjusts cue points and live source URLs before adding the video to the view. From then on every
 * emitter event reaches processEvent, which turns cue points into ad requests built from channel-
 * and ad-type-specific URL templates, sends VR beacons, saves resume positions and loads a rear
 * bumper video after the main one. Play flags sit in a serializable InstanceState that onPause and
 * onResume use to stop and restart video or ads, while seek, beacon and live flags are plain
 * fields reset by initFlags.
 */
package jp.co.zenneno.videoplayerlib.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.os.LocaleListCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.ima.GoogleIMAVideoAdPlayer;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.render.TrackSelectorHelper;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.R;
import jp.co.zenneno.videoplayerlib.listener.BCPlayerEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoEventListener;
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener;
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType;
import jp.co.zenneno.videoplayerlib.model.AdInfo;
import jp.co.zenneno.videoplayerlib.model.AdType;
import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.model.BCAdEvent;
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent;
import jp.co.zenneno.videoplayerlib.model.ChannelId;
import jp.co.zenneno.videoplayerlib.model.ErrorCode;
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType;
import jp.co.zenneno.videoplayerlib.model.QualityType;
import jp.co.zenneno.videoplayerlib.model.ShareType;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoInfo;
import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.co.zenneno.videoplayerlib.queue.QueueManager;
import jp.co.zenneno.videoplayerlib.queue.job.FrequencyCappingDeletePastTermJob;
import jp.co.zenneno.videoplayerlib.queue.job.FrequencyCappingUpdateJob;
import jp.co.zenneno.videoplayerlib.task.GetAdvertisingInfoTask;
import jp.co.zenneno.videoplayerlib.task.LoadExternalAppConfigXmlTask;
import jp.co.zenneno.videoplayerlib.task.LoadVmapXmlTask;
import jp.co.zenneno.videoplayerlib.task.RegisterMylistTask;
import jp.co.zenneno.videoplayerlib.util.DateUtil;
import jp.co.zenneno.videoplayerlib.util.ResumeManager;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.zenneno.videoplayerlib.util.VmapUtil;
import jp.co.zenneno.videoplayerlib.util.VrTrackingHelper;
import jp.co.zenneno.videoplayerlib.view.BCVideoController;
import jp.co.zenneno.videoplayerlib.view.LoadingView;
import jp.co.cylaro.interactive.VrInteractiveTracking;

/**
 * Registered in initView as the listener for every event of the video view's emitter, so
 * processEvent sees player, cue point and ad events; as the settings listener it receives onSelect
 * and onClose from the PlayerSettingsFragment that showPlayerSettings opens.
 */
public class BCVideoPlayerFragment extends Fragment implements EventListener, PlayerSettingsFragment.PlayerSettingsEventListener {
    /**
     * Bundle keys read by getPlayerParameter. A bundle is accepted only with a channel id and
     * either a Video object or an account id, a policy key and a video id or reference id;
     * otherwise loadVideo reports SYSTEM_ERROR.
     */
    public static final String PARAM_ACCOUNT_ID = "accountId";
    public static final String PARAM_POLICY_KEY = "policyKey";
    public static final String PARAM_VIDEO_ID = "videoId";
    public static final String PARAM_VIDEO_REF_ID = "videoRefId";
    public static final String PARAM_VIDEO = "video";
    public static final String PARAM_VIDEO_TYPE = "videoType";
    public static final String PARAM_CHANNEL_ID = "channelId";
    public static final String PARAM_AUTO_PLAY = "autoPlay";
    public static final String PARAM_AD_ENABLED = "adEnabled";
    public static final String PARAM_LOW_BITRATE_MODE = "lowBitrateMode";
    public static final String PARAM_PLAY_HEADTIME = "playHeadTime";
    public static final String PARAM_PREROLL_ENABLED = "prerollEnabled";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_RESUME_ID = "resumeId";
    public static final String PARAM_MYLIST_API_ENDPOINT = "mylistApiEndpoint";
    public static final String PARAM_MYLIST_API_TOKEN = "mylistApiToken";
    public static final String PARAM_PROGRAM_ID = "programId";
    public static final String PARAM_PLAYBACK_START_TYPE = "playbackStartType";
    public static final String PARAM_SCENE_SHARE_ENABLED = "sceneShareEnabled";
    public static final String PARAM_GENDER_CODE = "genderCode";
    public static final String PARAM_BIRTH_YYYY_MM = "birthYyyymm";
    public static final String PARAM_POSTCODE = "postCode";
    public static final String PARAM_PREFCODE = "prefCode";
    public static final String PARAM_CITYCODE = "cityCode";
    public static final String PARAM_GROSS_AUDIENCE = "grossAueience";
    public static final String PARAM_TVER_IUID = "tverIuId";
    public static final String PARAM_AD_CONFIG_ID = "adConfigId";

    /**
     * Kilobits per second for the low quality cap when the config gives no positive value;
     * switchVideoQuality multiplies by 1000, so the player gets 600000 bps.
     */
    private static final int DEFAULT_MAX_BITRATE = 600;

    /**
     * Milliseconds between the COMPLETED handler marking the play completed and the COMPLETED
     * video event going to the listener.
     */
    private static final int DELAY_FOR_SHOW_COMPLETED = 1500; // ms
    /**
     * Seconds per ad for pod duration placeholders: with no duration in the cue point metadata, a
     * pod of 4 ads gets 4 * 30 = 120.
     */
    private static final int DEFAULT_POD_DUR = 30;
    /**
     * Written into advertising id placeholders in place of the id when the user has limited ad
     * tracking.
     */
    private static final String ADVERTISING_ID_OPTOUT = "optout";

    /**
     * Bundle key under which onSaveInstanceState stores the InstanceState that onCreate reads
     * back.
     */
    private static final String KEY_INSTANCE_STATE = "instance_state";

    /**
     * Cue point type compared case-insensitively by isCuePointTypeAd; only cue points of this type
     * become ad requests.
     */
    private static final String BC_CUEPOINT_TYPE_AD = "ad";
    private static final String BC_CUEPOINT_KEY_NAME = "name";
    /**
     * getPositionTypeByName upper-cases a cue point's name and tests these as prefixes, so a name
     * of "pre-roll-2" counts as BEFORE.
     */
    private static final String BC_CUEPOINT_NAME_PRE = "PRE-ROLL";
    private static final String BC_CUEPOINT_NAME_POST = "POST-ROLL";

    /**
     * Placeholder put into a follow-up ad request when the previous ad id is not known yet;
     * replaceRequestAdTagUrl later swaps its URL-encoded form for frequency capping ids or the
     * finished ad's id.
     */
    private static final String PRE_AD_CONTROL_KEY = "{adId}";
    /**
     * Language passed to the IMA SDK settings in initView.
     */
    private static final String BC_IMA_SDK_LANGUAGE = "ja";

    /**
     * SharedPreferences file and key that savePlayerSettings writes the controller volume to.
     */
    private static final String PREFERENCE_NAME = "bc_video_player_settings";
    private static final String PREFERENCE_KEY_VOLUME = "bc_video_player_settings_volume";

    /**
     * Playhead in milliseconds from which the PROGRESS handler switches the share button to scene
     * sharing, for VOD with sceneShareEnabled.
     */
    private static final int SCENE_SHARE_UNAVAILABLE_TIME = 60000; // ms

    /**
     * Fallback countdown format when the config has none; its one %d receives the remaining whole
     * seconds of the ad.
     */
    private static final String TEXT_FORMAT_AD_COUNTDOWN = "広告 %d秒";

    /**
     * Default source choice: among HLS sources only https URLs qualify, and the first whose
     * ext_x_version property is "4" wins, otherwise the first qualifying source. For https sources
     * with versions 3 then 4 the second is returned; a null result leaves the player's own choice
     * in place in the SELECT_SOURCE handler.
     */
    public static final OnSelectSourceListener DEFAULT_SELECT_SOURCE_LISTENER = new OnSelectSourceListener() {
        @Override
        public Source onSelectSource(Map<DeliveryType, SourceCollection> sourceCollectionMap) {
            if (sourceCollectionMap == null) {
                return null;
            }
            Source targetSource = null;
            Set<Map.Entry<DeliveryType, SourceCollection>> entrySet = sourceCollectionMap.entrySet();
            for (Map.Entry<DeliveryType, SourceCollection> entry : entrySet) {
                if (entry.getKey().equals(DeliveryType.HLS)) {
                    List<Source> sourceList = entry.getValue().getSources();
                    for (Source source : sourceList) {
                        if (source.getUrl().startsWith("https://")) {
                            Object value = source.getProperties().get("ext_x_version");
                            String version = value instanceof String ? (String) value : null;
                            // The break ends only the inner loop, but entries of other delivery
                            // types fail the HLS check, so the chosen source stays.
                            if (Util.stringEquals(version, "4", true)) {
                                targetSource = source;
                                break;
                            } else if (targetSource == null) {
                                // A source of another version is only a fallback and gives way to
                                // a later version-4 source.
                                targetSource = source;
                            }
                        }
                    }
                }
            }
            Util.dlog("* onSelectSource : " + targetSource);
            return targetSource;
        }
    };

    /**
     * Hook for choosing the playback source, called from the SELECT_SOURCE branch of processEvent
     * with the video's source collections; setSelectSourceListener replaces the default, and null
     * turns the override off.
     */
    public interface OnSelectSourceListener {
        Source onSelectSource(Map<DeliveryType, SourceCollection> sourceCollectionMap);
    }

    /**
     * Screen states that switchViewVisible turns into layout visibility and controller display.
     */
    private enum ViewType {
        SEAL_VIEWS,     // 黒背景＋動画背景しか見えていない状態
        STAND_BY,       // 待機状態(フルスクリーン)
        PLAYING_MOVIE,  // 動画を再生中
        PLAYING_AD,     // 広告を再生中
        PLAY_COMPLETED  // 動画が終了している
    }

    /**
     * Which video of the chain is loaded; complementCuePoint and the COMPLETED handler branch on
     * it to drop cue points and to decide whether a rear bumper follows.
     */
    private enum MovieType {
        MAIN,           // 本編
        REARBUMPER,     // リアバンパー
    }

    /**
     * Flags that outlive fragment recreation: onSaveInstanceState serializes this object and
     * onCreate restores it, but initFlags replaces it with a fresh one at each startup, so a
     * restored object only matters until the next load.
     */
    private static class InstanceState implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Channel config filled in startup; ad, bitrate, resume and beacon code read it, and
         * enabledAd treats null as ads off.
         */
        public AppConfig appConfig;
        /**
         * Set in onPause when video was playing, or by the ad-failure handler while in background,
         * and used by onResume, which restarts the video and clears it.
         */
        public boolean isPlayingVideo;  // 動画を再生していたか
        /**
         * True from AD_STARTED until DID_RESUME_CONTENT or DID_FAIL_TO_PLAY_AD; while set, it
         * blocks new ad requests, touch toggling and ads fired by a drag.
         */
        public boolean isPlayingAd;     // 広告を再生していたか
        public MovieType nowPlaying;    // 現在再生中の動画種別
        /**
         * Set when a post-roll request is built, so positions report the duration while the
         * post-roll plays and the COMPLETED handler knows the post-roll already ran.
         */
        public boolean donePlayPostRoll;// 事後広告を表示済みか
        /**
         * Set by startupVideo and cleared by the first PROGRESS event, which switches to the
         * playing view and seeks to the start position.
         */
        public boolean isFirstPlayVideo;// 動画の最初の再生か
        /**
         * Filled on AD_COMPLETED and cleared on PLAY and DID_RESUME_CONTENT; follow-up ad request
         * URLs carry it.
         */
        public String preAdId;          // 1つ前の広告のID(連続広告の場合)
        /**
         * Milliseconds, from the video's DURATION property and updated by VIDEO_DURATION_CHANGED;
         * resume saving, beacons and the SEEK_TO clamp read it.
         */
        public int videoDuration;
        /**
         * True while ad requests are out or an ad plays, so onPause does not store the content
         * position at an ad break as a resume point; cleared when content resumes or the ad fails.
         */
        private boolean noSaveResumeInfo;
        /**
         * Ad player position in milliseconds saved by onPause and sought to again by onResume.
         */
        public int adStopPosition;      // 広告停止位置(フォアグランド／バックグランド用)
        /**
         * Set at the first beacon position of PROGRESS, when START is sent; after it DID_PLAY
         * sends RESUME, and LEAVE is sent only while started and not completed.
         */
        public boolean isPlayStarted;
        /**
         * Set once the last video of the chain ends with its post-roll done; it stops LEAVE events
         * and the resume save in clearVideo.
         */
        public boolean isPlayCompleted;

        public InstanceState() {
            appConfig = null;
            isPlayingVideo = false;
            isPlayingAd = false;
            nowPlaying = MovieType.MAIN;
            donePlayPostRoll = false;
            isFirstPlayVideo = false;
            preAdId = null;
            videoDuration = 0;
            noSaveResumeInfo = false;
            adStopPosition = 0;
            isPlayStarted = false;
            isPlayCompleted = false;
        }
    }

    /**
     * Launch parameters copied from the Bundle plus audience attributes; the getters turn those
     * attributes into the forms substituted by makeVmapForCommonDb.
     */
    private static class PlayerParam {
        private static final String GENDER_CODE_MALE = "m";
        private static final String GENDER_CODE_FEMALE = "f";
        private static final String AGE_GROUP_TYPE_CHILD = "1"; // こども
        private static final String AGE_GROUP_TYPE_TEEN = "2"; // 学生(中高生)
        private static final String AGE_GROUP_TYPE_FM1 = "3"; // F1
        private static final String AGE_GROUP_TYPE_FM2 = "4"; // F2
        private static final String AGE_GROUP_TYPE_FM3 = "5"; // F3
        private static final String AGE_GROUP_TYPE_OTHER = "6"; // その他
        private static final String QUESTIONNAIRE_DTO_GENDER_CODE_MALE = "1"; // 男性
        private static final String QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE = "2"; // 女性

        public String accountId;
        public String policyKey;
        public String videoId;
        public String videoRefId;
        public Video video;
        public VideoType videoType;
        public String channelId;
        public boolean autoPlay;
        public boolean adEnabled;
        public QualityType qualityType;
        public int playHeadTime;
        public boolean prerollEnabled;
        public float volume;
        public String returnURL;
        public String resumeId;
        public String mylistApiEndpoint;
        public String mylistApiToken;
        public String programId;
        public PlaybackStartType playbackStartType;
        public boolean sceneShareEnabled;

        public String genderCode;
        public String birthYyyymm;
        public String postCode;
        public String prefCode;
        public String cityCode;
        public String grossAudience;
        public String tverIuId;
        public String adConfigId;

        /**
         * Maps "1" to "m" and "2" to "f"; any other or empty code gives "", which empties the
         * placeholder.
         */
        public String getGenderCode() {
            if (!TextUtils.isEmpty(genderCode) && (genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_MALE) || genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE))) {
                return genderCode.equals(QUESTIONNAIRE_DTO_GENDER_CODE_MALE) ? GENDER_CODE_MALE : GENDER_CODE_FEMALE;
            }
            return ("");
        }

        /**
         * Expects six digits yyyymm; "01" is appended to make a day, so a value ending in "05"
         * gives Calendar month 4 and day 1. An empty value gives "", while a shorter value or one
         * with non-digits makes substring or parseInt throw.
         */
        public String getAge() {
            if (TextUtils.isEmpty(birthYyyymm)) {
                return "";
            }
            String dateStr = birthYyyymm + "01";

            // 生年月日から現在の年齢を算出(Calendarの月は0始まり)
            return String.valueOf(getAge(
                    Integer.parseInt(dateStr.substring(0, 4)),
                    Integer.parseInt(dateStr.substring(4, 6)) - 1,
                    Integer.parseInt(dateStr.substring(6, 8))
            ));
        }

        /**
         * Counts completed years: the year difference, less one when today's day of year comes
         * before the birthday's day of year, so a May birthday checked in April gives the
         * difference minus one.
         */
        private int getAge(int year, int month, int day) {
            Calendar today = Calendar.getInstance();
            Calendar bday = Calendar.getInstance();
            bday.set(year, month, day);
            int age = today.get(Calendar.YEAR) - bday.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < bday.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        }

        /**
         * Buckets the age into "1" to "5" for ages 4-12, 13-19, 20-34, 35-49 and 50-79, and "6"
         * for every other age, under 4 included; an empty birth value gives "".
         */
        public String getAgeGroupType() {
            if (TextUtils.isEmpty(birthYyyymm)) {
                return "";
            }
            int age = Integer.parseInt(getAge());
            if (4 <= age && age <= 12) {
                // こども
                return AGE_GROUP_TYPE_CHILD;
            } else if (13 <= age && age <= 19) {
                // 学生(中高生)
                return AGE_GROUP_TYPE_TEEN;
            } else if (20 <= age && age <= 34) {
                // F1
                return AGE_GROUP_TYPE_FM1;
            } else if (35 <= age && age <= 49) {
                // F2
                return AGE_GROUP_TYPE_FM2;
            } else if (50 <= age && age <= 79) {
                // F3
                return AGE_GROUP_TYPE_FM3;
            } else {
                // その他
                return AGE_GROUP_TYPE_OTHER;
            }
        }

        /**
         * Keeps the raw text only when it reads as an integer of at least 1, so "3" stays "3"
         * while "0", "-2" or other text become "".
         */
        public String getGrossAudience() {
            Integer gaTemp = Util.toInteger(grossAudience, 10);
            if (gaTemp == null || gaTemp < 1) {
                return ("");
            }

            return grossAudience;
        }
    }

    /**
     * Per-video settings read from the video's custom fields by getVideoParameter; the field
     * holding it is null when the video has no custom fields, so every reader checks for null.
     */
    private static class VideoParam {
        /**
         * Id of a video loaded after the main video ends; a non-empty value also strips the main
         * video's post-rolls in complementCuePoint.
         */
        public String rearbumperVideoId;
        public String rearbumperVidoeRefId;
        public String adobeContentId;
        public String spotxPlaylistId;
        public String spotxProgramKeyInfo;
        public String adKey;
        public String liveAdBaseUri;
        /**
         * Overrides the config's live URL parameter template for this video.
         */
        public String liveUrlParams;
        public boolean vrTrackingEnabled;
        public String experimentName;
        public String subUrl;
        /**
         * Weights for picking between a live source URL and subUrl in getLiveUrl; 0 when the
         * custom field is absent.
         */
        public int mainRatio;
        public int subRatio;
    }

    /**
     * Mylist task whose result sets the controller's mylist button; a null result leaves the
     * button as it is.
     */
    private class RegisterMylistTaskImp extends RegisterMylistTask {
        @Override
        protected void onPostExecute(Boolean isMylisted) {
            if (isMylisted != null) {
                videoController.switchMylistButtonVisibility(isMylisted);
            }
        }
    }

    /**
     * Fetches the advertising id in the background; the result feeds ad and VMAP URLs built later,
     * and until it arrives advertisingId stays "" with tracking not limited. A null info sets
     * those same values.
     */
    private class GetAdvertisingInfoTaskImp extends GetAdvertisingInfoTask {
        @Override
        protected void onPostExecute(AdvertisingIdClient.Info info) {
            if (info != null) {
                isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                advertisingId = info.getId();
            } else {
                isLimitAdTrackingEnabled = false;
                advertisingId = "";
            }
            Util.dlog("** Advertising ID = " + advertisingId + ", limit = " + isLimitAdTrackingEnabled);
        }
    }

    /**
     * Replaced by initFlags on every startup and restored in onCreate after recreation.
     */
    private InstanceState state;
    private PlayerParam playerParam;
    private VideoParam videoParam;

    /**
     * Layouts toggled by switchViewVisible; decoyLayout hosts the IMA display container when
     * click-through is off.
     */
    private ViewGroup sealLayout;
    private ViewGroup adLayout;
    private ViewGroup decoyLayout;

    /**
     * IMA factory for settings, ad requests and display containers; googleIMAComponent binds IMA
     * to the video view and its emitter.
     */
    private ImaSdkFactory imaSdkFactory;
    private GoogleIMAComponent googleIMAComponent;
    private BrightcoveExoPlayerVideoView videoView;
    private BCVideoController videoController;
    private LoadingView loadingView;

    /**
     * Created in onCreate; the countdown timer posts its updates through it so they run on the
     * main thread.
     */
    private Handler handler;
    private boolean isSeeking;          // シーク(ドラッグ操作)中フラグ
    /**
     * Set when a drag of the seek bar ends and cleared by forward, rewind and a new drag; while
     * set, cue points crossed with a span of a second or more are cancelled, since onEndSeek fires
     * the one that counts.
     */
    private boolean isDidSeek;          // シーク直後
    private int seekStartPosition;      // シーク開始位置
    /**
     * Written by the SEEK_TO handler after clamping, so it holds the last seek target the player
     * received.
     */
    private int seekEndPosition;        // シーク終了位置
    /**
     * Resume key fallback, beacon content id and ad URL value: the reference id for most channels,
     * else the video id.
     */
    private String currentPlayingId;     // 再生中の動画ID
    private QualityType qualityType;    // 現在の画質選択情報
    private OnSelectSourceListener selectSourceListener;
    /**
     * Second of the last VR beacon; -1 means none, and seeks reset it so the same second can send
     * again.
     */
    private int previousSendingBeaconPosition;  // 最後にVRビーコンを送った再生位置
    private boolean didSendBeaconLastTime;      // 最後にVRビーコンを送った位置が終端
    /**
     * Live playhead second of the first live beacon; later live beacons report positions relative
     * to it.
     */
    private int livePlaybackStartPosition;      // LIVEの再生開始位置
    private boolean didSendVrStartBeacon;       // VR開始ビーコンを送ったか
    /**
     * Tracking limit and advertising id filled by GetAdvertisingInfoTaskImp; with the limit set,
     * many templates receive ADVERTISING_ID_OPTOUT instead of the id.
     */
    private boolean isLimitAdTrackingEnabled;   // 広告IDの制限状態
    private String advertisingId;               // 広告ID
    /**
     * Set in onStart when both accessibility and touch exploration are on; the controller then
     * stays shown and touches no longer toggle it.
     */
    boolean isAccessibilityEnabled;             // Accessibilityが有効か
    /**
     * In live playback the first ad request marks the pre-roll as played; when that stream
     * completes, the COMPLETED handler sets isLivePlayed and reloads the main live video, and
     * later requests then skip all ads.
     */
    boolean isLivePrerollPlayed;//本編ロードして再入時にtrueになる
    boolean isLivePlayed;//本編ロード再入時にtrueになる
    /**
     * Set by makeAdRequestUrl from a metadata prefix of "#vmap"; when adConfigId is set the
     * metadata is not read and the previous value stays.
     */
    boolean isVmapMode;
    /**
     * Position in milliseconds of the mid-roll whose ads were last requested, or -1 for pre- and
     * post-rolls; after an ad failure in background, playback restarts one second before it.
     */
    private int playingAdCuepointPosition;
    private boolean isBackground;
    /**
     * Positions, as strings of milliseconds, of cue points already requested for ChannelId.TX;
     * such positions are skipped by later requests and by forward drags.
     */
    ArrayList<String> adCuePointPosition;
    /**
     * Cleared when ad requests go out and set on AD_COMPLETED; on content resume the controller is
     * shown without buttons only after a completed ad.
     */
    private boolean isAdCompleted;
    /**
     * Countdown timer, its runnable and label; startAdCountdown creates the timer only when none
     * exists, and stopAdCountdown drops it.
     */
    private Timer adCountdownTimer;
    private Runnable adCountdownRunnable;
    private TextView countdownText;

    /**
     * Subtitle menu labels: entry 0 is "none" and entry n selects text track group n-1; an empty
     * list leaves the subtitle setting out of the settings screen.
     */
    private ArrayList<String> subtitles = new ArrayList<>();
    private int selectedSubtitleIndex = 0;
    /**
     * Set when opening settings paused playback, so onClose starts it again.
     */
    private boolean pauseAtPlayerSettings = false;

    private BCPlayerEventListener playerEventListener;
    private BCVideoPlayerLibListener videoEventListener;
    /**
     * Last requested rate; setPlaybackRate applies it only when an ExoPlayer instance exists.
     */
    private BCPlaybackRateType playbackRate = BCPlaybackRateType.BC_PLAYBACK_RATE_1_0;

    /**
     * Set by startupVideo when the start position lies past a mid-roll; the next request batch
     * drops its mid-rolls and clears it.
     */
    private boolean skipMidroll;        // 途中再生開始時に途中広告をスキップするフラグ

    /**
     * Ad ids for frequency capping, replaced whenever a broadcast arrives; getCAdidList copies it
     * into ad URLs.
     */
    private ArrayList<String> mFrequencyCappingAdidList;        // 広告ID配列
    private FrequencyCappingReceiver mFrequencyCappingReceiver; // 広告ID配列受け取りBroadcastReceiver

    /**
     * Receives the local "ACTION_FREQUENCY_CAPPING" broadcast registered in onActivityCreated; a
     * missing "fq_id_list" extra stores null, which getCAdidList treats as empty.
     */
    private class FrequencyCappingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setFrequencyCappingAdidList(intent.getStringArrayListExtra("fq_id_list"));
        }
    }

    /**
     * Controller callbacks; fastForward, rewind, seekStart and seekStop call them with null
     * arguments, so external controllers get the same seek and cue point handling.
     */
    private BCVideoController.VideoControllerListener videoControllerListener =
            new BCVideoController.VideoControllerListener() {
                @Override
                public void onClickCloseButton(View v) {
                    if (playerEventListener != null) {
                        playerEventListener.onCloseClick();
                    }
                }


                @Override
                public void onClickPlayerSettingsButton(View v) {
                    showPlayerSettings();
                }

                // Clearing isDidSeek lets the cue point crossed by the jump pass the CUE_POINT
                // check as a forward press, and the beacon reset lets the next 60-second mark
                // send.
                @Override
                public void onClickFastForwardButton(View v) {
                    Util.dlog("# video controller : ffwd click!!");
                    isDidSeek = false;
                    previousSendingBeaconPosition = -1;
                    saveResumeInfo();
                }

                @Override
                public void onClickRewindButton(View v) {
                    Util.dlog("# video controller : rew click!!");
                    isDidSeek = false;
                    previousSendingBeaconPosition = -1;
                    saveResumeInfo();
                }

                // isSeeking blocks ad requests and beacons until the drag ends; the position taken
                // here is both the resume point and the start of the crossed range.
                @Override
                public void onBeginSeek(SeekBar seekBar) {
                    isSeeking = true;
                    isDidSeek = false;
                    seekStartPosition = videoView.getCurrentPosition();
                    Util.dlog("# seek in : " + seekStartPosition);
                    saveResumeInfo();
                }

                // After a forward drag, the cue points the player crossed are cancelled in
                // processEvent because isDidSeek is set, and this method fires only the furthest
                // ad mid-roll in the range. A drag from 100000 to 700000 over mid-rolls at 300000
                // and 600000 fires only the 600000 one.
                @Override
                public void onEndSeek(SeekBar seekBar) {
                    isSeeking = false;
                    isDidSeek = true;
                    previousSendingBeaconPosition = -1;    // 送信ポイントリセット

                    Util.dlog("# seek out : " + seekEndPosition);

                    boolean isForward = (seekStartPosition < seekEndPosition);

                    // 広告再生中、および逆向きのシークの場合は動画的にはOK
                    if (state.isPlayingAd || !isForward || !enabledAd()) {
                        return;
                    }

                    Video video;
                    int currentIndex = videoView.getCurrentIndex();
                    // An empty playlist gives size - 1 = -1, so every index fails this check and
                    // nothing fires.
                    if (currentIndex < 0 || currentIndex > videoView.getList().size() - 1) {
                        return;
                    }
                    video = videoView.get(currentIndex);

                    // 最近いCuePointを探す(前方向にのみシークされたものとする)
                    CuePoint targetCuePoint = null;
                    Collection<CuePoint> cuePoints = video.getCuePoints();
                    for (CuePoint cp : cuePoints) {
                        // Both the position type and the name must say mid-roll; a point at a time
                        // but named PRE-ROLL or POST-ROLL does not qualify.
                        if (isCuePointTypeAd(cp) && cp.getPositionType() == CuePoint.PositionType.POINT_IN_TIME
                                && (getPositionTypeByName(cp) == CuePoint.PositionType.POINT_IN_TIME)) {
                            // The range includes the start and excludes the end, so a cue exactly
                            // at the landing position is not fired here.
                            if (seekStartPosition <= cp.getPosition() && cp.getPosition() < seekEndPosition) {
                                // 広告を飛ばすことを許可しないパターン
                                if (ChannelId.TX.equals(playerParam.channelId) && adCuePointPosition.contains(String.valueOf(cp.getPosition()))) {
                                    // For ChannelId.TX a position already requested counts as
                                    // played and is not fired again.
                                    continue;
                                }

                                // Keeps the furthest qualifying cue point, so at most one mid-roll
                                // fires per drag.
                                if (targetCuePoint == null || cp.getPosition() > targetCuePoint.getPosition()) {
                                    targetCuePoint = cp;
                                }
                            }
                        }
                    }

                    // cue point
                    if (targetCuePoint != null) {
                        Util.dlog("# !! fire mid-roll   position = " + targetCuePoint.getPosition());
                        fireCuePoint(targetCuePoint);
                    }
                }

                @Override
                public void onClickMylistButton(View v) {
                    // Mylist calls need the endpoint, token and program id; without any of them
                    // the button does nothing.
                    if (Util.isEmpty(playerParam.mylistApiEndpoint) || Util.isEmpty(playerParam.mylistApiToken) || Util.isEmpty(playerParam.programId)) {
                        return;
                    }
                    RegisterMylistTaskImp task = new RegisterMylistTaskImp();
                    task.add(getActivity(), playerParam.mylistApiEndpoint, playerParam.mylistApiToken, playerParam.programId);
                }

                @Override
                public void onClickMylistKaijoButton(View v) {
                    if (Util.isEmpty(playerParam.mylistApiEndpoint) || Util.isEmpty(playerParam.mylistApiToken) || Util.isEmpty(playerParam.programId)) {
                        return;
                    }
                    RegisterMylistTaskImp task = new RegisterMylistTaskImp();
                    task.remove(getActivity(), playerParam.mylistApiEndpoint, playerParam.mylistApiToken, playerParam.programId);
                }

                @Override
                public void onClickShareButton(View v) {
                    if (videoView == null || videoView.getCurrentVideo() == null) {
                        return;
                    }
                    // Both share handlers pass the stored duration and the current position, which
                    // is the duration once a post-roll started.
                    int videoDuration = state.videoDuration;
                    int currentPosition = getCurrentPosition();
                    VideoInfo videoInfo = makeVideoInfo(videoDuration, currentPosition);
                    if (playerEventListener != null) {
                        playerEventListener.onShareClick(ShareType.PROGRAMME, videoInfo);
                    }
                }

                @Override
                public void onClickSceneShareButton(View v) {
                    if (videoView == null || videoView.getCurrentVideo() == null) {
                        return;
                    }
                    int videoDuration = state.videoDuration;
                    int currentPosition = getCurrentPosition();
                    VideoInfo videoInfo = makeVideoInfo(videoDuration, currentPosition);
                    if (playerEventListener != null) {
                        playerEventListener.onShareClick(ShareType.SCENE, videoInfo);
                    }
                }
            };

    public BCVideoPlayerFragment() {
    }

    /**
     * Restores InstanceState after recreation and resets the fields that are not saved; the
     * default source listener is set here, so a setSelectSourceListener call made before onCreate
     * is overwritten.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            state = (InstanceState) savedInstanceState.getSerializable(KEY_INSTANCE_STATE);
        }
        if (state == null) {
            state = new InstanceState();
        }

        handler = new Handler();
        isSeeking = false;
        isDidSeek = false;
        seekStartPosition = 0;
        seekEndPosition = 0;
        currentPlayingId = "";
        qualityType = QualityType.AUTO;
        isLimitAdTrackingEnabled = false;
        advertisingId = "";
        isAccessibilityEnabled = false;
        isLivePrerollPlayed = false;
        isLivePlayed = false;
        isBackground = false;
        // -1: no mid-roll ad is in progress.
        playingAdCuepointPosition = -1;
        adCuePointPosition = new ArrayList<>();

        mFrequencyCappingAdidList = new ArrayList<>();

        selectSourceListener = DEFAULT_SELECT_SOURCE_LISTENER;
    }

    /**
     * Inflates without a parent and wires the views; the video view, controller and IMA component
     * exist only after this, and most public methods use them directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.bc_video_player_fragment, null);
        initView(view);
        return (view);
    }

    /**
     * Starts in the seal view, resets beacon fields, starts VR tracking, whose failures are only
     * logged, and registers the frequency capping receiver that onDestroy unregisters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        switchViewVisible(ViewType.SEAL_VIEWS);

        previousSendingBeaconPosition = -1;
        livePlaybackStartPosition = -1;
        didSendBeaconLastTime = false;
        didSendVrStartBeacon = false;

        // VR Tracking
        try {
            VrTrackingHelper.initVrTracking(getActivity(), getString(R.string.app_name), new VrTrackingHelper.OnCompletionListener() {
                @Override
                public void onResult(boolean result) {
                    Util.dlog("vr tracking initialize result = " + result);
                }
            });
        } catch (Exception e) {
            Util.dlog("onCreate exception : " + e);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FREQUENCY_CAPPING");
        mFrequencyCappingReceiver = new FrequencyCappingReceiver();
        // Registered with the application context's local broadcast manager; onDestroy unregisters
        // it from the same manager.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(mFrequencyCappingReceiver, filter);

        // 一定期間固い広告IDは配列から削除
        QueueManager.getInstance().addJob(new FrequencyCappingDeletePastTermJob(getActivity().getApplicationContext()));
    }

    /**
     * Runs on every start: the advertising id is fetched again and accessibility detection is
     * refreshed, which keeps the controller locked visible while touch exploration is on.
     */
    @Override
    public void onStart() {
        super.onStart();

        previousSendingBeaconPosition = -1;

        // Load Google Advertising ID
        GetAdvertisingInfoTaskImp task = new GetAdvertisingInfoTaskImp();
        task.execute(getActivity().getApplicationContext());

        // Detect Accessibility
        AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        isAccessibilityEnabled = manager.isEnabled() &&  manager.isTouchExplorationEnabled();
        Util.dlog("* Accessibility Enabled - " + isAccessibilityEnabled);
        videoController.setHideLock(isAccessibilityEnabled);

        // アクセシビリティ有効時は再生開始後にコントローラーを表示したままにする
        if (isAccessibilityEnabled && state.isPlayStarted) {
            videoController.show(false);
        }
    }

    /**
     * Resumes what onPause stopped: an ad is sought back to its saved position and continued with
     * its countdown; otherwise video that was playing restarts, and live video jumps to the live
     * edge instead of the paused point.
     */
    @Override
    public void onResume() {
        super.onResume();

        isBackground = false;
        if (state.isPlayingAd) {
            googleIMAComponent.getVideoAdPlayer().seekTo(state.adStopPosition);
            googleIMAComponent.getVideoAdPlayer().resumeAd();
            startAdCountdown();
        } else if (state.isPlayingVideo) {
            videoView.start();
            // Cleared so the next pause takes the flag from the player again.
            state.isPlayingVideo = false;
            if (isLive()) {
                videoView.seekToLive();
            }
        }

        // Mylist状態の更新
        if (!isLive()) {
            // Live videos skip the mylist refresh.
            updateMylistStatus();
        }
    }

    /**
     * Pauses ad or video and records what was playing for onResume; the flag is OR'd with its old
     * value, so an earlier true value stays.
     */
    @Override
    public void onPause() {
        super.onPause();

        isBackground = true;
        Util.dlog("# playing ad : " + state.isPlayingAd);
        if (state.isPlayingAd) {
            googleIMAComponent.getVideoAdPlayer().pauseAd();
            state.adStopPosition = googleIMAComponent.getVideoAdPlayer().getCurrentPosition();
            stopAdCountdown();
        }

        state.isPlayingVideo = videoView.isPlaying() || state.isPlayingVideo;
        Util.dlog("# playing video : " + state.isPlayingVideo);
        if (videoView.isPlaying()) {
            videoView.pause();
        }

        // Skipped during ads so the content position at an ad break is not stored.
        if (!state.noSaveResumeInfo) {
            saveResumeInfo();
        }

        savePlayerSettings();

        // LEAVE goes out only between the first beacon and completion.
        if (state.isPlayStarted && !state.isPlayCompleted) {
            notifyVideoEvent(BCVideoEvent.LEAVE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing true skips the resume save and LEAVE event of a normal clear.
        clearVideo(true);

        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mFrequencyCappingReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Util.dlog("*** " + getClass().getSimpleName() + ".onSaveInstanceState ***");
        outState.putSerializable(KEY_INSTANCE_STATE, state);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setPlayerEventListener(BCPlayerEventListener l) {
        playerEventListener = l;
    }

    public void setVideoEventListener(BCVideoEventListener listener) {
        videoEventListener = listener;
    }

    public void setSelectSourceListener(OnSelectSourceListener selectSourceListener) {
        this.selectSourceListener = selectSourceListener;
    }

    /**
     * Clears the current video first, which saves its resume point and sends LEAVE when it was
     * mid-play, then parses the bundle and starts the load chain.
     */
    public void loadVideo(Bundle bundle) {
        clearVideo();
        if (!getPlayerParameter(bundle)) {
            notifyErrorOccured(ErrorCode.SYSTEM_ERROR);
            return;
        }
        startup();
    }

    public void clearVideo() {
        clearVideo(false);
    }

    /**
     * Ends ads and playback and resets the controller; with onDestroy false it first stores the
     * resume point and sends LEAVE for an unfinished video.
     */
    private void clearVideo(boolean onDestroy) {
        if (!onDestroy) {
            if (!state.noSaveResumeInfo && !state.isPlayCompleted) {
                saveResumeInfo();
            }
            if (state.isPlayStarted && !state.isPlayCompleted) {
                notifyVideoEvent(BCVideoEvent.LEAVE);
            }
        }

        if (state.isPlayingAd) {
            googleIMAComponent.skipCurrentAds();
            stopAdCountdown();
        }

        // Only a loaded video is stopped and cleared.
        if (videoView != null && videoView.getCurrentVideo() != null) {
            videoView.stopPlayback();
            videoView.clear();
        }

        // The controller goes back to its defaults for the next video.
        videoController.setShareType(ShareType.PROGRAMME);
        videoController.switchMylistButtonVisibility(false);
        videoController.setVideoType(VideoType.VOD);
        videoController.setTitle("");
        videoController.setProgress(0);
        videoController.setDuration(0);
    }

    public void play() {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        videoView.start();
    }

    public void pause() {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        videoView.pause();
    }

    /**
     * -1 when no video is loaded; otherwise the stored duration in milliseconds.
     */
    public int getDuration() {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return (-1);
        }
        return (state.videoDuration);
    }

    public int getCurrentPosition() {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return (-1);
        }

        // After a post-roll request the content is over, so the duration is reported instead of
        // the player position.
        if (state.donePlayPostRoll) {
            return getDuration();
        } else {
            return videoView.getCurrentPosition();
        }
    }

    // region the controls a controller view drives (VodPlaybackControllerView and the Olympic VOD
    // controller draw their own buttons and call these)

    /**
     * Sets the one listener of video and ad events; null removes it. Same field as
     * setVideoEventListener, so the last call wins.
     */
    public void setBCVideoPlayerListener(BCVideoPlayerLibListener listener) {
        videoEventListener = listener;
    }

    /**
     * Same as getCurrentPosition: -1 with no video.
     */
    public int getPosition() {
        return getCurrentPosition();
    }

    public QualityType getQualityType() {
        return qualityType;
    }

    /**
     * Applies the quality at once when a video view and a loaded config exist; otherwise it is
     * only kept.
     */
    public void setQualityType(QualityType quality) {
        // Without a view or config only the field changes; startupVideo later applies
        // playerParam.qualityType, not this stored value.
        if (videoView == null || state.appConfig == null) {
            qualityType = quality;
            return;
        }
        switchVideoQuality(quality);
    }

    public BCPlaybackRateType getPlaybackRate() {
        return playbackRate;
    }

    /**
     * Keeps the rate and sets it on the player when one exists; null is ignored.
     */
    public void setPlaybackRate(BCPlaybackRateType rate) {
        if (rate == null) {
            return;
        }
        playbackRate = rate;
        // Rate changes need the ExoPlayer display; otherwise the rate is only kept for
        // getPlaybackRate.
        if (videoView == null || !(videoView.getVideoDisplay() instanceof ExoPlayerVideoDisplayComponent)) {
            return;
        }
        ExoPlayerVideoDisplayComponent display = (ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay();
        // With no player instance yet, the rate is stored but not applied.
        if (display.getExoPlayer() != null) {
            display.getExoPlayer().setPlaybackParameters(new PlaybackParameters(rate.getValue()));
        }
    }

    /**
     * The language codes of the text tracks, in track order; empty with no player.
     */
    public List<String> getAvailableLanguageCodeList() {
        List<String> codes = new ArrayList<>();
        if (videoView == null || !(videoView.getVideoDisplay() instanceof ExoPlayerVideoDisplayComponent)) {
            return codes;
        }
        TrackSelectorHelper helper =
                ((ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay()).getTrackSelectorHelper();
        if (helper == null) {
            return codes;
        }
        // Tracks without a language are left out, so list positions follow the tracks that have
        // one.
        for (Format format : helper.getAvailableFormatList(C.TRACK_TYPE_TEXT)) {
            if (format.language != null) {
                codes.add(format.language);
            }
        }
        return codes;
    }

    /**
     * The language code of the shown text track; "" when captions are off or it cannot be told.
     */
    public String getCurrentSubtitleLanguageCode() {
        if (videoView == null || !videoView.getClosedCaptioningController().isCaptioningEnabled()) {
            return "";
        }
        // getCurrentSubtitleIndex gives 0 for off and group index + 1 otherwise, so index 2 maps
        // to codes.get(1).
        int index = getCurrentSubtitleIndex();
        List<String> codes = getAvailableLanguageCodeList();
        if (index < 1 || index > codes.size()) {
            return "";
        }
        return codes.get(index - 1);
    }

    /**
     * Shows the text track of the given language; null, "" or a language without a track turns
     * captions off.
     */
    public void setSubtitle(String languageCode) {
        if (videoView == null) {
            return;
        }
        // indexOf gives -1 for an unknown code, and -1 + 1 = 0 is the off entry of
        // setSubtitle(int); a code at list position 0 selects entry 1.
        int index = (languageCode == null || languageCode.isEmpty())
                ? -1 : getAvailableLanguageCodeList().indexOf(languageCode);
        setSubtitle(index + 1);
    }

    /**
     * Seeks forward by the given milliseconds, at most to the end, as the controller's fast
     * forward button does.
     */
    public void fastForward(int milliSeconds) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        // Clamped to the duration: at 590000 of 600000, a 30000 jump lands on 600000, which the
        // SEEK_TO handler lowers to 599999.
        videoView.seekTo(Math.min(getCurrentPosition() + milliSeconds, getDuration()));
        // Runs the forward-button logic, which lets the crossed cue point fire its ads.
        videoControllerListener.onClickFastForwardButton(null);
    }

    /**
     * Seeks back by the given milliseconds, at least to the start, as the controller's rewind
     * button does.
     */
    public void rewind(int milliSeconds) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        // Clamped at zero; the SEEK_TO handler would raise a negative target to 0 as well.
        videoView.seekTo(Math.max(getCurrentPosition() - milliSeconds, 0));
        videoControllerListener.onClickRewindButton(null);
    }

    /**
     * A drag of the controller's seek bar begins.
     */
    public void seekStart(int position) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        // onBeginSeek takes the seek start from the player's current position.
        videoControllerListener.onBeginSeek(null);
    }

    /**
     * The drag moved: the video follows it.
     */
    public void seekValueChange(int position) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        // Each move seeks, and the SEEK_TO handler records the clamped target as seekEndPosition.
        videoView.seekTo(position);
    }

    /**
     * The drag ends at the given position; cue points passed on the way are handled as after a
     * drag of the own seek bar.
     */
    public void seekStop(int position) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        // The seek goes first so the SEEK_TO handler can set seekEndPosition, which onEndSeek
        // compares with the start.
        videoView.seekTo(position);
        videoControllerListener.onEndSeek(null);
    }

    // endregion

    public void setControllerType(VideoControllerType videoControllerType) {
        videoController.setControllerType(videoControllerType);
    }

    public void showController() {
        showController(true);
    }

    public void showController(boolean autoHide) {
        videoController.show(autoHide);
    }

    public void hideController() {
        videoController.hide();
    }

    /**
     * Looks up the layout views, hooks touch and hierarchy listeners on the video view, connects
     * the controller, subscribes this fragment to all emitter events and creates the IMA
     * component, ending in the seal view.
     */
    private void initView(View view) {
        sealLayout = (ViewGroup) view.findViewById(R.id.bc_seal_layout);
        adLayout = (ViewGroup) view.findViewById(R.id.bc_ad_layout);
        decoyLayout = (ViewGroup) view.findViewById(R.id.bc_decoy_layout);

        videoView = (BrightcoveExoPlayerVideoView) view.findViewById(R.id.bc_video_view);
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches during ads are ignored; returning false in every case lets the view
                // handle the touch as well.
                if (state.isPlayingAd) {
                    return (false);
                }
                if (videoController != null && !isAccessibilityEnabled) {
                    videoController.switchShow();
                }
                return (false);
            }
        });

        // IMAの広告ビュー内のテキスト表示を非表示にする
        videoView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

            // When the added view matches the first fixed class name, its direct child of the
            // second name is searched for a direct TextView child, which is made invisible;
            // INVISIBLE keeps its space in the layout, and only direct children are checked at
            // each level.
            @Override
            public void onChildViewAdded(View parent, View view) {
                Util.dlog("$ added : " + view);
                if (view.getClass().getName().equalsIgnoreCase("com.google.ads.interactivemedia.v3.b.b.e")) {
                    View childView = getChildByClassName(view, "com.google.ads.interactivemedia.v3.b.b.a");
                    if (childView != null){
                        childView = getChildByClassName(childView, "android.widget.TextView");
                        if (childView != null){
                            childView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View view) {
                Util.dlog("$ removed : " + view);
            }

            private View getChildByClassName(View parent, String name) {
                if (parent instanceof ViewGroup) {
                    ViewGroup parentLayout = (ViewGroup) parent;
                    for (int i = 0; i < parentLayout.getChildCount(); i++) {
                        View view = parentLayout.getChildAt(i);
                        if (view.getClass().getName().equalsIgnoreCase(name)){
                            return view;
                        }
                    }
                }
                return null;
            }
        });

        // Removes the default media controller; BCVideoController draws the controls.
        videoView.setMediaController((MediaController) null);

        videoController = (BCVideoController) view.findViewById(R.id.bc_video_controller);
        videoController.setVideoView(videoView);
        videoController.setVideoControllerListener(videoControllerListener);
        videoController.setControllerType(VideoControllerType.FULLSCREEN);

        // The wildcard subscription sends every event, ad and seek events included, to
        // processEvent.
        videoView.getEventEmitter().on("*", this);

        imaSdkFactory = ImaSdkFactory.getInstance();

        ImaSdkSettings settings = imaSdkFactory.createImaSdkSettings();
        settings.setLanguage(BC_IMA_SDK_LANGUAGE);

        AdsRenderingSettings adsRenderingSettings = imaSdkFactory.createAdsRenderingSettings();
        // The empty set of UI elements asks IMA to draw none of its own ad UI elements; the
        // countdown label stands in for the remaining time.
        Set<UiElement> uiElements = new HashSet<UiElement>();
        adsRenderingSettings.setUiElements(uiElements);

        // The IMA component uses the same emitter, so the ad events it emits reach processEvent
        // too.
        googleIMAComponent = new GoogleIMAComponent(videoView, videoView.getEventEmitter(),false , settings, adsRenderingSettings);

        countdownText = (TextView) view.findViewById(R.id.countdown_text);

        loadingView = (LoadingView) view.findViewById(R.id.bc_loading_view);
        // Hidden until a video or ad request starts loading.
        loadingView.hide();

        // State
        switchViewVisible(ViewType.SEAL_VIEWS);
    }

    /**
     * Because initFlags has just replaced state, appConfig is null on every call and the channel
     * config is fetched again each time; a channel without config stops with INIT_ERROR.
     */
    private void startup() {
        initFlags();

        if (state.appConfig == null) {
            AppConfig _appConfig = AppConfig.getInstance(playerParam.channelId);
            if (_appConfig == null) {
                Util.dlog("Library init error.");
                notifyErrorOccured(ErrorCode.INIT_ERROR);
                return;
            }

            state.appConfig = new AppConfig();
            state.appConfig.set(_appConfig);

            // The external config is downloaded only when the channel config has no ad base URI
            // but names an app info URL; the callback repeats the tail of this method, so a change
            // to those steps belongs in both places.
            if (Util.isEmpty(state.appConfig.getAdBaseUri())
                    && !Util.isEmpty(state.appConfig.getAppInfoUrl())) {
                // 未設定の場合のみダウンロードしてみる
                new LoadExternalAppConfigXmlTask() {
                    @Override
                    protected void onPostExecute(AppConfig appConfig) {
                        if (appConfig == null) {
                            // Error
                            Util.dlog("Load appConfig error.");
                            notifyErrorOccured(ErrorCode.LOAD_XML_ERROR);
                            return;
                        } else {
                            state.appConfig.set(appConfig);
                            if (state.appConfig.getMaxResumeInfo() > 0) {
                                ResumeManager.setMaxCount(getActivity(), state.appConfig.getMaxResumeInfo());
                            }
                            state.nowPlaying = MovieType.MAIN;

                            loadVideo(playerParam.video, playerParam.videoId, playerParam.videoRefId, playerParam.autoPlay);
                            loadFrequencyCapping();
                            updateMylistStatus();
                            return;
                        }
                    }
                }.execute(state.appConfig.getAppInfoUrl());
                // Returns early; the download callback carries on with the load.
                return;
            }
        }

        // A non-positive maximum leaves the resume store's limit unchanged.
        if (state.appConfig.getMaxResumeInfo() > 0) {
            ResumeManager.setMaxCount(getActivity(), state.appConfig.getMaxResumeInfo());
        }
        state.nowPlaying = MovieType.MAIN;

        loadVideo(playerParam.video, playerParam.videoId, playerParam.videoRefId, playerParam.autoPlay);
        loadFrequencyCapping();
        updateMylistStatus();
    }

    /**
     * Resets seek, beacon, live and TX cue point bookkeeping and replaces InstanceState, so
     * nothing from a previous video or a restored instance carries over.
     */
    private void initFlags() {
        isSeeking = false;
        isDidSeek = false;
        seekStartPosition = 0;
        seekEndPosition = 0;
        currentPlayingId = "";
        previousSendingBeaconPosition = -1;
        livePlaybackStartPosition = -1;
        didSendBeaconLastTime = false;
        didSendVrStartBeacon = false;
        isLivePrerollPlayed = false;
        isLivePlayed = false;
        adCuePointPosition.clear();

        state = new InstanceState();
    }

    /**
     * Copies bundle values into a new PlayerParam with defaults: VOD, autoplay and ads on, AUTO
     * quality unless low-bitrate mode, start at 0 seconds, volume -1 for unset, NORMAL start type.
     * Returns false for a null bundle or one that fails the channel and video checks at the end.
     */
    private boolean getPlayerParameter(Bundle bundle) {
        if (bundle == null) {
            return (false);
        }

        playerParam = new PlayerParam();

        playerParam.accountId = bundle.getString(PARAM_ACCOUNT_ID);
        playerParam.policyKey = bundle.getString(PARAM_POLICY_KEY);
        playerParam.videoId = bundle.getString(PARAM_VIDEO_ID);
        playerParam.videoRefId = bundle.getString(PARAM_VIDEO_REF_ID);

        Serializable serializable = bundle.getSerializable(PARAM_VIDEO);
        if (serializable instanceof Video) {
            playerParam.video = (Video) serializable;
        }

        // Anything that is not a VideoType, a missing entry included, means VOD.
        serializable = bundle.getSerializable(PARAM_VIDEO_TYPE);
        if (serializable instanceof VideoType) {
            playerParam.videoType = (VideoType) serializable;
        } else {
            playerParam.videoType = VideoType.VOD;
        }

        playerParam.channelId = bundle.getString(PARAM_CHANNEL_ID);
        playerParam.autoPlay = bundle.getBoolean(PARAM_AUTO_PLAY, true);
        playerParam.adEnabled = bundle.getBoolean(PARAM_AD_ENABLED, true);
        boolean lowBitrateMode = bundle.getBoolean(PARAM_LOW_BITRATE_MODE, false);
        playerParam.qualityType = lowBitrateMode ? QualityType.LOW : QualityType.AUTO;

        // Start position in seconds; notifyVideoEvent and the first PROGRESS convert it to
        // milliseconds.
        playerParam.playHeadTime = bundle.getInt(PARAM_PLAY_HEADTIME, 0);
        playerParam.prerollEnabled = bundle.getBoolean(PARAM_PREROLL_ENABLED, false);
        // -1 marks no volume given; DID_SET_VIDEO then uses 1.0.
        playerParam.volume = bundle.getFloat(PARAM_VOLUME, -1f);
        playerParam.resumeId = bundle.getString(PARAM_RESUME_ID);
        playerParam.mylistApiEndpoint = bundle.getString(PARAM_MYLIST_API_ENDPOINT);
        playerParam.mylistApiToken = bundle.getString(PARAM_MYLIST_API_TOKEN);
        playerParam.programId = bundle.getString(PARAM_PROGRAM_ID);

        serializable = bundle.getSerializable(PARAM_PLAYBACK_START_TYPE);
        if (serializable instanceof PlaybackStartType) {
            playerParam.playbackStartType = (PlaybackStartType) serializable;
        } else {
            playerParam.playbackStartType = PlaybackStartType.NORMAL;
        }
        playerParam.sceneShareEnabled = bundle.getBoolean(PARAM_SCENE_SHARE_ENABLED, false);

        // RMPは未設定の場合は""で埋める
        playerParam.genderCode = TextUtils.isEmpty(bundle.getString(PARAM_GENDER_CODE)) ? "" : bundle.getString(PARAM_GENDER_CODE);
        // Missing audience values become "" so the replaceAll calls in makeVmapForCommonDb never
        // receive a null replacement, which would throw.
        playerParam.birthYyyymm = TextUtils.isEmpty(bundle.getString(PARAM_BIRTH_YYYY_MM)) ? "" : bundle.getString(PARAM_BIRTH_YYYY_MM);
        playerParam.postCode = TextUtils.isEmpty(bundle.getString(PARAM_POSTCODE)) ? "" : bundle.getString(PARAM_POSTCODE);
        playerParam.prefCode = TextUtils.isEmpty(bundle.getString(PARAM_PREFCODE)) ? "" : bundle.getString(PARAM_PREFCODE);
        playerParam.cityCode = TextUtils.isEmpty(bundle.getString(PARAM_CITYCODE)) ? "" : bundle.getString(PARAM_CITYCODE);
        playerParam.grossAudience = TextUtils.isEmpty(bundle.getString(PARAM_GROSS_AUDIENCE)) ? "" : bundle.getString(PARAM_GROSS_AUDIENCE);
        playerParam.tverIuId = TextUtils.isEmpty(bundle.getString(PARAM_TVER_IUID)) ? "" : bundle.getString(PARAM_TVER_IUID);

        playerParam.adConfigId = TextUtils.isEmpty(bundle.getString(PARAM_AD_CONFIG_ID)) ? "" : bundle.getString(PARAM_AD_CONFIG_ID);


        Util.dlog("# accountId : " + playerParam.accountId);
        // The policy key and the token are masked in the debug log.
        Util.dlog("# policyKey : " + (Util.isEmpty(playerParam.policyKey) ? "" : "****"));
        Util.dlog("# videoId : " + playerParam.videoId);
        Util.dlog("# videoRefId : " + playerParam.videoRefId);
        Util.dlog("# video : " + playerParam.video);
        Util.dlog("# videoType : " + playerParam.videoType);
        Util.dlog("# channelId : " + playerParam.channelId);
        Util.dlog("# autoPlay : " + playerParam.autoPlay);
        Util.dlog("# adEnabled : " + playerParam.adEnabled);
        Util.dlog("# qualityType : " + playerParam.qualityType);
        Util.dlog("# playHeadTime : " + playerParam.playHeadTime);
        Util.dlog("# prerollEnabled : " + playerParam.prerollEnabled);
        Util.dlog("# volume : " + playerParam.volume);
        Util.dlog("# resumeId : " + playerParam.resumeId);
        Util.dlog("# mylistApiEndpoint : " + playerParam.mylistApiEndpoint);
        Util.dlog("# mylistApiToken : " + (Util.isEmpty(playerParam.mylistApiToken) ? "" : "****"));
        Util.dlog("# programId : " + playerParam.programId);
        Util.dlog("# playbackStartType : " + playerParam.playbackStartType);
        Util.dlog("# sceneShareEnabled : " + playerParam.sceneShareEnabled);
        Util.dlog("# genderCode : " + playerParam.genderCode);
        Util.dlog("# birthYyyymm : " + playerParam.birthYyyymm);
        Util.dlog("# postCode : " + playerParam.postCode);
        Util.dlog("# prefCode : " + playerParam.prefCode);
        Util.dlog("# cityCode : " + playerParam.cityCode);
        Util.dlog("# grossAudience : " + playerParam.grossAudience);
        Util.dlog("# tverIuId : " + playerParam.tverIuId);
        Util.dlog("# adConfigId : " + playerParam.adConfigId);

        // A channel id with accountId, policyKey and only a videoRefId passes; without a channel
        // id even a Video object fails.
        if (!Util.isEmpty(playerParam.channelId)) {
            if (playerParam.video != null
                    || (!Util.isEmpty(playerParam.accountId) && !Util.isEmpty(playerParam.policyKey)
                    && (!Util.isEmpty(playerParam.videoId) || !Util.isEmpty(playerParam.videoRefId)))) {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Finds the video (given object, by id, or by reference id, with the ad config id when set),
     * then builds a channel-specific VMAP URL; with none it starts the video at once, otherwise it
     * loads the VMAP first and swaps the video's cue points for the parsed ones.
     */
    private void loadVideo(Video video, String videoId, String videoRefId, boolean autoStart) {
        // At least one of the three sources is needed.
        if (video == null && Util.isEmpty(videoId) && Util.isEmpty(videoRefId)) {
            notifyErrorOccured(ErrorCode.VIDEO_NOT_FOUND);
            return;
        }

        BCVideoPlayerManager.OnFindVideoCompletionListener listener = new BCVideoPlayerManager.OnFindVideoCompletionListener() {
            @Override
            public void onResult(Video video, boolean connected, String errorMessage) {
                // A failed lookup hides the loader and reports VIDEO_NOT_FOUND.
                if (!connected) {
                    Util.dlog("Find video error : " + (errorMessage == null ? "" : errorMessage));
                    loadingView.hide();
                    notifyErrorOccured(ErrorCode.VIDEO_NOT_FOUND);
                    return;
                }

                playerParam.video = video;

                // Live playback starts at the live point, so any start position is dropped.
                if (isLive()) {
                    playerParam.playHeadTime = 0;
                }

                String vmapUrl = null;
                if (ChannelId.TBS.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForTbs(video);
                } else if (ChannelId.EX.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForEx(video);
                } else if (ChannelId.ABC.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForAbc(video);
                } else if (ChannelId.TX.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForTx(video);
                } else if (ChannelId.NTV_DFP.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForNtv(video);
                } else if (ChannelId.KTV.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForKtv(video);
                } else if (ChannelId.TVO.equals(playerParam.channelId)) {
                    vmapUrl = makeVmapUrlForTvo(video);
                }
                if (Util.isEmpty(vmapUrl)) {
                    startupVideo(video, autoStart);
                } else {
                    (new LoadVmapXmlTask() {
                        @Override
                        protected void onPostExecute(List<CuePoint> cuePoints) {
                            super.onPostExecute(cuePoints);
                            // A failed VMAP load keeps the catalog cue points and still starts the
                            // video.
                            if (cuePoints != null) {
                                video.getCuePoints().clear();
                                video.getCuePoints().addAll(cuePoints);
                            }
                            startupVideo(video, autoStart);
                        }
                    }).execute(vmapUrl);
                }
            }

        };

        // Stops the previous video before the lookup so it does not keep playing while the new one
        // loads.
        videoView.stopPlayback();
        videoView.clear();

        if (video != null) {
            // A given Video is handled on this call, so startupVideo or the VMAP load begins
            // before loadingView.show below.
            listener.onResult(video, true, null);
        } else if (!Util.isEmpty(videoId)) {
            if (!TextUtils.isEmpty(playerParam.adConfigId)) {
                BCVideoPlayerManager.findVideoById(playerParam.accountId, playerParam.policyKey, videoId, playerParam.adConfigId, listener);
            } else {
                BCVideoPlayerManager.findVideoById(playerParam.accountId, playerParam.policyKey, videoId, listener);
            }
        } else {
            if (!TextUtils.isEmpty(playerParam.adConfigId)) {
                BCVideoPlayerManager.findVideoByReferenceId(playerParam.accountId, playerParam.policyKey, videoRefId, playerParam.adConfigId, listener);
            } else {
                BCVideoPlayerManager.findVideoByReferenceId(playerParam.accountId, playerParam.policyKey, videoRefId, listener);
            }
        }
        loadingView.show();
    }

    /**
     * Fills the VMAP template for ChannelId.TBS: the config's VMAP base URI when the video has an
     * adobecontentid field, else its other VMAP base URI; no custom fields or no base URI gives
     * null, and the catalog cue points are used.
     */
    private String makeVmapUrlForTbs(Video video) {
        // video property
        Map<String, Object> properties;
        String baseUri;

        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            return null;
        }
        String adobeContentId = customFields.get("adobecontentid");
        if (Util.isEmpty(adobeContentId)) {
            adobeContentId = "";
        }

        String spotxPlaylistId = customFields.get("spotxplaylistid");
        if (Util.isEmpty(spotxPlaylistId)) {
            spotxPlaylistId = "";
        }

        if (!Util.isEmpty(adobeContentId)) {
            baseUri = state.appConfig.getVmapBaseUri();
        } else {
            baseUri = state.appConfig.getSpotxVmapBaseUri();
        }
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
        properties = video.getProperties();
        String referenceId = (properties == null || properties.get("reference_id") == null) ? null : String.valueOf(properties.get("reference_id"));
        if (Util.isEmpty(referenceId)) {
            referenceId = "";
        }

        // Placeholders match case-insensitively; {random} gets 0 to 999999999, {uuid} gets
        // ADVERTISING_ID_OPTOUT when tracking is limited and {uuid2} is emptied in that case.
        String link1 = makeVmapForCommonDb(baseUri
                .replaceAll("(?i)\\{adcont_id\\}", adobeContentId)
                .replaceAll("(?i)\\{vid\\}", referenceId)
                .replaceAll("(?i)\\{timeline\\}", VmapUtil.getTimeline(video))
                .replaceAll("(?i)\\{access_time\\}", DateUtil.getCurrentTime("yyyyMMddHHmmss"))
                .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                .replaceAll("(?i)\\{spotxPlaylistId\\}", spotxPlaylistId)
                .replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(1000000000)))
                .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                .replaceAll("(?i)\\{bundleId\\}", "jp.co.zenneno.videoplayerlib"));

        try {
            link1 = link1.replaceAll("(?i)\\{appName\\}", URLEncoder.encode(Util.getApplicationName(getActivity().getApplicationContext()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return link1;
    }

    /**
     * For ChannelId.EX the template is the video's advmapurl custom field; square-bracket
     * placeholders are filled first, then the curly ones, then the shared audience ones.
     */
    private String makeVmapUrlForEx(Video video) {
        // video property
        Map<String, Object> properties;
        String baseUri;

        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            return null;
        }
        baseUri = customFields.get("advmapurl");
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();

        // [rnd] and {random} draw separate numbers from 0 to 9999.
        String link = baseUri.replaceAll("(?i)\\[uuid\\]", vrInteractiveTracking.getUUID()).replaceAll("(?i)\\[rnd\\]", String.valueOf(new Random().nextInt(10000)));

        link = link.replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(10000))).replaceAll("(?i)\\{uuid\\}", isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId).replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID()).replaceAll("(?i)\\{siteid\\}", state.appConfig.getAdSiteId()).replaceAll("(?i)\\{device\\}", "app_android").replaceAll("(?i)\\{url_key\\}", "url").replaceAll("(?i)\\{vrtag_type\\}", "appl");

        return makeVmapForCommonDb(link);
    }

    /**
     * ChannelId.ABC fills the config ad base URI with the programid custom field, the video id and
     * the reference id; no custom fields gives null.
     */
    private String makeVmapUrlForAbc(Video video) {
        // video property
        Map<String, Object> properties;

        String baseUri = state.appConfig.getAdBaseUri();
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // video property
        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            return null;
        }

        String vid1 = customFields.get("programid");
        if (Util.isEmpty(vid1)) {
            vid1 = "";
        }

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
        String id = "";
        properties = video.getProperties();
        if (properties != null && properties.get("id") != null) {
            id = String.valueOf(properties.get("id"));
        }

        String referenceId = (properties == null || properties.get("reference_id") == null) ? null : String.valueOf(properties.get("reference_id"));
        if (Util.isEmpty(referenceId)) {
            referenceId = "";
        }

        String link = baseUri.replaceAll("(?i)\\{program\\}", String.valueOf(vid1)).replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId)).replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID()).replaceAll("(?i)\\{vid\\}", id).replaceAll("(?i)\\{refid\\}", referenceId);


        return makeVmapForCommonDb(link);
    }

    /**
     * ChannelId.TX treats a missing or empty programkey as "", so the URL is built even without
     * custom fields.
     */
    private String makeVmapUrlForTx(Video video) {
        // video property
        Map<String, Object> properties;

        String baseUri = state.appConfig.getAdBaseUri();
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // video property
        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null || Util.isEmpty(customFields.get("programkey"))) {
            customFields = new HashMap<String, String>();
            customFields.put("programkey", "");
        }

        String vid1 = customFields.get("programkey");

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
        String id = "";
        properties = video.getProperties();
        if (properties != null && properties.get("id") != null) {
            id = String.valueOf(properties.get("id"));
        }

        String link = baseUri.replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(1000000))).replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId)).replaceAll("(?i)\\{vid\\}", id).replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID()).replaceAll("(?i)\\{programKey\\}", String.valueOf(vid1));
        return makeVmapForCommonDb(link);
    }

    /**
     * Same template filling as makeVmapUrlForTx, for ChannelId.TVO.
     */
    private String makeVmapUrlForTvo(Video video) {
        // video property
        Map<String, Object> properties;

        String baseUri = state.appConfig.getAdBaseUri();
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // video property
        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null || Util.isEmpty(customFields.get("programkey"))) {
            customFields = new HashMap<String, String>();
            customFields.put("programkey", "");
        }

        String vid1 = customFields.get("programkey");

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
        String id = "";
        properties = video.getProperties();
        if (properties != null && properties.get("id") != null) {
            id = String.valueOf(properties.get("id"));
        }

        String link = baseUri.replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(1000000))).replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId)).replaceAll("(?i)\\{vid\\}", id).replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID()).replaceAll("(?i)\\{programKey\\}", String.valueOf(vid1));
        return makeVmapForCommonDb(link);
    }

    /**
     * ChannelId.NTV_DFP fills {vid} with the reference id, empties {rp} and fills {guid} from the
     * custom fields.
     */
    private String makeVmapUrlForNtv(Video video) {
        // video property
        Map<String, Object> properties;

        String baseUri = state.appConfig.getAdBaseUri();
        if (Util.isEmpty(baseUri)) {
            return null;
        }

        // video property
        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            return null;
        }
        String guid = customFields.get("guid");
        if (Util.isEmpty(guid)) {
            guid = "";
        }

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
        properties = video.getProperties();

        String id = "";
        if (properties != null && properties.containsKey(Video.Fields.REFERENCE_ID)) {
            id = String.valueOf(properties.get(Video.Fields.REFERENCE_ID));
        }

        String link = baseUri
                .replaceAll("(?i)\\{vid\\}", id)
                .replaceAll("(?i)\\{rp\\}", "")
                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                .replaceAll("(?i)\\{guid\\}", guid);

        return makeVmapForCommonDb(link);
    }

    /**
     * ChannelId.KTV returns the vmapurl custom field as it stands; none of its placeholders are
     * filled.
     */
    private String makeVmapUrlForKtv(Video video) {
        // video property
        Map<String, Object> properties;
        String baseUri;

        properties = video.getProperties();
        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            return null;
        }
        baseUri = customFields.get("vmapurl");
        if (Util.isEmpty(baseUri)) {
            return null;
        }
        return baseUri;
    }

    /**
     * Fills the audience and device placeholders shared by all templates and then deletes every
     * remaining {word} placeholder, so it has to run after the caller's own replacements. With
     * prefCode "13", "a={pcode}&b={other}" becomes "a=13&b=". Only letters, digits and underscores
     * count as a word, so [uuid] or {page-url} survive.
     */
    private String makeVmapForCommonDb(String link) {
        String newLink = link;
        newLink = newLink.replaceAll("(?i)\\{pcode\\}", playerParam.prefCode)
                .replaceAll("(?i)\\{ccode\\}", playerParam.cityCode)
                .replaceAll("(?i)\\{zcode\\}", playerParam.postCode)
                .replaceAll("(?i)\\{gender\\}", playerParam.getGenderCode())
                .replaceAll("(?i)\\{age\\}", playerParam.getAge())
                .replaceAll("(?i)\\{agegrp\\}", playerParam.getAgeGroupType())
                .replaceAll("(?i)\\{iuid\\}", playerParam.tverIuId)
                .replaceAll("(?i)\\{audience\\}", playerParam.getGrossAudience())
                .replaceAll("(?i)\\{url_key\\}", "url")
                .replaceAll("(?i)\\{rdid\\}", advertisingId)
                .replaceAll("(?i)\\{is_lat\\}", isLimitAdTrackingEnabled ? "1" : "0")
                .replaceAll("(?i)\\{idtype\\}","adid")
                .replaceAll("(?i)\\{\\w+\\}", "");
        return newLink;
    }

    /**
     * Prepares a found video and hands it to the view: reads the custom fields, adjusts cue
     * points, trims channel metadata, rewrites live source URLs and sets the quality cap, then
     * adds the video, optionally starts it, and takes the title, ids, duration and mid-roll skip
     * flag from it.
     */
    private void startupVideo(Video video, boolean autoStart) {
        Util.dlog("*** Catalog.onVideo ***");
        Util.dlog("## find video : " + video);
        Util.dlog("# sources : " + video.getSourceCollections());
        Util.dlog("# num cue points : " + video.getCuePoints().size());

        // Cue Point Information
        for (CuePoint point : video.getCuePoints()) {
            Util.dlog("# cue point : " + point);
            Util.dlog("# properties : " + point.getProperties());
            String cuePointTime = "";
            if (point.getPositionType() == CuePoint.PositionType.BEFORE) {
                cuePointTime = "start";
            } else if (point.getPositionType() == CuePoint.PositionType.AFTER) {
                cuePointTime = "end";
            } else if (point.getPositionType() == CuePoint.PositionType.POINT_IN_TIME) {
                // Cue positions are milliseconds; 3725000 becomes 3725 seconds and logs as
                // 01:02:05.
                int position = point.getPosition() / 1000;
                cuePointTime = String.format("%02d:%02d:%02d", position / 3600, (position % 3600) / 60, (position % 60));
            }
            Util.dlog("# time = " + cuePointTime);
        }

        // video property
        getVideoParameter(video);

        // PRE-ROLL、POST-ROLL のない動画用対応(VOD用)
        complementCuePoint(video);

        // SpotXに送信情報からパラメータ部分のみパース(MBS、YTV)
        if (ChannelId.MBS.equals(playerParam.channelId) || ChannelId.YTV.equals(playerParam.channelId)) {
            // For ChannelId.MBS and ChannelId.YTV each cue point's metadata is cut to start at
            // "cm_pos=" when present, so "x=1&cm_pos=2" becomes "cm_pos=2"; makeAdRequestUrl later
            // checks that marker to pick the base URL.
            for (CuePoint point : video.getCuePoints()) {
                String metadata = (String) point.getProperties().get("metadata");
                if (metadata == null) {
                    continue;
                }
                int ix = metadata.toLowerCase().indexOf("cm_pos=");
                if (ix >= 0) {
                    metadata = metadata.substring(ix);
                }
                point.getProperties().put("metadata", metadata);
            }
        }

        // LIVEの場合はLIVE用のURLパラメータを付加
        if (isLive() && !Util.isEmpty(state.appConfig.getLiveUrlParams())) {
            String vid = (!Util.isEmpty(playerParam.videoId) ? playerParam.videoId : "");
            VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();

            String liveUrlParams;
            // The video's liveurlparams field wins over the config template; the placeholders are
            // filled and the shared ones resolved before the result is appended to each source
            // URL.
            if (videoParam != null && !Util.isEmpty(videoParam.liveUrlParams)) {
                liveUrlParams = videoParam.liveUrlParams;
            } else {
                liveUrlParams = state.appConfig.getLiveUrlParams();
            }
            liveUrlParams = makeVmapForCommonDb(liveUrlParams
                    .replaceAll("(?i)\\{vid\\}", vid)
                    .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                    .replaceAll("(?i)\\{uuid\\}", isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId)
                    .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                    .replaceAll("(?i)\\{width\\}", "960")
                    .replaceAll("(?i)\\{height\\}", "540")
                    .replaceAll("(?i)\\{device_type\\}", "android")
                    .replaceAll("(?i)\\{pageUrl\\}", "renmeto.jp%2F")
                    .replaceAll("(?i)\\{vrTagId2\\}", "0003"));


            Util.dlog("# liveUrlParams = " + liveUrlParams);
            Map<DeliveryType, SourceCollection> sourceCollectionMap = video.getSourceCollections();
            Set<DeliveryType> keys = sourceCollectionMap.keySet();
            for (DeliveryType key : keys) {
                SourceCollection sourceCollection = sourceCollectionMap.get(key);
                List<Source> sourceList = sourceCollection.getSources();
                for (Source source : sourceList) {
                    String url = source.getUrl();
                    String subUrl = "";
                    if (videoParam != null && !Util.isEmpty(videoParam.subUrl)) {
                        subUrl = videoParam.subUrl;
                    }
                    int mainRatio = (videoParam != null ? videoParam.mainRatio : 0);
                    int subRatio = (videoParam != null ? videoParam.subRatio : 0);

                    // With a sub URL and a positive sub weight, each source picks its URL by
                    // weighted chance in getLiveUrl.
                    if (!Util.isEmpty(subUrl) && subRatio > 0) {
                        url = getLiveUrl(url, subUrl, mainRatio, subRatio);
                    }

                    // Picks a separator: "a.m3u8" becomes "a.m3u8?" and "a.m3u8?x=1" becomes
                    // "a.m3u8?x=1&" before the parameters go on.
                    if (!url.contains("?")) {
                        url = url + "?";
                    } else if (!url.endsWith("&")) {
                        url = url + "&";
                    }

                    String url2 = url + liveUrlParams;
                    // The rewritten URL is stored in the source's url property rather than
                    // returned.
                    source.getProperties().put("url", url2);
                }
            }
        }

        // The bitrate cap and the seek it causes apply to VOD only.
        if (!isLive()) {
            switchVideoQuality(playerParam.qualityType);
        }

        // play
        videoView.clear();
        videoView.add(video);
        // Without autoplay the video waits, and DID_SET_VIDEO shows the standby view.
        if (autoStart) {
            videoView.start();
        }

        // 調整用
        state.isFirstPlayVideo = true;

        String videoName = "";

        // Catalog properties overwrite the requested ids, so events and resume keys use the
        // video's own id and reference id.
        Map<String, Object> properties = video.getProperties();
        if (properties != null) {
            if (properties.get(Video.Fields.ID) != null) {
                playerParam.videoId = String.valueOf(properties.get(Video.Fields.ID));
            }
            if (properties.get(Video.Fields.REFERENCE_ID) != null) {
                playerParam.videoRefId = String.valueOf(properties.get(Video.Fields.REFERENCE_ID));
            }
            if (properties.get(Video.Fields.NAME) != null) {
                videoName = String.valueOf(properties.get(Video.Fields.NAME));
            }
            if (properties.get(Video.Fields.DURATION) != null) {
                // Milliseconds; VIDEO_DURATION_CHANGED may replace it later.
                state.videoDuration = (Integer) properties.get(Video.Fields.DURATION);
            }
        }

        videoController.setTitle(videoName);
        videoController.setPlaybackButtonHidden(isLive());

        videoController.setVideoType(playerParam.videoType);

        // The reference id is preferred except for ChannelId.TX, GORIN, WCUP and SIMUL, which use
        // the video id.
        if (!Util.isEmpty(playerParam.videoRefId) && !ChannelId.TX.equals(playerParam.channelId)
                && !ChannelId.GORIN.equals(playerParam.channelId) && !ChannelId.WCUP.equals(playerParam.channelId) && !ChannelId.SIMUL.equals(playerParam.channelId)) {
            currentPlayingId = playerParam.videoRefId;
        } else if (!Util.isEmpty(playerParam.videoId)) {
            currentPlayingId = playerParam.videoId;
        } else {
            currentPlayingId = "";
        }

        // A start position past a mid-roll sets skipMidroll: playHeadTime 600 with a cue at 300000
        // ms gives 300 <= 600; cues in the first second are ignored.
        skipMidroll = false;
        if (playerParam.playHeadTime > 0) {
            List<CuePoint> cues = video.getCuePoints();
            for (CuePoint cue : cues) {
                if (cue.getPositionType() == CuePoint.PositionType.POINT_IN_TIME) {
                    int poitionInSec = cue.getPosition() / 1000;
                    if (poitionInSec > 0 && poitionInSec <= playerParam.playHeadTime) {
                        skipMidroll = true;
                        break;
                    }
                }
            }
        }
    }

    private void notifyErrorOccured(ErrorCode errorCode) {
        if (videoEventListener == null) {
            return;
        }
        videoEventListener.onError(errorCode);
    }

    /**
     * Reads the per-video custom fields into a new VideoParam, or sets it to null when there are
     * none. mainratio and subratio must be integers when present, since parseInt throws otherwise;
     * only the exact text "false" in vrtracker turns VR beacons off.
     */
    private void getVideoParameter(Video video) {
        Map<String, Object> properties;

        properties = video.getProperties();
        Util.dlog("## video properties : " + properties);

        HashMap<String, String> customFields = (HashMap<String, String>) properties.get(Video.Fields.CUSTOM_FIELDS);
        if (customFields == null) {
            videoParam = null;
            return;
        }

        videoParam = new VideoParam();

        videoParam.rearbumperVideoId = customFields.get("rearbumper_video");
        videoParam.adobeContentId = customFields.get("adobecontentid");
        videoParam.spotxPlaylistId = customFields.get("spotxplaylistid");
        videoParam.spotxProgramKeyInfo = customFields.get("spotx_program");
        videoParam.adKey = customFields.get("adkey");
        videoParam.subUrl = (Util.isEmpty(customFields.get("suburl")) ? "" : customFields.get("suburl"));
        videoParam.mainRatio = (Util.isEmpty(customFields.get("mainratio")) ? 0 : Integer.parseInt(customFields.get("mainratio")));
        videoParam.subRatio = (Util.isEmpty(customFields.get("subratio")) ? 0 : Integer.parseInt(customFields.get("subratio")));
        videoParam.liveAdBaseUri = (Util.isEmpty(customFields.get("liveadbaseuri")) ? "" : customFields.get("liveadbaseuri"));
        videoParam.liveUrlParams = (Util.isEmpty(customFields.get("liveurlparams")) ? "" : customFields.get("liveurlparams"));
        String vrtracker = (Util.isEmpty(customFields.get("vrtracker")) ? "" : customFields.get("vrtracker"));
        videoParam.vrTrackingEnabled = !vrtracker.equals("false");
        videoParam.experimentName = (Util.isEmpty(customFields.get("tvcode")) ? "" : customFields.get("tvcode"));

        Util.dlog("## video parameters");
        Util.dlog("# rearbumper_video : " + videoParam.rearbumperVideoId);
    }


    /**
     * Hides everything first and then shows the views of the requested state, so each call fully
     * defines visibility; the seal layout is made invisible rather than gone, keeping its space.
     */
    private void switchViewVisible(ViewType viewType) {

        sealLayout.setVisibility(View.INVISIBLE);
        adLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        videoController.hide();


        // ステータスチェック
        switch (viewType) {
            case SEAL_VIEWS: {
                sealLayout.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
            }
            break;
            case STAND_BY: {
                sealLayout.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
                videoController.show(false);
            }
            break;
            // While playing, the controller is shown only under accessibility; otherwise touches
            // toggle it.
            case PLAYING_MOVIE: {
                videoView.setVisibility(View.VISIBLE);
                if (isAccessibilityEnabled){
                    videoController.show(false);
                }
            }
            break;
            case PLAYING_AD: {

                adLayout.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
            }
            break;
            case PLAY_COMPLETED: {
                videoView.setVisibility(View.VISIBLE);
                videoController.show(false);
            }
            break;

        }
    }

    /**
     * Ads need both the channel config and the launch parameter to allow them; before startup both
     * are missing and ads count as off.
     */
    private boolean enabledAd() {
        return ((state.appConfig != null) && state.appConfig.isAdEnabled()
                && (playerParam != null) && playerParam.adEnabled);
    }

    /**
     * Adjusts cue points in place before playback: a timed point at 0 becomes a leading pre-roll,
     * post-rolls leave a main video that has a rear bumper, pre-rolls leave the bumper itself, a
     * named POST-ROLL at a time gets an AFTER copy, and live videos with an ad config and live ad
     * base URI get an extra pre-roll.
     */
    private void complementCuePoint(Video video) {

        // PRE-ROLL の補正
        for (int i = video.getCuePoints().size() - 1; i >= 0; i--) {
            // Scanning from the end converts the last point at 0; the break leaves any other point
            // at 0 as it is.
            CuePoint thisCuePoint = video.getCuePoints().get(i);
            if (thisCuePoint.getPositionType() == CuePoint.PositionType.POINT_IN_TIME
                    && thisCuePoint.getPosition() == 0) {
                // 開始位置(0)にあるものは PRE-ROLL として先頭に置き換える
                Map<String, Object> properties = new HashMap<String, Object>(thisCuePoint.getProperties());
                // The new point gets a copy of the old point's properties with the BEFORE type.
                CuePoint cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, BC_CUEPOINT_TYPE_AD, properties);
                // Removing before inserting at 0 is fine for the loop, which stops right after.
                video.getCuePoints().remove(i);
                video.getCuePoints().add(0, cuePoint);
                break;
            }
        }

        if (state.nowPlaying == MovieType.MAIN) {
            // リアバンパーがある場合は本編の POST-ROLL を削除する
            if (videoParam != null && !Util.isEmpty(videoParam.rearbumperVideoId)) {
                for (int i = video.getCuePoints().size() - 1; i >= 0; i--) {
                    CuePoint thisCuePoint = video.getCuePoints().get(i);
                    // Both AFTER points and timed points named POST-ROLL are removed; walking
                    // backwards keeps the indexes valid while removing.
                    if (thisCuePoint.getPositionType() == CuePoint.PositionType.AFTER
                            || getPositionTypeByName(thisCuePoint) == CuePoint.PositionType.AFTER) {
                        video.getCuePoints().remove(i);
                    }
                }
            }
        } else if (state.nowPlaying == MovieType.REARBUMPER) {
            // リアバンパーでは PRE-ROLL を削除する
            for (int i = video.getCuePoints().size() - 1; i >= 0; i--) {
                CuePoint thisCuePoint = video.getCuePoints().get(i);
                if (thisCuePoint.getPositionType() == CuePoint.PositionType.BEFORE
                        || getPositionTypeByName(thisCuePoint) == CuePoint.PositionType.BEFORE) {
                    video.getCuePoints().remove(i);
                }
            }
        }

        // cue pointリストに POST-ROLL があるかどうか
        boolean hasPostRoll = false;
        CuePoint postRollCuePoint = null;
        // After the removals above, a main video with a rear bumper has no post-roll left, so none
        // is added here.
        for (CuePoint cuePoint : video.getCuePoints()) {
            if (cuePoint.getPositionType() == CuePoint.PositionType.AFTER) {
                hasPostRoll = true;
            }

            // POST-ROLL の位置をチェック
            if (cuePoint.getPositionType() == CuePoint.PositionType.POINT_IN_TIME
                    && getPositionTypeByName(cuePoint) == CuePoint.PositionType.AFTER) {
                // The last named POST-ROLL point wins when there are several.
                postRollCuePoint = cuePoint;
            }
        }

        // POST-ROLLがなければ POST-ROLLを追加する
        if (!hasPostRoll && (postRollCuePoint != null)) {
            // The added AFTER point carries the named point's properties; the timed one stays and
            // is skipped at request time.
            Map<String, Object> properties = new HashMap<String, Object>(postRollCuePoint.getProperties());
            CuePoint cuePoint = new CuePoint(CuePoint.PositionType.AFTER, BC_CUEPOINT_TYPE_AD, properties);
            video.getCuePoints().add(cuePoint);
        }

        // ライブの場合、プレロールを入れる
        if (!TextUtils.isEmpty(playerParam.adConfigId) && videoParam != null && !TextUtils.isEmpty(videoParam.liveAdBaseUri) && isLive()){
            Map<String, Object> properties = new HashMap<>();
            properties.put(BC_CUEPOINT_KEY_NAME, BC_CUEPOINT_NAME_PRE);
            CuePoint cuePoint = new CuePoint(CuePoint.PositionType.BEFORE, BC_CUEPOINT_TYPE_AD, properties);
            // Inserted at the front so it is the first cue point.
            video.getCuePoints().add(0, cuePoint);
        }
    }

    private void fireCuePoint(CuePoint cuePoint) {
        ArrayList<CuePoint> cuePoints = new ArrayList<CuePoint>(1);
        cuePoints.add(cuePoint);
        fireCuePoint(cuePoints);
    }

    /**
     * Emits CUE_POINT with equal start and end times, so processEvent treats it like a natural
     * crossing; its span of 0 is under one second and no resume point is saved for it.
     */
    private void fireCuePoint(ArrayList<CuePoint> cuePoints) {
        if (cuePoints == null || cuePoints.size() == 0) {
            return;
        }

        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("cue_points", cuePoints);
        properties.put(Event.START_TIME, cuePoints.get(0).getPosition());
        properties.put(Event.END_TIME, cuePoints.get(0).getPosition());

        videoView.getEventEmitter().emit(EventType.CUE_POINT, properties);
    }

    /**
     * Returns the first cue point whose type, the name included, matches.
     */
    private CuePoint getCuePoint(List<CuePoint> cuePoints, CuePoint.PositionType type) {
        for (CuePoint cuePoint : cuePoints) {
            if (getPositionType(cuePoint) == type) {
                return (cuePoint);
            }
        }
        return (null);
    }

    private boolean isCuePointTypeAd(CuePoint cuePoint) {
        String type = cuePoint.getType();
        return ((type != null) && type.equalsIgnoreCase(BC_CUEPOINT_TYPE_AD));
    }

    /**
     * Timed points named PRE-ROLL or POST-ROLL count as BEFORE or AFTER; explicit BEFORE and AFTER
     * points keep their type.
     */
    private CuePoint.PositionType getPositionType(CuePoint cuePoint) {
        CuePoint.PositionType type = cuePoint.getPositionType();
        if (type == CuePoint.PositionType.POINT_IN_TIME) {
            type = getPositionTypeByName(cuePoint);
        }
        return (type);
    }

    private CuePoint.PositionType getPositionTypeByName(CuePoint cuePoint) {
        String name;

        Map<String, Object> properties = cuePoint.getProperties();
        if (properties != null) {
            name = (String) cuePoint.getProperties().get(BC_CUEPOINT_KEY_NAME);
            if (name != null) {
                name = name.toUpperCase(Locale.ENGLISH);
                if (name.startsWith(BC_CUEPOINT_NAME_PRE)) {
                    return (CuePoint.PositionType.BEFORE);
                } else if (name.startsWith(BC_CUEPOINT_NAME_POST)) {
                    return (CuePoint.PositionType.AFTER);
                }
            }
        }
        return (CuePoint.PositionType.POINT_IN_TIME);
    }

    /**
     * Number of ad requests for a cue point: 1 for AdType.DFP and AdType.ADOBE, else the config
     * count for its position type when not negative, 1 otherwise. An adnumber entry in the
     * metadata overrides it: "a=1&adnumber=3" gives 3, and "adnumber" without a value gives 0, so
     * no request is built.
     */
    private int getAdNumber(CuePoint cuePoint) {
        String metaData;
        String[] parts;
        int adNumber = 1;

        if (state.appConfig.getAdType() == AdType.DFP || state.appConfig.getAdType() == AdType.ADOBE) {
            adNumber = 1;
        } else {
            switch (getPositionType(cuePoint)) {
                case BEFORE: {
                    if (state.appConfig.getAdPreCount() >= 0) {
                        adNumber = state.appConfig.getAdPreCount();
                    }
                }
                break;
                case POINT_IN_TIME: {
                    if (state.appConfig.getAdMidCount() >= 0) {
                        adNumber = state.appConfig.getAdMidCount();
                    }
                }
                break;
                case AFTER: {
                    if (state.appConfig.getAdPostCount() >= 0) {
                        adNumber = state.appConfig.getAdPostCount();
                    }
                }
                break;
            }
        }

        metaData = (String) cuePoint.getProperties().get("metadata");
        if (Util.isEmpty(metaData)) {
            return (adNumber);
        }

        parts = metaData.split("&");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].matches("^(?i)adnumber.*")) {
                // metadata の adnumber 指定があればその値を使う
                String[] keyValue = parts[i].split("=");
                if (keyValue.length >= 2) {
                    // A value Util.toInt cannot read becomes its fallback 0.
                    adNumber = Util.toInt(keyValue[1], 0);
                } else {
                    adNumber = 0;
                }
                break;
            }
        }
        Util.dlog("# adNumber : " + adNumber);
        return (adNumber);
    }

    /**
     * Builds the ad tag URL for one request of a cue point, or null to skip it. adIndex picks the
     * template from the cue point's adtag_array in VMAP mode; existNeighbor is true for every
     * request after the first of a batch and makes the URL carry the previous ad id or the {adId}
     * placeholder.
     */
    private String makeAdRequestUrl(CuePoint cuePoint, boolean existNeighbor, int adIndex) {
        String baseUrl;
        String id = "";
        String adKey = "";
        String vid = "";
        String rp = "";
        String siteId;
        String cuePointName;
        String cuePointKeyValues;
        String vrTag;
        String adRequestUrl;

        Util.dlog("### [makeAdRequestUrl] channelId = " + playerParam.channelId);

        if (state.appConfig == null) {
            return (null);
        }

        // cue point type
        cuePointName = (String) cuePoint.getProperties().get("name");
        // Cue points without a name make no request.
        if (Util.isEmpty(cuePointName)) {
            return (null);
        }
        cuePointName = cuePointName.toLowerCase();
        Util.dlog("# cueName : " + cuePointName);

        // VMAP or key-value
        cuePointKeyValues = "";
        // Without an ad config id the metadata is required and sets VMAP mode; with one, the
        // metadata stays "" and isVmapMode keeps its previous value.
        if (TextUtils.isEmpty(playerParam.adConfigId)) {
            cuePointKeyValues = (String) cuePoint.getProperties().get("metadata");
            if (Util.isEmpty(cuePointKeyValues)) {
                return null;
            }
            Util.dlog("# metadata : " + cuePointKeyValues);
            isVmapMode = cuePointKeyValues.startsWith("#vmap");
        }

        // base url
        boolean isSpotXMode = false;
        if (isVmapMode) {
            @SuppressWarnings("unchecked")
            List<String> adtagArray = (List<String>) cuePoint.getProperties().get("adtag_array");
            // An adIndex beyond the array gives null, so a count above the array size yields no
            // extra requests.
            if (adtagArray == null || adIndex < 0 || adIndex >= adtagArray.size()) {
                return (null);
            }
            baseUrl = adtagArray.get(adIndex);
        } else {
            // Live uses the config's live base URI unless the video has its own; ChannelId.MBS and
            // YTV switch to the isSpotXMode base when the metadata lacks "cm_pos=".
            if (isLive()) {
                baseUrl = state.appConfig.getLiveAdBaseUri();
                if (videoParam != null && !Util.isEmpty(videoParam.liveAdBaseUri)) {
                    baseUrl = videoParam.liveAdBaseUri;
                }
            } else if (ChannelId.MBS.equals(playerParam.channelId) || ChannelId.YTV.equals(playerParam.channelId)) {
                if (!cuePointKeyValues.contains("cm_pos=")) {
                    baseUrl = state.appConfig.getSpotXAdBaseUri();
                    isSpotXMode = true;
                } else {
                    baseUrl = state.appConfig.getAdBaseUri();
                }
            } else {
                baseUrl = state.appConfig.getAdBaseUri();
            }

            // Except for GORIN, WCUP and SIMUL the adnumber entries are stripped from the
            // key-values: "a=1&adnumber=2&b=3" becomes "a=1&b=3".
            if (!ChannelId.GORIN.equals(playerParam.channelId) && !ChannelId.WCUP.equals(playerParam.channelId) && !ChannelId.SIMUL.equals(playerParam.channelId)) {
                // key-value から adnumber を取り除く
                String[] parts = cuePointKeyValues.split("&");
                StringBuilder builder = new StringBuilder();
                for (String part : parts) {
                    if (!part.matches("^(?i)adnumber.*")) {
                        if (builder.length() > 0) {
                            builder.append("&");
                        }
                        builder.append(part);
                    }
                }
                cuePointKeyValues = builder.toString();
            }
        }

        // No base URL, no request.
        if (Util.isEmpty(baseUrl)) {
            return (null);
        }
        Util.dlog("# base url : " + baseUrl);

        // VR Tracking Helper
        VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();


        adRequestUrl = baseUrl;
        // Template filling depends on the config's ad type; a type without a case keeps the base
        // URL until the shared step.
        switch (state.appConfig.getAdType()) {
            case CCI: {
                // for CI
                if (isVmapMode) {
                    // CCI in VMAP mode: the first request of a batch carries the frequency capping
                    // ids joined by commas, later ones the encoded {adId} placeholder that
                    // replaceRequestAdTagUrl fills once the previous ad completes.
                    String adid;
                    // リクエストによってa_adidを変える
                    if (existNeighbor) {
                        // 後続リクエストの場合
                        adid = Util.encodeForURL(PRE_AD_CONTROL_KEY);
                    } else {
                        // 初回リクエストの場合
                        List<String> array = getCAdidList();
                        adid = Util.join(array, ",");
                    }
                    adid = (adid == null ? "" : adid);
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{adid\\}", adid);
                    // l carries the access time as yyyyMMddHHmmss.
                    adRequestUrl = Util.appendUrlParameter(adRequestUrl, "l", DateUtil.getCurrentTime("yyyyMMddHHmmss"));
                } else {
                    // Non-VMAP CCI: {random} becomes 0 to 99 and the key-values go in;
                    // ChannelId.TBS then adds VR, video and device id parameters.
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(100)));

                    // cue point parameters
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues);

                    // for Tver (CI)
                    if (ChannelId.TBS.equals(playerParam.channelId)) {
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "vr_uid", vrInteractiveTracking.getUUID());
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "vr_vid", currentPlayingId);
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "spdev_id", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId));
                    }

                    // 後続リクエストの場合
                    if (existNeighbor) {
                        // Follow-up requests carry c_adid: the previous ad id when known, else the
                        // {adId} placeholder.
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "c_adid", (!Util.isEmpty(state.preAdId) ? state.preAdId : PRE_AD_CONTROL_KEY));
                    }
                }
                break;
            }

            case AOL: {
                // For ChannelId.NTV with VR beacons on, a context text of the form ",id=V,rp=<cue
                // name>,uuid=U,dev=D,aid=A" is URL-encoded and appended to an existing context=
                // entry, or added as a new context entry.
                if (ChannelId.NTV.equals(playerParam.channelId) && state.appConfig.isVrBeaconEnable()) {
                    //aol用にパラメータを追加
                    id = ",id=" + currentPlayingId;
                    rp = ",rp=" + cuePoint.getProperties().get("name");
                    vid = ",uuid=" + vrInteractiveTracking.getUUID();
                    vrTag = ",dev=" + vrInteractiveTracking.getConfigParams().getVrTag2();
                    siteId = ",aid=" + (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId);

                    String context = id + rp + vid + vrTag + siteId;
                    String urlEncodedContext = null;
                    try {
                        urlEncodedContext = URLEncoder.encode(context, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    if (!Util.isEmpty(urlEncodedContext)) {
                        String[] parts = cuePointKeyValues.split("&");
                        boolean found = false;
                        StringBuilder builder = new StringBuilder();
                        for (String part : parts) {
                            if (part.matches("^(?i)context=.*")) {
                                part = part + urlEncodedContext;
                                found = true;
                            }
                            if (builder.length() > 0) {
                                builder.append("&");
                            }
                            builder.append(part);
                        }
                        if (!found) {
                            if (!builder.toString().endsWith("&")) {
                                builder.append("&");
                            }
                            builder.append("context" + "=" + urlEncodedContext);
                        }
                        cuePointKeyValues = builder.toString();
                    }
                }

                // The key-values follow an & unless the base already ends with one.
                if (!baseUrl.endsWith("&")) {
                    adRequestUrl = adRequestUrl + "&";
                }
                adRequestUrl = adRequestUrl + cuePointKeyValues;
                // 後続リクエストの場合
                if (existNeighbor) {
                    // Follow-up AOL requests add pread with the previous ad id or the placeholder.
                    adRequestUrl = Util.appendUrlParameter(adRequestUrl, "pread", (!Util.isEmpty(state.preAdId) ? state.preAdId : PRE_AD_CONTROL_KEY));
                }
                break;
            }

            // DFP: ChannelId.TX and ABC keep the base for the shared step, GORIN, WCUP and SIMUL
            // fill live placeholders with adkey, cue name and video id, and every other channel
            // only inserts the key-values.
            case DFP: {
                if(ChannelId.TX.equals(playerParam.channelId)){
                    //TXの場合は何もしない
                }  else if (ChannelId.ABC.equals(playerParam.channelId)) {
                    //ABCの場合は何もしない
                } else if (ChannelId.GORIN.equals(playerParam.channelId) || ChannelId.WCUP.equals(playerParam.channelId) || ChannelId.SIMUL.equals(playerParam.channelId)) {
                    adKey = ((videoParam != null && !Util.isEmpty(videoParam.adKey)) ? videoParam.adKey : "");
                    vid = (!Util.isEmpty(playerParam.videoId) ? playerParam.videoId : "");

                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{adkey\\}", adKey)
                            .replaceAll("(?i)\\{cuePointName\\}", cuePointName)
                            .replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues)
                            .replaceAll("(?i)\\{vid\\}", vid)
                            .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                            .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                            .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                            .replaceAll("(?i)\\{width\\}", "960")
                            .replaceAll("(?i)\\{height\\}", "540")
                            .replaceAll("(?i)\\{device_type\\}", "android")
                            .replaceAll("(?i)\\{pageUrl\\}", "renmeto.jp%2F")
                            .replaceAll("(?i)\\{vrTagId2\\}", "0003");
                } else {
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues);
                }
                break;
            }
            case ULIZA: {
                // ULIZA in VMAP mode: [pread] and {adid} stay empty on a first request and take
                // the previous ad id, or the encoded placeholder, on follow-ups.
                if (isVmapMode) {
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\[page-url\\]", "tver")
                            .replaceAll("(?i)\\{pageurl\\}", "tver");


                    // cue point parameters
                    String adid = "";
                    if (existNeighbor) {
                        if (!Util.isEmpty(state.preAdId)) {
                            adid = state.preAdId;
                        } else {
                            adid = Util.encodeForURL(PRE_AD_CONTROL_KEY);
                        }
                    }
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\[pread\\]", adid)
                            .replaceAll("(?i)\\{adid\\}", adid);
                } else {
                    // Non-VMAP ULIZA: {random} is 0 to 9999998, and ChannelId.EX appends program,
                    // cue name and VR id parameters.
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(9999999)));

                    // cue point parameters
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues);

                    // for Tver (ExTeam)
                    if (ChannelId.EX.equals(playerParam.channelId)) {
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "page-url", "tver");
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "programcode", currentPlayingId);
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "instream_type", (String) cuePoint.getProperties().get("name"));
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "uuid", vrInteractiveTracking.getUUID());
                    }

                    // 後続リクエストの場合
                    if (existNeighbor) {
                        // Follow-ups add block with the previous ad id or the plain {adId} text.
                        adRequestUrl = Util.appendUrlParameter(adRequestUrl, "block", (!Util.isEmpty(state.preAdId) ? state.preAdId : "{adId}"));
                    }
                }
                break;
            }
            // AdType.ADOBE branches per channel: MBS and YTV differ only in YTV's two extra
            // emptied placeholders, while KTV and NHK always use the pod template.
            case ADOBE: {
                if (ChannelId.MBS.equals(playerParam.channelId)) {
                    String adContentId = "";
                    String refId = "";
                    if (!Util.isEmpty(playerParam.videoRefId)) {
                        refId = playerParam.videoRefId;
                    }
                    // Without isSpotXMode, the first request carries the joined frequency capping
                    // ids in {adid} and follow-ups the encoded placeholder.
                    if (!isSpotXMode) {
                        adContentId = (videoParam != null && !Util.isEmpty(videoParam.adobeContentId) ? videoParam.adobeContentId : "");
                        String adid = "";
                        // リクエストによってa_adidを変える
                        if (existNeighbor) {
                            // 後続リクエストの場合
                            adid = Util.encodeForURL(PRE_AD_CONTROL_KEY);
                        } else {
                            // 初回リクエストの場合
                            List<String> array = getCAdidList();
                            adid = Util.join(array, ",");
                        }
                        // cue point parameters
                        adRequestUrl = adRequestUrl.replaceAll("(?i)\\{adcont_id\\}", adContentId)
                                .replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues)
                                .replaceAll("(?i)\\{access_time\\}", DateUtil.getCurrentTime("yyyyMMddHHmmss"))
                                .replaceAll("(?i)\\{adid\\}", adid)
                                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId));
                    } else {
                        // SpotX
                        String spotxProgramId = "";

                        int podNum = state.appConfig.getSpotxDefaultPodNum();
                        String podSize = String.valueOf(podNum);
                        String podMaxDur = String.valueOf(podNum * DEFAULT_POD_DUR);
                        // Pod size and duration follow the rules in the comment below: with a
                        // config default of 3, a metadata pod[size]=4 alone gives size 4 and
                        // duration 120, pod[max_pod_dur]=45 alone gives size 3 and duration 45,
                        // and neither gives 3 and 90.
                        HashMap<String, Object> params = Util.getMapFromQueryString(cuePointKeyValues);

                        // SpotXの広告数と広告時間について
                        // pod[size]のみが入っているときは、pod[max_pod_dur]= 広告数 * 30（秒）
                        // pod[max_pod_dur]のみが入っているときは、その値を使い pod[size]は設定値
                        // 両方入っているときは、両方の値を使う
                        // どちらも入っていないときは、pod[size]=広告数(設定値)、pod[max_pod_dur]=広告数(設定値) * 30（秒）

                        if (params.containsKey("pod[size]") && !params.containsKey("pod[max_pod_dur]")) {
                            podSize = (String)params.get("pod[size]");
                            podMaxDur = String.valueOf(Integer.parseInt(podSize) * DEFAULT_POD_DUR);
                        }else if (!params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                            podMaxDur = (String)params.get("pod[max_pod_dur]");
                        }else if (params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                            podSize = (String)params.get("pod[size]");
                            podMaxDur = (String)params.get("pod[max_pod_dur]");
                        }

                        if (videoParam != null && !Util.isEmpty(videoParam.spotxProgramKeyInfo)) {
                            spotxProgramId = videoParam.spotxProgramKeyInfo;
                        }

                        // {random} here draws from 0 to 999999999.
                        String random = String.valueOf(new Random().nextInt(1000000000));
                        String appName = "";

                        adRequestUrl = adRequestUrl
                                .replaceAll("(?i)\\{random\\}", random)
                                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                                .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                                .replaceAll("(?i)\\{bundleId\\}", "jp.co.zenneno.videoplayerlib");

                        try {
                            appName = URLEncoder.encode(Util.getApplicationName(getActivity().getApplicationContext()), "UTF-8");
                            adRequestUrl = adRequestUrl.replaceAll("(?i)\\{appName\\}", appName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Hyphens are dropped from the lower-cased cue name, so "pre-roll" becomes
                        // "preroll".
                        cuePointName = cuePointName.replaceAll("-", "");
                        adRequestUrl = adRequestUrl.replaceAll("(?i)\\{podNum\\}", podSize)
                                .replaceAll("(?i)\\{podDur\\}", podMaxDur)
                                .replaceAll("(?i)\\{cueName\\}", cuePointName)
                                .replaceAll("(?i)\\{program\\}", spotxProgramId);
                    }
                    // {vid} takes the reference id in both sub-branches.
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{vid\\}", refId)
                            .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID());
                } else if (ChannelId.YTV.equals(playerParam.channelId)) {
                    // Same as the ChannelId.MBS branch, with {kxsegs} and {generation} emptied at
                    // the end.
                    String adContentId = "";
                    String refId = "";
                    if (!Util.isEmpty(playerParam.videoRefId)) {
                        refId = playerParam.videoRefId;
                    }
                    if (!isSpotXMode) {
                        adContentId = (videoParam != null && !Util.isEmpty(videoParam.adobeContentId) ? videoParam.adobeContentId : "");
                        String adid = "";
                        // リクエストによってa_adidを変える
                        if (existNeighbor) {
                            // 後続リクエストの場合
                            adid = Util.encodeForURL(PRE_AD_CONTROL_KEY);
                        } else {
                            // 初回リクエストの場合
                            List<String> array = getCAdidList();
                            adid = Util.join(array, ",");
                        }
                        // cue point parameters
                        adRequestUrl = adRequestUrl.replaceAll("(?i)\\{adcont_id\\}", adContentId)
                                .replaceAll("(?i)\\{cuePointKeyValues\\}", cuePointKeyValues)
                                .replaceAll("(?i)\\{access_time\\}", DateUtil.getCurrentTime("yyyyMMddHHmmss"))
                                .replaceAll("(?i)\\{adid\\}", adid)
                                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId));
                    } else {
                        // SpotX
                        String spotxProgramId = "";

                        int podNum = state.appConfig.getSpotxDefaultPodNum();
                        String podSize = String.valueOf(podNum);
                        String podMaxDur = String.valueOf(podNum * DEFAULT_POD_DUR);
                        HashMap<String, Object> params = Util.getMapFromQueryString(cuePointKeyValues);

                        // SpotXの広告数と広告時間について
                        // pod[size]のみが入っているときは、pod[max_pod_dur]= 広告数 * 30（秒）
                        // pod[max_pod_dur]のみが入っているときは、その値を使い pod[size]は設定値
                        // 両方入っているときは、両方の値を使う
                        // どちらも入っていないときは、pod[size]=広告数(設定値)、pod[max_pod_dur]=広告数(設定値) * 30（秒）

                        if (params.containsKey("pod[size]") && !params.containsKey("pod[max_pod_dur]")) {
                            podSize = (String)params.get("pod[size]");
                            podMaxDur = String.valueOf(Integer.parseInt(podSize) * DEFAULT_POD_DUR);
                        }else if (!params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                            podMaxDur = (String)params.get("pod[max_pod_dur]");
                        }else if (params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                            podSize = (String)params.get("pod[size]");
                            podMaxDur = (String)params.get("pod[max_pod_dur]");
                        }

                        if (videoParam != null && !Util.isEmpty(videoParam.spotxProgramKeyInfo)) {
                            spotxProgramId = videoParam.spotxProgramKeyInfo;
                        }

                        String random = String.valueOf(new Random().nextInt(1000000000));
                        String appName = "";

                        adRequestUrl = adRequestUrl
                                .replaceAll("(?i)\\{random\\}", random)
                                .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                                .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                                .replaceAll("(?i)\\{bundleId\\}", "jp.co.zenneno.videoplayerlib");

                        try {
                            appName = URLEncoder.encode(Util.getApplicationName(getActivity().getApplicationContext()), "UTF-8");
                            adRequestUrl = adRequestUrl.replaceAll("(?i)\\{appName\\}", appName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        cuePointName = cuePointName.replaceAll("-", "");
                        adRequestUrl = adRequestUrl.replaceAll("(?i)\\{podNum\\}", podSize)
                                .replaceAll("(?i)\\{podDur\\}", podMaxDur)
                                .replaceAll("(?i)\\{cueName\\}", cuePointName)
                                .replaceAll("(?i)\\{program\\}", spotxProgramId);
                    }
                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{vid\\}", refId)
                            .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                            .replaceAll("(?i)\\{kxsegs\\}", "")
                            .replaceAll("(?i)\\{generation\\}", "");
                } else if (ChannelId.KTV.equals(playerParam.channelId)) {
                    // ChannelId.KTV always builds the pod template, filling the site id, the
                    // config's VR tag id, device and app identity, and runs the shared placeholder
                    // step itself.
                    String refId = "";
                    if (!Util.isEmpty(playerParam.videoRefId)) {
                        refId = playerParam.videoRefId;
                    }
                    // SpotX
                    String spotxProgramId = "";

                    int podNum = state.appConfig.getSpotxDefaultPodNum();
                    String podSize = String.valueOf(podNum);
                    String podMaxDur = String.valueOf(podNum * DEFAULT_POD_DUR);
                    HashMap<String, Object> params = Util.getMapFromQueryString(cuePointKeyValues);

                    if (params.containsKey("pod[size]") && !params.containsKey("pod[max_pod_dur]")) {
                        podSize = (String)params.get("pod[size]");
                        podMaxDur = String.valueOf(Integer.parseInt(podSize) * DEFAULT_POD_DUR);
                    }else if (!params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                        podMaxDur = (String)params.get("pod[max_pod_dur]");
                    }else if (params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                        podSize = (String)params.get("pod[size]");
                        podMaxDur = (String)params.get("pod[max_pod_dur]");
                    }

                    if (videoParam != null && !Util.isEmpty(videoParam.spotxProgramKeyInfo)) {
                        spotxProgramId = videoParam.spotxProgramKeyInfo;
                    }

                    String random = String.valueOf(new Random().nextInt(1000000000));
                    String appName = "";
                    String domain = "miveza.jp";
                    String ua2 = state.appConfig.getVrTagid2();

                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{siteid\\}", state.appConfig.getAdSiteId())
                            .replaceAll("(?i)\\{ua2\\}", ua2)
                            .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                            .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                            .replaceAll("(?i)\\{access_time\\}", DateUtil.getCurrentTime("yyyyMMddHHmmss"))
                            .replaceAll("(?i)\\{pageUrl\\}", "https%3A%2F%2Ftver.jp%2F")
                            .replaceAll("(?i)\\{vrtag_type\\}", "appl")
                            .replaceAll("(?i)\\{device_type\\}", "android")
                            .replaceAll("(?i)\\{appDomain\\}", domain)
                            .replaceAll("(?i)\\{random\\}", random)
                            .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId)
                            .replaceAll("(?i)\\{bundleId\\}", "jp.co.zenneno.videoplayerlib");

                    try {
                        appName = URLEncoder.encode(Util.getApplicationName(getActivity().getApplicationContext()), "UTF-8");
                        adRequestUrl = adRequestUrl.replaceAll("(?i)\\{appName\\}", appName);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    cuePointName = cuePointName.replaceAll("-", "");
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{podNum\\}", podSize)
                            .replaceAll("(?i)\\{podDur\\}", podMaxDur)
                            .replaceAll("(?i)\\{cueName\\}", cuePointName)
                            .replaceAll("(?i)\\{program\\}", spotxProgramId)
                            .replaceAll("(?i)\\{vid\\}", refId);

                    adRequestUrl = makeVmapForCommonDb(adRequestUrl);
                } else if (ChannelId.NHK.equals(playerParam.channelId)) {
                    // ChannelId.NHK builds the pod template like KTV but with a fixed {ua2} and
                    // without site id or app name.
                    String refId = "";
                    if (!Util.isEmpty(playerParam.videoRefId)) {
                        refId = playerParam.videoRefId;
                    }
                    // SpotX
                    String spotxProgramId = "";

                    int podNum = state.appConfig.getSpotxDefaultPodNum();
                    String podSize = String.valueOf(podNum);
                    String podMaxDur = String.valueOf(podNum * DEFAULT_POD_DUR);
                    HashMap<String, Object> params = Util.getMapFromQueryString(cuePointKeyValues);

                    if (params.containsKey("pod[size]") && !params.containsKey("pod[max_pod_dur]")) {
                        podSize = (String)params.get("pod[size]");
                        podMaxDur = String.valueOf(Integer.parseInt(podSize) * DEFAULT_POD_DUR);
                    }else if (!params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                        podMaxDur = (String)params.get("pod[max_pod_dur]");
                    }else if (params.containsKey("pod[size]") && params.containsKey("pod[max_pod_dur]")) {
                        podSize = (String)params.get("pod[size]");
                        podMaxDur = (String)params.get("pod[max_pod_dur]");
                    }

                    if (videoParam != null && !Util.isEmpty(videoParam.spotxProgramKeyInfo)) {
                        spotxProgramId = videoParam.spotxProgramKeyInfo;
                    }

                    String random = String.valueOf(new Random().nextInt(1000000000));

                    adRequestUrl = adRequestUrl
                            .replaceAll("(?i)\\{vr_uid\\}", vrInteractiveTracking.getUUID())
                            .replaceAll("(?i)\\{uuid\\}", (isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId))
                            .replaceAll("(?i)\\{pageUrl\\}", "https%3A%2F%2Ftver.jp%2F")
                            .replaceAll("(?i)\\{vrtag_type\\}", "appl")
                            .replaceAll("(?i)\\{device_type\\}", "android")
                            .replaceAll("(?i)\\{bundleId\\}", "jp.co.zenneno.videoplayerlib")
                            .replaceAll("(?i)\\{ua2\\}", "0003")
                            .replaceAll("(?i)\\{random\\}", random)
                            .replaceAll("(?i)\\{uuid2\\}", isLimitAdTrackingEnabled ? "" : advertisingId);

                    cuePointName = cuePointName.replaceAll("-", "");
                    adRequestUrl = adRequestUrl.replaceAll("(?i)\\{podNum\\}", podSize)
                            .replaceAll("(?i)\\{podDur\\}", podMaxDur)
                            .replaceAll("(?i)\\{cueName\\}", cuePointName)
                            .replaceAll("(?i)\\{program\\}", spotxProgramId)
                            .replaceAll("(?i)\\{vid\\}", refId);
                }
                break;
            }
        }
        // VMAP tag URLs from adtag_array skip the shared step, so their unfilled placeholders
        // stay.
        if (!isVmapMode) {
            adRequestUrl = makeVmapForCommonDb(adRequestUrl);
        }
        Util.dlog("# ad url : " + adRequestUrl);
        return (adRequestUrl);
    }


    /**
     * Called after an ad completes with the next request's index; it rewrites that request's URL
     * by replacing the encoded {adId} placeholder, with the frequency capping ids for CCI in VMAP
     * mode and for ChannelId.MBS, YTV and KTV, and with the finished ad's id, or "" when unknown,
     * for the rest.
     */
    private void replaceRequestAdTagUrl(int adIndex) {

        List<AdsRequest> adsRequests = googleIMAComponent.getCurrentAdsRequests();
        if (adsRequests == null || adIndex < 0 || adIndex >= adsRequests.size()) {
            return;
        }

        AdsRequest adsRequest = adsRequests.get(adIndex);
        String url = adsRequest.getAdTagUrl();
        if (Util.isEmpty(url)) {
            return;
        }
        String preAdControlKeyEncoded = Util.encodeForURL(PRE_AD_CONTROL_KEY);
        // && binds tighter than ||, so CCI-with-VMAP is one alternative and the three channels
        // match whatever the ad type.
        if (state.appConfig.getAdType() == AdType.CCI && isVmapMode || ChannelId.MBS.equals(playerParam.channelId) || ChannelId.YTV.equals(playerParam.channelId) || ChannelId.KTV.equals(playerParam.channelId)) {
            List<String> array = getCAdidList();
            String adid = Util.join(array, ",");
            adid = (adid == null ? "" : adid);
            url = url.replaceAll(preAdControlKeyEncoded, adid);

        } else {
            url = url.replace(preAdControlKeyEncoded, (!Util.isEmpty(state.preAdId) ? state.preAdId : ""));
        }
        Util.dlog("# replaceRequestAdTagUrl  index = " + adIndex + " url = " + url);
        adsRequest.setAdTagUrl(url);
    }

    /**
     * Shows the remaining ad seconds: a daemon timer fires every 50 ms and posts the update
     * through handler, because views may only be changed on the main thread. A running timer is
     * reused, and the label is blanked until the first update.
     */
    private void startAdCountdown(){
        String adCountdownText;

        // The config's format wins; it must take one integer argument for String.format.
        if (state.appConfig != null && !Util.isEmpty(state.appConfig.getAdCountdownText())){
            adCountdownText = state.appConfig.getAdCountdownText();
        } else {
            adCountdownText = TEXT_FORMAT_AD_COUNTDOWN;
        }

        if (adCountdownTimer == null) {
            final String format = adCountdownText;
            adCountdownRunnable = new Runnable() {
                @Override
                public void run() {
                    GoogleIMAVideoAdPlayer player = googleIMAComponent.getVideoAdPlayer();
                    VideoProgressUpdate adProgress = player.getAdProgress();
                    // Updates only while the ad plays and has moved on, so a pause keeps the last
                    // number shown.
                    if (player.isPlaying() && adProgress.getCurrentTimeMs() > 0) {
                        // Convert to seconds remaining
                        int remaining = Math.round((adProgress.getDurationMs() - adProgress.getCurrentTimeMs()) / 1000f);
                        // IMA reports milliseconds. Example: (30000 - 12400) / 1000 = 17.6, shown as 18.
                        countdownText.setText(String.format(format, remaining));
                    }
                }
            };

            adCountdownTimer = new Timer(true);
            adCountdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(adCountdownRunnable);
                }
            }, 0, 50);
        }
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText(" ");
    }

    /**
     * Removes a pending update before cancelling, then drops the timer so the next
     * startAdCountdown builds a new one.
     */
    private void stopAdCountdown(){
        if (adCountdownTimer != null) {
            handler.removeCallbacks(adCountdownRunnable);
            adCountdownRunnable = null;
            adCountdownTimer.cancel();
            adCountdownTimer = null;
        }
        countdownText.setVisibility(View.INVISIBLE);
    }

    private void outLog(Map<String, Object> properties) {
        Set<String> set = properties.keySet();
        for (String key : set) {
            Util.dlog("# " + key + " : " + properties.get(key));
        }
    }

    /**
     * Called on every DID_PLAY: rebuilds the subtitle menu from the text tracks, one localized
     * Japanese entry per Japanese track behind a leading "none" entry; with no Japanese track the
     * list stays empty and settings show no subtitle setting. It assumes an ExoPlayer display.
     */
    private void setupClosedCaptioning() {
        TrackSelectorHelper helper =
                ((ExoPlayerVideoDisplayComponent)videoView.getVideoDisplay()).getTrackSelectorHelper();
        if (helper == null) {
            Util.dlog("cannot get TrackSelectorHelper");
            return;
        }
        List<Format> formatList = helper.getAvailableFormatList(C.TRACK_TYPE_TEXT);
        subtitles = new ArrayList<>();
        for (Format format : formatList) {
            String language = format.language;
            if (language == null) {
                continue;
            }
            // The track language is read as a language tag and only its language part is compared,
            // so "ja-JP" counts as Japanese.
            LocaleListCompat locales = LocaleListCompat.forLanguageTags(language);
            Locale locale = locales.get(0);
            if (locale == null) {
                continue;
            }
            if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                subtitles.add(getString(R.string.bc_player_settings_subtitle_item_japanese));
            }
        }

        if (subtitles.isEmpty()) {
            return;
        }

        subtitles.add(0, getString(R.string.bc_player_settings_subtitle_item_none));
        // The menu selection follows the track the player shows now.
        selectedSubtitleIndex = getCurrentSubtitleIndex();
    }

    /**
     * Maps the current text selection to a menu index: 0 when captions are off, group index + 1
     * for the group whose first format label equals the selected format's label, and 1 whenever
     * the lookup cannot finish; a selection labeled like the third group gives 3.
     */
    private int getCurrentSubtitleIndex() {
        if (!videoView.getClosedCaptioningController().isCaptioningEnabled()) {
            return 0;
        }

        ExoPlayerVideoDisplayComponent display =
                (ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay();

        TrackSelectorHelper helper = display.getTrackSelectorHelper();
        if (helper == null) {
            return 1;
        }

        int rendererIndex = helper.getRendererIndex(C.TRACK_TYPE_TEXT);
        DefaultTrackSelector trackSelector = display.getTrackSelector();
        if (trackSelector == null) {
            return 1;
        }

        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return 1;
        }

        TrackSelectionArray selections = display.getExoPlayer().getCurrentTrackSelections();
        if (selections == null || selections.length == 0) {
            return 1;
        }

        // Selections are indexed by renderer, so the text renderer index picks the text selection.
        TrackSelection selection = selections.get(rendererIndex);
        if (selection == null) {
            return 1;
        }

        String selectedLanguage = selection.getFormat(0).label;
        if (selectedLanguage == null) {
            return 1;
        }

        TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
        for (int i = 0; i < groups.length; i++) {
            TrackGroup group = groups.get(i);
            if (group == null) {
                continue;
            }
            String label = group.getFormat(0).label;
            if (selectedLanguage.equals(label)) {
                return i + 1;
            }
        }
        return 1;
    }

    /**
     * Pauses VOD playback for the settings screen and remembers it so onClose resumes it, while
     * live keeps playing; the quality list is AUTO then LOW, so LOW is index 1.
     */
    private void showPlayerSettings() {
        if (!isLive()) {
            if (videoView.isPlaying()) {
                videoView.pause();
                pauseAtPlayerSettings = true;
            }
        }

        ArrayList<String> qualities = getQualityNames();
        int qualitySelected = (qualityType == QualityType.LOW) ? 1 : 0;

        PlayerSettingsFragment fragment = PlayerSettingsFragment.newInstance(
                new PlayerSettingsFragment.SelectableSetting(qualities, qualitySelected),
                subtitles.isEmpty() ? null : new PlayerSettingsFragment.SelectableSetting(subtitles, selectedSubtitleIndex),
                this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.player_settings_fragment_container, fragment);
        // Back navigation removes the settings screen.
        transaction.addToBackStack(null);
        transaction.commit();

        videoController.hide();
    }

    private ArrayList<String> getQualityNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.bc_player_settings_quality_item_auto));
        names.add(getString(R.string.bc_player_settings_quality_item_low));
        return names;
    }

    /**
     * settingIndex follows the order passed to newInstance: 0 quality, 1 subtitles.
     */
    @Override
    public void onSelect(int settingIndex, int selectedIndex) {
        switch (settingIndex) {
            case 0: // 画質
                switchVideoQuality(selectedIndex == 1 ? QualityType.LOW : QualityType.AUTO);
                break;
            case 1: // 字幕
                setSubtitle(selectedIndex);
                break;
            default:
                Util.dlog("PlayerSettings onSelect: unknown return code");
                break;
        }
    }

    @Override
    public void onClose() {
        if (pauseAtPlayerSettings) {
            videoView.start();
            pauseAtPlayerSettings = false;
        }
    }

    /**
     * Index 0 turns captions off; index n overrides the text renderer to track 0 of group n-1 and
     * turns captions on.
     */
    private void setSubtitle(int selectedIndex) {
        selectedSubtitleIndex = selectedIndex;
        if (selectedSubtitleIndex == 0) {
            videoView.setClosedCaptioningEnabled(false);
            return;
        }

        ExoPlayerVideoDisplayComponent display =
                (ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay();

        TrackSelectorHelper helper = display.getTrackSelectorHelper();
        if (helper == null) {
            return;
        }

        int rendererIndex = helper.getRendererIndex(C.TRACK_TYPE_TEXT);
        DefaultTrackSelector trackSelector = display.getTrackSelector();
        if (trackSelector == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return;
        }

        TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
        DefaultTrackSelector.SelectionOverride override =
                new DefaultTrackSelector.SelectionOverride(selectedIndex - 1, 0);

        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setSelectionOverride(rendererIndex, groups, override));

        videoView.setClosedCaptioningEnabled(true);
    }

    /**
     * Sets the peak bitrate: LOW uses the config's low maximum in kbps, or 600 when not positive,
     * and AUTO the auto maximum, or 0 when not positive; a low maximum of 800 gives the player
     * 800000 bps.
     */
    private void switchVideoQuality(QualityType quality) {
        qualityType = quality;
        int limitBitrate;    // bps
        if (qualityType == QualityType.LOW) {
            // 省電力
            int limit = state.appConfig.getMaxLowBitrate();
            if (limit <= 0) {
                limit = DEFAULT_MAX_BITRATE;
            }
            limitBitrate = limit * 1000;
        } else {
            // 自動
            int limit = state.appConfig.getMaxAutoBitrate();
            if (limit <= 0) {
                limitBitrate = 0;
            } else {
                limitBitrate = limit * 1000;
            }
        }
        ExoPlayerVideoDisplayComponent videoDisplayComponent = (ExoPlayerVideoDisplayComponent) videoView.getVideoDisplay();
        videoDisplayComponent.setPeakBitrate(limitBitrate);
        Util.dlog(String.format("** limit bitrate changed = %,3d", limitBitrate));

        // A seek to the current position restarts loading from there under the new cap, for VOD
        // only.
        if (videoView.getCurrentVideo() != null) {
            if (!isLive()) {
                videoView.seekTo(videoView.getCurrentPosition());
            }
        }

        // callback(option)
        if (videoEventListener instanceof BCVideoEventListener) {
            ((BCVideoEventListener) videoEventListener).onVideoQualityChanged(qualityType);
        }
    }

    /**
     * Whether an ad title or description marks the ad clickable: it contains "clickable" and not
     * "non-clickable".
     */
    private static boolean marksClickable(String text) {
        return text != null && text.toLowerCase().contains("clickable") && !text.toLowerCase().contains("non-clickable");
    }

    /**
     * Decides per channel whether the ad's clickable element shows and applies it to the video
     * view's last WebView child: EX tests description and title with marksClickable, the listed
     * channels the title, TX needs a title ending in "_clickable", and any other channel shows it
     * unless the title contains "non-clickable".
     */
    private void setAdDisplayVisibility(AdEvent adEvent) {
        boolean visible;

        if (adEvent == null || adEvent.getAd() == null) {
            return;
        }

        visible = false;
        if (ChannelId.EX.equals(playerParam.channelId)) {
            String adDescription = adEvent.getAd().getDescription();
            String adTitle = adEvent.getAd().getTitle();
            Util.dlog("# adDescription = " + adDescription + ", adTitle = " + adTitle);
            if (marksClickable(adDescription) || marksClickable(adTitle)) {
                visible = true;
            }
        } else if (ChannelId.NTV_DFP.equals(playerParam.channelId) || ChannelId.TBS.equals(playerParam.channelId) || ChannelId.MBS.equals(playerParam.channelId) || ChannelId.ABC.equals(playerParam.channelId) || ChannelId.YTV.equals(playerParam.channelId) || ChannelId.KTV.equals(playerParam.channelId) || ChannelId.TVO.equals(playerParam.channelId) || ChannelId.NHK.equals(playerParam.channelId) || ChannelId.WCUP.equals(playerParam.channelId) || ChannelId.GORIN.equals(playerParam.channelId)) {
            String adTitle = adEvent.getAd().getTitle();
            Util.dlog("# adTitle = " + adTitle);
            if (marksClickable(adTitle)) {
                visible = true;
            }
        } else if (ChannelId.TX.equals(playerParam.channelId)) {
            String adTitle = adEvent.getAd().getTitle();
            Util.dlog("# adTitle = " + adTitle);
            if (adTitle != null && adTitle.toLowerCase().endsWith("_clickable")) {
                visible = true;
            }
        } else {
            String adTitle = adEvent.getAd().getTitle();
            Util.dlog("# adTitle = " + adTitle);
            if (adTitle == null || !adTitle.toLowerCase().contains("non-clickable")) {
                visible = true;
            }
        }

        // Walks from the last child and stops at the first match, so only the topmost WebView
        // changes.
        for (int i = videoView.getChildCount() - 1; i >= 0; --i) {
            final View child = videoView.getChildAt(i);
            // 広告のWebViewを探して表示/非表示を切り替える
            if (child.getClass().getName().contains("android.webkit.WebView")) {
                child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                break;
            }
        }
    }

    private boolean isLive() {
        return (playerParam != null && playerParam.videoType == VideoType.LIVE);
    }

    /**
     * Weighted random pick: mainRatio 3 and subRatio 1 fill a list of four entries, giving the sub
     * URL a one-in-four chance; the caller requires subRatio > 0, so the list is never empty.
     */
    private String getLiveUrl(String mainUrl, String subUrl, int mainRatio, int subRatio) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mainRatio; i++) {
            list.add(mainUrl);
        }
        for (int i = 0; i < subRatio; i++) {
            list.add(subUrl);
        }
        return (list.get((int) Math.floor(Math.random() * list.size())));
    }

    /**
     * Asks the mylist service for the program's state; the result sets the controller's button.
     */
    private void updateMylistStatus() {
        if (playerParam == null || Util.isEmpty(playerParam.mylistApiEndpoint) || Util.isEmpty(playerParam.mylistApiToken) || Util.isEmpty(playerParam.programId)) {
            return;
        }
        RegisterMylistTaskImp task = new RegisterMylistTaskImp();
        task.find(getActivity(), playerParam.mylistApiEndpoint, playerParam.mylistApiToken, playerParam.programId);
    }

    private void saveResumeInfo() {
        if (playerParam == null || videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        saveResumeInfo(videoView.getCurrentPosition());
    }

    /**
     * Stores whole seconds under resumeId, or currentPlayingId when none was given, and only when
     * 0 < position <= duration; 999 ms rounds down to 0 and is not saved, while 1500 ms saves 1.
     */
    private void saveResumeInfo(int milliSecond) {
        if (playerParam == null || videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        String id = playerParam.resumeId;
        if (Util.isEmpty(id)) {
            id = currentPlayingId;
        }

        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(milliSecond);
        int duration = (int) TimeUnit.MILLISECONDS.toSeconds(state.videoDuration);
        if (currentTime > 0 && currentTime <= duration) {
            ResumeManager.register(getActivity(), id, currentTime, duration);
            Util.dlog("Saved the resume information.");
        }
    }

    /**
     * Deletes the resume entry under the same key rule as saveResumeInfo.
     */
    private void removeResumeInfo() {
        if (playerParam == null || videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        String id = playerParam.resumeId;
        if (Util.isEmpty(id)) {
            id = currentPlayingId;
        }
        ResumeManager.remove(getActivity(), id);
        Util.dlog("Removed the resume information.");
    }

    /**
     * Persists the controller's volume in the player settings preferences.
     */
    private void savePlayerSettings() {
        if (videoView == null || videoView.getCurrentVideo() == null || videoController == null) {
            return;
        }
        SharedPreferences pref = getActivity().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putFloat(PREFERENCE_KEY_VOLUME, videoController.getVideoVolume());
        prefEditor.apply();
    }

    /**
     * Sends one VR beacon for the given playhead second unless the video's vrtracker field turned
     * them off. Live beacons report the position relative to the first live beacon and wall-clock
     * seconds as viewing time, with no content length or start type; VOD reports position,
     * duration and "share" for shared starts.
     */
    private void sendVrBeacon(int currentTime) {
        if (videoParam != null && !videoParam.vrTrackingEnabled) {
            return;
        }
        try {
            int videoDuration = (int) TimeUnit.MILLISECONDS.toSeconds(state.videoDuration);
            String contentType = isLive() ? "live-movie" : "movie";
            String contentId = currentPlayingId;

            int viewingPosition;
            if (isLive()) {
                if (livePlaybackStartPosition == -1) {
                    livePlaybackStartPosition = currentTime;
                }
                viewingPosition = currentTime - livePlaybackStartPosition;
            } else {
                viewingPosition = currentTime;
            }

            String viewingTime = isLive() ? String.valueOf(System.currentTimeMillis() / 1000) : String.valueOf(viewingPosition);

            String contentLength = isLive() ? null : String.valueOf(videoDuration);

            String startType;

            if (isLive()) {
                startType = null;
            } else {
                switch (playerParam.playbackStartType) {
                    case SHARE:
                        startType = "share";
                        break;
                    case NORMAL:
                    default:
                        startType = null;
                        break;
                }
            }
            String accountId = playerParam.accountId;

            String videoScene = null;
            // Scene is "start" once, at 0 for a normal start or at playHeadTime for a resumed one,
            // "ended" at the VOD duration, "loop" at multiples of 60, so second 120 of a VOD
            // reports loop, and null otherwise.
            if (!didSendVrStartBeacon && ((viewingPosition == 0 && playerParam.playHeadTime == 0) || viewingPosition == playerParam.playHeadTime)) {
                // 再生開始もしくは途中再生開始時
                videoScene = "start";
                didSendVrStartBeacon = true;
            } else if (viewingPosition == videoDuration && !isLive()) {
                // 最終位置
                videoScene = "ended";
            } else if (viewingPosition % 60 == 0) {
                // ループ
                videoScene = "loop";
            }

            String utc = isLimitAdTrackingEnabled ? ADVERTISING_ID_OPTOUT : advertisingId;

            String vrBaseUrl = "";
            // {random} in the beacon base URI becomes 0 to 99999; with no base URI "" is passed.
            if (!Util.isEmpty(state.appConfig.getVrBaseUri())) {
                vrBaseUrl = state.appConfig.getVrBaseUri().replaceAll("(?i)\\{random\\}", String.valueOf(new Random().nextInt(100000)));
                Util.dlog("# vrBaseUrl = " + vrBaseUrl);
            }

            VrTrackingHelper.sendBeacon("movie", "", vrBaseUrl, new String[]{contentType, contentId, viewingTime, contentLength, startType, accountId, videoScene, utc}, new String[0], new VrTrackingHelper.OnCompletionListener() {
                @Override
                public void onResult(boolean result) {
                    Util.dlog("vr beacon send result = " + result);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a frequency capping update job for the channel.
     */
    private void loadFrequencyCapping(){
        QueueManager.getInstance().addJob(new FrequencyCappingUpdateJob(getActivity().getApplicationContext(), playerParam.channelId));
    }

    /**
     * After an ad starts, its title is queued for the channel's frequency capping; ads without a
     * title are skipped.
     */
    private void updateFrequencyCapping(AdEvent adEvent){
        if (adEvent == null || adEvent.getAd() == null || Util.isEmpty(adEvent.getAd().getTitle())) {
            return;
        }
        QueueManager.getInstance().addJob(new FrequencyCappingUpdateJob(getActivity().getApplicationContext(), playerParam.channelId, adEvent.getAd().getTitle()));
    }

    private ArrayList<String> getFrequencyCappingAdidList() {
        return mFrequencyCappingAdidList;
    }

    private void setFrequencyCappingAdidList(ArrayList<String> list) {
        mFrequencyCappingAdidList = list;
    }

    /**
     * Returns a fresh copy, empty when no list was received.
     */
    private List<String> getCAdidList(){
        List<String> array = new ArrayList<>();
        if (getFrequencyCappingAdidList() != null) {
            for (String id : getFrequencyCappingAdidList()) {
                array.add(id);
            }
        }
        return array;
    }

    /**
     * Reports a video event with a position chosen per event: START uses the requested start, so
     * playHeadTime 90 gives 90000, COMPLETED the duration, and the rest the player position, or
     * the duration once a post-roll started.
     */
    private void notifyVideoEvent(BCVideoEvent event) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        int videoDuration = state.videoDuration;
        int currentPosition;
        switch (event) {
            case START:
                currentPosition = (int) TimeUnit.SECONDS.toMillis(playerParam.playHeadTime);
                break;
            case COMPLETED:
                currentPosition = videoDuration;
                break;
            default:
                currentPosition = getCurrentPosition();
                if (state.donePlayPostRoll) {
                    currentPosition = videoDuration;
                }
                break;
        }
        VideoInfo videoInfo = makeVideoInfo(videoDuration, currentPosition);
        if (videoEventListener != null) {
            videoEventListener.onVideoEvent(event, videoInfo);
        }
    }

    /**
     * Takes the first cue point and the IMA AdEvent from the emitter event's properties and
     * forwards them.
     */
    private void notifyAdEvent(BCAdEvent event, Event brightcoveEvent) {
        List<CuePoint> cuePoints = (List<CuePoint>) brightcoveEvent.properties.get("cue_points");
        CuePoint cuePoint = null;
        if (cuePoints != null && cuePoints.size() > 0) {
            cuePoint = cuePoints.get(0);
        }

        AdEvent adEvent = (AdEvent) brightcoveEvent.properties.get("adEvent");
        notifyAdEvent(event, (adEvent != null ? adEvent.getAd() : null), cuePoint);
    }

    /**
     * Needs a loaded video and an ad; the cue point's name, such as PRE-ROLL, becomes the ad's cue
     * position.
     */
    private void notifyAdEvent(BCAdEvent event, Ad ad, CuePoint cuePoint) {
        if (videoView == null || videoView.getCurrentVideo() == null) {
            return;
        }
        if (ad == null) {
            return;
        }

        int videoDuration = state.videoDuration;
        int currentPosition = getCurrentPosition();
        if (state.donePlayPostRoll) {
            currentPosition = videoDuration;
        }
        VideoInfo videoInfo = makeVideoInfo(videoDuration, currentPosition);

        AdInfo adInfo = new AdInfo();
        adInfo.setAdId(ad.getAdId());
        adInfo.setAdTitle(ad.getTitle());
        if (cuePoint != null) {
            Object valueName = cuePoint.getProperties().get("name");
            if (valueName instanceof String) {
                adInfo.setCuePointPosition((String) valueName);
            }
        }

        if (videoEventListener != null) {
            videoEventListener.onAdEvent(event, videoInfo, adInfo);
        }
    }

    /**
     * Bundles ids, duration, position and the controller type for listener callbacks.
     */
    private VideoInfo makeVideoInfo(int duration, int currentPosition) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoId(playerParam.videoId);
        videoInfo.setVideoRefId(playerParam.videoRefId);
        videoInfo.setDuration(duration);
        videoInfo.setCurrentPosition(currentPosition);
        videoInfo.setVideoControllerType(videoController.getControllerType());
        return videoInfo;
    }

    /**
     * Central handler for every emitter event: the controller sees each event first, then one
     * branch per event type updates state, views, ads and listeners; the CUE_POINT and
     * ADS_REQUEST_FOR_VIDEO branches can cancel an event or fill in its answer.
     */
    @Override
    public void processEvent(Event e) {
        String ev = e.getType();
        // High-frequency events stay out of the debug log.
        if (!ev.equals(EventType.PROGRESS) && !ev.equalsIgnoreCase("adProgress") && !ev.equalsIgnoreCase("bufferedUpdate") && !ev.equalsIgnoreCase("analyticsVideoEngagement")) {
            Util.dlog("*** " + ev + " ***");
        }

        // for seek bar
        if (videoController != null) {
            // The controller updates its seek bar from the same events.
            videoController.processEvent(e);
        }

        if (ev.equals(EventType.PROGRESS)) {
            // 動画の更新時(動画再生中)

            if (state.isFirstPlayVideo) {
                // 最初の再生時は全体像を表示するため、メニューを非表示
                state.isFirstPlayVideo = false;
                // First progress: show the playing view and, for a resumed start, seek to
                // playHeadTime seconds.
                switchViewVisible(ViewType.PLAYING_MOVIE);
                if (!isAccessibilityEnabled){
                    videoController.showWithoutButtons(true);
                }
                if (playerParam.playHeadTime > 0) {
                    int position = (int) TimeUnit.SECONDS.toMillis(playerParam.playHeadTime);
                    videoView.seekTo(position);
                }
            }

            // VR Tracking Helper
            int currentTime = e.getIntegerProperty(Event.PLAYHEAD_POSITION);
            // Beacons work in whole seconds of the playhead.
            int currentTimeInSec = (int) TimeUnit.MILLISECONDS.toSeconds(currentTime);
            int duration = (int) TimeUnit.MILLISECONDS.toSeconds(state.videoDuration);
            // A beacon is due at the first start second, 0 or playHeadTime, at second 0 again on a
            // replay, and at every positive multiple of 60.
            boolean isAtSendingBeaconPosition = ((!didSendVrStartBeacon && (currentTimeInSec == 0 && playerParam.playHeadTime == 0))   // 再生開始
                    || (!didSendVrStartBeacon && (currentTimeInSec == playerParam.playHeadTime))    // 途中再生開始
                    || (didSendVrStartBeacon && (currentTimeInSec == 0))     // ループ再生開始
                    || (currentTimeInSec > 0 && (currentTimeInSec % 60 == 0))   // 60で割り切れる秒数
            );

            // COMPLETED sends the end beacon and sets didSendBeaconLastTime, which keeps a
            // progress event at the final second from sending it twice.
            boolean doesNotOverlapEndTime = !(currentTimeInSec == duration && didSendBeaconLastTime);
            // Many PROGRESS events share one second, and the previousSendingBeaconPosition check
            // sends once per second; beacons pause during a drag.
            if (isAtSendingBeaconPosition && (previousSendingBeaconPosition != currentTimeInSec) && !isSeeking && doesNotOverlapEndTime) {
                // 一度に複数回送信されるのを防ぐ
                previousSendingBeaconPosition = currentTimeInSec;
                didSendBeaconLastTime = (currentTimeInSec == duration ? true : didSendBeaconLastTime);


                // START goes out with the first beacon.
                if (!state.isPlayStarted) {
                    state.isPlayStarted = true;
                    notifyVideoEvent(BCVideoEvent.START);
                }
                sendVrBeacon(currentTimeInSec);
            }

            if (isLive()) {
                videoController.setShareType(ShareType.LIVE);
            } else {
                if (playerParam.sceneShareEnabled && currentTime >= SCENE_SHARE_UNAVAILABLE_TIME) {
                    videoController.setShareType(ShareType.SCENE);
                } else {
                    videoController.setShareType(ShareType.PROGRAMME);
                }
            }
        }

        // A crossing span under a second is a natural crossing or a fired cue and passes; a longer
        // span during or right after a drag, or a backward one, is cancelled; a forward span from
        // the fast-forward button passes. Start 100000 and end 700000 after a drag is cancelled,
        // and onEndSeek fires the last mid-roll instead.
        if (ev.equals(EventType.CUE_POINT)) {
            outLog(e.properties);

            int startTime = e.getIntegerProperty(Event.START_TIME);
            int endTime = e.getIntegerProperty(Event.END_TIME);
            int seekTime = endTime - startTime;

            int currentTime = videoView.getCurrentPosition();
            // Forward means the end lies closer to the current position than the start: start
            // 10000, end 40000 and current 40500 give 30500 > 500.
            boolean isForward = ((startTime <= endTime) && (Math.abs(startTime - currentTime) > Math.abs(endTime - currentTime)));
            Util.dlog("isSeeking:" + isSeeking + ", isDidSeek:" + isDidSeek + ", seekTime:" + seekTime + ", current:" + currentTime);

            if (Math.abs(seekTime) < 1000) {
                // 自然通過かシークバー操作後の発火
                Util.dlog("OK - 自然通過、またはシークバー操作後の手動発火");
                // Only a positive span stores the resume point, one second before the last crossed
                // timed cue, so a restart crosses that cue again.
                if (seekTime > 0) {
                    List<CuePoint> cuePoints = (List<CuePoint>) e.properties.get("cue_points");
                    if (cuePoints.size() > 0) {
                        CuePoint cuePoint = cuePoints.get(cuePoints.size() - 1);
                        if (getPositionType(cuePoint) == CuePoint.PositionType.POINT_IN_TIME) {
                            saveResumeInfo(cuePoint.getPosition() - 1000); // 再開位置は 1sec 前にしておく
                        }
                    }
                }
            } else if (isSeeking || isDidSeek || !isForward) {
                // 戻る方向のシーク、またはシーク中に跨いだキューポイント
                Util.dlog("NG - 戻る方向のシーク、またはシーク中に跨いだキューポイント");
                // Stopping the event keeps it from the remaining listeners, so no ad request
                // follows from these cue points.
                e.preventDefault();
                e.stopPropagation();
            } else {
                // 進むボタン押下
                Util.dlog("OK - 進むボタン押下");
            }

        } else if (ev.equals(EventType.ADS_REQUEST_FOR_VIDEO)) {
            // Builds the IMA requests for the cue points the player asks about and answers through
            // respond, with an empty list while an ad plays, during a drag or with ads off.
            outLog(e.properties);
            AdDisplayContainer adDisplayContainer;
            // With click-through off, the container sits in the decoy layout instead of the video
            // view.
            if (state.appConfig.isAdShowClickThrough()) {
                adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(videoView, googleIMAComponent.getVideoAdPlayer());
            } else {
                adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(decoyLayout, googleIMAComponent.getVideoAdPlayer());
            }
            List<CuePoint> cuePoints = (List<CuePoint>) e.properties.get("cue_points");
            List<AdsRequest> adsRequests = new ArrayList<AdsRequest>();
            if (!state.isPlayingAd && !isSeeking && enabledAd()) {
                // existNeighbor turns true after the first URL built and stays so for the rest of
                // the batch, across cue points; haveSkippedAd records that a mid-roll was seen.
                boolean existNeighbor = false;
                boolean haveSkippedAd = false;
                for (CuePoint cuePoint : cuePoints) {

                    // ChannelId.TX requests each non-zero position once; it is recorded before the
                    // type checks, so a cue skipped below still counts as played.
                    if (ChannelId.TX.equals(playerParam.channelId)) {
                        int position;
                        try {
                            // A position that cannot be read counts as 0, which is never recorded.
                            position = cuePoint.getPosition();
                        } catch (Exception ex) {
                            position = 0;
                        }
                        if (position != 0) {
                            String positionKey = String.valueOf(position);
                            // 再生済みの広告位置はスキップする
                            if (adCuePointPosition.contains(positionKey)) {
                                continue;
                            }
                            adCuePointPosition.add(positionKey);
                        }
                    }


                    if (!isCuePointTypeAd(cuePoint)) {
                        continue;
                    }
                    // A resumed start skips the pre-roll unless prerollEnabled.
                    if (getPositionType(cuePoint) == CuePoint.PositionType.BEFORE
                            && playerParam.playHeadTime > 0
                            && !playerParam.prerollEnabled) {
                        continue;
                    }

                    // 途中再生開始時はミッドロールをスキップする
                    if (getPositionType(cuePoint) == CuePoint.PositionType.POINT_IN_TIME) {
                        // With skipMidroll, every mid-roll of this batch is skipped; any mid-roll
                        // seen clears the flag after the loop, so later batches play theirs.
                        if (skipMidroll) {
                            haveSkippedAd = true;
                            continue;
                        } else {
                            haveSkippedAd = true;
                        }
                    }

                    // Once the live main video was reloaded, no more live ads.
                    if (isLive() && isLivePlayed) {
                        continue;
                    }

                    if (isLive() && !isLivePlayed){
                        isLivePrerollPlayed = true;
                    }

                    // Timed points named POST-ROLL are skipped; the AFTER copy from
                    // complementCuePoint plays them at the end.
                    if ((cuePoint.getPositionType() == CuePoint.PositionType.POINT_IN_TIME)
                            && (getPositionTypeByName(cuePoint) == CuePoint.PositionType.AFTER)) {
                        continue;
                    }

                    // POST-ROLL を再生済みとする
                    if (cuePoint.getPositionType() == CuePoint.PositionType.AFTER) {
                        // Marked at request time, so positions report the duration while the
                        // post-roll plays and COMPLETED knows it ran.
                        state.donePlayPostRoll = true;
                    }

                    // 広告再生ポイントを一時的に保存
                    if (cuePoint.getPositionType() == CuePoint.PositionType.POINT_IN_TIME) {
                        playingAdCuepointPosition = cuePoint.getPosition();
                    } else {
                        playingAdCuepointPosition = -1;
                    }

                    // One request per ad count; an empty URL is skipped and does not count as the
                    // first of the batch.
                    int adCount = getAdNumber(cuePoint);
                    for (int adIndex = 0; adIndex < adCount; adIndex++) {
                        String url = makeAdRequestUrl(cuePoint, existNeighbor, adIndex);
                        if (Util.isEmpty(url)) {
                            continue;
                        }
                        // 広告リクエスト作成
                        AdsRequest adsRequest = imaSdkFactory.createAdsRequest();
                        adsRequest.setAdTagUrl(url);
                        adsRequests.add(adsRequest);
                        existNeighbor = true;
                    }
                }

                // ミッドロールを飛ばした場合は フラグを解除
                if (haveSkippedAd) {
                    skipMidroll = false;
                }
            }

            // The properties are filled in every case, an empty list included, before respond
            // hands the event back.
            e.properties.put("adsRequests", adsRequests);
            e.properties.put("adDisplayContainer", adDisplayContainer);
            videoView.getEventEmitter().respond(e);

            // With requests out, the controller hides, the loader shows and resume saves stop
            // until content resumes or the ad fails.
            if (adsRequests.size() > 0) {
                videoController.hide();
                loadingView.show();
                isAdCompleted = false;
                state.noSaveResumeInfo = true;
            }
        } else if (ev.equals(EventType.AD_STARTED)) {
            // Ad playing: ad view, countdown and clickable state are set, and isPlayingAd blocks
            // touches and new requests.
            loadingView.hide();
            switchViewVisible(ViewType.PLAYING_AD);
            startAdCountdown();
            state.isPlayingAd = true;

            // AdViewの表示/非表示を切り替え
            setAdDisplayVisibility((AdEvent) e.properties.get("adEvent"));

            // Frequency capping counts started ads for ChannelId.TBS, MBS, YTV and KTV.
            if (ChannelId.TBS.equals(playerParam.channelId) || ChannelId.MBS.equals(playerParam.channelId) || ChannelId.YTV.equals(playerParam.channelId) || ChannelId.KTV.equals(playerParam.channelId)) {
                updateFrequencyCapping((AdEvent) e.properties.get("adEvent"));
            }
            notifyAdEvent(BCAdEvent.START, e);
        } else if (ev.equals(EventType.DID_FAIL_TO_PLAY_AD)) {
            // A failed ad ends the ad state; in background it decides what onResume restarts: at
            // position 0 the video from the start, at the end nothing, and after a mid-roll the
            // video one second before the cue, so a cue at 300000 resumes at 299000.
            loadingView.hide();
            stopAdCountdown();
            state.isPlayingAd = false;
            state.noSaveResumeInfo = false;
            if (isBackground) {
                if (getCurrentPosition() == 0) {
                    // 本編再生開始位置は最初から再開させる
                    state.isPlayingVideo = true;
                } else if (getCurrentPosition() == getDuration()) {
                    // すべて再生が終了している場合、何もしない

                } else if (playingAdCuepointPosition > 0) {
                    state.isPlayingVideo = true;
                    // 広告再生ポイント-1(広告のロード時間を考慮)からの再生
                    videoView.seekTo(playingAdCuepointPosition - 1000);
                }
            }

        } else if (ev.equals(EventType.AD_PAUSED)) {
            notifyAdEvent(BCAdEvent.PAUSE, e);

        } else if (ev.equals(EventType.AD_RESUMED)) {
            notifyAdEvent(BCAdEvent.RESUME, e);

        } else if (ev.equals(EventType.AD_COMPLETED)) {
            // The finished ad's id is kept for follow-up requests, and the next request in the
            // list gets its placeholder filled.
            outLog(e.properties);
            stopAdCountdown();
            AdEvent adEvent = (AdEvent) e.properties.get("adEvent");
            if ((adEvent != null) && (adEvent.getAd() != null)) {
                state.preAdId = adEvent.getAd().getAdId();
            }
            replaceRequestAdTagUrl(googleIMAComponent.getCurrentAdIndex() + 1);

            isAdCompleted = true;

            notifyAdEvent(BCAdEvent.COMPLETED, e);

        } else if (ev.equals(EventType.DID_RESUME_CONTENT)) {
            // 広告復帰時
            state.preAdId = null;
            // During the first play the first PROGRESS handles the view switch, so it is skipped
            // here.
            if (!state.isFirstPlayVideo) {
                switchViewVisible(ViewType.PLAYING_MOVIE);

                if (isAdCompleted){
                    if (!isAccessibilityEnabled){
                        videoController.showWithoutButtons(true);
                    }
                }
            }
            // Content is back: ads no longer block requests, and resume saves start again.
            state.isPlayingAd = false;
            state.noSaveResumeInfo = false;

        } else if (ev.equals(EventType.SET_VIDEO_STILL)) {
            switchViewVisible(ViewType.SEAL_VIEWS);

        } else if (ev.equals(EventType.DID_SET_VIDEO)) {
            // Without autoplay the loader hides and a main video shows the standby view; with
            // autoplay, live video hides the playback buttons.
            if (!playerParam.autoPlay) {
                loadingView.hide();
            } else {
                if (isLive()) {
                    videoController.setPlaybackButtonHidden(true);
                }
            }
            if (state.nowPlaying == MovieType.MAIN && !playerParam.autoPlay) {
                switchViewVisible(ViewType.STAND_BY);
            }

            if (videoController != null) {
                // A volume outside 0 to 1, the -1 default included, becomes 1.0, while 0.5 stays
                // 0.5.
                float volume = ((playerParam.volume >= 0f && playerParam.volume <= 1f) ? playerParam.volume : 1.0f);
                videoController.setVideoVolume(volume);
            }
            // A new video starts with no post-roll played.
            state.donePlayPostRoll = false;
            notifyVideoEvent(BCVideoEvent.LOADED);
        } else if (ev.equals(EventType.PLAY)) {
            state.preAdId = null;

            // Playback that starts while in background is paused at once.
            if (isBackground) {
                videoView.pause();
            }

        } else if (ev.equals(EventType.DID_PLAY)) {
            loadingView.hide();
            setKeepScreenOn(true);

            // The subtitle menu is rebuilt each time playback starts, once tracks are known.
            setupClosedCaptioning();

            // RESUME only after START was sent.
            if (state.isPlayStarted) {
                notifyVideoEvent(BCVideoEvent.RESUME);
            }
        } else if (ev.equals(EventType.DID_PAUSE)) {
            setKeepScreenOn(false);
            notifyVideoEvent(BCVideoEvent.PAUSE);

        } else if (ev.equals(EventType.DID_STOP)) {
            setKeepScreenOn(false);

        } else if (e.getType().equals(EventType.SEEK_TO)) {
            // 範囲外のシーク位置を補正する
            int seekPosition = e.getIntegerProperty(Event.SEEK_POSITION);
            // Clamps the target into the video and writes it back, so the player seeks there: -5
            // becomes 0, and 650000 in a 600000 video becomes 599999.
            if (seekPosition < 0) {
                seekPosition = 0;
            } else if (seekPosition >= state.videoDuration) {
                seekPosition = state.videoDuration - 1;
            }

            e.properties.put(Event.SEEK_POSITION, seekPosition);
            seekEndPosition = seekPosition;

        } else if (ev.equals(EventType.COMPLETED)) {
            outLog(e.properties);

            // A live stream that completes after its pre-roll reloads the main live video once.
            if (isLive() && !isLivePlayed && isLivePrerollPlayed) {
                // LIVE本編を再ロードする
                Util.dlog("LIVE本編を再ロードする ");
                isLivePlayed = true;
                state.nowPlaying = MovieType.MAIN;
                loadVideo(null, playerParam.videoId, playerParam.videoRefId, true);

            } else {

                // A completion reached while dragging to the end is ignored.
                if (!isSeeking) {
                    // Saving at the duration stores the full length as the resume point.
                    saveResumeInfo(state.videoDuration);
                    savePlayerSettings();

                    int duration = (int) TimeUnit.MILLISECONDS.toSeconds(state.videoDuration);

                    // Sends the end beacon once and marks it so PROGRESS does not repeat it.
                    if (!didSendBeaconLastTime) {
                        previousSendingBeaconPosition = duration;
                        didSendBeaconLastTime = true;

                        sendVrBeacon(duration);
                    }
                    Video video = (Video) e.properties.get(Event.VIDEO);
                    // An optional skipCuePoints flag on the event counts as post-roll done for the
                    // main video.
                    boolean skipCuePoints = e.properties.containsKey("skipCuePoints") ? (boolean) e.properties.get("skipCuePoints") : false;

                    // cuePointsにPOST-ROLLがあるかどうか
                    boolean hasPostRoll = false;
                    // With ads off, post-rolls are ignored and the video counts as finished.
                    if (enabledAd()) {
                        for (CuePoint cuePoint : video.getCuePoints()) {
                            if (cuePoint.getPositionType() == CuePoint.PositionType.AFTER) {
                                hasPostRoll = true;
                                break;
                            }
                        }
                    }

                    // rearbumperを再生するかどうか
                    if (state.nowPlaying == MovieType.MAIN) {
                        // 本編終了
                        if (!hasPostRoll || state.donePlayPostRoll || skipCuePoints) {
                            // A finished main video with a rear bumper switches to REARBUMPER and
                            // loads it 50 ms later; otherwise playback is complete.
                            if (videoParam != null && !Util.isEmpty(videoParam.rearbumperVideoId)) {
                                // 本編終了＆rearBumper有り
                                // rearbumper再生
                                state.nowPlaying = MovieType.REARBUMPER;
                                Handler delayHandler = new Handler();
                                delayHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadVideo(null, videoParam.rearbumperVideoId, videoParam.rearbumperVidoeRefId, true);
                                    }
                                }, 50);
                            } else {
                                // rearBumper無し
                                // 完全終了
                                state.isPlayCompleted = true;
                                state.donePlayPostRoll = false;
                            }
                        }
                    } else if (state.nowPlaying == MovieType.REARBUMPER) {
                        // rearbumper終了
                        if (!hasPostRoll || state.donePlayPostRoll) {
                            // 完全終了
                            state.isPlayCompleted = true;
                            state.donePlayPostRoll = false;
                        }
                    }

                    // COMPLETED is sent 1500 ms later, after the beacon position is reset to 0.
                    if (state.isPlayCompleted) {
                        previousSendingBeaconPosition = 0;

                        // 少し遅延させて完了を通知する
                        Handler delayHandler = new Handler();
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyVideoEvent(BCVideoEvent.COMPLETED);
                            }
                        }, DELAY_FOR_SHOW_COMPLETED);
                    }
                }
            }
        } else if (ev.equals(EventType.VIDEO_DURATION_CHANGED)) {
            // The player's duration in milliseconds replaces the catalog value.
            state.videoDuration = e.getIntegerProperty(Event.DURATION);

        } else if (ev.equals(EventType.VIDEO_SIZE_KNOWN)) {

        } else if (ev.equals(EventType.SOURCE_NOT_FOUND)) {
            // Both missing and unplayable sources report VIDEO_NOT_PLAYABLE.
            notifyErrorOccured(ErrorCode.VIDEO_NOT_PLAYABLE);

        } else if (ev.equals(EventType.SOURCE_NOT_PLAYABLE)) {
            notifyErrorOccured(ErrorCode.VIDEO_NOT_PLAYABLE);

        } else if (ev.equals(EventType.SELECT_SOURCE)) {
            // A source from selectSourceListener replaces the player's own choice: preventDefault
            // cancels the default and respond hands the chosen source back.
            Video video = (Video) e.properties.get(Event.VIDEO);
            Source targetSource = null;
            if (selectSourceListener != null) {
                targetSource = selectSourceListener.onSelectSource(video.getSourceCollections());
            }
            if (targetSource != null) {
                e.preventDefault();
                e.properties.put(Event.SOURCE, targetSource);
                videoView.getEventEmitter().respond(e);
            }

        } else if (e.getType().equals(EventType.SET_SOURCE)) {
            // Logs each source with its bitrate.
            Video video = (Video) e.properties.get(Event.VIDEO);
            if (video != null) {
                Map<DeliveryType, SourceCollection> sourceCollectionMap = video.getSourceCollections();
                Set<DeliveryType> keys = sourceCollectionMap.keySet();
                for (DeliveryType key : keys) {
                    SourceCollection sourceCollection = sourceCollectionMap.get(key);
                    List<Source> sourceList = sourceCollection.getSources();
                    for (Source source : sourceList) {
                        Util.dlog("source : " + source + ", bitrate : " + source.getBitRate());
                    }
                }
            }

        } else if (e.getType().equals(EventType.DID_SET_SOURCE)) {
            outLog(e.properties);

        } else if (ev.equals(EventType.ERROR)) {
            outLog(e.properties);
        }
    }

    private void setKeepScreenOn(boolean keepScreenOn) {}

}
