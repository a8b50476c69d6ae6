/*
 * Base HTTP request for the API, whose constructors prefix the path with the configured API server
 * domain, except the boolean variant, which uses the URL as given. Its helpers write
 * string-converted values into the inherited params map, including the token param that ApiManager
 * sets.
 */
package jp.co.calsazo.tver.basis.tver_api;

import android.util.Base64;

import java.util.Map;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.http.HttpRequest;

public abstract class ApiRequest extends HttpRequest {
    private static final String TAG = ApiRequest.class.getSimpleName();

    private static final String TOKEN = "token";
    private static final String DEVICE = "device";
    private static final String DEVICE_TV = "tv0";

    // リクエストオブジェクトを作る

    protected ApiRequest(String url, int method) {
        super(ServerInfo.TVER_API_SERVER_DOMAIN + url, method);
        setDevice();
    }
    protected ApiRequest(String url, int method, Map<String, String> params) {
        super(ServerInfo.TVER_API_SERVER_DOMAIN + url, method, params);
        setDevice();
    }
    protected ApiRequest(String url, int method, Map<String, String> params, Map<String, String> header) {
        super(ServerInfo.TVER_API_SERVER_DOMAIN + url, method, params, header);
        setDevice();
    }

    // リクエストオブジェクトを作る（TVER_API_SERVER_DOMAINを付加しない）
    protected ApiRequest(String url, int method, boolean addNothingDomain) {
        // The boolean's value is never read, and setDevice is not called here.
        super(url, method);
    }

    protected void setParam(String key, String val){
        this.params.put(key, val);
    }
    /**
     * Built once per instance by Base64-encoding a fixed credential string with NO_WRAP, so the
     * header value has no line breaks; setOlympicAuthent puts it under Authorization.
     */
    private final String basicAuth
        = "Basic " + Base64.encodeToString("YOUR_USER:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP);
	public void setOlympicAuthent() { this.headers.put("Authorization", basicAuth); }

    protected void setParam(String key, int val){
        // Numbers and booleans are stored as their Java string forms; for example,
        // setParam("page", 2) stores "2" and a double 1.0 stores "1.0".
        this.setParam(key, Integer.toString(val));
    }

    protected void setParam(String key, double val){
        this.setParam(key, Double.toString(val));
    }

    protected void setParam(String key, boolean val){
        this.setParam(key, Boolean.toString(val));
    }

    public void setToken(String token){
        this.setParam(TOKEN, token);
    }

    protected void removeParam(String key){
        this.params.remove(key);
    }

    // 現在はデバイス種別を設定しない
    private void setDevice() {
    }
}
