/*
 * Wraps one key-value store, the instance built on FILE_NAME, behind typed getters and setters for
 * the startup flow, consent flags, playback choices, ad IDs and home screen data, using
 * LocalStorageManager's saveValue, get*Value and remove. Every entry is addressed by a Key
 * constant's keyName, and most getters supply their own default when the entry is missing. Callers
 * get the shared instance from getInstance, which binds the application context on each call, and
 * migration deletes keys that are no longer read. The ad ID getters write a freshly generated
 * random ID the first time they find none stored. The affinity methods pair their data with a
 * timestamp in seconds, which hadUpdatedAffinity compares by calendar day.
 */
package jp.miveza.hamiand1.tver.domainModel.preferences

import android.icu.util.Calendar
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.preferences.LocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiAffinityEntity
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import timber.log.Timber

/**
 * Marks the class deprecated and names CommonSettingLocalStorageManager in the core common
 * preferences package as its replacement, so each use draws a compiler warning.
 */
@Deprecated(
    message = "モジュール切り出し時移管すること",
    replaceWith = ReplaceWith(
        "CommonSettingLocalStorageManager",
        "jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager"
    )
)
/**
 * The constructor is public, so code can build instances on other names such as
 * OLD_TVER_FILE_NAME, while getInstance always hands out the single instance built on FILE_NAME.
 */
class SettingLocalStorageManager(fileName: String) : LocalStorageManager(fileName) {

