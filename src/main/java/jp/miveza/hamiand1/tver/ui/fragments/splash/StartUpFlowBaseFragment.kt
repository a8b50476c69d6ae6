package jp.miveza.hamiand1.tver.ui.fragments.splash

import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

/**
 * Base of the screens of the start-up flow shown inside MainActivity before the tabs exist.
 */
abstract class StartUpFlowBaseFragment : TVerBaseFragment()
