package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import androidx.fragment.app.Fragment

/**
 * A container whose base fragment is the one added first; the others are added over it.
 */
class FragmentContainerFragment : FragmentContainerBase() {

    override fun getImmutableBaseFragment(): Fragment? =
        childFragmentManager.fragments.firstOrNull()

    /**
     * Back to the base fragment: everything added over it is popped.
     */
    fun resetToBaseFragment() {
        clearBackStack()
    }
}
