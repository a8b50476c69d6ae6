/*
 * Holds app-wide constant values: a plain OS name string used as a video request argument, two
 * drawable-id arrays of tutorial images, string keys grouped under advertisement settings, three
 * per-channel sets of strings (publisher ids, policy keys, channel ids), and path strings for home
 * tabs. Nothing is computed; every member is a static field set once when the class loads. The
 * final fields cannot change, but the publisher id, policy key and channel id fields are declared
 * without final, so any code in the app can reassign them and every later reader sees the new
 * value.
 */
package jp.miveza.hamiand1.constants;

import jp.miveza.hamiand1.R;

public class CommonConst {

    // 動画取得用引数
    public static final String OS_NAME = "ANDROID";


    /**
     * Four entries where only the first differs; the last three are the same drawable, so indices
     * 1 to 3 all yield the identical image.
     */
    public final static int[] SPLASH_PICS = new int[]{
        R.drawable.tutorial1,
        R.drawable.tutorial2,
        R.drawable.tutorial2,
        R.drawable.tutorial2,
    };

    /**
     * Same sequence as SPLASH_PICS plus one more trailing tutorial2 entry, giving a length of 5
     * against 4.
     */
    public final static int[] SPLASH_PICS_WITH_QUESTION = new int[]{
        R.drawable.tutorial1,
        R.drawable.tutorial2,
        R.drawable.tutorial2,
        R.drawable.tutorial2,
        R.drawable.tutorial2,
    };

    public static final String BUNDLE_AD_INFO = "bundle_ad_info";

    public static final String SP_AD_INFORMATION = "sp_ad_information";

    public static final String ADVERTISEMENT_SERVER_URL = "ad_server_url";

    /**
     * The field name is spelled STARTIME while its value is "starttime", so a text search for one
     * spelling will not find the other.
     */
    public static final String ADVERTISEMENT_STARTIME = "starttime";

    public static final String ADVERTISEMENT_ENDTIME = "endtime";

    public static final String ADVERTISEMENT_CONDITION_OPE = "condition_ope";

    public static final String ADVERTISEMENT_CONDITION_LIST = "condition_list";

    /**
     * リンクボタンテキスト
     */
    public static final String ADVERTISEMENT_LINK_BUTTON_TEXT = "link_button";

    /**
     * broadcaster
     */
    public static String NTV_PUBLISHER_ID = "YOUR_NTV_PUBLISHER_ID";
    /**
     * Each publisher id below is a mutable static; assigning it at runtime changes it for all code
     * that reads it afterwards.
     */
    public static String TBS_PUBLISHER_ID = "YOUR_TBS_PUBLISHER_ID";
    public static String MBS_PUBLISHER_ID = "YOUR_MBS_PUBLISHER_ID";
    public static String ABC_PUBLISHER_ID = "YOUR_ABC_PUBLISHER_ID";
    public static String TVO_PUBLISHER_ID = "YOUR_TVO_PUBLISHER_ID";
    public static String TX_PUBLISHER_ID = "YOUR_TX_PUBLISHER_ID";
    public static String YTV_PUBLISHER_ID = "YOUR_YTV_PUBLISHER_ID";
    public static String RUSSIA_PUBLISHER_ID = "YOUR_RUSSIA_PUBLISHER_ID";
    public static String KTV_PUBLISHER_ID = "YOUR_KTV_PUBLISHER_ID";
    public static String CXLIVE_PUBLISHER_ID = "YOUR_CXLIVE_PUBLISHER_ID";
    public static String TBS_PUBLISHER_ID2 = "YOUR_TBS_PUBLISHER_ID2";     //tbschannel
    public static String GORIN_PUBLISHER_ID = "YOUR_GORIN_PUBLISHER_ID";
    public static String CX_PUBLISHER_ID = "YOUR_CX_PUBLISHER_ID";
    public static String NHK_PUBLISHER_ID = "YOUR_NHK_PUBLISHER_ID";

