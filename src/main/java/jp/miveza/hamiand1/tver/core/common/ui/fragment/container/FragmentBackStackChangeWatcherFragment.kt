package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.IOnTopVisibleListener

/**
 * A container that watches its child back stack: after each change it tells the fragment now on
 * top that it is visible (and the one before that it is not), then its listener.
 * With an empty back stack the fragment on top is [getImmutableBaseFragment].
 */
abstract class FragmentBackStackChangeWatcherFragment : BaseFragment() {

    interface OnBackStackChangedListener {
        fun onBackStackChanged(topVisibleFragment: Fragment?)
    }

    private var backStackChangedListener: OnBackStackChangedListener? = null

    private var lastTopVisibleFragment: Fragment? = null

    private val onBackStackChanged = FragmentManager.OnBackStackChangedListener {
        val top = if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.findFragmentById(getSubFragmentResID())
        } else {
            getImmutableBaseFragment()
        }
        if (top !== lastTopVisibleFragment) {
            notifyInvisible(lastTopVisibleFragment)
            notifyVisible(top)
        }
        lastTopVisibleFragment = top
        backStackChangedListener?.onBackStackChanged(top)
    }

    /**
     * The fragment shown when nothing is on the back stack.
     */
    abstract fun getImmutableBaseFragment(): Fragment?

    fun setBackStackChangedListener(listener: OnBackStackChangedListener?) {
        backStackChangedListener = listener
    }

    open fun notifyVisible(fragment: Fragment?) {
        (fragment as? IOnTopVisibleListener)?.onTopVisible(true)
    }

    open fun notifyInvisible(fragment: Fragment?) {
        (fragment as? IOnTopVisibleListener)?.onTopVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(onBackStackChanged)
    }

    override fun onDestroy() {
        childFragmentManager.removeOnBackStackChangedListener(onBackStackChanged)
        super.onDestroy()
    }
}
