/*
 * An instance is a plain function, so it can be passed wherever a (CloseAllActivitiesEvent) ->
 * Unit callback is expected.
 */
package jp.miveza.hamiand1.tver.ui.activities

import jp.miveza.hamiand1.tver.eventbus.event.CloseAllActivitiesEvent
import timber.log.Timber

/**
 * [CloseAllActivitiesEvent] を受けとったら [BaseActivity.finish] する [Function1] の実装クラス。
 */

internal class CloseAllActivitiesHandler(private val activity: BaseActivity) : (CloseAllActivitiesEvent) -> Unit {

    /**
     * The event's contents are never read.
     */
    override fun invoke(event: CloseAllActivitiesEvent) {
        Timber.d("Called finish by CloseAllActivitiesEvent")

        activity.finish()
    }
}
