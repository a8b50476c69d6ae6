/*
 * Always returns the fragment given at construction, which makes that fragment the view model
 * owner.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment

/** viewModels() of [SettingTopFragment]
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
