package jp.miveza.hamiand1.tver.manager;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.olympic.WebviewHomeOlpFragment;
import jp.miveza.hamiand1.tver.ui.catchupdetail.TVerCatchupDetailFragmentForLIVE;
import jp.miveza.hamiand1.tver.ui.catchupdetail.TVerPlayerDetailSpecialFragment;
import jp.miveza.hamiand1.tver.ui.catchupdetail.TverOlympicDetailFragment;
import jp.miveza.hamiand1.tver.ui.catchupdetail.TverOlympicLiveFragment;
import jp.miveza.hamiand1.tver.ui.onairInfo.OnAirInfoFragment;
import jp.miveza.hamiand1.tver.ui.player.TVerPlayerDetailFragment;
import jp.miveza.hamiand1.tver.ui.programdetailview.TVerProgramDetailFragment;
import jp.miveza.hamiand1.tver.ui.quicksearch.TVerQuickSearchFragment;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebFragment;
import jp.miveza.hamiand1.tver.ui.setting.lineup.LpFragment;
import jp.miveza.hamiand1.tver.ui.setting.lineup.TVerLineUpFragment;
import jp.miveza.hamiand1.tver.ui.setting.notice.TVerSettingNoticeFragment;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TVerSettingOnAirAlertEditFragment;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TVerSettingOnAirAlertListFragment;
import jp.miveza.hamiand1.tver.ui.setting.settingold2.ContactMessageEditFragment;
import jp.miveza.hamiand1.tver.ui.setting.settingold2.ContactTopicSelectionFragment;
import jp.miveza.hamiand1.tver.ui.setting.settingold2.FAQFragment;
import jp.miveza.hamiand1.tver.ui.setting.settingold2.PickerSetFragment;
import jp.miveza.hamiand1.tver.ui.setting.settingold2.TVerSettingContactUsFragment;
import jp.miveza.hamiand1.tver.ui.top.simul.TVerSimulTopFragment;
import jp.miveza.hamiand1.tver.ui.topic.TVerHomeTopicOtherFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.MyProgramAreaSettingFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.MyProgramEditFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.MyProgramNetworkSettingFragment;
import jp.miveza.hamiand1.tver.ui.tvstation.TVerTVStationFragment;

public class SchemeManager {

    /**
     * Log tag for DebugLog; getClass() gives the runtime class name, which is SchemeManager unless
     * a subclass is created.
     */
    private final String TAG = getClass().getSimpleName();

    // TVerApplink Scheme.
    public static final String TVER_DOMAIN = "renmeto.jp";
    /**
     * Prefixes tried in turn by extractHref; the first one that matches is stripped from the front
     * of a URL before TVER_DOMAIN is looked for.
     */
    public static final String TVER_APP_SCHEME = "tverapp://";
    public static final String TVER_ADJUST_SCHEME = "https://5kun.adj.st/";
    public static final String HTTP_SCHEME = "http://";
    public static final String HTTPS_SCHEME = "https://";

    /**
     * Path prefixes tested by the isXxxHref helpers below; each check is startsWith unless the
     * helper notes otherwise.
     */
    private static final String HREF_PREFIX_HOME = "/home";
    private static final String HREF_PREFIX_LP = "/lp";
    /**
     * Unlike HREF_PREFIX_LP, isLpHref matches this anywhere in the path, with a slash on both
     * sides.
     */
    private static final String HREF_REGEX_LP = "/lp/";
    private static final String HREF_PREFIX_LINEUP = "/lineup";
    private static final String HREF_PREFIX_EPISODE = "/episode";
    private static final String HREF_PREFIX_PLAYER = "/player";
    private static final String HREF_PREFIX_FEATURE = "/feature";
    private static final String HREF_PREFIX_CORNER = "/corner";
    private static final String HREF_PREFIX_SPECIAL = "/special";
    private static final String HREF_PREFIX_MYLIST = "/mylist";
    private static final String HREF_PREFIX_SEARCH = "/search";
    private static final String HREF_PREFIX_ABOUT = "/about";
    private static final String HREF_PREFIX_BEJING2022 = "/beijing2022";
    /**
     * HREF_PREFIX_BEJING2022 is a prefix of both of these, so a video or live path also satisfies
     * isBejing2022Href.
     */
    private static final String HREF_PREFIX_BEJING2022_VOD = "/beijing2022/video";
    private static final String HREF_PREFIX_BEJING2022_LIVE = "/beijing2022/live";
    private static final String HREF_SPECIAL_BEJING2022 = "/gorin_special";
    /**
     * Matched with contains by isModePlayer and getEpisodeHrefFromPlayerHref, so it may follow any
     * path.
     */
    private static final String HREF_SUFFIX_MODE_PLAYER = "?mode=player";

