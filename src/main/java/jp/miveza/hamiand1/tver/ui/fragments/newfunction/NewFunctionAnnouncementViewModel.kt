/*
 * Backs the new-function announcement screen: fetch reads the last announced version from settings
 * and asks NewFunctionInteractor for the announcement and whether to show it. Either the
 * announcement or a Throwable is published through LiveData. updateShowedVersion stores the
 * version so the same announcement is not shown again, and onGotoHome runs the pending push
 * notification use case.
 */
package jp.miveza.hamiand1.tver.ui.fragments.newfunction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.miveza.hamiand1.tver.core.common.domain.newfunction.NewFunction
import jp.miveza.hamiand1.tver.core.common.domain.newfunction.NewFunctionInteractor
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.usecase.PendingPushNotificationUseCase

import org.json.JSONException

/**
 * 新機能のお知らせ画面のViewModel
 */
class NewFunctionAnnouncementViewModel : ViewModel() {

    private val _newFunction = MutableLiveData<NewFunction>()

    /**
     * 新機能の情報
     */
    val newFunction: LiveData<NewFunction>
        get() = _newFunction


    private val _error = MutableLiveData<Throwable>()

    /**
     * 新機能情報取得に失敗した際のthrowable
     */
    val error: LiveData<Throwable>
        get() = _error

    private val pendingPushNotificationUseCase: PendingPushNotificationUseCase =
        PendingPushNotificationUseCase()

    /**
     * 新機能情報を取得する
     *
     * @param localVersion ローカルバージョン
     */
    fun fetch(localVersion: String) {
        // May be null; it is passed unchanged to isShowAnnounce.
        val lastShowVersion: String? =
            SettingLocalStorageManager.getInstance().getNewFunctionAnnounceVersion()
        val newFunctionInteractor = NewFunctionInteractor()
        // LiveData values are set directly, so fetch must run on the main thread.
        try {
            //新機能概要表示
            val newFunction: NewFunction? = newFunctionInteractor.fetch()
            val shouldShow: Boolean = newFunctionInteractor.isShowAnnounce(
                localVersion,
                lastShowVersion,
                newFunction
            )
            // The screen expects data, so a missing announcement or a "do not show" answer is
            // reported as an error.
            if (newFunction != null && shouldShow) {
                _newFunction.value = newFunction
            } else {
                _error.value =
                    IllegalStateException("この画面が表示されている時点で表示するデータがあるはずなので、実装に問題がある")
            }
        } catch (e: JSONException) {
            // A JSON parse failure goes to observers through error instead of escaping fetch.
            _error.value = e
        }
    }

    /**
     * 表示している情報を更新する（一度表示されたものは再表示しない為）
     *
     * @param localVersion ローカルバージョン
     */
    fun updateShowedVersion(localVersion: String) {
        // Later fetch calls compare against this stored version.
        SettingLocalStorageManager
            .getInstance()
            .putNewFunctionAnnounceVersion(localVersion)
    }

    /**
     * トップにジャンプする
     */
    fun onGotoHome() {
        pendingPushNotificationUseCase.execute()
    }
}
