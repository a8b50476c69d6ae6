/*
 * Shows one talent's detail screen as a RecyclerView of component binders, rebuilt from scratch
 * each time the view model emits a Stable state: details, description, then capped lists of
 * appearance works and live/upcoming items, separated by spacer rows. The talent is fetched once
 * the SDK reports it is initialized, either right away in onViewCreated or when
 * SdkInitFinishedEvent arrives. Taps on live items go through the episode status check presenter,
 * whose response decides whether a live or an episode video activity opens. Most error paths
 * funnel into showIsErrorScreenOnApi, where the isShowErrorScreen flag holds back further error
 * screens until the shown one is dismissed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentTalentBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.error.Error
import jp.miveza.hamiand1.tver.core.common.error.ErrorHandler
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.sendNRErrorAnalysis
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.core.domain.model.TalentModel
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckListener
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodeStatusCheckPresenter
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.ui.widgets.adapter.ComponentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.VerticalSpaceComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentAppearanceWorkComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentAppearanceWorkHeaderComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentDescriptionComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentDetailsComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentLiveComponent
import jp.miveza.hamiand1.tver.ui.widgets.talent.TalentLiveHeaderComponent
import jp.miveza.hamiand1.tver.util.IntentResolver
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as the episode status check presenter's listener and as the alarm permission listener
 * handed to each live row, so their callbacks land in the override methods below.
 */
