/*
 * Returns the R.string.seconds text from the view's resources, or null when the view's resources
 * are null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.R

/** LivePlaybackControllerView$repeatCountSuffix$2: provides the seconds suffix. */
internal class RepeatCountSuffixProvider(private val view: LivePlaybackControllerView) : () -> String? {
    override fun invoke(): String? = view.context.resources?.getString(R.string.seconds)
}
