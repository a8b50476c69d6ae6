/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
