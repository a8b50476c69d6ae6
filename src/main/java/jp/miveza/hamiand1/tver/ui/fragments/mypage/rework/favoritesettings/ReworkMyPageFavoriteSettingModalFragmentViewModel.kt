/*
 * Loads the user's favorites for the selected filter and lets the modal remove favorites or switch
 * notifications for series, talents and specials. Results reach the screen only through LiveData.
 * Fetched lists, emptiness and per-type counts go to their own streams. API errors go to error,
 * and completion codes go to viewAction. Each change runs through one of three nested models, and
 * each model wraps a favorite presenter and a notify presenter. setFilter must come before fetch()
 * for the filter to apply, and onCleared disposes the models when the ViewModel ends.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageFavoriteEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoritePresenter
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.miveza.hamiand1.tver.presenters.api.favorite
import jp.miveza.hamiand1.tver.presenters.api.setFavorite
import jp.miveza.hamiand1.tver.presenters.api.setNotify
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteSettingFilterType
import kotlinx.coroutines.launch

class ReworkMyPageFavoriteSettingModalFragmentViewModel : ViewModel() {

    /**
     * Wraps the series favorite and notify presenters behind suspend calls. The boolean passed to
     * setFavorite or setNotify picks the action: true registers and false unregisters. The
     * Response comes back unchanged, so callers read hasError, error and entity themselves.
     */
    class ReworkMyPageFavoriteSeriesModel {
        private val favoriteSeriesRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
        private val favoriteSeriesNotifyRegistrationPresenter =
            ApiFavoriteSeriesNotifyRegistrationPresenter()

        suspend fun register(seriesID: String): Response<Boolean, ApiServiceError> {
            return favoriteSeriesRegistrationPresenter.setFavorite(seriesID, true)
        }

        suspend fun unregister(seriesID: String): Response<Boolean, ApiServiceError> {
            return favoriteSeriesRegistrationPresenter.setFavorite(seriesID, false)
        }

        suspend fun registerNotify(seriesID: String): Response<Boolean, ApiServiceError> {
            return favoriteSeriesNotifyRegistrationPresenter.setNotify(seriesID, true)
        }

        suspend fun unregisterNotify(seriesID: String): Response<Boolean, ApiServiceError> {
            return favoriteSeriesNotifyRegistrationPresenter.setNotify(seriesID, false)
        }

        /**
         * Passes null to setListener on both presenters. It is called only from onCleared in this
         * class, so the presenters stop calling back once the ViewModel is finished.
         */
        fun dispose() {
            favoriteSeriesRegistrationPresenter.setListener(null)
            favoriteSeriesNotifyRegistrationPresenter.setListener(null)
        }
    }

    /**
     * Works like the series model but uses the talent presenters. The flag meaning and the dispose
     * behaviour are the same.
     */
    class ReworkMyPageFavoriteTalentModel {
        private val favoriteTalentRegistrationPresenter = ApiFavoriteTalentRegistrationPresenter()
        private val favoriteTalentNotifyRegistrationPresenter =
            ApiFavoriteTalentNotifyRegistrationPresenter()

        suspend fun register(talentID: String): Response<Boolean, ApiServiceError> {
            return favoriteTalentRegistrationPresenter.setFavorite(talentID, true)
        }

        suspend fun unregister(talentID: String): Response<Boolean, ApiServiceError> {
            return favoriteTalentRegistrationPresenter.setFavorite(talentID, false)
        }

        suspend fun registerNotify(talentID: String): Response<Boolean, ApiServiceError> {
            return favoriteTalentNotifyRegistrationPresenter.setNotify(talentID, true)
        }

        suspend fun unregisterNotify(talentID: String): Response<Boolean, ApiServiceError> {
            return favoriteTalentNotifyRegistrationPresenter.setNotify(talentID, false)
        }

        fun dispose() {
            favoriteTalentRegistrationPresenter.setListener(null)
            favoriteTalentNotifyRegistrationPresenter.setListener(null)
        }
    }

    /**
     * Works like the series model but uses the special presenters. The favorite presenter field is
     * named favoriteSpecialRestrictionPresenter, yet it holds the registration presenter.
     */
    class ReworkMyPageFavoriteSpecialModel {
        private val favoriteSpecialRestrictionPresenter =
            ApiFavoriteSpecialRegistrationPresenter()
        private val favoriteSpecialNotifyRegistrationPresenter =
            ApiFavoriteSpecialNotifyRegistrationPresenter()

        suspend fun register(specialID: String): Response<Boolean, ApiServiceError> {
            return favoriteSpecialRestrictionPresenter.setFavorite(specialID, true)
        }

        suspend fun unregister(specialID: String): Response<Boolean, ApiServiceError> {
            return favoriteSpecialRestrictionPresenter.setFavorite(specialID, false)
        }

        suspend fun registerNotify(specialID: String): Response<Boolean, ApiServiceError> {
            return favoriteSpecialNotifyRegistrationPresenter.setNotify(specialID, true)
        }

        suspend fun unregisterNotify(specialID: String): Response<Boolean, ApiServiceError> {
            return favoriteSpecialNotifyRegistrationPresenter.setNotify(specialID, false)
        }


        fun dispose() {
            favoriteSpecialRestrictionPresenter.setListener(null)
            favoriteSpecialNotifyRegistrationPresenter.setListener(null)
        }
    }

    /**
     * Used only by fetch to load the favorites list and the per-type counts.
     */
    private val presenter = ApiMyPageFavoritePresenter()
    private val favoriteSeriesModel = ReworkMyPageFavoriteSeriesModel()
    private val favoriteTalentModel = ReworkMyPageFavoriteTalentModel()
    private val favoriteSpecialModel = ReworkMyPageFavoriteSpecialModel()

    /**
     * These codes are posted to viewAction, and observers compare against them to tell which
     * operation finished. Removing a favorite posts COMPLETED_UNREGISTER, while the notify calls
     * post the two notifier codes.
     */
    companion object {
        const val COMPLETED_UNREGISTER = "completed_unregister"
        const val COMPLETED_REGISTER_NOTIFIER = "completed_register_notifier"
        const val COMPLETED_UNREGISTER_NOTIFIER = "completed_unregister_notifier"
    }

    /**
     * Disposes all three models after the base cleanup, so no presenter listener outlives the
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()

        favoriteSeriesModel.dispose()
        favoriteTalentModel.dispose()
        favoriteSpecialModel.dispose()
    }

    /**
     * Stays null until setFilter is called, and fetch() then sends a null filter label.
     */
    private var _currentFilter: ReworkFavoriteSettingFilterType? = null
    private var currentFilterPosition = -1
    val currentFilter: ReworkFavoriteSettingFilterType?
        get() = _currentFilter

    /**
     * Each successful fetch posts a new list copied from the response, replacing the previous one.
     */
    private val _content = MutableLiveData<MutableList<MyPageFavoriteEntity>>()
    val content: LiveData<MutableList<MyPageFavoriteEntity>>
        get() = _content

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    /**
     * Holds the last posted counts for SERIES, TALENT and SPECIAL. requiredUpdateCheck compares
     * new counts against this value.
     */
    private val _favoriteCount =
        MutableLiveData<Map<ReworkFavoriteSettingFilterType, Int>>()
    val favoriteCount: LiveData<Map<ReworkFavoriteSettingFilterType, Int>>
        get() = _favoriteCount


    /**
     * Carries one of the companion constants after an operation succeeds.
     */
    private val _viewAction = MutableLiveData<String?>()
    val viewAction: LiveData<String?>
        get() = _viewAction

    private val _error = MutableLiveData<ApiServiceError>()
    val error: LiveData<ApiServiceError>
        get() = _error

    /**
     * Only ever posted as true, after one of the three unregister calls succeeds.
     */
    private val _updateParent = MutableLiveData<Boolean>()
    val updateParent: LiveData<Boolean>
        get() = _updateParent

    /**
     * Only stores the filter and its position. It does not reload, so the caller must call fetch()
     * afterwards.
     */
    fun setFilter(selected: ReworkFavoriteSettingFilterType?, position: Int) {
        _currentFilter = selected
        currentFilterPosition = position
    }

    /**
     * Sends the current filter's logLabel, or null when no filter is set.
     */
    fun fetch() = fetch(currentFilter?.logLabel)

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared. Results are
     * delivered with postValue, which means observers see them later on the main thread.
     */
    private fun fetch(filter: String?) {
        viewModelScope.launch {
            val response = presenter.favorite(filter)

            if (response.hasError) {
                // Assumes error is non-null whenever hasError is set. On error the old content,
                // emptiness and counts stay as they were.
                _error.postValue(response.error!!)
                return@launch
            }

            // A null entity ends the fetch and leaves the previous content, emptiness and counts
            // in place.
            val entity =
                response.entity ?: return@launch

            // Copies the contents into a new mutable list before posting.
            val favoriteList = entity.contents.toMutableList()
            _content.postValue(favoriteList)

            // Reports emptiness of the returned list, not of the counts. A filtered view can be
            // empty while other types still have favorites.
            _isEmpty.postValue(favoriteList.isEmpty())

            val favoriteCountMap = mapOf(
                Pair(ReworkFavoriteSettingFilterType.SERIES, entity.counts.series),
                Pair(ReworkFavoriteSettingFilterType.TALENT, entity.counts.talent),
                Pair(ReworkFavoriteSettingFilterType.SPECIAL, entity.counts.special)
            )
            /* 現在のお気に入り件数と比較して、件数に差異があったらViewModel経由で渡す */
            if (requiredUpdateCheck(favoriteCountMap)) {
                // Counts are posted only when they differ, so observers of favoriteCount do not
                // fire again for identical totals.
                _favoriteCount.postValue(favoriteCountMap)
            }
        }
    }

    /*
     * 新しく更新された件数と今ある件数に差がある場合にUIを更新するように通知する
     */
    private fun requiredUpdateCheck(countMap: Map<ReworkFavoriteSettingFilterType, Int>): Boolean {

        // Returns true when no counts were ever posted, so the first fetch always publishes.
        // Returns false for an empty map, although fetch always passes three entries. Example:
        // stored {SERIES=3, TALENT=1, SPECIAL=0} against new {SERIES=2, TALENT=1, SPECIAL=0} stops
        // at SERIES (3 ≠ 2) and returns true.
        val currentMap = _favoriteCount.value ?: return true
        if (countMap.isEmpty()) return false

        for ((type, count) in countMap) {
            // A type missing from the stored map reads as null, which never equals an Int count,
            // so it also forces an update.
            if (currentMap[type] != count) return true
        }

        return false
    }

    /**
     * Success means the returned entity is false, meaning the favorite state is now off. A null or
     * true entity leaves the UI unchanged without an error. onSuccess runs first, inside the
     * coroutine, and then COMPLETED_UNREGISTER and updateParent are posted.
     */
    fun unregisterSeries(
        seriesID: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.unregister(seriesID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                onSuccess.invoke()
                _viewAction.postValue(COMPLETED_UNREGISTER)
                _updateParent.postValue(true)
            }
        }
    }

    /**
     * Success requires entity == true, which is the notify state after registering. Any other
     * entity posts nothing.
     */
    fun registerNotifySeries(
        seriesID: String
    ) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.registerNotify(seriesID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == true) {
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Success requires entity == false, which is the notify state after unregistering.
     */
    fun unregisterNotifySeries(
        seriesID: String
    ) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.unregisterNotify(seriesID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Same flow as unregisterSeries, but through the talent model.
     */
    fun unregisterTalent(
        talentID: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            val response = favoriteTalentModel.unregister(talentID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                onSuccess.invoke()
                _viewAction.postValue(COMPLETED_UNREGISTER)
                _updateParent.postValue(true)
            }
        }
    }


    /**
     * Same flow as registerNotifySeries, but for a talent ID.
     */
    fun registerNotifyTalent(
        talentID: String
    ) {
        viewModelScope.launch {
            val response = favoriteTalentModel.registerNotify(talentID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == true) {
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Same flow as unregisterNotifySeries, but for a talent ID.
     */
    fun unregisterNotifyTalent(
        talentID: String
    ) {
        viewModelScope.launch {
            val response = favoriteTalentModel.unregisterNotify(talentID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Same flow as unregisterSeries, but through the special model. The ID is passed as
     * specialMainID.
     */
    fun unregisterSpecial(
        specialMainID: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.unregister(specialMainID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                onSuccess.invoke()
                _viewAction.postValue(COMPLETED_UNREGISTER)
                _updateParent.postValue(true)
            }
        }
    }

    /**
     * Same flow as registerNotifySeries, but for a special.
     */
    fun registerNotifySpecial(
        specialMainID: String
    ) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.registerNotify(specialMainID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == true) {
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Same flow as unregisterNotifySeries, but for a special.
     */
    fun unregisterNotifySpecial(
        specialMainID: String
    ) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.unregisterNotify(specialMainID)

            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Maps tab positions 0 to 2 to the SERIES, TALENT and SPECIAL log labels. Any other position,
     * including -1, returns an empty string. Example: position 1 gives TALENT.logLabel.
     */
    fun getFavoriteFilterTypeFromSelectedPosition(position: Int) = when (position) {
        0 -> ReworkFavoriteSettingFilterType.SERIES.logLabel
        1 -> ReworkFavoriteSettingFilterType.TALENT.logLabel
        2 -> ReworkFavoriteSettingFilterType.SPECIAL.logLabel
        else -> ""
    }
}
