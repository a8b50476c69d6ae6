/*
 * Supplies the fragment it was built with, the same instance on every call.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import androidx.fragment.app.Fragment

public class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
