/*
 * Shows a start-up screen whose next button records the start-up flow as finished in
 * SettingLocalStorageManager and then moves to home through toHome(); the view comes from a view
 * binding inflated in onCreateView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.miveza.hamiand1.databinding.FragmentNotificationSettingBinding
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

class NotificationSettingFragment : TVerBaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view has been inflated.
     */
    private lateinit var mBinding: FragmentNotificationSettingBinding

    override val screenName: String get() {
        TODO("Not yet implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNotificationSettingBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.nextBtn.setOnClickListener {
            // Both writes happen before toHome(), so the stored state already reads as finished
            // when navigation starts.
            SettingLocalStorageManager.getInstance().putStartUpFlowState(SettingLocalStorageManager.State.Finish.state)
            SettingLocalStorageManager.getInstance().putFinishFlow(true)
            toHome()
        }
    }

    companion object {
        /**
         * Takes no arguments and passes none to the fragment; each call returns a new instance.
         */
        fun createInstance(): NotificationSettingFragment {
            return NotificationSettingFragment()
        }
    }
}
