/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
