/*
 * Logs each uncaught coroutine exception and, only for an OutOfMemoryError, calls the view model's
 * releaseThumbResource.
 */
package jp.callevex.tverplayer.ui.player

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Registered under the CoroutineExceptionHandler key, so it can be added to a coroutine context to
 * catch failures there.
 */
internal class PlayerViewModelExceptionHandler(private val model: PlayerViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("サムネイル処理中に例外発生 ${exception}")
        if (exception is OutOfMemoryError) {
            model.releaseThumbResource()
        }
    }
}
