/*
 * Keeps the app's settings in one private SharedPreferences file, through the typed get and save
 * helpers it inherits, behind one process-wide instance. getInstance must first receive a non-null
 * Context. Until then every getter returns its own default and every save returns false. Most
 * settings pair a key constant with a save and get method, and the defaults differ from getter to
 * getter. Some getters also write: the UUID and secret getters create and store a value when none
 * exists, isFirstShowTvProgram and questionnaireHasOpened flip a stored flag, and
 * isNeedShowStoreRateDialog bumps a play counter. The keyword history is held as one joined string
 * with commas escaped.
 */
package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * 設定情報をSharedPreferencesに保存するためのクラス<br>
 */
public class SettingLocalStorageManager extends LocalStorageManager {
	private static final String TAG = SettingLocalStorageManager.class.getSimpleName();

	/**
	 * SharedPreferences保存ファイル
	 */
	private static final String FILE_NAME = "tver.local.setting";

	/**
	 * TVerAPIアクセストークン[String]
	 */
	private static final String PREFERENCE_KEY_TVER_API_ACCESS_TOKEN = "tver_api_access_token";
	/**
	 * TVerAPIのUUID[String]
	 */
	private static final String PREFERENCE_KEY_TVER_API_UUID = "tver_api_uuid";
	/**
	 * TVerAPIのユーザー固有シークレット[String]
	 */
	private static final String PREFERENCE_KEY_TVER_API_USER_SECRET = "tver_api_user_secret";
	/**
	 * 広告ID[String]
	 */
	private static final String PREFERENCE_KEY_ADVERTISING_ID = "advertising_id";
	/**
	 * 広告のロードのステータス[Boolean]
	 */
	private static final String PREFERENCE_KEY_ADVERTISING_LOAD_STATUS = "advertising_load_status";
	/**
	 * 広告が掲載期間中か[Boolean]
	 */
	private static final String PREFERENCE_KEY_ADVERTISING_CURRENT_PERIOD = "advertising_current_period";
	/**
	 * お知らせの最終閲覧時刻[long]
	 */
	private static final String PREFERENCE_KEY_NOTICE_LAST_READ_TIME = "notice_last_read_time";
	/**
	 * 最終的にユーザーに設定されているエリア[String]
	 */
	private static final String PREFERENCE_KEY_USER_AREA = "user_area";
	/**
	 * 見逃し再生された回数[int]
	 */
	private static final String PREFERENCE_KEY_CATCHUP_PLAY_COUNT = "catchup_play_count";
	/**
	 * カタログサジェスト最終更新日時[long]
	 */
	private static final String PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME = "search_suggest_last_update_time";
	/**
	 * 初回起動判断[Boolean]
	 */
	private static final String PREFERENCE_KEY_IS_FIRST_LAUNCH = "is_first_launch";
	/**
	 * リダイレクト判断[Boolean]
	 */
	private static final String PREFERENCE_KEY_IS_REDIRECT = "is_redirect";
	/**
	 * DMP向けのリダイレクト最終実行時間[long]
	 */
	private static final String PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME = "dmp_last_redirect_time";
	/**
	 * 広告表示の最終実行時間[long]
	 */
	private static final String PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME = "advertising_last_displayed_time";
	/**
	 * 新機能チュートリアルを最後に表示したバージョン[int]
	 */
	private static final String PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION = "new_feature_tutorial_last_displayed_version";
	/**
	 * お問い合わせ情報　局、内容、デバイス名など
	 */
	private static final String PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT = "selected_topic_of_contact";
	/**
	 * Three more string keys for the contact form; each one is read back as null until it has been
	 * saved.
	 */
	private static final String PREFERENCE_KEY_TVNAME_OF_CONTACT = "tvname_of_contact";
	private static final String PREFERENCE_KEY_CONTENT_OF_CONTACT = "content_of_contact";
	private static final String PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT = "device_name_of_contact";
	/**
	 * TVERConfigの最終設定取得時間[long]
	 */
	private static final String PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME = "tver_config_last_updated_time";
	/**
	 * 番組選択マーカー表示切り替え key prefix
	 */
	private static final String PREFERENCE_KEY_PROGRAM_SELECTED_MARKER_KEY_PREFIX = "selected_marker_key_prefix/";
	/**
	 * 初回番組に行ったかチェック
	 */
	private static final String PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM = "is_frist_show_program";
	/**
	 * アプリレート評価ダイアログを表示したことがあるか
	 */
	private static final String PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG = "is_shown_store_rate_dialog";
	/**
	 * Threshold for isNeedShowStoreRateDialog: the dialog is requested once the incremented play
	 * count reaches 5 or more.
	 */
	private static final int CATCHUP_PLAY_COUNT_BORDER = 5;
	/**
	 * Static monitor taken by saveCatchupPlayCount around each write of the play count; being
	 * static, it is shared by every caller of the singleton.
	 */
	private static final Object CATCHUP_PLAY_COUNT_LOCK  = new Object();
	/**
	 * Prefix to which a page id is appended, giving one boolean key per page; for example, page
	 * "home" gives "page_guide_popup_prefix/home".
	 */
	private static final String PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX = "page_guide_popup_prefix/";
	private static final String PREFERENCE_KEY_SIMUL_POPUP_ID = "simul_popup_id";
	/**
	 * The key strings are what is stored on the device, so changing any of them, this one included
	 * as spelled, leaves values saved under the old string unreachable.
	 */
	private static final String PREFERENCE_KEY_PINCH_LEVEL = "pinck_level";

