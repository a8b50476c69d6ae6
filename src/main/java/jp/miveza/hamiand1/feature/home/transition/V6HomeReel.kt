/*
 * Makes a fade-in transition that also slides each appearing view up, running 150 ms with a
 * linear-out-slow-in curve. Bottom-side propagation staggers each view's start delay by its
 * position relative to the bottom edge of the scene root.
 */
package jp.miveza.hamiand1.feature.home.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.TransitionValues

import jp.miveza.hamiand1.feature.home.extention.LINEAR_OUT_SLOW_IN

class V6HomeReel : Fade(Fade.IN) {
    init {
        setDuration(150L)
        setInterpolator(LINEAR_OUT_SLOW_IN)
        this.propagation = SidePropagation().apply {
            setSide(Gravity.BOTTOM)
            setPropagationSpeed(1.0F)
        }
    }

    // Fades the view in while sliding it up from half its height.
    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // The view may come from either set of values; with neither there is nothing to animate.
        val view = startValues?.view ?: endValues?.view ?: return null
        // If Fade builds no animator, the slide is skipped too, so a view never slides without
        // fading.
        val fadeAnimator = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
        val slideUpAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height * 0.5f, 0f)
        return AnimatorSet().apply {
            playTogether(fadeAnimator, slideUpAnimator)
        }
    }
}
