/*
 * Shows the onboarding step where the user picks favourite talents from the recommended CDN
 * tutorial data passed in the arguments, and the adapter collects the selection. Pressing next
 * with nothing selected logs the empty interest list and moves straight on. With a selection, it
 * first bulk-registers the talents through the presenter, and only the presenter's success
 * callback logs, saves the startup flow state and adds SeriesQuestionFragment. The presenter
 * listener is attached in onViewCreated and cleared in onDestroyView. The splash flag decides
 * whether back finishes the activity or resets the stored flow state.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentTalentQuestionBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentBulkRegisterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentBulkRegisterPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.root.talentquestion.TalentQuestionAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

@AndroidEntryPoint
class TalentQuestionFragment
: Hilt_TalentQuestionFragment()
        , ApiFavoriteTalentBulkRegisterPresenterListener
        , TalentQuestionAdapter.Callback
        , INeedBackKeyView {

    companion object {
        private const val TAG: String = "TalentQuestionFragment"
        private const val CDN_TUTORIAL_DATA: String = "cdn_tutorial_data"
        private const val SPLASH_FRAGMENT: String = "splash_fragment"
        /**
         * Both arguments are later read with a cast or !!, so an instance built without this
         * factory throws when the data or flag is first used.
         */
        fun creteInstance(data: CdnTutorialRecommendDataEntity, splash: Boolean): TalentQuestionFragment {
            return TalentQuestionFragment().also {
                val args = Bundle().also { bundle ->
                    bundle.putSerializable(CDN_TUTORIAL_DATA, data)
                    bundle.putBoolean(SPLASH_FRAGMENT, splash)
                }
                it.arguments = args
            }
        }
    }

    private lateinit var binding: FragmentTalentQuestionBinding
    private val presenter = ApiFavoriteTalentBulkRegisterPresenter()
    // Lazy, so the bundle is read only on first use, after the arguments are attached. A missing
    // entry fails the cast.
    private val cdnTutorialData by lazy {
        arguments?.getSerializable(CDN_TUTORIAL_DATA) as CdnTutorialRecommendDataEntity
    }
    // Built on first access from the talents list and the tablet resource flag. This fragment is
    // passed as the callback for favourite add/remove taps.
    private val adapter by lazy {
        TalentQuestionAdapter(cdnTutorialData.talents, resources.getBoolean(R.bool.is_tablet), this)
    }

    // Used as the screen argument of the analytics event in sendAddInterestsLog.
    override val screenName: String
        get() = "/initialize/fav/talent"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentTalentQuestionBinding.inflate(inflater,container,false)
        Timber.d("[シーケンス 起動] 出演者質問画面表示")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setListener(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // When opened from the splash flow, the on-screen back button is hidden. The back key
        // still reaches onBackPressed.
        val splash = arguments?.getBoolean(SPLASH_FRAGMENT)!!
        if (splash) {
            binding.backButton.visibility = View.GONE
        } else {
            binding.backButton.setOnClickListener {
                Exclusive.normal().tap {
                    backPressed()
                }
            }
        }
        binding.nextButton.setOnClickListener {
            Exclusive.normal().tap {
                // Skipping sends no API request but still sends the log, with an empty interest
                // array, and saves the same flow state as a successful registration.
                if (adapter.selectTalentList.isEmpty()) {
                    //なにも選択されていない場合skip
                    sendAddInterestsLog()
                    SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.TalentQuestion.state)
                    addFragment(SeriesQuestionFragment.createInstance(cdnTutorialData, false))
                } else {
                    Timber.d("[シーケンス 起動] TVerApp.callFavoriteTalentRegister() series=${adapter.selectTalentList}")
                    // Navigation does not happen here; it waits for
                    // onApiFavoriteTalentBulkRegistered.
                    presenter.registerFavoriteTalent(adapter.selectTalentList.toTypedArray())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.setListener(null)
    }

    // The selected ids are joined with commas into the interest array, for example ids a and b
    // give {"interest":[a,b]}, and an empty selection gives {"interest":[]}.
    private fun sendAddInterestsLog() {
        val jsonParam = "{" +
                "\"interest\":[${adapter.selectTalentList.joinToString(",")}]"+
                "}"
        TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "interests/add")
        sendTVerTagEvent("app", "interests/add", custom = jsonParam)
    }

    // Does the same steps as the empty-selection branch, so both paths end on
    // SeriesQuestionFragment with the TalentQuestion state stored.
    override fun onApiFavoriteTalentBulkRegistered() {
        Timber.d("onApiFavoriteTalentBulkRegistered")
        sendAddInterestsLog()
        SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.TalentQuestion.state)
        addFragment(SeriesQuestionFragment.createInstance(cdnTutorialData, false))
    }

    // The fragment stays on this screen after the common error is shown, so the selection is kept
    // for another tap on next.
    override fun onApiFavoriteTalentBulkRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.d("onApiFavoriteTalentBulkRegistrationError$error")
        showCommonError(error)
    }

    // Returning true means the back press was consumed by finishing the activity. False lets the
    // default back handling continue after the state reset.
    override fun onBackPressed(): Boolean {
        //スプラッシュからのフローではアクティビティを終了し、それ以外はウォークスルーの状態に戻す
        val splash = arguments?.getBoolean(SPLASH_FRAGMENT)!!
        if (splash) {
            activity?.finish()
            return true
        } else {
            SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.WalkThrough.state)
        }
        return false
    }

    // Each toggle sends a tag event whose path carries the talent id, for example /talent/123.
    override fun onClickFavoriteAdd(talentId: String) {
        sendTVerTagEvent("app", "fav/add", "/talent/${talentId}")
    }

    override fun onClickFavoriteRemove(talentId: String) {
        sendTVerTagEvent("app", "fav/remove", "/talent/${talentId}")
    }

}