    /**
     * Host names: makeUrl puts one in the authority and getNextPage compares uri.getHost() against
     * each; the tag-only hosts further down are also reused as PageInfo tags.
     */
    public static final String TVSTATION = "tvstation";
    public static final String INNER_WEB = "inner_web";
    public static final String INNER_COMMON_WEB = "inner_common_web";
    public static final String CATCHUP_DETAIL = "catchup_detail";
    public static final String LIVE_CATCHUP_DETAIL = "live_catchup_detail";
    public static final String SPECIAL_CATCHUP_DETAIL = "special_catchup_detail";
    public static final String OLYMPIC_CATCHUP_DETAIL = "olympic_catchup_detail";
    public static final String OLYMPIC_CATCHUP_LIVE = "olympic_catchup_live";
    public static final String OLYMPIC_MAIN = "olympic_main";
    public static final String PROGRAM_DETAIL = "program_detail";
    public static final String LP = "lp";
    public static final String SIMUL = "simul";
    public static final String TOPIC = "topic";
    public static final String WEB_VIEW = "web_view";
    public static final String WEB_VIEW_TWO = "web_view_two";

    public static final String GORIN_TITLE_WEB = "gorin_title_web";
    public static final String GORIN_URL_WEB = "gorin_url_web";

    /**
     * Query keys read for the TVSTATION host; TVSTATION_HREF, QUERY_PARAM_HREF and
     * SETTING_WEB_HREF all hold the same key text, so one href parameter serves every branch.
     */
    public static final String TVSTATION_TITLE = "tvstation_title";
    public static final String TVSTATION_HREF = "href";

    public static final String WEB_TITLE = "web_title";
    public static final String QUERY_URL = "query_url";
    public static final String NOTIFY_TIME = "notify_time";

    /**
     * Query keys for the playback detail hosts; the boolean ones fall back to per-key defaults in
     * getNextPage when absent.
     */
    public static final String QUERY_PARAM_SIGNATURE = "signature";
    public static final String QUERY_PARAM_VIDEO_ID = "video_id";
    public static final String QUERY_PARAM_HREF = "href";
    public static final String QUERY_PARAM_HREF_NEW = "href_new";
    public static final String QUERY_PARAM_IS_IMG = "is_img";
    public static final String QUERY_PARAM_IS_NEW = "is_new";
    public static final String QUERY_PARAM_VIDEO_AUTO_PLAY = "auto_play";
    public static final String QUERY_PARAM_VIDEO_POSITION = "position";
    public static final String QUERY_PARAM_PRE_ROLL_ENABLED = "pre_roll_enabled";
    public static final String QUERY_PARAM_START_TIME = "start_time";
    public static final String QUERY_PARAM_LIVE_TITLE = "live_title";
    public static final String QUERY_PARAM_LIVE_PICTURE = "live_picture";
    public static final String QUERY_PARAM_LIVE_GAME_UNIT_CODE = "game_unit_code";
    public static final String QUERY_PARAM_LIVE_PLAYABLE = "live_playable";

    /**
     * Hosts that getNextPage answers with a PageInfo carrying only a tag equal to the host and no
     * page object.
     */
    public static final String TOP_OLYMPIC = "top_olympic";
    public static final String TOP_SOON = "top_soon";
    public static final String TOP_RANKING = "top_ranking";
    public static final String TOP_HOME = "top_home";
    public static final String TOP_DRAMA = "top_drama";
    public static final String TOP_VARIETY = "top_variety";
    public static final String TOP_DOCUMENTARY = "top_documentary";
    public static final String TOP_ANIME = "top_anime";
    public static final String TOP_SPECIAL = "top_special";
    public static final String TOP_SPORT = "top_sport";
    public static final String TOP_OTHER = "top_other";
    public static final String TOP_GORIN = "top_gorin";
    public static final String TOP_LIVE = "top_live";
    public static final String MYLIST = "mylist";
    public static final String MYLIST_RECOMMEND = "mylist_recommend";
    public static final String TOPIC_OTHER = "topic_other";

