package jp.co.calsazo.tver.basis.constant;

/**
 * Flavor name of build.
 */
public class BuildFlavors {

    private static final String TAG = BuildFlavors.class.getSimpleName();

    // Debug ----------------------------------------------------------------------------------------

    /**
     * Build with debug log outputting
     */
    public static final String FLAVOR_WITH_DEBUG_LOG = "withLog";

    /**
     * Build without debug log outputting
     */
    public static final String FLAVOR_WITHOUT_DEBUG_LOG = "withoutLog";

    // Device ---------------------------------------------------------------------------------------

    /**
     * Application for phone devices
     */
    public static final String FLAVOR_DEVICE_PHONE = "phone";

    /**
     * Application for Automotive devices
     */
    public static final String FLAVOR_DEVICE_AUTO = "auto";

    /**
     * Application for Wear devices
     */
    public static final String FLAVOR_DEVICE_WEAR = "wear";

    /**
     * Application for TV devices
     */
    public static final String FLAVOR_DEVICE_TV = "tv";

    // Server Environment ---------------------------------------------------------------------------

    /**
     * Production server environment
     */
    public static final String FLAVOR_ENV_PRODUCTION = "production";

    /**
     * Staging server environment
     */
    public static final String FLAVOR_ENV_STAGING = "staging";

    /**
     * Development server environment
     */
    public static final String FLAVOR_ENV_DEVELOPMENT = "development";
}