	/**
	 * Holds the whole keyword history as a single string built by addKeywordSearchHistory and
	 * split again by getKeywordSearchHistories.
	 */
	private static final String PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES = "keyword_search_histories";
	/**
	 * Maximum number of history entries kept; once it is reached, adding a new keyword drops the
	 * oldest one.
	 */
	private static final int LIMIT_OF_KEYWORD_SEARCH_HISTORIES = 10;
	/**
	 * Read with a default of true, so push stays enabled until false has been saved.
	 */
	private static final String PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED = "push_notification_enabled";

	private static final String PREFERENCE_KEY_RECEIVED_INTENT_DATA = "received_intent_data";

	/**
	 * Questionnaire keys: a has-opened flag, two strings defaulting to empty, four answer strings
	 * defaulting to null, and the gender code stored as an int.
	 */
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED = "questionnaire_has_opened";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_IUID = "questionnaire_iuid";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_UPDATE_DATE = "questionnaire_update_date";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_BIRTH = "questionnaire_birth";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_POST_CODE = "questionnaire_post_code";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_PREF_CODE = "questionnaire_pref_code";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_CITY_CODE = "questionnaire_city_code";
	private static final String PREFERENCE_KEY_QUESTIONNAIRE_GENDER_CODE = "questionnaire_gender_code";

	/**
	 * The keys in this group are written only by the matching save methods near the end of the
	 * class and read by their getters.
	 */
	private static final String REPRO_IS_LOCAL_USER_CONTROL_GROUP_SET = "repro_is_local_user_control_group_set";
	private static final String REPRO_LOCAL_USER_CONTROL_GROUP = "repro_local_user_control_group";
	private static final String REPRO_TEXT_SEARCH_EXP = "repro_text_search_exp";
	private static final String REPRO_HOME_CONTENT_TOUCH_EXP = "repro_home_content_touch_exp";
	private static final String REPRO_HOME_CATEGORY_CHANGE_EXP = "repro_home_category_change_exp";
	private static final String REPRO_REFINED_SEARCH_EXP = "repro_refined_search_exp";
	private static final String REPRO_PROGRAM_MYLIST_SAVE_EXP = "repro_program_mylist_save_exp";
	private static final String REPRO_PROGRAM_MYLIST_SAVED_COUNT = "repro_program_mylist_saved_count";
	private static final String REPRO_TALENT_MYLIST_SAVE_EXP = "repro_talent_mylist_save_exp";
	private static final String REPRO_MYLIST_PAGE_USED_EXP = "repro_mylist_page_used_exp";
	private static final String REPRO_LAST_WATCHED_PROGRAM_GENRE = "repro_last_watched_program_genre";
	private static final String REPRO_NUMBER_OF_PROGRAMS_WATCHING = "repro_number_of_programs_watching";
	private static final String REPRO_PROGRAM_GUIDE_AREA = "repro_program_guide_area";

	/**
	 * The three search condition keys hold strings that read back as "" when they were never
	 * saved.
	 */
	private static final String SEARCH_SERVICE_CONDITION = "search_service_condition";
	private static final String SEARCH_GENRE_CONDITION = "search_genre_condition";
	private static final String SEARCH_DATE_CONDITION = "search_date_condition";

	/**
	 * シングルトンインスタンス
	 */
	private static final SettingLocalStorageManager instance = new SettingLocalStorageManager(FILE_NAME);

	/**
	 * コンストラクタ<br>
	 *
	 * @param fileName
	 */
	private SettingLocalStorageManager(String fileName) {
		// The parent stores the file name; no Context is set yet, so reads and writes do nothing
		// until getInstance receives one.
		super(fileName);
	}

	/**
	 * シングルトンインスタンスを取得する<br>
	 * contextがnullでない場合はコンテキストを設定する
	 *
	 * @return シングルトンインスタンス
	 */
	public static SettingLocalStorageManager getInstance(Context context) {

		// A null context leaves any earlier Context in place, so once one call has passed a real
		// Context, later callers may pass null.
		if (null != context) {
			// Because the instance is shared, the most recent non-null Context is the one used by
			// every caller.
			instance.setApplicationContext(context);
		}

		return instance;
	}

