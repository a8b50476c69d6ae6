/*
 * Builds server URLs. CDN endpoints get the domain stored in config, or the ServerInfo default,
 * followed by the endpoint with the stored questionnaire prefecture code placed in its format
 * slot. getURL and the Olympic helpers build URLs and query strings from their arguments alone,
 * without reading storage.
 */
package jp.co.calsazo.tver.basis.util;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;

public class CdnUtility {

    // CDNユーティリティ
    private static final String TAG = CdnUtility.class.getSimpleName();


    /*
     *    public CDNユーティリティ
     */
    // CDNドメインEndpoint付きURL取得
    public static String getCdnPrefCodeAppendedUrl(String endpoint){
        // Example: a stored pref code "13" with "/c4/d1/%s/r52/settings.json" gives the CDN domain
        // followed by "/c4/d1/p13/r52/settings.json".
        String cdnDomain = getCdnDomain();
        String cdnEndpoint =  getCdnPrefCodeAppendedEndpoint(endpoint);
        return cdnDomain + cdnEndpoint;
    }

    /**
     * 取得するJSONファイルのURLを取得
     * @param url 取得したいファイルのURL
     * @return 本来のURL
     */
    public static String getURL(String url) {
        // Any occurrence of ".json" counts, not only a suffix: "a.json?x=1" is returned unchanged,
        // while "a/b" becomes "a/b.json".
        if (url.contains(".json")) {
            return url;
        }
        return String.format("%s.json", url);
    }


    /*
     *    private CDNユーティリティ
     */
    // CDNドメイン
    private static String getCdnDomain(){
        String domain = TverConfigLocalStorageManager.getInstance(null).getCdnDomain(); // 設定値があればそれを使う
        // A null or empty stored domain falls back to the default.
        if (domain != null && domain.length()>0){
            return domain;
        }else{
            return ServerInfo.TVER_API_SERVER_DOMAIN; // デフォルト
        }
    }

    // 都道府県コード
    private static String getCdnPrefCode(){
        // 未設定・不正値はデフォルト0
        int prefCode = 0;
        try {
            String qPrefCode = SettingLocalStorageManager.getInstance(null).getQuestionnairePrefCode();
            // A null or unparseable code gives "p0". Any integer is kept as it is, so "13" gives
            // "p13" and "-1" gives "p-1".
            if (qPrefCode != null){
                prefCode = Integer.parseInt(qPrefCode);
            }
        } catch (NumberFormatException e) {
            prefCode = 0;
        }
        return String.format("p%d", prefCode);
    }

    // 都道府県コード付Endpoint
    private static String getCdnPrefCodeAppendedEndpoint(String endpoint){
        String cdnEndpoint = "";
        if (endpoint != null){
            // The code fills the first %s. An endpoint without one comes back unchanged, and a
            // null endpoint gives an empty string, which leaves only the domain.
            cdnEndpoint = String.format(endpoint, getCdnPrefCode());
        }
        DebugLog.d(TAG, "cdnEndpoint: " + cdnEndpoint);
        return cdnEndpoint;
    }

    // オリンピックサーバURL
    public static String getOlympicDomainUrl(String endpoint) {
        return ServerInfo.OLYMPIC_API_SERVER_DOMAIN + endpoint;
    }

    //Hash Map to Param を取得
    public static String getOlympicParam(HashMap<String,String> map){
        // Each pair is appended as given in the form key=value followed by "&", in HashMap
        // iteration order. {a=1} gives "?a=1&", and an empty map gives "?".
        StringBuilder param = new StringBuilder("?");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            param.append(entry.getKey());
            param.append("=");
            param.append(entry.getValue());
            param.append("&");
        }
        return param.toString();
    }

}
