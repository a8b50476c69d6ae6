/*
 * Stores the app's downloaded configuration in one named preference file and rebuilds typed model
 * objects from it on demand. saveTverConfig flattens a TverConfig into key/value entries in a
 * single editor batch: nested objects become several keys, sometimes under a shared prefix such as
 * "default_talent_01/id", the interest list is encoded as JSON, and contact topics become one
 * comma-joined string. Each getter reverses one of those mappings and builds a fresh object on
 * every call, so it reflects whatever was saved last. One instance is created when the class loads
 * and is shared; getInstance hands it the application context the inherited storage calls work
 * from. A separate pair of methods compares a stored "last opened" timestamp with a questionnaire
 * date to decide whether the questionnaire should be shown.
 */
package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.model.config.Advertising;
import jp.co.calsazo.tver.basis.model.config.Agree;
import jp.co.calsazo.tver.basis.model.config.Attention;
import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.co.calsazo.tver.basis.model.config.EventInfo;
import jp.co.calsazo.tver.basis.model.config.EventTutorial;
import jp.co.calsazo.tver.basis.model.config.ForceUpdate;
import jp.co.calsazo.tver.basis.model.config.Info;
import jp.co.calsazo.tver.basis.model.config.MyListVisible;
import jp.co.calsazo.tver.basis.model.config.Questionnaire;
import jp.co.calsazo.tver.basis.model.config.Tokyo2020;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.calsazo.tver.basis.model.config.Verification;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;
import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * configの情報管理
 */

public class TverConfigLocalStorageManager extends LocalStorageManager {

    private static final String TAG = TverConfigLocalStorageManager.class.getSimpleName();

    /**
     * Name of the preference file handed to the base class constructor; every key below lives
     * inside this one file.
     */
    private static final String FILE_NAME = "tver.config";
    /**
     * Plain keys are written by saveTverConfig and read back by the getter of the same name, so
     * renaming a key here changes both sides together but leaves already-saved values under the
     * old name.
     */
    private static final String DOMAIN_PRODUCTION = "domain_production";
    private static final String DOMAIN_TEST = "domain_test";
    private static final String MAINTENANCE_FLAG = "maintenance_flag";
    private static final String MAINTENANCE_MSG = "maintenance_msg";
    private static final String VERSION_CHECK = "version_check";
    private static final String MUST_VERSION = "must_version";
    private static final String VERSION_CHECK_MESSAGE = "version_check_message";
    private static final String STORE_URL = "store_url";
    private static final String MYLIST_VISIBLE_START_DATE = "mylist_visible_start_date";
    private static final String MYLIST_VISIBLE_DAYS = "mylist_visible_days";
    private static final String EVENT_INFO_START_DATE = "event_info_start_date";
    private static final String EVENT_INFO_END_DATE = "event_info_end_date";
    private static final String EVENT_TUTORIAL_START_DATE = "event_tutorial_start_date";
    private static final String EVENT_TUTORIAL_END_DATE = "event_tutorial_end_date";
    private static final String SDK_PRODUCTION = "sdk_production";
    private static final String SDK_TEST = "sdk_test";
    private static final String SHARE_PRODUCTION = "share_production";
    private static final String SHARE_TEST = "share_test";
    private static final String DMP_REDIRECT_FREQUENCY = "dmp_redirect_frequency";
    private static final String DMP_REDIRECT_URL = "dmp_redirect_url";
    private static final String TO_CONNECTION_DMP = "to_connection_dmp";
    private static final String CX_APP = "cx_app";
    private static final String CX_APP_SITE = "cx_app_site";

    /**
     * Prefixes for the ten default talent slots; the trailing slash separates the slot from the
     * field name, so slot 3's id is stored under "default_talent_03/id" and its name under
     * "default_talent_03/name".
     */
    private static final String DEFAULT_TALENT_01 = "default_talent_01/";
    private static final String DEFAULT_TALENT_02 = "default_talent_02/";
    private static final String DEFAULT_TALENT_03 = "default_talent_03/";
    private static final String DEFAULT_TALENT_04 = "default_talent_04/";
    private static final String DEFAULT_TALENT_05 = "default_talent_05/";
    private static final String DEFAULT_TALENT_06 = "default_talent_06/";
    private static final String DEFAULT_TALENT_07 = "default_talent_07/";
    private static final String DEFAULT_TALENT_08 = "default_talent_08/";
    private static final String DEFAULT_TALENT_09 = "default_talent_09/";
    private static final String DEFAULT_TALENT_10 = "default_talent_10/";
    private static final String DEFAULT_TALENT_ID = "id";
    private static final String DEFAULT_TALENT_NAME = "name";

