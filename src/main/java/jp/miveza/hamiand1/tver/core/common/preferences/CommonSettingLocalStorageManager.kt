/*
 * Declares the unencrypted app-settings store: playback preference, ad-tracking and consent flags,
 * popup and notification history, identifiers and feature flags. Setters that return Boolean
 * report whether the write was queued. Nullable getters return null when the value was never set,
 * so "unset" can be told apart from false.
 */
package jp.miveza.hamiand1.tver.core.common.preferences

interface CommonSettingLocalStorageManager {

    fun getTutorialInterestId(): String?
    fun isAutoPlay(): Boolean
    fun saveIsEnabledTracking(isEnabled: Boolean)
    fun saveAutoPlay(isAutoPlay: Boolean)

    fun setContentPartnerIsLat(contentPartnerIsLat: Boolean): Boolean

    /**
     * 直近の既読通知の時刻
     *
     * 初期値:0
     */
    fun getAlreadyNotificationReadTime(): Long

    /**
     * 表示したポップアップのIDを保存
     */
    fun savePopupId(popupId: Int): Boolean
    fun setAcceptPersonalizedAd(flag: Boolean)

    fun getPreviousPopupId(): Int

    fun getTverApiUUID(): String

    fun putFirebaseRollout(key: String, value: Boolean)
    /**
     * Null when the key was never stored, so callers can tell it apart from a stored false.
     */
    fun getFirebaseRollout(key: String): Boolean?
    fun removeFirebaseRollout(key: String)
    fun getGaid(): String
    fun saveGaid(gaid: String)

    /**
     * Null means the user has not yet chosen either way.
     */
    fun getIsEnabledTracking(): Boolean?

    fun setResearchPartnerIsLat(researchPartnerIsLat: Boolean): Boolean

    fun putAlreadyNotificationReadTime(alreadyReadTime: Long): Boolean

    fun putMyPageFeatureFlag(flag: Boolean): Boolean

    /**
     * Null until a flag has been put.
     */
    fun getMyPageFeatureFlag(): Boolean?

    fun putChangedPlatformUidFlg(isChanged: Boolean): Boolean

    fun getFinishedFlow(): Boolean
}
