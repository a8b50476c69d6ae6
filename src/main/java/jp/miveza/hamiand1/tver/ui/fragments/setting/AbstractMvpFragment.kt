package jp.miveza.hamiand1.tver.ui.fragments.setting

import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

/**
 * Base of the setting screens whose logic sits in a presenter (LoginSdkProfilePresenter).
 */
abstract class AbstractMvpFragment : TVerBaseFragment()
