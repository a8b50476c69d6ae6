/*
 * Wraps a fragment in a function object that returns that same fragment on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import androidx.fragment.app.Fragment

@Suppress("ktlint:standard:class-naming")
internal class SettingTopViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
