/*
 * Static helpers shared by the player code: null-tolerant string conversion and comparison, list
 * joining, Japanese duration text, URL encoding and query handling, a blocking HTTP GET that
 * returns the body as text, and lookup of the app's label. The methods keep no state between calls
 * apart from constants, and each can be called on its own. Logging goes through dlog, whose
 * three-argument form has an empty body, so log calls here and in the sibling classes produce no
 * output.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Util {

    private static final String TAG = "BCVideoPlayer";

    private static final boolean APPEND_LOG_PREFIX = true;

    private static final String URL_ENCODE_CHARSET = "UTF-8";

    /**
     * Forwards to the three-argument form with the default tag and prefix flag; that form discards
     * its arguments, so nothing is written.
     */
    public static void dlog(String message) {
        Util.dlog(TAG, message, APPEND_LOG_PREFIX);
    }

    public static void dlog(String tag, String message, boolean appendPrefix) {
        // Logging is disabled.
    }

    /**
     * Returns true for "true" in any letter case or for exactly "1". Any other non-empty text,
     * such as "yes" or "0", gives false, and the default is used only for null or empty input.
     */
    public static boolean toBoolean(String str, boolean defaultValue) {
        if (Util.isEmpty(str)) {
            return defaultValue;
        }

        return Boolean.parseBoolean(str) || str.equals("1") ;
    }

    /**
     * Returns null instead of throwing when the text is null or is not a number in the given
     * radix. For example, ("ff", 16) gives 255 and ("ff", 10) gives null.
     */
    public static Integer toInteger(String str, int radix) {
        try {
            return Integer.valueOf(str, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int toInt(String str, int defaultValue) {
        return toInt(str, 10, defaultValue);
    }

    public static int toInt(String str, int radix, int defaultValue) {
        Integer num = toInteger(str, radix);
        if (num != null) {
            return num;
        }

        return defaultValue;
    }

    public static boolean isEmpty(String str) {
        return (str == null || str.isEmpty());
    }

    /**
     * An empty or null first argument always yields false, so two empty strings do not count as
     * equal; a null second argument with a non-empty first also yields false.
     */
    public static boolean stringEquals(String str1, String str2, boolean ignoreCase) {
        if (Util.isEmpty(str1)) {
            return false;
        }

        return (ignoreCase
                ? str1.equalsIgnoreCase(str2)
                : str1.equals(str2));
    }

    public static String trim(String str) {
        if (Util.isEmpty(str)) {
            return str;
        }

        return str.trim();
    }

    /**
     * Null list elements become empty text, so ["a", null, "b"] with "," gives "a,,b". An empty
     * list gives "" and a null list or separator gives null.
     */
    public static String join(List<String> list, String sep) {
        if (list == null || sep == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder("");

        for (int i=0; i < list.size(); i++) {
            if (i >= 1) {
                builder.append(sep);
            }

            builder.append((list.get(i) != null) ? list.get(i) : "");
        }

        return builder.toString();
    }

    /**
     * Shows only non-zero units, and also shows seconds when hours and minutes are both zero. For
     * example, 3,725,000 ms gives 1時2分5秒, 60,000 ms gives 1分 and 0 gives 0秒. Sub-second remainders
     * are dropped.
     */
    public static String getJapaneseTimeText(int milliseconds) {
        long hours = TimeUnit.MILLISECONDS.toHours((long)milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes((long)milliseconds) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds((long)milliseconds) % 60;
        String text = "";
        if (hours > 0) {
            text += String.format(Locale.JAPANESE, "%d時", hours);
        }
        if (minutes > 0) {
            text += String.format(Locale.JAPANESE, "%d分", minutes);
        }
        if ((seconds > 0) || (hours == 0 && minutes == 0)) {
            text += String.format(Locale.JAPANESE, "%d秒", seconds);
        }
        return text;
    }

    public static String encodeForURL(String str) {
        if (Util.isEmpty(str)) {
            return str;
        }

        try {
            return URLEncoder.encode(str, URL_ENCODE_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String appendUrlParameter(String url, String name, String value) {
        if (Util.isEmpty(url) || Util.isEmpty(name)) {
            return url;
        }

        if (!url.contains("?")) {
            url = url + "?";
        } else {
            if (!url.endsWith("&")) {
                url = url + "&";
            }
        }

        try {
            url = url
                    + URLEncoder.encode(name, URL_ENCODE_CHARSET)
                    + "="
                    + URLEncoder.encode(value, URL_ENCODE_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String httpGet(String urlStr) throws IOException {
        return Util.httpGet(urlStr, null, null);
    }

    /**
     * Blocks the calling thread for up to 20 seconds to connect and up to 20 seconds per read,
     * then returns the whole body decoded with the platform default charset.
     */
    public static String httpGet(String urlStr, String basicAuthUser, String basicAuthPassword) throws IOException {

        Util.dlog("# http get : " + urlStr);

        BufferedReader br = null;

        URL url = new URL(urlStr);
        // The connection is passed through both performance-monitoring wrappers before use, so
        // each of them sees the request.
        HttpURLConnection http = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(url.openConnection()));
        http.setRequestMethod("GET");
        http.setConnectTimeout(20000);
        http.setReadTimeout(20000);

        // The Authorization header is added only when both user and password are non-empty; the
        // credentials are turned into bytes with the default charset.
        if (!Util.isEmpty(basicAuthUser) && !Util.isEmpty(basicAuthPassword)) {
            http.setRequestProperty("Authorization", "basic " + Base64.encodeToString((basicAuthUser + ":" + basicAuthPassword).getBytes(), Base64.NO_WRAP));
        }

        http.connect();

        StringBuffer response = new StringBuffer();

        try {
            br = new BufferedReader(new InputStreamReader(http.getInputStream()));
            char[] buf = new char[4096];
            int size;
            while ((size = br.read(buf)) != -1) {
                response.append(buf, 0, size);
            }

        } finally {

            // Runs whether reading succeeded or failed, so the reader is closed and the connection
            // released even when getInputStream throws, as it does for HTTP error statuses.
            if (br != null) {
                br.close();
            }

            http.disconnect();
        }

        return response.toString();
    }

    /**
     * Each &-separated pair contributes its text before the first "=" as the key and the text
     * between the first and second "=" as the value. Pairs without a value, such as "flag" or
     * "a=", are left out, and a repeated key keeps its last value.
     */
    public static HashMap<String, Object> getMapFromQueryString(String query) {
        String[] params = query.split("&");

        HashMap<String, Object> map = new HashMap<String, Object>();

        for (String param : params) {
            String name = param.split("=")[0];
            String[] valarray = param.split("=");
            if (valarray.length >= 2) {
                map.put(name, valarray[1]);
            }

        }
        return map;
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;

        // A label resource id of 0 means the label is held as plain text, so nonLocalizedLabel is
        // used; otherwise the localized string is loaded.
        return (stringId == 0) ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }
}
