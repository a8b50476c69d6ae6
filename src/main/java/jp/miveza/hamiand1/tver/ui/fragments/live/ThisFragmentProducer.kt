/*
 * Returns the fragment captured at construction, unchanged, on every invocation.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.fragment.app.Fragment

class ThisFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
