/*
 * Copies a layout's current constraints into a new ConstraintSet, runs the block on it, applies it
 * back to the layout and returns it.
 */
package jp.miveza.hamiand1.feature.home.extention

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun editLayoutConstraint(
    layout: ConstraintLayout,
    block: ConstraintSet.() -> Unit,
): ConstraintSet = ConstraintSet().apply {
    clone(layout)
    block.invoke(this)
    applyTo(layout)
}
