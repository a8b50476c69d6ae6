/*
 * Fades a view in while sliding it up from half its height below, with each view's start delayed
 * according to its distance from the bottom side. The constructor fixes timing and propagation,
 * and createAnimator plays Fade's own animator together with a translation.
 */
package jp.miveza.hamiand1.tver.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.transition.Fade
import androidx.transition.SidePropagation
import androidx.transition.TransitionValues

import jp.miveza.hamiand1.tver.extension.LINEAR_OUT_SLOW_IN

/**
 * 下からふわーっと乗り上げてくるようなフェードイントランジション
 */
class Reel : Fade(Fade.IN) {
    init {
        setDuration(150L)
        setInterpolator(LINEAR_OUT_SLOW_IN)
        propagation = SidePropagation().apply {
            setSide(Gravity.BOTTOM)
            setPropagationSpeed(1.0f)
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Without a view there is nothing to translate, so no animator is created.
        val view = startValues?.view ?: endValues?.view ?: return null
        // If Fade produces no animator, the slide is skipped too.
        val fadeAnim = super.createAnimator(sceneRoot, startValues, endValues) ?: return null

        return AnimatorSet().apply {
            // A 200px-tall view starts 100px lower and rises to its laid-out position.
            playTogether(
                fadeAnim,
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height * 0.5f, 0f)
            )
        }
    }
}
