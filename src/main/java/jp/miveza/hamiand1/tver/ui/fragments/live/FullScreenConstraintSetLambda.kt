package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.constraintlayout.widget.ConstraintSet

/** ConstraintSet block used by LiveDetailFragment's full-screen switch; applies no changes. */
private object FullScreenConstraintSetLambda : (ConstraintSet) -> Unit {
    /**
     * Every ConstraintSet passes through unchanged, so the switch keeps whatever constraints it
     * already had.
     */
    override fun invoke(constraintSet: ConstraintSet) {
    }
}
