/*
 * Declares the contract for producing the player's ad request URI.
 */
package jp.miveza.hamiand1.tver.player.thv.usecase

import android.content.Context

interface GetTHVAdUriUseCase {
    suspend fun execute(context: Context, refId: String?, tabId: String?, onError: (() -> Unit)? = null): String
}
