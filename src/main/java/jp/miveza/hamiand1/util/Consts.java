/*
 * Shared integer codes and query-parameter key strings used when building requests and checking
 * live states across the app.
 */
package jp.miveza.hamiand1.util;

public class Consts {

    /**
     * Live status codes run from -1 to 2, so compare against these constants rather than raw
     * numbers.
     */
    public static final int STATUS_LIVE_NO = -1;
    public static final int STATUS_LIVE_SCHEDULE = 0;
    public static final int STATUS_LIVING = 1;
    public static final int STATUS_LIVE_CLOSE = 2;


    public static final int NEWRELIC_BUFFER_TIME = 60;

    public static final String TVER7_PARAM_VIDEO_ID = "video_id";
    public static final String TVER7_PARAM_PARAM_LIMIT = "videos_related_limit";

    // TVer8
    public static final String TVER8_PARAM_LIVE_ID = "game_unit_code";
    public static final String TVER8_PARAM_PARAM_LIVE_STATUS = "lives_status";
    /**
     * Same string as LIVE_PARAM_LIMIT, so either constant produces the identical query key.
     */
    public static final String TVER8_PARAM_PARAM_LIMIT = "lives_limit";

    /**
     * Only these two mode values are defined: 0 and 1.
     */
    public static final int TYPE_RESTART = 0;
    public static final int TYPE_CONTINUE = 1;

    public static final String TVER1_PARAM_DATE = "date";
    public static final String TVER1_PARAM_VIDEO_FEATURE_LIMIT = "videos_feature_limit";
    public static final String TVER1_PARAM_VIDEO_PICKUP_LIMIT = "videos_pickup_limit";
    public static final String TVER1_PARAM_BROADCASTS_LIMIT = "broadcasts_limit";
    public static final String TVER1_PARAM_GAMES_SCHEDULE_LIMIT = "games_schedule_limit";

    /**
     * Same string as LIVE_GORIN_PARAM_LIMIT, and TVER4_PARAM_VIDEO_LASTEST_OFFSET likewise equals
     * LIVE_GORIN_PARAM_OFFSET, so renaming one key leaves the other unchanged.
     */
    public static final String TVER4_PARAM_LIMIT = "limit";
    public static final String TVER4_PARAM_TEXT = "text";
    public static final String TVER4_PARAM_VIDEO_LASTEST_OFFSET = "offset";

    public static final String TVER6_PARAM_MEDAL_LIMIT = "videos_medal_limit";

    // gorin tab url parameter
    public static final String TVER_PARAM_GAME_ITEM_CODE = "game_item_code";
    public static final String TVER_PARAM_GORIN_URL = "main_gorin_url";

    // gorin list param
    public static final String LIVE_PARAM_LIMIT = "lives_limit";
    public static final String LIVE_PARAM_OFFSET = "lives_offset";
    public static final String LIVE_PARAM_APPTYPE = "apptype";

    public static final String LIVE_GORIN_PARAM_LIMIT = "limit";
    public static final String LIVE_GORIN_PARAM_OFFSET = "offset";

}
