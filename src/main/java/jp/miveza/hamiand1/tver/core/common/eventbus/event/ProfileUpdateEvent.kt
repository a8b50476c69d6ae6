package jp.miveza.hamiand1.tver.core.common.eventbus.event

import jp.co.renmeto.sdk.data.TVerSDKProfile

/**
 * アカウント設定を更新する
 */
open class ProfileUpdateEvent(var tVerSDKProfile: TVerSDKProfile) : Event
