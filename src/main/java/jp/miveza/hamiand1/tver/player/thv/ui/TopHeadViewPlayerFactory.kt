/*
 * Assisted factory in which callers pass the Context and Dagger supplies the use case.
 */
package jp.miveza.hamiand1.tver.player.thv.ui

import android.content.Context
import dagger.assisted.AssistedFactory

@AssistedFactory
interface TopHeadViewPlayerFactory {
    fun create(context: Context): TopHeadViewPlayer
}
