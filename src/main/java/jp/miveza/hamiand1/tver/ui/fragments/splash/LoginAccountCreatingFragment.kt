/*
 * Shows the startup login screen, where the user either starts account signup through the TVer SDK
 * or skips it and continues into the questionnaire and notification-permission steps before the
 * boot flow ends. Button taps and SDK readiness go to LoginAccountCreatingViewModel, whose
 * LiveData for loading, SDK errors and questionnaire results drives the view back. A pending push
 * notification in NotificationRepository decides whether signup carries a link, and it is cleared
 * once a link kind is used or skipped. On Android 13 and later, the skip path and the
 * questionnaire-success path each check notification permission and show an explanation modal when
 * it is not granted.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.co.cylaro.interactive.domain.UUID
import jp.miveza.hamiand1.databinding.FragmentLoginBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TVLinkLoginEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.checkNotificationPermission
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonFragment

import timber.log.Timber

@AndroidEntryPoint
class LoginAccountCreatingFragment : Hilt_LoginAccountCreatingFragment(), INeedBackKeyView {

    companion object {
        private const val TAG = "LoginAccountCreatingFragment"
        fun createInstance() = LoginAccountCreatingFragment()
    }

    /**
     * Assigned in each onCreateView and read again in onDestroyView to detach the button
     * listeners.
     */
    private lateinit var binding: FragmentLoginBinding

    override val screenName: String = "/initialize/guidance/account"

    /**
     * Scoped to this fragment rather than its view, so view-model state survives view recreation
     * while observers are re-registered on each new view.
     */
    private val viewModel by viewModels<LoginAccountCreatingViewModel>()

    /**
     * Holds the event bus subscription for the current view; clear() in onDestroyView keeps it
     * reusable when the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        Timber.d("$TAG [シーケンス 起動] ログイン画面表示")

        observeLiveData()

        setLoginSdkLoadingView(binding.loginSdkLoading)

        // If the SDK is already initialized the post-init work runs now; otherwise the
        // SdkInitFinishedEvent subscription below triggers it later.
        if (TVerApplication.isInitSdk()) {
            viewModel.initSdkAfterProcess()
        }

        binding.accountCreateBtn.setOnClickListener {
            Timber.d("$TAG [シーケンス 起動] TVer.signup()")
            // The pending notification is read at tap time, so one that arrives while this screen
            // is showing is still used.
            val targetPushNotification = NotificationRepository.targetPushNotification.value
            transferPushNotification(targetPushNotification?.url)
            viewModel.startLoginProcess()
        }

        binding.skipBtn.setOnClickListener {
            val targetPushNotification = NotificationRepository.targetPushNotification.value
            // Skipping signup drops a pending TV-app or TVer link notification, since no signup
            // will carry it; other notifications stay pending.
            deleteOfLink(targetPushNotification?.url)
            SettingLocalStorageManager.getInstance()
                .putStartUpFlowState(SettingLocalStorageManager.State.LoginAccount.state)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) needs runtime notification permission; the reason modal gets
                // alreadyGetQuestionnaire=false because the questionnaire has not been fetched on
                // this path.
                checkNotificationPermission(
                    grantedCallback = {
                        callGetQuestionnaire()
                    },
                    notGrantedCallback = {
                        addModalFragment(
                            NotificationPermissionReasonFragment.createInstance(
                                alreadyGetQuestionnaire = false
                            )
                        )
                    }
                )
            } else {
                callGetQuestionnaire()
            }
        }

        disposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                viewModel.initSdkAfterProcess()
            }
        )

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        // Removes listeners that capture this fragment so the destroyed view holds no reference to
        // it.
        binding.accountCreateBtn.setOnClickListener(null)
        binding.skipBtn.setOnClickListener(null)
    }

    override fun onBackPressed(): Boolean {
        // activity is null once detached, in which case nothing is finished but true is still
        // returned.
        activity?.finish()
        return true
    }

    fun callGetQuestionnaire() {
        // The failure callback ignores its argument, so every failure ends the boot flow the same
        // way.
        viewModel.getQuestionnaire(
            onSuccess = ::onGetQuestionnaireSucceeded,
            onFailed = { onGetQuestionnaireFailed() }
        )
    }

    fun onGetQuestionnaireSucceeded(hasAnswer: Boolean) {
        // The result arrives asynchronously; if the fragment is below STARTED it is dropped and
        // the flow does not advance here, which avoids fragment transactions or requireContext on
        // a stopped or detached fragment.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        if (hasAnswer) {
            // 既にアンケート回答済みの場合はアンケート回答フローを終了する
            viewModel.setQuestionnaire {
                whenFinishBootFlow()
            }
        } else {
            // アンケート画面を表示する
            addFragment(QuestionnaireFragment.createInstance("/initialize/guidance/attribution"))
        }
    }

    private fun onGetQuestionnaireFailed() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        // 失敗しても起動シーケンスを終了する
        whenFinishBootFlow()
    }

    private fun transferPushNotification(target: String?) {
        Timber.d("$TAG transferPushNotification target:$target")
        // With no pending notification, signup runs with the dark-mode flag from resources and no
        // link.
        if (null == target) {
            TVer.signup(requireActivity(), resources.getBoolean(jp.miveza.hamiand1.R.bool.is_dark_mode))
            return
        }
        // For example, a path made of the LP_LINK value followed by the TVER_LINK value becomes
        // just the TVER_LINK value after the prefix is stripped, so the check below matches; a URL
        // with no path yields an empty string.
        val path = Uri.parse(target).path.orEmpty()
        val urlPath = path.removePrefix(RemoteNotificationType.LP_LINK.value)
        val linkTarget =
            target.takeIf {
                urlPath.contains(RemoteNotificationType.TV_APP_LINK.value) ||
                        urlPath.contains(RemoteNotificationType.TVER_LINK.value)
            }

        // Linked signup always passes false for the dark-mode flag and publishes the callback's
        // value as TVLinkLoginEvent; the notification is cleared so it is not used twice.
        if (null != linkTarget) {
            TVer.signup(
                requireActivity(),
                false,
                linkTarget
            ) {
                EventBus.publish(TVLinkLoginEvent(it))
            }
            NotificationRepository.targetPushNotification.value = null
        } else {
            // A notification whose path matches neither link kind stays pending.
            TVer.signup(requireActivity(), resources.getBoolean(jp.miveza.hamiand1.R.bool.is_dark_mode))
        }
    }

    private fun deleteOfLink(target: String?) {
        Timber.d("$TAG deleteOfLink target:$target")
        target ?: return
        val path = Uri.parse(target).path.orEmpty()
        val urlPath = path.removePrefix(RemoteNotificationType.LP_LINK.value)
        when {
            urlPath.contains(RemoteNotificationType.TV_APP_LINK.value) -> {
                NotificationRepository.targetPushNotification.value = null
            }

            urlPath.contains(RemoteNotificationType.TVER_LINK.value) -> {
                NotificationRepository.targetPushNotification.value = null
            }
        }
    }

    private fun observeLiveData() {
        viewModel.shouldShowLoading.observe(viewLifecycleOwner) { shouldShowLoading ->
            if (shouldShowLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Null errors are ignored, so resetting the error does not show a dialog.
        viewModel.tverSdkError.observe(viewLifecycleOwner) { error ->
            if (null != error) {
                showCommonError(error)
            }
        }

        // A null result means none yet; a Result is either success or failure, so exactly one
        // branch runs.
        viewModel.questionnaireResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            if (result.isSuccess) {
                onObserveQuestionnaireSucceeded()
            }

            if (result.isFailure) {
                onObserveQuestionnaireFailed()
            }
        }
    }

    private fun onObserveQuestionnaireSucceeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onObserveQuestionnaireSucceededInTiramisuOrLater()
        } else {
            onObserveQuestionnaireSucceededInEarlierTiramisu()
        }
    }

    private fun onObserveQuestionnaireSucceededInTiramisuOrLater() {
        SettingLocalStorageManager.getInstance()
            .putStartUpFlowState(SettingLocalStorageManager.State.LoginAccount.state)
        // When granted, the flow ends with bootFlowFinish() without a device ID; otherwise the
        // modal is told the questionnaire was already fetched.
        checkNotificationPermission(
            grantedCallback = {
                bootFlowFinish()
            },
            notGrantedCallback = {
                addModalFragment(
                    NotificationPermissionReasonFragment.createInstance(
                        alreadyGetQuestionnaire = true
                    )
                )
            }
        )
    }

    private fun onObserveQuestionnaireSucceededInEarlierTiramisu() {
        // Before Android 13 there is no runtime notification permission, so the flow ends at once.
        whenFinishBootFlow()
    }

    private fun onObserveQuestionnaireFailed() {
        showCommonError()
    }

    private fun whenFinishBootFlow() {
        // load() may return null, so orEmpty() gives bootFlowFinish a non-null string;
        // requireContext throws if detached, which is why the callers check the lifecycle first.
        val deviceId = UUID(
            requireContext()
        ).load()
        bootFlowFinish(deviceId.orEmpty())
    }
}
