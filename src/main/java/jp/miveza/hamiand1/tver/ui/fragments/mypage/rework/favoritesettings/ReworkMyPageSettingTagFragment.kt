/*
 * Shows a settings page built from FragmentMyPageSettingPageBinding. onCreateView inflates the
 * binding, keeps it in mBinding and returns its root, and createInstance builds a new instance
 * with no arguments.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPageBinding
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

class ReworkMyPageSettingTagFragment : TVerBaseFragment(), ReworkFavoriteSettingFragment.OnClickSetting {

    /**
     * This is lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMyPageSettingPageBinding

    override val screenName: String
        get() = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = FragmentMyPageSettingPageBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onClickFavorite(id: String, type: String) {
    }

    override fun onClickNotification(isChecked: Boolean, id: String, type: String) {
    }

    companion object {
        fun createInstance(): ReworkMyPageSettingTagFragment {
            return ReworkMyPageSettingTagFragment()
        }
    }
}
