/*
 * Static entry point to the library's shared services. init loads the app configuration in the
 * background and stores each named entry in AppConfig's shared registry, so AppConfig.getInstance
 * returns null for a name until that load has finished. The VR tracking calls hand off to
 * VrTrackingHelper, and sendVrMonitorId reports false if tracking was not set up first. Every
 * public video lookup turns its optional id into an HttpRequestConfig query parameter and then
 * calls the private findVideo. findVideo builds a new Catalog and emitter for each request and
 * maps both the success path and the error paths onto one OnFindVideoCompletionListener.
 */
package jp.co.zenneno.videoplayerlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.zenneno.videoplayerlib.task.GetAdvertisingInfoTask;
import jp.co.zenneno.videoplayerlib.task.LoadAppConfigXmlTask;
import jp.co.zenneno.videoplayerlib.util.ResumeManager;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.zenneno.videoplayerlib.util.VrTrackingHelper;

public class BCVideoPlayerManager {
    /**
     * Action string that sendMylistApiResult broadcasts. Receivers must filter on it and read the
     * boolean and String extras under the two keys below.
     */
    public static final String BROADCAST_ACTION  = "jp.co.zenneno.videoplayerlib.intent.action.login_status";
    public static final String INTENT_EXTRA_LOGIN_STATUS  = "intent_extra_login_status";
    public static final String INTENT_EXTRA_RESPONSE  = "intent_extra_login_response";

    // AppConfigファイル読み込み完了リスナー
    public interface OnCompletionListener {
        /**
         * success is true exactly when the loader produced a non-null map. If the map was empty,
         * the result is still true but nothing is registered.
         */
        void onResult(boolean success);
    }

    /**
     * Registration happens in onPostExecute, after the background load returns, so the listener
     * fires only once every entry is stored. Entries whose name is already registered replace the
     * old config. A null map leaves the registry as it was. The listener may be null.
     */
    public static void init(final String appInfoUrl, final OnCompletionListener listener) {
        LoadAppConfigXmlTask task = new LoadAppConfigXmlTask() {
            @Override
            protected void onPostExecute(Map<String, AppConfig> appConfigMap) {
                if (appConfigMap != null) {
                    for (String appName : appConfigMap.keySet()) {
                        AppConfig.setInstance(appName, appConfigMap.get(appName));
                    }
                }
                if (listener != null) {
                    listener.onResult(appConfigMap != null);
                }
            }
        };
        AsyncTaskInstrumentation.execute(task, appInfoUrl);
    }

    /**
     * 画面初期化時のトラッキングを設定する
     * @param appKey 登録されたシグメント名
     */
    public static void initVrTracking(Activity activity, String appKey, final OnCompletionListener listener) {
        // Adapts the helper's own listener type to this class's listener. A null listener simply
        // discards the result.
        VrTrackingHelper.initVrTracking(activity, appKey, new VrTrackingHelper.OnCompletionListener() {
            @Override
            public void onResult(boolean success) {
                if (listener != null) {
                    listener.onResult(success);
                }
            }
        });
    }

