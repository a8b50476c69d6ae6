/*
 * Holds state for the tab screen: a one-time tab setup flag and the my-page badge. getMyPageBadge
 * fetches the badge through ApiMyBadgePresenter and publishes the result as read-only LiveData,
 * either a new-content flag or an error.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiMyBadgePresenter
import jp.miveza.hamiand1.tver.presenters.api.badge

import kotlinx.coroutines.launch

class TabMainActivityViewModel : ViewModel() {

    /**
     * タブ初期化済みかどうかのフラグ
     */
    var hasInitTabs = false

    // region MY PAGE BADGE

    private val myPageBadgePresenter = ApiMyBadgePresenter()

    private val _myPageBadge = MutableLiveData<Boolean>()
    val myPageBadge: LiveData<Boolean> get() = _myPageBadge

    private val _myPageBadgeError = MutableLiveData<ApiServiceError>()
    val myPageBadgeError: LiveData<ApiServiceError> get() = _myPageBadgeError

    override fun onCleared() {
        super.onCleared()

        // Detaches the presenter's listener when the ViewModel is destroyed, so nothing set there
        // outlives this instance.
        myPageBadgePresenter.listener = null
    }

    fun getMyPageBadge() {
        // Read before the coroutine starts; toInt narrows the stored time to the Int that the
        // badge request takes.
        val lastViewedTime = SettingLocalStorageManager.getInstance().getMyPageBadgeLastViewedTime().toInt()
        viewModelScope.launch {

            val response = myPageBadgePresenter.badge(lastViewedTime)

            // On error, only the error LiveData is posted and the badge keeps its last value. A
            // response with neither an error nor an entity posts nothing.
            if (response.hasError) {
                _myPageBadgeError.postValue(response.error!!)
                return@launch
            }

            val result = response.entity ?: return@launch

            _myPageBadge.postValue(result.isNew)
        }
    }

    fun onSelectMyPage() {
        // Uses value instead of postValue, so this must run on the main thread. It clears the
        // badge locally without sending any request.
        _myPageBadge.value = false
    }

    // endregion MY PAGE BADGE
}
