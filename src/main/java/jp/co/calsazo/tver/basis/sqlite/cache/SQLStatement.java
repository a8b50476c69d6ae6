/*
 * Holds the SQL text and the api_name key strings for the tver_api_cache table that CacheDbManager
 * reads and writes. Each cached response is a row with a key, a JSON payload, an expiry time and a
 * write time. Writes go through one insert-or-replace statement, reads through one select that
 * skips expired rows, and removals through one delete. The key constants are bound as the api_name
 * parameter of all three, so a write and a later read find each other only when they use the same
 * constant.
 */
package jp.co.calsazo.tver.basis.sqlite.cache;

/**
 * Package-private with only static constants, so only classes in this package, such as
 * CacheDbManager, can see the statements and keys.
 */
class SQLStatement {
    /**
     * The four placeholders are bound by position, and updateApiCache passes them in the same
     * order: key, payload, expiry formatted by dateToISO8601UTC, then the current time in the same
     * format. Reordering the columns here without reordering that array would store the timestamps
     * in the wrong columns. SQLite's insert or replace deletes a row that clashes on a unique or
     * primary key before inserting. A second write for the same key therefore replaces the first
     * only when api_name carries such a constraint in the table.
     */
    static final String UPDATE_TVER_API_CACHE = "" +
            "insert or replace into tver_api_cache (" +
            "api_name" +
            ", data" +
            ", available_until" +
            ", updated_at" +
            ") values (?, ?, ?, ?); ";

    /**
     * Deletes every row with the given key whether or not it has expired. Expired rows are
     * otherwise never removed, because the select only filters them out. deleteApiCache skips this
     * statement for a null key and returns false.
     */
    static final String DELETE_TVER_API_CACHE = "" +
            "delete from tver_api_cache where api_name = ?; ";

    /**
     * Both sides are turned into Unix seconds by strftime('%s'), and 'now' is evaluated in UTC,
     * matching the UTC strings written by the update. For example, a row written with an expiry
     * one hour ahead is returned until that hour passes and is skipped after it. getApiCache
     * accepts the result only when exactly one row comes back, so zero matches and several matches
     * both give null.
     */
    static final String SELECT_FROM_TVER_API_CACHE = "" +
            "select * from tver_api_cache where api_name = ? and strftime('%s', available_until) > strftime('%s', 'now'); ";

    /*
     * MyListAPI
     */
    static final String MYLIST_API = "mylist";

    /*
     * HomeAPI
     */
    static final String HOME_API = "home";

    /**
     * MyHOMEAPI
     */
    static final String MY_HOME_API = "myhome";

    /*
     * ジャンルタグ(ドラマ)一覧API
     */
    static final String LIST_GENRE_DRAMA_API = "list_genre_drama";

    /*
     * ジャンルタグ(バラエティ)一覧API
     */
    static final String LIST_GENRE_VARIETY_API = "list_genre_variety";

    /*
     * ジャンルタグ(アニメ)一覧API
     */
    static final String LIST_GENRE_ANIME_API = "list_genre_anime";

    /*
     * ジャンルタグ(ドキュメンタリー/教養)一覧API
     */
    static final String LIST_GENRE_DOCUMENTARY_API = "list_genre_documentary";

    /*
     * ジャンルタグ(スポーツ)一覧API
     */
    static final String LIST_GENRE_SPORT_API = "list_genre_sport";

    /*
     * ジャンルタグ(その他)一覧API
     */
    static final String LIST_GENRE_OTHER_API = "list_genre_other";

    /*
     * ジャンルタグ(字幕版/手話版)一覧API
     */
    static final String LIST_GENRE_CAPTION_API = "list_genre_caption";

    /*
     * 局タグ(日テレ)一覧API
     */
    static final String LIST_SERVICE_NTV_API = "list_service_ntv";

    /*
     * 局タグ(テレ朝)一覧API
     */
    static final String LIST_SERVICE_EX_API = "list_service_ex";

    /*
     * 局タグ(TBS)一覧API
     */
    static final String LIST_SERVICE_TBS_API = "list_service_tbs";

    /*
     * 局タグ(テレ東)一覧API
     */
    static final String LIST_SERVICE_TX_API = "list_service_tx";

    /*
     * 局タグ(フジテレビ)一覧API
     */
    static final String LIST_SERVICE_CX_API = "list_service_cx";

    /*
     * 局タグ(MBS)一覧API
     */
    static final String LIST_SERVICE_MBS_API = "list_service_mbs";

    /*
     * 局タグ(ABC)一覧API
     */
    static final String LIST_SERVICE_ABC_API = "list_service_abc";

    /*
     * 局タグ(テレ大阪)一覧API
     */
    static final String LIST_SERVICE_TVO_API = "list_service_tvo";

