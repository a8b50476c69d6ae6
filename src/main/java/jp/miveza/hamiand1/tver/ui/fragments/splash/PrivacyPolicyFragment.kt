/*
 * Runs the privacy-policy consent step of the startup sequence. Tapping agree shows loading and
 * asks SdkUpdateAgreementVersionPresenter to update the agreement version. Its success callback
 * runs the view model's updateAffinity, then stores the version and moves on; its error callback
 * reports the error and shows it. showNextScreen either completes boot (flag, pending pushes, back
 * stack, tabs, bottom bar) or advances the stored startup state. The presenter listener lives from
 * onViewCreated to onDestroyView, so callbacks arriving after the view is gone are not delivered
 * here.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.databinding.FragmentPrivacyPolicyBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager.State
import jp.miveza.hamiand1.tver.domainModel.usecase.PendingPushNotificationUseCase
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenter
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenterListener
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.ui.widgets.view.LoginSdkLoadingView
import timber.log.Timber

@AndroidEntryPoint
class PrivacyPolicyFragment :
  Hilt_PrivacyPolicyFragment(), SdkUpdateAgreementVersionPresenterListener,
  INeedBackKeyView {
  private lateinit var mBinding: FragmentPrivacyPolicyBinding
  /**
   * Set only by a successful agreement-version response, to the version the presenter returned.
   */
  private var mUpdateAgreementVersion: String? = null
  override val screenName: String = "/initialize/privacypolicy"

  companion object {
    private const val ARG_KEY_VERSION = "arg_key_version"

    // 必須フラグ。falseの場合はスキップボタンを表示する
    private const val ARG_KEY_REQUIRED = "arg_key_required"

    /**
     * The version is stored as an Int and read back as text by mVersion, so 3 becomes "3".
     */
    fun createInstance(version: Int, required: Boolean): PrivacyPolicyFragment =
      PrivacyPolicyFragment().apply {
        val arguments = Bundle()
        arguments.putInt(ARG_KEY_VERSION, version)
        arguments.putBoolean(ARG_KEY_REQUIRED, required)
        this.arguments = arguments
      }
  }

  private val mSdkUpdateAgreementVersionPresenter = SdkUpdateAgreementVersionPresenter()
  /**
   * Gives "" when there are no arguments; getInt yields 0 for a missing key, so a bundle without
   * the version gives "0".
   */
  private val mVersion by lazy {
    val args = arguments
    if (args == null) {
      ""
    } else {
      args.getInt(ARG_KEY_VERSION).toString()
    }
  }
  /**
   * Defaults to false, so an instance built without createInstance shows the skip button.
   */
  private val mRequired by lazy {
    val args = arguments
    if (args == null) {
      false
    } else {
      args.getBoolean(ARG_KEY_REQUIRED)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
    Timber.d("[シーケンス 起動] プライバシーポリシー画面表示")
    return mBinding.root
  }

  private val pendingPushNotificationUseCase = PendingPushNotificationUseCase()

  private val viewModel: PrivacyPolicyViewModel by viewModels { viewModelProviderFactoryOf { PrivacyPolicyViewModel() } }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 下部のタブバーを隠す
    (getRootFragment().parentFragment as? TabMainActivityFragment)?.hideBottomContents()

    // Registered before the agree button can fire, so the presenter has a listener for its
    // response; cleared again in onDestroyView.
    mSdkUpdateAgreementVersionPresenter.setListener(this)
    val sdkLoginView: LoginSdkLoadingView = mBinding.loginSdkLoading
    setLoginSdkLoadingView(sdkLoginView)
    // Skip goes straight to showNextScreen without storing any agreement version.
    if (!mRequired) {
      mBinding.skipBtn.visibility = View.VISIBLE
      mBinding.skipBtn.setOnClickListener {
        showNextScreen() // 次の画面へ遷移する
      }
    }
    mBinding.termsOfUse.setOnClickListener {
      var customTabsUrlStr: String
      customTabsUrlStr = "http://streaming.example/tos"
      customBrowser(requireContext(), customTabsUrlStr)
    }
    mBinding.privacyPolicy.setOnClickListener {
      var customTabsUrlStr: String
      customTabsUrlStr = "http://streaming.example/privacypolicy"
      customBrowser(requireContext(), customTabsUrlStr)
    }
    // Loading shown here is hidden either in showNextScreen or in the error callback. The tag
    // event is sent as soon as the request starts, whatever its outcome.
    mBinding.agreeBtn.setOnClickListener {
      showLoading()
      mSdkUpdateAgreementVersionPresenter.getUpdateAgreementVersion(mVersion)
      TVerLog.sendTVerTagEvent("app", "privacypolicy/accept", mVersion)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mSdkUpdateAgreementVersionPresenter.setListener(null)
  }

  override fun onSdkUpdateAgreementVersionResponse(version: String) {
    mUpdateAgreementVersion = version
    Timber.d("onSdkAgreementVersionResponse $version")
    // A non-null error from updateAffinity is only reported; the version is still saved and the
    // flow still moves on.
    viewModel.updateAffinity(null) {
      if (it != null) {
        it.sendNRErrorAnalysis(context)
      }
      val settings = SettingLocalStorageManager.getInstance()
      // プラットフォームUIDに変更があれば新UIDの保存をクリアする
      if (settings.getChangedPlatformUidFlg()) {
        settings.removedChangePlatformUid()
      }
      // Saved before showNextScreen, so the stored version is already updated when the next step
      // reads settings.
      settings.putAgreementVersion(version)
      showNextScreen() // 次の画面へ遷移する
    }
  }

  /**
   * Loading is hidden and the user stays on this screen, so agree can be tapped again.
   */
  override fun onSdkUpdateAgreementVersionError(tverSDKError: TVerSDKError) {
    // ログインエラー
    LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
    hideLoading()
    Timber.d("nSdkUpdateAgreementVersionError $tverSDKError")
    showCommonError(tverSDKError)
  }

  private fun showNextScreen() {
    hideLoading()
    val settings = SettingLocalStorageManager.getInstance()
    // 起動シーケンスは全部完了している
    if (settings.getFinishedFlow()) {
      DataRepository.isBootSeqCompleted = true
      // ポリシーの更新をトリガーに保留していたプッシュ通知を再開する
      pendingPushNotificationUseCase.execute()

      // The host activity must be a MainActivity; the as cast throws for any other activity.
      clearBackStack()
      (activity as MainActivity).initTabs()

      // 起動シーケンスの条件となっているTOP画面のタブバーのレイアウトを復帰させる
      (getRootFragment().parentFragment as? TabMainActivityFragment)?.showBottomContents()
    } else {
      // 次のシーケンスへ状態を進める
      settings.putStartUpFlowState(State.Privacy.state)
    }
  }

  /**
   * Returning true reports the back press as handled after the activity has been asked to finish.
   */
  override fun onBackPressed(): Boolean {
    // 戻るボタンでアプリを終了する
    activity?.finish()
    return true
  }
}
