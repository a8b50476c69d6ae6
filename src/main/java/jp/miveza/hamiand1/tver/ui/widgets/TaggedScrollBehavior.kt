/*
 * Sizes the scrolling content view that sits below an AppBarLayout in a CoordinatorLayout. The
 * content's height is the parent's available height minus the height, including vertical margins,
 * of every app bar child not tagged TAG_SCROLL. Measuring goes in four steps: pick a measure mode
 * from the child's layout height, find the first AppBarLayout dependency, work out the available
 * height, then hand a rebuilt height spec to the parent's own measuring. When fitParent is set,
 * the child's minimum height is also set to the space left under the app bar.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout

/**
 * @property fitParent AppBarLayoutの下にAppBarLayout以外の要素があっても、システム領域を除いたParent領域一杯に
 * ContentViewを拡げて表示します。
 */
@Suppress("unused")
class TaggedScrollBehavior @JvmOverloads constructor(private val fitParent: Boolean = true)
    : AppBarLayout.ScrollingViewBehavior() {

    /**
     * Returns true only when it has measured the child itself; returning false lets
     * CoordinatorLayout measure the child in its default way.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Only MATCH_PARENT (EXACTLY) and WRAP_CONTENT (AT_MOST) are handled; a fixed height or
        // missing layout params returns false right away.
        val heightMode =
                when (val height = child.layoutParams?.height) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.EXACTLY
                    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.AT_MOST
                    else -> return false
                }

        // The return inside the loop means only the first AppBarLayout among the dependencies is
        // used.
        for (dependency in parent.getDependencies(child)) {
            if (dependency is AppBarLayout) {
                val appBar = dependency

                val availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec).let {
                    if (it > 0) {
                        // If the app bar fits system windows and insets are known, the top and
                        // bottom insets are added back, e.g. 1800 + 63 + 126 = 1989.
                        if (appBar.fitsSystemWindows) {
                            parent.lastWindowInsets?.let { windowInsets ->
                                it + windowInsets.systemWindowInsetTop +
                                        windowInsets.systemWindowInsetBottom
                            } ?: it
                        } else it
                    } else {
                        // no size given, so use parent height
                        parent.height
                    }
                }


                // Example: available 1989 and app bar measured at 300 gives a minimum height of
                // 1689.
                if (fitParent) {
                    child.minimumHeight = availableHeight - appBar.measuredHeight
                }

                // 可視可能なviewの高さを測定
                // 自分(=!fixedツール)や下のツールをカウントさせないようにタグ付けで判定
                val otherScrollHeight = appBar.children.filter {
                    // Views whose tag equals TAG_SCROLL are left out, so they do not shrink the
                    // content height.
                    TAG_SCROLL != it.tag
                }.map {
                    // Each counted child adds its measured height plus its top and bottom margins;
                    // without MarginLayoutParams the margins count as 0.
                    it.measuredHeight + (it.layoutParams as? ViewGroup.MarginLayoutParams)
                        .let { currentPadding -> currentPadding?.topMargin ?: 0 } +
                            (it.layoutParams as? ViewGroup.MarginLayoutParams)
                                .let { currentPadding -> currentPadding?.bottomMargin ?: 0 }
                }.sum()

                // Example: 1989 available with one counted child of 168 plus margins 8 and 8 gives
                // a spec size of 1805.
                val modifyHeightSpec = View.MeasureSpec.makeMeasureSpec(availableHeight - otherScrollHeight, heightMode)

                parent.onMeasureChild(
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    modifyHeightSpec,
                    heightUsed
                )
                return true
            }
        }

        return false

    }


    companion object {
        /**
         * Compared with View.tag by equality, so only a tag equal to this exact string is
         * excluded.
         */
        const val TAG_SCROLL = "scroll"
    }
}
