/*
 * Collects the request paths for the app's API calls as string constants, grouped into v3, v4, c4
 * and other endpoints. The v3 and v4 paths start with a slash and are mostly built by
 * concatenating a version prefix, while the entries without a leading slash are relative paths.
 * Each c4 path contains a single %s after /d1/ that must be filled with String.format before use.
 * The ApiRequest constructors, other than the boolean one, prepend the server domain to whatever
 * path they receive.
 */
package jp.co.calsazo.tver.basis.tver_api;

// APIエンドポイント設定
public class ApiEndpoint {
    private static final String TAG = ApiEndpoint.class.getSimpleName();
    ///////////////////////////// v3 API /////////////////////////////
    private static final String V3 = "/v3";

    // 認証用API
    public static final String V3_AUTH_API = V3 + "/auth/token";

    // ping API
    private static final String V3_PING = V3 + "/tver/ping";
    /**
     * Built in two steps: V3_PING is private and exists only to form this path,
     * /v3/tver/ping/video.
     */
    public static final String V3_PING_VIDEO = V3_PING + "/video";

    // マイリスト取得, 視聴中番組一括チェックAPI
    public static final String V3_MY_LIST = V3 + "/tver/mylist";

    // 既読更新API
    public static final String V3_MY_PREP = V3 + "/tver/myprep";

    ///////////////////////////// v4 API /////////////////////////////
    private static final String V4 = "/v4";

    // エントリーポイントAPI
    public static final String V4_DETAIL = "/v4"; // 詳細API
    /**
     * V4_DETAIL just above is the bare /v4 prefix, the same string as V4, but written as a literal
     * instead of being built from V4.
     */
    public static final String V4_MY_HOME = V4 + "/myhome";
    public static final String V4_EPG = V4 + "/epg";

    // おすすめ・ランキング
    public static final String V4_RECOMMEND = V4 + "/recommend";

    // 視聴中
    public static final String V4_WATCHING = V4 + "/watching";

    // サジェスト取得
    public static final String V4_SUGGEST_INDEX = V4 + "/index/suggest";

    // 検索
    public static final String V4_CATEGORY_SEARCH = V4 + "/search";
    /**
     * The keyword searches extend the /v4/search path of V4_CATEGORY_SEARCH with a subtype segment
     * such as /catchup.
     */
    public static final String V4_CATCHUP_KEYWORD_SEARCH = V4 + "/search/catchup";
    public static final String V4_PROGRAM_KEYWORD_SEARCH = V4 + "/search/program";
    public static final String V4_PERSON_KEYWORD_SEARCH = V4 + "/search/person";
    public static final String V4_TOPICS_KEYWORD_SEARCH = V4 + "/search/topics";
    /**
     * Unlike its neighbours, this path has no version prefix and no leading slash, so it is
     * relative.
     */
    public static final String API_LIVE_RECENT = "lives/recent";

    // トッピクス詳細
    public static final String V4_TOPICS = V4 + "/topics";

    // マイ・プログラム
    public static final String V4_MYPROGRAM = V4 + "/myprogram";

    // マイ・番組表
    public static final String V4_MYCATCHUP = V4 + "/mycatchup";

    // マイ・トピックス
    public static final String V4_MYTOPIC = V4 + "/mytopic";

    ///////////////////////////// その他 API /////////////////////////////
    public static final String API_TVER1 = "datas/TVER1"; // ドラマ
    /**
     * The datas/ paths are relative, with no leading slash; each names a data file under datas/.
     */
    public static final String API_TVER2 = "datas/TVER2"; // バラエティ
    public static final String API_TVER3 = "datas/TVER3"; // 映画
    public static final String API_TVER4 = "datas/TVER4"; // アニメ
    public static final String API_TVER5 = "datas/TVER5"; // NHK・教養
    public static final String API_TVER6 = "datas/TVER6"; // スポーツ
    public static final String API_VIDEO_LATEST = "videos/latest"; // 新着順取得(1件のみ取得)
    public static final String API_TVER7 = "datas/tver7"; // ニュース・その他
    public static final String API_LIVE = "datas/TVER8"; // ライブ一覧
    /**
     * This path carries its own query string; when a request URL contains '?',
     * ApiManager.sendRequest moves the part after it into request params, so status=1 ends up as a
     * param.
     */
    public static final String API_SPECIAL = "tver/special?status=1"; // 特集・リアルタイム
    /**
     * API_OLYMPIC_DETAIL, API_HIGHLIGHTS and V4_LP end in '/', leaving room for a following
     * segment to be appended.
     */
    public static final String API_OLYMPIC_DETAIL = "video/";
    public static final String API_HIGHLIGHTS = "highlights/"; // ハイライト
    public static final String V4_LP = V4 + "/lp/";
    public static final String V4_RUSSIA2018 = V4 + "/russia2018";
    public static final String V4_OLYMPICS = V4 + "/gorin";
    ///////////////////////////// c4 API /////////////////////////////
    private static final String C4 = "/c4";

