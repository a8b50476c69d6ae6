/*
 * Runs a startup screen that lists recommended series from tutorial data passed in the arguments
 * and lets the user pick some. The adapter keeps the selection and reports each add and remove
 * back here. Pressing next either skips the API when nothing is picked, or sends every picked
 * series to the bulk-register presenter and waits for its callback. Both paths then send interest
 * tag events, save the SeriesQuestion startup-flow state and open the account-creating modal. The
 * splash flag decides whether the back button is hidden and what the back key does.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import jp.miveza.hamiand1.databinding.FragmentSeriesQuestionBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesBulkRegisterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesBulkRegisterPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingFragment
import jp.miveza.hamiand1.tver.ui.widgets.root.seriesquestion.SeriesQuestionAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

@AndroidEntryPoint
class SeriesQuestionFragment : Hilt_SeriesQuestionFragment(),
    ApiFavoriteSeriesBulkRegisterPresenterListener,
    SeriesQuestionAdapter.Callback, INeedBackKeyView {

    companion object {
        private const val TAG = "SeriesQuestionFragment"
        private const val CDN_TUTORIAL_DATA = "cdn_tutorial_data"
        private const val SPLASH_FRAGMENT = "splash_fragment"
        /**
         * Builds the fragment with both argument keys set. The fragment reads them back later, so
         * it should only be created through this method.
         */
        fun createInstance(data: CdnTutorialRecommendDataEntity, splash: Boolean): SeriesQuestionFragment {
            val args = Bundle()
            args.putSerializable(CDN_TUTORIAL_DATA, data)
            args.putBoolean(SPLASH_FRAGMENT, splash)
            val fragment = SeriesQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentSeriesQuestionBinding
    override val screenName = "/initialize/fav/series"
    /**
     * The listener is attached in onViewCreated and cleared in onDestroyView. Presenter callbacks
     * that arrive after the view is gone therefore reach no fragment code.
     */
    private val presenter = ApiFavoriteSeriesBulkRegisterPresenter()

    /**
     * Read on first use, which is when the adapter is built. If the arguments lack this entry, the
     * cast to a non-null type throws.
     */
    private val cdnTutorialData: CdnTutorialRecommendDataEntity by lazy {
        arguments?.getSerializable(CDN_TUTORIAL_DATA) as CdnTutorialRecommendDataEntity
    }

    /**
     * Holds the selection state in selectedItems. The next button and sendTagLog both read it.
     */
    private val adapter by lazy {
        SeriesQuestionAdapter(
            seriesList = cdnTutorialData.series,
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeriesQuestionBinding.inflate(inflater, container, false)

        Timber.d("[シーケンス 起動] 番組質問画面表示")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setListener(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // 初回起動画面で戻るボタンを非表示
        if (arguments?.getBoolean(SPLASH_FRAGMENT) as Boolean) binding.backButton.visibility = View.GONE

        binding.backButton.setOnClickListener {
            Exclusive.normal().tap {
                backPressed()
            }
        }

        binding.nextButton.setOnClickListener {
            Exclusive.normal().tap {
                // With an empty selection the register callback never fires, so this branch
                // repeats the same logging, state save and navigation itself.
                if (adapter.selectedItems.isEmpty()) {
                    // 1つも番組選択が無い場合は番組お気に入り登録APIは呼ばずに次の画面へ
                    sendTagLog("interests/add")
                    sendTagLog("interests/migrate", isMigrate = true)
                    SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.SeriesQuestion.state)
                    addModalFragment(LoginAccountCreatingFragment.createInstance())
                } else {
                    Timber.d("[シーケンス 起動] TVerApp.callFavoriteSeriesRegister() series=${adapter.selectedItems}")
                    // Copies the selection into an array; for example, two picked ids give an
                    // array of size 2. Navigation waits for onApiFavoriteSeriesBulkRegistered.
                    presenter.registerFavoriteTag(Array(adapter.selectedItems.size) { i: Int -> adapter.selectedItems[i] })
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.setListener(null)
    }

    /**
     * Builds the interest payload by placing items inside brackets as-is. Picked ids s1 and s2
     * give {"interest":[s1,s2]}.
     */
    private fun sendTagLog(action: String, isMigrate: Boolean = false) {
        // 移行時は保存済みの興味回答を送信し、空なら送信しない
        val items = if (isMigrate)
            EncryptLocalStorageManager.instance.getQuestionAnswerInterest()
        else adapter.selectedItems.joinToString(",")
        // The non-migrate event is always sent, even as {"interest":[]}. The migrate event is sent
        // only when a stored answer exists.
        if (!isMigrate || items.isNotEmpty()) {
            TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT,
                "app", action)
            sendTVerTagEvent(
                "app", action, custom = """{"interest":[$items]}""")
        }
    }

    /* ApiFavoriteSeriesBulkRegisterPresenterListener */
    override fun onApiFavoriteSeriesBulkRegistered() {
        Timber.d("onApiFavoriteSeriesBulkRegistered")
        // This is the success path of the bulk register. It matches the empty-selection branch of
        // the next button.
        sendTagLog("interests/add")
        sendTagLog("interests/migrate", isMigrate = true)
        SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.SeriesQuestion.state)
        addModalFragment(LoginAccountCreatingFragment.createInstance())
    }

    override fun onApiFavoriteSeriesBulkRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.d("onApiFavoriteSeriesBulkRegistrationError$error")
        // No state is saved and there is no navigation, so the user stays here and can press next
        // again.
        showCommonError(error) // エラーメッセージ表示だけしてぶち抜けでOK
    }

    /**
     * On the splash screen the activity is finished and true is returned. Otherwise the
     * startup-flow state is set back to TagQuestion and false is returned.
     */
    override fun onBackPressed(): Boolean {
        if (arguments?.getBoolean(SPLASH_FRAGMENT) as Boolean) {
            activity?.finish()
        } else {
            SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.TagQuestion.state)
            return false
        }
        return true
    }

    /**
     * Sends a fav/add tag event for a series the user adds in the adapter, using the path
     * /series/<id>.
     */
    override fun onClickFavoriteAdd(seriesId: String) {
        sendTVerTagEvent(
            "app", "fav/add", "/series/$seriesId"
        )
    }

    /**
     * Sends a fav/remove tag event when the user removes a series, using the same /series/<id>
     * path as the add event.
     */
    override fun onClickFavoriteRemove(seriesId: String) {
        sendTVerTagEvent(
            "app", "fav/remove", "/series/$seriesId"
        )
    }
}
