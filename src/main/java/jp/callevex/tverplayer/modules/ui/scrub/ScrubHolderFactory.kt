/*
 * Each call returns a new DefaultScrubHolder as the ScrubHolder.
 */
package jp.callevex.tverplayer.modules.ui.scrub

import android.content.Context

object ScrubHolderFactory {

    fun newInstance(context: Context): ScrubHolder {
        return DefaultScrubHolder(context)
    }
}
