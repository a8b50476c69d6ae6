package jp.co.calsazo.tver.basis.constant;

/**
 * TVer server information.
 */
public class ServerInfo {

    private static final String TAG = ServerInfo.class.getSimpleName();

    // Domain ---------------------------------------------------------------------------------------

    /**
     * Domain of TVer API production server.
     */
    public static String TVER_API_SERVER_DOMAIN = initTverApiServerDomain();

    private static String initTverApiServerDomain() {
        return "https://api.renmeto.jp";
    }

    /**
     * Unlike TVER_API_SERVER_DOMAIN, this value includes a path and a trailing slash.
     */
    public static String OLYMPIC_API_SERVER_DOMAIN = initOlympicApiServerDomain();

    private static String initOlympicApiServerDomain() {
        return "https://service-api.gorin.jp/api/2022/";
    }

    /**
     * Domain of server for TVer scene share.
     */
    public static String TVER_SCENE_SHARE_DOMAIN = initTverSceneShareDomain();

    public static String initTverSceneShareDomain() {
        return "http://renmeto.jp";
    }

    /**
     * Domain of the site for the configuration file of TVer player.
     */
    public static final String TVER_CONFIG_URL = initTverConfigUrl();

    private static String initTverConfigUrl() {
        return "https://player.renmeto.jp/migration/app/config_android_v4.xml";
    }

    // TVer API server information ------------------------------------------------------------------

    /**
     * API key of the TVer API server.
     */
    public static final String TVER_API_KEY = initTverApiKey();

    private static String initTverApiKey() {
        return "YOUR_TVER_API_KEY";
    }

    // Share URL ------------------------------------------------------------------------------------

    /**
     * URL to share a TVer video.
     */
    public static final String TVER_LINK_SHARE_VIDEO = "https://renmeto.jp/beijing2022/video/";

    /**
     * URL to share a TVer live.
     */
    public static final String TVER_LINK_SHARE_LIVE = "https://renmeto.jp/beijing2022/live/";

    // Other URL --------------------------------------------------------------------------------

    public static final String TVER_GORIN_URL = "https://gorin.jp";

    /**
     * URL of the notice JSON.
     */
    public static String TVER_NOTICE_JSON_URL = initTverNoticeJsonUrl();

    private static String initTverNoticeJsonUrl() {
        return "https://renmeto.jp/app/info/notice.json";
    }

    /**
     * URL of advertisement.
     */
    public static String TVER_ADVERTISE_JSON_URL = initTverAdvertiseJsonUrl();

    private static String initTverAdvertiseJsonUrl() {
        return "https://renmeto.jp/data/splash.json";
    }

    // TVer Olympic Other URL --------------------------------------------------------------------------------

    /**
     * URL of Olympic question Page
     */
    public static final String TVER_QUESTION_URL = initTverOlympicQuestion();

    private static String initTverOlympicQuestion() {
        return "https://www.gorin.jp/info/faq/";
    }

    /**
     * URL of Olympic about
     */
    public static final String TVER_ABOUT_URL = initTverOlympicAbout();

    private static String initTverOlympicAbout() {
        return "https://www.gorin.jp/info/about/";
    }

    /**
     * URL of Search
     */
    public static final String TVER_SEARCH_GORIN_URL = initTverOlympicSearchGorin();

    private static String initTverOlympicSearchGorin() {
        // Ends with "text=" so a search term can be appended as that parameter's value.
        return "https://www.gorin.jp/video/?type=latest&text=";
    }

    /**
     * URL of Competition Gorin ITEM
     */
    public static final String TVER_ITEM_COMPETITION_GORIN_URL = initTverOlympicCompetitionGorin();

    private static String initTverOlympicCompetitionGorin() {
        // Ends with '#' so a fragment can be appended directly.
        return "https://www.gorin.jp/game#";
    }

}
