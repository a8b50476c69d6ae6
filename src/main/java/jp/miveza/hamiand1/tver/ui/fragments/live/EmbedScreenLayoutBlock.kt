/*
 * Layout block for a ConstraintSet whose invoke returns the set exactly as passed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import androidx.constraintlayout.widget.ConstraintSet

internal object EmbedScreenLayoutBlock : (ConstraintSet) -> Unit {
    override fun invoke(constraintSet: ConstraintSet) {
	    // Do Nothing
    }
}