	/**
	 * TVerAPIのアクセストークンを取得する<br>
	 *
	 * @return 保持しているトークン
	 */
	public String getTverApiAccessToken() {
		// Returns null when nothing has been saved or when no Context is set.
		return getStringValue(PREFERENCE_KEY_TVER_API_ACCESS_TOKEN);
	}


	/**
	 * TVerAPIのアクセストークンを更新<br>
	 *
	 * @param accessToken 更新値
	 * @return 更新成功時はtrue,失敗時はfalse
	 */
	public boolean saveTverApiAccessToken(String accessToken) {
		return saveValue(PREFERENCE_KEY_TVER_API_ACCESS_TOKEN, accessToken);
	}

	/**
	 * @param uuid
	 * @return
	 */
	public boolean saveTverApiUUID(String uuid) {
		return saveValue(PREFERENCE_KEY_TVER_API_UUID, uuid);
	}

	/**
	 * 未保存または空の場合は新しく生成して保存する
	 * @return
	 */
	public String getTverApiUUID() {
		// Reads with a null default, so a key that was never saved and a value that could not be
		// read both come back as null.
		String uuid = getStringValue(PREFERENCE_KEY_TVER_API_UUID);
		// Both null and an empty stored string count as missing here and are replaced.
		if (null == uuid || 0 == uuid.length()) {
			// Without a Context the save below returns false, so each call then hands back a
			// different random UUID.
			uuid = UUID.randomUUID().toString();
			saveTverApiUUID(uuid);
		}

		return uuid;
	}

	/**
	 * 固有ユーザーシークレットを保存<br>
	 *
	 * @return
	 */
	public boolean saveTverApiUserSecret(String secret) {
		return saveValue(PREFERENCE_KEY_TVER_API_USER_SECRET, secret);
	}

	/**
	 * 固有ユーザーシークレットを返す。<br>
	 * 未保存の場合は新しく生成して保存する<br>
	 *
	 * @return
	 */
	public String getTverApiUserSecret() {
		String secret = getStringValue(PREFERENCE_KEY_TVER_API_USER_SECRET);
		// Only null is treated as missing here, so an empty stored secret is returned unchanged,
		// unlike the UUID check above.
		if (null == secret) {
			secret = UUID.randomUUID().toString();
			saveTverApiUserSecret(secret);
		}

		return secret;
	}

	/**
	 * 広告IDを保存する<br>
	 *
	 * @param openId
	 * @return result
	 */
	public boolean saveAdvertisingId(String openId) {
		return saveValue(PREFERENCE_KEY_ADVERTISING_ID, openId);
	}


	/**
	 * 広告IDを取得する<br>
	 *
	 * @return 広告ID
	 */
	public String getAdvertisingId() {
		return getStringValue(PREFERENCE_KEY_ADVERTISING_ID);
	}


	/**
	 * 広告のロードのステータスを保存<br>
	 *
	 * @param isLoaded true:ロード済み/false:未ロード
	 */
	public boolean saveAdvertisingLoadStatus(boolean isLoaded) {
		return saveValue(PREFERENCE_KEY_ADVERTISING_LOAD_STATUS, isLoaded);
	}


	/**
	 * 広告のロードのステータスを取得<br>
	 * 初期値はfalse、未ロードの判断<br>
	 *
	 * @return true:ロード済み/false:未ロード
	 */
	public boolean getAdvertisingLoadStatus() {
		// Default false means "not loaded" until a value is saved.
		return getBooleanValue(PREFERENCE_KEY_ADVERTISING_LOAD_STATUS, false);
	}


	/**
	 * 広告が掲載期間中にあるかのステータスを保存<br>
	 *
	 * @param isCurrent true:期間中/false:非期間中
	 */
	public boolean saveAdvertisingCurrentPeriod(boolean isCurrent) {
		return saveValue(PREFERENCE_KEY_ADVERTISING_CURRENT_PERIOD, isCurrent);
	}


	/**
	 * 広告が掲載期間中にあるかのステータスを取得<br>
	 * 初期値はfalse、非期間中の判断<br>
	 *
	 * @return true:期間中/false:非期間中
	 */
	public boolean getAdvertisingCurrentPeriod() {
		return getBooleanValue(PREFERENCE_KEY_ADVERTISING_CURRENT_PERIOD, false);
	}


	/**
	 * お知らせの最終閲覧時刻を保存<br>
	 *
	 * @param last お知らせの最終閲覧時刻
	 */
	public boolean saveNoticeLastReadTime(long last) {
		return saveValue(PREFERENCE_KEY_NOTICE_LAST_READ_TIME, last);
	}


