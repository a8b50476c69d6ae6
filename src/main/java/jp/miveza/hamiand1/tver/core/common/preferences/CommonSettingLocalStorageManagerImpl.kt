/*
 * Implements the settings store on top of LocalStorageManager, mapping each method to a Key name
 * and delegating to the base get and save helpers. Tri-state settings are stored as Ints so that a
 * missing entry is not read as false. Firebase rollout entries use the caller's key directly, in
 * the same file as the Key entries. The injected context is passed up so the preference file is
 * available for every read and write.
 */
package jp.miveza.hamiand1.tver.core.common.preferences

import android.content.Context
import javax.inject.Inject

/**
 * 暗号化しないプリファレンスを保存するクラス
 *
 * [FILE_NAME] のプリファレンスに保存する
 */
class CommonSettingLocalStorageManagerImpl @Inject constructor(context: Context) :
    LocalStorageManager(context, FILE_NAME), CommonSettingLocalStorageManager {
    companion object {
        private const val LIST_ITEM_SEPARATOR = ","
        private const val FILE_NAME = "tver.local.setting"

        const val NEW = 1
        const val OLD = 0
        /**
         * Default read for MYPAGE_FEATURE_FLAG; any value other than 0 or 1 maps to null.
         */
        const val INIT = -1
    }

    /**
     * keyName strings are the stored keys, so renaming one orphans the value already saved under
     * the old name.
     */
    enum class Key(val keyName: String) {
        TUTORIAL_INTEREST_ID("tutorial_interest_id"),
        IS_CHANGED_PLATFORM_UID("IS_CHANGED_PLATFORM_UID"),
        EPISODE_ACCEPT_PERSONALIZED_AD("EPISODE_ACCEPT_PERSONALIZED_AD"),
        RESEARCH_PARTNER_IS_LAT("RESEARCH_PARTNER_IS_LAT"),
        CONTENT_PARTNER_IS_LAT("CONTENT_PARTNER_IS_LAT"),
        ALREADY_NOTIFICATION_READ_TIME("already_notification_read_time"),
        PREVIOUS_POPUP_ID("previous_popup_id"),
        NEXT_CONTENT_PLAY_AND_AUTO_PLAY("next_content_play"),
        PREFERENCE_KEY_TVER_API_UUID("tver_api_uuid"),
        ENABLED_TRACKING_AD("enabled_tracking_ad"),
        GOOGLE_ADVERTISING_ID("google_advertising_id"),
        FinishedFlow("FINISHED_FLOW"),
        MYPAGE_FEATURE_FLAG("MYPAGE_FEATURE_FLAG"),
    }

    override fun getTutorialInterestId(): String? {
        // Returns an empty string when nothing has been stored.
        return getStringValue(Key.TUTORIAL_INTEREST_ID.keyName, "")
    }

    override fun putChangedPlatformUidFlg(isChanged: Boolean): Boolean {
        return saveValue(Key.IS_CHANGED_PLATFORM_UID.keyName, isChanged)
    }

    override fun setAcceptPersonalizedAd(flag: Boolean) {
        // The result of saveValue is not passed on to the caller.
        saveValue(Key.EPISODE_ACCEPT_PERSONALIZED_AD.keyName, flag)
    }

    override fun setResearchPartnerIsLat(researchPartnerIsLat: Boolean): Boolean {
        return saveValue(Key.RESEARCH_PARTNER_IS_LAT.keyName, researchPartnerIsLat)
    }

    override fun setContentPartnerIsLat(contentPartnerIsLat: Boolean): Boolean {
        return saveValue(Key.CONTENT_PARTNER_IS_LAT.keyName, contentPartnerIsLat)
    }

    override fun putAlreadyNotificationReadTime(alreadyReadTime: Long): Boolean {
        return saveValue(Key.ALREADY_NOTIFICATION_READ_TIME.keyName, alreadyReadTime)
    }

    override fun getAlreadyNotificationReadTime(): Long {
        // Returns 0 until a read time has been put.
        return getLongValue(Key.ALREADY_NOTIFICATION_READ_TIME.keyName, 0)
    }

    override fun savePopupId(popupId: Int): Boolean {
        return saveValue(Key.PREVIOUS_POPUP_ID.keyName, popupId)
    }

    override fun getPreviousPopupId(): Int {
        // Returns 0 when no popup ID has been saved.
        return getIntValue(Key.PREVIOUS_POPUP_ID.keyName)
    }

    override fun getTverApiUUID(): String {
        return getStringValue(Key.PREFERENCE_KEY_TVER_API_UUID.keyName, "") ?: ""
    }

    // 1: 有効, 2: 無効, それ以外: 未設定
    override fun getIsEnabledTracking(): Boolean? {
        // For example, saveIsEnabledTracking(false) stores 2, which reads back as false; with
        // nothing stored the default 0 gives null.
        return when (getIntValue(Key.ENABLED_TRACKING_AD.keyName, 0)) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    override fun saveIsEnabledTracking(isEnabled: Boolean) {
        // Disabled is stored as 2 rather than 0, so 0 still means unset.
        val trackingValue = if (isEnabled) 1 else 2
        saveValue(Key.ENABLED_TRACKING_AD.keyName, trackingValue)
    }

    override fun getGaid(): String {
        return getStringValue(Key.GOOGLE_ADVERTISING_ID.keyName, "") ?: ""
    }

    override fun saveGaid(gaid: String) {
        saveValue(Key.GOOGLE_ADVERTISING_ID.keyName, gaid)
    }

    override fun isAutoPlay(): Boolean {
        // Auto-play is on until the user saves otherwise.
        return getBooleanValue(Key.NEXT_CONTENT_PLAY_AND_AUTO_PLAY.keyName, true)
    }

    override fun saveAutoPlay(isAutoPlay: Boolean) {
        saveValue(Key.NEXT_CONTENT_PLAY_AND_AUTO_PLAY.keyName, isAutoPlay)
    }

    override fun getFinishedFlow(): Boolean {
        // Reads false until the flag has been stored.
        return getBooleanValue(Key.FinishedFlow.keyName, false)
    }

    override fun getMyPageFeatureFlag(): Boolean? {
        // putMyPageFeatureFlag writes only 0 or 1, so the INIT default of -1 is what yields null.
        return when (getIntValue(Key.MYPAGE_FEATURE_FLAG.keyName, INIT)) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    override fun putMyPageFeatureFlag(flag: Boolean): Boolean {
        val value = when (flag) {
            false -> 0
            true -> 1
        }
        return saveValue(Key.MYPAGE_FEATURE_FLAG.keyName, value)
    }

    /**
     * The hasValue check has to come first, because getBooleanValue cannot report absence and
     * would turn an unset key into false.
     */
    override fun getFirebaseRollout(key: String): Boolean? {
        // 無い場合
        if (!hasValue(key)) return null

        // ある場合
        return getBooleanValue(key, false)
    }

    override fun putFirebaseRollout(key: String, value: Boolean) {
        // A caller key equal to one of the Key names would overwrite that setting, since both
        // share one file.
        saveValue(key, value)
    }

    override fun removeFirebaseRollout(key: String) {
        remove(key)
    }
}