    companion object {
        private const val FILE_NAME = "tver.local.setting"
        const val OLD_TVER_FILE_NAME = "tver.status"
        /**
         * Built once when the companion object is initialised, before any application context is
         * known; getInstance supplies the context later.
         */
        private val instance = SettingLocalStorageManager(FILE_NAME)
        fun getInstance(): SettingLocalStorageManager {
            // The context is set again on every call rather than once, so getInstance must not be
            // called before TVerApplication.sInstance holds the application object, since that
            // value is what gets passed to the storage layer.
            instance.setApplicationContext(TVerApplication.sInstance)
            return instance
        }

        const val INIT = -1
        const val OLD = 0
        const val NEW = 1

        /**
         * Used by selectedShortcutsIDs: a stored "3,1,7" is split into [3, 1, 7]. An empty string
         * is mapped straight to an empty list, because splitting "" would yield one empty element
         * that toInt cannot parse, and any non-integer element makes toInt throw.
         */
        private const val LIST_ITEM_SEPARATOR = ","

        // ダークモード設定項目
        const val DARK_MODE_YES = 1
        const val DARK_MODE_NO = 0
        /**
         * putDarkMode accepts any Int without checking that it is one of these three values.
         */
        const val DARK_MODE_DEFAULT = 2

        /**
         * Source retention drops the annotation at compile time, so reflection cannot see it at
         * run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class FeatureHomeFlag
    }

    // -----------------------------------------------------------------------------------
    // 項目変更時に利用すること
    // -----------------------------------------------------------------------------------

    fun migration(){
        // Each step only removes keys, and the three sets of keys do not overlap, so the order of
        // these calls does not change the resulting stored state. The 5.16.0 keys are still
        // written by putIsShowEntranceAd and the two methods after it, so those values do not
        // survive the next call to migration.
        migrationAfter_5_7_0()
        migrationAfter_5_16_0()
        migrationAfter_6_11_0()
    }

    /**
     * 5.7.0 で変更になった各種フラグ・日時管理
     */
    private fun migrationAfter_5_7_0(){
        remove(Key.PREFERENCE_KEY_MY_PAGE_LAST_VIEWED_TIME.keyName)

        // お気に入り「初めてのアクセスか」と「既に見たものは除外するか否か」フラグ
        remove(Key.IS_FIRST_TIME_ACCESS_FAVORITE.keyName)
        remove(Key.FAVORITE_IS_EXCLUDED_WATCHED.keyName)
    }

    /**
     * 5.16.0 にて
     *
     * - Self DSP に関する以下フラグ・日時管理を削除
     *   - 入口広告ユーザーがLAT許可状態か否かをチェックする処理を行ったか
     *   - 上記のチェックを行った時刻
     *   - 入口広告の表示判定結果 (Boolean)
     */
    private fun migrationAfter_5_16_0(){
        remove(Key.IS_CHECK_SHOW_ENTRANCE_AD.keyName)
        remove(Key.DATE_IS_CHECK_SHOW_ENTRANCE_AD.keyName)
        remove(Key.IS_SHOW_ENTRANCE_AD.keyName)
    }

    /**
     * 6.11.0 にて
     *
     * - ホーム画面6 遷移フラグを削除
     */
    private fun migrationAfter_6_11_0() {
        remove(Key.V6_HOME_FEATURE_FLAG.keyName)
    }

    // 開始フロー状態
    fun putStartUpFlowState(state: String): Boolean {
        Timber.d("[シーケンス 起動] チュートリアルフラグ更新 state=$state")

        Timber.d("putStartUpFlowState $state")
        // The string is saved as given, with no check against State, so whatever a caller passes
        // is what getStartUpFlowState later returns.
        return saveValue(Key.StartUpFlowState.keyName, state)
    }

    fun getStartUpFlowState(): String? {
        // Falls back to State.Start.state, "START", when no state has been saved.
        return getStringValue(Key.StartUpFlowState.keyName, State.Start.state)
    }

    // フロー完了フラグ
    fun putFinishFlow(isFinished: Boolean): Boolean {
        Timber.d("putFinishFlow $isFinished")

        return saveValue(Key.FinishedFlow.keyName, isFinished)
    }

    fun getFinishedFlow(): Boolean {
        return getBooleanValue(Key.FinishedFlow.keyName, false)
    }

    // 初回フラグ
    fun putFirstFlow(isChecked: Boolean): Boolean {
        Timber.d("putFirstFlow=$isChecked")

        return saveValue(Key.FirstFlow.keyName, isChecked)
    }

    fun getFirstFlow(): Boolean {
        // Defaults to true, so the flag reads as set until putFirstFlow(false) is stored.
        return getBooleanValue(Key.FirstFlow.keyName, true)
    }

    /**
     * IDs of the home shortcuts the user chose, in the chosen order; null while nothing has been
     * saved, empty when every shortcut was left out.
     */
    val selectedShortcutsIDs: List<Int>?
        get() = getStringValue(Key.HOME_SHORTCUT_SELECTED_IDS.keyName)
            ?.let { ids -> if (ids.isEmpty()) emptyList() else ids.split(LIST_ITEM_SEPARATOR).map { it.toInt() } }

    /**
     * Update time of the shortcuts when the user last looked at them; -1 when never checked.
     */
    fun getShortcutLastCheckedUpdatedAt(): Long {
        return getLongValue(Key.HOME_SHORTCUT_LAST_CHECKED_TIME.keyName, -1L)
    }

    fun putShortcutLastCheckedUpdatedAt(updatedAt: Long): Boolean {
        return saveValue(Key.HOME_SHORTCUT_LAST_CHECKED_TIME.keyName, updatedAt)
    }

    // 初回起動時刻
    fun putFirstLaunchTime(firstLaunchTime: Long): Boolean {
        return saveValue(Key.FIRST_LAUNCH_TIME.keyName, firstLaunchTime)
    }

    fun getFirstLaunchTime(): Long {
        // Returns 0 when no launch time was saved, and callers cannot tell that apart from a
        // stored 0.
        return getLongValue(Key.FIRST_LAUNCH_TIME.keyName, 0L)
    }

    // 初回起動時のアプリバージョン
    fun putFirstLaunchVersion(version: String): Boolean {
        return saveValue(Key.FIRST_LAUNCH_VERSION.keyName, version)
    }

    fun getFirstLaunchVersion(): String? {
        return getStringValue(Key.FIRST_LAUNCH_VERSION.keyName, null)
    }

    // 新規ユーザーか否か
    fun putNewlyUser(isChecked: Boolean): Boolean {
        Timber.d("putNewlyUser=$isChecked")

        return saveValue(Key.NewlyUser.keyName, isChecked)
    }

    fun getNewlyUser(): Boolean {
        // Like getFirstFlow, this reads true until false has been saved.
        return getBooleanValue(Key.NewlyUser.keyName, true)
    }

    // PP/OSSバージョン情報
    fun putAgreementVersion(version: String): Boolean {
        return saveValue(Key.AgreementVersion.keyName, version)
    }

    fun getAgreementVersion(): String? {
        return getStringValue(Key.AgreementVersion.keyName, null)
    }

    // PRODID
    fun putPlatformUid(platformUid: String?): Boolean {
        return saveValue(Key.PLATFORM_UID.keyName, platformUid)
    }

    fun getPlatformUid(): String? {
        return getStringValue(Key.PLATFORM_UID.keyName)
    }

    fun putChangedPlatformUidFlg(isChanged: Boolean): Boolean {
        return saveValue(Key.IS_CHANGED_PLATFORM_UID.keyName, isChanged)
    }

    fun getChangedPlatformUidFlg(): Boolean {
        return getBooleanValue(Key.IS_CHANGED_PLATFORM_UID.keyName, false)
    }

    /**
     * Deletes the entry instead of writing false; getChangedPlatformUidFlg then reads its false
     * default, the same result as after putChangedPlatformUidFlg(false).
     */
    fun removedChangePlatformUid(): Boolean {
        return remove(Key.IS_CHANGED_PLATFORM_UID.keyName)
    }

    // TVER API アクセストークン
    fun putTverApiAccessToken(token: String?): Boolean {
        return saveValue(Key.PREFERENCE_KEY_TVER_API_ACCESS_TOKEN.keyName, token)
    }

    fun getTverApiAccessToken(): String? {
        return getStringValue(Key.PREFERENCE_KEY_TVER_API_ACCESS_TOKEN.keyName)
    }

    // TVER API UUID
    fun putTverApiUUID(uuid: String): Boolean {
        return saveValue(Key.PREFERENCE_KEY_TVER_API_UUID.keyName, uuid)
    }

    fun getTverApiUUID(): String {
        // orEmpty makes the result non-null even if the lookup returns null, so callers get ""
        // when no UUID has been saved.
        return getStringValue(Key.PREFERENCE_KEY_TVER_API_UUID.keyName, "").orEmpty()
    }

    // チュートリアルスキップ用興味タグID
    fun putTutorialInterestId(tutorialInterestId: String?): Boolean {
        return saveValue(Key.TUTORIAL_INTEREST_ID.keyName, tutorialInterestId)
    }

    fun getTutorialInterestId(): String? {
        // Defaults to "" when nothing is stored, although the declared return type stays nullable.
        return getStringValue(Key.TUTORIAL_INTEREST_ID.keyName, "")
    }

    fun saveLastWatchedLiveChannel(channelId: String?): Boolean {
        return saveValue(Key.PREFERENCE_KEY_LAST_WATCHED_LIVE_CHANNEL.keyName, channelId)
    }

    fun getLastWatchedLiveChannel(): String? {
        return getStringValue(Key.PREFERENCE_KEY_LAST_WATCHED_LIVE_CHANNEL.keyName, null)
    }

    fun putLiveSelectedIsShowSubtitle(isShow: Boolean): Boolean {
        return saveValue(Key.LIVE_IS_SHOW_SUBTITLE.keyName, isShow)
    }

    fun getLiveSelectedIsShowSubtitle(): Boolean {
        return getBooleanValue(Key.LIVE_IS_SHOW_SUBTITLE.keyName, false)
    }

    fun saveMyPageBadgeLastViewedTime(lastViewedTime: Long): Boolean {
        return saveValue(Key.PREFERENCE_KEY_MY_PAGE_BADGE_LAST_VIEWED_TIME.keyName, lastViewedTime)
    }

    fun getMyPageBadgeLastViewedTime(): Long {
        // Returns 0 when no time has been saved; getMyPageFavoriteLastViewedTime below uses the
        // same default.
        return getLongValue(Key.PREFERENCE_KEY_MY_PAGE_BADGE_LAST_VIEWED_TIME.keyName, 0L)
    }

    fun saveMyPageFavoriteLastViewedTime(lastViewedTime: Long): Boolean {
        return saveValue(Key.PREFERENCE_KEY_MY_PAGE_FAVORITE_LAST_VIEWED_TIME.keyName, lastViewedTime)
    }

    fun getMyPageFavoriteLastViewedTime(): Long {
        return getLongValue(Key.PREFERENCE_KEY_MY_PAGE_FAVORITE_LAST_VIEWED_TIME.keyName, 0L)
    }

    /**
     * Builds a 32-character ID, since 0..31 runs 32 times. Each character is drawn from the 62
     * letters and digits by indices.random(), which uses Kotlin's default Random.
     */
    private fun generatePpid(): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        var result = ""
        for (i in 0..31) {
            result += chars[chars.indices.random()]
        }
        return result
    }