    /**
     * Same prefix scheme as the talent slots, for the ten default program slots, e.g.
     * "default_program_10/name".
     */
    private static final String DEFAULT_PROGRAM_01 = "default_program_01/";
    private static final String DEFAULT_PROGRAM_02 = "default_program_02/";
    private static final String DEFAULT_PROGRAM_03 = "default_program_03/";
    private static final String DEFAULT_PROGRAM_04 = "default_program_04/";
    private static final String DEFAULT_PROGRAM_05 = "default_program_05/";
    private static final String DEFAULT_PROGRAM_06 = "default_program_06/";
    private static final String DEFAULT_PROGRAM_07 = "default_program_07/";
    private static final String DEFAULT_PROGRAM_08 = "default_program_08/";
    private static final String DEFAULT_PROGRAM_09 = "default_program_09/";
    private static final String DEFAULT_PROGRAM_10 = "default_program_10/";
    private static final String DEFAULT_PROGRAM_ID = "id";
    private static final String DEFAULT_PROGRAM_NAME = "name";

    /**
     * Used on its own as a key, slash included; the whole interest list is stored under it as one
     * JSON array, so the id and name constants below are not combined with it in this class.
     */
    private static final String DEFAULT_INTEREST = "default_interest/";
    private static final String DEFAULT_INTEREST_ID = "id";
    private static final String DEFAULT_INTEREST_NAME = "name";
    /**
     * Key for a single string, separate from the info_* keys that getAndroidTvInfo reads into an
     * Info object.
     */
    private static final String INFO = "info";
    private static final String VIEW_GUIDE = "view_guide";
    private static final String HOWTO_GUIDE = "howto_guide";
    private static final String LINEUP = "lineup";
    private static final String FAQ = "FAQ";
    private static final String USER_POLICY = "user_policy";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String LICENSE = "license";
    private static final String CONTACT_EMAIL_TO = "contact_email_to";
    private static final String CONTACT_TOPIC = "contact_topic";
    /**
     * Shared by saveTverConfig, which joins the topic list with it, and getContactTopic, which
     * splits on it; a topic that itself contains a comma comes back as two entries.
     */
    private static final String CONTACT_TOPIC_DELIMITER = ",";
    /**
     * Prefix for the five fields read by getAds, giving keys like "ads/ad_id"; the delay and
     * expiry keys below are not prefixed and sit at top level.
     */
    private static final String ADS = "ads/";
    private static final String AD_ID = "ad_id";
    private static final String AD_IMAGE_URL = "ad_image_url";
    private static final String AD_URL = "ad_url";
    private static final String AD_START_DATE = "ad_start_date";
    private static final String AD_FINISH_DATE = "ad_finish_date";
    private static final String AD_DELAY_SEC = "ad_delay_sec";
    private static final String AD_EXPIRE_SEC = "ad_expire_sec";
        // message key名
    private static final String FORCE_UPDATE_VERSION = "force_update_version";
    private static final String FORCE_UPDATE_MESSAGE = "force_update_message";
    private static final String FORCE_UPDATE_STORE_BUTTON_NAME = "force_update_store_button_name";
    private static final String ATTENTION_TITLE = "attention_title";
    private static final String ATTENTION_MESSAGE = "attention_message";
    private static final String ATTENTION_BUTTON_NAME = "attention_button_name";
    private static final String AGREE_TITLE = "agree_title";
    private static final String AGREE_MESSAGE = "agree_message";
    private static final String AGREE_TERMS_TITLE = "agree_terms_title";
    private static final String AGREE_URL = "agree_url";
    private static final String AGREE_VISIBLE_BUTTON_NAME = "agree_visible_button_name";
    private static final String AGREE_AGREE_BUTTON_NAME = "agree_agree_button_name";
    private static final String AGREE_CLOSE_BUTTON_NAME = "agree_close_button_name";
    private static final String VERIFICATION_END_DATE = "verification_end_date";
    private static final String VERIFICATION_TITLE = "verification_title";
    private static final String VERIFICATION_MESSAGE = "verification_message";
    private static final String CONTACT = "contact";
    private static final String INFO_TITLE = "info_title";
    private static final String INFO_MESSAGE = "info_message";
    private static final String INFO_VISIBLE_BUTTON_NAME = "info_visible_button_name";
    private static final String INFO_CLOSE_BUTTON_NAME = "info_close_button_name";
    private static final String INFO_WEB_VIEW_TITLE = "info_web_view_title";
    private static final String INFO_URL = "info_url";
    private static final String CDN_DOMAIN = "cdn_domain";
    private static final String TV_APP_BANNER_URL = "tv_app_banner_url";

    private static final String INFO_JSON = "info_json";
    private static final String INFO_JSON_DETAIL = "info_json_detail_domain";
    private static final String SPLASH_JSON = "splash_json";

