package jp.miveza.hamiand1.tver.ui.fragments.setting

import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

/**
 * Base of the setting screens that pick one item from a list.
 */
abstract class CommonFragment : TVerBaseFragment()