	/**
	 * お知らせの最終閲覧時刻を取得<br>
	 *
	 * @return お知らせの最終閲覧時刻 / 未取得時は0
	 */
	public long getNoticeLastReadTime() {
		// 0 stands for "never read" when nothing has been stored.
		return getLongValue(PREFERENCE_KEY_NOTICE_LAST_READ_TIME, 0);
	}


	/**
	 * 見逃し再生回数を保存<br>
	 *
	 * @param count 見逃し再生回数
	 */
	private boolean saveCatchupPlayCount(int count) {
		// Only the write runs under the lock; the read in getCatchupPlayCount does not take it.
		synchronized (CATCHUP_PLAY_COUNT_LOCK){
			return saveValue(PREFERENCE_KEY_CATCHUP_PLAY_COUNT, count);
		}
	}


	/**
	 * 見逃し再生回数を取得<br>
	 *
	 * @return 見逃し再生回数 / 未取得時は0
	 */
	private int getCatchupPlayCount() {
		return getIntValue(PREFERENCE_KEY_CATCHUP_PLAY_COUNT, 0);
	}


	/**
	 * ユーザーエリアを保存<br>
	 *
	 * @param userArea ユーザーエリア
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveUserArea(String userArea) {
		return saveValue(PREFERENCE_KEY_USER_AREA, userArea);
	}


	/**
	 * ユーザーエリアを取得<br>
	 *
	 * @return ユーザーエリア
	 */
	public String getUserArea() {
		// Returns null when no area has been saved.
		return getStringValue(PREFERENCE_KEY_USER_AREA, null);
	}

	/**
	 * カタログサジェスト最終更新日時を取得<br>
	 *
	 * @return カタログサジェスト最終更新日時<br>
	 * 未取得時は0
	 */
	public long getSearchSuggestsLastUpdateTime() {
		return getLongValue(PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME, 0);
	}

	/**
	 * カタログサジェスト最終更新日時を保存<br>
	 *
	 * @param lastUpdateTime カタログサジェスト最終更新日時
	 * @return
	 */
	public boolean saveSearchSuggestsLastUpdateTime(long lastUpdateTime) {
		return saveValue(PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME, lastUpdateTime);
	}



	/**
	 * 一番始めのアプリ起動かどうかを保存<br>
	 *
	 * @param isFirstLaunch 一番始めのアプリ起動かどうか 一番始め：true,二回目以降：false
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveIsFirstLaunch(boolean isFirstLaunch) {
		return saveValue(PREFERENCE_KEY_IS_FIRST_LAUNCH, isFirstLaunch);
	}


	/**
	 * 一番始めのアプリ起動かどうか取得<br>
	 *
	 * @return 一番始めのアプリ起動かどうか
	 */
	public boolean getIsFirstLaunch() {
		// Defaults to true, so before any save, or without a Context, this reports a first launch.
		return getBooleanValue(PREFERENCE_KEY_IS_FIRST_LAUNCH, true);
	}

	/**
	 * リダイレクトの発生 or not<br>
	 *
	 * @param isRedirect リダイレクト発生: true, そうでない場合は false
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveIsRedirect(boolean isRedirect) {
		return saveValue(PREFERENCE_KEY_IS_REDIRECT, isRedirect);
	}


	/**
	 * リダイレクトの発生 or not 取得<br>
	 *
	 * @return リダイレクトの発生 or not
	 */
	public boolean getIsIsRedirect() {
		return getBooleanValue(PREFERENCE_KEY_IS_REDIRECT, false);
	}

	/**
	 * DMP向けのリダイレクトの最終実行時間を保存<br>
	 *
	 * @param last DMP向けのリダイレクトの最終実行時間
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveDmpLastRedirectTime(long last) {
		return saveValue(PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME, last);
	}


	/**
	 * DMP向けのリダイレクトの最終実行時間を取得<br>
	 *
	 * @return DMP向けのリダイレクトの最終実行時間 / 未取得時は0
	 */
	public long getDmpLastRedirectTime() {
		return getLongValue(PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME, 0);
	}

	/**
	 * 広告の最終表示時間を保存<br>
	 *
	 * @param last 広告の最終表示時間
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveAdvertisingLastDisplayedTime(long last) {
		return saveValue(PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME, last);
	}


	/**
	 * 広告の最終表示時間を取得<br>
	 *
	 * @return 広告の最終表示時間 / 未取得時は0
	 */
	public long getAdvertisingLastDisplayedTime() {
		return getLongValue(PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME, 0);
	}

