/*
 * Holds header names, Cache-Control directive names, Content-Type parts and delimiters as string
 * constants, plus a fixed header map for development. The three header names are lowercase to
 * match the keys that HttpResponse.parseHeader writes, so lookups such as
 * HttpResponse.getContentType can find them.
 */
package jp.co.calsazo.tver.basis.http;

import java.util.HashMap;
import java.util.Map;

public class HttpHeader {  
    private static final String TAG = HttpHeader.class.getSimpleName();

    /**
     * HTTP Header情報
     */
    public static final String CONTENT_TYPE = "content-type";
    public static final String LAST_MODIFIED = "last-modified";
    public static final String CACHE_CONTROL = "cache-control";

    /**
     * CACHE_CONTROL用パラメータ
     */
    public static final String CACHE_CONTROL_NO_CACHE = "no-cache";
    public static final String CACHE_CONTROL_NO_STORE = "no-store";
    public static final String CACHE_CONTROL_MAX_AGE = "max-age";
    public static final String CACHE_CONTROL_S_MAX_AGE = "s-maxage";
    public static final String CACHE_CONTROL_NO_TRANSFORM = "no-transform";
    public static final String CACHE_CONTROL_PUBLIC = "public";
    public static final String CACHE_CONTROL_PRIVATE = "private";
    public static final String CACHE_CONTROL_MUST_REVALIDATE = "must-revalidate";
    public static final String CACHE_CONTROL_PROXY_REVALIDATE = "proxy-revalidate";

    /**
     * Mixed case is fine here because this key goes into outgoing request header maps and is never
     * looked up in the lowercased response headers.
     */
    public static final String HEADER_KEY_USER_AGENT = "User-Agent";
    public static final String DELIMITER_COMMA = ",";
    public static final String DELIMITER_EQUAL = "=";
    /**
     * Charset that HttpResponse.parseTextBody falls back on when the Content-Type header names
     * none.
     */
    public static final String DEFAULT_ENCODING = "utf-8";
    public static final String CONTENT_TYPE_MULTIPART = "multipart";
    public static final String CONTENT_TYPE_IMAGE = "image";
    public static final String CONTENT_TYPE_TEXT = "text";
    public static final String CONTENT_TYPE_APPLICATION = "application";
    public static final String CONTENT_TYPE_VIDEO = "video";
    public static final String CONTENT_TYPE_MESSAGE = "message";
    public static final String CONTENT_TYPE_MODEL = "model";
    public static final String CONTENT_TYPE_AUDIO = "audio";

    public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";


    public static final String CHARSET_UTF8 = "charset=utf-8";

    /**
     *  開発用のダミーヘッダーを返却します。
     *
     * @return
     */
    public static Map<String, String> getDummyHeaders() {
        // A new mutable map is built on each call, so a caller can change it without affecting
        // later calls. The values describe a JSON reply in UTF-8.
        Map<String, String> dummyHeaders = new HashMap<>();
        dummyHeaders.put(CACHE_CONTROL, "max-age=0, private, must-revalidate");
        dummyHeaders.put(CONTENT_TYPE, "application/json; charset=utf-8");
        dummyHeaders.put(LAST_MODIFIED, "Fri, 17 Feb 2017 06:00:41 GMT");
        return dummyHeaders;
    }
}
