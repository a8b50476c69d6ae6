/*
 * Returns the same fragment it was given on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
