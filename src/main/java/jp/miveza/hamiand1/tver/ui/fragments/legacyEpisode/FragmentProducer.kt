/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.fragment.app.Fragment

private class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
