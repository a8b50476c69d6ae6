/*
 * Keeps session values in static fields. getSessionId reads the static sessionId, so every
 * instance returns the same value, which is null until it is assigned.
 */
package app.session;

import android.content.Context;

public final class SessionManager2 {

    public static final SessionManager2 instance = new SessionManager2();

    public static Context applicationContext;
    public static String spaceID;
    public static String sessionId;
    public static String userId;

    public String getSessionId() {
        return sessionId;
    }
}