	/**
	 * 新機能チュートリアルを最後に表示したバージョンを保存<br>
	 *
	 * @param version
	 * @return
	 */
	public boolean saveNewFeatureTutorialLastDisplayedVersion(int version) {
		return saveValue(PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION, version);
	}


	/**
	 * 新機能チュートリアルを最後に表示したバージョンを取得<br>
	 *
	 * @return バージョン / 未保存時は0
	 */
	public int getNewFeatureTutorialLastDisplayedVersion() {
		// Uses the one-argument overload, which falls back to 0.
		return getIntValue(PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION);
	}

	/**
	 * お問い合わせ情報 選択されたトピック<br>
	 *
	 * @param id
	 * @return
	 */
	public boolean saveSelectedTopicOfContact(String id) {
		return saveValue(PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT, id);
	}

	/**
	 *
	 * @return id 選択されたトピック
	 */
	public String getSelectedTopicOfContact() {
		return getStringValue(PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT);
	}

	/**
	 * お問い合わせ情報 選択された局名など<br>
	 *
	 * @param tvName
	 * @return
	 */
	public boolean saveTVNameOfContact(String tvName) {
		return saveValue(PREFERENCE_KEY_TVNAME_OF_CONTACT, tvName);
	}

	/**
	 *
	 * @return tvName 選択された局名
	 */
	public String getTVNameOfContact(){
		return getStringValue(PREFERENCE_KEY_TVNAME_OF_CONTACT);
	}

	/**
	 * お問い合わせ情報 選択された内容<br>
	 *
	 * @param content
	 * @return
	 */
	public boolean saveContentOfContact(String content){
		return saveValue(PREFERENCE_KEY_CONTENT_OF_CONTACT, content);
	}

	/**
	 *
	 * @return content 選択された内容
	 */
	public String getContentOfContact(){
		return getStringValue(PREFERENCE_KEY_CONTENT_OF_CONTACT);
	}

	/**
	 * お問い合わせ情報 選択されたデバイス名<br>
	 *
	 * @param deviceName
	 * @return
	 */
	public boolean saveDeviceNameOfContact(String deviceName){
		return saveValue(PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT, deviceName);
	}

	/**
	 *
	 * @return deviceName 選択されたデバイス名
	 */
	public String getDeviceNameOfContact(){
		return getStringValue(PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT);
	}


	/**
	 * TVERConfigの最終設定取得時間を取得<br>
	 *
	 * @return TVERConfigの最終設定取得時間 / 未取得時は0
	 */
	public long getTverConfigLastUpdatedTime() {
		return getLongValue(PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME, 0);
	}

	/**
	 * TVERConfigの最終設定取得時間を保存<br>
	 *
	 * @param last TVERConfigの最終設定取得時間
	 * @return result boolean true ＝保存成功
	 */
	public boolean saveTverConfigLastUpdatedTime(long last) {
		return saveValue(PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME, last);
	}
	/**
	 * 番組選択マーカー
	 * @param serviceId
	 * @return
	 */
	public boolean saveProgramSelectedMarker(String serviceId){
		// Stores true under the prefix plus the service id; "abc" becomes
		// "selected_marker_key_prefix/abc", and a null id becomes ".../null" through string
		// concatenation.
		return saveValue(getProgramSelectedMarkerKey(serviceId), true);
	}

	/**
	 * @param serviceId
	 * @return
	 */
	public boolean removeProgramSelectedMarker(String serviceId){
		// Removing the key, rather than saving false, makes the getter fall back to its default of
		// false.
		return remove(getProgramSelectedMarkerKey(serviceId));
	}

	/**
	 * @param serviceId
	 * @return
	 */
	public boolean getProgramSelectedMarker(String serviceId){
		// Gives false for any service whose marker was never saved or has been removed.
		return getBooleanValue(getProgramSelectedMarkerKey(serviceId), false);
	}

	/**
	 * @param serviceId
	 * @return
	 */
	private String getProgramSelectedMarkerKey(String serviceId){
		return PREFERENCE_KEY_PROGRAM_SELECTED_MARKER_KEY_PREFIX + serviceId;
	}

	/**
	 * 番組表を初めて表示するかどうか<br>
	 * <br>
	 * 初回はtrueを返し、すぐにfalseを保存する<br>
	 */
	public boolean isFirstShowTvProgram() {
		// Missing means first, so the first call sees the default true.
		boolean isFirstShowProgram = getBooleanValue(PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM, true);
		// Saving false right away makes every later call return false; without a Context the save
		// fails and this keeps returning true.
		if (isFirstShowProgram) {
			// すぐに保存
			saveValue(PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM, false);
		}
		return isFirstShowProgram;
	}

	public boolean saveIsShownStoreRateDialog(boolean isShown) {
		return saveValue(PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG, isShown);
	}

