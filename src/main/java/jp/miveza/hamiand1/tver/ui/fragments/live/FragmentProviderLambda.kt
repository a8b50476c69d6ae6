package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.fragment.app.Fragment

/** Supplies the fragment as owner for LiveDetailFragment's view models. */
class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the same fragment instance on every call, never a copy.
        return fragment
    }
}
