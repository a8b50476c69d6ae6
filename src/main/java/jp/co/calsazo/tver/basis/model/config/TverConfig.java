/*
 * Turns one XML configuration document into typed settings that the app reads back through
 * getters. parseXML, the override of the XmlDataModel hook, first puts a fresh empty holder object
 * or list into each holder field. It then walks the pull parser and hands each config element to
 * parseConfigTag. That method reads the element's key attribute and sends each nested value
 * element, by key, to a small helper that reads attributes through parseAttribute into the fields.
 * The ads key instead reads child element text. Settings from a later element with the same key
 * can overwrite or merge with earlier ones.
 */
package jp.co.calsazo.tver.basis.model.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.XmlDataModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the settings read from one configuration document as fields. A string stays null and a
 * boolean stays false when its key never appears. The getters return the stored references as they
 * are, so a caller gets the same list and holder instances the parser filled.
 */
public class TverConfig extends XmlDataModel {

	private static final String TAG = TverConfig.class.getSimpleName();

	/**
	 * Element name that marks one setting. Its key attribute selects the setting, and its end tag
	 * stops both the value loop in parseConfigTag and the loop in parseAds.
	 */
	private static final String TAG_CONFIG = "config";

	/**
	 * Element nested in a config element that carries the setting's data as attributes. Any number
	 * may appear, and each is handled when its start tag is reached.
	 */
	private static final String TAG_VALUE = "value";

	/**
	 * The five ad_* names are child elements read by parseAds, which stores each element's text
	 * content instead of attributes.
	 */
	private static final String TAG_AD_ID = "ad_id";

	private static final String TAG_AD_IMAGE_URL = "ad_image_url";

	private static final String TAG_AD_URL = "ad_url";

	private static final String TAG_AD_START_DATE = "ad_start_date";

	private static final String TAG_AD_FINISH_DATE = "ad_finish_date";

	/**
	 * The KEY_ constants are compared with a config element's key attribute in parseConfigTag.
	 * Matching is exact and case-sensitive, except for KEY_DEFAULT_INTEREST, which is a prefix. So
	 * "faq" would not match KEY_FAQ, and its values would be consumed and dropped.
	 */
	private static final String KEY_DOMAIN_PRODUCTION = "domain_production";

	private static final String KEY_DOMAIN_TEST = "domain_test";

	private static final String KEY_MAINTENANCE_FLAG = "maintenance_flag";

	private static final String KEY_MAINTENANCE_MSG = "maintenance_msg";

	private static final String KEY_VERSION_CHECK = "version_check_android";

	private static final String KEY_MUST_VERSION = "must_version_android";

	private static final String KEY_VERSION_CHECK_MESSAGE = "version_check_message_android";

	private static final String KEY_STORE_URL = "store_url_android";

	private static final String KEY_MYLIST_VISIBLE = "mylist_visible";

	private static final String KEY_EVENT_INFO = "event_info";

	private static final String KEY_EVENT_TUTORIAL = "event_tutorial";

	private static final String KEY_SDK_PRODUCTION = "SDK_production";

	private static final String KEY_SDK_TEST = "SDK_test";

	private static final String KEY_SHARE_PRODUCTION = "share_production";

	private static final String KEY_SHARE_TEST = "share_test";

	private static final String KEY_DMP_REDIRECT_FREQUENCY = "dmp_redirect_frequency";

	private static final String KEY_DMP_REDIRECT_URL = "dmp_redirect_url";

	private static final String KEY_TO_CONNECTION_DMP = "to_connection_dmp";

	private static final String KEY_CX_APP = "cx_app";

	private static final String KEY_CX_APP_SITE = "cx_appSite";

	private static final String KEY_DEFAULT_TALENT_01 = "default_talent_1";

	private static final String KEY_DEFAULT_TALENT_02 = "default_talent_2";

	private static final String KEY_DEFAULT_TALENT_03 = "default_talent_3";

	private static final String KEY_DEFAULT_TALENT_04 = "default_talent_4";

	private static final String KEY_DEFAULT_TALENT_05 = "default_talent_5";

	private static final String KEY_DEFAULT_TALENT_06 = "default_talent_6";

	private static final String KEY_DEFAULT_TALENT_07 = "default_talent_7";

	private static final String KEY_DEFAULT_TALENT_08 = "default_talent_8";

	private static final String KEY_DEFAULT_TALENT_09 = "default_talent_9";

	private static final String KEY_DEFAULT_TALENT_10 = "default_talent_10";

	private static final String KEY_DEFAULT_PROGRAM_01 = "default_program_1";

	private static final String KEY_DEFAULT_PROGRAM_02 = "default_program_2";

	private static final String KEY_DEFAULT_PROGRAM_03 = "default_program_3";

	private static final String KEY_DEFAULT_PROGRAM_04 = "default_program_4";

	private static final String KEY_DEFAULT_PROGRAM_05 = "default_program_5";

	private static final String KEY_DEFAULT_PROGRAM_06 = "default_program_6";

	private static final String KEY_DEFAULT_PROGRAM_07 = "default_program_7";

	private static final String KEY_DEFAULT_PROGRAM_08 = "default_program_8";

	private static final String KEY_DEFAULT_PROGRAM_09 = "default_program_9";

	private static final String KEY_DEFAULT_PROGRAM_10 = "default_program_10";

	/**
	 * A prefix, not a full key: every key that starts with interest_, such as interest_sports,
	 * adds entries to the default interest list, so the set of interest keys is open-ended.
	 */
	private static final String KEY_DEFAULT_INTEREST = "interest_";

	private static final String KEY_INFO = "info";

	private static final String KEY_VIEW_GUIDE = "view_guide";

	private static final String KEY_HOWTO_GUIDE = "howto_guide";

	private static final String KEY_LINEUP = "lineup";

	private static final String KEY_FAQ = "FAQ";

	private static final String KEY_USER_POLICY = "user_policy";

	private static final String KEY_PRIVACY_POLICY = "privacy_policy";

	private static final String KEY_LICENSE = "license";

	private static final String KEY_CONTACT_EMAIL_TO = "contact_email_to";

	private static final String KEY_CONTACT_TOPIC = "contact_topic";

	private static final String KEY_ADS = "ads";

	private static final String KEY_AD_DELAY_SEC = "ad_delay_sec";

	private static final String KEY_AD_EXPIRE_SEC = "ad_expire_sec";

	private static final String KEY_FORCE_UPDATE = "force_update";

	private static final String KEY_ATTENTION = "attention";

	private static final String KEY_AGREE = "agree";

