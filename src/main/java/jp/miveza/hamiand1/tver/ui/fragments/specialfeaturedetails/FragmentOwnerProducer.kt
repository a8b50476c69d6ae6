/*
 * Supplies one fixed fragment as a no-argument producer, returning the same instance on every
 * call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
