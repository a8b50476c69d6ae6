package jp.co.calsazo.tver.basis.constant;

import java.util.Locale;

/**
 * Information of the application.
 */
public class ApplicationInfo {

    /**
     * Filled as app version then OS version, e.g. ("4.0.0", "13") gives "TVer/4.0.0 Android/13".
     */
    private static final String TVER_USER_AGENT_TEMPLATE = "TVer/%s Android/%s";

    // Version code / Version name of the application -----------------------------------------------

    /**
     * Version code of the application
     */
    public static int versionCode = 1;

    /**
     * Version name of the application
     */
    public static String versionName = "";

    // User agent -----------------------------------------------------------------------------------

    public static String tverUserAgent = "";

    // Method ---------------------------------------------------------------------------------------

    /**
     * Make user agent to call TVER.
     *
     * @param tverAppVersion           Version of TVER application
     * @param androidOsReleaseVersion  Android OS version
     */
    public static void setTverUserAgent(String tverAppVersion, String androidOsReleaseVersion) {
        // Locale.US keeps the result independent of the device locale.
        tverUserAgent = String.format(
                Locale.US,
                TVER_USER_AGENT_TEMPLATE,
                tverAppVersion,
                androidOsReleaseVersion
        );
    }
}