	private static final String KEY_VERIFICATION = "verification";

	private static final String KEY_QUESTIONNAIRE = "questionnaire";

	private static final String KEY_CONTACT = "contact";

	private static final String KEY_TOKYO_2020 = "tokyo2020";

	private static final String KEY_INFO_JSON = "info_json";

	private static final String KEY_INFO_JSON_DETAIL = "info_json_detail_domain";

	private static final String KEY_SPLASH_JSON = "splash_json";

	private static final String KEY_TV_APP_BANNER_URL = "tvapp";

	private static final String KEY_CDN_DOMAIN = "cdn_domain";

	/**
	 * The ATTRIBUTE_ constants name attributes on a value element, and key names one on a config
	 * element. Each is looked up by parseAttribute, and a missing attribute yields null. Most
	 * helpers below treat null as leaving the target unchanged.
	 */
	private static final String ATTRIBUTE_KEY = "key";

	private static final String ATTRIBUTE_FLAG = "flag";

	private static final String ATTRIBUTE_TEXT = "text";

	private static final String ATTRIBUTE_NAME = "name";

	private static final String ATTRIBUTE_ID = "id";

	private static final String ATTRIBUTE_START_DATE = "start_date";

	private static final String ATTRIBUTE_DAYS = "days";

	private static final String ATTRIBUTE_TITLE = "title";

	private static final String ATTRIBUTE_MESSAGE = "message";

	private static final String ATTRIBUTE_INITIAL_MESSAGE = "initial_message";

	private static final String ATTRIBUTE_RETENTION_MESSAGE = "retention_message";

	private static final String ATTRIBUTE_URL = "url";

	private static final String ATTRIBUTE_END_DATE = "end_date";

	private static final String ATTRIBUTE_VERSION = "version";

	private static final String ATTRIBUTE_LAST_DATE = "last_date";

	private static final String ATTRIBUTE_STORE_BUTTON_NAME = "store_button_name";

	private static final String ATTRIBUTE_TERMS_TITLE = "terms_title";

	private static final String ATTRIBUTE_BUTTON_NAME = "button_name";

	private static final String ATTRIBUTE_VISIBLE_BUTTON_NAME = "visible_button_name";

	private static final String ATTRIBUTE_AGREE_BUTTON_NAME = "agree_button_name";

	private static final String ATTRIBUTE_CLOSE_BUTTON_NAME = "close_button_name";

	private static final String ATTRIBUTE_WEB_VIEW_TITLE = "webview_title";

	private static final String ATTRIBUTE_AVAILABLE_ADVERTISING_ID = "available_advertising_id";

	private static final String ATTRIBUTE_PARAM_ADVERTISING_ID = "param_advertising_id";

	private static final String ATTRIBUTE_END_POINT = "api_endpoint";

	private static final String ATTRIBUTE_DATE_TEXT = "date_text";

	private static final String ATTRIBUTE_EXPIRE_TEXT = "expire_text";

	private static final String ATTRIBUTE_LIVE_PREPARE_IMAGE = "liveprepare_image";

	private static final String ATTRIBUTE_LIVE_PREPARE_LARGE = "liveprepare_large";

	private static final String ATTRIBUTE_LIVE_PREPARE_SIDE = "liveprepare_side";

	private static final String ATTRIBUTE_LIVE_PREPARE_SMALL = "liveprepare_small";

	private static final String ATTRIBUTE_LIVE_RIBBON_IMAGE = "live_ribbon_image";

	private static final String ATTRIBUTE_LIVE_RIBBON_LARGE = "live_ribbon_large";

	private static final String ATTRIBUTE_LIVE_RIBBON_SIDE = "live_ribbon_side";

	private static final String ATTRIBUTE_LIVE_RIBBON_SMALL = "live_ribbon_small";

	/**
	 * Flags are strings compared with FLAG_TRUE: only exactly "1" gives true, so "0", "true" or
	 * "yes" all give false.
	 */
	private static final String FLAG_TRUE = "1";

	private static final String FLAG_FALSE = "0";

	// domain
	private String domain_production;

	private String domain_test;

	// Maintenance
	private boolean maintenance_flag;

	private String maintenance_msg;

	// version check
	private String version_check;

	private boolean must_version;

	private String version_check_message;

	private String store_url;

	// MyList visible
	private MyListVisible myListVisible;

	// Event
	private EventInfo eventInfo;

	private EventTutorial eventTutorial;

	// SDK
	private String sdk_production;

	private String sdk_test;

	private String share_production;

	private String share_test;

	// DMP
	private String dmp_redirect_frequency;

	private String dmp_redirect_url;

	// CX
	private String cx_app;

	private String cx_appSite;

	/**
	 * True only when a to_connection_dmp value carries flag="1"; it stays false when the key never
	 * appears.
	 */
	private boolean to_connection_dmp;

	// Default talent
	private DefaultTalent defaultTalent01;

	private DefaultTalent defaultTalent02;

	private DefaultTalent defaultTalent03;

	private DefaultTalent defaultTalent04;

	private DefaultTalent defaultTalent05;

	private DefaultTalent defaultTalent06;

	private DefaultTalent defaultTalent07;

	private DefaultTalent defaultTalent08;

	private DefaultTalent defaultTalent09;

	private DefaultTalent defaultTalent10;

	// Default program
	private DefaultProgram defaultProgram01;

	private DefaultProgram defaultProgram02;

	private DefaultProgram defaultProgram03;

	private DefaultProgram defaultProgram04;

	private DefaultProgram defaultProgram05;

	private DefaultProgram defaultProgram06;

	private DefaultProgram defaultProgram07;

	private DefaultProgram defaultProgram08;

	private DefaultProgram defaultProgram09;

	private DefaultProgram defaultProgram10;

	// Default interest
	private DefaultInterest defaultInterest;

	/**
	 * Collects one DefaultInterest per accepted value across all interest_ keys, in document
	 * order. defaultInterest above is the pending holder still being filled.
	 */
	private List<DefaultInterest> defaultInterests;

	// Information
	private String info;

	// View guide
	private String viewGuide;

	// How to guide
	private String howToGuide;

	// lineup
	private String lineup;

	// FAQ
	private String FAQ;

	// User policy
	private String userPolicy;

	// Privacy policy
	private String privacyPolicy;

	// License
	private String license;

	// Contact
	private String contact;

	private String contactEmailTo;

	/**
	 * Each contact_topic value with a text attribute is appended, so repeated value elements build
	 * an ordered list and duplicates are kept.
	 */
	private List<String> contact_topic;

	// Advertising
	private Advertising ads;