    /**
     * リンクパネル選択成功時のトラッキングを設定する
     * @param id 選択成功時のID
     * @param deviceId デバイスID
     */
    public static void sendVrMonitorId(Context context, final String id, final String deviceId, final String[] optValues, final OnCompletionListener listener) {
        // The beacon is sent from onPostExecute, so it goes out only after the advertising-info
        // task has finished.
        GetAdvertisingInfoTask task = new GetAdvertisingInfoTask() {
            @Override
            protected void onPostExecute(AdvertisingIdClient.Info adInfo) {
                try {
                    // Beacon values are positional: id goes in slot 0, deviceId in slot 7, and
                    // slots 1 to 6 are sent as null. The event name is "Link_panel".
                    VrTrackingHelper.sendBeacon("Link_panel", "", "", new String[] {id, null, null, null, null, null, null, deviceId}, optValues, new VrTrackingHelper.OnCompletionListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (listener != null) {
                                listener.onResult(success);
                            }
                        }
                    });
                } catch (VrTrackingHelper.VrTrackingNotInitializedException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onResult(false);
                    }
                }
            }
        };
        // Passes the application context, so the task does not hold a reference to the caller's
        // context, such as an Activity.
        AsyncTaskInstrumentation.execute(task, context.getApplicationContext());
    }

    /**
     * Broadcasts the result of a mylist add or remove under BROADCAST_ACTION: whether the program
     * is in the mylist now, and the API response.
     */
    public static void sendMylistApiResult(Context context, boolean isExist, String response) {
        // isExist travels under INTENT_EXTRA_LOGIN_STATUS and the raw response under
        // INTENT_EXTRA_RESPONSE. The broadcast carries only these two extras.
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra(INTENT_EXTRA_LOGIN_STATUS, isExist);
        intent.putExtra(INTENT_EXTRA_RESPONSE, response);
        context.sendBroadcast(intent);
    }

    // 動画の検索完了リスナー
    public interface OnFindVideoCompletionListener {
        /**
         * On success, video is non-null, success is true and errorCode is null. On failure, video
         * is null, success is false, and errorCode is the reported code or "" if none could be
         * read.
         */
        void onResult(Video video, boolean success, String errorCode);
    }

    /**
     * Joins VideoListener and EventListener so that one object can be given both to the Catalog
     * lookup and to the emitter's "error" subscription.
     */
    private static abstract class FindVideoListener extends VideoListener implements EventListener
    {
    }

    /**
     * IDで動画を検索する
     */
    public static void findVideoById(String accountId, String policyKey, String videoId,
            final OnFindVideoCompletionListener listener) {
        findVideo(accountId, policyKey, videoId, null, null, listener);
    }

    /**
     * IDで動画を検索する
     */
    public static void findVideoById(String accountId, String policyKey, String videoId,
            String adConfigId, final OnFindVideoCompletionListener listener) {

        // TextUtils.isEmpty treats both null and "" as absent. For example, adConfigId "abc" sends
        // the query parameter ad_config_id=abc, while null sends no extra parameter.
        if (!TextUtils.isEmpty(adConfigId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("ad_config_id", adConfigId)
                    .build();
            findVideo(accountId, policyKey, videoId, null, requestConfig, listener);
        } else {
            findVideo(accountId, policyKey, videoId, null, null, listener);
        }
    }

    /**
     * IDで動画を検索する(config_id)
     */
    public static void findVideoByIdWithDeliveryRuleId(String accountId, String policyKey,
            String videoId, String deliveryRuleId, final OnFindVideoCompletionListener listener) {

        // Same branching as the ad-config overload, but the value is sent as config_id instead of
        // ad_config_id.
        if (!TextUtils.isEmpty(deliveryRuleId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("config_id", deliveryRuleId)
                    .build();
            findVideo(accountId, policyKey, videoId, null, requestConfig, listener);
        } else {
            findVideo(accountId, policyKey, videoId, null, null, listener);
        }
    }

    /**
     * referenceIDで動画を検索する
     */
    public static void findVideoByReferenceId(String accountId, String policyKey, String referenceId,
            final OnFindVideoCompletionListener listener) {
        findVideo(accountId, policyKey, null, referenceId, null, listener);
    }

    /**
     * referenceIDで動画を検索する(config_id)
     */
    public static void findVideoByReferenceIdWithDeliveryRuleId(String accountId, String policyKey,
            String referenceId, String deliveryRuleId, final OnFindVideoCompletionListener listener) {

        // Reference-id version: videoId is passed as null, so findVideo takes the reference
        // branch, with config_id added when deliveryRuleId is non-empty.
        if (!TextUtils.isEmpty(deliveryRuleId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("config_id", deliveryRuleId)
                    .build();
            findVideo(accountId, policyKey, null, referenceId, requestConfig, listener);
        } else {
            findVideo(accountId, policyKey, null, referenceId, null, listener);
        }
    }

    /**
     * referenceIDで動画を検索する
     */
    public static void findVideoByReferenceId(String accountId, String policyKey, String referenceId,
            String adConfigId, final OnFindVideoCompletionListener listener) {

        // Reference-id lookup that adds ad_config_id only when adConfigId is non-empty.
        if (!TextUtils.isEmpty(adConfigId)) {
            HttpRequestConfig requestConfig = new HttpRequestConfig.Builder()
                    .addQueryParameter("ad_config_id", adConfigId)
                    .build();
            findVideo(accountId, policyKey, null, referenceId, requestConfig, listener);
        } else {
            findVideo(accountId, policyKey, null, referenceId, null, listener);
        }
    }

    /**
     * VRトラッキングのUUIDを取得します
     */
    public static String getVRUUID() {
        // Reads the UUID from the tracking object that VrTrackingHelper holds, so the result
        // depends on that helper's state.
        return VrTrackingHelper.getVrInteractiveTracking().getUUID();
    }

    // レジューム情報取得
    public static ResumeInfo getResumeInfo(Context context, String id) {
        // Resume records are keyed by the id that the caller gives. Lookup, saving and removal all
        // go through ResumeManager.
        return ResumeManager.find(context, id);
    }

    // レジューム情報更新
    public static void saveResumeInfo(Context context, ResumeInfo resumeInfo){
        ResumeManager.register(context, resumeInfo);
    }

    public static void removeResumeInfo(Context context, String id){
        ResumeManager.remove(context, id);
    }


    /* Private */

    private static void findVideo(String accountId, String policyKey, String videoId, String referenceId,
            HttpRequestConfig requestConfig, final OnFindVideoCompletionListener listener) {
        // One listener serves both failure channels. errorHandled guarantees that at most one
        // failure callback reaches the caller, even if both the emitter "error" event and onError
        // fire. onVideo does not check the flag.
        FindVideoListener videoListener = new FindVideoListener() {

            private boolean errorHandled = false;

            @Override
            public void processEvent(final Event event) {
                if (!this.errorHandled) {
                    this.errorHandled = true;
                    // Falls back to "" when the event has no error_code property or its value is
                    // not a String.
                    String errorCode = "";
                    if (event.properties.containsKey("error_code")) {
                        Object obj = event.properties.get("error_code");
                        if (obj instanceof String) {
                            errorCode = (String) obj;
                        }
                    }
                    if (listener != null) {
                        listener.onResult(null, false, errorCode);
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (!this.errorHandled) {
                    this.errorHandled = true;
                    if (listener != null) {
                        listener.onResult(null, false, error);
                    }
                }
            }

            @Override
            public void onVideo(Video video) {
                if (listener != null) {
                    listener.onResult(video, true, null);
                }
            }
        };

        // A fresh emitter for each call means the "error" subscription only sees events from this
        // one Catalog request.
        EventEmitter eventEmitter = new EventEmitterImpl();
        eventEmitter.on("error", videoListener);

        Catalog catalog = new Catalog(eventEmitter, accountId, policyKey);
        // A non-empty videoId always wins. For example, findVideoByReferenceId passes videoId
        // null, so it reaches the reference branch. A null requestConfig picks the overload
        // without extra query parameters.
        if (!Util.isEmpty(videoId)) {
            if (requestConfig == null) {
                catalog.findVideoByID(videoId, videoListener);
            } else {
                catalog.findVideoByID(videoId, requestConfig, videoListener);
            }
        } else if (requestConfig == null) {
            catalog.findVideoByReferenceID(referenceId, videoListener);
        } else {
            catalog.findVideoByReferenceID(referenceId, requestConfig, videoListener);
        }
    }
}
