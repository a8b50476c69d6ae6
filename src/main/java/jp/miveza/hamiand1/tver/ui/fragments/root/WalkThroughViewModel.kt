/*
 * Drives the walkthrough screen: creation refreshes the tutorial CDN recommendation data and
 * registers this ViewModel as listener of the ranking and SDK agreement presenters.
 * getVarietyDramaAndNewsDocumentaryRanking requests three rankings, and each response is routed by
 * its ranking id into state flows of thumbnail URL lists. When the SDK reports an updated
 * agreement version, the affinity use case runs, agreement and start-up flags are saved, the
 * questionnaire may be cleared, and ChangeWalkThrough is emitted on a one-shot event channel. SDK
 * errors are emitted as ShowErrorMessage, and listeners are detached in onCleared.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.content.Context
import android.util.Range

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.repository.TutorialRepository
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenterListener
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenterListener
import jp.miveza.hamiand1.tver.util.ProfileUtil
import jp.renmeto.appsdk.TVerApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class WalkThroughViewModel @Inject constructor(
    private val apiRankingDetailPresenter: ApiRankingDetailPresenter,
    val sdkUpdateAgreementVersionPresenter: SdkUpdateAgreementVersionPresenter,
    private val affinityUseCase: AffinityUseCase,
    private val getQuestionnaireUseCase: GetQuestionnaireUseCase,
    private val clearQuestionnaireUseCase: ClearQuestionnaireUseCase,
    @ApplicationContext private val context: Context
) : ViewModel(),
    ApiRankingDetailPresenterListener,
    SdkUpdateAgreementVersionPresenterListener {

    companion object {
        private const val DRAMA = "drama"
        private const val NEWS_DOCUMENTARY = "news_documentary"
        private const val VARIETY = "variety"
    }

    /**
     * Obtained through getInstance rather than injected; init starts its refresh and
     * getCdnTutorialRecommendDataEntity exposes its flow.
     */
    private val cdnTutorialRepository = TutorialRepository.getInstance()

    /**
     * Order in which ranking requests are sent; each id must match a branch in parseRanking or its
     * response is dropped.
     */
    private val rankingIds = arrayOf(VARIETY, DRAMA, NEWS_DOCUMENTARY)

    var seriesCount: Int = 800

    /**
     * Each list holds one entry per ranked item inside the requested rank range, with an empty
     * string where no thumbnail is shown.
     */
    private val _variety: MutableStateFlow<List<String>> =
        MutableStateFlow(ArrayList())
    val variety = _variety.asStateFlow()

    private val _dramaTop5: MutableStateFlow<List<String>> =
        MutableStateFlow(ArrayList())
    val dramaTop5 = _dramaTop5.asStateFlow()

    private val _dramaTop6to10: MutableStateFlow<List<String>> =
        MutableStateFlow(ArrayList())
    val dramaTop6to10 = _dramaTop6to10.asStateFlow()

    private val _newsDocumentary: MutableStateFlow<List<String>> =
        MutableStateFlow(ArrayList())
    val newsDocumentary = _newsDocumentary.asStateFlow()

    sealed interface UiEvent {
        data object ChangeWalkThrough : UiEvent
        data class ShowErrorMessage(val error: TVerSDKError) : UiEvent
    }

    /**
     * A rendezvous channel, so send suspends until a collector receives, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Listeners are set here so that responses to requests made after construction reach this
     * instance.
     */
    init {
        cdnTutorialRepository.updateCdnTutorialRecommend()
        apiRankingDetailPresenter.setListener(this)
        sdkUpdateAgreementVersionPresenter.setListener(this)
    }

    fun getCdnTutorialRecommendDataEntity(): StateFlow<Result<CdnTutorialRecommendDataEntity>?> =
        cdnTutorialRepository.cdnTutorialRecommendDataEntity

    /**
     * ランキング詳細APIのレスポンスを受け取る
     */
    override fun onApiRankingDetailResponse(response: ApiRankingDetailResponseEntity) {
        parseRanking(response.contents)
    }

    /**
     * Errors are ignored, so the ranking flows keep their previous values.
     */
    override fun onApiRankingDetailError(error: ApiServiceError) {
    }

    override fun onSdkUpdateAgreementVersionResponse(version: String) {
        Timber.d("onSdkAgreementVersionResponse $version")
        // Runs concurrently on the IO dispatcher with empty callbacks, so its result does not
        // affect the rest of this flow.
        getQuestionnaire(
            onSuccess = { _ ->
            },
            onFailed = {
            }
        )
        // Invoked on the main thread after the affinity call; an affinity error is reported, yet
        // the agreement version and finished flags are stored either way.
        this.onSdkUpdateAgreementVersion { e ->
            e?.let {
                it.sendNRErrorAnalysis(context)
            }
            SettingLocalStorageManager.getInstance().apply {
                putAgreementVersion(version)
                putStartUpFlowState(SettingLocalStorageManager.State.Finish.state)
                putFinishFlow(true)
            }
        }
    }

    override fun onSdkUpdateAgreementVersionError(tverSDKError: TVerSDKError) {
        // Launched because sending on the channel suspends until the UI collects it.
        viewModelScope.launch {
            _uiEvent.send(UiEvent.ShowErrorMessage(tverSDKError))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detached so the presenters no longer call back into a cleared ViewModel.
        apiRankingDetailPresenter.setListener(null)
        sdkUpdateAgreementVersionPresenter.setListener(null)
    }

    /**
     * バラエティ・ドラマ・報道/ドキュメンタリーのランキングを取得する
     */
    fun getVarietyDramaAndNewsDocumentaryRanking() {
        // Three independent requests; responses may arrive in any order, and each one updates only
        // its own flow.
        rankingIds.forEach {
            apiRankingDetailPresenter.getRankingDetail(it)
        }
    }

    private fun parseRanking(ranking: ApiRankingDetailResponseEntity.Ranking) {
        when (ranking.content.id) {
            VARIETY -> {
                _variety.update {
                    parseRankingContents(ranking.contents)
                }
            }

            // The drama ranking fills two flows from the same contents: ranks 1 to 5 and ranks 6
            // to 10.
            DRAMA -> {
                _dramaTop5.update {
                    parseRankingContents(ranking.contents)
                }
                _dramaTop6to10.update {
                    parseRankingContents(ranking.contents, Range(6, 10))
                }
            }

            NEWS_DOCUMENTARY -> {
                _newsDocumentary.update {
                    parseRankingContents(ranking.contents)
                }
            }
        }
    }

    /**
     * Range is inclusive at both ends. For example, with ranks 1 to 10 and the default range, only
     * ranks 1 to 5 produce entries; rank 3 with isNHKContent null yields an empty string, and rank
     * 7 is skipped.
     */
    private fun parseRankingContents(
        rankingContents: List<ApiRankingDetailResponseEntity.RankingContents>,
        rankRange: Range<Int> = Range(1, 5)
    ): List<String> {
        val urlList: MutableList<String> = ArrayList()
        if (rankingContents.isEmpty()) {
            // An empty ranking yields five empty placeholders whatever the range, so the UI still
            // gets five slots.
            return MutableList(5) { index -> "" }
        }
        rankingContents.forEach {
            // NHKかどうか不明なコンテンツはNHK扱いとし、サムネイルを表示しない
            if (rankRange.contains(it.rank) &&
                !(it.content.isNHKContent ?: true)
            ) {
                urlList.add(
                    TVerApp.getSeriesThumbnailURL(
                        it.content.id,
                        it.content.version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                )
            } else if (rankRange.contains(it.rank)) {
                // A placeholder keeps later thumbnails at their rank position.
                urlList.add("")
            }
        }

        return urlList
    }

    /**
     * TVerSdkのwalkthrough 次への処理
     */
    private fun onSdkUpdateAgreementVersion(onAffinity: (apiServiceError: ApiServiceError?) -> Unit) =
        viewModelScope.launch {
            // Awaited first, so the storage writes in the callback happen before ChangeWalkThrough
            // is sent.
            updateAffinity(onAffinity)
            val storageCache = SettingLocalStorageManager.getInstance()
            // The questionnaire is cleared only when the platform UID change flag is set, and the
            // flag is removed before the clear.
            if (storageCache.getChangedPlatformUidFlg()) {
                storageCache.removedChangePlatformUid()
                clearQuestionnaireUseCase.invoke()
            }
            _uiEvent.send(UiEvent.ChangeWalkThrough)
        }

    private suspend fun updateAffinity(onAffinity: (apiServiceError: ApiServiceError?) -> Unit) {
        affinityUseCase.invoke(null).let {
            // Switches to Main for the callback while the enclosing coroutine waits for it to
            // finish.
            withContext(Dispatchers.Main) {
                onAffinity(it.error)
            }
        }
    }

    private fun getQuestionnaire(
        onSuccess: (existQuestionnaireAnswer: Boolean) -> Unit,
        onFailed: (throwable: Throwable) -> Unit
    ) {
        // runCatching catches exceptions from the use case and from onSuccess alike, and onFailed
        // then runs on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Only the first emission is read; a missing emission or a null entity results in
                // onSuccess(false).
                getQuestionnaireUseCase.invoke().firstOrNull()?.entity?.run {
                    onSuccess(
                        ProfileUtil.existQuestionnaireAnswer(
                            this.gender.value,
                            this.birthYearMonth.value,
                            this.postCode.value
                        )
                    )
                } ?: onSuccess(false)
            }.onFailure { error ->
                onFailed(error)
            }
        }
    }
}