    /**
     * TSTVER appears in all three groups (publisher id, policy key, channel id), so adding a
     * channel in the same way means touching each group.
     */
    public static String TSTVER_PUBLISHER_ID = "YOUR_TSTVER_PUBLISHER_ID";
    /**
     * policy
     */
    public static String NTV_POLICY_KEY = "YOUR_NTV_POLICY_KEY";
    /**
     * EX has a policy key and a channel id but no publisher id field, unlike every other name in
     * this policy group except TBS_POLICY_KEY2, whose publisher counterpart is TBS_PUBLISHER_ID2.
     */
    public static String EX_POLICY_KEY = "YOUR_EX_POLICY_KEY";
    public static String TBS_POLICY_KEY = "YOUR_TBS_POLICY_KEY";
    public static String TBS_POLICY_KEY2 = "YOUR_TBS_POLICY_KEY2";
    public static String MBS_POLICY_KEY = "YOUR_MBS_POLICY_KEY";
    public static String ABC_POLICY_KEY = "YOUR_ABC_POLICY_KEY";
    public static String TVO_POLICY_KEY = "YOUR_TVO_POLICY_KEY";
    public static String TX_POLICY_KEY = "YOUR_TX_POLICY_KEY";
    public static String YTV_POLICY_KEY = "YOUR_YTV_POLICY_KEY";
    public static String RUSSIA_POLICY_KEY = "YOUR_RUSSIA_POLICY_KEY";
    public static String KTV_POLICY_KEY = "YOUR_KTV_POLICY_KEY";
    public static String CXLIVE_POLICY_KEY = "YOUR_CXLIVE_POLICY_KEY";
    public static String GORIN_POLICY_KEY = "YOUR_GORIN_POLICY_KEY";
    public static String CX_POLICY_KEY = "YOUR_CX_POLICY_KEY";
    public static String TSTVER_POLICY_KEY = "YOUR_TSTVER_POLICY_KEY";
    public static String NHK_POLICY_KEY = "YOUR_NHK_POLICY_KEY";

    /**
     * HOME タブ タブ名称
     */
    public static final String HOME_TAB_HOME = "/";
    /**
     * All tab paths start with "/"; HOME_TAB_HOME is the bare root, LIVE and CAPTION use
     * one-letter segments, and SIMUL_NTV is the only path with two segments, so code that splits
     * these on "/" must allow more than one segment.
     */
    public static final String HOME_TAB_LIVE = "/l";
    public static final String HOME_TAB_ANIME = "/anime";
    public static final String HOME_TAB_DRAMA = "/drama";
    public static final String HOME_TAB_VARIETY = "/variety";
    public static final String HOME_TAB_SPORT = "/sport";
    public static final String HOME_TAB_DOCUMENTARY = "/documentary";
    public static final String HOME_TAB_SPECIAL = "/special";
    public static final String HOME_TAB_SOON = "/soon";
    public static final String HOME_TAB_CAPTION = "/c";
    public static final String HOME_TAB_OTHER = "/other";
    public static final String HOME_TAB_RANKING = "/ranking";
    public static final String HOME_TAB_GORIN = "/gorin";
    public static final String HOME_TAB_SIMUL_NTV = "/simul/ntv";


    /**
     * Channel ids are lowercase strings that mostly repeat the field prefix; NTV ("ntvdfp"),
     * RUSSIA ("simul") and TSTVER ("ts_tver") do not, so compare against the constant rather than
     * a lowercased field name.
     */
    public static String NTV_CHANNEL_ID = "ntvdfp";
    public static String TBS_CHANNEL_ID = "tbs";
    public static String EX_CHANNEL_ID = "ex";
    public static String MBS_CHANNEL_ID = "mbs";
    public static String ABC_CHANNEL_ID = "abc";
    public static String TVO_CHANNEL_ID = "tvo";
    public static String TX_CHANNEL_ID = "tx";
    public static String YTV_CHANNEL_ID = "ytv";
    public static String RUSSIA_CHANNEL_ID = "simul";
    public static String KTV_CHANNEL_ID = "ktv";
    public static String NHK_CHANNEL_ID = "nhk";
    public static String GORIN_CHANNEL_ID = "gorin";
    public static String CX_CHANNEL_ID = "cx";
    public static String TSTVER_CHANNEL_ID = "ts_tver";
    /**
     * The channel ids use lowercase with the type first ("vod_gorin2020"), while the video types
     * below use uppercase with the type last ("GORIN_2020_VOD"), so mapping one to the other needs
     * an explicit pairing, not a case change.
     */
    public static String GORIN_CHANNEL_ID_VOD = "vod_gorin2020";
    public static String GORIN_CHANNEL_ID_LIVE = "live_gorin2020";
    public static String GORIN_VIDEO_TYPE_VOD = "GORIN_2020_VOD";
    public static String GORIN_VIDEO_TYPE_LIVE = "GORIN_2020_LIVE";

}
