/*
 * Subscribes and unsubscribes content card update listeners on the Braze instance that TVerBraze
 * returns for the given context. To stop updates, pass the same subscriber object to both calls.
 */
package jp.miveza.hamiand1.tver.core.network.braze

import android.content.Context
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber

object BrazeUtil {
    fun subscribeContentCards(context: Context, subscriber: IEventSubscriber<ContentCardsUpdatedEvent>) {
        TVerBraze.getBrazeInstance(context).subscribeToContentCardsUpdates(subscriber)
    }

    fun unsubscribeContentCards(context: Context, subscriber: IEventSubscriber<ContentCardsUpdatedEvent>) {
        TVerBraze.getBrazeInstance(context).removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java)
    }
}
