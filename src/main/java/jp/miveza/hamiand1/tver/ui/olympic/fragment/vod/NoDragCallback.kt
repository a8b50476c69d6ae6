package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the app bar from being dragged by touch.
 */
private class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * Returning false for every layout stops drags that start on the app bar itself.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
