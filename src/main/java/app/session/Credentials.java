package app.session;

import android.content.Context;

/**
 * userName and password start empty; authToken stays null until assigned.
 */
public final class Credentials {
    public static String userName = "";
    public static String password = "";
    public static String authToken;

    /**
     * Puts the three values back to their starting state.
     */
    public static void reset(Context context) {
        userName = "";
        password = "";
        authToken = null;
    }
}
