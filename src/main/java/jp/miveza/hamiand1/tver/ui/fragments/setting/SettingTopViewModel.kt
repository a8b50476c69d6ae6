/*
 * Backs the settings top screen: sendSyncLog just invokes the injected SendSyncLogUseCase, and the
 * ViewModel keeps no state of its own.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase

/**
 * 設定TOP画面のViewModel
 * @property sendSyncLogUseCase ログ送信UseCase
 */
class SettingTopViewModel @Inject constructor(
    private val sendSyncLogUseCase: SendSyncLogUseCase
) : ViewModel() {

    fun sendSyncLog() {
        sendSyncLogUseCase()
    }
}
