/*
 * Always returns the same fragment it was built with, making that fragment own the view model.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment

/** viewModels() of [SettingTopFragment]
 */
class FragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
