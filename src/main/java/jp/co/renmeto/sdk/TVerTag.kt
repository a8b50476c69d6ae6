/*
 * Forwards analytics calls to EventTracker, alongside one device setup call and a factory for
 * TVerMovieLogger. The deprecated overloads pass two to five loose strings to logEvent or logView.
 * The EventLogParams overloads go to enqueueEvent and trackView instead. Sync, user-attribute and
 * bucket logs are queued with a null callback, so callers get no completion signal. config hands
 * the context and WindowManager to DeviceInfo.
 */
package jp.co.renmeto.sdk

import android.content.Context
import android.view.WindowManager
import jp.co.renmeto.sdk.data.EventLogParams
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import app.session.Credentials
import app.session.DeviceInfo
import app.session.EventTracker

public object TVerTag {
    /**
     * Deprecated with an empty message. sendEventLog(EventLogParams) below is the form that is not
     * deprecated.
     */
    @Deprecated(message = "")
    @JvmStatic
    public fun sendEventLog(eventAction: String, label: String) { EventTracker.logEvent(eventAction,label) }

    @JvmStatic
    public fun sendSyncLog(members: Map<String, String>) { EventTracker.enqueueSyncIds(members, null) }

    /**
     * The four-argument overload also passes a groupId, and both overloads pass the callback as
     * null.
     */
    @JvmStatic
    public fun sendUserAttributeLog(attributeKey: Int, attributeValue: String, password: String) { EventTracker.enqueueUserAttributes(attributeKey, attributeValue, password, callback = null) }

    @JvmStatic
    public fun sendUserFirebaseBucketLog(experimentKey: Boolean, experimentValue: String) { EventTracker.enqueueBucket(experimentKey, experimentValue, null) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendViewLog(eventAction: String, label: String) { EventTracker.logView(eventAction,label) }

    /**
     * The referrer is stored as Credentials.authToken, replacing any earlier value, and null
     * clears it.
     */
    @JvmStatic
    public fun setReferrer(referrer: String?) { Credentials.authToken = referrer }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendEventLog(eventAction: String, label: String, eventLabel: String) { EventTracker.logEvent(eventAction,label,eventLabel) }

    @JvmStatic
    public fun sendUserAttributeLog(attributeKey: Int, attributeValue: String, password: String, groupId: Int) { EventTracker.enqueueUserAttributes(attributeKey, attributeValue, password, groupId, null) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendViewLog(eventAction: String, label: String, eventLabel: String) { EventTracker.logView(eventAction,label,eventLabel) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendEventLog(eventAction: String, label: String, eventLabel: String, eventValue: String) { EventTracker.logEvent(eventAction,label,eventLabel,eventValue) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendViewLog(eventAction: String, label: String, eventLabel: String, eventValue: String) { EventTracker.logView(eventAction,label,eventLabel,eventValue) }

    @JvmStatic
    public fun sendEventLog(eventLogParams: EventLogParams) { EventTracker.enqueueEvent(eventLogParams) }

    @JvmStatic
    public fun sendViewLog(eventLogParams: EventLogParams) { EventTracker.trackView(eventLogParams) }

    @JvmStatic
    public fun config(context: Context, windowManager: WindowManager) { DeviceInfo.init(context,windowManager) }

    /**
     * Each call builds a new TVerMovieLogger and nothing is cached, so callers must keep the
     * instance they use.
     */
    @JvmStatic
    public fun getMovieLogger(movieLoggerConfig: TVerMovieLoggerConfig, elementId: String?): TVerMovieLogger { return TVerMovieLogger(movieLoggerConfig,elementId) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendEventLog(eventAction: String, label: String, eventLabel: String, eventValue: String, eventUnity: String) { EventTracker.logEvent(eventAction,label,eventLabel,eventValue,eventUnity) }

    @Deprecated(message = "")
    @JvmStatic
    public fun sendViewLog(eventAction: String, label: String, eventLabel: String, eventValue: String, eventUnity: String) { EventTracker.logView(eventAction,label,eventLabel,eventValue,eventUnity) }
}
