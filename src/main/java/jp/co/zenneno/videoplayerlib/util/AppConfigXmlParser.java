/*
 * Reads config XML into AppConfig objects. parseAppConfig scans the children of configs and first
 * picks out the config whose id is "default". For every other config with an id, it builds a new
 * AppConfig, applies the default element first and the specific element second so that specific
 * values win, and stores the result in the caller's map under that id. parseExternalAppConfig
 * applies one config element on top of an AppConfig the caller already holds. In
 * setConfigElementData each setter runs only when its element yields non-null text, so missing
 * elements keep the value already there.
 */
package jp.co.zenneno.videoplayerlib.util;

import java.util.List;
import java.util.Map;

import jp.co.zenneno.videoplayerlib.model.AdType;
import jp.co.zenneno.videoplayerlib.model.AppConfig;

public class AppConfigXmlParser extends XmlParser {
    /**
     * Codes read from the adType element and matched in toAdType.
     */
    private static final int AD_TYPE_AOL = 1;
    private static final int AD_TYPE_CCI = 2;
    private static final int AD_TYPE_DFP = 3;
    private static final int AD_TYPE_ULIZA = 4;
    private static final int AD_TYPE_ADOBE = 5;

    /**
     * Adds entries to configMap without clearing it, so entries already in the map for other ids
     * stay.
     */
    public static boolean parseAppConfig(String xml, Map<String, AppConfig> configMap) {
        try {
            // A null root means the XML could not be parsed; in that case the map is left
            // untouched.
            XmlElement rootElement = parse(xml);
            // パースエラーの場合
            if (rootElement == null) return false;

            XmlElement configsElement = rootElement.safeFind("configs");
            List<XmlElement> configElements = configsElement.getChildren();
            // A configs element with no children list counts as success, with nothing added.
            if (configElements == null) return true;

            // デフォルトコンフィグ要素を検索
            XmlElement defaultConfigElement = null;
            // This first pass only locates the default element, so its values can be laid under
            // every other config wherever that config sits in the file.
            for(int i = 0; i < configElements.size(); i++) {
                XmlElement configElement = configElements.get(i);
                // If several configs carry the default id, only the first is used, because the
                // break ends the scan.
                if (Util.stringEquals(configElement.getName(), "config", true)
                        && Util.stringEquals(configElement.getAttribute("id"), "default" , true)) {
                    defaultConfigElement = configElement;
                    break;
                }
            }

            //コンフィグ要素からコンフィグ情報を収集
            for(int i = 0; i < configElements.size(); i++) {
                XmlElement configElement = configElements.get(i);
                // Children with other element names are skipped.
                if (Util.stringEquals(configElement.getName(), "config", true)) {
                    String id = configElement.getAttribute("id");

                    // id属性が無い、default属性の場合は除外する
                    if (id != null && !Util.stringEquals(id, "default" , true)) {
                        // A fresh object per id keeps one config's settings out of another's. For
                        // example, default adPreCount 2 and config "a" with adPreCount 3 give "a"
                        // 3, while config "b" without adPreCount gets 2.
                        AppConfig appConfig = new AppConfig();
                        // デフォルトコンフィグの内容をコピー
                        if (defaultConfigElement != null) setConfigElementData(defaultConfigElement, appConfig);
                        // その他コンフィグ情報を設定
                        setConfigElementData(configElement, appConfig);
                        // A later config with the same id replaces the earlier one in the map.
                        configMap.put(id, appConfig);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Entries put before the failure remain in configMap even though false is returned.
            return false;
        }

        return true;
    }

    /**
     * Writes into the given appConfig in place, so values it already holds survive unless the XML
     * sets them.
     */
    public static boolean parseExternalAppConfig(String xml, AppConfig appConfig) {
        try {
            // Returns false with appConfig unchanged when the text does not parse.
            XmlElement rootElement = parse(xml);
            // パースエラーの場合
            if (rootElement == null) return false;

            // <config/>要素を検索
            XmlElement configElement = rootElement.find("config");

            // 無い場合はエラーにしない
            if (configElement == null) return true;

            // その他コンフィグ情報を設定
            setConfigElementData(configElement, appConfig);

        } catch (Exception e) {
            e.printStackTrace();
            // An exception part way through can leave appConfig with only some of the settings
            // applied.
            return false;
        }

        return true;
    }

    /**
     * Each block reads one element's trimmed text and calls its setter only when that text is
     * non-null. Numbers and flags go through Util.toInt and Util.toBoolean with the second
     * argument shown in each call.
     */
    private static void setConfigElementData(XmlElement configElement, AppConfig appConfig) {

        // AdShowClickThrough
        String adShowClickThrough = configElement.safeFind("adShowClickThrough").getTrimmedText();
        if (adShowClickThrough != null) {
            appConfig.setAdShowClickThrough(Util.toBoolean(adShowClickThrough, false));
        }

        // 広告種別
        String adType = configElement.safeFind("adType").getTrimmedText();
        if (adType != null) {
            // Text that Util.toInt turns into 0 reaches toAdType's default branch and becomes
            // UNKNOWN, as does any number outside 1 to 5.
            appConfig.setAdType(toAdType(Util.toInt(adType, 0)));
        }

        // アプリケーション情報URL
        String appInfoUrl = configElement.safeFind("appInfoUrl").getTrimmedText();
        if (appInfoUrl != null) {
            appConfig.setAppInfoUrl(appInfoUrl);
        }

        // 広告タグURL
        String adBaseUri = configElement.safeFind("adBaseUri").getTrimmedText();
        // Text placed directly in adBaseUri takes priority, and the android child is read only
        // when that text is null. Several URI and id keys below use the same two-step lookup.
        if (adBaseUri == null) adBaseUri = configElement.safeFind("adBaseUri/android").getTrimmedText();
        if (adBaseUri != null) {
            appConfig.setAdBaseUri(adBaseUri);
        }

        // スポットX広告タグURL
        String spotXAdBaseUri = configElement.safeFind("spotXAdBaseUri").getTrimmedText();
        if (spotXAdBaseUri == null) spotXAdBaseUri = configElement.safeFind("spotXAdBaseUri/android").getTrimmedText();
        if (spotXAdBaseUri != null) {
            appConfig.setSpotXAdBaseUri(spotXAdBaseUri);
        }

        //Spotx広告枠数
        String spotxAdPodNum = configElement.safeFind("adPodNum").getTrimmedText();
        if (spotxAdPodNum != null) {
            // Unlike the ad counts below, which pass 1, this count passes 2 as Util.toInt's second
            // argument.
            appConfig.setSpotxDefaultPodNum(Util.toInt(spotxAdPodNum, 2));
        }

        // ライブ広告タグURL
        String liveAdBaseUri = configElement.safeFind("liveAdBaseUri").getTrimmedText();
        if (liveAdBaseUri == null) liveAdBaseUri = configElement.safeFind("liveAdBaseUri/android").getTrimmedText();
        if (liveAdBaseUri != null) appConfig.setLiveAdBaseUri(liveAdBaseUri);

        // ライブ用URLパラメータ
        String liveUrlParams = configElement.safeFind("liveUrlParams").getTrimmedText();
        if (liveUrlParams == null) liveUrlParams = configElement.safeFind("liveUrlParams/android").getTrimmedText();
        if (liveUrlParams != null) appConfig.setLiveUrlParams(liveUrlParams);

        // VMAP URL
        String vmapBaseUri = configElement.safeFind("vmapBaseUri").getTrimmedText();
        if (vmapBaseUri == null) {
            vmapBaseUri = configElement.safeFind("vmapBaseUri/android").getTrimmedText();
        }
        if (vmapBaseUri != null) {
            appConfig.setVmapBaseUri(vmapBaseUri);
        }

        // スポットX VMAP URL
        String spotxVmapBaseUri = configElement.safeFind("spotxVmapBaseUri").getTrimmedText();
        if (spotxVmapBaseUri == null) {
            spotxVmapBaseUri = configElement.safeFind("spotxVmapBaseUri/android").getTrimmedText();
        }
        if (spotxVmapBaseUri != null) {
            appConfig.setSpotxVmapBaseUri(spotxVmapBaseUri);
        }

        // VOXX VMAP URL
        String vmapBaseUriVoxx = configElement.safeFind("voxxAdBaseUri").getTrimmedText();
        if (vmapBaseUriVoxx == null) {
            vmapBaseUriVoxx = configElement.safeFind("voxxAdBaseUri/android").getTrimmedText();
        }
        if (vmapBaseUriVoxx != null) {
            // The voxxAdBaseUri element feeds setVmapBaseUriVoxx, not an ad base setter.
            appConfig.setVmapBaseUriVoxx(vmapBaseUriVoxx);
        }

        // 広告有効
        String adEnabled = configElement.safeFind("adEnabled").getTrimmedText();
        if (adEnabled != null) {
            appConfig.setAdEnabled(Util.toBoolean(adEnabled, false));
        }

        // タッチ制御
        String adIgnoreTouch = configElement.safeFind("adIgnoreTouch").getTrimmedText();
        if (adIgnoreTouch != null) {
            appConfig.setAdIgnoreTouch(Util.toBoolean(adIgnoreTouch, false));
        }

        // 広告再生表示文字列
        String adCountdownText = configElement.safeFind("adCountdownText").getTrimmedText();
        if (adCountdownText != null) {
            appConfig.setAdCountdownText(adCountdownText);
        }

        // プリロール広告数の上限
        String adPreCount = configElement.safeFind("adPreCount").getTrimmedText();
        if (adPreCount != null) {
            appConfig.setAdPreCount(Util.toInt(adPreCount, 1));
        }

        // ミッドロール広告数の上限
        String adMidCount = configElement.safeFind("adMidCount").getTrimmedText();
        if (adMidCount != null) {
            appConfig.setAdMidCount(Util.toInt(adMidCount, 1));
        }

        // ポストロール広告数の上限
        String adPostCount = configElement.safeFind("adPostCount").getTrimmedText();
        if (adPostCount != null) {
            appConfig.setAdPostCount(Util.toInt(adPostCount, 1));
        }

        // VR
        String vr = configElement.safeFind("vr").getTrimmedText();
        if (vr != null) {
            appConfig.setVrBeaconEnable(Util.toBoolean(Util.trim(vr), false));
        }

        // VRベースURI
        String vrBaseUri = configElement.safeFind("vrBaseUri").getTrimmedText();
        if (vrBaseUri != null) {
            appConfig.setVrBaseUri(vrBaseUri);
        }

        // VR-Tagid2
        String vrTagid2 = configElement.safeFind("vrTagid2").getTrimmedText();
        if (vrTagid2 == null) {
            vrTagid2 = configElement.safeFind("vrTagid2/android").getTrimmedText();
        }
        if (vrTagid2 != null) {
            appConfig.setVrTagid2(vrTagid2);
        }

        // 低画質の上限
        String lowMaxBitrate = configElement.safeFind("lowBitrateMode/maxBitrate").getTrimmedText();
        // The four bitrate caps come from the maxBitrate child of each mode element, with no
        // android fallback.
        if (lowMaxBitrate != null) {
            appConfig.setMaxLowBitrate(Util.toInt(lowMaxBitrate, 0));
        }

        // 中画質の上限
        String midMaxBitrate = configElement.safeFind("midBitrateMode/maxBitrate").getTrimmedText();
        if (midMaxBitrate != null) {
            appConfig.setMaxMidBitrate(Util.toInt(midMaxBitrate, 0));
        }

        //高画質の上限
        String highMaxBitrate = configElement.safeFind("highBitrateMode/maxBitrate").getTrimmedText();
        if (highMaxBitrate != null) {
            appConfig.setMaxHighBitrate(Util.toInt(highMaxBitrate, 0));
        }

        //自動の上限
        String autoMaxBitrate = configElement.safeFind("autoBitrateMode/maxBitrate").getTrimmedText();
        if (autoMaxBitrate != null) {
            appConfig.setMaxAutoBitrate(Util.toInt(autoMaxBitrate, 0));
        }

        //再開情報保持数
        String maxResumeInfo = configElement.safeFind("maxResumeInfo").getTrimmedText();
        if (maxResumeInfo != null) {
            appConfig.setMaxResumeInfo(Util.toInt(maxResumeInfo, 0));
        }

        // サイトID（共通）
        String adSiteId = configElement.safeFind("adSiteId").getTrimmedText();
        if (adSiteId == null) {
            adSiteId = configElement.safeFind("adSiteId/android").getTrimmedText();
        }
        if (adSiteId != null) {
            appConfig.setAdSiteId(adSiteId);
        }

        // streamhub
        String streamhubEnabled = configElement.safeFind("streamhub/enabled").getTrimmedText();
        if (streamhubEnabled != null) {
            appConfig.setStreamhubEnabled(Util.toBoolean(Util.trim(streamhubEnabled), false));
        }

        // streamhub
        String streamhubAnalyticsId = configElement.safeFind("streamhub/analyticsId").getTrimmedText();
        if (streamhubAnalyticsId != null) {
            appConfig.setStreamhubAnalyticsId(streamhubAnalyticsId);
        }

        // Adobe Delivery Config ID
        String deliveryRuleId = configElement.safeFind("deliveryRuleId").getTrimmedText();
        if (deliveryRuleId != null) {
            // The text of deliveryRuleId is stored through setDeliveryConfigId; the element and
            // setter names differ.
            appConfig.setDeliveryConfigId(deliveryRuleId);
        }

        // companionAdOs
        String companionAdOsVersionInfo = configElement.safeFind("companionAd_osCheck/android").getTrimmedText();
        if (companionAdOsVersionInfo != null) {
            // This key is read only from the android child, with no plain-text form.
            appConfig.setCompanionAdOsVersionInfo(Util.toInt(companionAdOsVersionInfo, 0));
        }


        // IS VMAP
        String isVmap = configElement.safeFind("isVmap").getTrimmedText();
        if (isVmap != null) {
            appConfig.setIsVmap(Util.toBoolean(Util.trim(isVmap), false));
        }

        // ミッドロール広告休止設定
        String midRollAdHoliday = configElement.safeFind("midroll_ad_holiday").getTrimmedText();
        if (midRollAdHoliday != null) {
            appConfig.setMidRollAdHoliday(Util.toInt(midRollAdHoliday, 0));
        }

    }

    /**
     * Maps the config's numeric ad type to AdType; any other number is UNKNOWN.
     */
    private static AdType toAdType(int adType) {
        // For example, text "3" gives DFP, while "0" or "9" gives UNKNOWN.
        switch (adType) {
            case AD_TYPE_AOL: return AdType.AOL;
            case AD_TYPE_CCI: return AdType.CCI;
            case AD_TYPE_DFP: return AdType.DFP;
            case AD_TYPE_ULIZA: return AdType.ULIZA;
            case AD_TYPE_ADOBE: return AdType.ADOBE;
            default: return AdType.UNKNOWN;
        }
    }
}