	// Ad delay / expire seconds
	private String ad_delay_sec;

	private String ad_expire_sec;

	// Update
	private ForceUpdate forceUpdate;

	private Attention attention;

	private Agree agree;

	private Verification verification;

	private Questionnaire questionnaire;

	/**
	 * Receives the title, message, button names, webview title and url of the info key's values.
	 * The text attribute of those same values goes to info instead.
	 */
	private Info androidTvInfo;

	// domain name
	private String cdnDomain;

	private String tvAppBannerUrl;

	private Tokyo2020 tokyo2020;

	/**
	 * infoJson, infoJsonDetail and splashJson accept either a text or a url attribute; within one
	 * value element the url wins.
	 */
	private String infoJson;

	private String infoJsonDetail;

	private String splashJson;

	/**
	 * Hands the source to XmlDataModel. Callers must handle both the I/O and the XML pull parser
	 * exceptions when building a config.
	 */
	public TverConfig(String source) throws IOException, XmlPullParserException {
		super(source);
	}

	/**
	 * Replaces every holder and list before reading, so a parse starts from empty objects instead
	 * of merging into a previous result. After this runs, no holder getter returns null. The loop
	 * then scans events up to END_DOCUMENT, and start tags other than config are skipped.
	 */
	@Override
	protected void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException {

		// Created before the scan because parseConfigTag appends to it for each contact_topic
		// value.
		contact_topic = new ArrayList<>();

		myListVisible = new MyListVisible();

		eventInfo = new EventInfo();
		eventTutorial = new EventTutorial();

		defaultTalent01 = new DefaultTalent();
		defaultTalent02 = new DefaultTalent();
		defaultTalent03 = new DefaultTalent();
		defaultTalent04 = new DefaultTalent();
		defaultTalent05 = new DefaultTalent();
		defaultTalent06 = new DefaultTalent();
		defaultTalent07 = new DefaultTalent();
		defaultTalent08 = new DefaultTalent();
		defaultTalent09 = new DefaultTalent();
		defaultTalent10 = new DefaultTalent();

		defaultProgram01 = new DefaultProgram();
		defaultProgram02 = new DefaultProgram();
		defaultProgram03 = new DefaultProgram();
		defaultProgram04 = new DefaultProgram();
		defaultProgram05 = new DefaultProgram();
		defaultProgram06 = new DefaultProgram();
		defaultProgram07 = new DefaultProgram();
		defaultProgram08 = new DefaultProgram();
		defaultProgram09 = new DefaultProgram();
		defaultProgram10 = new DefaultProgram();

		// A single pending holder plus the result list: parseConfigTag fills the holder and moves
		// it into the list once it has an id.
		defaultInterest = new DefaultInterest();
		defaultInterests = new ArrayList<>();

		ads = new Advertising();
		forceUpdate = new ForceUpdate();
		attention = new Attention();
		agree = new Agree();
		verification = new Verification();
		questionnaire = new Questionnaire();
		androidTvInfo = new Info();
		tokyo2020 = new Tokyo2020();

		// Events are pulled one at a time, and the loop leaves only at END_DOCUMENT.
		do {
			int next = parser.next();

			if (next == XmlPullParser.END_DOCUMENT) {
				break;
			} else if (next == XmlPullParser.START_TAG) {
				String tagName = parser.getName();

				// parseConfigTag consumes events up to the next config end tag, so this loop
				// resumes after that element without seeing its value elements.
				if (tagName.equals(TAG_CONFIG)) {
					parseConfigTag(parser);
				}
			}
		} while (true);
	}

