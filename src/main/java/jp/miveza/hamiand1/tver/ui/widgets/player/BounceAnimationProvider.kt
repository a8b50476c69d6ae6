/*
 * Supplies a fresh bounce Animation each time it is invoked, loading it from resources with the
 * controller view's context.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import jp.miveza.hamiand1.R

/**
 * [Animation]を生成して返す関数
 */
internal class BounceAnimationProvider(private val view: LivePlaybackControllerView) : () -> Animation {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(view.context, R.anim.bounce)
    }
}