@AndroidEntryPoint
class TalentFragment():
    Hilt_TalentFragment(),
    ApiEpisodeStatusCheckListener,
    AlarmPermissionDeniedListener
{

    /**
     * talentId
     * 起動時に渡されるタレント ID
     */
    private val talentId: String by lazy {
        // A missing argument bundle or key gives an empty ID, which still gets fetched and makes
        // screenName "/talents/".
        arguments?.getString(TALENT_ID, "") ?: ""
    }

    /**
     * mComponents
     * コンポーネントリスト
     */
    private val mComponents: MutableList<ComponentBinder<*>> = mutableListOf()

    /**
     * mRecyclerViewAdapter
     * コンポーネントリストを表示するアダプター
     */
    private val mRecyclerViewAdapter: ComponentsAdapter = ComponentsAdapter(mComponents)

    /**
     * isShowErrorScreen
     * エラー画面を表示した状態か判定
     */
    private var isShowErrorScreen: Boolean = false

    /**
     * mApiEpisodeStatusCheckPresenter
     * エピソードステータスチェック API プレゼンター
     */
    private var mApiEpisodeStatusCheckPresenter: ApiEpisodeStatusCheckPresenter = ApiEpisodeStatusCheckPresenter()

    /**
     * mApiEpisodeStatusCheckCount
     * エピソードステータスチェック API リトライカウント
     */
    private var mApiEpisodeStatusCheckCount: Int = 0

    /**
     * mDisposables
     * RxJava Disposable
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    // Scoped to this fragment, so its uiState and its share data survive view recreation within
    // the same fragment instance.
    private val viewModel: TalentViewModel by viewModels()

    // Only the TVerApiError state goes through this handler; other errors use the common error
    // screen.
    internal val errorHandler = ErrorHandler(this)

    // Assigns the lateinit mBinding declared at the end of the class; any access before this runs
    // throws UninitializedPropertyAccessException.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTalentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    // For talentId "abc" this yields "/talents/abc"; it is the analytics screen name and is also
    // passed to every component row.
    override val screenName: String
        get() = TALENT_SCREEN_NAME.plus("/$talentId")

    // The adapter is attached and observe() started before any fetch is triggered, so the first
    // Stable state finds the RecyclerView ready to show rows.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mApiEpisodeStatusCheckPresenter.setListener(this)
        mBinding.toolBar.setOnToolBarClickListener(object : CustomToolBar.OnClickBackIconListener {
            override fun onClickLeftIcon() {
                backPressed()
            }
        })
        mBinding.detailRecycler.layoutManager = LinearLayoutManager(mBinding.detailRecycler.context)
        mBinding.detailRecycler.adapter = mRecyclerViewAdapter
        observe()
        // When the SDK is not yet initialized, loading waits for the SdkInitFinishedEvent
        // subscribed below.
        if (TVerApplication.isInitSdk()) {
            fetchInitializationData()
        }
        // The subscription is held in mDisposables and removed in onDestroyView, so the event
        // cannot trigger a fetch after the view is gone.
        mDisposables.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            fetchInitializationData()
        })
    }

    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        val queryParams = popQueryParams()
        // With queryParams "a=1" the logged view name becomes "/talents/abc?a=1"; without it,
        // plain screenName.
        val screenViewName = when (queryParams) {
            null -> screenName
            else -> "$screenName?$queryParams"
        }
        TVerLog.sendTVerTagView(screenViewName, entryPoint = entryPoint)
    }

    // Detaches the presenter and toolbar listeners so callbacks cannot reach mBinding after the
    // view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        mApiEpisodeStatusCheckPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        // clear() rather than dispose() leaves the composite usable, so a recreated view can add a
        // new subscription.
        mDisposables.clear()
    }

    // Collecting in the view lifecycle's scope cancels collection when the view is destroyed;
    // collect suspends until then, handling each emitted state in order.
    private fun observe() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.uiState.collect {
            when (it) {
                TalentViewModel.Loading -> {
                    // Do nothing
                }

                is TalentViewModel.Stable -> {
                    // Each Stable state rebuilds mComponents from its data.
                    setupComponents(
                        apiTalentResponse = it.talentResponse,
                        apiTalentEpisodeResponse = it.talentEpisodeResponse,
                        apiTalentLiveResponse = it.talentLiveResponse,
                        talentModel = it.talentModel
                    )
                }

                is TalentViewModel.ApiError -> {
                    // Every error is reported, but only the first is shown on screen.
                    showError(it.errors)
                }

                is TalentViewModel.TVerApiError -> {
                    // context is passed even when null, since the fragment may already be
                    // detached.
                    it.error?.sendNRErrorAnalysis(
                        context,
                        TalentFragment::class.java.simpleName
                    )
                    // Converts the error to the shared Error type and shows it through the
                    // fragment-scoped ErrorHandler.
                    errorHandler.showError(Error.ApiError.convertFromError(it.error))
                }

                TalentViewModel.NotFoundRequiredData -> {
                    Timber.e("This case is illegal. should check if the countdown is correct.")
                    // Shows the generic error without setting isShowErrorScreen.
                    showCommonError()
                }
            }
        }
    }

    /**
     * handleErrorResponseIfFirstErrorOnApi
     * エラー画面の共通処理
     * @param apiServiceError
     */
    private fun handleErrorResponseIfFirstErrorOnApi(
        apiServiceError: ApiServiceError,
        onDismiss: () -> Unit = {}
    ) {
        // The onDismiss callback is forwarded to the dialog; showIsErrorScreenOnApi uses it to
        // clear isShowErrorScreen.
        showCommonError(apiServiceError) { onDismiss() }
        context?.let {
            apiServiceError.sendNRErrorAnalysis(it, TalentFragment::class.java.simpleName)
        }
    }

    private fun handleErrorResponseIfFirstErrorOnCdn(cdnServiceError: CdnServiceError) {
        showCommonError(cdnServiceError)
    }

    private fun fetchInitializationData() {
        viewModel.fetch(
            talentId = talentId
        )
    }

    /**
     * setupComponents
     * コンポーネントリストをセット
     */
    internal fun setupComponents(
        apiTalentResponse: ApiTalentResponseEntity,
        apiTalentEpisodeResponse: ApiTalentEpisodeResponseEntity,
        apiTalentLiveResponse: ApiTalentLiveResponseEntity,
        talentModel: TalentModel,
    ) {
        // Chooses spacer heights: 10dp on tablets, 8dp otherwise.
        val isTablet: Boolean = resources.getBoolean(R.bool.is_tablet)
        val context: Context = mBinding.root.context
        // Clearing first keeps repeated Stable states from appending duplicate rows.
        mComponents.clear()
        // タレント詳細
        mComponents.add(
            TalentDetailsComponent(
                talentModel,
                apiTalentResponse,
                ::showShareChooserSheet,
                ::showIsErrorScreenOnApi,
                screenName
            )
        )
        // タレント説明
        mComponents.add(
            TalentDescriptionComponent(
                talentModel,
                screenName,
                ::getDisplayWidth
            )
        )

        // 出演作品
        if (apiTalentEpisodeResponse.contents.isNotEmpty()) {
            // 区切り線
            mComponents.add(
                VerticalSpaceComponent(
                    context.dpToPx(
                        if (isTablet) 10 else 8
                    ).toInt(),
                    context.getColor(R.color.background_primary)
                )
            )
            // 出演作品リスト一覧へ
            mComponents.add(
                TalentAppearanceWorkHeaderComponent(
                    isShowSeeAll = apiTalentEpisodeResponse.contents.size > MAX_TALENT_APPEARANCE_WORK_AND_LIVE,
                    ::addTalentAppearanceWorkDetailsFragment
                )
            )
            // Only indices 0 to 9 get rows. With 12 contents, 10 rows are added and the header
            // shows "see all" because 12 > 10; with exactly 10, all show and no "see all" appears.
            // The click label records the row index, e.g. "/0/episode/3/<type>/<id>".
            apiTalentEpisodeResponse.contents.forEachIndexed { index: Int, content: ApiTalentEpisodeResponseEntity.ContentsEntity ->
                if (index < MAX_TALENT_APPEARANCE_WORK_AND_LIVE) {
                    // 出演作品
                    mComponents.add(
                        TalentAppearanceWorkComponent(
                            index = index,
                            content = content,
                            screenName = screenName,
                            laterRegistrationErrorListener = ::showIsErrorScreenOnApi,
                            showEpisodeListener = { episodeId, secure ->
                                TVerLog.sendEvent(
                                    useGA = true,
                                    useAdjust = false,
                                    screenName = screenName,
                                    gaType = TVerLog.GAType.EVENT,
                                    category = "app",
                                    action = "click",
                                    label = "/0/episode/$index/${content.type}/${content.content.id}"
                                )
                                showEpisode(episodeId, secure)
                            }
                        )
                    )
                }

            }
        } else {
            // 余白
            mComponents.add(
                VerticalSpaceComponent(
                    context.dpToPx(
                        4
                    ).toInt()
                )
            )
        }

        // 放送中・もうすぐ放送リスト
        val dropTalentLiveList: List<ApiTalentLiveResponseEntity.ContentsEntity> = viewModel.dropTalentLiveAllowPlatforms(
            list = apiTalentLiveResponse.contents.toMutableList(),
            currentTime = TVer.getCurrentTime()
        )
        // The list has already been filtered by dropTalentLiveAllowPlatforms against the SDK's
        // current time, so the header and cap apply to the filtered count, not the raw response.
        if (dropTalentLiveList.isNotEmpty()) {
            mComponents.add(
                VerticalSpaceComponent(
                    context.dpToPx(
                        if (isTablet) 10 else 8
                    ).toInt(),
                    context.getColor(R.color.background_primary)
                )
            )
            // 放送中・もうすぐ放送リスト一覧へ
            mComponents.add(
                TalentLiveHeaderComponent(
                    isShowSeeAll = dropTalentLiveList.size > MAX_TALENT_APPEARANCE_WORK_AND_LIVE,
                    talentLiveScreenListener = ::addTalentLiveFragment
                )
            )
            // Same cap of 10 rows as the appearance works, with "see all" shown when the filtered
            // list is longer.
            dropTalentLiveList.forEachIndexed { index: Int, content: ApiTalentLiveResponseEntity.ContentsEntity ->
                if (index < MAX_TALENT_APPEARANCE_WORK_AND_LIVE) {
                    // A tap logs a click labelled "/0/live/<index>/..." and runs the status check
                    // instead of opening playback directly; the response then picks the activity
                    // to open.
                    mComponents.add(
                        TalentLiveComponent(
                            index = index,
                            content = content,
                            screenName = screenName,
                            isTalentFragment = true,
                            alarmPermissionDeniedListener = this,
                            callApiEpisodeStatusCheckListener = { id, type ->
                                TVerLog.sendEvent(
                                    useGA = true,
                                    useAdjust = false,
                                    screenName = screenName,
                                    gaType = TVerLog.GAType.EVENT,
                                    category = "app",
                                    action = "click",
                                    label = "/0/live/$index/${content.type}/${content.content.id}"
                                )
                                callApiEpisodeStatusCheck(id, type)
                            }
                        )
                    )
                }
            }
            // 余白
            mComponents.add(
                VerticalSpaceComponent(
                    context.dpToPx(
                        24
                    ).toInt(),
                    context.getColor(R.color.background_primary)
                )
            )
        }
        // The whole list is replaced, so a full data-set refresh is signalled instead of
        // item-level changes.
        mRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * showEpisode
     * エピソード画面表示
     */
    private fun showEpisode(episodeId: String, version: Int) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the row is tapped.
        val context: Context = requireContext()
        startActivity(
            VideoActivity.createEpisodeIntent(
                context = context,
                id = episodeId,
                version = version
            )
        )
        // Uses the same slide-in-from-bottom animation as the status check response handler.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * callApiEpisodeStatusCheck
     * エピソードステータスチェック API を呼ぶ
     */
    private fun callApiEpisodeStatusCheck(liveId: String, type: String) {
        // The result arrives through onApiEpisodeStatusCheckResponse or
        // onApiEpisodeStatusCheckError, because onViewCreated registered this fragment as the
        // presenter's listener.
        mApiEpisodeStatusCheckPresenter.callEpisodeStatusCheck(
            episodeId = liveId,
            type = type
        )
    }

    /**
     * showIsErrorScreenOnApi
     * エラー画面を表示する
     */
    internal fun showIsErrorScreenOnApi(apiServiceError: ApiServiceError) {
        // Only the first error shows a screen while the flag is set; later errors in the meantime
        // are dropped.
        if (!isShowErrorScreen) {
            isShowErrorScreen = true
            // Dismissing the dialog resets the flag, so a later error can show again.
            handleErrorResponseIfFirstErrorOnApi(apiServiceError){ isShowErrorScreen = false }
        }
    }

    /**
     * showIsErrorScreenOnCdn
     * エラー画面を表示する
     */
    private fun showIsErrorScreenOnCdn(cdnServiceError: CdnServiceError) {
        // Shares the same flag as the API path, but this path passes no dismiss callback, so the
        // flag is not reset here.
        if (!isShowErrorScreen) {
            isShowErrorScreen = true
            handleErrorResponseIfFirstErrorOnCdn(cdnServiceError)
        }
    }

    /**
     * addTalentAppearanceWorkDetailsFragment
     * タレントの出演作品詳細へ画面遷移
     */
    internal fun addTalentAppearanceWorkDetailsFragment() {
        // Pushes the full appearance works list for the same talentId, sliding in from the right.
        addFragment(
            TalentAppearanceWorkFragment.createInstance(
                talentId = talentId
            ),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    /**
     * addTalentLiveFragment
     * タレントの放送中・もうすぐ放送詳細へ画面遷移
     */
    internal fun addTalentLiveFragment() {
        addFragment(
            TalentLiveFragment.createInstance(
                talentId = talentId
            ),
            IFragmentTransition.eTransition.SLIDE_RIGHT
        )
    }

    /**
     * showShareChooserSheet
     * Android で URL / テキストのシェア機能を呼び出す
     */
    internal fun showShareChooserSheet() {
        // Null share data still shares text: with body "Hi" and no URL the text is "Hi\n"; with
        // neither, just "\n".
        val share = viewModel.getShare()
        val url = share?.url
        val txt = share?.body ?: ""
        val textToShare = "$txt\n${url ?: ""}"
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
        sendIntent.type = "text/plain"
        // A null chooser title leaves the system chooser's default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * getDisplayWidth
     * 画面の解像度(px) の横を取得する
     * @return 解像度(px) 横
     */
    internal fun getDisplayWidth(): Int {
        // If activity is null, getMetrics never runs and the freshly created DisplayMetrics
        // returns a width of 0.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * showError
     * エラーハンドリング
     */
    internal fun showError(errors: List<ApiServiceError>) {
        // Each error is reported to error analysis. An empty list throws NoSuchElementException at
        // first() below.
        errors.forEach {
            it.sendNRErrorAnalysis(context, TalentFragment::class.java.simpleName)
        }
        showIsErrorScreenOnApi(errors.first())
    }

    /**
     * onApiEpisodeStatusCheckResponse
     * エピソードステータスチェック API レスポンス
     */
    override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {

        // Maps the response type string to a ComponentType; any type other than LIVE or EPISODE
        // opens nothing.
        when (ApiTalentLiveResponseEntity.getType(response.type)) {
            ApiTalentLiveResponseEntity.ComponentType.LIVE -> {
                // The LIVE branch silently skips navigation when detached, while the EPISODE
                // branch below uses requireContext and throws instead.
                context?.let {
                    startActivity(
                        VideoActivity.createLiveDetailIntent(
                            context = it,
                            id = response.content.id,
                            version = response.content.version
                        )
                    )
                    activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
                }
            }

            ApiTalentLiveResponseEntity.ComponentType.EPISODE -> {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // response arrives.
                val context: Context = requireContext()
                startActivity(
                    VideoActivity.createEpisodeIntent(
                        context = context,
                        id = response.content.id,
                        version = response.content.version
                    )
                )
                activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
            }
            else -> {
                // Do nothing
            }
        }
        // Reset after every response, whichever branch ran.
        mApiEpisodeStatusCheckCount = 0
    }

    /**
     * onApiEpisodeStatusCheckError
     * エピソードステータスチェック API エラーレスポンス
     */
    override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
        // Reports the error, then shows it under the same one-at-a-time guard as other API errors.
        error.sendNRErrorAnalysis(context, TalentFragment::class.java.simpleName)
        showIsErrorScreenOnApi(apiServiceError = error)
    }

    /**
     * onAlarmPermissionDenied
     * アラーム権限が拒否された際に設定画面への誘導ダイアログを表示する
     */
    override fun onAlarmPermissionDenied() {
        // Logs the denial as an info tag event before the dialog is shown.
        sendTVerTagEvent(screenName, "log", "info", "{\"message\": \"onAlarmPermissionDenied)\"}")
        // Cancelable dialog: the positive button opens this app's settings page, and the negative
        // button only closes the dialog.
        CommonDialog()
            .title(getString(R.string.alarm_permission_denied_dialog_title))
            .message(getString(R.string.alarm_permission_denied_dialog_message))
            .isCancelable(true)
            .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
            .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
            .onPositiveListener { _: DialogInterface, _: Int ->
                startActivity(
                    IntentResolver.createApplicationSettingsPageIntent(requireContext())
                )
            }
            .showDialog(childFragmentManager)
    }

    // Assigned in onCreateView; valid only between onCreateView and the end of the view lifecycle.
    private lateinit var mBinding: FragmentTalentBinding

    companion object {
        const val TAG = "TalentFragment"
        /**
         * Base of screenName; the talent ID is appended after a slash.
         */
        private const val TALENT_SCREEN_NAME = "/talents"
        /**
         * Bundle key shared by createInstance and the lazy talentId reader.
         */
        private const val TALENT_ID = "talentId"
        /**
         * Row cap for both the appearance work list and the live list, and the size above which
         * "see all" is shown.
         */
        private const val MAX_TALENT_APPEARANCE_WORK_AND_LIVE = 10

        /**
         * createInstance
         * タレント生成
         * @param talentId タレント ID
         */
        fun createInstance(talentId: String): TalentFragment {
            // The ID goes into the arguments bundle, not a field, so it is kept when the system
            // recreates the fragment and is read lazily by talentId.
            val fragment: TalentFragment = TalentFragment()
            Timber.d("createInstance id=$talentId")
            val args = Bundle()
            args.putString(TALENT_ID, talentId)
            fragment.arguments = args
            return fragment
        }
    }
}
