/*
 * Migration step of the start-up sequence. On view creation it rewrites the stored tutorial
 * interest IDs from a JSON array into a comma-separated string. Then it waits for the OK button,
 * which shows loading and calls the migration API through the presenter. The presenter reports
 * back through this listener. On success the Migration start-up state is stored, an interests
 * event is logged if there are any, and the screen moves to the walkthrough or to account
 * creation. On error, loading is hidden and a common error is shown.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import jp.miveza.hamiand1.databinding.FragmentMgrationBinding
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiMigrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMigrationPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.fragments.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment
import timber.log.Timber

class MigrationFragment: TVerBaseFragment(), INeedBackKeyView, ApiMigrationPresenterListener {

    companion object {
        fun createInstance() : MigrationFragment {
            val f = MigrationFragment()
            return f
        }
    }

    private lateinit var mBinding: FragmentMgrationBinding
    /**
     * The listener is registered in onCreateView, before the OK button can start a call.
     */
    private val mPresenter: ApiMigrationPresenter = ApiMigrationPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMgrationBinding.inflate(inflater, container, false)
        Timber.d("[シーケンス 起動] マイグレーション画面表示")

        // MEMO onApiMigrationResponse を受け取れるようにする
        mPresenter.setListener(this)

        // OKボタンタップ
        mBinding.okBtn.setOnClickListener {
            // ローディング表示
            showLoading()

            // マイグレーションAPI呼び出し
            mPresenter.callMigration()
        }

        // チュートリアルでタップされた「趣味」のIDをカンマ区切りに変換する。
        migrateInterests()

        return mBinding.root
    }

    override fun onBackPressed(): Boolean {
        // Back closes the whole host activity and returns true to consume the key.
        activity?.finish()
        return true
    }

    /**
     * Runs after a successful migration call and ends the loading shown by the OK button.
     */
    override fun onApiMigrationResponse() {
        Timber.d("onApiMigrationResponse")
        hideLoading()

        // 起動フローの状態をMigrationにする
        SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.Migration.state)

        // Holds the value written by migrateInterests, for example "3,235,258".
        val interests = SettingLocalStorageManager.getInstance().getTutorialInterestId()

        if (interests == null) {
            // 趣味情報が無い場合
            addFragment(WalkThroughFragment.createInstance(false))
        } else {
            // カスタムGA送信
            val customGA = "{\"interest\":[" + interests + "]}"
            Timber.d("[シーケンス 起動] イベントログを送信 customGA=" + interests)
            // For "3,235,258" the event carries {"interest":[3,235,258]}. An empty string sends no
            // event but still moves on to account creation.
            if (interests.length > 0) {
                TverLog.sendEvent(
                    true, false, false,
                    "/initialize/fav/interest",
                    TverLog.GAType.EVENT,
                    "app",
                    "interests/migrate",
                    null,
                    null,
                    null,
                    null,
                    customGA
                )
            }
            addFragment(LoginAccountCreatingFragment.createInstance())
        }
    }

    /**
     * Stays on this screen, so the user can tap OK again.
     */
    override fun onApiMigrationError(error: ApiServiceError) {
        Timber.d("onApiMigrationError" + error)

        hideLoading()
        showCommonError(error)
    }

    /**
     * チュートリアルでタップされた「趣味」のIDをカンマ区切りに変換する。
     */
    private fun migrateInterests() {

        // This separate instance is bound to "tver.status" for reading, while the result is
        // written through getInstance below.
        val localStorage = SettingLocalStorageManager("tver.status")
        localStorage.setApplicationContext(context)

        // チュートリアルでタップされた「趣味」
        var interestsStr = localStorage.getTutorialInterestId()
        // Null is treated as empty so that the length check below covers both cases.
        if (interestsStr==null) interestsStr = ""

        // "["3","235","258"]" => "3,235,258"
        if (interestsStr.length==0) {
            return
        }
        val gson = Gson()
        // Gson reads a JSON string array; ["3","235","258"] gives three strings. A stored value
        // that is not a JSON array makes Gson throw.
        val interestsArr = gson.fromJson(interestsStr, Array<String>::class.java)
        val interests = interestsArr.joinToString(",")
        Timber.d("migrateInterests() interests=" + interests)

        SettingLocalStorageManager.getInstance().putTutorialInterestId(interests)
    }
}