	private boolean getIsShownStoreRateDialog() {
		// Reads false until saveIsShownStoreRateDialog(true) has been called.
		return getBooleanValue(PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG, false);
	}

	/**
	 * Every call counts one play, so it should be called exactly once per play. The count is read,
	 * increased and written back.
	 */
	public boolean isNeedShowStoreRateDialog() {
		int playCount = getCatchupPlayCount();
		playCount = playCount + 1;
		// Saved before the check, so the count is kept even when the answer is false.
		saveCatchupPlayCount(playCount);

		// Example: a stored 3 becomes 4, which is below 5, so the result is false. A stored 4
		// becomes 5 and returns true if the dialog was never shown. If it has been shown, the
		// count keeps growing and never resets.
		if (playCount >= CATCHUP_PLAY_COUNT_BORDER && !getIsShownStoreRateDialog()) {
			//表示する場合は見逃しカウントをクリアする
			saveCatchupPlayCount(0);

			// The counter was reset to 0 just above, so another five plays are needed before this
			// can return true again.
			return true;
		}else{
			return false;
		}
	}

	/**
	 * ページ毎のガイド再生済み判定を保存する。
	 * @param pageId
	 * @return
	 */
	public boolean saveWatchedPageGuidePopup(String pageId){
		// Marks the page as done under prefix plus page id; checkPageGuidePopupWatched builds the
		// same key.
		return saveValue(PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX + pageId, true);
	}

	/**
	 * ページ固有のガイド再生済判定を取得する。
	 * @param pageId
	 * @return
	 */
	public boolean checkPageGuidePopupWatched(String pageId){
		// False until saveWatchedPageGuidePopup has been called for this exact page id.
		return getBooleanValue(PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX + pageId, false);
	}

	public boolean saveSimulLandingPopupId(String popupId){
		return saveValue(PREFERENCE_KEY_SIMUL_POPUP_ID, popupId);
	}

	public String getSimulLandingPopupId(){
		// Returns "" rather than null when no id has been stored.
		return getStringValue(PREFERENCE_KEY_SIMUL_POPUP_ID, "");
	}

	public boolean savePinchLevel(int level){ return saveValue(PREFERENCE_KEY_PINCH_LEVEL, level); }

	public int getPinchLevel(){
		// Defaults to level 2 when nothing has been saved.
		return getIntValue(PREFERENCE_KEY_PINCH_LEVEL, 2);
	}

	/**
	 * キーワード検索履歴に新しいキーワードを保存する
	 * @param keyword 保存するキーワード
	 * @return 保存結果
	 */
	public boolean addKeywordSearchHistory(String keyword) {
		// A null keyword is rejected without touching the stored history.
		if (keyword == null) {
			return false;
		}

		//区切り文字と区別するためカンマをエスケープする
		keyword = keyword.replace(",", "\\,");

		// Entries come back from getKeywordSearchHistories already unescaped, so they are escaped
		// again to compare equal to the escaped new keyword and to store in the same form.
		Deque<String> keywords = new ArrayDeque<>();
		for (String saved : getKeywordSearchHistories()) {
			keywords.addLast(saved.replace(",", "\\,"));
		}

		//同じキーワードがリストにあった場合、今回のキーワードを一番目にするためリストから消す
		if (keywords.contains(keyword)) {
			// Removes the first matching occurrence, so a repeated search moves to the front
			// instead of appearing twice.
			keywords.remove(keyword);
		}

		// Example: with 10 entries and a new keyword, the oldest is dropped and the new one added,
		// leaving 10. If a duplicate was removed first, there are 9 entries, nothing is dropped,
		// and the count goes back to 10.
		if (keywords.size() >= LIMIT_OF_KEYWORD_SEARCH_HISTORIES) {
			keywords.removeLast();
		}
		// The newest keyword goes first, so the list is kept in newest-first order.
		keywords.addFirst(keyword);

		// The deque is passed newest first to StringJoiner.join with the separator " ," (space and
		// comma). This is the same separator getKeywordSearchHistories splits on.
		return saveValue(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES, StringJoiner.join(" ,", new ArrayList<String>(keywords)));
	}

	/**
	 * キーワード検索履歴を削除
	 * @return 削除結果
	 */
	public boolean clearKeywordSearchHistories() {
		// Removes the whole history at once; the getter then returns an empty list.
		return remove(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES);
	}

