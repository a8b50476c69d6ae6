/*
 * Supplies the same fragment it was built with each time it is called.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
