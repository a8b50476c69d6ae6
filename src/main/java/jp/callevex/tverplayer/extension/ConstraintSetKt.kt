@file:JvmName("ConstraintSetKt")

package jp.callevex.tverplayer.extension

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * ConstraintLayout に適用されている ConstraintSet を編集する時の処理をまとめた関数
 *
 * ConstraintSet を clone -> 値を編集 -> apply の処理をまとめています
 *
 * 以下のような形で利用を想定
 *
 * ここでの layout は ConstraintLayout を指定
 * editLayoutConstraint(layout) {
 *     setMargin(...)
 *     setVisibility()
 * }
 */
fun editLayoutConstraint(
    layout: ConstraintLayout,
    block: (ConstraintSet) -> Unit
): ConstraintSet {
    return ConstraintSet().also { set ->
        set.clone(layout)
        block(set)
        // Edits take effect only here; the returned set is the one that was applied.
        set.applyTo(layout)
    }
}