    public static final String SETTING_NOTICE = "setting_notice";
    public static final String SETTING_WEB_HREF = "href";
    public static final String SETTING_WEB_MEDIA = "media";
    public static final String SETTING_WEB_IMAGE_URL = "image_url";
    public static final String SETTING_WEB_HIDE_FOOTER_TAB = "hide_footer_tab";

    public static final String TOP_SIMUL = "top_simul";
    public static final String SEARCH_TO_TOP_OLYMPIC = "search_to_home_olympic";
    public static final String QUICK_SEARCH = "quick_search";
    public static final String QUICK_SEARCH_DATA = "quick_search_data";
    public static final String SETTING_CONTACT_US = "setting_contact_us";
    public static final String SETTING_FAQ = "setting_faq";
    public static final String SETTING_LINE_UP = "lineup";

    /**
     * Hosts are matched by exact text, so links must be built from these constants rather than by
     * retyping the host names.
     */
    public static final String SETTING_ON_ARI_ALERT_LIST = "on_ari_alert_list";
    public static final String SETTING_ON_ARI_ALERT_EDIT = "on_ari_alert_editp";
    /**
     * Query keys for the contact-topic and message-edit hosts; getQueryParameter is
     * case-sensitive, so these upper-case names must be used exactly.
     */
    public static final String SELECT_FLAG = "SELECT_FLAG";
    public static final String SETTING_CONTACT_TOPIC_SELECTION = "setting_contact_topic_selection";
    public static final String TEXT_UP = "TEXT_UP";
    public static final String TEXT_DOWN = "TEXT_DOWN";
    public static final String TEXT_EDIT = "TEXT_EDIT";
    public static final String TYPE = "TYPE";
    public static final String SETTING_CONTACT_MESSAGE_EDIT = "setting_contact_message_edit";
    public static final String SETTING_PICKER_SET = "setting_picker_set";
    /**
     * Query keys read one by one by the SETTING_ON_ARI_ALERT_EDIT branch; each missing key reaches
     * the edit screen as null.
     */
    public static final String ON_AIR_ALERT_EDIT_NICKNAME = "on_air_edit_nickname";
    public static final String ON_AIR_ALERT_EDIT_TITLE = "on_air_edit_title";
    public static final String ON_AIR_ALERT_EDIT_SUBTITLE = "on_air_edit_subtitle";
    public static final String ON_AIR_ALERT_EDIT_START_TIME = "on_air_edit_start_time";
    public static final String ON_AIR_ALERT_EDIT_TIMING = "on_air_edit_timing";
    public static final String ON_AIR_ALERT_EDIT_HREF = "on_air_edit_href";
    public static final String ON_AIR_ALERT_EDIT_LIST = "list";
    public static final String ON_AIR_ALERT_EDIT_IS_LIVE = "is_live";
    public static final String ON_AIR_ALERT_EDIT_PROGRAM_ID = "on_air_alert_edit_program_id";

    /**
     * Hosts for the program area, network and edit screens; the network screen also reads two area
     * keys named inline in getNextPage.
     */
    public static final String MY_PROGRAM_AREA_SETTING = "myprogram_area_setting";
    public static final String MY_PROGRAM_NETWORK_SETTING = "myprogram_network_setting";
    public static final String MY_PROGRAM_EDIT = "myprogram_edit";

    /**
     * Last URL handed to getNextPage. It is static and public, so every SchemeManager instance
     * shares it and outside code may reassign it; nothing in this class clears it.
     */
    public static String SCHEME_LOCK = "";
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static SchemeManager instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SchemeManager getInstance() {
        if (instance == null) {
            instance = new SchemeManager();
        }
        return instance;

    }

    /**
     * Navigation result from getNextPage. pageObject holds the object returned by a screen's
     * newInstance factory, an Intent, or null for tag-only pages, so readers must check its type.
     * Every constructor starts replace at true and requestCode at -1, and none sets tag. As an
     * inner class it can only be created through a SchemeManager instance.
     */
    public class PageInfo {
        private Object pageObject;
        private boolean replace;
        private String tag;
        private int requestCode;

        /**
         * Used for tag-only pages; pageObject stays null and only setTag gives the result meaning.
         */
        public PageInfo()
        {
            replace = true;
            requestCode = -1;
        }

