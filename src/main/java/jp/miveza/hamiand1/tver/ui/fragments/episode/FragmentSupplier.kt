/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.fragment.app.Fragment

@JvmInline
value class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
