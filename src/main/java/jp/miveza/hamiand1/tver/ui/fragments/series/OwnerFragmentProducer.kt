/*
 * A producer lambda that returns the fragment it was built with on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.series

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