    /**
     * Creates the per-key ID lazily: a stored non-blank value is returned unchanged, and a
     * missing, empty or whitespace-only value is replaced by a new generatePpid value that is
     * saved and then returned.
     */
    private fun getPpid(key: String): String {
        // 保存済みPPIDがあれば返す
        val ppid = getStringValue(key, null)
        if (!ppid.isNullOrBlank()) {
            return ppid
        }

        // 保存済みでなければ新規生成
        val newPpid = generatePpid()
        // The Boolean from saveValue is not checked, so the new ID is returned whether or not it
        // was stored; if it was not stored, the next read generates a different ID.
        saveValue(key, newPpid)

        return newPpid
    }

    /**
     * Reading any of these four properties can write to storage: the first read for a key creates
     * and saves that key's ID, and later reads return the same string. Each property uses its own
     * key, so each gets its own ID.
     */
    val ntvPpid: String
        get() = getPpid(Key.LIVE_NTV_PPID.keyName)

    val tbsPpid: String
        get() = getPpid(Key.LIVE_TBS_PPID.keyName)

    val txPpid: String
        get() = getPpid(Key.LIVE_TX_PPID.keyName)

    val exPpid: String
        get() = getPpid(Key.LIVE_EX_PPID.keyName)

    /**
     * Uses the same alphabet as generatePpid, laid out as 8-4-4-4-12 groups joined by hyphens: 32
     * random characters plus 4 hyphens makes 36 in all, following the pattern
     * xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx. Unlike a standard UUID, the characters are not limited
     * to hex digits.
     */
    private fun generatePpidWithHyphens(): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        var result = ""
        for (i in 0..7) {
            result += chars[chars.indices.random()]
        }
        result += "-"
        for (i in 0..3) {
            result += chars[chars.indices.random()]
        }
        result += "-"
        for (i in 0..3) {
            result += chars[chars.indices.random()]
        }
        result += "-"
        for (i in 0..3) {
            result += chars[chars.indices.random()]
        }
        result += "-"
        for (i in 0..11) {
            result += chars[chars.indices.random()]
        }
        return result
    }

    /**
     * Follows the same create-on-first-read rule as getPpid, written out inline because this ID
     * uses the hyphenated format; the value is kept under LIVE_CX_PPID.
     */
    fun getCxPpid(): String {
        // 保存済みTP-uidがあれば返す
        var tpUid = getStringValue(Key.LIVE_CX_PPID.keyName, null)
        if (tpUid.isNullOrBlank()) {
            // 保存済みでなければ新規生成
            val newTpUid = generatePpidWithHyphens()
            saveValue(Key.LIVE_CX_PPID.keyName, newTpUid)
            tpUid = newTpUid
        }

        return tpUid
    }

    /**
     * Identical to getCxPpid except for the key, so the two IDs are generated and stored
     * independently.
     */
    fun getMbsPpid(): String {
        // 保存済みTP-uidがあれば返す
        var tpUid = getStringValue(Key.LIVE_MBS_PPID.keyName, null)
        if (tpUid.isNullOrBlank()) {
            // 保存済みでなければ新規生成
            val newTpUid = generatePpidWithHyphens()
            saveValue(Key.LIVE_MBS_PPID.keyName, newTpUid)
            tpUid = newTpUid
        }

        return tpUid
    }

    // 最後に閲覧したお知らせ
    fun putAlreadyNotificationReadTime (alreadyReadTime: Long): Boolean {
        return saveValue(Key.ALREADY_NOTIFICATION_READ_TIME.keyName, alreadyReadTime)
    }

    fun getAlreadyNotificationReadTime (): Long {
        return getLongValue(Key.ALREADY_NOTIFICATION_READ_TIME.keyName, 0L)
    }

    // ポップアップ 前回覧したポップアップID
    fun savePopupId (popupId: Int): Boolean {
        return saveValue(Key.PREVIOUS_POPUP_ID.keyName, popupId)
    }

    /**
     * No default is passed here, so a missing ID yields whatever default LocalStorageManager's
     * getIntValue uses.
     */
    fun getPreviousPopupId (): Int {
        return getIntValue(Key.PREVIOUS_POPUP_ID.keyName)
    }

    // 入口広告: 広告のリンクを開いたか
    fun putIsShowEntranceAd(isShow: Boolean): Boolean {
        // This key and the next two are deleted by migrationAfter_5_16_0, so values written here
        // last only until migration runs again.
        return saveValue(Key.IS_SHOW_ENTRANCE_AD.keyName, isShow)
    }

    // 入口広告: 「今日中は表示しない」のチェック状態
    fun putIsCheckShowEntranceAd(isCheck: Boolean): Boolean {
        return saveValue(Key.IS_CHECK_SHOW_ENTRANCE_AD.keyName, isCheck)
    }

    // 入口広告: 上記のチェックを行った日 (月の日)
    fun putDateIsCheckShowEntranceAd(day: Int): Boolean {
        // Only the day number is kept, with no month or year.
        return saveValue(Key.DATE_IS_CHECK_SHOW_ENTRANCE_AD.keyName, day)
    }

    // 番組表エリアID
    fun getProgramScheduleArea(): Int {
        return getIntValue(Key.PROGRAM_SCHEDULE_AREA.keyName)
    }

    /**
     * Returns Unit and drops the save result, so a failed write is not reported, unlike most put
     * methods here.
     */
    fun putProgramScheduleArea(areaId: Int) {
        saveValue(Key.PROGRAM_SCHEDULE_AREA.keyName, areaId)
    }

    // 番組表初回フラグ
    fun getIsProgramScheduleFirstAccess(): Boolean {
        // Reads true until saveIsProgramScheduleFirstAccess runs; that method can only write
        // false, so the flag changes in one direction only.
        return getBooleanValue(Key.PROGRAM_SCHEDULE_FIRST_ACCESS.keyName, true)
    }

    fun saveIsProgramScheduleFirstAccess() {
        saveValue(Key.PROGRAM_SCHEDULE_FIRST_ACCESS.keyName, false)
    }

    fun setEpisodePlayerUserProfile() {
        // Only ever writes true, and no method in this class writes false to this key.
        saveValue(Key.EPISODE_PLAY_PROFILE.keyName, true)
    }

    fun getEpisodePlayerUserProfile(): Boolean {
        return getBooleanValue(Key.EPISODE_PLAY_PROFILE.keyName, false)
    }

    fun setAcceptPersonalizedAd(flag: Boolean) {
        saveValue(Key.EPISODE_ACCEPT_PERSONALIZED_AD.keyName, flag)
    }

    fun getAcceptPersonalizedAd(): Boolean {
        return getBooleanValue(Key.EPISODE_ACCEPT_PERSONALIZED_AD.keyName, false)
    }

    fun getPrivacyPolicyHasShown(): Boolean {
        return getBooleanValue(Key.PRIVACY_POLICY_HAS_SHOWN.keyName, false)
    }

    fun setPrivacyPolicyHasShown(hasShown: Boolean) {
        saveValue(Key.PRIVACY_POLICY_HAS_SHOWN.keyName, hasShown)
    }

    fun getResearchPartnerIsLat(): Boolean {
        // Both LAT flags read true while unset, and their setters return the save result.
        return getBooleanValue(Key.RESEARCH_PARTNER_IS_LAT.keyName, true)
    }

    fun setResearchPartnerIsLat(researchPartnerIsLat: Boolean): Boolean {
        return saveValue(Key.RESEARCH_PARTNER_IS_LAT.keyName, researchPartnerIsLat)
    }

    fun getContentPartnerIsLat(): Boolean {
        return getBooleanValue(Key.CONTENT_PARTNER_IS_LAT.keyName, true)
    }

    fun setContentPartnerIsLat(contentPartnerIsLat: Boolean): Boolean {
        return saveValue(Key.CONTENT_PARTNER_IS_LAT.keyName, contentPartnerIsLat)
    }

    /**
     * Saves the exists flag and custom params from the response, then stamps currentTime. The
     * stamp must be in seconds, because hadUpdatedAffinity multiplies both the stored and the
     * passed time by 1000 to get milliseconds.
     */
    fun updateAffinity(currentTime: Long, response: ApiAffinityEntity) {

        Timber.d("updateAffinity(%d, {exists=%s, customParams=\"%s\"})", currentTime, response.exists, response.customParams)

        saveValue(Key.AFFINITY_EXISTS.keyName, response.exists)
        saveValue(Key.AFFINITY_CUSTOM_PARAMS.keyName, response.customParams)
        saveValue(Key.AFFINITY_LAST_UPDATE_DATE.keyName, currentTime)
    }

    fun updateAffinityError(currentTime: Long) {

        // On failure the previous result is dropped but the time is still written. As a result,
        // hadUpdatedAffinity reports true for the rest of that day, and getAffinityParams returns
        // "" until the next successful update.
        remove(Key.AFFINITY_EXISTS.keyName)
        remove(Key.AFFINITY_CUSTOM_PARAMS.keyName)
        saveValue(Key.AFFINITY_LAST_UPDATE_DATE.keyName, currentTime)
    }

    fun hadUpdatedAffinity(currentTime: Long): Boolean {

        // -1 means never updated; any negative stored time also counts as no update.
        val lastUpdateTime = getLongValue(Key.AFFINITY_LAST_UPDATE_DATE.keyName, -1)
        if (lastUpdateTime < 0) {
            return false
        }

        // Both calendars use the device's default time zone, so the same-day answer depends on
        // that zone.
        val lastUpdated = Calendar.getInstance()
        // Converts seconds to milliseconds; for example, a stored 1000 becomes 1,000,000 ms.
        lastUpdated.timeInMillis = lastUpdateTime * 1000L
        val current = Calendar.getInstance()
        current.timeInMillis = currentTime * 1000L

        // HOUR is the 12-hour field, ranging from 0 to 11, so 3 p.m. is logged as 03; MONTH is
        // zero-based, hence the + 1.
        Timber.d("hadUpdatedAffinity: lastUpdated=%d/%d/%d(%02d:%02d), current=%d/%d/%d(%02d:%02d)",
            lastUpdated.get(Calendar.YEAR), lastUpdated.get(Calendar.MONTH) + 1, lastUpdated.get(Calendar.DATE),
            lastUpdated.get(Calendar.HOUR), lastUpdated.get(Calendar.MINUTE),
            current.get(Calendar.YEAR), current.get(Calendar.MONTH) + 1, current.get(Calendar.DATE),
            current.get(Calendar.HOUR), current.get(Calendar.MINUTE),
        )

        // True only when year, month and day all match. For example, 00:10 and 23:50 on the same
        // day give true, while 23:50 and 00:10 the next day give false even though they are only
        // 20 minutes apart.
        return lastUpdated.get(Calendar.DATE) == current.get(Calendar.DATE) &&
                lastUpdated.get(Calendar.MONTH) == current.get(Calendar.MONTH) &&
                lastUpdated.get(Calendar.YEAR) == current.get(Calendar.YEAR)
    }

    fun getAffinityParams() : String {
        // Non-null: returns "" when params were never fetched or after updateAffinityError removed
        // them.
        return getStringValue(Key.AFFINITY_CUSTOM_PARAMS.keyName, "").orEmpty()
    }

    /**
     * おすすめ・24時間配下作品をお気に入りに登録した時に、その作品配下の見てないエピソードを除外設定に含まない設定
     */
    fun putFavoriteIsExcludedNotMainStory(isExcluded: Boolean): Boolean {
        Timber.d("putFavoriteIsExcludedNotMainStory=$isExcluded")

        return saveValue(Key.FAVORITE_IS_EXCLUDED_NOT_MAIN_STORY.keyName, isExcluded)
    }

    fun getFavoriteIsExcludedNotMainStory(): Boolean {
        return getBooleanValue(Key.FAVORITE_IS_EXCLUDED_NOT_MAIN_STORY.keyName, false)
    }

    /**
     * EPISODE エピソード再生画面関連
     */
    // 画質設定/変更値
    fun putEpisodeSelectedQuality(ordinal: Int): Boolean {
        Timber.d("putEpisodeSelectedQuality=$ordinal")

        return saveValue(Key.EPISODE_QUALITY.keyName, ordinal)
    }

    fun getEpisodeSelectedQuality(): Int {
        // Stored as an ordinal of PlayerTypeDefs.TPPlaybackQualityType, defaulting to None's
        // ordinal, so reordering that enum would change the meaning of numbers already saved.
        return getIntValue(Key.EPISODE_QUALITY.keyName, PlayerTypeDefs.TPPlaybackQualityType.None.ordinal)
    }

    // 再生速度設定/変更値
    fun putEpisodeSelectedPlaybackRate(ordinal: Int): Boolean {
        Timber.d("putEpisodeSelectedPlaybackRate=$ordinal")

        return saveValue(Key.EPISODE_PLAYBACK_RATE.keyName, ordinal)
    }

    fun getEpisodeSelectedPlaybackRate(): Int {
        // The value is whatever int the caller saved, and this class does not check its range.
        return getIntValue(Key.EPISODE_PLAYBACK_RATE.keyName, 0/* 通常再生速度: 1倍速 */)
    }

    // 字幕
    fun putEpisodeSelectedIsShowSubtitle(isShow: Boolean): Boolean {
        Timber.d("putEpisodeSelectedIsShowSubtitle=$isShow")

        return saveValue(Key.EPISODE_IS_SHOW_SUBTITLE.keyName, isShow)
    }

    fun getEpisodeSelectedIsShowSubtitle(): Boolean {
        return getBooleanValue(Key.EPISODE_IS_SHOW_SUBTITLE.keyName, false)
    }

    /*
    * 新機能アナウンスのダイアログを最後に表示したバージョン
    */
    fun putNewFunctionAnnounceVersion(version: String): Boolean {
        return saveValue(Key.NEW_FUNCTION_ANNOUNCE_VERSION.keyName, version)
    }

    fun getNewFunctionAnnounceVersion(): String? {
        return getStringValue(Key.NEW_FUNCTION_ANNOUNCE_VERSION.keyName, null)
    }

    //ダークモード設定
    fun getDarkMode(): Int {
        // A missing value reads as DARK_MODE_NO (0), not DARK_MODE_DEFAULT.
        return getIntValue(Key.DARK_MODE.keyName, DARK_MODE_NO)
    }

    fun putDarkMode(mode: Int): Boolean {
        return saveValue(Key.DARK_MODE.keyName, mode)
    }

    fun getSystemDarkModeSetting(): Int {
        // Returns -1 when the device setting has never been recorded.
        return getIntValue(Key.SYSTEM_DARK_MODE.keyName, -1)
    }

    fun putSystemDarkModeSetting(mode: Int): Boolean {
        return saveValue(Key.SYSTEM_DARK_MODE.keyName, mode)
    }

    fun getOlympicAdWatchCompleteTime(): Long {
        // Returns 0 when no completion time has been saved.
        val adCompleteTime = getLongValue(Key.OLYMPIC_AD_WATCH_COMPLETE_TIME.keyName, 0L)
        return adCompleteTime
    }

    fun putOlympicAdWatchCompleteTime(time: Long): Boolean {
        return saveValue(Key.OLYMPIC_AD_WATCH_COMPLETE_TIME.keyName, time)
    }

    fun getGaid(): String {
        // orEmpty keeps the result non-null, so this returns "" when the key holds nothing.
        return getStringValue(Key.GOOGLE_ADVERTISING_ID.keyName, "").orEmpty()
    }

    /**
     * The state strings, not the enum names, are what putStartUpFlowState persists and
     * getStartUpFlowState returns, so changing a string strands values that were already saved.
     */
    enum class State(val state: String) {
        Start      ("START"),
        Privacy    ("PRIVACY"),
        /**
         * The mixed-case "Walk_THROUGH" differs from the upper-case form of the enum name, so
         * comparisons must use state rather than the name.
         */
        WalkThrough("Walk_THROUGH"),
        TagQuestion("TAG_QUESTION"),
        TalentQuestion("TALENT_QUESTION"),
        SeriesQuestion("SERIES_QUESTION"),
        Migration  ("MIGRATION"),
        LoginAccount("LOGIN_ACCOUNT"),
        Questionnaire ("QUESTIONNAIRE"),
        Finish     ("FINISH"),
        ;
    }

    /**
     * Each keyName is the literal storage key: renaming a constant is harmless, but changing its
     * string makes existing saved values unreachable. The strings do not always match the constant
     * names; for example, HOME_SHORTCUT_SELECTED_IDS is stored under "ONE_SHOT_SELECTED_ITEM_IDs".
     * Case also varies between keys, so lookups must always go through keyName.
     */
    enum class Key(val keyName: String) {
        // 開始フロー状態
        StartUpFlowState("START_UP_FLOW_STATE"),

        // フロー完了フラグ
        FinishedFlow("FINISHED_FLOW"),

        // 初回フラグ
        FirstFlow("FIRST_FLOW"),

        // 利用開始日時
        FIRST_LAUNCH_TIME("FIRST_LAUNCH_TIME"),

        // 利用開始時のアプリバージョン
        FIRST_LAUNCH_VERSION("FIRST_LAUNCH_VERSION"),

        // 新規ユーザーか否か
        NewlyUser("NEWLY_USER"),

        //PP・OSSバージョン情報
        AgreementVersion("AGREEMENT_VERSION"),

        //PRODID
        PLATFORM_UID("platform_uid"),

        //TVERAPIアクセストークン
        PREFERENCE_KEY_TVER_API_ACCESS_TOKEN("tver_api_access_token"),

        //TVERAPI アクセストークン発行時に利用するUUID
        PREFERENCE_KEY_TVER_API_UUID("tver_api_uuid"),

        // チュートリアルスキップ用興味タグID
        TUTORIAL_INTEREST_ID("tutorial_interest_id"),

        //アンケート回答済みか
        IS_QUESTIONNAIRE_ANSWERED("is_questionnaire_answered"),

        // 最後に見たライブチャンネルID
        PREFERENCE_KEY_LAST_WATCHED_LIVE_CHANNEL("last_watched_live_channel"),

        // マイページ 最後に見た時刻
        PREFERENCE_KEY_MY_PAGE_LAST_VIEWED_TIME("my_page_last_viewed_time"),

        // マイページタブ 最後に見た時刻
        PREFERENCE_KEY_MY_PAGE_BADGE_LAST_VIEWED_TIME("my_page_badge_last_viewed_time"),

        // マイページタブ お気に入り最後に見た時刻の管理
        PREFERENCE_KEY_MY_PAGE_FAVORITE_LAST_VIEWED_TIME("my_page_favorite_last_viewed_time_for_badge"),

        // ライブ広告 PPID関連
        LIVE_NTV_PPID("LIVE_NTV_PPID"),
        LIVE_TBS_PPID("LIVE_TBS_PPID"),
        LIVE_TX_PPID("LIVE_TX_PPID"),
        LIVE_EX_PPID("LIVE_EX_PPID"),
        /**
         * LIVE_CX_PPID and LIVE_MBS_PPID hold the hyphenated form from generatePpidWithHyphens,
         * while the four keys above hold the plain 32-character form.
         */
        LIVE_CX_PPID("LIVE_CX_PPID"),
        LIVE_MBS_PPID("LIVE_MBS_PPID"),
        LIVE_IS_SHOW_SUBTITLE("LIVE_IS_SHOW_SUBTITLE"),

        // 最後に閲覧したお知らせ
        ALREADY_NOTIFICATION_READ_TIME("already_notification_read_time"),

        //入口広告 Self DSP 関連
        IS_CHECK_SHOW_ENTRANCE_AD("is_check_show_entrance_ad"),
        /**
         * Stored under a "time_" string, although putDateIsCheckShowEntranceAd writes a day of the
         * month to it.
         */
        DATE_IS_CHECK_SHOW_ENTRANCE_AD("time_is_check_show_entrance_ad"),
        IS_SHOW_ENTRANCE_AD("is_show_entrance_ad"),

        //ポップアップ 前回覧したポップアップID
        PREVIOUS_POPUP_ID("previous_popup_id"),

        //アプリアップデート後、一度だけ行う“ウォッチリスト移行API”の要否
        NEED_TO_TRANSFER_WATCH_LATER("need_to_transfer_watch_later"),

        PROGRAM_SCHEDULE_AREA("PROGRAM_SCHEDULE_AREA"),
        PROGRAM_SCHEDULE_FIRST_ACCESS("PROGRAM_SCHEDULE_FIRST_ACCESS"),
        EPISODE_PLAY_PROFILE("EPISODE_PLAY_PROFILE"),
        EPISODE_ACCEPT_PERSONALIZED_AD("EPISODE_ACCEPT_PERSONALIZED_AD"),
        PRIVACY_POLICY_HAS_SHOWN("PRIVACY_POLICY_HAS_SHOWN"),
        RESEARCH_PARTNER_IS_LAT("RESEARCH_PARTNER_IS_LAT"),
        CONTENT_PARTNER_IS_LAT("CONTENT_PARTNER_IS_LAT"),

        // ホーム レコメンデーション
        AFFINITY_LAST_UPDATE_DATE("AFFINITY_LAST_UPDATE_DATE"),
        /**
         * AFFINITY_EXISTS and AFFINITY_CUSTOM_PARAMS are written together by updateAffinity and
         * removed together by updateAffinityError, while AFFINITY_LAST_UPDATE_DATE is written by
         * both.
         */
        AFFINITY_EXISTS("AFFINITY_EXISTS"),
        AFFINITY_CUSTOM_PARAMS("AFFINITY_CUSTOM_PARAMS"),

        // お気に入り関連
        FAVORITE_IS_EXCLUDED_WATCHED("FAVORITE_IS_EXCLUDED_WATCHED"),
        FAVORITE_IS_EXCLUDED_NOT_MAIN_STORY("FAVORITE_IS_EXCLUDED_NOT_MAIN_STORY"),
        /**
         * This key and FAVORITE_IS_EXCLUDED_WATCHED are touched only by migrationAfter_5_7_0,
         * which deletes them.
         */
        IS_FIRST_TIME_ACCESS_FAVORITE("IS_FIRST_TIME_ACCESS_FAVORITE"),

        // もっと見る関連
        HOME_SHORTCUT_SELECTED_IDS("ONE_SHOT_SELECTED_ITEM_IDs"),
        HOME_SHORTCUT_LAST_CHECKED_TIME("HOME_SHORTCUT_LAST_CHECKED_TIME"),

        // 再生設定（プレイバック速度、画質、字幕ON・OFF）
        EPISODE_PLAYBACK_RATE("EPISODE_PLAYBACK_RATE"),
        EPISODE_QUALITY("EPISODE_QUALITY"),
        EPISODE_IS_SHOW_SUBTITLE("EPISODE_IS_SHOW_SUBTITLE"),

        // プラットフォームUID変更発生フラグ
        IS_CHANGED_PLATFORM_UID("IS_CHANGED_PLATFORM_UID"),

        //新機能アナウンスのバージョン
        NEW_FUNCTION_ANNOUNCE_VERSION("NEW_FUNCTION_ANNOUNCE_VERSION"),
        //UIMode: ダークモード設定
        DARK_MODE("DARK_MODE"),
        //端末のダークモード設定
        SYSTEM_DARK_MODE("SYSTEM_DARK_MODE"),

        //オリンピック枠広告の視聴完了時刻
        OLYMPIC_AD_WATCH_COMPLETE_TIME("OLYMPIC_AD_WATCH_COMPLETE_TIME"),

        // ホーム画面6 遷移フラグ
        V6_HOME_FEATURE_FLAG("V6_HOME_FEATURE_FLAG"),

        //マイページ画面表示用遷移フラグ
        MYPAGE_FEATURE_FLAG("MYPAGE_FEATURE_FLAG"),

        /**
         * getGaid reads this key, and no method in this class saves to it.
         */
        GOOGLE_ADVERTISING_ID("google_advertising_id");
    }
}
