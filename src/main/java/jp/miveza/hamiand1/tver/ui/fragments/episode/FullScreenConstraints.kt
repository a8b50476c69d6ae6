/*
 * A ConstraintSet callback with an empty body, so applying it leaves the set unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import androidx.constraintlayout.widget.ConstraintSet

private object FullScreenConstraints : Function1<ConstraintSet, Unit> {
    override fun invoke(constraintSet: androidx.constraintlayout.widget.ConstraintSet) {
    }
}
