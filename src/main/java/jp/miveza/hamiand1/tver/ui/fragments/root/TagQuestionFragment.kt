/*
 * Shows a screen of interest tags loaded from CDN recommendation data and lets the user pick some
 * before moving on in the startup flow. Loading starts when the view is created if the SDK is
 * already initialized, or when an SdkInitFinishedEvent arrives. The response is stored and turned
 * into tag views whose clicks edit selectTagsList and the next button's enabled state. Pressing
 * next saves the picks, sends event logs, then routes to account creation or the talent question
 * screen.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.databinding.FragmentTagQuestionBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.apis.CdnServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTagBulkRegisterPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTagBulkRegisterPresenterListener
import jp.miveza.hamiand1.tver.presenters.cdn.CdnTutorialRecommendPresenter
import jp.miveza.hamiand1.tver.presenters.cdn.CdnTutorialRecommendPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingFragment
import jp.miveza.hamiand1.tver.ui.widgets.root.tagquestion.TagQuestionTextView
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * 趣味嗜好質問フラグメント
 */
@AndroidEntryPoint
class TagQuestionFragment : Hilt_TagQuestionFragment(), CdnTutorialRecommendPresenterListener, ApiFavoriteTagBulkRegisterPresenterListener, INeedBackKeyView {
    private lateinit var binding: FragmentTagQuestionBinding
    override val screenName: String = "/initialize/fav/interest"
    /**
     * Stays null until onCdnRecommendResponse runs; questionTalent does nothing while it is null.
     */
    private var cdnTutorialData: CdnTutorialRecommendDataEntity? = null
    /**
     * Becomes true on the first tag selection and is never reset, so deselecting every tag does
     * not turn it back off.
     */
    private var isChecked = false
    private val recommendPresenter = CdnTutorialRecommendPresenter()
    private val tagRegisterPresenter = ApiFavoriteTagBulkRegisterPresenter()
    /**
     * Holds selected tag ids in click order; it is joined with commas both for local storage and
     * for the event payload.
     */
    private val selectTagsList = ArrayList<String>()
    private val mDisposable = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTagQuestionBinding.inflate(inflater, container, false)
        Timber.d("[シーケンス 起動] 興味関心質問画面表示")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recommendPresenter.setListener(this)
        tagRegisterPresenter.setListener(this)
        // The list is empty on first creation, so the button starts disabled until a tag is
        // picked.
        binding.nextButton.isEnabled = !selectTagsList.isEmpty()
        binding.nextButton.setOnClickListener {
            Exclusive.normal().tap {
                if (isChecked) {
                    val tagsAnswer = selectTagsList.joinToString(",")
                    Timber.d("[シーケンス 起動] 選択結果をローカルに保存")
                    EncryptLocalStorageManager.instance.putQuestionAnswerInterest(tagsAnswer)
                    Timber.d("[シーケンス 起動] イベントログを送信")
                    val interests = selectTagsList.joinToString(",")
                    // Ids are joined without quotes, so selections "3" and "5" give
                    // {"interest":[3,5]}.
                    val json = "{\"interest\":[$interests]}"
                    TVerLog.sendEvent(true, false, screenName, TVerLog.GAType.EVENT, "app", "interests/add")
                    sendTVerTagEvent("app", "interests/add", custom = json)
                    questionTalent()
                }
            }
        }
        if (TVerApplication.isInitSdk()) {
            recommendPresenter.getTutorialRecommendData()
        }

        // Covers the case where SDK initialization finishes after the view was created, when the
        // check above did not load the data.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                recommendPresenter.getTutorialRecommendData()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listeners stops late presenter callbacks from touching binding after the
        // view is gone.
        recommendPresenter.setListener(null)
        tagRegisterPresenter.setListener(null)
        mDisposable.clear()
    }

    override fun onCdnRecommendResponse(response: CdnTutorialRecommendDataEntity) {
        cdnTutorialData = response
        initTags(response.interests)
    }

    override fun onCdnRecommendErrorResponse(cdnErrorReason: CdnServiceError) {
        showCommonError(cdnErrorReason)
    }

    override fun onApiFavoriteTagBulkRegistered() {
        Timber.d("onApiFavoriteTagBulkRegistered")
    }

    private fun questionTalent() {
        // Returns with no navigation if the recommendation data has not arrived yet.
        val data = cdnTutorialData ?: return
        SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.TagQuestion.state)
        // アクセストークンあれば→アカウント作成を省略
        val accessToken = SettingLocalStorageManager.getInstance().getTverApiAccessToken()
        val uuid = SettingLocalStorageManager.getInstance().getTverApiUUID()
        // A null or empty token, or an empty UUID, sends the user to account creation instead of
        // the next question.
        if (accessToken.isNullOrEmpty() || uuid.isEmpty()) {
            addFragment(LoginAccountCreatingFragment.createInstance())
            return
        }
        addFragment(TalentQuestionFragment.creteInstance(data, false))
    }

    override fun onApiFavoriteTagBulkRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        Timber.d("onApiFavoriteTagBulkRegistrationError$error")
        showCommonError(error)
    }

    private fun initTags(tags: List<CdnTutorialRecommendDataEntity.InterestsEntity>) {
        // Collects each generated view id in tag order for the Flow layout's referenced ids.
        val list = IntArray(tags.size)

        tags.forEachIndexed { i, entity ->
            // 好みのタグの作成
            val textView = TagQuestionTextView(binding.root.context)
            textView.id = View.generateViewId()
            textView.text = entity.name
            binding.tagArea.addView(textView)
            // クリックリスナーの設定
            textView.setOnClickListener {
                textView.isSelected = !textView.isSelected
                if (textView.isSelected) {

                    // Picking "3" then "1" clears the list and leaves ["1"], with every other view
                    // deselected.
                    if (entity.id == "1") {
                        // ID「1」のタグは他の選択をすべて解除する
                        selectTagsList.clear()
                        // This loop index shadows the outer tag index.
                        for (i in 0 until binding.tagArea.childCount) {
                            val iView = binding.tagArea.getChildAt(i)
                            iView.isSelected = false
                        }
                        selectTagsList.add(entity.id)
                        textView.isSelected = true
                    } else {
                        // ID「1」の選択と末尾のタグの選択を解除する
                        selectTagsList.remove("1")

                        // Deselects the view at the last child position of tagArea, whatever tag
                        // it holds; only "1" is removed from the list here.
                        val iView = binding.tagArea.getChildAt(binding.tagArea.childCount - 1)
                        iView.isSelected = false
                        // With ["1"] selected, picking "4" leaves ["4"].
                        selectTagsList.add(entity.id)
                    }

                    isChecked = true
                } else {
                    // Deselecting removes only this tag's id and leaves isChecked unchanged.
                    selectTagsList.remove(entity.id)
                }
                // Runs after every click, so the button is disabled whenever no ids remain.
                binding.nextButton.isEnabled = !selectTagsList.isEmpty()
            }
            // The id is recorded here so that the layout can arrange the views after the loop.
            list[i] = textView.id
        }
        // すべてのタグが追加されたら、それらを囲うFlowレイアウトに設定する
        binding.flowLayout.referencedIds = list
    }

    /**
     * Finishes the whole activity and returns true to mark the back press as handled, so the user
     * cannot step back from this screen.
     */
    override fun onBackPressed(): Boolean {
        // 戻れないようにする
        activity?.finish()
        return true
    }

    companion object {
        private const val TAG = "TagQuestionFragment"

        fun createInstance(): TagQuestionFragment{
            return TagQuestionFragment()
        }
    }
}
