/*
 * Serializable bag of per-app player settings, plus a class-wide registry that maps app names to
 * configs. The static getInstance and setInstance both lock on the AppConfig class, so registry
 * reads and writes from different threads are serialised. BCVideoPlayerManager.init fills the
 * registry after loading the config, so lookups return null until then. Instances are plain
 * mutable objects, and set copies another config's values onto an existing one.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    // static methods
    private static Map<String, AppConfig> sharedAppConfigs;
    /**
     * Returns null both before any config has been registered and when the name has no entry.
     */
    public static synchronized AppConfig getInstance(String appInfoName) {
        if (sharedAppConfigs == null) {
            return null;
        }
        return sharedAppConfigs.get(appInfoName);
    }

    /**
     * A repeated name overwrites the earlier config; the last call wins.
     */
    public static synchronized void setInstance(String appInfoName, AppConfig appConfig) {
        if (sharedAppConfigs == null) {
            sharedAppConfigs = new HashMap<String, AppConfig>();
        }
        sharedAppConfigs.put(appInfoName, appConfig);
    }
    // member methods
    public void set(AppConfig config) {
        this.appInfoUrl = config.appInfoUrl;
        this.adShowClickThrough = config.adShowClickThrough;
        this.adBaseUri = config.adBaseUri;
        this.spotXAdBaseUri = config.spotXAdBaseUri;
        this.spotxDefaultPodNum = config.spotxDefaultPodNum;
        this.liveAdBaseUri = config.liveAdBaseUri;
        this.liveUrlParams = config.liveUrlParams;
        this.vmapBaseUri = config.vmapBaseUri;
        this.vmapBaseUriSpotX = config.vmapBaseUriSpotX;
        this.vmapBaseUriVoxx = config.vmapBaseUriVoxx;
        this.adEnabled = config.adEnabled;
        this.adIgnoreTouch = config.adIgnoreTouch;
        this.adCountdownText = config.adCountdownText;
        this.adPreCount = config.adPreCount;
        this.adMidCount = config.adMidCount;
        this.adPostCount = config.adPostCount;
        this.vrBeaconEnable = config.vrBeaconEnable;
        this.vrBaseUri = config.vrBaseUri;
        this.vrTagid2 = config.vrTagid2;
        this.maxLowBitrate = config.maxLowBitrate;
        this.maxMidBitrate = config.maxMidBitrate;
        this.maxHighBitrate = config.maxHighBitrate;
        this.maxAutoBitrate = config.maxAutoBitrate;
        this.maxResumeInfo = config.maxResumeInfo;
        this.adSiteId = config.adSiteId;
        this.streamhubEnabled = config.streamhubEnabled;
        this.streamhubAnalyticsId = config.streamhubAnalyticsId;
        this.deliveryConfigId = config.deliveryConfigId;
        this.companionAdOsVersionInfo = config.companionAdOsVersionInfo;
        this.isVmap = config.isVmap;
        this.midRollAdHoliday = config.midRollAdHoliday;
        this.adType = config.adType;
    }

    private String appInfoUrl;          // １アプリの設定ファイルurl
    private boolean adShowClickThrough; // クリックスルーの表示/非表示
    private String adBaseUri;           // 広告のベースURI
    private String spotXAdBaseUri;      // SpotX広告のベースURI
    private int spotxDefaultPodNum;     // SpotX対象時間(分)
    private String liveAdBaseUri;     // 広告のベースURI
    private String liveUrlParams;     // Live用の追加url params
    private String vmapBaseUri;         // 広告のベースURI
    private String vmapBaseUriSpotX;    // SpotX広告のベースURI
    private String vmapBaseUriVoxx;     // Voxx広告のベースURI
    private boolean adEnabled;          // 広告の表示/非表示
    private boolean adIgnoreTouch;      // 広告のタッチイベント無効
    private String adCountdownText;  // 広告カウントダウン文言
    /**
     * Starts at -1 rather than 0, so a config whose setter is never called keeps -1; the three ad
     * counts and four bitrate caps all share this.
     */
    private int adPreCount = -1;            // プレ広告表示スキップ可能数
    private int adMidCount = -1;            // 中広告表示スキップ可能数
    private int adPostCount = -1;           // ポスト広告表示スキップ可能数
    private boolean vrBeaconEnable = false; // VR広告表示/非表示
    private String vrBaseUri;           // VRベースURI
    private String vrTagid2 = "";           // VR広告表示サイトID
    private int maxLowBitrate = -1;          // 最大ダウンロード帯域(low画質)
    private int maxMidBitrate = -1;          // 最大ダウンロード帯域(mid画質)
    private int maxHighBitrate = -1;         // 最大ダウンロード帯域(high画質)
    private int maxAutoBitrate = -1;         // 最大ダウンロード帯域(auto画質)
    /**
     * Unlike the fields around it, this has no explicit default, so it stays 0 until set.
     */
    private int maxResumeInfo;          // 最大のレジューム保存数
    private String adSiteId = "";           // 広告パラメータadSiteId
    private boolean streamhubEnabled = false; // streamhubトラッキング
    private String streamhubAnalyticsId;  // streamhubのAnalyticsId
    private String deliveryConfigId = "";     // 広告ID
    private int companionAdOsVersionInfo; // Android N向けコンパニオンの対応状況
    private boolean isVmap = false;  // VAST/VMAPの切り替えを行う

    // MidROLL広告表示間隔
    private int midRollAdHoliday = 0;

    // 広告種別 (selects how ad request URLs are built)
    private AdType adType = AdType.UNKNOWN;

    public String getAppInfoUrl() {
        return appInfoUrl;
    }

    public void setAppInfoUrl(String appInfoUrl) {
        this.appInfoUrl = appInfoUrl;
    }

    public boolean isAdShowClickThrough() {
        return adShowClickThrough;
    }

    public void setAdShowClickThrough(boolean adShowClickThrough) {
        this.adShowClickThrough = adShowClickThrough;
    }

    public String getAdBaseUri() {
        return adBaseUri;
    }

    public void setAdBaseUri(String adBaseUri) {
        this.adBaseUri = adBaseUri;
    }

    public String getSpotXAdBaseUri() {
        return spotXAdBaseUri;
    }

    public void setSpotXAdBaseUri(String spotXAdBaseUri) {
        this.spotXAdBaseUri = spotXAdBaseUri;
    }

    public int getSpotxDefaultPodNum() {
        return spotxDefaultPodNum;
    }

    public void setSpotxDefaultPodNum(int spotxDefaultPodNum) {
        this.spotxDefaultPodNum = spotxDefaultPodNum;
    }

    public String getLiveAdBaseUri() {
        return liveAdBaseUri;
    }

    public void setLiveAdBaseUri(String liveAdBaseUri) {
        this.liveAdBaseUri = liveAdBaseUri;
    }

    public String getLiveUrlParams() {
        return liveUrlParams;
    }

    public void setLiveUrlParams(String liveUrlParams) {
        this.liveUrlParams = liveUrlParams;
    }

    public String getVmapBaseUri() {
        return vmapBaseUri;
    }

    public void setVmapBaseUri(String vmapBaseUri) {
        this.vmapBaseUri = vmapBaseUri;
    }

    /**
     * The accessor is named getSpotxVmapBaseUri but reads the vmapBaseUriSpotX field; the setter
     * below writes that same field.
     */
    public String getSpotxVmapBaseUri() {
        return vmapBaseUriSpotX;
    }

    public void setSpotxVmapBaseUri(String vmapBaseUriSpotX) {
        this.vmapBaseUriSpotX = vmapBaseUriSpotX;
    }

    public String getVmapBaseUriVoxx() {
        return vmapBaseUriVoxx;
    }

    public void setVmapBaseUriVoxx(String vmapBaseUriVoxx) {
        this.vmapBaseUriVoxx = vmapBaseUriVoxx;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public boolean isAdIgnoreTouch() {
        return adIgnoreTouch;
    }

    public void setAdIgnoreTouch(boolean adIgnoreTouch) {
        this.adIgnoreTouch = adIgnoreTouch;
    }

    public String getAdCountdownText() {
        return adCountdownText;
    }

    public void setAdCountdownText(String adCountdownText) {
        this.adCountdownText = adCountdownText;
    }

    public int getAdPreCount() {
        return adPreCount;
    }

    public void setAdPreCount(int adPreCount) {
        this.adPreCount = adPreCount;
    }

    public int getAdMidCount() {
        return adMidCount;
    }

    public void setAdMidCount(int adMidCount) {
        this.adMidCount = adMidCount;
    }

    public int getAdPostCount() {
        return adPostCount;
    }

    public void setAdPostCount(int adPostCount) {
        this.adPostCount = adPostCount;
    }

    public boolean isVrBeaconEnable() {
        return vrBeaconEnable;
    }

    public void setVrBeaconEnable(boolean vrBeaconEnable) {
        this.vrBeaconEnable = vrBeaconEnable;
    }

    public String getVrBaseUri() {
        return vrBaseUri;
    }

    public void setVrBaseUri(String vrBaseUri) {
        this.vrBaseUri = vrBaseUri;
    }

    public String getVrTagid2() {
        return vrTagid2;
    }

    public void setVrTagid2(String vrTagid2) {
        this.vrTagid2 = vrTagid2;
    }

    public int getMaxLowBitrate() {
        return maxLowBitrate;
    }

    public void setMaxLowBitrate(int maxLowBitrate) {
        this.maxLowBitrate = maxLowBitrate;
    }

    public int getMaxMidBitrate() {
        return maxMidBitrate;
    }

    public void setMaxMidBitrate(int maxMidBitrate) {
        this.maxMidBitrate = maxMidBitrate;
    }

    public int getMaxHighBitrate() {
        return maxHighBitrate;
    }

    public void setMaxHighBitrate(int maxHighBitrate) {
        this.maxHighBitrate = maxHighBitrate;
    }

    public int getMaxAutoBitrate() {
        return maxAutoBitrate;
    }

    public void setMaxAutoBitrate(int maxAutoBitrate) {
        this.maxAutoBitrate = maxAutoBitrate;
    }

    public int getMaxResumeInfo() {
        return maxResumeInfo;
    }

    public void setMaxResumeInfo(int maxResumeInfo) {
        this.maxResumeInfo = maxResumeInfo;
    }

    public String getAdSiteId() {
        return adSiteId;
    }

    public void setAdSiteId(String adSiteId) {
        this.adSiteId = adSiteId;
    }

    public boolean isStreamhubEnabled() {
        return streamhubEnabled;
    }

    public void setStreamhubEnabled(boolean streamhubEnabled) {
        this.streamhubEnabled = streamhubEnabled;
    }

    public String getStreamhubAnalyticsId() {
        return streamhubAnalyticsId;
    }

    public void setStreamhubAnalyticsId(String streamhubAnalyticsId) {
        this.streamhubAnalyticsId = streamhubAnalyticsId;
    }

    public String getDeliveryConfigId() {
        return deliveryConfigId;
    }

    public void setDeliveryConfigId(String deliveryConfigId) {
        this.deliveryConfigId = deliveryConfigId;
    }

    public int getCompanionAdOsVersionInfo() {
        return companionAdOsVersionInfo;
    }

    public void setCompanionAdOsVersionInfo(int companionAdOsVersionInfo) {
        this.companionAdOsVersionInfo = companionAdOsVersionInfo;
    }

    /**
     * Uses get/set prefixes around the boolean field isVmap, rather than the isX form the other
     * boolean accessors use.
     */
    public boolean getIsVmap() {
        return isVmap;
    }

    public void setIsVmap(boolean vmap) {
        isVmap = vmap;
    }

    public int getMidRollAdHoliday() {
        return midRollAdHoliday;
    }

    public void setMidRollAdHoliday(int midRollAdHoliday) {
        this.midRollAdHoliday = midRollAdHoliday;
    }

    public AdType getAdType() {
        return adType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }
}