	/**
	 * キーワード検索履歴を取得する
	 * @return Stringのリスト
	 */
	public List<String> getKeywordSearchHistories() {
		String keywordsStr = getStringValue(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES, null);

		if (keywordsStr == null) {
			// Returns a new, empty and modifiable list when no history is stored.
			return new ArrayList<String>();
		}

		// An escaped comma is stored as a backslash and a comma, which never matches the
		// space-and-comma separator. For example, "x\,y ,z" splits into "x\,y" and "z".
		List<String> keywords = Arrays.asList(keywordsStr.split(" ,"));

		for (int i = 0; i < keywords.size(); i++) {
			// Turns escaped commas back into plain ones, so the example above gives "x,y" and "z".
			keywords.set(i, keywords.get(i).replace("\\,", ","));
		}

		// The list from Arrays.asList has a fixed size: set works, but add or remove on it throw
		// UnsupportedOperationException.
		return keywords;
	}

	/**
	 * push通知ON OFF設定 ON：true, OFF：false
	 * @param isOn
	 * @return
	 */
	public boolean savePushNotificationEnabled(boolean isOn) {
		return saveValue(PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED, isOn);
	}

	/**
	 * push通知ON OFF設定を取得する
	 * ON：true, OFF：false
	 * @return
	 */
	public boolean isPushNotificationEnabled() {
		return getBooleanValue(PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED, true);
	}

	public boolean saveReceivedIntentData(String data){
		return saveValue(PREFERENCE_KEY_RECEIVED_INTENT_DATA, data);
	}

	public String getReceivedIntentData(){
		// Returns null when no intent data has been saved.
		return getStringValue(PREFERENCE_KEY_RECEIVED_INTENT_DATA, null);
	}

	/**
	 * アンケートを開いたことがあるかどうか
	 * 開いたことがある＝true、開いたことがない＝falseを返すとともに、次呼んだ時にtrueを返すよう保存します。
	 */
	public boolean questionnaireHasOpened() {
		// Returns the stored value from before this call; the default false means "not opened
		// yet".
		boolean questionnaireHasOpened = getBooleanValue(PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED, false);
		// Writes true on every call, so only the first call returns false, and every later one
		// returns true.
		saveValue(PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED, true);
		return questionnaireHasOpened;
	}

