/*
 * Helpers that apply a ConstraintSet to an existing ConstraintLayout. editLayoutConstraint copies
 * the layout's current constraints, lets the caller edit the copy, then writes it back.
 * loadLayoutConstraint instead applies the constraints read from another layout resource. Both
 * return the set they applied.
 */
package jp.miveza.hamiand1.tver.extension

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * reduce code copy
 * ConstraintLayout に対して ConstraintSet を編集して適応する
 *
 * 呼び出し側でrootLayoutは取得しておく
 */
fun editLayoutConstraint(
    layout: ConstraintLayout,
    block: ConstraintSet.() -> Unit
): ConstraintSet {
    return ConstraintSet().apply {
        // Cloning first keeps the current constraints, so the block only has to change what
        // differs.
        clone(layout)
        block()
        applyTo(layout)
    }
}

/**
 * ConstraintSet を読み込み [currentLayout] に対して適応する
 */
fun loadLayoutConstraint(
    currentLayout: ConstraintLayout,
    context: Context,
    @LayoutRes newLayoutRes: Int,
): ConstraintSet {
    return ConstraintSet().apply {
        load(context, newLayoutRes)
        applyTo(currentLayout)
    }
}