    /**
     * C4_PREF_CODE is the shared directory that every c4 constant below repeats before its file
     * name; for example, String.format(C4_HOME, x) gives /c4/d1/x/r52/home.json.
     */
    public static final String C4_PREF_CODE = C4 + "/d1/%s/r52";
    public static final String C4_HOME = C4 + "/d1/%s/r52/home.json"; // ホーム画面（トップページ）
    public static final String C4_L = C4 + "/d1/%s/r52/l.json";
    public static final String C4_V = C4 + "/d1/%s/r52/v.json";
    public static final String C4_CX = C4 + "/d1/%s/r52/cx.json";
    public static final String C4_TX = C4 + "/d1/%s/r52/tx.json";
    public static final String C4_EX = C4 + "/d1/%s/r52/ex.json";
    public static final String C4_TVO = C4 + "/d1/%s/r52/tvo.json";
    /**
     * C4_TALENT, C4_EPISODE and C4_SPECIAL end in '/', so after formatting they still need a final
     * segment appended.
     */
    public static final String C4_TALENT = C4 + "/d1/%s/r52/talent/"; // 出演者（人物）
    public static final String C4_CATEGORY_SEARCH = C4 + "/d1/%s/r52/search-catchup.json"; // カテゴリ検索
    public static final String C4_EPISODE = C4 + "/d1/%s/r52/episode/"; // エピソード（プログラムIDから見逃し配信動画を取得する）
    public static final String C4_TBS = C4 + "/d1/%s/r52/tbs.json"; // TBSテレビ
    public static final String C4_ABC = C4 + "/d1/%s/r52/abc.json"; // abcテレビ
    public static final String C4_KTV = C4 + "/d1/%s/r52/ktv.json"; // 関西テレビ
    public static final String C4_MBS = C4 + "/d1/%s/r52/mbs.json"; // MBSテレビ
    public static final String C4_NTV = C4 + "/d1/%s/r52/ntv.json"; // 日本テレビ
    public static final String C4_NHK = C4 + "/d1/%s/r52/nhk.json"; // NHK
    public static final String C4_YTV = C4 + "/d1/%s/r52/ytv.json"; // 読売テレビ
    public static final String C4_OTHER = C4 + "/d1/%s/r52/other.json"; // その他
    public static final String C4_SOON = C4 + "/d1/%s/r52/soon.json"; // もうすぐ配信
    public static final String C4_RANKING = C4 + "/d1/%s/r52/ranking.json"; // みんなが見てる！
    public static final String C4_LINEUP = C4 + "/d1/%s/r52/lineup.json"; // すべての番組から探す
    public static final String C4_SPORT = C4 + "/d1/%s/r52/sport.json"; // スポーツ
    public static final String C4_ANIME = C4 + "/d1/%s/r52/anime.json"; // アニメ
    public static final String C4_VARIETY = C4 + "/d1/%s/r52/variety.json"; // バラエティ
    public static final String C4_DRAMA = C4 + "/d1/%s/r52/drama.json"; // ドラマ
    public static final String C4_CAPTION = C4 + "/d1/%s/r52/c.json"; // アニメ字幕
    public static final String C4_DOCUMENTATY = C4 + "/d1/%s/r52/documentary.json"; // ドキュメンタリー
    public static final String C4_SPECIAL_TAB = C4 + "/d1/%s/r52/special.json"; // スペシャルタブ
    public static final String C4_SHORT = C4 + "/d1/%s/r52/short.json"; // ショート
    public static final String C4_SPECIAL = C4 + "/d1/%s/r52/special/"; // 特集コーナー

    // 設定
    public static final String C4_SETTINGS = C4 + "/d1/%s/r52/settings.json"; // 設定（プライバシーポリシーとか利用規約のURLとか）

    /**
     * Formats a bare name into a JSON file name; for example, String.format(CDN_HREF_JSON, "abc")
     * gives abc.json.
     */
    public static final String CDN_HREF_JSON = "%s.json";
}
