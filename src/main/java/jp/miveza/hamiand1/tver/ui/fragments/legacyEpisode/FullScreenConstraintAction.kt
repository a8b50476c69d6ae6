/*
 * A full-screen ConstraintSet action that leaves the given set unchanged.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import androidx.constraintlayout.widget.ConstraintSet

class FullScreenConstraintAction : (ConstraintSet) -> Unit {

    override fun invoke(constraintSet: ConstraintSet) {
         // なにもしない
    }

}
