/*
 * Returns the same Fragment instance it was built with on every call.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