    // for tokyo2020
    private static final String TOKYO2020_END_POINT = "api_endpoint";
    private static final String TOKYO2020_DATE_TEXT = "date_text";
    private static final String TOKYO2020_EXPIRE_TEXT = "expire_text";
    private static final String TOKYO2020_LIVE_PREPARE_LARGE = "liveprepare_large";
    private static final String TOKYO2020_LIVE_PREPARE_IMAGE = "liveprepare_image";
    private static final String TOKYO2020_LIVE_PREPARE_SMALL = "liveprepare_small";
    private static final String TOKYO2020_LIVE_PREPARE_SIDE = "liveprepare_side";
    private static final String TOKYO2020_LIVE_RIBBON_LARGE = "live_ribbon_large";
    private static final String TOKYO2020_LIVE_RIBBON_IMAGE = "live_ribbon_image";
    private static final String TOKYO2020_LIVE_RIBBON_SMALL = "live_ribbon_small";
    private static final String TOKYO2020_LIVE_RIBBON_SIDE = "live_ribbon_side";

    // for questionnaire
    private static final String QUESTIONNAIRE_LAST_DATE = "questionnaire_last_date";
    private static final String QUESTIONNAIRE_TITLE = "questionnaire_title";
    private static final String QUESTIONNAIRE_INITIAL_MESSAGE = "questionnaire_initial_message";
    private static final String QUESTIONNAIRE_RETENTION_MESSAGE = "questionnaire_retention_message";
    private static final String QUESTIONNAIRE_URL = "questionnaire_url";
    private static final String QUESTIONNAIRE_ADVERTISING_ID_SEND_ENABLED = "questionnaire_advertising_id_send_enabled";
    private static final String QUESTIONNAIRE_QUERY_PARAM_ADVERTISING_ID = "questionnaire_query_param_advertising_id";
    private static final String QUESTIONNAIRE_LAST_OPEN_DATE = "questionnaire_last_open_date";

    /**
     * Pattern used both to write the last-open timestamp and to parse it and the questionnaire
     * date back, so the stored string and the parser stay in step; the trailing Z run is the
     * time-zone offset field.
     */
    private static final String QUESTIONNAIRE_LAST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    /**
     * Created eagerly during class loading, before any context exists; a context is only attached
     * later through getInstance.
     */
    private static final TverConfigLocalStorageManager instance = new TverConfigLocalStorageManager(FILE_NAME);

    /**
     * Private so getInstance is the only way in, keeping every caller on the same file and the
     * same instance.
     */
    private TverConfigLocalStorageManager(String fileName) {
        super(fileName);
    }

    /**
     * A null context is ignored rather than stored, so the instance keeps the context from the
     * previous non-null call; the very first call should pass a real context before any getter or
     * save is used.
     */
    public static TverConfigLocalStorageManager getInstance(Context applicationContext) {
        if (applicationContext != null) {
            instance.setApplicationContext(applicationContext);
        }
        return instance;
    }

    /**
     * Simple string getters like this return the value stored under one key by the last
     * saveTverConfig; what they return before any save depends on the base class's getStringValue.
     */
    public String getDomainProduction() {
        return getStringValue(DOMAIN_PRODUCTION);
    }

    public String getDomainTest() {
        return getStringValue(DOMAIN_TEST);
    }

    /**
     * Defaults to false, so the app reads as not under maintenance until a config has been saved.
     */
    public boolean getMaintenanceFlag() {
        return getBooleanValue(MAINTENANCE_FLAG, false);
    }

    public String getMaintenanceMsg() {
        return getStringValue(MAINTENANCE_MSG);
    }

    public String getVersionCheck() {
        return getStringValue(VERSION_CHECK);
    }

    /**
     * Unlike the maintenance flag, this defaults to true when no config has been saved yet.
     */
    public boolean getMustVersion() {
        return getBooleanValue(MUST_VERSION, true);
    }

    public String getVersionCheckMessage() {
        return getStringValue(VERSION_CHECK_MESSAGE);
    }

    public String getStoreUrl() {
        return getStringValue(STORE_URL);
    }

    /**
     * Assembles the object from two separately stored strings; the days value stays a string here
     * and is not parsed.
     */
    public MyListVisible getMyListVisible() {
        MyListVisible obj = new MyListVisible();
        obj.setStartDate(getStringValue(MYLIST_VISIBLE_START_DATE));
        obj.setDays(getStringValue(MYLIST_VISIBLE_DAYS));
        return obj;
    }

    /**
     * Start and end dates are copied as raw strings; no comparison or parsing happens in this
     * class.
     */
    public EventInfo getEventInfo() {
        EventInfo obj = new EventInfo();
        obj.setStartDate(getStringValue(EVENT_INFO_START_DATE));
        obj.setEndDate(getStringValue(EVENT_INFO_END_DATE));
        return obj;
    }

