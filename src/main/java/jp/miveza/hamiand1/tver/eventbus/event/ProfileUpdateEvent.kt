/*
 * Event carrying an SDK profile, held in a var, so it is reassignable.
 */
package jp.miveza.hamiand1.tver.eventbus.event

import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.common.eventbus.event.Event

open class ProfileUpdateEvent(
    var tVerSDKProfile: TVerSDKProfile
): Event
