/*
 * Holds one social link: the service key and its URL, both read from the API object with
 * optString.
 */
package jp.co.calsazo.tver.basis.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SNS情報
 */
public class Social extends ApiDataModel {
    private static final String TAG = Social.class.getSimpleName();

    private static final String SERVICE = "service";
    private static final String URL = "url";

    private String service;
    private String url;

    public Social(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * An absent key leaves an empty string, not null, so {"service": "x"} gives a url of "".
     */
    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        service = json.optString(SERVICE);
        url = json.optString(URL);
    }

    public String getService() {
        return service;
    }

    public String getUrl() {
        return url;
    }
}