    public EventTutorial getEventTutorial() {
        EventTutorial obj = new EventTutorial();
        obj.setStartDate(getStringValue(EVENT_TUTORIAL_START_DATE));
        obj.setEndDate(getStringValue(EVENT_TUTORIAL_END_DATE));
        return obj;
    }

    public String getInfoJson() {
        return getStringValue(INFO_JSON);
    }

    public String getInfoJsonDetail() {
        return getStringValue(INFO_JSON_DETAIL);
    }

    public String getSplashJson() {
        return getStringValue(SPLASH_JSON);
    }

    public String getSdkProduction() {
        return getStringValue(SDK_PRODUCTION);
    }

    public String getSdkTest() {
        return getStringValue(SDK_TEST);
    }

    public String getShareProduction() {
        return getStringValue(SHARE_PRODUCTION);
    }

    public String getShareTest() {
        return getStringValue(SHARE_TEST);
    }

    public String getDmpRedirectFrequency() {
        return getStringValue(DMP_REDIRECT_FREQUENCY);
    }

    public String getDmpRedirectUrl() {
        return getStringValue(DMP_REDIRECT_URL);
    }

    /**
     * Uses the one-argument overload, so the value returned when the key is absent is decided by
     * the base class rather than here.
     */
    public boolean getToConnectionDmp() {
        return getBooleanValue(TO_CONNECTION_DMP);
    }

    public String getCxApp() {
        return getStringValue(CX_APP);
    }

    public String getCxAppSite() {
        return getStringValue(CX_APP_SITE);
    }

