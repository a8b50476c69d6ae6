/*
 * Describes an outgoing HTTP request: its URL, method name, headers and parameters, and how those
 * parameters become a URL-encoded query string. The constructor maps the integer method code to a
 * method name and writes the static user agent into the headers. Because of that, setUserAgent or
 * setTverUserAgent must run before requests are built for the header to carry a value. getUrl
 * appends the encoded parameters only for GET, and getQueryMap parses a query string back into a
 * map.
 */
package jp.co.calsazo.tver.basis.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * HTTPリクエスト用処理を行う親クラス
 */
public class HttpRequest extends DataRequest {
    private static final String TAG = HttpRequest.class.getSimpleName();

    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final int METHOD_PUT = 3;
    public static final int METHOD_PATCH = 4;
    public static final int METHOD_DELETE = 5;

    public static final String METHOD_GET_STRING = "GET";
    public static final String METHOD_POST_STRING = "POST";
    public static final String METHOD_PUT_STRING = "PUT";
    public static final String METHOD_PATCH_STRING = "PATCH";
    public static final String METHOD_DELETE_STRING = "DELETE";

    /**
     * Shared by all requests and read only inside the constructor, so changing it later does not
     * update requests that were already built.
     */
    private static String USER_AGENT;

    private static final String TVER_USER_AGENT_TEMPLATE = "TVer/%s Android/%s";

    private String url;
    private String method;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public HttpRequest(String url, int method, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;

        switch (method) {
            case HttpRequest.METHOD_GET:
                this.method = HttpRequest.METHOD_GET_STRING;
                break;
            case HttpRequest.METHOD_POST:
                this.method = HttpRequest.METHOD_POST_STRING;
                break;
            // PATCH is sent as POST, with X-HTTP-Method-Override set to PATCH. The header is
            // written into the map the caller passed in.
            case HttpRequest.METHOD_PATCH:
                this.method = HttpRequest.METHOD_POST_STRING;
                headers.put("X-HTTP-Method-Override", METHOD_PATCH_STRING);
                break;
            case HttpRequest.METHOD_PUT:
                this.method = HttpRequest.METHOD_PUT_STRING;
                break;
            case HttpRequest.METHOD_DELETE:
                this.method = HttpRequest.METHOD_DELETE_STRING;
                break;
            // Any other code leaves method null, and the isMethod checks then throw
            // NullPointerException because they call equals on it.
            default:
                this.method = null;
        }
        // Stores whatever the static value is at this moment, which is null if no user agent has
        // been set yet; HashMap accepts a null value.
        headers.put(HttpHeader.HEADER_KEY_USER_AGENT, USER_AGENT);
    }

    public HttpRequest(String url, int method, Map<String, String> headers) {
        // Passes a fresh mutable map so the constructor can add headers without touching shared
        // state.
        this(url, method, headers, new HashMap<String, String>());
    }

    public HttpRequest(String url, int method) {
        this(url, method, new HashMap<String, String>());
    }

    public boolean isMethodGet() {
        return method.equals(METHOD_GET_STRING);
    }

    public boolean isMethodPost() {
        return method.equals(METHOD_POST_STRING);
    }

    public boolean isMethodPut() {
        return method.equals(METHOD_PUT_STRING);
    }

    public boolean isMethodDelete() {
        return method.equals(METHOD_DELETE_STRING);
    }

    public String getUrl() {
        // Example: url "/api/list" with params {id=5, q="a b"} gives "/api/list?id=5&q=a%20b";
        // with no usable params it returns the bare URL. The order of pairs follows the map's
        // iteration order.
        if (isMethodGet()) {
            String encodedParamString = getEncodedParams();
            if (encodedParamString == null || encodedParamString.isEmpty()) {
                return url;
            } else {
                return url + "?" + encodedParamString;
            }

        } else {
            return url;
        }
    }

    /**
     * Returns the stored URL without any query string, whatever the method.
     */
    public String getUrlOrigin() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders(){
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getEncodedParams() {
        return encodeData(params);
    }

    public static String encodeData(Map<String, String> params) {
        Iterator<String> it = params.keySet().iterator();
        StringBuilder builder = new StringBuilder();
        while (it.hasNext()) {
            String key = it.next();
            String value = params.get(key);

            // An entry whose key or value is null, or fails to encode, is skipped rather than
            // written as empty.
            if (key == null || value == null) continue;

            key = urlEncode(key);
            value = urlEncode(value);

            if (key == null || value == null) continue;

            // "&" goes only between pairs, so the result never has a leading or trailing
            // separator.
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(key).append("=").append(value);
        }
        return builder.toString();
    }

    public static void setUserAgent(String userAgent) {
        USER_AGENT = userAgent;
    }

    /**
     * Fills the template's two %s slots with the app and OS versions. Locale.US keeps the
     * formatting independent of the device locale.
     */
    public static void setTverUserAgent(String appVersion, String androidVersion) {
        setUserAgent(String.format(Locale.US, TVER_USER_AGENT_TEMPLATE, appVersion, androidVersion));
    }

    public static String urlEncode(String data) {
	return urlEncode(data,"utf-8");
    }

    public static String urlEncode(String data,String encoding) {
        try {
            // URLEncoder does form encoding, which turns a space into "+". Replacing "+" with
            // "%20" gives URL percent-encoding, and a literal "+" is unaffected because it was
            // already encoded as "%2B".
            return URLEncoder.encode(data, encoding).replace("+","%20");
        } catch (UnsupportedEncodingException e) {
            DebugLog.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static Map<String, String> getQueryMap(String query)
    {
        // Example: "a=1&b&c=x=y" gives {a=1, b="", c=x}. A pair without "=" gets an empty value,
        // anything after a second "=" is dropped, and values are not URL-decoded. A repeated name
        // keeps its last value, and an empty query yields one entry with an empty name and value.
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params)
        {
            String name = param.split("=")[0];
            String[] pair = param.split("=");
            String value = pair.length > 1 ? pair[1] : "";
            map.put(name, value);
        }
        return map;
    }
}
