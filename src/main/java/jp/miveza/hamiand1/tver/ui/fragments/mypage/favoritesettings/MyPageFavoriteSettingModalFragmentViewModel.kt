/*
 * Loads the user's favorites for the selected filter and exposes the list, an empty flag, per-type
 * counts, errors and one-shot view action strings as LiveData. Three nested models pair a favorite
 * presenter with a notify presenter for series, talent and special items, and the view model's
 * unregister and notify methods delegate to them. Every network call runs in viewModelScope and
 * reports through postValue. A failed response posts its error and stops, and a success posts one
 * of the companion constants. setFilter only stores state, so it has to run before fetch for the
 * filter to apply. onCleared calls each model's dispose.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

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
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteSettingFilterType
import kotlinx.coroutines.launch

class MyPageFavoriteSettingModalFragmentViewModel : ViewModel() {
    /**
     * Each constant is a value posted to viewAction, so observers compare against these exact
     * strings to tell which operation finished.
     */
    companion object {
        const val COMPLETED_UNREGISTER = "completed_unregister"
        const val COMPLETED_REGISTER_NOTIFIER = "completed_register_notifier"
        const val COMPLETED_UNREGISTER_NOTIFIER = "completed_unregister_notifier"
    }

    /**
     * Written only by setFilter; while null, fetch sends a null label to the favorites request.
     */
    private var _currentFilter: FavoriteSettingFilterType? = null
    val currentFilter get(): FavoriteSettingFilterType? = _currentFilter

    private val presenter = ApiMyPageFavoritePresenter()

    private val favoriteSeriesModel = MyPageFavoriteSeriesModel()
    private val favoriteTalentModel = MyPageFavoriteTalentModel()
    private val favoriteSpecialModel = MyPageFavoriteSpecialModel()

    private var currentFilterPosition = -1

    private val _content = MutableLiveData<List<MyPageFavoriteEntity>>()
    val content: LiveData<List<MyPageFavoriteEntity>> get() = _content

    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty: LiveData<Boolean> get() = _isEmpty

    private val _favoriteCount = MutableLiveData<Map<FavoriteSettingFilterType, Int>>()
    val favoriteCount: LiveData<Map<FavoriteSettingFilterType, Int>> get() = _favoriteCount

    private val _viewAction = MutableLiveData<String>()
    val viewAction: LiveData<String> get() = _viewAction

    private val _error = MutableLiveData<ApiServiceError>()
    val error: LiveData<ApiServiceError> get() = _error

    private val _updateParent = MutableLiveData<Boolean>()
    val updateParent: LiveData<Boolean> get() = _updateParent

    /**
     * The view model's scope is cancelled around this point, and dispose then sets the listener of
     * all six per-type presenters to null.
     */
    override fun onCleared() {
        super.onCleared()
        favoriteSeriesModel.dispose()
        favoriteTalentModel.dispose()
        favoriteSpecialModel.dispose()
    }

    /**
     * Stores the selection without loading anything, so a caller that wants the new list must call
     * fetch afterwards.
     */
    fun setFilter(selected: FavoriteSettingFilterType?, position: Int) {
        _currentFilter = selected
        currentFilterPosition = position
    }

    /**
     * Sends the selected filter's logLabel, not the enum, so the request sees the same string that
     * getFavoriteFilterTypeFromSelectedPosition returns for that tab.
     */
    fun fetch() {
        fetch(currentFilter?.logLabel)
    }

    /**
     * On error the method posts to error and returns before content, isEmpty or favoriteCount
     * change. A response with no error and a null entity returns silently, so observers get
     * nothing at all.
     */
    private fun fetch(filter: String?) {
        viewModelScope.launch {
            val response = presenter.favorite(filter)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            val entity = response.entity ?: return@launch
            // toMutableList copies the contents into a new list, so the posted value and
            // entity.contents are separate lists.
            _content.postValue(entity.contents.toMutableList())
            _isEmpty.postValue(entity.contents.isEmpty())

            // Counts always come for all three types, whatever filter was requested, so a filtered
            // fetch still refreshes every type's count.
            val updateCount = mapOf(
                FavoriteSettingFilterType.SERIES to entity.counts.series,
                FavoriteSettingFilterType.TALENT to entity.counts.talent,
                FavoriteSettingFilterType.SPECIAL to entity.counts.special
            )
            // Posting only on change keeps favoriteCount observers from firing after a fetch that
            // left every count the same.
            if (requiredUpdateCheck(updateCount)) {
                _favoriteCount.postValue(updateCount)
            }
        }
    }

    /**
     * Returns true when no count has been delivered yet, or when any key is missing or holds a
     * different number. It returns false when all three match or when updateMap is empty. For
     * example, a current {SERIES=3, TALENT=1, SPECIAL=0} and an update with SERIES=2 returns true
     * at the first key. Because postValue is applied later on the main thread, value only reflects
     * posts already delivered.
     */
    private fun requiredUpdateCheck(updateMap: Map<FavoriteSettingFilterType, Int>): Boolean {
        val currentValues = _favoriteCount.value ?: return true
        if (updateMap.isNotEmpty()) {
            for ((newKey, newValue) in updateMap) {
                val currentValue = currentValues[newKey]
                if (currentValue == null || currentValue != newValue) {
                    return true
                }
            }
            return false // 既存のものと新しいものの内容が一致している場合はfalseを返す
        }
        return false
    }

    /**
     * Success means the returned favorite state is false. In that case onSuccess runs inside the
     * coroutine, then COMPLETED_UNREGISTER and updateParent are posted. A null or true entity with
     * no error ends quietly, with no callback and no post.
     */
    fun unregisterSeries(seriesID: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.unregister(seriesID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            // entity is a nullable Boolean, so this comparison is false for null as well as for
            // true.
            if (response.entity == false) {
                // 成功した場合リスナーを発火
                onSuccess()

                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER)

                // 親のViewModelも包括的にデータの再取得をするため、更新フラグを投げる
                _updateParent.postValue(true)
            }
        }
    }

    /**
     * Success means the returned notify state is true. Only viewAction is posted, with no callback
     * and no updateParent flag.
     */
    fun registerNotifySeries(seriesID: String) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.registerNotify(seriesID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            // With postValue, two notify results arriving before the main thread runs deliver only
            // the later string to observers.
            if (response.entity == true) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Success means the returned notify state is false; like the register variant, it posts only
     * viewAction.
     */
    fun unregisterNotifySeries(seriesID: String) {
        viewModelScope.launch {
            val response = favoriteSeriesModel.unregisterNotify(seriesID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Same flow as unregisterSeries but goes through the talent model, so the callback and both
     * posts follow a false entity.
     */
    fun unregisterTalent(talentID: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val response = favoriteTalentModel.unregister(talentID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                // 成功した場合リスナーを発火
                onSuccess()

                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER)

                // 親のViewModelも包括的にデータの再取得をするため、更新フラグを投げる
                _updateParent.postValue(true)
            }
        }
    }

    /**
     * Talent counterpart of registerNotifySeries: only a true entity posts
     * COMPLETED_REGISTER_NOTIFIER.
     */
    fun registerNotifyTalent(talentID: String) {
        viewModelScope.launch {
            val response = favoriteTalentModel.registerNotify(talentID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == true) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Talent counterpart of unregisterNotifySeries: only a false entity posts
     * COMPLETED_UNREGISTER_NOTIFIER.
     */
    fun unregisterNotifyTalent(talentID: String) {
        viewModelScope.launch {
            val response = favoriteTalentModel.unregisterNotify(talentID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Special items are keyed by specialMainID. Otherwise this matches unregisterSeries: a false
     * entity triggers onSuccess, COMPLETED_UNREGISTER and updateParent.
     */
    fun unregisterSpecial(specialMainID: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.unregister(specialMainID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                // 成功した場合リスナーを発火
                onSuccess()

                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER)

                // 親のViewModelも包括的にデータの再取得をするため、更新フラグを投げる
                _updateParent.postValue(true)
            }
        }
    }

    /**
     * Goes through the special model's notify presenter; only a true entity posts the completion
     * string.
     */
    fun registerNotifySpecial(specialMainID: String) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.registerNotify(specialMainID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == true) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_REGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Goes through the special model's notify presenter; only a false entity posts the completion
     * string.
     */
    fun unregisterNotifySpecial(specialMainID: String) {
        viewModelScope.launch {
            val response = favoriteSpecialModel.unregisterNotify(specialMainID)
            if (response.hasError) {
                _error.postValue(response.error!!)
                return@launch
            }

            if (response.entity == false) {
                // レスポンスを発火
                _viewAction.postValue(COMPLETED_UNREGISTER_NOTIFIER)
            }
        }
    }

    /**
     * Maps a tab position to a label without reading currentFilter. For example, 1 gives TALENT's
     * logLabel, and any position outside 0 to 2, such as -1, gives an empty string.
     */
    fun getFavoriteFilterTypeFromSelectedPosition(position: Int): String {
        return when (position) {
            0 -> FavoriteSettingFilterType.SERIES.logLabel
            1 -> FavoriteSettingFilterType.TALENT.logLabel
            2 -> FavoriteSettingFilterType.SPECIAL.logLabel
            else -> ""
        }
    }

    /**
     * Each method passes the target state as a Boolean (true to add, false to remove) to
     * setFavorite or setNotify. It returns that call's Response unchanged, so the caller reads the
     * resulting state from entity.
     */
    class MyPageFavoriteSeriesModel {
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
         * Sets both presenters' listeners to null; the view model calls this from onCleared.
         */
        fun dispose() {
            favoriteSeriesRegistrationPresenter.setListener(null)
            favoriteSeriesNotifyRegistrationPresenter.setListener(null)
        }
    }

    /**
     * Same shape as the series model, keyed by special ID and backed by the special registration
     * and notify presenters.
     */
    class MyPageFavoriteSpecialModel {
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
     * Same shape as the series model, keyed by talent ID and backed by the talent registration and
     * notify presenters.
     */
    class MyPageFavoriteTalentModel {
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
}