    /**
     * Builds slot 1 from "default_talent_01/id" and "default_talent_01/name"; the other nine
     * talent getters differ only in the prefix, so a new slot needs a prefix constant, a getter
     * and two puts in saveTverConfig.
     */
    public DefaultTalent getDefaultTalent01() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_01 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_01 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent02() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_02 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_02 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent03() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_03 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_03 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent04() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_04 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_04 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent05() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_05 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_05 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent06() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_06 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_06 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent07() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_07 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_07 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent08() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_08 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_08 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent09() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_09 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_09 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent10() {
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_10 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_10 + DEFAULT_TALENT_NAME));
        return obj;
    }

    /**
     * Program slots mirror the talent slots: slot 1 reads "default_program_01/id" and
     * "default_program_01/name" into a new DefaultProgram.
     */
    public DefaultProgram getDefaultProgram01() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram02() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram03() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram04() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram05() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram06() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram07() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram08() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram09() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram10() {
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    /**
     * Decodes the JSON array written by saveTverConfig back into DefaultInterest objects.
     */
    public List<DefaultInterest> getDefaultInterest() {
        String defaultInterestJson = getStringValue(DEFAULT_INTEREST);
        Gson gson = new Gson();
        // Gson yields null when the stored text is null, empty or the literal "null", which is
        // what gson.toJson produces for a null list at save time.
        DefaultInterest[] defaultInterests = gson.fromJson(defaultInterestJson, DefaultInterest[].class);
        // Turning null into an empty array means callers always get a list, possibly empty, never
        // null.
        if (defaultInterests == null) {
            defaultInterests = new DefaultInterest[0];
        }
        // Arrays.asList wraps the array in a fixed-size list, so callers can replace elements but
        // cannot add or remove them.
        return Arrays.asList(defaultInterests);
    }

    public String getInfo() {
        return getStringValue(INFO);
    }

    public String getViewGuide() {
        return getStringValue(VIEW_GUIDE);
    }

    public String getHowToGuide() {
        return getStringValue(HOWTO_GUIDE);
    }

    public String getLineup() {
        return getStringValue(LINEUP);
    }

    public String getFAQ() {
        return getStringValue(FAQ);
    }

    public String getUserPolicy() {
        return getStringValue(USER_POLICY);
    }

    public String getPrivacyPolicy() {
        return getStringValue(PRIVACY_POLICY);
    }

    public String getLicense() {
        return getStringValue(LICENSE);
    }

    public String getContactEmailTo() {
        return getStringValue(CONTACT_EMAIL_TO);
    }

    /**
     * Splits the comma-joined string written by saveTverConfig back into topics, e.g.
     * "Playback,Account,Other" becomes three entries.
     */
    public List<String> getContactTopic() {
        String string = getStringValue(CONTACT_TOPIC);
        // The stored value must be non-null for this call; String.split also drops trailing empty
        // pieces, so "a,b," yields two topics, not three.
        String[] topicList = string.split(CONTACT_TOPIC_DELIMITER);
        // As with the interest list, the result is a fixed-size list backed by the split array.
        return Arrays.asList(topicList);
    }

    /**
     * Collects the five "ads/"-prefixed strings into one object; delay and expiry are read by
     * their own getters from top-level keys.
     */
    public Advertising getAds() {
        Advertising advertising = new Advertising();
        advertising.setAdId(getStringValue(ADS + AD_ID));
        advertising.setAdImageUrl(getStringValue(ADS + AD_IMAGE_URL));
        advertising.setAdUrl(getStringValue(ADS + AD_URL));
        advertising.setAdStartDate(getStringValue(ADS + AD_START_DATE));
        advertising.setAdFinishDate(getStringValue(ADS + AD_FINISH_DATE));
        return advertising;
    }

    /**
     * Stored and returned as a string; any conversion to a number is left to the caller.
     */
    public String getAdDelaySec() {
        return getStringValue(AD_DELAY_SEC);
    }

    public String getAdExpireSec() {
        return getStringValue(AD_EXPIRE_SEC);
    }

    /**
     * The message objects from here down are each built from a group of flat keys sharing a name
     * prefix rather than a slash prefix.
     */
    public ForceUpdate getForceUpdate() {
        ForceUpdate data = new ForceUpdate();
        data.setVersion(getStringValue(FORCE_UPDATE_VERSION));
        data.setMessage(getStringValue(FORCE_UPDATE_MESSAGE));
        data.setStoreButtonName(getStringValue(FORCE_UPDATE_STORE_BUTTON_NAME));
        return data;
    }

    public Attention getAttention() {
        Attention data = new Attention();
        data.setTitle(getStringValue(ATTENTION_TITLE));
        data.setMessage(getStringValue(ATTENTION_MESSAGE));
        data.setButtonName(getStringValue(ATTENTION_BUTTON_NAME));
        return data;
    }

    public Agree getAgree() {
        Agree data = new Agree();
        data.setTitle(getStringValue(AGREE_TITLE));
        data.setMessage(getStringValue(AGREE_MESSAGE));
        data.setTermsTitle(getStringValue(AGREE_TERMS_TITLE));
        data.setUrl(getStringValue(AGREE_URL));
        data.setVisibleButtonName(getStringValue(AGREE_VISIBLE_BUTTON_NAME));
        data.setAgreeButtonName(getStringValue(AGREE_AGREE_BUTTON_NAME));
        data.setCloseButtonName(getStringValue(AGREE_CLOSE_BUTTON_NAME));
        return data;
    }

    public Verification getVerification() {
        Verification data = new Verification();
        data.setEndDate(getStringValue(VERIFICATION_END_DATE));
        data.setTitle(getStringValue(VERIFICATION_TITLE));
        data.setMessage(getStringValue(VERIFICATION_MESSAGE));
        return data;
    }

    /**
     * Mixes string fields with one boolean read through the one-argument overload, so that flag's
     * default comes from the base class; the last date read here is the same key
     * showQuestionnaireRequired compares against.
     */
    public Questionnaire getQuestionnaire() {
        Questionnaire data = new Questionnaire();
        data.setLastDate(getStringValue(QUESTIONNAIRE_LAST_DATE));
        data.setTitle(getStringValue(QUESTIONNAIRE_TITLE));
        data.setInitialMessage(getStringValue(QUESTIONNAIRE_INITIAL_MESSAGE));
        data.setRetentionMessage(getStringValue(QUESTIONNAIRE_RETENTION_MESSAGE));
        data.setUrl(getStringValue(QUESTIONNAIRE_URL));
        data.setAdvertisingIdSendEnabled(getBooleanValue(QUESTIONNAIRE_ADVERTISING_ID_SEND_ENABLED));
        data.setQueryParamAdvertisingId(getStringValue(QUESTIONNAIRE_QUERY_PARAM_ADVERTISING_ID));
        return data;
    }

    public String getContact() {
        return getStringValue(CONTACT);
    }

    /**
     * Reads the info_* message keys, not the single "info" key returned by getInfo.
     */
    public Info getAndroidTvInfo() {
        Info data = new Info();
        data.setTitle(getStringValue(INFO_TITLE));
        data.setMessage(getStringValue(INFO_MESSAGE));
        data.setVisibleButtonName(getStringValue(INFO_VISIBLE_BUTTON_NAME));
        data.setCloseButtonName(getStringValue(INFO_CLOSE_BUTTON_NAME));
        data.setWebViewTitle(getStringValue(INFO_WEB_VIEW_TITLE));
        data.setUrl(getStringValue(INFO_URL));
        return data;
    }

    public String getCdnDomain() {
        return getStringValue(CDN_DOMAIN);
    }

    public String getBannerTvAppUrl() {
        return getStringValue(TV_APP_BANNER_URL);
    }

    /**
     * Reads every field even when saveTverConfig last skipped this group, so values can come from
     * an earlier save.
     */
    public Tokyo2020 getTokyo2020() {
        Tokyo2020 data = new Tokyo2020();
        data.setApiEndpoint(getStringValue(TOKYO2020_END_POINT));
        data.setDateText(getStringValue(TOKYO2020_DATE_TEXT));
        data.setExpireText(getStringValue(TOKYO2020_EXPIRE_TEXT));
        data.setLivePrepareLarge(getStringValue(TOKYO2020_LIVE_PREPARE_LARGE));
        data.setLivePrepareImage(getStringValue(TOKYO2020_LIVE_PREPARE_IMAGE));
        data.setLivePrepareSmall(getStringValue(TOKYO2020_LIVE_PREPARE_SMALL));
        data.setLivePrepareSide(getStringValue(TOKYO2020_LIVE_PREPARE_SIDE));
        data.setLiveRibbonLarge(getStringValue(TOKYO2020_LIVE_RIBBON_LARGE));
        data.setLiveRibbonImage(getStringValue(TOKYO2020_LIVE_RIBBON_IMAGE));
        data.setLiveRibbonSmall(getStringValue(TOKYO2020_LIVE_RIBBON_SMALL));
        data.setLiveRibbonSide(getStringValue(TOKYO2020_LIVE_RIBBON_SIDE));
        return data;
    }

    /**
     * Returns true when the questionnaire date is later than the recorded last-open time, using
     * fallbacks of 0 and 1 when either is missing.
     */
    public boolean showQuestionnaireRequired() {
        // The two-argument overload with a null default lets a never-recorded open time be told
        // apart from a stored one.
        String str = getStringValue(QUESTIONNAIRE_LAST_OPEN_DATE, null);
        // With no open time recorded the comparison uses 0, so any questionnaire date greater than
        // 0 counts as newer and the method returns true.
        long lastDateTime = 0;
        if (str != null) {
            lastDateTime = DateTimeUtils.strToTime(str, QUESTIONNAIRE_LAST_DATE_FORMAT);
        }
        str = getStringValue(QUESTIONNAIRE_LAST_DATE, null);
        // Starting at 1 rather than 0 means that with neither value stored, 0 < 1 holds and the
        // questionnaire is shown; once an open time is recorded but no questionnaire date exists,
        // a positive open time is not below 1 and the result is false.
        long questionnaireDateTime = 1;
        if (str != null) {
            questionnaireDateTime = DateTimeUtils.strToTime(str, QUESTIONNAIRE_LAST_DATE_FORMAT);
        }
        // Worked case: opened at time 100 and questionnaire dated 200 gives 100 < 200, true; after
        // opening again at 300, 300 < 200 is false until a later questionnaire date is stored.
        return lastDateTime < questionnaireDateTime;
    }

    /**
     * Records the current time as the last open, in the same pattern showQuestionnaireRequired
     * parses, which makes that method return false until a questionnaire date later than now is
     * stored.
     */
    public void updateQuestionnaireLastOpenDate() {
        final String nowStr = DateTimeUtils.formatDate(new Date(), QUESTIONNAIRE_LAST_DATE_FORMAT);
        saveValue(QUESTIONNAIRE_LAST_OPEN_DATE, nowStr);
    }

    /**
     * Writes the whole config in one editor batch; model must be non-null, as must each nested
     * object dereferenced below except Tokyo2020, which is the only one checked.
     */
    public boolean saveTverConfig(TverConfig model) {
        // One editor collects every put, so readers of the same preferences see either the old
        // values or the full new set once apply runs.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // The only false return; every other path reaches apply and returns true.
        if (editor == null) {
            return false;
        }

        editor.putString(DOMAIN_PRODUCTION, model.getDomainProduction());
        editor.putString(DOMAIN_TEST, model.getDomainTest());
        // Booleans go through putBoolean so the getters can read them back with getBooleanValue;
        // writing them as strings would not match those reads.
        editor.putBoolean(MAINTENANCE_FLAG, model.getMaintenanceFlag());
        editor.putString(MAINTENANCE_MSG, model.getMaintenanceMsg());
        editor.putString(VERSION_CHECK, model.getVersionCheck());
        editor.putBoolean(MUST_VERSION, model.getMustVersion());
        editor.putString(VERSION_CHECK_MESSAGE, model.getVersionCheckMessage());
        editor.putString(STORE_URL, model.getStoreUrl());
        // getMyListVisible is called once per field; it and the other nested groups must be
        // non-null or the save stops with an exception before apply is reached.
        editor.putString(MYLIST_VISIBLE_START_DATE, model.getMyListVisible().getStartDate());
        editor.putString(MYLIST_VISIBLE_DAYS, model.getMyListVisible().getDays());
        editor.putString(EVENT_INFO_START_DATE, model.getEventInfo().getStartDate());
        editor.putString(EVENT_INFO_END_DATE, model.getEventInfo().getEndDate());
        editor.putString(EVENT_TUTORIAL_START_DATE, model.getEventTutorial().getStartDate());
        editor.putString(EVENT_TUTORIAL_END_DATE, model.getEventTutorial().getEndDate());
        editor.putString(SDK_PRODUCTION, model.getSdkProduction());
        editor.putString(SDK_TEST, model.getSdkTest());
        editor.putString(SHARE_PRODUCTION, model.getShareProduction());
        editor.putString(SHARE_TEST, model.getShareTest());
        editor.putString(DMP_REDIRECT_FREQUENCY, model.getDmpRedirectFrequency());
        editor.putString(DMP_REDIRECT_URL, model.getDmpRedirectUrl());
        editor.putString(CX_APP, model.getCxApp());
        editor.putString(CX_APP_SITE, model.getCxAppSite());

        // Ids for all ten talent slots are put first and names after; the order does not matter
        // because nothing is written until apply.
        editor.putString(DEFAULT_TALENT_01 + DEFAULT_TALENT_ID, model.getDefaultTalent01().getId());
        editor.putString(DEFAULT_TALENT_02 + DEFAULT_TALENT_ID, model.getDefaultTalent02().getId());
        editor.putString(DEFAULT_TALENT_03 + DEFAULT_TALENT_ID, model.getDefaultTalent03().getId());
        editor.putString(DEFAULT_TALENT_04 + DEFAULT_TALENT_ID, model.getDefaultTalent04().getId());
        editor.putString(DEFAULT_TALENT_05 + DEFAULT_TALENT_ID, model.getDefaultTalent05().getId());
        editor.putString(DEFAULT_TALENT_06 + DEFAULT_TALENT_ID, model.getDefaultTalent06().getId());
        editor.putString(DEFAULT_TALENT_07 + DEFAULT_TALENT_ID, model.getDefaultTalent07().getId());
        editor.putString(DEFAULT_TALENT_08 + DEFAULT_TALENT_ID, model.getDefaultTalent08().getId());
        editor.putString(DEFAULT_TALENT_09 + DEFAULT_TALENT_ID, model.getDefaultTalent09().getId());
        editor.putString(DEFAULT_TALENT_10 + DEFAULT_TALENT_ID, model.getDefaultTalent10().getId());
        editor.putString(DEFAULT_TALENT_01 + DEFAULT_TALENT_NAME, model.getDefaultTalent01().getName());
        editor.putString(DEFAULT_TALENT_02 + DEFAULT_TALENT_NAME, model.getDefaultTalent02().getName());
        editor.putString(DEFAULT_TALENT_03 + DEFAULT_TALENT_NAME, model.getDefaultTalent03().getName());
        editor.putString(DEFAULT_TALENT_04 + DEFAULT_TALENT_NAME, model.getDefaultTalent04().getName());
        editor.putString(DEFAULT_TALENT_05 + DEFAULT_TALENT_NAME, model.getDefaultTalent05().getName());
        editor.putString(DEFAULT_TALENT_06 + DEFAULT_TALENT_NAME, model.getDefaultTalent06().getName());
        editor.putString(DEFAULT_TALENT_07 + DEFAULT_TALENT_NAME, model.getDefaultTalent07().getName());
        editor.putString(DEFAULT_TALENT_08 + DEFAULT_TALENT_NAME, model.getDefaultTalent08().getName());
        editor.putString(DEFAULT_TALENT_09 + DEFAULT_TALENT_NAME, model.getDefaultTalent09().getName());
        editor.putString(DEFAULT_TALENT_10 + DEFAULT_TALENT_NAME, model.getDefaultTalent10().getName());

        // Program slots are written in the same id-then-name order, matching the keys
        // getDefaultProgram01 to 10 read back.
        editor.putString(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_ID, model.getDefaultProgram01().getId());
        editor.putString(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_ID, model.getDefaultProgram02().getId());
        editor.putString(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_ID, model.getDefaultProgram03().getId());
        editor.putString(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_ID, model.getDefaultProgram04().getId());
        editor.putString(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_ID, model.getDefaultProgram05().getId());
        editor.putString(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_ID, model.getDefaultProgram06().getId());
        editor.putString(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_ID, model.getDefaultProgram07().getId());
        editor.putString(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_ID, model.getDefaultProgram08().getId());
        editor.putString(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_ID, model.getDefaultProgram09().getId());
        editor.putString(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_ID, model.getDefaultProgram10().getId());
        editor.putString(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram01().getName());
        editor.putString(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram02().getName());
        editor.putString(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram03().getName());
        editor.putString(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram04().getName());
        editor.putString(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram05().getName());
        editor.putString(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram06().getName());
        editor.putString(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram07().getName());
        editor.putString(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram08().getName());
        editor.putString(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram09().getName());
        editor.putString(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_NAME, model.getDefaultProgram10().getName());

        // Serialised as a single JSON array string so a list of any length fits under one key;
        // getDefaultInterest reverses it with the same library.
        Gson gson = new Gson();
        List<DefaultInterest> defaultInterests = model.getDefaultInterest();
        // A null list becomes the text "null", which getDefaultInterest turns back into an empty
        // list.
        editor.putString(DEFAULT_INTEREST, gson.toJson(defaultInterests));

        editor.putString(INFO, model.getInfo());
        editor.putString(VIEW_GUIDE, model.getViewGuide());
        editor.putString(HOWTO_GUIDE, model.getHowToGuide());
        editor.putString(LINEUP, model.getLineup());
        editor.putString(FAQ, model.getFAQ());
        editor.putString(USER_POLICY, model.getUserPolicy());
        editor.putString(PRIVACY_POLICY, model.getPrivacyPolicy());
        editor.putString(LICENSE, model.getLicense());
        editor.putString(CONTACT_EMAIL_TO, model.getContactEmailTo());
        // Joined with the same delimiter getContactTopic splits on, so a list like ["a","b"] is
        // stored as "a,b".
        editor.putString(CONTACT_TOPIC, StringJoiner.join(CONTACT_TOPIC_DELIMITER, model.getContactTopic()));
        editor.putString(ADS + AD_ID, model.getAds().getAdId());
        editor.putString(ADS + AD_IMAGE_URL, model.getAds().getAdImageUrl());
        editor.putString(ADS + AD_URL, model.getAds().getAdUrl());
        editor.putString(ADS + AD_START_DATE, model.getAds().getAdStartDate());
        editor.putString(ADS + AD_FINISH_DATE, model.getAds().getAdFinishDate());
        // Written to top-level keys, not under "ads/", matching getAdDelaySec and getAdExpireSec.
        editor.putString(AD_DELAY_SEC, model.getAdDelaySec());
        editor.putString(AD_EXPIRE_SEC, model.getAdExpireSec());

        editor.putString(CDN_DOMAIN, model.getCdnDomain());
        // The model's getTvAppBannerUrl is stored under the key that getBannerTvAppUrl reads.
        editor.putString(TV_APP_BANNER_URL, model.getTvAppBannerUrl());
        editor.putString(INFO_JSON, model.getInfoJson());
        editor.putString(INFO_JSON_DETAIL, model.getInfoJsonDetail());
        editor.putString(SPLASH_JSON, model.getSplashJson());

        // When the model has no Tokyo2020 block the eleven keys are left untouched rather than
        // cleared, so getTokyo2020 keeps returning the values from the last save that had one.
        if (model.getTokyo2020() != null) {
            editor.putString(TOKYO2020_END_POINT, model.getTokyo2020().getApiEndpoint());
            editor.putString(TOKYO2020_DATE_TEXT, model.getTokyo2020().getDateText());
            editor.putString(TOKYO2020_EXPIRE_TEXT, model.getTokyo2020().getExpireText());
            editor.putString(TOKYO2020_LIVE_PREPARE_LARGE, model.getTokyo2020().getLivePrepareLarge());
            editor.putString(TOKYO2020_LIVE_PREPARE_IMAGE, model.getTokyo2020().getLivePrepareImage());
            editor.putString(TOKYO2020_LIVE_PREPARE_SMALL, model.getTokyo2020().getLivePrepareSmall());
            editor.putString(TOKYO2020_LIVE_PREPARE_SIDE, model.getTokyo2020().getLivePrepareSide());
            editor.putString(TOKYO2020_LIVE_RIBBON_LARGE, model.getTokyo2020().getLiveRibbonLarge());
            editor.putString(TOKYO2020_LIVE_RIBBON_IMAGE, model.getTokyo2020().getLiveRibbonImage());
            editor.putString(TOKYO2020_LIVE_RIBBON_SMALL, model.getTokyo2020().getLiveRibbonSmall());
            editor.putString(TOKYO2020_LIVE_RIBBON_SIDE, model.getTokyo2020().getLiveRibbonSide());
        }
        // apply commits to memory at once and writes to disk in the background, so later getters
        // see the new values right away even if the file write has not finished.
        editor.apply();

        // True only means the batch was handed to apply; it does not confirm the disk write
        // succeeded.
        return true;

    }

}
