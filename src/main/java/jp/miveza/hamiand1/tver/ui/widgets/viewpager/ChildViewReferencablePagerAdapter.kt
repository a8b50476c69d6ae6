/*
 * Keeps weak references to page views by position so callers can look up a page's view without
 * keeping it alive.
 */
package jp.miveza.hamiand1.tver.ui.widgets.viewpager

import android.util.SparseArray
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import java.lang.ref.WeakReference

abstract class ChildViewReferencablePagerAdapter : PagerAdapter() {

    val mChildren = SparseArray<WeakReference<View>>()

    /**
     * Returns null if nothing is recorded for the position or the view has been garbage-collected.
     */
    fun peekChild(position: Int): View? {
        return mChildren[position]?.get()
    }

}
