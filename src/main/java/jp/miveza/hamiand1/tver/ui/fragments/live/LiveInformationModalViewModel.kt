/*
 * Loads a live episode's content data and talent list for an information modal, and tracks whether
 * a local notification is reserved for it. requestInit starts both fetches through presenters that
 * call back into this object as their listener. Results and final errors go out through LiveData,
 * and each fetch source gets one retry per requestInit. The reserved flag is seeded by a
 * notification query at construction and kept in step by EventBus alarm events matching liveID.
 * requestChangeReservation reads that flag to choose between removing and setting the
 * notification.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.utils.Event
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLiveEpisodeTalentsPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnLiveEpisodeContentDataPresenterListener

class LiveInformationModalViewModel(
    private val liveID: String,
    private val version: Int,
    private val isSpecialLive: Boolean,
    private val seriesTitle: String?,
) : ViewModel(),
    CdnLiveEpisodeContentDataPresenterListener,
    ApiLiveEpisodeTalentsPresenterListener
{

    // Retries used since the last requestInit, with one counter per fetch source; each is compared
    // against RETRY_COUNT in the matching error callback.
    private var retryContentDataCount: Int = 0
    private var retryTalentsCount: Int = 0

    private val mCdnLiveContentDataPresenter = CdnLiveEpisodeContentDataPresenter()
    private val _liveContentData: MutableLiveData<CdnLiveEpisodeContentDataEntity> = MutableLiveData()
    val liveContentData: LiveData<CdnLiveEpisodeContentDataEntity>
        get() = _liveContentData
    private val _liveContentDataError: MutableLiveData<Event<CdnServiceError>> = MutableLiveData()
    val liveContentDataError: LiveData<Event<CdnServiceError>>
        get() = _liveContentDataError

    private val mLiveTalentsPresenter = ApiLiveEpisodeTalentsPresenter()
    private val _liveTalents: MutableLiveData<ApiEpisodeTalentsResponseEntity> = MutableLiveData()
    val liveTalents: LiveData<ApiEpisodeTalentsResponseEntity>
        get() = _liveTalents
    private val _liveTalentsError: MutableLiveData<Event<ApiServiceError>> = MutableLiveData()
    val liveTalentsError: LiveData<Event<ApiServiceError>>
        get() = _liveTalentsError

    // Null until the startup query or a matching event posts a value; requestChangeReservation
    // treats null like false and sets a notification.
    private val _reserved: MutableLiveData<Boolean> = MutableLiveData()
    val reserved: LiveData<Boolean>
        get() = _reserved

    private val mDisposables = CompositeDisposable()

    init {
        mCdnLiveContentDataPresenter.setListener(this)

        mLiveTalentsPresenter.setListener(this)

        // Posts the query's answer into reserved. Because postValue hands off to the main thread,
        // the value is not visible at once.
        LocalNotificationUtil.queryLocalNotificationIsExist(liveID, _reserved::postValue)

        mDisposables.addAll(
            EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) {
                if (it.id == liveID) {
                    // Compares against the last dispatched value and posts only on a change, so a
                    // repeated event for the same state adds no update.
                    if (it.isRegistered != reserved.value) _reserved.postValue(it.isRegistered)
                }
            }
        )
    }

    // Zeroes both retry counters first, so each call grants each source its own single retry, then
    // starts both fetches without one waiting for the other.
    fun requestInit() {
        resetCounter()

        mCdnLiveContentDataPresenter.getLiveEpisodeContentData(liveID, version)
        mLiveTalentsPresenter.getLiveEpisodeTalents(liveID)
    }

    fun requestChangeReservation(context: Context): LocalNotificationStatus {
        // Without loaded content data there is nothing to schedule, so this reports Disable and
        // leaves any notification untouched.
        val contentData = liveContentData.value ?: return LocalNotificationStatus.Disable
        return if (reserved.value == true) {
            // When already reserved, the notification is removed and Disable is returned. A null
            // title or channel ID is passed as an empty string, and the version as its decimal
            // string.
            LocalNotificationUtil.removeLocalNotification(
                context,
                seriesTitle ?: "",
                contentData.id,
                contentData.version.toString(),
                contentData.viewStatus.startAt,
                contentData.viewStatus.endAt,
                contentData.broadcastChannelID ?: "",
                isSpecialLive
            )

            LocalNotificationStatus.Disable
        } else {
            // Otherwise the status comes from setLocalNotification itself. The reserved flag is
            // not changed here; it follows the query result and ChangeAlarmRegistrationEvent.
            LocalNotificationUtil.setLocalNotification(
                context,
                seriesTitle ?: "",
                contentData.id,
                contentData.version.toString(),
                contentData.viewStatus.startAt,
                contentData.viewStatus.endAt,
                contentData.broadcastChannelID ?: "",
                isSpecialLive
            )
        }
    }

    // Drops this object as the listener of both presenters and disposes the EventBus subscription
    // added in init.
    override fun onCleared() {
        super.onCleared()

        mCdnLiveContentDataPresenter.setListener(null)

        mLiveTalentsPresenter.setListener(null)

        mDisposables.clear()
    }

    override fun onCdnEpisodeResponse(response: CdnLiveEpisodeContentDataEntity) {
        _liveContentData.postValue(response)
    }

    override fun onCdnEpisodeError(error: CdnServiceError) {
        // With RETRY_COUNT 1, the first error sets the counter to 1 and refetches; a second error
        // finds 1 < 1 false and posts the error.
        if (retryContentDataCount < RETRY_COUNT) {
            retryContentDataCount += 1

            mCdnLiveContentDataPresenter.getLiveEpisodeContentData(liveID, version)
        } else {
            _liveContentDataError.postValue(Event(error))
        }
    }

    override fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity) {
        _liveTalents.postValue(response)
    }

    // Same one-retry rule as the content data path, with its own counter.
    override fun onApiEpisodeTalentsError(error: ApiServiceError) {
        if (retryTalentsCount < RETRY_COUNT) {
            retryTalentsCount += 1

            mLiveTalentsPresenter.getLiveEpisodeTalents(liveID)
        } else {
            _liveTalentsError.postValue(Event(error))
        }
    }

    private fun resetCounter() {
        retryContentDataCount = 0
        retryTalentsCount = 0
    }

    class Factory(
        private val liveID: String,
        private val version: Int,
        private val isSpecialLive: Boolean,
        private val seriesTitle: String?,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not consulted; the built model is cast unchecked to the requested type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LiveInformationModalViewModel(
                liveID = liveID,
                version = version,
                isSpecialLive = isSpecialLive,
                seriesTitle = seriesTitle
            ) as T
        }
    }

    companion object {
        /**
         * Maximum refetches per source after an error, counted from the last requestInit.
         */
        private const val RETRY_COUNT: Int = 1
    }
}
