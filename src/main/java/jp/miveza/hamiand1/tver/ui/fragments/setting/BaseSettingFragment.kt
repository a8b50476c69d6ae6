package jp.miveza.hamiand1.tver.ui.fragments.setting

import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

/**
 * Base of the account setting screens opened from the setting top.
 */
abstract class BaseSettingFragment : TVerBaseFragment()
