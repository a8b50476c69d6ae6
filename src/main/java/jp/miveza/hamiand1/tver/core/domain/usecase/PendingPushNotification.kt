/*
 * Contract for one synchronous, argument-free action with no return value.
 */
package jp.miveza.hamiand1.tver.core.domain.usecase

interface PendingPushNotification {
    fun execute()
}