	/**
	 * アンケート回答の際の生年月日
	 */
	public String getQuestionnaireBirth() {
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_BIRTH, null);
	}
	public boolean saveQuestionnaireBirth(String birth) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_BIRTH, birth);
	}

	/**
	 * アンケート回答の際の郵便番号
	 */
	public String getQuestionnairePostCode() {
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_POST_CODE, null);
	}
	public boolean saveQuestionnairePostCode(String postCode) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_POST_CODE, postCode);
	}

	/**
	 * アンケート回答の際の都道府県コード
	 */
	public String getQuestionnairePrefCode() {
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_PREF_CODE, null);
	}
	public boolean saveQuestionnairePrefCode(String prefCode) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_PREF_CODE, prefCode);
	}

	/**
	 *  アンケート回答の際の都市コード
	 */
	public String getQuestionnaireCityCode() {
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_CITY_CODE, null);
	}
	public boolean saveQuestionnaireCityCode(String cityCode) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_CITY_CODE, cityCode);
	}

	/**
	 * アンケート回答の際の性別
	 */
	public Integer getQuestionnaireGenderCode() {
		// -1 is used as the "not stored" marker.
		int genderCode = getIntValue(PREFERENCE_KEY_QUESTIONNAIRE_GENDER_CODE, -1);
		// A stored value is boxed and returned; the -1 marker becomes null.
		return genderCode != -1 ? genderCode : null;
	}
	public boolean saveQuestionnaireGenderCode(Integer genderCode) {
		// Null is saved as 0, so the getter then returns 0 rather than null.
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_GENDER_CODE, genderCode != null ? genderCode : 0);
	}

	public boolean saveQuestionnaireIuid(String iuid) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_IUID, iuid);
	}
	public String getQuestionnaireIuid() {
		// Defaults to "" rather than null, as does the update date below.
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_IUID, "");
	}

	public boolean saveQuestionnaireUpdateDate(String updateDate) {
		return saveValue(PREFERENCE_KEY_QUESTIONNAIRE_UPDATE_DATE, updateDate);
	}
	public String getQuestionnaireUpdateDate() {
		return getStringValue(PREFERENCE_KEY_QUESTIONNAIRE_UPDATE_DATE, "");
	}
	// 検索条件の保存
	public boolean saveSearchServiceCondition(String condition) {
		return saveValue(SEARCH_SERVICE_CONDITION, condition);
	}
	public String  getSearchServiceCondition() {
		// Each search condition getter returns "" when nothing has been saved.
		return getStringValue(SEARCH_SERVICE_CONDITION, "");
	}
	public boolean saveSearchGenreCondition(String condition) {
		return saveValue(SEARCH_GENRE_CONDITION, condition);
	}
	public String  getSearchGenreCondition() {
		return getStringValue(SEARCH_GENRE_CONDITION, "");
	}
	public boolean saveSearchDateCondition(String condition) {
		return saveValue(SEARCH_DATE_CONDITION, condition);
	}
	public String  getSearchDateCondition() {
		return getStringValue(SEARCH_DATE_CONDITION, "");
	}

	public boolean saveReproLocalUserControlGroupSet(boolean isSet) {
		// Pairs with isReproLocalUserControlGroupSet, which reads false until this has been saved.
		return saveValue(REPRO_IS_LOCAL_USER_CONTROL_GROUP_SET, isSet);
	}

	public boolean saveReproLocalUserControlGroup(int group) {
		return saveValue(REPRO_LOCAL_USER_CONTROL_GROUP, group);
	}

	public boolean saveReproTextSearchExp(String exp) {
		return saveValue(REPRO_TEXT_SEARCH_EXP, exp);
	}

	public boolean saveReproHomeContentTouchExp(String exp) {
		return saveValue(REPRO_HOME_CONTENT_TOUCH_EXP, exp);
	}

	public boolean saveReproHomeCategoryChangeExp(String exp) {
		return saveValue(REPRO_HOME_CATEGORY_CHANGE_EXP, exp);
	}

	public boolean saveReproRefinedSearchExp(String exp) {
		return saveValue(REPRO_REFINED_SEARCH_EXP, exp);
	}

	public boolean saveReproProgramMylistSaveExp(String exp) {
		return saveValue(REPRO_PROGRAM_MYLIST_SAVE_EXP, exp);
	}

	public boolean saveReproProgramMylistSavedCount(int count) {
		return saveValue(REPRO_PROGRAM_MYLIST_SAVED_COUNT, count);
	}

	public boolean saveReproTalentMylistSaveExp(String exp) {
		return saveValue(REPRO_TALENT_MYLIST_SAVE_EXP, exp);
	}

	public boolean saveReproMylistPageUsedExp(String exp) {
		return saveValue(REPRO_MYLIST_PAGE_USED_EXP, exp);
	}

	public boolean saveReproLastWatchedProgramGenre(String genreName) {
		return saveValue(REPRO_LAST_WATCHED_PROGRAM_GENRE, genreName);
	}

	public boolean saveReproNumberOfProgramsWatching(int count) {
		return saveValue(REPRO_NUMBER_OF_PROGRAMS_WATCHING, count);
	}

	public boolean saveReproProgramGuideArea(String areaName) {
		return saveValue(REPRO_PROGRAM_GUIDE_AREA, areaName);
	}

	public boolean isReproLocalUserControlGroupSet() {
		return getBooleanValue(REPRO_IS_LOCAL_USER_CONTROL_GROUP_SET, false);
	}

	public int getReproLocalUserControlGroup() {
		// Defaults to 0 when no group has been saved.
		return getIntValue(REPRO_LOCAL_USER_CONTROL_GROUP, 0);
	}

	public String getReproTextSearchExp() {
		// Every string getter in this group uses this same fixed non-empty default, except the
		// last-watched genre and the program guide area, which default to "".
		return getStringValue(REPRO_TEXT_SEARCH_EXP, "\u7121\u3057");
	}

	public String getReproHomeContentTouchExp() {
		return getStringValue(REPRO_HOME_CONTENT_TOUCH_EXP, "\u7121\u3057");
	}

	public String getReproHomeCategoryChangeExp() {
		return getStringValue(REPRO_HOME_CATEGORY_CHANGE_EXP, "\u7121\u3057");
	}

	public String getReproRefinedSearchExp() {
		return getStringValue(REPRO_REFINED_SEARCH_EXP, "\u7121\u3057");
	}

	public String getReproProgramMylistSaveExp() {
		return getStringValue(REPRO_PROGRAM_MYLIST_SAVE_EXP, "\u7121\u3057");
	}

	public int getReproProgramMylistSavedCount() {
		// Like the other int getters in this group, this returns 0 when nothing has been saved.
		return getIntValue(REPRO_PROGRAM_MYLIST_SAVED_COUNT, 0);
	}

	public String getReproTalentMylistSaveExp() {
		return getStringValue(REPRO_TALENT_MYLIST_SAVE_EXP, "\u7121\u3057");
	}

	public String getReproMylistPageUsedExp() {
		return getStringValue(REPRO_MYLIST_PAGE_USED_EXP, "\u7121\u3057");
	}
	public String getReproLastWatchedProgramGenre() {
		return getStringValue(REPRO_LAST_WATCHED_PROGRAM_GENRE, "");
	}

	public int getReproNumberOfProgramsWatching() {
		return getIntValue(REPRO_NUMBER_OF_PROGRAMS_WATCHING, 0);
	}

	public String getReproProgramGuideArea() {
		return getStringValue(REPRO_PROGRAM_GUIDE_AREA, "");
	}
}