        public PageInfo(Object _pageObject)
        {
            replace = true;
            pageObject = _pageObject;
            requestCode = -1;
        }

        /**
         * The only constructor that lets replace start as false; every PageInfo made in
         * getNextPage keeps replace true.
         */
        public PageInfo(Object _pageObject, boolean _replace)
        {
            replace = _replace;
            pageObject = _pageObject;
            requestCode = -1;
        }

        public Object getPageObject() {
            return pageObject;
        }

        public void setPageObject(Object pageObject) {
            this.pageObject = pageObject;
        }

        public boolean isReplace() {
            return replace;
        }

        public void setReplace(boolean replace) {
            this.replace = replace;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * -1 is the value every constructor starts with, so any other value came through this
         * setter.
         */
        public void setRequestCode(int code) { this.requestCode = code;     }

        public int getRequestCode() { return this.requestCode;    }
    }

    public PageInfo getNextPage(String urlString) {

        // Ignore a repeated request for the same URL
        if(SchemeManager.SCHEME_LOCK.equals(urlString))
        {
            return null;
        }

        // The lock is recorded before parsing, so even a URL that turns out unmatched blocks an
        // immediate identical retry.
        SchemeManager.SCHEME_LOCK = urlString;
        DebugLog.d(TAG, "urlString; " + urlString);

        // Uri.parse is lenient and does not reject malformed text; such input yields a Uri whose
        // scheme or host may be null, and a null host then matches no branch.
        Uri uri = Uri.parse(urlString);

        if (uri != null) {
            String inHost = null;
            // Links made by makeUrl use TVER_DOMAIN as the scheme and put the screen name in the
            // host; a host that matches no branch falls through to the final null.
            if(TVER_DOMAIN.equals(uri.getScheme()))
            {
                inHost = uri.getHost();
                if(TVSTATION.equals(inHost))
                {
                    // Either parameter may be absent, in which case null is passed on to the
                    // station screen.
                    String href = uri.getQueryParameter(TVSTATION_HREF);
                    String title = uri.getQueryParameter(TVSTATION_TITLE);
                    return new PageInfo(TVerTVStationFragment.newInstance(href, title));
                } else if(CATCHUP_DETAIL.equals(inHost)){
                    String href = uri.getQueryParameter(QUERY_PARAM_HREF);
                    String hrefNew = uri.getQueryParameter(QUERY_PARAM_HREF_NEW);
                    // getBooleanQueryParameter returns the default when the key is missing, and
                    // false only for "false" or "0" in any case. So is_new and pre_roll_enabled
                    // stay on unless turned off, while auto_play and is_img stay off unless given.
                    boolean autoPlay = uri.getBooleanQueryParameter(QUERY_PARAM_VIDEO_AUTO_PLAY, false);
                    String videoPosition = uri.getQueryParameter(QUERY_PARAM_VIDEO_POSITION);
                    String signatureHost = uri.getQueryParameter(QUERY_PARAM_SIGNATURE);
                    boolean isImg = uri.getBooleanQueryParameter(QUERY_PARAM_IS_IMG, false);
                    boolean isNew = uri.getBooleanQueryParameter(QUERY_PARAM_IS_NEW, true);
                    boolean preRollEnabled = uri.getBooleanQueryParameter(QUERY_PARAM_PRE_ROLL_ENABLED, true);

                    // In this factory call href_new comes before href; the live branch below takes
                    // only href.
                    return new PageInfo(TVerPlayerDetailFragment.newInstance(hrefNew, href, autoPlay, videoPosition, signatureHost, preRollEnabled, isImg, isNew));
                }else if(SPECIAL_CATCHUP_DETAIL.equals(inHost)){
                    String href = uri.getQueryParameter(QUERY_PARAM_HREF);
                    return new PageInfo(TVerPlayerDetailSpecialFragment.newInstance(href));
                }else if(OLYMPIC_CATCHUP_DETAIL.equals(inHost)){
                    String id = uri.getQueryParameter(QUERY_PARAM_VIDEO_ID);
                    return new PageInfo(TverOlympicDetailFragment.newInstance(id,null));
                } else if(OLYMPIC_CATCHUP_LIVE.equals(inHost)){
                    String game_unit_code = uri.getQueryParameter(QUERY_PARAM_LIVE_GAME_UNIT_CODE);
                    // The first argument is always 0 from this branch; only game_unit_code comes
                    // from the link.
                    return new PageInfo(TverOlympicLiveFragment.newInstance(0, game_unit_code));
                }else if(OLYMPIC_MAIN.equals(inHost)){
                    // The literal "href" is the same key text as QUERY_PARAM_HREF.
                    String url = uri.getQueryParameter("href");
                    return new PageInfo(WebviewHomeOlpFragment.newInstance(url));
                }else if(LIVE_CATCHUP_DETAIL.equals(inHost)){
                    String href = uri.getQueryParameter(QUERY_PARAM_HREF);
                    boolean autoPlay = uri.getBooleanQueryParameter(QUERY_PARAM_VIDEO_AUTO_PLAY, false);
                    String videoPosition = uri.getQueryParameter(QUERY_PARAM_VIDEO_POSITION);
                    String signatureHost = uri.getQueryParameter(QUERY_PARAM_SIGNATURE);
                    boolean isImg = uri.getBooleanQueryParameter(QUERY_PARAM_IS_IMG, false);
                    boolean isNew = uri.getBooleanQueryParameter(QUERY_PARAM_IS_NEW, true);
                    boolean preRollEnabled = uri.getBooleanQueryParameter(QUERY_PARAM_PRE_ROLL_ENABLED, true);
                    String startTime = uri.getQueryParameter(QUERY_PARAM_START_TIME);
                    // A start_time given as the literal text "null" becomes a real null, so the
                    // live screen sees the same value as when the key is absent.
                    if(startTime != null && startTime.equals("null"))
                    {
                        startTime = null;
                    }
                    return new PageInfo(TVerCatchupDetailFragmentForLIVE.newInstance(href, autoPlay, videoPosition, signatureHost, preRollEnabled, isImg, startTime, isNew));
                } else if (PROGRAM_DETAIL.equals(inHost)) {
                    String href = uri.getQueryParameter(QUERY_PARAM_HREF);
                    String startTime = uri.getQueryParameter(QUERY_PARAM_START_TIME);
                    return new PageInfo(TVerProgramDetailFragment.newInstance(href, startTime));
                } else if (LP.equals(inHost)) {
                    String url = uri.getQueryParameter("href");
                    return new PageInfo(LpFragment.newInstance(url));
                } else if (SIMUL.equals(inHost)) {
                    String url = uri.getQueryParameter("href");
                    return new PageInfo(TVerSimulTopFragment.newInstance(url));
                } else if (INNER_WEB.equals(inHost)) {
                    uri.getQueryParameter("inner_web");
                } else if (INNER_COMMON_WEB.equals(inHost)) {
                    String queryUrl = uri.getQueryParameter("inner_common_web");
                    // The Intent is built with an action string equal to the settings web
                    // activity's simple class name, not an explicit component, so whoever receives
                    // this PageInfo has to resolve or launch it. Its extras carry the decoded URL
                    // under QUERY_URL and a fixed type_fifa marker.
                    Intent intent = new Intent(TVerSettingWebActivity.class.getSimpleName());
                    intent.putExtra(QUERY_URL, queryUrl);
                    intent.putExtra("type_fifa","type_fifa");
                    return new PageInfo(intent);
                } else if (TOPIC.equals(inHost)) {
                    // The topic id is read under the key TOPIC, which has the same text as the
                    // host name.
                    String topicId = uri.getQueryParameter(TOPIC);
                    return new PageInfo(OnAirInfoFragment.newInstance(topicId));
                } else if (QUICK_SEARCH.equals(inHost)) {
                    String searhData = uri.getQueryParameter(QUICK_SEARCH_DATA);
                    return new PageInfo(TVerQuickSearchFragment.newInstance(searhData));
                } else if (SETTING_CONTACT_US.equals(inHost)) {
                    return new PageInfo(TVerSettingContactUsFragment.newInstance());
                } else if (SETTING_FAQ.equals(inHost)) {
                    return new PageInfo(FAQFragment.newInstance());
                } else if (SETTING_LINE_UP.equals(inHost)) {
                    return new PageInfo(TVerLineUpFragment.newInstance());
                } else if (SETTING_ON_ARI_ALERT_LIST.equals(inHost)) {
                    return new PageInfo(TVerSettingOnAirAlertListFragment.newInstance());
                } else if (SETTING_ON_ARI_ALERT_EDIT.equals(inHost)) {
                    // Every value is passed on as the raw string, including list and is_live, and
                    // any missing key becomes null.
                    String id = uri.getQueryParameter(ON_AIR_ALERT_EDIT_PROGRAM_ID);
                    String title = uri.getQueryParameter(ON_AIR_ALERT_EDIT_TITLE);
                    String subtitle = uri.getQueryParameter(ON_AIR_ALERT_EDIT_SUBTITLE);
                    String href = uri.getQueryParameter(ON_AIR_ALERT_EDIT_HREF);
                    String nickname = uri.getQueryParameter(ON_AIR_ALERT_EDIT_NICKNAME);
                    String startTime = uri.getQueryParameter(ON_AIR_ALERT_EDIT_START_TIME);
                    String timing = uri.getQueryParameter(ON_AIR_ALERT_EDIT_TIMING);
                    String list = uri.getQueryParameter(ON_AIR_ALERT_EDIT_LIST);
                    String islive = uri.getQueryParameter(ON_AIR_ALERT_EDIT_IS_LIVE);
                    return new PageInfo(TVerSettingOnAirAlertEditFragment.newInstance(id,title,subtitle,href,nickname,
                            startTime,timing,list,islive));
                } else if (WEB_VIEW.equals(inHost)) {
                    String queryUrl = uri.getQueryParameter(QUERY_URL);
                    String webTitle = uri.getQueryParameter(WEB_TITLE);

                    return new PageInfo(TVerSettingWebFragment.newInstance(queryUrl,webTitle));
                } else if (WEB_VIEW_TWO.equals(inHost)) {
                    String queryUrl = uri.getQueryParameter(QUERY_URL);
                    String webTitle = uri.getQueryParameter(WEB_TITLE);
                    String media = uri.getQueryParameter(SETTING_WEB_MEDIA);
                    String href = uri.getQueryParameter(SETTING_WEB_HREF);
                    String image_url = uri.getQueryParameter(SETTING_WEB_IMAGE_URL);
                    String hide_footer_tab = uri.getQueryParameter(SETTING_WEB_HIDE_FOOTER_TAB);
                    // Boolean.parseBoolean is true only for "true" in any case. So
                    // hide_footer_tab=1 keeps the footer, while the detail branches above would
                    // read "1" as true.
                    boolean hide_footer_tab_flag = false;
                    if(hide_footer_tab != null){
                        hide_footer_tab_flag = Boolean.parseBoolean(hide_footer_tab);
                    }

                    return new PageInfo(TVerSettingWebFragment.newInstance(queryUrl,webTitle, media, href, image_url, hide_footer_tab_flag));
                }else if (SETTING_CONTACT_TOPIC_SELECTION.equals(inHost)) {
                    String selectFlag = uri.getQueryParameter(SELECT_FLAG);
                    return new PageInfo(ContactTopicSelectionFragment.newInstance(selectFlag));
                }else if (SETTING_CONTACT_MESSAGE_EDIT.equals(inHost)) {
                    String textUp = uri.getQueryParameter(TEXT_UP);
                    String textDown = uri.getQueryParameter(TEXT_DOWN);
                    String type = uri.getQueryParameter(TYPE);
                    String textEdit = uri.getQueryParameter(TEXT_EDIT);
                    return new PageInfo(ContactMessageEditFragment.newInstance(textUp,textDown,type,textEdit));
                }else if (SETTING_PICKER_SET.equals(inHost)) {
                    String time = uri.getQueryParameter(NOTIFY_TIME);
                    // notify_time must be present and written as a decimal integer:
                    // Integer.parseInt throws NumberFormatException for null or other text, and
                    // that exception propagates out of getNextPage.
                    return new PageInfo(PickerSetFragment.newInstance(Integer.parseInt(time)));
                } else if (TOP_OLYMPIC.equals(inHost)) {
                    // Tag-only result: pageObject is null and the tag equals the host, so the
                    // receiver can compare it with the same constants. The same pattern repeats
                    // for each top-level host down to MYLIST_RECOMMEND.
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_OLYMPIC);
                    return pageInfo;
                } else if (TOP_SOON.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_SOON);
                    return pageInfo;
                } else if (TOP_RANKING.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_RANKING);
                    return pageInfo;
                } else if (TOP_HOME.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_HOME);
                    return pageInfo;
                } else if (TOP_DRAMA.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_DRAMA);
                    return pageInfo;
                } else if (TOP_VARIETY.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_VARIETY);
                    return pageInfo;
                } else if (TOP_DOCUMENTARY.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_DOCUMENTARY);
                    return pageInfo;
                } else if (TOP_ANIME.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_ANIME);
                    return pageInfo;
                } else if (TOP_SPECIAL.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_SPECIAL);
                    return pageInfo;
                } else if (TOP_SPORT.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_SPORT);
                    return pageInfo;
                } else if (TOP_OTHER.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_OTHER);
                    return pageInfo;
                } else if (TOP_GORIN.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_GORIN);
                    return pageInfo;
                } else if (TOP_LIVE.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_LIVE);
                    return pageInfo;
                } else if (TOP_SIMUL.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(TOP_SIMUL);
                    return pageInfo;
                } else if (SEARCH_TO_TOP_OLYMPIC.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(SEARCH_TO_TOP_OLYMPIC);
                    return pageInfo;
                } else if (MYLIST.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(MYLIST);
                    return pageInfo;
                } else if (MYLIST_RECOMMEND.equals(inHost)) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setTag(MYLIST_RECOMMEND);
                    return pageInfo;
                } else if (MY_PROGRAM_AREA_SETTING.equals(inHost)) {
                    return new PageInfo(MyProgramAreaSettingFragment.newInstance());
                } else if (MY_PROGRAM_NETWORK_SETTING.equals(inHost)) {
                    // These area keys are literals rather than constants, so links for this host
                    // must use exactly these upper-case names.
                    String areaCode = uri.getQueryParameter("KEY_AREA_CODE");
                    String areaName = uri.getQueryParameter("KEY_AREA_NAME");
                    return new PageInfo(MyProgramNetworkSettingFragment.newInstance(areaCode, areaName));
                } else if (MY_PROGRAM_EDIT.equals(inHost)) {
                    return new PageInfo(MyProgramEditFragment.newInstance());
                } else if (SETTING_NOTICE.equals(inHost)) {
                    return new PageInfo(TVerSettingNoticeFragment.newInstance());
                } else if (TOPIC_OTHER.equals(inHost)) {
                    return new PageInfo(TVerHomeTopicOtherFragment.newInstance());
                }
            }else if(uri.getScheme() != null && "http".equals(uri.getScheme()) || uri.getScheme() != null && "https".equals(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                return new PageInfo(intent);
            }
        }
        // Reached for an unmatched host under TVER_DOMAIN and for any scheme other than
        // TVER_DOMAIN, http or https.
        return null;
    }

    /**
     * Builds a link with no query string, the same as passing a null map.
     */
    public String makeUrl(String host) {
        return makeUrl(host, null);
    }

    public String makeUrl(String host, HashMap<String, String> params) {
        String result = null;

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(TVER_DOMAIN);
        if (host != null) {
            builder.authority(host);
        }

        if (params != null) {
            // HashMap iteration order is unspecified, so the parameter order in the string may
            // vary; getNextPage reads parameters by key, so the order does not affect it.
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }

        Uri uri = builder.build();
        if (uri != null) {
            result = uri.toString();
        }

        DebugLog.d(TAG, "url: " + result);
        return result;
    }

    static public String extractHref(String input_url) {
        String extracted_href = null;
        if (input_url.startsWith(TVER_APP_SCHEME) && input_url.length() > TVER_APP_SCHEME.length()) {
            extracted_href = input_url.substring(TVER_APP_SCHEME.length());
        } else if (input_url.startsWith(TVER_ADJUST_SCHEME) && input_url.length() > TVER_ADJUST_SCHEME.length()) {
            extracted_href = input_url.substring(TVER_ADJUST_SCHEME.length());
        } else if (input_url.startsWith(HTTP_SCHEME) && input_url.length() > HTTP_SCHEME.length()) {
            extracted_href = input_url.substring(HTTP_SCHEME.length());
        } else if (input_url.startsWith(HTTPS_SCHEME) && input_url.length() > HTTPS_SCHEME.length()) {
            extracted_href = input_url.substring(HTTPS_SCHEME.length());
        }
        if (extracted_href != null) {
            if (extracted_href.startsWith(TVER_DOMAIN) && extracted_href.length() > TVER_DOMAIN.length()) {
                extracted_href = extracted_href.substring(TVER_DOMAIN.length());
            } else {
                extracted_href = null;
            }
        }
        return extracted_href;
    }

    /**
     * Uses contains, so "/player/a?mode=player&t=1" matches, but "/player/a?t=1&mode=player" does
     * not, because there the marker follows "&" rather than "?".
     */
    public static boolean isModePlayer(String href) {
        if (href != null) {
            return href.contains(HREF_SUFFIX_MODE_PLAYER);
        }
        return false;
    }
    public static boolean isHomeHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_HOME);
        }
        return false;
    }

    /**
     * Matches the listed top sections by prefix, plus exactly "/gorin" and paths starting with
     * "/simul/ntv". It also matches any path starting "/l" except those starting "/lp", so "/live"
     * is true and "/lp/1" is false. A null href gives false, as in every boolean helper here.
     */
    public static boolean isTabHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_HOME) || href.startsWith("/ranking") || href.startsWith("/soon") || href.startsWith("/drama") || href.startsWith("/variety") || href.startsWith("/documentary") || href.startsWith("/anime") || href.startsWith("/sport") || href.startsWith("/other") || href.equals("/gorin") || (href.startsWith("/l") && !href.startsWith(HREF_PREFIX_LP)) || href.startsWith("/simul/ntv");
        }
        return false;
    }

    public static boolean isEpisodeHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_EPISODE);
        }
        return false;
    }
    public static boolean isCornerHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_CORNER);
        }
        return false;
    }
    public static boolean isFeatureHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_FEATURE);
        }
        return false;
    }
    public static boolean isSpecialHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_SPECIAL);
        }
        return false;
    }
    public static boolean isPlayerHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_PLAYER);
        }
        return false;
    }
    /**
     * Broader than the plain prefix helpers: "/lpx" matches by prefix, and "/feature/lp/1" matches
     * through the contained "/lp/".
     */
    public static boolean isLpHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_LP) || href.contains(HREF_REGEX_LP);
        }
        return false;
    }
    public static boolean isLineupHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_LINEUP);
        }
        return false;
    }
    public static boolean isSearchHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_SEARCH);
        }
        return false;
    }
    public static boolean isMyListHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_MYLIST);
        }
        return false;
    }
    public static boolean isAboutHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_ABOUT);
        }
        return false;
    }

    /**
     * There is no null check, so a null id yields "/episode/null" through string concatenation.
     */
    public static String getEpisodeHref(String id) {
        return HREF_PREFIX_EPISODE + "/" + id;
    }

    /**
     * Also true for the video and live paths, so check the narrower helpers first when those must
     * be told apart.
     */
    public static boolean isBejing2022Href(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_BEJING2022);
        }
        return false;
    }
    public static boolean isBejing2022VodHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_BEJING2022_VOD);
        }
        return false;
    }
    public static boolean isBejing2022LiveHref(String href) {
        if (href != null) {
            return href.startsWith(HREF_PREFIX_BEJING2022_LIVE);
        }
        return false;
    }
    /**
     * Searches anywhere in the string, so a path such as "/feature/gorin_special" matches.
     */
    public static boolean isSpecialBejing2022Href(String href) {
        if (href != null) {
            return href.contains(HREF_SPECIAL_BEJING2022);
        }
        return false;
    }

    /**
     * Uses the third slash-separated piece as the id, whatever the first segment is.
     * "/player/abc?mode=player" splits into "", "player" and "abc?mode=player"; with the mode
     * marker the text from "?" on is cut, giving "/episode/abc". Without the marker the piece is
     * kept whole, so "/player/abc?x=1" gives "/episode/abc?x=1". Fewer than three pieces, as in
     * "/player", gives null.
     */
    public static String getEpisodeHrefFromPlayerHref(String href) {
        String result = null;

        if (href != null) {
            String[] strings = href.split("/");
            if (strings.length >= 3) {
                if (SchemeManager.isModePlayer(href)) {
                    // The marker may sit on a later piece, as in "/player/abc/def?mode=player".
                    // This piece then has no "?", pos is -1, and the piece is used as it is.
                    int pos = strings[2].indexOf("?");
                    href = HREF_PREFIX_EPISODE + "/" + (pos >= 0 ? strings[2].substring(0, pos) : strings[2]);
                } else {
                    href = HREF_PREFIX_EPISODE + "/" + strings[2];
                }
                result = href;
            }
        }
        return result;
    }

}
