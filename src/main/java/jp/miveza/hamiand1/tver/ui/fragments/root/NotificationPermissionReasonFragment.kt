/*
 * Explains notification permission before the boot flow continues. A button tap asks for
 * POST_NOTIFICATIONS on Android 13 and later. The permission result, whether granted or denied,
 * leads to onNext. onNext reads the flag that createInstance stored in the arguments. It then
 * either finishes the boot flow directly or first asks the view model about the questionnaire.
 * Questionnaire results lead to setting the questionnaire and finishing, or to adding
 * QuestionnaireFragment. Results that arrive after the fragment drops below STARTED are dropped.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import jp.co.cylaro.interactive.domain.UUID
import jp.miveza.hamiand1.databinding.FragmentNotificationPermissionReasonBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * Injection comes through the Hilt-generated base class, and the view model from viewModels() is
 * scoped to this fragment instance.
 */
@AndroidEntryPoint
class NotificationPermissionReasonFragment : Hilt_NotificationPermissionReasonFragment(), INeedBackKeyView {

    /**
     * viewModelの扱い
     */
    private val viewModel: NotificationPermissionReasonViewModel by viewModels()

    /**
     * 画面遷移時に遷移元から取得する値の設定/取得のkey
     */
    companion object {
        // The same key is written by createInstance and read by onNext, and requireArguments there
        // needs the bundle, so instances should come from createInstance.
        private const val KEY_ALREADY_GET_QUESTIONNAIRE = "already_get_questionnaire"
        /**
         * factory method
         */
        fun createInstance(
            alreadyGetQuestionnaire: Boolean
        ): NotificationPermissionReasonFragment {
            return NotificationPermissionReasonFragment().apply {
                arguments = bundleOf(
                    KEY_ALREADY_GET_QUESTIONNAIRE to alreadyGetQuestionnaire
                )
            }
        }
    }

    /**
     * viewBinding
     */
    private var viewBinding: FragmentNotificationPermissionReasonBinding? = null
    /**
     * Throws outside the view lifecycle, because onDestroyView sets viewBinding back to null.
     */
    private val binding: FragmentNotificationPermissionReasonBinding
        get() = viewBinding
            ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    /**
     * ログ送信用の自画面名
     */
    override val screenName: String = ""

    // 通知権限のリクエストを送る
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        Timber.d("requestPermissionLauncher isGranted:$isGranted")
        // The grant result is only logged, so a denial continues the flow exactly like a grant.
        onNext()
    }

    override fun onCreateView( inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentNotificationPermissionReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * viewCreated後に呼ばれる
     * 画面構築後の処理を記載する
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The listener makes the button unclickable, and nothing here makes it clickable again
            // for this view.
            nextBtn.setOnClickListener {
                // ボタンの連打防止
                it.isClickable = false
                Exclusive.normal().tap {
                    // 通知権限のリクエストはAndroid 13以上のみ行う
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The answer arrives in requestPermissionLauncher's callback, which then
                        // calls onNext.
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        viewBinding = null
    }

    /**
     * 権限リクエスト結果を受け取った後の次画面遷移処理
     */
    private fun onNext() {
        // For example, createInstance(true) goes straight to whenFinishBootFlow, while
        // createInstance(false) goes to callGetQuestionnaire.
        if (requireArguments().getBoolean(KEY_ALREADY_GET_QUESTIONNAIRE)) {
            // アンケートを取得済みの場合 起動フローを終了する
            whenFinishBootFlow()
        } else {
            // まだ、アンケートのデータを取得していない場合 アンケートの存在判定をとる
            callGetQuestionnaire()
        }
    }

    /**
     * アンケートが存在するかチェックする API
     */
    private fun callGetQuestionnaire() {
        // If hasAnswer is true, the path is callSetQuestionnaire and then whenFinishBootFlow. If
        // it is false, QuestionnaireFragment is added with the attribution path.
        val onSuccess: (hasAnswer: Boolean) -> Unit = { hasAnswer ->
            onGetQuestionnaireSucceeded(hasAnswer)
        }
        // 失敗時 -> アンケートなしとして処理をすすめる
        val onFailure: (Throwable) -> Unit = {
            whenFinishBootFlow()
        }
        // A failure does not stop the screen. It is handled like having no questionnaire and ends
        // the boot flow.
        viewModel.getQuestionnaire(onSuccess, onFailure)
    }

    /**
     * アンケート取得成功時の処理
     */
    private fun onGetQuestionnaireSucceeded(hasAnswer: Boolean) {
        // APIの直前から画面終了時はAPIのレスポンス処理を飛ばしてよい
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // 回答済みかどうかで分岐する
        if (hasAnswer) {
            // 回答済みの場合 アンケートをセットする
            callSetQuestionnaire()
        } else {
            // アンケート「 /initialize/guidance/attribution」を表示
            addFragment(QuestionnaireFragment.createInstance(
                "/initialize/guidance/attribution"
            ))
        }
    }

    /**
     * アンケートのセット
     */
    private fun callSetQuestionnaire() {
        // Only the completion lambda is passed, so the boot flow ends only when the view model
        // invokes it.
        viewModel.setQuestionnaire (
            {
                // アンケートのセット後の処理
                // 起動フローを終了する
                whenFinishBootFlow()
            }
        )
    }

    /**
     * 　 起動フロー終了 固有処理　成功時
     */
    private fun whenFinishBootFlow() {
        // APIの直前から画面終了時は起動フロー終了処理は不要
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // The UUID is loaded from preferences when needed, and a null result becomes an empty
        // string for bootFlowFinish.
        val uuidPref = UUID(requireContext())
        bootFlowFinish(uuidPref.load() ?: "")
    }

    /**
     * Returning true on every back press means the key is always reported as handled here.
     */
    override fun onBackPressed(): Boolean {
        // 戻る禁止
        return true
    }

    // 画面表示ログは送信しない
    override fun sendScreenViewLogOnResume() {}
}
