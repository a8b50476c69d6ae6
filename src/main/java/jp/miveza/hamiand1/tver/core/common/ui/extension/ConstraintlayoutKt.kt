package jp.miveza.hamiand1.tver.core.common.ui.extension

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.helper.widget.Flow

/**
 * Remove all views except flow from this [ViewGroup].
 * This function is intended to be used to remove all views from this constraint layout except
 * the flow.
 */
fun ViewGroup.removeAllViewsExceptFlow(flow: Flow) {
    // Children are collected first and removed afterwards, because removing inside the index loop
    // would shift later children.
    val viewsToRemove = mutableListOf<View>()
    repeat(childCount) { index ->
        getChildAt(index)
            .takeIf {
                it != flow // skip if it's flow
            }
            ?.apply { viewsToRemove.add(this) }
    }
    viewsToRemove.forEach {
        removeView(it) // remove all
    }
}