	/**
	 * Handles one config element. It is entered with the parser on the element's start tag and
	 * returns with the parser on the next config end tag, and parseXML continues from there.
	 */
	private void parseConfigTag(XmlPullParser parser) throws IOException, XmlPullParserException {
		// Read before any call to next, because attributes can only be read while the parser sits
		// on the start tag.
		String key = parseAttributeKey(parser);

		// The ads setting keeps its data in child elements, not value attributes. Its reader also
		// consumes events up to the closing config tag, so the value loop below must not run for
		// it.
		if (key.equals(KEY_ADS)) {
            parseAds(parser);
			return;
		}

		// Each value start tag is dispatched by the key read above, so every value inside one
		// config element takes the same branch. Text between tags is ignored, and values under a
		// key with no branch are consumed and dropped.
		do {
			int next = parser.next();

			// The event type is tested first: getName returns null for text events, so reversing
			// the two tests would make equals fail on whitespace between tags.
			if ((next == XmlPullParser.END_TAG) && (parser.getName().equals(TAG_CONFIG))) {
				break;
			} else if ((next == XmlPullParser.START_TAG) && (parser.getName().equals(TAG_VALUE))) {

				// Plain string settings copy the text attribute directly. A value without text
				// sets the field back to null, and a later value for the same key replaces an
				// earlier one.
				if (key.equals(KEY_DOMAIN_PRODUCTION)) {
                    domain_production = parseAttributeText(parser);

				} else if (key.equals(KEY_DOMAIN_TEST)) {
                    domain_test = parseAttributeText(parser);

				} else if (key.equals(KEY_MAINTENANCE_FLAG)) {
                    // Example: <value flag="1"/> sets maintenance_flag to true, while flag="0" or
                    // any other string sets it to false.
                    maintenance_flag = parseAttributeFlag(parser).equals(FLAG_TRUE);

				} else if (key.equals(KEY_MAINTENANCE_MSG)) {
                    maintenance_msg = parseAttributeText(parser);

				} else if (key.equals(KEY_VERSION_CHECK)) {
                    version_check = parseAttributeText(parser);

				} else if (key.equals(KEY_MUST_VERSION)) {
                    must_version = parseAttributeFlag(parser).equals(FLAG_TRUE);

				} else if (key.equals(KEY_VERSION_CHECK_MESSAGE)) {
                    version_check_message = parseAttributeText(parser);

				} else if (key.equals(KEY_STORE_URL)) {
                    store_url = parseAttributeText(parser);

				} else if (key.equals(KEY_MYLIST_VISIBLE)) {
                    // Holder settings are filled by helpers that copy only the attributes present,
                    // so several value elements for one key merge into the same holder.
                    parseAttributeMyListVisible(parser, myListVisible);

				} else if (key.equals(KEY_EVENT_INFO)) {
                    parseAttributeEventInfo(parser, eventInfo);

				} else if (key.equals(KEY_EVENT_TUTORIAL)) {
                    parseAttributeEventTutorial(parser, eventTutorial);

				} else if (key.equals(KEY_SDK_PRODUCTION)) {
                    sdk_production = parseAttributeText(parser);

				} else if (key.equals(KEY_SDK_TEST)) {
                    sdk_test = parseAttributeText(parser);

				} else if (key.equals(KEY_SHARE_PRODUCTION)) {
                    share_production = parseAttributeText(parser);

				} else if (key.equals(KEY_SHARE_TEST)) {
                    share_test = parseAttributeText(parser);

				} else if (key.equals(KEY_DMP_REDIRECT_FREQUENCY)) {
                    dmp_redirect_frequency = parseAttributeText(parser);

				} else if (key.equals(KEY_DMP_REDIRECT_URL)) {
                    dmp_redirect_url = parseAttributeText(parser);

				} else if (key.equals(KEY_TO_CONNECTION_DMP)) {
                    to_connection_dmp = parseAttributeFlag(parser).equals(FLAG_TRUE);

				} else if (key.equals(KEY_CX_APP)) {
                    cx_app = parseAttributeText(parser);

				} else if (key.equals(KEY_CX_APP_SITE)) {
                    cx_appSite = parseAttributeText(parser);

				} else if (key.equals(KEY_DEFAULT_TALENT_01)) {
                    parseAttributeDefaultTalent(parser, defaultTalent01);

				} else if (key.equals(KEY_DEFAULT_TALENT_02)) {
                    parseAttributeDefaultTalent(parser, defaultTalent02);

				} else if (key.equals(KEY_DEFAULT_TALENT_03)) {
                    parseAttributeDefaultTalent(parser, defaultTalent03);

				} else if (key.equals(KEY_DEFAULT_TALENT_04)) {
                    parseAttributeDefaultTalent(parser, defaultTalent04);

				} else if (key.equals(KEY_DEFAULT_TALENT_05)) {
                    parseAttributeDefaultTalent(parser, defaultTalent05);

				} else if (key.equals(KEY_DEFAULT_TALENT_06)) {
                    parseAttributeDefaultTalent(parser, defaultTalent06);

				} else if (key.equals(KEY_DEFAULT_TALENT_07)) {
                    parseAttributeDefaultTalent(parser, defaultTalent07);

				} else if (key.equals(KEY_DEFAULT_TALENT_08)) {
                    parseAttributeDefaultTalent(parser, defaultTalent08);

				} else if (key.equals(KEY_DEFAULT_TALENT_09)) {
                    parseAttributeDefaultTalent(parser, defaultTalent09);

				} else if (key.equals(KEY_DEFAULT_TALENT_10)) {
                    parseAttributeDefaultTalent(parser, defaultTalent10);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_01)) {
                    parseAttributeDefaultProgram(parser, defaultProgram01);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_02)) {
                    parseAttributeDefaultProgram(parser, defaultProgram02);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_03)) {
                    parseAttributeDefaultProgram(parser, defaultProgram03);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_04)) {
                    parseAttributeDefaultProgram(parser, defaultProgram04);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_05)) {
                    parseAttributeDefaultProgram(parser, defaultProgram05);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_06)) {
                    parseAttributeDefaultProgram(parser, defaultProgram06);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_07)) {
                    parseAttributeDefaultProgram(parser, defaultProgram07);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_08)) {
                    parseAttributeDefaultProgram(parser, defaultProgram08);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_09)) {
                    parseAttributeDefaultProgram(parser, defaultProgram09);

				} else if (key.equals(KEY_DEFAULT_PROGRAM_10)) {
                    parseAttributeDefaultProgram(parser, defaultProgram10);

				} else if (key.startsWith(KEY_DEFAULT_INTEREST)) {
                    parseAttributeDefaultInterest(parser, defaultInterest);

					// Only a holder that has received an id is stored, and a fresh holder is
					// started so later values cannot change the stored one. A value without an id
					// is not stored. Its name stays on the pending holder and goes into the list
					// with the next value that has an id, unless that value sets its own name.
					if ((defaultInterest.getId() != null) && (defaultInterest.getId() != null)) {
						defaultInterests.add(defaultInterest);
						defaultInterest = new DefaultInterest();
					}
				} else if (key.equals(KEY_INFO)) {
                    parseAttributeInfo(parser);

				} else if (key.equals(KEY_VIEW_GUIDE)) {
                    parseAttributeViewGuide(parser);

				} else if (key.equals(KEY_HOWTO_GUIDE)) {
                    parseAttributeHowToGuide(parser);

				} else if (key.equals(KEY_LINEUP)) {
                    parseAttributeLineup(parser);

				} else if (key.equals(KEY_FAQ)) {
                    parseAttributeFAQ(parser);

				} else if (key.equals(KEY_USER_POLICY)) {
                    parseAttributeUserPolicy(parser);

				} else if (key.equals(KEY_PRIVACY_POLICY)) {
                    parseAttributePrivacyPolicy(parser);

				} else if (key.equals(KEY_LICENSE)) {
                    parseAttributeLicense(parser);

				} else if (key.equals(KEY_CONTACT_EMAIL_TO)) {
                    parseContactEmailTo(parser);

				} else if (key.equals(KEY_CONTACT_TOPIC)) {
					// A value without text adds nothing, so this branch never puts null into the
					// topic list.
					String text = parseAttributeText(parser);

					if (text != null) {
                        contact_topic.add(text);
                    }
				} else if (key.equals(KEY_CONTACT)) {
                    // contact reads only the url attribute and becomes null when it is absent,
                    // unlike contactEmailTo, which accepts text or url.
                    contact = parseAttributeUrl(parser);

				} else if (key.equals(KEY_AD_DELAY_SEC)) {
                    // The ad delay and expiry are kept as raw strings; nothing here parses them as
                    // numbers.
                    ad_delay_sec = parseAttributeText(parser);

				} else if (key.equals(KEY_AD_EXPIRE_SEC)) {
                    ad_expire_sec = parseAttributeText(parser);

				} else if (key.equals(KEY_FORCE_UPDATE)) {
                    parseForceUpdate(parser);

                } else if (key.equals(KEY_ATTENTION)) {
                    parseAttention(parser);

				} else if (key.equals(KEY_AGREE)) {
                    parseAgree(parser);

				} else if (key.equals(KEY_VERIFICATION)) {
                    parseVerification(parser);

				} else if (key.equals(KEY_QUESTIONNAIRE)) {
                    parseQuestionnaire(parser);

				} else if (key.equals(KEY_CDN_DOMAIN)) {
					cdnDomain = parseAttributeText(parser);

				} else if (key.equals(KEY_TV_APP_BANNER_URL)) {
					tvAppBannerUrl = parseAttributeText(parser);

				} else if (key.equals(KEY_TOKYO_2020)) {
					parseAttributeTokyo2020(parser);

				} else if (key.equals(KEY_INFO_JSON)) {
					// info_json, info_json_detail_domain and splash_json keep their previous value
					// when a value element has neither attribute. The plain text settings above
					// reset to null in that case.
					parseAttributeInfoJson(parser);

				} else if (key.equals(KEY_INFO_JSON_DETAIL)) {
					parseAttributeInfoJsonDetail(parser);

				} else if (key.equals(KEY_SPLASH_JSON)) {
					parseAttributeSplashJson(parser);
				}
			}
		} while (true);
	}

	/**
	 * Looks up an attribute of the current start tag by exact name with a linear scan and returns
	 * the first match, or null if none matches. Off a start tag, XmlPullParser reports an
	 * attribute count of -1, so the loop does not run and the result is null.
	 */
	private String parseAttribute(XmlPullParser parser, String attributeName) {

		for (int i = 0; i < parser.getAttributeCount(); i++) {

			if (parser.getAttributeName(i).equals(attributeName)) {
				return parser.getAttributeValue(i);
			}
		}
		return null;
	}

	/**
	 * Reads the key of a config element. It and the one-line readers below each fetch one fixed
	 * attribute through parseAttribute, so each returns null when that attribute is absent.
	 */
	private String parseAttributeKey(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_KEY);
	}

	private String parseAttributeFlag(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_FLAG);
	}

	private String parseAttributeText(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_TEXT);
	}

	private String parseAttributeName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_NAME);
	}

	private String parseAttributeId(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_ID);
	}

	private String parseAttributeStartDate(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_START_DATE);
	}

	private String parseAttributeDays(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_DAYS);
	}

	/**
	 * タイトル取得
	 */
	private String parseAttributeTitle(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_TITLE);
	}

	/**
	 * メッセージ取得
	 */
	private String parseAttributeMessage(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_MESSAGE);
	}

	/**
	 * アンケートメッセージ取得
	 */
	private String parseAttributeInitialMessage(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_INITIAL_MESSAGE);
	}

	/**
	 * アンケートメッセージ取得
	 */
	private String parseAttributeRetentionMessage(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_RETENTION_MESSAGE);
	}

	/**
	 * URL取得
	 */
	private String parseAttributeUrl(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_URL);
	}

	/**
	 * 終了日取得
	 */
	private String parseAttributeEndDate(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_END_DATE);
	}

	/**
	 * バージョン取得
	 */
	private String parseAttributeVersion(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_VERSION);
	}

	/**
	 * アンケートの配信終了日取得
	 */
	private String parseAttributeLastDate(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LAST_DATE);
	}

	/**
	 * 強制アップデートのストアボタン名取得
	 */
	private String parseAttributeStoreButtonName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_STORE_BUTTON_NAME);
	}

	/**
	 * 規約タイトル取得
	 */
	private String parseAttributeTermsTitle(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_TERMS_TITLE);
	}

	/**
	 * ボタン名取得
	 */
	private String parseAttributeButtonName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_BUTTON_NAME);
	}

	/**
	 * ボタン名表示取得
	 */
	private String parseAttributeVisibleButtonName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_VISIBLE_BUTTON_NAME);
	}

	/**
	 * 同意するボタン名取得
	 */
	private String parseAttributeAgreeButtonName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_AGREE_BUTTON_NAME);
	}

	/**
	 * 閉じるボタン名取得
	 */
	private String parseAttributeCloseButtonName(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_CLOSE_BUTTON_NAME);
	}

	/**
	 * WebViewタイトル取得
	 */
	private String parseAttributeWebViewTitle(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_WEB_VIEW_TITLE);
	}

	/**
	 * 広告ID付与の有無を取得
	 */
	private String parseAvailableAdvertisingId(XmlPullParser parser) {
		// Returns the raw string; parseQuestionnaire turns it into a boolean by comparing it with
		// FLAG_TRUE.
		return parseAttribute(parser, ATTRIBUTE_AVAILABLE_ADVERTISING_ID);
	}

	/**
	 * URLに付与する広告IDクエリの取得
	 */
	private String parseParamAdvertisingId(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_PARAM_ADVERTISING_ID);
	}

	/**
	 * APIのエンドポイントを取得
	 */
	private String parseAttributeEndpoint(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_END_POINT);
	}

	/**
	 * 期間表示の取得
	 */
	private String parseAttributeDateText(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_DATE_TEXT);
	}

	/**
	 * 配信期間の取得
	 */
	private String parseAttributeExpireText(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_EXPIRE_TEXT);
	}

	/**
	 * 準備中画像(大)の取得
	 */
	private String parseAttributeLivePrepareLarge(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_PREPARE_LARGE);
	}

	/**
	 * 準備中画像の取得
	 */
	private String parseAttributeLivePrepareImage(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_PREPARE_IMAGE);
	}

	/**
	 * 準備中画像(小)の取得
	 */
	private String parseAttributeLivePrepareSmall(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_PREPARE_SMALL);
	}

	/**
	 * 準備中画像(サイド)の取得
	 */
	private String parseAttributeLivePrepareSide(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_PREPARE_SIDE);
	}

	/**
	 * ribbonをつける際の画像サイズの大を取得
	 */
	private String parseAttributeLiveRibbonLarge(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_RIBBON_LARGE);
	}

	/**
	 * ribbonをつける際の画像サイズ中を取得
	 */
	private String parseAttributeLiveRibbonImage(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_RIBBON_IMAGE);
	}

	/**
	 * ribbonをつける際の画像サイズ小を取得
	 */
	private String parseAttributeLiveRibbonSmall(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_RIBBON_SMALL);
	}

	/**
	 * ribbonをつける際の画像サイズ(サイド)を取得
	 */
	private String parseAttributeLiveRibbonSide(XmlPullParser parser) {
		return parseAttribute(parser, ATTRIBUTE_LIVE_RIBBON_SIDE);
	}

	/**
	 * インフォメーションのJSONパス取得
	 */
	private void parseAttributeInfoJson(XmlPullParser parser) {
		// Text is applied first and url second, so url wins when both exist. Example: <value
		// text="a.json" url="b.json"/> leaves infoJson as "b.json", and a value with neither
		// attribute keeps the earlier string. The detail-domain and splash readers below follow
		// the same order.
		String text = parseAttributeText(parser);
		if (text != null) {
			infoJson = text;
		}

		String url = parseAttributeUrl(parser);
		if (url != null) {
			infoJson = url;
		}
	}

	/**
	 * インフォメーション詳細ドメインの取得
	 */
	private void parseAttributeInfoJsonDetail(XmlPullParser parser) {
		String text = parseAttributeText(parser);
		if (text != null) {
			infoJsonDetail = text;
		}

		String url = parseAttributeUrl(parser);
		if (url != null) {
			infoJsonDetail = url;
		}
	}

	/**
	 * スプラッシュのJSONパス取得
	 */
	private void parseAttributeSplashJson(XmlPullParser parser) {
		String text = parseAttributeText(parser);
		if (text != null) {
			splashJson = text;
		}

		String url = parseAttributeUrl(parser);
		if (url != null) {
			splashJson = url;
		}
	}

	/**
	 * Splits one value element across two destinations: text becomes info, and the other six
	 * attributes fill androidTvInfo. Each is applied only when present, so repeated info values
	 * merge.
	 */
	private void parseAttributeInfo(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            info = text;
        }

		String title = parseAttributeTitle(parser);

		if (title != null) {
            androidTvInfo.setTitle(title);
        }

		String message = parseAttributeMessage(parser);

		if (message != null) {
            androidTvInfo.setMessage(message);
        }

		String visibleButtonName = parseAttributeVisibleButtonName(parser);

		if (visibleButtonName != null) {
            androidTvInfo.setVisibleButtonName(visibleButtonName);
        }

		String closeButtonName = parseAttributeCloseButtonName(parser);

		if (closeButtonName != null) {
            androidTvInfo.setCloseButtonName(closeButtonName);
        }

		String webViewTitle = parseAttributeWebViewTitle(parser);

		if (webViewTitle != null) {
            androidTvInfo.setWebViewTitle(webViewTitle);
        }

		// The url goes to androidTvInfo, not to info, unlike the guide and policy readers below,
		// where url replaces the text.
		String url = parseAttributeUrl(parser);

		if (url != null) {
            androidTvInfo.setUrl(url);
        }
	}

	/**
	 * Text is set first and then overwritten by url if present, so a value with only text, only
	 * url or both yields one string. A value with neither leaves the field unchanged.
	 */
	private void parseAttributeViewGuide(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            viewGuide = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            viewGuide = url;
        }
	}

	private void parseAttributeHowToGuide(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            howToGuide = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            howToGuide = url;
        }
	}

	private void parseAttributeLineup(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            lineup = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            lineup = url;
        }
	}

	private void parseAttributeFAQ(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            FAQ = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            FAQ = url;
        }
	}

	private void parseAttributeUserPolicy(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            userPolicy = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            userPolicy = url;
        }
	}

	private void parseAttributePrivacyPolicy(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            privacyPolicy = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            privacyPolicy = url;
        }
	}

	private void parseAttributeLicense(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            license = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            license = url;
        }
	}

	/**
	 * The contact address may come from either attribute, and url wins when a value carries both.
	 */
	private void parseContactEmailTo(XmlPullParser parser) {

		String text = parseAttributeText(parser);

		if (text != null) {
            contactEmailTo = text;
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            contactEmailTo = url;
        }
	}

	/**
	 * Copies start_date and days as raw strings; neither is checked or parsed as a date or number
	 * here.
	 */
	private void parseAttributeMyListVisible(XmlPullParser parser, MyListVisible myListVisible) {

		String startDate = parseAttributeStartDate(parser);

		if (startDate != null) {
            myListVisible.setStartDate(startDate);
        }

		String days = parseAttributeDays(parser);

		if (days != null) {
            myListVisible.setDays(days);
        }
	}

	/**
	 * Event info and event tutorial read the same start_date and end_date pair into separate
	 * holders passed in by the caller.
	 */
	private void parseAttributeEventInfo(XmlPullParser parser, EventInfo eventInfo) {

		String startDate = parseAttributeStartDate(parser);

		if (startDate != null) {
            eventInfo.setStartDate(startDate);
        }

		String endDate = parseAttributeEndDate(parser);

		if (endDate != null) {
            eventInfo.setEndDate(endDate);
        }
	}

	private void parseAttributeEventTutorial(XmlPullParser parser, EventTutorial eventTutorial) {

		String startDate = parseAttributeStartDate(parser);

		if (startDate != null) {
            eventTutorial.setStartDate(startDate);
        }

		String endDate = parseAttributeEndDate(parser);

		if (endDate != null) {
            eventTutorial.setEndDate(endDate);
        }
	}

	/**
	 * Shared by all ten talent holders: the holder to fill is passed in, and id and name come from
	 * the id and name attributes.
	 */
	private void parseAttributeDefaultTalent(XmlPullParser parser, DefaultTalent defaultTalent) {

		String id = parseAttributeId(parser);

		if (id != null) {
            defaultTalent.setId(id);
        }

		String name = parseAttributeName(parser);

		if (name != null) {
            defaultTalent.setName(name);
        }
	}

	/**
	 * Reads the same id and name pair as the talent reader, written into the program holder passed
	 * in.
	 */
	private void parseAttributeDefaultProgram(XmlPullParser parser, DefaultProgram defaultProgram) {

		String id = parseAttributeId(parser);

		if (id != null) {
            defaultProgram.setId(id);
        }

		String name = parseAttributeName(parser);

		if (name != null) {
            defaultProgram.setName(name);
        }
	}

	/**
	 * Unlike talents and programs, the interest name comes from the text attribute, not name.
	 * Example: <value id="3" text="Food"/> gives id 3 and name Food.
	 */
	private void parseAttributeDefaultInterest(XmlPullParser parser, DefaultInterest defaultInterest) {

		String id = parseAttributeId(parser);

		if (id != null) {
            defaultInterest.setId(id);
        }

		String name = parseAttributeText(parser);

		if (name != null) {
            defaultInterest.setName(name);
        }
	}

    /**
     * Reads the ads setting from child elements and is entered just after the config start tag.
     * nextText returns an element's text content and leaves the parser on that element's end tag,
     * so the loop moves on. Unknown children are skipped, and the loop stops at the first config
     * end tag.
     */
    private void parseAds(XmlPullParser parser) throws IOException, XmlPullParserException {

        do {
            int next = parser.next();

            if (next == XmlPullParser.START_TAG) {
                String tag = parser.getName();

                if (tag.equals(TAG_AD_ID)) {
                    // ads is a single holder, so a repeated ad element overwrites the earlier
                    // text.
                    ads.setAdId(parser.nextText());

                } else if (tag.equals(TAG_AD_IMAGE_URL)) {
                    ads.setAdImageUrl(parser.nextText());

                } else if (tag.equals(TAG_AD_URL)) {
                    ads.setAdUrl(parser.nextText());

                } else if (tag.equals(TAG_AD_START_DATE)) {
                    ads.setAdStartDate(parser.nextText());

                } else if (tag.equals(TAG_AD_FINISH_DATE)) {
                    ads.setAdFinishDate(parser.nextText());
                }
            } else if ((next == XmlPullParser.END_TAG) && (parser.getName().equals(TAG_CONFIG))) {
                break;
            }
        } while (true);
    }

	/**
	 * Like the attention, agree, verification and questionnaire readers, this copies only the
	 * attributes present into its holder. A holder field keeps its earlier value when its
	 * attribute is missing.
	 */
	private void parseForceUpdate(XmlPullParser parser) {

		String version = parseAttributeVersion(parser);

		if (version != null) {
			forceUpdate.setVersion(version);
		}

		String message = parseAttributeMessage(parser);

		if (message != null) {
			forceUpdate.setMessage(message);
		}

		// The update holder takes its button label from store_button_name, not from the generic
		// button_name.
		String buttonName = parseAttributeStoreButtonName(parser);

		if (buttonName != null) {
			forceUpdate.setStoreButtonName(buttonName);
		}
	}

	private void parseAttention(XmlPullParser parser) {

		String title = parseAttributeTitle(parser);

		if (title != null) {
			attention.setTitle(title);
		}

		String message = parseAttributeMessage(parser);

		if (message != null) {
			attention.setMessage(message);
		}

		// Attention uses the generic button_name attribute for its single button label.
		String buttonName = parseAttributeButtonName(parser);

		if (buttonName != null) {
			attention.setButtonName(buttonName);
		}
	}

	/**
	 * Reads seven separate attributes into agree, three of them button labels: visible, agree and
	 * close.
	 */
	private void parseAgree(XmlPullParser parser) {

		String title = parseAttributeTitle(parser);
		if (title != null) {
			agree.setTitle(title);
		}

		String message = parseAttributeMessage(parser);
		if (message != null) {
			agree.setMessage(message);
		}

		String termsTitle = parseAttributeTermsTitle(parser);
		if (termsTitle != null) {
			agree.setTermsTitle(termsTitle);
		}

		String url = parseAttributeUrl(parser);
		if (url != null) {
			agree.setUrl(url);
		}

		String visibleButtonName = parseAttributeVisibleButtonName(parser);
		if (visibleButtonName != null) {
			agree.setVisibleButtonName(visibleButtonName);
		}

		String agreeButtonName = parseAttributeAgreeButtonName(parser);
		if (agreeButtonName != null) {
			agree.setAgreeButtonName(agreeButtonName);
		}

		String closeButtonName = parseAttributeCloseButtonName(parser);
		if (closeButtonName != null) {
			agree.setCloseButtonName(closeButtonName);
		}
	}

	private void parseVerification(XmlPullParser parser) {

		// The end date is stored as text; no date comparison happens here.
		String endDate = parseAttributeEndDate(parser);

		if (endDate != null) {
			verification.setEndDate(endDate);
		}

		String title = parseAttributeTitle(parser);

		if (title != null) {
			verification.setTitle(title);
		}

		String message = parseAttributeMessage(parser);

		if (message != null) {
			verification.setMessage(message);
		}
	}

	private void parseQuestionnaire(XmlPullParser parser) {

		String lastDate = parseAttributeLastDate(parser);

		if (lastDate != null) {
            questionnaire.setLastDate(lastDate);
        }

		String title = parseAttributeTitle(parser);

		if (title != null) {
            questionnaire.setTitle(title);
        }

		String initialMessage = parseAttributeInitialMessage(parser);

		if (initialMessage != null) {
            questionnaire.setInitialMessage(initialMessage);
        }

		String retentionMessage = parseAttributeRetentionMessage(parser);

		if (retentionMessage != null) {
            questionnaire.setRetentionMessage(retentionMessage);
        }

		String url = parseAttributeUrl(parser);

		if (url != null) {
            questionnaire.setUrl(url);
        }

		String availableAdvertisingId = parseAvailableAdvertisingId(parser);

		// Converted to a boolean only when present: "1" gives true and any other string false. If
		// the attribute is absent, the questionnaire keeps its earlier setting.
		if (availableAdvertisingId != null) {
            questionnaire.setAdvertisingIdSendEnabled(FLAG_TRUE.equals(availableAdvertisingId));
        }

		String paramAdvertisingId = parseParamAdvertisingId(parser);

		if (paramAdvertisingId != null) {
            questionnaire.setQueryParamAdvertisingId(paramAdvertisingId);
        }
	}

	/**
	 * Copies up to eleven attributes into tokyo2020, setting each only when present: the API
	 * endpoint, two text strings, four prepare image values and four ribbon image values.
	 */
	private void parseAttributeTokyo2020(XmlPullParser parser) {
		String apiEndpoint = parseAttributeEndpoint(parser);

		if (apiEndpoint != null) {
			tokyo2020.setApiEndpoint(apiEndpoint);
		}

		String dateText = parseAttributeDateText(parser);

		if (dateText != null) {
			tokyo2020.setDateText(dateText);
		}

		String expireText = parseAttributeExpireText(parser);

		if (expireText != null) {
			tokyo2020.setExpireText(expireText);
		}

		String livePrepareLarge = parseAttributeLivePrepareLarge(parser);

		if (livePrepareLarge != null) {
			tokyo2020.setLivePrepareLarge(livePrepareLarge);
		}

		String livePrepareImage = parseAttributeLivePrepareImage(parser);

		if (livePrepareImage != null) {
			tokyo2020.setLivePrepareImage(livePrepareImage);
		}

		String livePrepareSmall = parseAttributeLivePrepareSmall(parser);

		if (livePrepareSmall != null) {
			tokyo2020.setLivePrepareSmall(livePrepareSmall);
		}

		String livePrepareSide = parseAttributeLivePrepareSide(parser);

		if (livePrepareSide != null) {
			tokyo2020.setLivePrepareSide(livePrepareSide);
		}

		String liveRibbonLarge= parseAttributeLiveRibbonLarge(parser);

		if (liveRibbonLarge != null) {
			tokyo2020.setLiveRibbonLarge(liveRibbonLarge);
		}

		String liveRibbonImage = parseAttributeLiveRibbonImage(parser);

		if (liveRibbonImage != null) {
			tokyo2020.setLiveRibbonImage(liveRibbonImage);
		}

		String liveRibbonSmall = parseAttributeLiveRibbonSmall(parser);

		if (liveRibbonSmall != null) {
			tokyo2020.setLiveRibbonSmall(liveRibbonSmall);
		}

		String liveRibbonSide = parseAttributeLiveRibbonSide(parser);

		if (liveRibbonSide != null) {
			tokyo2020.setLiveRibbonSide(liveRibbonSide);
		}
	}

	// Domain
	public String getDomainProduction() {
		return domain_production;
	}

	public String getDomainTest() {
		return domain_test;
	}

	// Maintenance
	public boolean getMaintenanceFlag() {
		// False both when the flag was anything other than "1" and when no maintenance_flag
		// setting appeared.
		return maintenance_flag;
	}

	public String getMaintenanceMsg() {
		return maintenance_msg;
	}

	// version check
	public String getVersionCheck() {
		// The raw version string from the config; no comparison with any installed version happens
		// in this class.
		return version_check;
	}

	public boolean getMustVersion() {
		// True only when a must_version_android value had flag="1".
		return must_version;
	}

	public String getVersionCheckMessage() {
		return version_check_message;
	}

	public String getStoreUrl() {
		return store_url;
	}

	// MyList visible
	public MyListVisible getMyListVisible() {
		// Returns the holder created in parseXML, even when no mylist_visible setting was present.
		return myListVisible;
	}

	// Event
	public EventInfo getEventInfo() {
		return eventInfo;
	}

	public EventTutorial getEventTutorial() {
		return eventTutorial;
	}

	// SDK
	public String getSdkProduction() {
		return sdk_production;
	}

	public String getSdkTest() {
		return sdk_test;
	}

	public String getShareProduction() {
		return share_production;
	}

	public String getShareTest() {
		return share_test;
	}

	// DMP
	public String getDmpRedirectFrequency() {
		return dmp_redirect_frequency;
	}

	public String getDmpRedirectUrl() {
		return dmp_redirect_url;
	}

	public boolean getToConnectionDmp() {
		return to_connection_dmp;
	}

	// CX
	public String getCxApp() {
		return cx_app;
	}

	public String getCxAppSite() {
		return cx_appSite;
	}

	// Default talent
	public DefaultTalent getDefaultTalent01() {
		// The ten talent and ten program getters return fixed holders that exist even when their
		// keys were absent.
		return defaultTalent01;
	}

	public DefaultTalent getDefaultTalent02() {
		return defaultTalent02;
	}

	public DefaultTalent getDefaultTalent03() {
		return defaultTalent03;
	}

	public DefaultTalent getDefaultTalent04() {
		return defaultTalent04;
	}

	public DefaultTalent getDefaultTalent05() {
		return defaultTalent05;
	}

	public DefaultTalent getDefaultTalent06() {
		return defaultTalent06;
	}

	public DefaultTalent getDefaultTalent07() {
		return defaultTalent07;
	}

	public DefaultTalent getDefaultTalent08() {
		return defaultTalent08;
	}

	public DefaultTalent getDefaultTalent09() {
		return defaultTalent09;
	}

	public DefaultTalent getDefaultTalent10() {
		return defaultTalent10;
	}

	// Default program
	public DefaultProgram getDefaultProgram01() {
		return defaultProgram01;
	}

	public DefaultProgram getDefaultProgram02() {
		return defaultProgram02;
	}

	public DefaultProgram getDefaultProgram03() {
		return defaultProgram03;
	}

	public DefaultProgram getDefaultProgram04() {
		return defaultProgram04;
	}

	public DefaultProgram getDefaultProgram05() {
		return defaultProgram05;
	}

	public DefaultProgram getDefaultProgram06() {
		return defaultProgram06;
	}

	public DefaultProgram getDefaultProgram07() {
		return defaultProgram07;
	}

	public DefaultProgram getDefaultProgram08() {
		return defaultProgram08;
	}

	public DefaultProgram getDefaultProgram09() {
		return defaultProgram09;
	}

	public DefaultProgram getDefaultProgram10() {
		return defaultProgram10;
	}

	// Default interest
	public List<DefaultInterest> getDefaultInterest() {
		// Returns the collected list, not the pending holder field with the similar name. The list
		// is empty when no interest value had an id, and it is the live list, so a caller's
		// changes affect this config.
		return defaultInterests;
	}

	// Information
	public String getInfo() {
		return info;
	}

	public String getViewGuide() {
		return viewGuide;
	}

	public String getHowToGuide() {
		return howToGuide;
	}

	public String getLineup() {
		return lineup;
	}

	public String getFAQ() {
		return FAQ;
	}

	public String getUserPolicy() {
		return userPolicy;
	}

	public String getPrivacyPolicy() {
		return privacyPolicy;
	}

	public String getLicense() {
		return license;
	}

	public String getContactEmailTo() {
		return contactEmailTo;
	}

	public List<String> getContactTopic() {
		// The live list built in parseConfigTag; it is empty, not null, when no topic was given.
		return contact_topic;
	}

	// Advertising
	public Advertising getAds() {
		// The ad holder filled from child element text by parseAds.
		return ads;
	}

	// Ad delay / expire seconds
	public String getAdDelaySec() {
		// Raw text, null when the key was absent or its value lacked text; a caller must convert
		// it to a number itself.
		return ad_delay_sec;
	}

	public String getAdExpireSec() {
		return ad_expire_sec;
	}

	// Update
	public ForceUpdate getForceUpdate() {
		return forceUpdate;
	}

	public Attention getAttention() {
		return attention;
	}

	public Agree getAgree() {
		return agree;
	}

	public Verification getVerification() {
		return verification;
	}

	public Questionnaire getQuestionnaire() {
		return questionnaire;
	}

	// Contact
	public String getContact() {
		// Taken from the url attribute of the contact key, so it is null when that attribute was
		// absent.
		return contact;
	}

	// Android tv
	public Info getAndroidTvInfo() {
		// Holds every attribute of the info key except text, which getInfo returns.
		return androidTvInfo;
	}

	// Cdn domain
	public String getCdnDomain() {
		return cdnDomain;
	}

	// Tvapp banner
	public String getTvAppBannerUrl() {
		return tvAppBannerUrl;
	}

	public Tokyo2020 getTokyo2020() {
		return tokyo2020;
	}

	// JSONのファイルパス取得
	public String getInfoJson() {
		// The last string written across all info_json values, with url taking precedence over
		// text within one value.
		return infoJson;
	}

	// インフォメーション詳細ドメイン取得
	public String getInfoJsonDetail() {
		return infoJsonDetail;
	}

	// splash json 取得
	public String getSplashJson() {
		return splashJson;
	}

}
