package app.session;

/**
 * userName and password start empty; authToken stays null until assigned.
 */
public final class Credentials {
    public static String userName = "";
    public static String password = "";
    public static String authToken;
}
