/*
 * Extends FragmentStatePagerAdapter to keep weak references to the fragments it instantiates,
 * keyed by position. peekFragment can then return an existing page without creating one.
 * destroyItem drops the entry for its position.
 */
package jp.miveza.hamiand1.feature.home.widgets.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

abstract class V6HomeFragmentReferencablePagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {
    private val mFragments = SparseArray<WeakReference<Fragment>>()

    fun peekFragment(position: Int): Fragment? {
        val ref = mFragments[position]
        // Returns null when nothing is tracked for the position or when the fragment has already
        // been garbage collected.
        return ref?.get()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val o = super.instantiateItem(container, position)
        if (o is Fragment) {
            mFragments.put(position, WeakReference(o))
        }
        return o
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // When no reference is tracked for this position, the method returns without calling
        // super, so the base class does not destroy that item.
        if (mFragments[position] == null) {
            return
        }
        mFragments.remove(position)
        super.destroyItem(container, position, any)
    }
}
