/*
 * Shows the setting page layout, inflated in onCreateView and kept in mBinding, and implements the
 * favorite and notification callbacks of FavoriteSettingFragment.OnClickSetting.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPageBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName

/**
 * マイページ 設定管理 タグ詳細
 */
@AndroidEntryPoint
class MyPageSettingTagFragment : Hilt_MyPageSettingTagFragment(), FavoriteSettingFragment.OnClickSetting, IHasScreenName {

    companion object {
        /**
         * Takes no arguments, so each instance starts with no state of its own.
         */
        fun createInstance(): MyPageSettingTagFragment {
            return MyPageSettingTagFragment()
        }
    }

    override val screenName: String
        get() = ""

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMyPageSettingPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentMyPageSettingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onClickFavorite(id: String, type: String) {
        // TODO タグお気に入り非対応
    }

    override fun onClickNotification(isChecked: Boolean, id: String, type: String) {
        // TODO タグお気に入り非対応
    }
}