    /*
     * 局タグ(読売テレビ)一覧API
     */
    static final String LIST_SERVICE_YTV_API = "list_service_ytv";

    /*
     * 局タグ(関西)一覧API
     */
    static final String LIST_SERVICE_KTV_API = "list_service_ktv";

    /*
     * 局タグ(NHK)一覧API
     */
    static final String LIST_SERVICE_NHK_API = "list_service_nhk";

    /*
     * その他
     * TVランキング一覧API
     */
    static final String LIST_OTHER_RANKING_API = "list_other_ranking";

    /*
     * その他
     * もうすぐ配信一覧API
     */
    static final String LIST_OTHER_SOON_API = "list_other_soon";

    /*
     * その他
     * ラインナップ一覧API
     */
    static final String LIST_OTHER_LINEUP_API = "list_other_lineup";

    /*
     * その他
     * 週ごとラインナップ一覧API
     */
    static final String LIST_OTHER_LINEUP_WEEK_API = "list_other_lineup_week";

    /*
     * その他
     * 並び変えトピック一覧API
     */
    static final String LIST_OTHER_TOPICS_API = "list_other_topics";

    /*
     * その他
     * オリンピック一覧API
     */
    static final String LIST_OTHER_OLYMPICS_API = "list_other_olympics";

    /*
     * その他
     * RUSSIA_2018一覧API
     */
    static final String LIST_OTHER_RUSSIA2018_API = "list_other_russia2018";

    /*
     * その他
     * その他タグ(V)一覧API
     */
    static final String LIST_OTHER_V_API = "list_other_v";

    /*
     * その他
     * その他タグ(L)一覧API
     */
    static final String LIST_OTHER_L_API = "list_other_l";

    /*
     * その他
     * その他タグ(短い配信)一覧API
     */
    static final String LIST_OTHER_SHORT_API = "list_other_short";

    /*
     * その他
     * マイリスト
     * おすすめ一覧API
     */
    static final String LIST_MYLIST_MYCATCHUP_API = "list_mylist_mycatchup";

    /*
     * その他
     * マイリスト
     * お気に入り番組一覧API
     */
    static final String LIST_MYLIST_MYPROGRAM_API = "list_mylist_myprogram";

    /*
     * その他
     * マイリスト
     * お気に入りタグおすすめ一覧API
     */
    static final String LIST_MYLIST_MYTOPIC_API = "list_mylist_mytopic";

    /*
     * その他
     * マイリスト
     * おすすめ
     */
    static final String LIST_MYLIST_RECOMMEND_API = "list_mylist_recommend";

    /*
     * その他
     * マイリスト
     * 再生中
     */
    static final String LIST_MYLIST_WATCHING_API = "list_mylist_watching";

    /*
     * その他
     * 設定
     */
    static final String SETTINGS_API = "settings";

    /*
     * その他
     * お知らせ
     */
    static final String NOTICE_JSON = "notice";

    /*
     * その他
     * 広告
     */
    static final String ADVERTISE_JSON = "advertise";

    /*
     * オリンピック
     * tver1 api
     */
    static final String OLYMPIC_TVER1_API = "olympic_tver1_api";

    /*
     * オリンピック
     * tver2 api
     */
    static final String OLYMPIC_TVER2_API = "olympic_tver2_api";

    /*
     * オリンピック
     * tver3 api
     */
    static final String OLYMPIC_TVER3_API = "olympic_tver3_api";

    /*
     * オリンピック
     * tver4 api
     */
    static final String OLYMPIC_TVER4_API = "olympic_tver4_api";

    /*
     * オリンピック
     * tver5 api
     */
    static final String OLYMPIC_TVER5_API = "olympic_tver5_api";

    /*
     * オリンピック
     * tver6 api
     */
    static final String OLYMPIC_TVER6_API = "olympic_tver6_api";

    /*
     * オリンピック
     * 詳細 API
     */
    static final String OLYMPIC_DETAIL_API = "olympic_detail_api";

    /*
     * オリンピック
     * 詳細 API（最新）
     */
    static final String VIDEO_LATEST_API = "video_latest_api";

    /*
     * オリンピック
     * ライブ　API
     */
    static final String VIDEO_LIVE_GORIN_API = "video_live_gorin_api";


    /**
     * オリンピック
     * 特別企画 API
     */
    static final String OLYMPIC_SPECIAL_API = "olympic_special_api";

    /**
     * オリンピック
     * ライブ詳細 API
     */
    static final String OLYMPIC_DETAIL_LIVE_API = "olympic_detail_live_api";

    /**
     * ライブ API
     */
    static final String VIDEO_LIVE_API = "video_live_api";


}
