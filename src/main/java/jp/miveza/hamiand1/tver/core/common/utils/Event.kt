package jp.miveza.hamiand1.tver.core.common.utils

/**
 * LiveData content that is handled once: a second observer, or the same one after a
 * configuration change, does not get it again.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and marks it handled, or null when it has been handled already.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the content, handled or not.
     */
    fun peekContent(): T = content
}
