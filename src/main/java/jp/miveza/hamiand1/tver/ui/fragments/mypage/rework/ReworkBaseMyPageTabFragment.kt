package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

/**
 * Base of the tabs of the reworked my page.
 */
abstract class ReworkBaseMyPageTabFragment : TVerBaseFragment()
