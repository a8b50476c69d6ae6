/*
 * Extends a fragment state pager adapter so it records each fragment it instantiates, by position,
 * with weak references. `peekFragment` lets callers reach a live page's fragment.
 */
package jp.miveza.hamiand1.tver.ui.widgets.viewpager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

abstract class FragmentReferencablePagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    private val mFragments = SparseArray<WeakReference<Fragment>>()

    fun peekFragment(position: Int): Fragment? {
        return mFragments[position]?.get()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only results that are `Fragment` instances are recorded, and each new instance replaces
        // any earlier entry for the same position.
        return super.instantiateItem(container, position).also {
            if (it is Fragment) {
                mFragments.put(position, WeakReference(it))
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Positions with no recorded entry return early, so the superclass `destroyItem` is not
        // called for them.
        if (mFragments[position] == null) return
        mFragments.remove(position)
        super.destroyItem(container, position, any)
    }

}
